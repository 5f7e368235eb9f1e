/*
 * Links UserCountActivity's bound view fields to the views in its layout and clears them again.
 * Construction with just the activity searches its window's decor view; the second constructor
 * finds each required id in the given view, checks its type and assigns the matching field. unbind
 * nulls every field and the target reference, so calling it twice throws instead of silently doing
 * nothing.
 */
package tr.brirovex.clubpera.activity.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.MyTextView;

public class UserCountActivity_ViewBinding implements Unbinder {
  private UserCountActivity target;

  public UserCountActivity_ViewBinding(UserCountActivity target) {
    // Uses the whole window's view tree, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserCountActivity_ViewBinding(UserCountActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong type.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", MyTextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.editName1 = Utils.findRequiredViewAsType(source, R.id.editName1, "field 'editName1'", EditText.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.layData = Utils.findRequiredViewAsType(source, R.id.layData, "field 'layData'", LinearLayout.class);
    target.layData1 = Utils.findRequiredViewAsType(source, R.id.layData1, "field 'layData1'", LinearLayout.class);
    target.tvCountInfo = Utils.findRequiredViewAsType(source, R.id.tvCountInfo, "field 'tvCountInfo'", MyTextView.class);
    target.tvCountInfo1 = Utils.findRequiredViewAsType(source, R.id.tvCountInfo1, "field 'tvCountInfo1'", MyTextView.class);
    // The etPhone ids bind to fields named editPhone, so field and id names differ here.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'editPhone'", EditText.class);
    target.editPhone1 = Utils.findRequiredViewAsType(source, R.id.etPhone1, "field 'editPhone1'", EditText.class);
  }

  @Override
  public void unbind() {
    UserCountActivity target = this.target;
    // Clearing the target first makes any second unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.tvCount = null;
    target.editName = null;
    target.button = null;
    target.editName1 = null;
    target.button1 = null;
    target.layData = null;
    target.layData1 = null;
    target.tvCountInfo = null;
    target.tvCountInfo1 = null;
    target.editPhone = null;
    target.editPhone1 = null;
  }
}
