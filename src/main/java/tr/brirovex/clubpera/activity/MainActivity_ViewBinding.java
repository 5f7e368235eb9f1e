/*
 * Connects a MainActivity to the views of its layout and later disconnects it, in the form of
 * ButterKnife's Unbinder. The constructor looks up each required view by id under a root view,
 * checks its type and assigns it to the matching activity field. A missing or mistyped view makes
 * the lookup throw, and the error message names the field. unbind clears the same fields and the
 * stored target, and a second call throws because the target is already null.
 */
package tr.brirovex.clubpera.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.AutoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // The single-argument form uses the window's decor view as the root for every lookup, so
        // it works only after the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup passes a field description that appears in the error if the view is missing.
        // No assignment depends on another, so the order carries no meaning.
        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
        target.layTrue = Utils.findRequiredViewAsType(source, R.id.layTrue, "field 'layTrue'", LinearLayout.class);
        target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);
        // The paired pagers and indicators use separate ids (jazzy_pager1 feeds mJazzy1,
        // indicator1 feeds indicator1), so renaming an id in the layout requires the matching
        // change here.
        target.mJazzy = Utils.findRequiredViewAsType(source, R.id.jazzy_pager, "field 'mJazzy'", AutoScrollViewPager.class);
        target.mJazzy1 = Utils.findRequiredViewAsType(source, R.id.jazzy_pager1, "field 'mJazzy1'", AutoScrollViewPager.class);
        target.indicator1 = Utils.findRequiredViewAsType(source, R.id.indicator1, "field 'indicator1'", WormDotsIndicator.class);
        target.layMenu = Utils.findRequiredViewAsType(source, R.id.layMenu, "field 'layMenu'", LinearLayout.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", WormDotsIndicator.class);
        target.layFace = Utils.findRequiredViewAsType(source, R.id.layFace, "field 'layFace'", LinearLayout.class);
        target.layTwit = Utils.findRequiredViewAsType(source, R.id.layTwit, "field 'layTwit'", LinearLayout.class);
        target.layQr = Utils.findRequiredViewAsType(source, R.id.layQr, "field 'layQr'", LinearLayout.class);
        target.layIns = Utils.findRequiredViewAsType(source, R.id.layIns, "field 'layIns'", LinearLayout.class);
        target.layArkadas = Utils.findRequiredViewAsType(source, R.id.layArkadas, "field 'layArkadas'", LinearLayout.class);
        target.layGeriBildirim = Utils.findRequiredViewAsType(source, R.id.layGeriBildirim, "field 'layGeriBildirim'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // The target is copied to a local and nulled before the fields are cleared, so a repeated
        // unbind fails at once instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProducts = null;
        target.layTrue = null;
        target.layFalse = null;
        target.txtTitle = null;
        target.txtDetail = null;
        target.mJazzy = null;
        target.mJazzy1 = null;
        target.indicator1 = null;
        target.layMenu = null;
        target.indicator = null;
        target.layFace = null;
        target.layTwit = null;
        target.layQr = null;
        target.layIns = null;
        target.layArkadas = null;
        target.layGeriBildirim = null;
    }
}
