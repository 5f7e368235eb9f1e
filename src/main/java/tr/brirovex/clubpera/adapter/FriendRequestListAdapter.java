/*
 * Shows a vertical list of incoming friend requests, one row per FriendRequest in the list passed
 * in. Each row loads the sender's photo through Glide with a round bordered crop and shows the
 * status text and username. The accept and decline areas forward that row's request to a Callback
 * registered with setCallback. When attached, the adapter installs its own vertical layout manager
 * on the RecyclerView, so callers need not set one.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.manager.api.model.FriendRequest;

public class FriendRequestListAdapter extends RecyclerView.Adapter<FriendRequestListAdapter.FriendHolder> {

    private final int RESOURCE = R.layout.item_friend_request_list;
    /**
     * Holds the caller's list reference, so changes the caller makes to that list show up only
     * after the adapter is notified of them.
     */
    public List<FriendRequest> mFriendList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Created once in the constructor and installed in onAttachedToRecyclerView; a single layout
     * manager instance can belong to only one RecyclerView at a time.
     */
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;

    public FriendRequestListAdapter(Context context, List<FriendRequest> friendList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        mFriendList = friendList;
        mContext = context;

    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new FriendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, int position) {
        // Captured as final so the click listeners below act on the request bound to this row at
        // bind time.
        final FriendRequest friend = mFriendList.get(position);

        RequestOptions cropOptions = new RequestOptions();

        int color = mContext.getResources().getColor(R.color.colorWhite);
        // Draws the avatar as a circle with a white border of width 5.
        RequestOptions options = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(5f, color));

        Glide.with(mContext).load(friend.getPhoto()).centerInside().apply(options).placeholder(R.drawable.ic_profile_place_holder).into(holder.ivAvatar);

        // tvCity shows the request's status text, not a city.
        holder.tvCity.setText(friend.getStatusText());
        holder.tvName.setText(friend.getUsername());

        // Listeners are set again on each bind because holders are recycled and would otherwise
        // still point at an earlier row's request.
        holder.llAcceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setCallback has been called are ignored instead of throwing.
                if (mCallback != null) {
                    mCallback.onAccepted(friend);
                }
            }
        });

        holder.llDeclineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onDeclined(friend);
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
        // Installs the vertical layout manager so the list lays out top to bottom without extra
        // setup by the caller.
        recyclerView.setLayoutManager(mLayoutManager);

    }

    public void setCallback(Callback callback) {
        mCallback = callback;

    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class; txt1 and txt2
     * are bound but not written in onBindViewHolder.
     */
    static class FriendHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt1)
        MyTextView txt1;
        @BindView(R.id.txt2)
        MyTextView txt2;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvCity)
        MyTextView tvCity;
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.llAcceptButton)
        LinearLayout llAcceptButton;
        @BindView(R.id.llDeclineButton)
        LinearLayout llDeclineButton;

        FriendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface Callback {
        void onAccepted(FriendRequest request);

        void onDeclined(FriendRequest request);

    }

}
