/*
 * Lists gallery entries by name, info and date in a vertical RecyclerView and narrows them by a
 * search text. Rows are drawn from preferencesListFiltered, which starts as the full list.
 * getFilter matches on Filter's worker thread and swaps the list in publishResults, while filter
 * does the same match at once on the calling thread. Both compare lowercased names by substring,
 * and an empty query restores all rows. A row tap sends the entry id to the Callback.
 */
package tr.brirovex.clubpera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.manager.api.model.ActivitiesGaleriData;

public class ActivitiesGaleriAdapter extends RecyclerView.Adapter<ActivitiesGaleriAdapter.SettingHolder> implements Filterable {

    private static final int RESOURCE = R.layout.item_activities_galeri_row;
    private Callback mCallback;
    private LayoutInflater mInflater;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private List<ActivitiesGaleriData> mGaleriList;
    /**
     * Points either to mGaleriList itself or to a new list holding matching rows.
     */
    private List<ActivitiesGaleriData> preferencesListFiltered;


    /**
     * Both fields start as the same reference, so the full list and the shown list are one object
     * until a filter runs.
     */
    public ActivitiesGaleriAdapter(Context context, List<ActivitiesGaleriData> dataList) {
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mGaleriList = dataList;
        preferencesListFiltered = dataList;
    }


    public class SettingHolder extends RecyclerView.ViewHolder {
        public LinearLayout llRootButton;
        public TextView tvName, tvDate, tvInfo;


        public SettingHolder(View itemView) {
            super(itemView);


            llRootButton = (LinearLayout) itemView.findViewById(R.id.llRootButton);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvInfo = (TextView) itemView.findViewById(R.id.tvInfo);

        }
    }

    @Override
    public SettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_activities_galeri_row, parent, false);
        return new SettingHolder(view);
    }

    /**
     * The position indexes the filtered list, not mGaleriList, so the id sent on a tap belongs to
     * the row shown.
     */
    @Override
    public void onBindViewHolder(final SettingHolder holder, int position) {
        final ActivitiesGaleriData data = preferencesListFiltered.get(position);
        holder.tvName.setText(data.getName());
        holder.tvInfo.setText(data.getInfo());
        holder.tvDate.setText(data.getDate());



        holder.llRootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onMenuSelect(data.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list so that it matches the positions used when binding.
        return preferencesListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mRecyclerView.setLayoutManager(mLayoutManager);

    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // For example, the query "TRIP" matches the names "Summer Trip" and "trips" but
                // not "Lake".
                String charString = charSequence.toString();
                // Built here off the UI thread; publishResults swaps it in and notifies.
                List<ActivitiesGaleriData> results;
                // An empty query returns the full list itself, not a copy.
                if (charString.isEmpty()) {
                    results = mGaleriList;
                } else {
                    List<ActivitiesGaleriData> filteredList = new ArrayList<>();
                    for (ActivitiesGaleriData row : mGaleriList) {

                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after performFiltering, and replacing the reference then
                // notifying redraws every row.
                preferencesListFiltered = (ArrayList<ActivitiesGaleriData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * A synchronous alternative to getFilter: the result is ready and the adapter notified before
     * this returns.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // a fresh list, so the source list that may share this reference is not cleared
        preferencesListFiltered = new ArrayList<>();
        // An empty query copies every entry, so the shown list stays a separate object from
        // mGaleriList.
        if (charText.length() == 0) {
            preferencesListFiltered.addAll( mGaleriList);
        }
        else
        {
            for (ActivitiesGaleriData wp : mGaleriList)
            {
                // Uses the same lowercase substring test as performFiltering, with the query
                // lowercased once above.
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    preferencesListFiltered.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Receives the id of a tapped gallery entry.
     */
    public interface Callback {
        void onMenuSelect(String id);

    }


}
