/*
 * Lists friends who can be added, in a vertical list with a divider between rows. Each row shows a
 * circular white-bordered avatar loaded through Glide, the friend's city and their username.
 * Tapping the add button hands that Friend to the callback set through setCallback. The adapter is
 * Filterable: getFilter returns one FindFriendFilter, built from the unfiltered list and this
 * adapter. Binding and counting always read mFriendList.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.adapter.filter.FindFriendFilter;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.manager.api.model.Friend;

/**
 * Recycler view find friend list adapter
 */
public class FindFriendListAdapter extends RecyclerView.Adapter<FindFriendListAdapter.FriendHolder> implements Filterable {

    private final int RESOURCE = R.layout.item_find_friend_list;

    /** Layout inflater instance for inflating view */
    private LayoutInflater mInflater;

    private DividerItemDecoration mItemDecoration;

    /** Recycler View Linear layout manager so here we able to change the way in which recycler view look like */
    private LinearLayoutManager mLayoutManager;

    /** Friend list data */
    public List< Friend > mFriendList;

    /** Unfiltered friend list data */
    private List< Friend > mFilterList;

    /** Context instance */
    private Context mContext;

    /** Friend request callback */
    private Callback mCallback;

    /** Find friend filter instance */
    private FindFriendFilter mFilter;

    public FindFriendListAdapter(Context context, List<Friend> friendData) {

        mInflater = LayoutInflater.from(context);
        mItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mFriendList = friendData;
        mContext = context;

        // Both fields start as the same list reference, so they stay identical until mFriendList
        // is assigned a different list.
        mFilterList = friendData;
    }

    @Override
    public FriendHolder onCreateViewHolder (ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(RESOURCE , parent, false);

        return new FriendHolder(itemView);

    }

    @Override
    public void onBindViewHolder (FriendHolder holder, int position) {

        final Friend friend = mFriendList.get(position);

        // Glide image with border
        RequestOptions requestOptions = new RequestOptions();
        // Replaces the empty options created above with options carrying a white circular border
        // of width 5.
        requestOptions = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(5, mContext.getResources().getColor(R.color.colorWhite)));

        Glide.with(mContext)
                .load(friend.getPhoto()).centerInside()
                .apply(requestOptions)
                .placeholder(R.drawable.ic_profile_place_holder)
                .into(holder.ivAvatar);

        holder.tvCity.setText(friend.getCity());
        holder.tvName.setText(friend.getUsername());

        // The listener captures this bind's friend, so a recycled row sends the friend it
        // currently shows.
        holder.ibAddFriend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(mCallback != null){
                    mCallback.onFriendRequestClicked(friend);
                }
            }

        });

    }

    @Override
    public int getItemCount() {
        return mFriendList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(mLayoutManager);
        // Adds the divider once for each attach.
        recyclerView.addItemDecoration(mItemDecoration);
    }

    @Override
    public FindFriendFilter getFilter() {
        // Created on the first call and reused afterwards, so every later call returns the same
        // filter holding the constructor's list.
        if ( mFilter == null )
            mFilter = new FindFriendFilter( mFilterList, FindFriendListAdapter.this );

        return mFilter;

    }

    /**
     * ButterKnife.bind fills these fields through the generated FriendHolder binding class. They
     * must stay non-private, and the layout must contain all four ids.
     */
    static class FriendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar) ImageView ivAvatar;
        @BindView(R.id.tvCity) TextView tvCity;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.ibAddFriend) ImageView ibAddFriend;

        FriendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface Callback{
        void onFriendRequestClicked(Friend friend);
    }

    /**
     * Until this is called, taps on the add button are ignored.
     */
    public void setCallback (Callback callback){
        mCallback = callback;
    }
}
