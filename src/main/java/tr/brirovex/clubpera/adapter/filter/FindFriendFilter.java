package tr.brirovex.clubpera.adapter.filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import tr.brirovex.clubpera.adapter.FindFriendListAdapter;
import tr.brirovex.clubpera.manager.api.model.Friend;

/**
 * Filters the search results by name, case-insensitively, over the full list the adapter hands in.
 * The result becomes the adapter's shown list; an empty text shows the full list again.
 */
public class FindFriendFilter extends Filter {

    private final List<Friend> mFilterList;
    private final FindFriendListAdapter mAdapter;

    public FindFriendFilter(List<Friend> filterList, FindFriendListAdapter adapter) {
        this.mFilterList = filterList;
        this.mAdapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();

        if (constraint != null && constraint.length() > 0) {
            String query = constraint.toString().toLowerCase();
            List<Friend> filteredList = new ArrayList<>();
            for (Friend item : mFilterList) {
                if (item.getUsername().toLowerCase().contains(query)) {
                    filteredList.add(item);
                }
            }
            results.count = filteredList.size();
            results.values = filteredList;
        } else {
            results.count = mFilterList.size();
            results.values = mFilterList;
        }
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        mAdapter.mFriendList = (List<Friend>) results.values;
        mAdapter.notifyDataSetChanged();
    }
}
