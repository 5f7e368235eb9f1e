/*
 * Shows blocked users with a round-bordered avatar, a username and a switch. The switch is on only
 * when the entry's value is "1". When the user flips a switch, the callback receives that entry
 * and the new state. The row views are bound by Butter Knife through the generated UserHolder
 * binding class. The adapter installs its own vertical LinearLayoutManager when attached to a
 * RecyclerView.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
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
import tr.brirovex.clubpera.manager.api.model.BlockedUser;

public class BlockedUserListAdapter extends RecyclerView.Adapter<BlockedUserListAdapter.UserHolder> {
    private Callback mCallback;
    private Context mContext;
    /**
     * An instance field, unlike the static RESOURCE constants of the sibling adapters; either
     * works for the inflate call.
     */
    private final int RESOURCE = R.layout.item_blocked_user_list;
    private List<BlockedUser> mBlockedUserList;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;

    public BlockedUserListAdapter(Context context, List<BlockedUser> mList) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mBlockedUserList = mList;
        mContext = context;
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        final BlockedUser blockUser = mBlockedUserList.get(position);
        RequestOptions requestOptions=new RequestOptions();
        // Border width 5 and white are resolved on each bind before the avatar load.
        requestOptions = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(5, mContext.getResources().getColor(R.color.colorWhite)));
        Glide.with(mContext)
                .load(blockUser.getPhoto())
                .centerInside()
                .apply(requestOptions)
                .placeholder(R.drawable.ic_profile_place_holder)
                .into(holder.ivAvatar);
        holder.tvName.setText(blockUser.getUsername());
        // No listener while the bound state is set, so only the user's own changes are reported.
        holder.Switch.setOnCheckedChangeListener(null);
        // getValue() must be non-null. Only the exact string "1" turns the switch on; "0", an
        // empty string or any other value turns it off.
        if (blockUser.getValue().equals("1")) {
            holder.Switch.setChecked(true);
        } else {
            holder.Switch.setChecked(false);
        }
        // The listener captures this bind's entry, so a recycled row reports the user it currently
        // shows.
        holder.Switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCallback != null) {
                    // The switch has already flipped by now, so isChecked is the new state that
                    // was asked for.
                    mCallback.onSwitchChanged(blockUser, isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBlockedUserList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * The Butter Knife fields are package-private, as field injection needs, so the generated
     * binding can assign them.
     */
    static class UserHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.Switch)
        Switch Switch;

        UserHolder(View itemView) {
            super(itemView);
            // Looks up the generated binding for this class and fills the three annotated fields;
            // binding throws if a required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onSwitchChanged(BlockedUser blockUser, boolean isChecked);
    }

}
