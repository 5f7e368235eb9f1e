/*
 * Finds the account information screen's views inside a root view and stores each one in a field
 * of AccountInformationActivity, then clears those fields again on unbind. The one-argument
 * constructor takes the activity window's decor view as the root and hands it to the two-argument
 * constructor, which does the lookups. Every lookup is required, so a missing id or a view of
 * another class makes construction fail with a message naming the field. unbind works once per
 * binding because it nulls the stored target before clearing the views.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.MyTextView;

/**
 * Holds the activity only from construction until unbind. It assigns the activity's view fields
 * directly, so those fields must not be private, and this class must stay in the same package as
 * the activity.
 */
public class AccountInformationActivity_ViewBinding implements Unbinder {
  private AccountInformationActivity target;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set when this runs, or every required lookup fails.
   */
  public AccountInformationActivity_ViewBinding(AccountInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountInformationActivity_ViewBinding(AccountInformationActivity target, View source) {
    this.target = target;

    // Ids and field names do not always match: laySave fills bSave, layBack fills ibBack, Married1
    // to Married4 fill the four marital-status fields, and editMail, editName, editSurname and
    // editPhone fill the et fields. Renaming an id in the layout means changing it here, not
    // renaming the field.
    target.bSave = Utils.findRequiredViewAsType(source, R.id.laySave, "field 'bSave'", LinearLayout.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'ibBack'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.txtBirday = Utils.findRequiredViewAsType(source, R.id.txtBirday, "field 'txtBirday'", TextView.class);
    // The gender and marital-status choices are bound as plain ImageViews, not CompoundButtons, so
    // any checked state has to be kept by the activity itself.
    target.checkboxWoman = Utils.findRequiredViewAsType(source, R.id.checkboxWoman, "field 'checkboxWoman'", ImageView.class);
    target.marriedEvli = Utils.findRequiredViewAsType(source, R.id.Married1, "field 'marriedEvli'", ImageView.class);
    target.marriedBekar = Utils.findRequiredViewAsType(source, R.id.Married2, "field 'marriedBekar'", ImageView.class);
    target.marriedBoşanmış = Utils.findRequiredViewAsType(source, R.id.Married3, "field 'marriedBoşanmış'", ImageView.class);
    target.marriedDul = Utils.findRequiredViewAsType(source, R.id.Married4, "field 'marriedDul'", ImageView.class);
    target.editInfo = Utils.findRequiredViewAsType(source, R.id.editInfo, "field 'editInfo'", EditText.class);
    target.editFacebook = Utils.findRequiredViewAsType(source, R.id.editFacebook, "field 'editFacebook'", EditText.class);
    target.editTwitter = Utils.findRequiredViewAsType(source, R.id.editTwitter, "field 'editTwitter'", EditText.class);
    target.editInstagram = Utils.findRequiredViewAsType(source, R.id.editInstagram, "field 'editInstagram'", EditText.class);
    target.editLinked = Utils.findRequiredViewAsType(source, R.id.editLinked, "field 'editLinked'", EditText.class);
    target.checkboxMan = Utils.findRequiredViewAsType(source, R.id.checkboxMan, "field 'checkboxMan'", ImageView.class);
    target.flAvatarButton = Utils.findRequiredViewAsType(source, R.id.flAvatarButton, "field 'flAvatarButton'", FrameLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.editMail, "field 'etMail'", EditText.class);
    target.editEducation = Utils.findRequiredViewAsType(source, R.id.editEducation, "field 'editEducation'", EditText.class);
    target.editSchool = Utils.findRequiredViewAsType(source, R.id.editSchool, "field 'editSchool'", EditText.class);
    target.editUserCode = Utils.findRequiredViewAsType(source, R.id.editUserCode, "field 'editUserCode'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'etName'", EditText.class);
    target.etSurname = Utils.findRequiredViewAsType(source, R.id.editSurname, "field 'etSurname'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'etPhoneNumber'", EditText.class);
    // Both city fields are bound as MyTextView, so the layout must declare these ids with that
    // class or a subclass, or the type check fails.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", MyTextView.class);
    target.tvCity1 = Utils.findRequiredViewAsType(source, R.id.tvCity1, "field 'tvCity1'", MyTextView.class);
    target.bChangePassword = Utils.findRequiredViewAsType(source, R.id.bChangePassword, "field 'bChangePassword'", Button.class);
    target.imgInfo = Utils.findRequiredViewAsType(source, R.id.imgInfo, "field 'imgInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before this.target is reset, so the views can still be cleared
    // after the guard marks the binding as used.
    AccountInformationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set so the activity no longer holds its views. A
    // field added to the constructor must also be nulled here.
    target.bSave = null;
    target.ibBack = null;
    target.ivAvatar = null;
    target.txtBirday = null;
    target.checkboxWoman = null;
    target.marriedEvli = null;
    target.marriedBekar = null;
    target.marriedBoşanmış = null;
    target.marriedDul = null;
    target.editInfo = null;
    target.editFacebook = null;
    target.editTwitter = null;
    target.editInstagram = null;
    target.editLinked = null;
    target.checkboxMan = null;
    target.flAvatarButton = null;
    target.tvStatus = null;
    target.etMail = null;
    target.editEducation = null;
    target.editSchool = null;
    target.editUserCode = null;
    target.etName = null;
    target.etSurname = null;
    target.etPhoneNumber = null;
    target.tvCity = null;
    target.tvCity1 = null;
    target.bChangePassword = null;
    target.imgInfo = null;
  }
}
