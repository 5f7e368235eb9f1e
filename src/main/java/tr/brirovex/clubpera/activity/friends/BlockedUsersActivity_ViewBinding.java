/*
 * Binds BlockedUsersActivity's list and back layout to its fields and sends back clicks to
 * onViewClicked. unbind releases both again.
 */
package tr.brirovex.clubpera.activity.friends;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class BlockedUsersActivity_ViewBinding implements Unbinder {
    private BlockedUsersActivity target;

    private View layBackView;

    /**
     * The one-argument form searches from the activity's decor view, so the content must be set
     * first.
     */
    public BlockedUsersActivity_ViewBinding(BlockedUsersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BlockedUsersActivity_ViewBinding(final BlockedUsersActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks either id or holds a view of another type there.
        target.rvBlockedUsers = Utils.findRequiredViewAsType(source, R.id.rvBlockedUsers, "field 'rvBlockedUsers'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack' and method 'onViewClicked'");
        target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
        layBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BlockedUsersActivity target = this.target;
        // unbind runs once; the cleared target makes any second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBlockedUsers = null;
        target.layBack = null;

        // Detaching the listener drops the view's reference back to this binding and the activity.
        layBackView.setOnClickListener(null);
        layBackView = null;
    }
}
