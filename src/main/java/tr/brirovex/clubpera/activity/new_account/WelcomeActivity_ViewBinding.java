/*
 * Fills the indicator, version label, skip button and pager fields of WelcomeActivity from its
 * layout and routes skip clicks to onViewClicked; unbind nulls those fields and removes the
 * listener.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import tr.brirovex.clubpera.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    private View bSkipView;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view;
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", WormDotsIndicator.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        // The skip button is looked up once and used both for the field and for the click
        // listener; castView checks that the view really is a Button.
        view = Utils.findRequiredView(source, R.id.bSkip, "field 'bSkip' and method 'onViewClicked'");
        target.bSkip = Utils.castView(view, R.id.bSkip, "field 'bSkip'", Button.class);
        bSkipView = view;
        // Debounced so a rapid double tap reaches onViewClicked once instead of launching
        // WelcomeActivity2 twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes a local copy so the field can be cleared before the target's views are released;
        // calling unbind twice throws.
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.tvVersion = null;
        target.bSkip = null;
        target.viewPager = null;

        bSkipView.setOnClickListener(null);
        bSkipView = null;
    }
}
