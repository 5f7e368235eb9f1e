/*
 * Lists practical solution entries vertically, and each row shows the entry's title beside a fixed
 * icon. The adapter reads the caller's list by reference and inflates item_practical_setting_list
 * rows. When attached, it sets its own LinearLayoutManager on the RecyclerView. A tap anywhere on
 * a row's root layout hands the entry's detail and title to the registered Callback; taps are
 * ignored while no callback is set.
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
import tr.brirovex.clubpera.manager.api.model.PracticalSolutionsData;

public class PracticalSolutionsAdapter extends RecyclerView.Adapter<PracticalSolutionsAdapter.SettingHolder> {
    private static final int RESOURCE = R.layout.item_practical_setting_list;

    // Parent
    private RecyclerView mRecyclerView;

    private List<PracticalSolutionsData> mPracticalSolutionsList;

    // Helpers
    private Callback mCallback;

    // Codes
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;

    public PracticalSolutionsAdapter(Context context, List<PracticalSolutionsData> practicalSolutionsList) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mPracticalSolutionsList = practicalSolutionsList;

    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_practical_setting_list, parent, false);

        return new SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        PracticalSolutionsData data = mPracticalSolutionsList.get(position);

        holder.tvName.setText(data.getTitle());

        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null){
                    // The detail string fills the url parameter and the title comes second,
                    // matching the Callback signature.
                    mCallback.onMenuSelect(data.getDetail(), data.getTitle());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPracticalSolutionsList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // Installing the adapter's own vertical manager here means the host RecyclerView needs no
        // manager of its own.
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    public void setCallback(Callback callback){
        mCallback = callback;
    }

    public interface Callback {
        /**
         * url receives the entry's detail text exactly as the data object returns it.
         */
        void onMenuSelect(String url, String title);
    }

    public class SettingHolder extends RecyclerView.ViewHolder {
        public LinearLayout llRootButton;
        public ImageView ivIcon;
        public TextView tvName;

        public SettingHolder(@NonNull View itemView) {
            super(itemView);

            llRootButton = itemView.findViewById(R.id.llRootButton);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            // The icon is set once, when the holder is created, not on each bind, so every row
            // shows the same pratik drawable whatever its data.
            ivIcon.setImageResource(R.drawable.pratik);
            tvName = itemView.findViewById(R.id.tvName);

        }
    }
}
