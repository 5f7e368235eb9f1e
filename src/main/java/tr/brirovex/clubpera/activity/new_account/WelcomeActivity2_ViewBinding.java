/*
 * Wires the three buttons of WelcomeActivity2 to its onViewClicked. WelcomeActivity2 has no bound
 * fields, so only click listeners are attached here and removed again by unbind.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class WelcomeActivity2_ViewBinding implements Unbinder {
    private WelcomeActivity2 target;

    private View bLoginView;
    private View bSignupView;
    private View bAtlaView;

    @UiThread
    public WelcomeActivity2_ViewBinding(WelcomeActivity2 target) {
        // The one-argument form searches the window's decor view, so it must run after the layout
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity2_ViewBinding(final WelcomeActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, naming the method in its
        // message; each button gets a DebouncingOnClickListener so a rapid second tap does not
        // reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.bLogin, "method 'onViewClicked'");
        bLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bSignup, "method 'onViewClicked'");
        bSignupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bAtla, "method 'onViewClicked'");
        bAtlaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call throws; clearing the target and then each listener releases the
        // activity from the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        bLoginView.setOnClickListener(null);
        bLoginView = null;
        bSignupView.setOnClickListener(null);
        bSignupView = null;
        bAtlaView.setOnClickListener(null);
        bAtlaView = null;
    }
}
