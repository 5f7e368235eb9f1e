/*
 * Connects AppFriendsAdd's views and clicks. The constructor looks up each required view under the
 * given root, stores it in the activity's fields, and sends clicks on both the back layout and the
 * continue button to onViewClicked. unbind clears those fields and listeners again.
 */
package tr.brirovex.clubpera.activity.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class AppFriendsAdd_ViewBinding implements Unbinder {
    private AppFriendsAdd target;

    private View layBackView;
    private View bContinueView;

    /**
     * With only the activity given, lookups start from its window's decor view, so the activity's
     * content must already be set.
     */
    public AppFriendsAdd_ViewBinding(AppFriendsAdd target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppFriendsAdd_ViewBinding(final AppFriendsAdd target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another type, throws here with the field named in the
        // message, so a layout change shows up at binding time rather than as a later null.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etSurname = Utils.findRequiredViewAsType(source, R.id.etSurname, "field 'etSurname'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etEdu = Utils.findRequiredViewAsType(source, R.id.etEdu, "field 'etEdu'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layBack, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(view, R.id.layBack, "field 'ibBack'", LinearLayout.class);
        layBackView = view;
        // The debouncing listener ignores a click that arrives in quick succession after another,
        // so a double tap on continue does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Continue has no field, only the click binding, so its view is kept here solely to clear
        // its listener in unbind.
        view = Utils.findRequiredView(source, R.id.bContinue, "method 'onViewClicked'");
        bContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AppFriendsAdd target = this.target;
        // Only one unbind is allowed; target is cleared by the first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etSurname = null;
        target.etPhone = null;
        target.etEdu = null;
        target.ibBack = null;

        // Removing the listeners stops the views from holding this binding and, through it, the
        // activity.
        layBackView.setOnClickListener(null);
        layBackView = null;
        bContinueView.setOnClickListener(null);
        bContinueView = null;
    }
}
