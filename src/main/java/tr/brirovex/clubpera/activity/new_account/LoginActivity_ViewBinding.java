/*
 * Connects LoginActivity's three view fields and sends clicks on btnForget, bLogin, layClose and
 * bSignup to onViewClicked through debouncing listeners. The view2131... fields keep each clicked
 * view so that unbind can detach its listener after clearing the bound fields.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * In order, these hold btnForget, bSignup, bLogin and layClose, the views given listeners in
     * the constructor.
     */
    private View view2131361933;
    private View view2131361921;
    private View view2131361917;
    private View view2131362151;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listeners can capture it.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etMail = Utils.findRequiredViewAsType(source, R.id.etMail, "field 'etMail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        // btnForget is both a bound field and a click source, so it is looked up once with
        // findRequiredView and then type-checked with castView.
        view = Utils.findRequiredView(source, R.id.btnForget, "field 'bForgotPassword' and method 'onViewClicked'");
        target.bForgotPassword = Utils.castView(view, R.id.btnForget, "field 'bForgotPassword'", Button.class);
        view2131361933 = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does
        // not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bLogin, layClose and bSignup have no fields in LoginActivity; they are looked up only to
        // attach the shared click handler.
        view = Utils.findRequiredView(source, R.id.bLogin, "method 'onViewClicked'");
        view2131361917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layClose, "method 'onViewClicked'");
        view2131362151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bSignup, "method 'onViewClicked'");
        view2131361921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // unbind works once; a second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMail = null;
        target.etPassword = null;
        target.bForgotPassword = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // captured target.
        view2131361933.setOnClickListener(null);
        view2131361933 = null;
        view2131361917.setOnClickListener(null);
        view2131361917 = null;
        view2131362151.setOnClickListener(null);
        view2131362151 = null;
        view2131361921.setOnClickListener(null);
        view2131361921 = null;
    }
}
