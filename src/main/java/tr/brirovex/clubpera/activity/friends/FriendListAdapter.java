/*
 * Shows a vertical list of friends, each row with a bordered avatar, a city, a name and an unread
 * badge, and passes taps on the chat row and the action icon to optional listeners. The adapter
 * owns its own layout manager and divider and installs them when attached to a RecyclerView, so
 * the host needs only setAdapter. Rows read from the public list mFriendList. A filter is built on
 * first request from the list passed in, and it also receives this adapter.
 */
package tr.brirovex.clubpera.activity.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.adapter.filter.FriendFilter;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.manager.api.model.Friend;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendHolder> implements Filterable {
    private final int RESOURCE = R.layout.item_friend_list;
    /**
     * Public, and read on every bind and count, so whatever list is stored here is what the rows
     * show; it starts as the same list object as mFilterList.
     */
    public List<Friend> mFriendList;
    private LayoutInflater mInflater;
    private Context mContext;
    private LinearLayoutManager mLayoutManager;
    private DividerItemDecoration mItemDecoration;

    private Callback mCallback;
    private ChatCallback mChatCallback;
    private FriendFilter mFilter;
    /**
     * Source list handed to the filter; it is the constructor's list reference, not a copy.
     */
    private List<Friend> mFilterList;


    public FriendListAdapter(final Context context, List<Friend> friendList) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);

        mFriendList = friendList;
        mFilterList = friendList;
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
        final Friend friend = mFriendList.get(position);

        RequestOptions requestOptions = new RequestOptions();
        // Options are rebuilt on every bind with the custom border transform, given a width of
        // 5.0f and the white color resource; the placeholder drawable shows until the photo loads.
        requestOptions = requestOptions.bitmapTransform(new GlideCircleBorderTransform(5.0f, mContext.getResources().getColor(R.color.colorWhite)));

        Glide.with(mContext)
                .load(friend.getPhoto())
                .centerInside()
                .apply(requestOptions)
                .placeholder(R.drawable.ic_profile_place_holder)
                .into(holder.ivAvatar);

        // An empty city falls back to the second city field: for example, a city of "" with
        // getmCity1() returning "X" shows "X".
        if (friend.getCity().contentEquals("")) {
            holder.tvCity.setText(friend.getmCity1());
        }
        else {
            holder.tvCity.setText(friend.getCity());
        }
        holder.tvName.setText(friend.getUsername());
        // A zero badge hides the counter with GONE so it takes no space; any other value, such as
        // 3, shows as the text "3". Visibility is set on both branches because holders are
        // recycled.
        if (friend.getBadgeCount() == 0) {
            holder.tvCount.setVisibility(View.GONE);
        }
        else {
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(String.valueOf(friend.getBadgeCount()));
        }

        // Listeners are set again on each bind so they capture this row's friend; a null callback
        // makes the tap do nothing.
        holder.rowChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChatCallback != null) {
                    mChatCallback.onChatClicked(friend);
                }
            }
        });
        holder.ibAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onActionClicked(friend);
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
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(mItemDecoration);

    }

    @Override
    public FriendFilter getFilter() {
        // Built once and cached, so later calls reuse the same filter over mFilterList.
        if (mFilter == null) {
            mFilter = new FriendFilter(mFilterList, this);
        }
        return mFilter;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setChatCallback(ChatCallback callback) {
        mChatCallback = callback;
    }

    public interface ChatCallback {
        void onChatClicked(Friend friend);
    }

    public interface Callback {
        void onActionClicked(Friend friend);
    }

    /**
     * Fields are package-private because the binding class writes them directly.
     */
    static class FriendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.rowChat)
        LinearLayout rowChat;
        @BindView(R.id.tvCity)
        TextView tvCity;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.ibAction)
        ImageView ibAction;

        FriendHolder(View itemView) {
            super(itemView);
            // Fills the fields above from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
