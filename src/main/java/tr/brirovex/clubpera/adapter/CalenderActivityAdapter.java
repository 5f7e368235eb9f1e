/*
 * Lists the activities a user attends on a calendar date. Each row shows an image and a name, with
 * the app logo as a placeholder while the image loads. Tapping a row passes that activity's id to
 * the registered callback. The adapter installs its own vertical LinearLayoutManager when attached
 * to a RecyclerView. It keeps the Context for the Glide loads in onBindViewHolder.
 */
package tr.brirovex.clubpera.adapter;

import android.annotation.SuppressLint;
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
import tr.brirovex.clubpera.manager.api.model.CalenderAttendActivityDate;

public class CalenderActivityAdapter extends RecyclerView.Adapter<CalenderActivityAdapter.SettingHolder> {
    private Callback mCallback;
    private Context mContext;
    /**
     * Held as given; the row count and contents follow this list when the adapter is notified of
     * changes.
     */
    private List<CalenderAttendActivityDate> mActivityList;
    private LayoutInflater mInflater;
    /**
     * A single instance, set on whichever RecyclerView this adapter is attached to. A layout
     * manager can serve only one RecyclerView at a time.
     */
    private LinearLayoutManager mLayoutManager;
    private static final int RESOURCE = R.layout.item_attend_activity_message;
    private RecyclerView mRecyclerView;


    public CalenderActivityAdapter(Context context, List<CalenderAttendActivityDate> mActivityList) {


        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mActivityList = mActivityList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same layout as RESOURCE, with attachToRoot false as RecyclerView requires.
        View view = mInflater.inflate(R.layout.item_attend_activity_message, parent, false);
        return new SettingHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        // Captured as final so the click listener refers to this row's activity.
        final CalenderAttendActivityDate calenderAttendActivityDate = mActivityList.get(position);

        // The placeholder covers the old image while a recycled row loads the new one.
        Glide.with(mContext).load(calenderAttendActivityDate.getImage()).placeholder(R.drawable.app_logo).into(holder.ivIcon);
        holder.tvName.setText(calenderAttendActivityDate.getName());
        // Replaced on every bind, so a recycled row always reports the activity it now shows.
        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before setCallback are dropped.
                if (mCallback != null) {
                    mCallback.onMenuSelect(calenderAttendActivityDate.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mActivityList.size();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        recyclerView.setLayoutManager(mLayoutManager);
    }


    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        /**
         * Receives the activity's getId() value from the tapped row.
         */
        void onMenuSelect(
                String id
        );


    }

    public class SettingHolder extends RecyclerView.ViewHolder {

        public LinearLayout llRootButton;
        public ImageView ivIcon;

        public TextView tvName;


        public SettingHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in item_attend_activity_message, or the field is null and binding
            // throws.
            llRootButton = itemView.findViewById(R.id.llRootButton);
            ivIcon = itemView.findViewById(R.id.ivIcon);

            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
