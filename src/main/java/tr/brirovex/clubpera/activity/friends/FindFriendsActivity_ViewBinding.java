/*
 * Wires FindFriendsActivity's views and clicks. The constructors look up the required views in the
 * given root, assign the activity's bound fields and attach click listeners, and unbind reverses
 * all of it. Both click listeners forward to onViewClicked, which tells the two apart by view id.
 */
package tr.brirovex.clubpera.activity.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class FindFriendsActivity_ViewBinding implements Unbinder {
    private FindFriendsActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View view7f080240;
    private View view7f080122;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public FindFriendsActivity_ViewBinding(FindFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FindFriendsActivity_ViewBinding(final FindFriendsActivity target, View source) {
        this.target = target;

        View view;
        target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rvFriends, "field 'rvFriends'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // laySetting is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.laySetting, "field 'laySetting' and method 'onViewClicked'");
        target.laySetting = Utils.castView(view, R.id.laySetting, "field 'laySetting'", LinearLayout.class);
        view7f080240 = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap opens one popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layBack, "method 'onViewClicked'");
        view7f080122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FindFriendsActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFriends = null;
        target.etSearch = null;
        target.laySetting = null;

        view7f080240.setOnClickListener(null);
        view7f080240 = null;
        view7f080122.setOnClickListener(null);
        view7f080122 = null;
    }
}
