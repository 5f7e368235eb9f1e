/*
 * Matches friends by username through NameFilter. Once results are published, it puts them into
 * FriendListAdapter's list and redraws the list.
 */
package tr.brirovex.clubpera.adapter.filter;

import java.util.List;

import tr.brirovex.clubpera.activity.friends.FriendListAdapter;
import tr.brirovex.clubpera.manager.api.model.Friend;

/**
 * Filters the friend list by name; the result becomes the adapter's shown list.
 */
public class FriendFilter extends NameFilter<Friend> {

    private final FriendListAdapter mAdapter;

    public FriendFilter(List<Friend> filterList, FriendListAdapter adapter) {
        super(filterList);
        this.mAdapter = adapter;
    }

    @Override
    protected String nameOf(Friend item) {
        return item.getUsername();
    }

    @Override
    protected void show(List<Friend> items) {
        // With an empty query the adapter gets the very list passed to the constructor, so later
        // filtering reads whatever that list holds at that time.
        mAdapter.mFriendList = items;
        mAdapter.notifyDataSetChanged();
    }
}
