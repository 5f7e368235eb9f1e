/*
 * Lays out a list of chat friends in a two-column grid in which every third position, starting at
 * 0, takes a full row. Each cell shows the friend's photo, loaded through Glide, and the friend's
 * name. A tap on the cell hands the whole friend object to the registered Callback. The holder's
 * view fields are filled by ButterKnife through RandomListAdapter$RandomHolder_ViewBinding. When
 * attached, the adapter sets this grid manager on the RecyclerView.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.manager.api.model.NewChatFriend;

public class RandomListAdapter extends RecyclerView.Adapter<RandomListAdapter.RandomHolder> {

    private final int RESOURCE = R.layout.item_random_list;

    private List<NewChatFriend> mFriendList;

    // Helpers
    private Callback mCallback;

    // Codes
    private LayoutInflater mInflater;
    private GridLayoutManager mLayoutManager;
    private Context mcontext;

    public RandomListAdapter(Context context, List<NewChatFriend> friendList) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new GridLayoutManager(context, 2);
        // Every third item spans the full width
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0, 3, 6 and so on get span 2, a full row, and the others get span 1.
                // Five items therefore form the rows [0], [1,2], [3], then [4] alone in the left
                // column.
                return (position%3==0?2:1);
            }
        });
        mFriendList = friendList;
        mcontext = context;
    }

    @NonNull
    @Override
    public RandomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new RandomHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RandomHolder holder, int position) {
        NewChatFriend friend = mFriendList.get(position);
        RequestOptions requestOptions = new RequestOptions();
        // The photo goes through GlideCircleBorderTransform, built with 5.0F and the white color
        // resource, and ic_profile_place_holder shows while it loads.
        requestOptions = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(5.0F, mcontext.getResources().getColor(R.color.colorWhite)));
        Glide.with(mcontext).load(friend.getPhoto()).centerInside().apply(requestOptions).placeholder(R.drawable.ic_profile_place_holder).into(holder.ivAvatar);
        holder.tvName.setText(friend.getName());

        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null){
                    // The callback receives the full NewChatFriend object rather than an id or
                    // name.
                    mCallback.onFriendClicked(friend);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFriendList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The two-column manager with its span rule is set here, replacing any manager the host
        // RecyclerView already had.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public void setCallback(Callback callback){
        mCallback = callback;
    }

    public interface Callback {
        void onFriendClicked(NewChatFriend friends);
    }

    /**
     * The class is static, so it keeps no reference to the adapter. Its fields are package-private
     * because the generated binding class assigns them directly.
     */
    public static class RandomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llRootButton)
        LinearLayout llRootButton;

        public RandomHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
