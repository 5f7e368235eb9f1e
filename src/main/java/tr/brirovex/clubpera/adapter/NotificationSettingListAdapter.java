/*
 * Shows a vertical list of notification settings, each row with a title and an on or off image
 * chosen from the setting's string value, "0" or "1". The adapter holds the caller's list by
 * reference and installs its own vertical LinearLayoutManager once it is attached to a
 * RecyclerView. Tapping the image changes neither the list nor the view. Instead it works out the
 * opposite value and passes it, with the setting's id, to the registered Callback. The screen must
 * then update the data and notify the adapter before the new state appears.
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

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.manager.api.model.NotificationSettingData;

public class NotificationSettingListAdapter extends RecyclerView.Adapter<NotificationSettingListAdapter.SettingHolder> {
    private static final int RESOURCE = R.layout.item_notification_setting;

    // Parent
    private RecyclerView mRecyclerView;

    private List<NotificationSettingData> mSettingsDataList;

    // Helpers
    private Callback mCallback;

    // Codes
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;
    /**
     * Shared by all rows and rewritten on each tap, just before it is handed to the callback.
     */
    String newValue;

    public NotificationSettingListAdapter(Context context, List<NotificationSettingData> settingsDataList) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mSettingsDataList = settingsDataList;

    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_notification_setting, parent, false);

        return new SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        NotificationSettingData data = mSettingsDataList.get(position);

        holder.tvName.setText(data.getTitle());

        // Only the exact strings "0" and "1" choose an image; any other value leaves the image
        // view as it was.
        if (data.getValue().equals("0"))
            holder.ivStatus.setImageResource(R.drawable.off);
        else if (data.getValue().equals("1"))
            holder.ivStatus.setImageResource(R.drawable.on);

        // The listener keeps this row's data object, so a tap reads the setting's value at click
        // time, not at bind time.
        holder.ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null){
                    // "0" becomes "1", and every other value, including "1", becomes "0". With no
                    // callback set, a tap does nothing.
                    if (data.getValue().contentEquals("0"))
                        newValue = "1";
                    else
                        newValue = "0";

                    mCallback.onMenuSelect(data.getId(), newValue);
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
        // The adapter supplies its own vertical layout manager here, so the host RecyclerView
        // needs none set beforehand.
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    public void setCallback(Callback callback){
        mCallback = callback;
    }

    public interface Callback {
        /**
         * Receives the setting's id and the requested new value, "0" or "1".
         */
        void onMenuSelect(String id, String value);
    }

    public class SettingHolder extends RecyclerView.ViewHolder {
        public LinearLayout llRootButton;
        public TextView tvName;
        public ImageView ivStatus;

        public SettingHolder(@NonNull View itemView) {
            super(itemView);

            llRootButton = itemView.findViewById(R.id.llRootButton);
            tvName = itemView.findViewById(R.id.tvName);
            ivStatus = itemView.findViewById(R.id.ivStatus);

        }
    }
}
