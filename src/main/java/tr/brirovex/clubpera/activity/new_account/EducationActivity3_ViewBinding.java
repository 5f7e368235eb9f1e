/*
 * Binds the three annotated view fields of EducationActivity3 by resource id and sets them back to
 * null on unbind.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class EducationActivity3_ViewBinding implements Unbinder {
  private EducationActivity3 target;

  /**
   * Without an explicit root, views are searched in the activity window's decor view.
   */
  public EducationActivity3_ViewBinding(EducationActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public EducationActivity3_ViewBinding(EducationActivity3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // requested class.
    target.etEducation = Utils.findRequiredViewAsType(source, R.id.etEducation, "field 'etEducation'", EditText.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.etSchool, "field 'etSchool'", EditText.class);
    target.bContinue = Utils.findRequiredViewAsType(source, R.id.bContinue, "field 'bContinue'", Button.class);
  }

  @Override
  public void unbind() {
    EducationActivity3 target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEducation = null;
    target.etSchool = null;
    target.bContinue = null;
  }
}
