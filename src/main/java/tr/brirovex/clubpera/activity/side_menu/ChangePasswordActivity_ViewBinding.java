/*
 * Finds ChangePasswordActivity's back layout, both password fields and the send button in a root
 * view, using the window's decor view when no root is given. Each lookup is required, so a missing
 * id or a wrong view class makes construction fail with a message naming the field.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'ibBack'", LinearLayout.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.bSend = Utils.findRequiredViewAsType(source, R.id.bSend, "field 'bSend'", Button.class);
  }

  @Override
  public void unbind() {
    // unbind clears the four view fields once. It nulls the target first, so a second call throws
    // IllegalStateException.
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.bSend = null;
  }
}
