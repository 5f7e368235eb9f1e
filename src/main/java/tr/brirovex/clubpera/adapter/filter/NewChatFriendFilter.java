package tr.brirovex.clubpera.adapter.filter;

import java.util.List;

import tr.brirovex.clubpera.adapter.NewChatFriendListAdapter;
import tr.brirovex.clubpera.manager.api.model.NewChatFriend;

/**
 * Filters the friends to start a chat with by name; the result becomes the adapter's shown
 * list.
 */
public class NewChatFriendFilter extends NameFilter<NewChatFriend> {

    private final NewChatFriendListAdapter mAdapter;

    public NewChatFriendFilter(List<NewChatFriend> filterList, NewChatFriendListAdapter adapter) {
        super(filterList);
        this.mAdapter = adapter;
    }

    @Override
    protected String nameOf(NewChatFriend item) {
        return item.getName();
    }

    @Override
    protected void show(List<NewChatFriend> items) {
        mAdapter.mNewChatFriendList = items;
        mAdapter.notifyDataSetChanged();
    }
}
