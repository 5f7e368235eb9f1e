/*
 * Matches search results by username through NameFilter. Once results are published, it puts them
 * into FindFriendListAdapter's list and redraws the list.
 */
package tr.brirovex.clubpera.adapter.filter;

import java.util.List;

import tr.brirovex.clubpera.adapter.FindFriendListAdapter;
import tr.brirovex.clubpera.manager.api.model.Friend;

/**
 * Filters the search results by name; the result becomes the adapter's shown list.
 */
public class FindFriendFilter extends NameFilter<Friend> {

    private final FindFriendListAdapter mAdapter;

    public FindFriendFilter(List<Friend> filterList, FindFriendListAdapter adapter) {
        super(filterList);
        this.mAdapter = adapter;
    }

    @Override
    protected String nameOf(Friend item) {
        return item.getUsername();
    }

    @Override
    protected void show(List<Friend> items) {
        // Only the adapter's reference is replaced, so the full list given to the constructor
        // stays intact and a later, shorter query still filters every result.
        mAdapter.mFriendList = items;
        mAdapter.notifyDataSetChanged();
    }
}
