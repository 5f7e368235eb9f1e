/*
 * Binds FriendActivity's two fields to the layBack and rvSettings views found in the given root,
 * which defaults to the window's decor view, and clears them in unbind; no click listeners are
 * attached here, since FriendActivity registers its own.
 */
package tr.brirovex.clubpera.activity.friends;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class FriendActivity_ViewBinding implements Unbinder {
    private FriendActivity target;

    public FriendActivity_ViewBinding(FriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendActivity_ViewBinding(FriendActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'ibBack'", LinearLayout.class);
        target.rvSettings = Utils.findRequiredViewAsType(source, R.id.rvSettings, "field 'rvSettings'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FriendActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.rvSettings = null;

    }
}
