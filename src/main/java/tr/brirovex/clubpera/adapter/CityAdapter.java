/*
 * Shows city names in a vertical list, one row per CityData. Tapping a row reports the city's id
 * and name to the CityListCallback set through setCallback. The adapter sets its own
 * LinearLayoutManager on the RecyclerView it is attached to.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.MyTextView;
import tr.brirovex.clubpera.manager.api.model.CityData;

/**
 * Recycler view city adapter
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.SettingHolder> {

    private static final int RESOURCE = R.layout.item_city_name;

    /** Layout inflater instance for inflating view */
    private android.view.LayoutInflater mInflater;

    /** Recycler View Linear layout manager so here we able to change the way in which recycler view look like */
    private LinearLayoutManager mLayoutManager;

    /** Recycler view instance */
    private RecyclerView mRecyclerView;

    /** City list data */
    private List<CityData> mCityList;

    /**
     * Null until setCallback is called; taps made before then are ignored.
     */
    private CityListCallback mCallback;

    public CityAdapter( Context context, List <CityData> cityList ) {

        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        // The caller's list is held by reference, so changes to it show after the usual notify
        // calls.
        mCityList = cityList;

    }

    @Override
    public SettingHolder onCreateViewHolder ( ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(RESOURCE , parent, false);

        return new SettingHolder(itemView);

    }

    @Override
    public void onBindViewHolder (SettingHolder holder, int position) {

        final CityData city = mCityList.get(position);

        holder.tvName.setText(city.getName());

        // The listener captures this bind's city, so a recycled row reports the city it currently
        // shows.
        holder.llRootButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(mCallback != null){
                    mCallback.onCitySelect( city.getId(), city.getName());
                }
            }

        });

    }

    @Override
    public int getItemCount() {
        return mCityList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        recyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class SettingHolder extends RecyclerView.ViewHolder {

        public  LinearLayout llRootButton;
        public  MyTextView tvName;

        public SettingHolder(View itemView) {

            super(itemView);

            llRootButton = itemView.findViewById(R.id.llRootButton);

            tvName = itemView.findViewById(R.id.tvName);

        }

    }

    public interface Callback {
        void onCitySelect(String cityId, String cityName);
    }

    /**
     * The listener type that setCallback accepts and that row taps invoke; it has the same method
     * shape as Callback above.
     */
    public interface CityListCallback {
        void onCitySelect(String id, String cityName);
    }


    public void setCallback (CityListCallback callback){
        mCallback = callback;
    }
}
