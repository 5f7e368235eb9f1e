/*
 * Binds the title TextView, the WebView and the back layout of a RulesActivity and clears them on
 * unbind, in the same way as the profile settings binding. Lookups fail on a missing or mistyped
 * view, and unbind throws if it is called twice.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class RulesActivity_ViewBinding implements Unbinder {
    private RulesActivity target;

    public RulesActivity_ViewBinding(RulesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RulesActivity_ViewBinding(RulesActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
        // ibBack comes from the layBack id, matching the @BindView on the field.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'ibBack'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RulesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.myWeb = null;
        target.ibBack = null;
    }
}
