/*
 * Lists NewChatFriend entries in a vertical RecyclerView with dividers, each row showing a round,
 * white-bordered avatar and a name. The adapter owns its LinearLayoutManager and
 * DividerItemDecoration and installs both when attached. Binding and item count both read the
 * public mNewChatFriendList. getFilter builds one NewChatFriendFilter from the list given at
 * construction and this adapter, and reuses it afterwards. A row tap hands the whole NewChatFriend
 * object to the Callback set through setCallback, if there is one.
 */
package tr.brirovex.clubpera.adapter;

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
import tr.brirovex.clubpera.adapter.filter.NewChatFriendFilter;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.manager.api.model.NewChatFriend;

public class NewChatFriendListAdapter extends RecyclerView.Adapter<NewChatFriendListAdapter.FriendHolder>implements Filterable {

    private final int RESOURCE = R.layout.item_new_chat_friend_list;
    private LinearLayoutManager mLayoutManager;
    private DividerItemDecoration mItemDecoration;
    private LayoutInflater mInflater;
    /**
     * Read by getItemCount and onBindViewHolder, so whatever list this field refers to is what the
     * RecyclerView shows.
     */
    public List<NewChatFriend> mNewChatFriendList;
    private List<NewChatFriend> mFilterList;
    private Context mcontext;
    private Callback mCallback;
    private NewChatFriendFilter mFilter;

    public NewChatFriendListAdapter(Context context, List<NewChatFriend> list) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        mNewChatFriendList = list;
        mcontext = context;
        // Starts as the same list reference as mNewChatFriendList; it is the list passed to the
        // filter, while the displayed field can later refer to another list.
        mFilterList = list;
    }

    @NonNull
    @Override
    public FriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new FriendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FriendHolder holder, int position) {
        final NewChatFriend friend = mNewChatFriendList.get(position);

        RequestOptions options = new RequestOptions();
        // The avatar is cropped to a circle with a 5-pixel border in colorWhite, with the profile
        // placeholder shown until the photo loads.
        options = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(5, mcontext.getResources().getColor(R.color.colorWhite)));
        Glide.with(mcontext).load(friend.getPhoto())
                .centerInside()
                .apply(options)
                .placeholder(R.drawable.ic_profile_place_holder)
                .into(holder.ivAvatar);

        holder.tvName.setText(friend.getName());

        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onFriendClicked(friend);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNewChatFriendList.size();
    }

    @Override
    public NewChatFriendFilter getFilter() {
        // Created on first use and cached, so the filter always works from the list held in
        // mFilterList at that moment.
        if (mFilter == null) {
            mFilter = new NewChatFriendFilter(mFilterList, this);
        }
        return mFilter;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(mLayoutManager);
        // The divider is added on every attach, next to the layout manager created in the
        // constructor.
        recyclerView.addItemDecoration(mItemDecoration);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the matching ViewBinding
     * class, so they are set before any bind.
     */
    static class FriendHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llRootButton)
        LinearLayout llRootButton;

        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;

        @BindView(R.id.tvName)
        TextView tvName;

        FriendHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface Callback{

        void onFriendClicked(NewChatFriend friend);
    }
}
