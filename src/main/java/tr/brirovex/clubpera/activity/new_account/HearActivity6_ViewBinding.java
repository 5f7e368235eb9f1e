/*
 * Binds HearActivity6's three text fields and continue button by resource id and sets them back to
 * null on unbind.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class HearActivity6_ViewBinding implements Unbinder {
  private HearActivity6 target;

  public HearActivity6_ViewBinding(HearActivity6 target) {
    // The single-argument constructor searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HearActivity6_ViewBinding(HearActivity6 target, View source) {
    this.target = target;

    // A missing id or a view of a different class makes findRequiredViewAsType throw while
    // binding.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etSurname = Utils.findRequiredViewAsType(source, R.id.etSurname, "field 'etSurname'", EditText.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.bContinue = Utils.findRequiredViewAsType(source, R.id.bContinue, "field 'bContinue'", Button.class);
  }

  @Override
  public void unbind() {
    HearActivity6 target = this.target;
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etSurname = null;
    target.etOther = null;
    target.bContinue = null;
  }
}
