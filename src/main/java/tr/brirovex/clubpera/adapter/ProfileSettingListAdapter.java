/*
 * Shows a vertical list of profile settings, each row with an image fetched by Glide and a name.
 * The adapter reads the caller's list by reference and keeps the context for Glide requests. When
 * attached, it installs its own LinearLayoutManager on the RecyclerView. Tapping a row's root
 * layout passes the setting's seque value and name to the registered Callback; with no callback,
 * taps are ignored.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.manager.api.model.SettingsData;

public class ProfileSettingListAdapter extends RecyclerView.Adapter<ProfileSettingListAdapter.SettingHolder> {
    private static final int RESOURCE = R.layout.item_profile_setting_list;

    // Parent
    private RecyclerView mRecyclerView;

    private List<SettingsData> mSettingsDataList;

    // Helpers
    private Callback mCallback;

    // Codes
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    private Context mContext;

    public ProfileSettingListAdapter(Context context, List<SettingsData> settingsDataList) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mSettingsDataList = settingsDataList;
        mContext = context;
    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_profile_setting_list, parent, false);

        return new SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        SettingsData data = mSettingsDataList.get(position);
        // Glide.with(mContext) ties the request to that context's lifecycle, and app_logo shows in
        // the icon until the image from getImage() is loaded.
        Glide.with(mContext).load(data.getImage()).placeholder(R.drawable.app_logo).into(holder.ivIcon);
        holder.tvName.setText(data.getName());

        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    // Seque is passed first and the name second, the same order the Callback
                    // declares.
                    mCallback.onMenuSelect(data.getSeque(), data.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSettingsDataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // Each time the adapter is attached, its vertical manager replaces whatever layout manager
        // the RecyclerView had.
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onMenuSelect(String seque, String name);
    }

    public class SettingHolder extends RecyclerView.ViewHolder {
        public LinearLayout llRootButton;
        public ImageView ivIcon;
        public TextView tvName;

        public SettingHolder(@NonNull View itemView) {
            super(itemView);

            llRootButton = itemView.findViewById(R.id.llRootButton);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
