/*
 * Binds the seven view fields of a friend-request row holder to the views with matching ids inside
 * a row view, and clears them again on unbind. The constructor fills each field through
 * ButterKnife's Utils.findRequiredViewAsType, which fails with an exception naming the field if
 * the id is absent or the view has another type. unbind nulls every field and the stored holder,
 * so a second unbind throws IllegalStateException.
 */
package tr.brirovex.clubpera.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.MyTextView;

public class FriendRequestListAdapter$FriendHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and it doubles as the flag that tells a
   * repeated unbind apart.
   */
  private FriendRequestListAdapter.FriendHolder target;

  public FriendRequestListAdapter$FriendHolder_ViewBinding(
      FriendRequestListAdapter.FriendHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.llAcceptButton = Utils.findRequiredViewAsType(source, R.id.llAcceptButton, "field 'llAcceptButton'", LinearLayout.class);
    target.llDeclineButton = Utils.findRequiredViewAsType(source, R.id.llDeclineButton, "field 'llDeclineButton'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", MyTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MyTextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", MyTextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", MyTextView.class);
  }

  @Override
  public void unbind() {
    FriendRequestListAdapter.FriendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call stops at the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.ivAvatar = null;
    target.llAcceptButton = null;
    target.llDeclineButton = null;
    target.tvCity = null;
    target.tvName = null;
    target.txt1 = null;
    target.txt2 = null;
  }
}
