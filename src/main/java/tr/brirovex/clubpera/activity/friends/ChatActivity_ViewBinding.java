/*
 * Binds ChatActivity's friend list view and sends clicks on the list button to onViewClicked.
 * unbind clears both again.
 */
package tr.brirovex.clubpera.activity.friends;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    private View ibListView;

    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rvFriends, "field 'rvFriends'", RecyclerView.class);
        // The list button has only a click binding, so its view is kept solely to remove the
        // listener in unbind.
        view = Utils.findRequiredView(source, R.id.ibList, "method 'onViewClicked'");
        ibListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on because onViewClicked takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFriends = null;

        ibListView.setOnClickListener(null);
        ibListView = null;
    }
}
