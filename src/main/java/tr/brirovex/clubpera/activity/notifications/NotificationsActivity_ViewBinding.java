/*
 * Fills the list, back layout, swipe refresh and edit button fields of NotificationsActivity from
 * its layout; no click listeners are set here because the activity registers them itself in
 * initScreen.
 */
package tr.brirovex.clubpera.activity.notifications;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class NotificationsActivity_ViewBinding implements Unbinder {
    private NotificationsActivity target;

    @UiThread
    public NotificationsActivity_ViewBinding(NotificationsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
        this.target = target;

        target.lvNotifications = Utils.findRequiredViewAsType(source, R.id.lvNotifications, "field 'lvNotifications'", ListView.class);
        // The ibBack field is bound to the layBack id and must be a LinearLayout;
        // findRequiredViewAsType throws if the id is missing or the type differs.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'ibBack'", LinearLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.bEdit = Utils.findRequiredViewAsType(source, R.id.bEdit, "field 'bEdit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws; the fields are nulled so the activity no longer holds the views.
        NotificationsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvNotifications = null;
        target.ibBack = null;
        target.swipeRefresh = null;
        target.bEdit = null;
    }
}
