/*
 * Shows a vertical list of friend requests, each row with a bordered avatar, a status text and a
 * user name in a bold asset font, and reports taps on a row's cancel button to an optional
 * listener. The adapter supplies its own vertical layout manager when attached, so the host needs
 * only setAdapter. Rows come from the public list mFriendList, which is read on every bind and
 * count.
 */
package tr.brirovex.clubpera.activity.friends;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import tr.brirovex.clubpera.manager.api.model.FriendRequest;

public class FriendRequestListAdapter1 extends RecyclerView.Adapter<FriendRequestListAdapter1.FriendHolder> {
    private final int RESOURCE = R.layout.item_friend_request_list1;
    /**
     * Public, so callers can change the list; they must then notify the adapter themselves, since
     * nothing in this class does.
     */
    public List<FriendRequest> mFriendList;
    private LayoutInflater mInflater;
    private Context mContext;
    private LinearLayoutManager mLayoutManager;

    private Callback mCallback;

    public FriendRequestListAdapter1(final Context context, List<FriendRequest> friendList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        mFriendList = friendList;
    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new FriendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, int position) {
        final FriendRequest friend = mFriendList.get(position);

        RequestOptions requestOptions = new RequestOptions();
        // Same border transform as the friend list, with a width of 5.0f and the white color
        // resource, and a placeholder until the photo loads.
        requestOptions = requestOptions.bitmapTransform(new GlideCircleBorderTransform(5.0f, mContext.getResources().getColor(R.color.colorWhite)));

        Glide.with(mContext)
                .load(friend.getPhoto())
                .centerInside()
                .apply(requestOptions)
                .placeholder(R.drawable.ic_profile_place_holder)
                .into(holder.ivAvatar);

        // The font is loaded from the app's assets on every bind; createFromAsset throws if the
        // file is missing from the assets.
        Typeface font1 = Typeface.createFromAsset(mContext.getAssets(),"Comfortaa-Bold.ttf");

        // Here tvCity holds the request's status text, not a city.
        holder.tvCity.setText(friend.getStatusText());
        holder.tvCity.setTypeface(font1);
        holder.txt3.setTypeface(font1);
        holder.tvName.setText(friend.getUsername());
        holder.tvName.setTypeface(font1);
        // The listener is set again on each bind so it captures this row's request; with no
        // callback set, a tap does nothing.
        holder.llCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onCanceled(friend);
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
        // Only the layout manager is installed; unlike in the friend list, no divider is added.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onCanceled(FriendRequest friend);
    }

    /**
     * Fields are package-private because the binding class writes them directly.
     */
    static class FriendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.llCancelButton)
        LinearLayout llCancelButton;
        @BindView(R.id.tvCity)
        TextView tvCity;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.txt3)
        TextView txt3;

        FriendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
