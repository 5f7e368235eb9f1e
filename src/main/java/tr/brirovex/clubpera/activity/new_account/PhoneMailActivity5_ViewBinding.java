/*
 * Binds PhoneMailActivity5's four view fields to their views by id in the ButterKnife binding
 * style, and sets them back to null on unbind.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class PhoneMailActivity5_ViewBinding implements Unbinder {
    private PhoneMailActivity5 target;

    /**
     * Searches from the activity's decor view, so the layout must already be set when this runs.
     */
    public PhoneMailActivity5_ViewBinding(PhoneMailActivity5 target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneMailActivity5_ViewBinding(PhoneMailActivity5 target, View source) {
        this.target = target;

        // Each lookup requires the id to exist with the given type; the quoted field name appears
        // in the error raised otherwise.
        target.etMail = Utils.findRequiredViewAsType(source, R.id.etMail, "field 'etMail'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        target.bContinue = Utils.findRequiredViewAsType(source, R.id.bContinue, "field 'bContinue'", Button.class);
    }

    @Override
    public void unbind() {
        PhoneMailActivity5 target = this.target;
        // unbind may run only once: target is set to null after the first call, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMail = null;
        target.etPhone = null;
        target.etPassword = null;
        target.bContinue = null;
    }
}
