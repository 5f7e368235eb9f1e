/*
 * Assigns the five view fields of MainPayment by id and clears them again when unbound;
 * findRequiredViewAsType throws when a view with that id is missing from the layout.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class MainPayment_ViewBinding implements Unbinder {
    private MainPayment target;

    /**
     * Uses the window decor view as the search root, so the content view must already be set.
     */
    public MainPayment_ViewBinding(MainPayment mainPayment) {
        this(mainPayment, mainPayment.getWindow().getDecorView());
    }

    /**
     * Writes each found view directly into the package-private fields of MainPayment.
     */
    public MainPayment_ViewBinding(MainPayment mainPayment, View view) {
        this.target = mainPayment;
        mainPayment.layBack = Utils.findRequiredViewAsType(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
        mainPayment.btnPay = Utils.findRequiredViewAsType(view, R.id.btnPay, "field 'btnPay'", Button.class);
        mainPayment.tvTitle1 = Utils.findRequiredViewAsType(view, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
        mainPayment.tvMoney = Utils.findRequiredViewAsType(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        mainPayment.editTotol = Utils.findRequiredViewAsType(view, R.id.editTotol, "field 'editTotol'", EditText.class);
    }

    /**
     * Nulls the target and all five fields once; calling it again throws because the target is
     * already cleared.
     */
    @Override
    public void unbind() {
        MainPayment mainPayment = this.target;
        if (mainPayment != null) {
            this.target = null;
            mainPayment.layBack = null;
            mainPayment.btnPay = null;
            mainPayment.tvTitle1 = null;
            mainPayment.tvMoney = null;
            mainPayment.editTotol = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
