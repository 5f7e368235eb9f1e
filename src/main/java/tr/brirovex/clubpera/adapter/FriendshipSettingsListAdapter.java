/*
 * Shows friendship settings as a vertical list where each row has an image, a name, an optional
 * badge count and either a switch or an arrow. Rows of type 2 show a switch whose state comes from
 * the segment value; other rows show the arrow. Switch toggles report the row's toggle value and
 * the new state, and row taps report the whole settings object, both through the Callback set with
 * setCallback. The adapter installs its own vertical layout manager when attached.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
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
import tr.brirovex.clubpera.manager.api.model.FriendshipSettings;

public class FriendshipSettingsListAdapter extends RecyclerView.Adapter<FriendshipSettingsListAdapter.SettingsHolder> {

    private final int RESOURCE = R.layout.item_friendship_settings_list;
    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;
    /**
     * The caller's list reference; the row count and each row's data come straight from it.
     */
    private List<FriendshipSettings> mFriendshipSettingList;

    public FriendshipSettingsListAdapter(Context context, List<FriendshipSettings> list) {
        mContext = context;

        mFriendshipSettingList = list;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    @NonNull
    @Override
    public SettingsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new SettingsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingsHolder holder, int position) {
        // Captured as final so the listeners below use this row's settings even after the holder
        // is recycled for another row.
        final FriendshipSettings settings = mFriendshipSettingList.get(position);

        // Type 2 means a toggle row: the switch is shown and the arrow hidden; every other type
        // gets the arrow and a hidden switch.
        if (settings.getType() == 2) {
            holder.ivArrow.setVisibility(View.GONE);
            holder.Switch.setVisibility(View.VISIBLE);

        } else {
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.Switch.setVisibility(View.GONE);

        }


        RequestOptions cropOptions = new RequestOptions();

        int color = mContext.getResources().getColor(R.color.colorWhite);
        RequestOptions options = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(5f, color));

        // Loads the row image centered inside, with a white circle border of width 5, and a
        // profile placeholder until it loads.
        Glide.with(mContext).load(settings.getImage()).centerInside().apply(options).placeholder(R.drawable.ic_profile_place_holder).into(holder.imageView);

        // Only the exact string "0" turns the switch off, and any other value turns it on. A null
        // segment value throws here. The previous row's listener is dropped first, so setting
        // this row's state reports no toggle.
        holder.Switch.setOnCheckedChangeListener(null);
        if (settings.getSegmentValue().equals("0")) {
            holder.Switch.setChecked(false);
            holder.Switch.setChecked(false);
        } else {
            holder.Switch.setChecked(true);
        }


        holder.textView.setText(settings.getName());

        // Registered only after the checked state is set, so the switch reports user toggles and
        // not the state applied during binding.
        holder.Switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if (mCallback != null) {
                    // Sends the row's toggle value and the new checked state, for example a toggle
                    // value of 7 switched on becomes onToggleChanged(7, true).
                    mCallback.onToggleChanged(settings.getToggleValue(), isChecked);
                }

            }
        });

        // Tapping the row hands over the whole settings object, so the receiver can read any of
        // its fields.
        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mCallback != null) {
                    mCallback.onMenuClicked(settings);
                }

            }
        });

        // Zero or negative badge values hide the badge; a value of 3 shows "3".
        if (settings.getBadgeValue() <= 0) {
            holder.tvBadgeCount.setVisibility(View.GONE);

        } else {
            // The number is turned into a string first because setText with an int would treat it
            // as a string resource id.
            holder.tvBadgeCount.setText(settings.getBadgeValue() + "");
            holder.tvBadgeCount.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public int getItemCount() {
        return mFriendshipSettingList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Installs the vertical layout manager on attach so the caller need not set one.
        recyclerView.setLayoutManager(mLayoutManager);

    }

    public void setCallback(Callback callback) {
        mCallback = callback;

    }

    public interface Callback {
        void onMenuClicked(FriendshipSettings settings);

        /**
         * Receives the toggle value from the row's settings and whether the switch is now on.
         */
        void onToggleChanged(int toggle, boolean isOn);

    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated SettingsHolder binding
     * class.
     */
    static class SettingsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.Switch)
        Switch Switch;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.llRootButton)
        LinearLayout llRootButton;
        @BindView(R.id.tvBadgeCount)
        TextView tvBadgeCount;

        SettingsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
