package tr.brirovex.clubpera.adapter.filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import tr.brirovex.clubpera.adapter.NewChatFriendListAdapter;
import tr.brirovex.clubpera.manager.api.model.NewChatFriend;

/**
 * Filters the friends to start a chat with by name, case-insensitively, over the full list the
 * adapter hands in. The result becomes the adapter's shown list; an empty text shows the full list
 * again.
 */
public class NewChatFriendFilter extends Filter {

    private final List<NewChatFriend> mFilterList;
    private final NewChatFriendListAdapter mAdapter;

    public NewChatFriendFilter(List<NewChatFriend> filterList, NewChatFriendListAdapter adapter) {
        this.mFilterList = filterList;
        this.mAdapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();

        if (constraint != null && constraint.length() > 0) {
            String query = constraint.toString().toLowerCase();
            List<NewChatFriend> filteredList = new ArrayList<>();
            for (NewChatFriend item : mFilterList) {
                if (item.getName().toLowerCase().contains(query)) {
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
        mAdapter.mNewChatFriendList = (List<NewChatFriend>) results.values;
        mAdapter.notifyDataSetChanged();
    }
}
