/*
 * Shows chat friends in a vertical list, one row per ChatFriend. Each row loads the friend's photo
 * through Glide with a white circular border, shows the name and last message, and shows an unread
 * badge only for a positive count. Tapping a row hands the whole ChatFriend to the callback set
 * through setCallback. Row views are bound by ButterKnife through the generated FriendHolder
 * binding class.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.manager.api.model.ChatFriend;
import tr.brirovex.clubpera.util.Base64;

/**
 * Recycler view chat friend list adapter
 */
public class ChatFriendListAdapter extends RecyclerView.Adapter<ChatFriendListAdapter.FriendHolder> {

    private final int RESOURCE = R.layout.item_chat_friend_list;

    /** Context */
    private Context mContext;

    /** Layout inflater instance for inflating view */
    private LayoutInflater mInflater;

    /** Recycler View Linear layout manager so here we able to change the way in which recycler view look like */
    private LinearLayoutManager mLayoutManager;


    /** Chat friend list data */
    private List <ChatFriend> mChatFriendList;

    /**
     * Null until setCallback is called; row taps made while it is null do nothing.
     */
    private Callback mCallback;

    public ChatFriendListAdapter( Context context, List <ChatFriend> friendData ) {

        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Vertical and not reversed, so the first friend in the list is at the top.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        mChatFriendList = friendData;

    }

    @Override
    public FriendHolder onCreateViewHolder ( ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(RESOURCE , parent, false);

        return new FriendHolder(itemView);

    }

    @Override
    public void onBindViewHolder (FriendHolder holder, int position) {

        final ChatFriend friend = mChatFriendList.get(position);

        // Glide image with border
        RequestOptions requestOptions = new RequestOptions();
        // This reassignment replaces the empty options created above with options carrying the
        // border transform: width 5, in the colorWhite resource.
        requestOptions = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(5, mContext.getResources().getColor(R.color.colorWhite)));


        // The placeholder shows while the photo loads, and into() also replaces any earlier
        // request on this recycled ImageView.
        Glide.with(mContext)
                .load(friend.getPhoto()).centerInside()
                .apply(requestOptions)
                .placeholder(R.drawable.ic_profile_place_holder)
                .into(holder.ivAvatar);

        // The stored last message goes through Base64.decode twice, the output of the inner call
        // feeding the outer one.
        holder.tvLastMessage.setText(Base64.decode(Base64.decode(friend.getLastMessage())));
        holder.tvName.setText(friend.getName());



        // The listener captures the final friend of this bind, so a recycled row reports the
        // friend it now shows.
        holder.llRootButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(mCallback != null){
                    mCallback.onFriendClicked(friend);
                }
            }

        });

        // Both branches set visibility so a recycled row cannot keep a stale badge. A count of 0
        // or below hides it, and a count of 3 shows "3".
        if (friend.getBadgeCount() <= 0) {
            holder.tvBadgeCount.setVisibility(View.GONE);

        } else {
            holder.tvBadgeCount.setVisibility(View.VISIBLE);
            holder.tvBadgeCount.setText("" + friend.getBadgeCount());

        }

    }

    @Override
    public int getItemCount() {
        return mChatFriendList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated FriendHolder binding
     * class. The fields must therefore stay non-private and keep these ids.
     */
    static class FriendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llRootButton) LinearLayout llRootButton;
        @BindView(R.id.ivAvatar) ImageView ivAvatar;
        @BindView(R.id.tvLastMessage) TextView tvLastMessage;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvBadgeCount) TextView tvBadgeCount;

        FriendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface Callback {
        void onFriendClicked( ChatFriend friend);
    }

    public void setCallback (Callback callback){
        mCallback = callback;
    }
}
