/*
 * Shows a vertical list of sub-city names, each in a MyTextView inside a tappable root layout. The
 * adapter reads the caller's list by reference and, when attached, installs its own
 * LinearLayoutManager on the RecyclerView. Tapping a row passes only that sub-city's name to the
 * registered SubCityListCallback; while none is set, taps do nothing.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.manager.api.model.SubCityData;

public class SubCityAdapter extends RecyclerView.Adapter<SubCityAdapter.SettingHolder> {
    private static final int RESOURCE = R.layout.item_city_name;

    // Parent
    private RecyclerView mRecyclerView;

    private List<SubCityData> mSubCityList;

    // Helpers
    private SubCityListCallback mCallback;

    // Codes
    private LayoutInflater mInflater;
    private LinearLayoutManager mLayoutManager;

    public SubCityAdapter(Context context, List<SubCityData> subCityList) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mSubCityList = subCityList;

    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_city_name, parent, false);

        return new SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        SubCityData data = mSubCityList.get(position);

        holder.tvName.setText(data.getName());

        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null){
                    // Only the name is reported, with no position and no other field of the entry.
                    mCallback.onSubCitySelect(data.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSubCityList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // Attaching installs the adapter's vertical manager, so the host RecyclerView needs none
        // set beforehand.
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Only a SubCityListCallback can be registered; the separate Callback interface below is not
     * accepted here.
     */
    public void setCallback(SubCityListCallback callback){
        mCallback = callback;
    }

    public interface SubCityListCallback {
        void onSubCitySelect(String subCityName);
    }

    public interface Callback {
        void onMenuSelect(String menuId);
    }

    public class SettingHolder extends RecyclerView.ViewHolder {
        public LinearLayout llRootButton;
        /**
         * findViewById returns a generic View subtype, so the layout's tvName must really be a
         * MyTextView, or this assignment throws ClassCastException.
         */
        public MyTextView tvName;

        public SettingHolder(@NonNull View itemView) {
            super(itemView);

            llRootButton = itemView.findViewById(R.id.llRootButton);
            tvName = itemView.findViewById(R.id.tvName);

        }
    }
}
