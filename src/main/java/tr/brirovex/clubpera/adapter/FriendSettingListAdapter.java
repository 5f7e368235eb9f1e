/*
 * Lists setting entries vertically, each row showing an image loaded by Glide with the app logo as
 * placeholder, plus a name. Tapping a row passes that entry's getSeque value as a string to the
 * registered Callback. The adapter keeps the caller's list and installs its own vertical layout
 * manager when attached to a RecyclerView.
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
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.GlideCircleBorderTransform;
import tr.brirovex.clubpera.manager.api.model.FriendSettingData;

public class FriendSettingListAdapter extends RecyclerView.Adapter<FriendSettingListAdapter.SettingHolder> {

    private static final int RESOURCE = R.layout.item_profile_setting_list;
    private Context mContext;
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    /**
     * The caller's list; getItemCount and onBindViewHolder read it directly, so its size decides
     * the row count.
     */
    private List<FriendSettingData> mSettingsDataList;
    private Callback mCallback;
    /**
     * Kept from the latest onAttachedToRecyclerView call.
     */
    private RecyclerView mRecyclerView;

    public FriendSettingListAdapter(Context context, List<FriendSettingData> settingDatas) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        mSettingsDataList = settingDatas;
        mContext = context;

    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(RESOURCE, parent, false);
        return new SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        final FriendSettingData data = mSettingsDataList.get(position);

        RequestOptions cropOptions = new RequestOptions();

        int color = mContext.getResources().getColor(R.color.colorWhite);
        RequestOptions options = RequestOptions.bitmapTransform(new GlideCircleBorderTransform(5f, color));

        // The icon is loaded without the circle transform, so it keeps its own shape; the app logo
        // shows until the load finishes.
        Glide.with(mContext).load(data.getImage()).placeholder(R.drawable.app_logo).into(holder.ivIcon);

        holder.tvName.setText(data.getName());

        // The row listener is set on each bind because recycled holders would otherwise report an
        // earlier row's value.
        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mCallback != null) {
                    // Passes the entry's getSeque value, not the row position, so the receiver
                    // identifies the menu by that value.
                    mCallback.onMenuSelect(data.getSeque());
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
        mRecyclerView.setLayoutManager(mLayoutManager);

    }

    public void setCallback(Callback callback) {
        mCallback = callback;

    }

    public interface Callback {
        void onMenuSelect(String idx);

    }

    /**
     * Looks its views up with findViewById, which returns null for an id the row layout lacks
     * instead of failing at creation as the ButterKnife holders do.
     */
    public class SettingHolder extends RecyclerView.ViewHolder {
        public LinearLayout llRootButton;
        public ImageView ivIcon;
        public TextView tvName;

        public SettingHolder(View itemView) {
            super(itemView);
            llRootButton= itemView.findViewById(R.id.llRootButton);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);

        }


    }
}
