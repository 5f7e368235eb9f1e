/*
 * Binds PassActivity's pager and dot indicator and clears them again, using the same pattern as
 * the other view bindings. The views are looked up by id under the decor view or a given root, and
 * unbind nulls both fields and throws if it is called a second time.
 */
package tr.brirovex.clubpera.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import tr.brirovex.clubpera.R;

public class PassActivity_ViewBinding implements Unbinder {
    private PassActivity target;

    public PassActivity_ViewBinding(PassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PassActivity_ViewBinding(PassActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator1, "field 'indicator'", WormDotsIndicator.class);
    }

    @Override
    public void unbind() {
        PassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
    }
}
