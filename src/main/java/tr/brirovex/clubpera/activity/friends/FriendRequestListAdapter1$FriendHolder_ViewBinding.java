/*
 * Binds the five views of one friend-request row into the holder's fields by id and type. On
 * unbind it nulls them and the target so the row views are released; a second unbind throws.
 */
package tr.brirovex.clubpera.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class FriendRequestListAdapter1$FriendHolder_ViewBinding implements Unbinder {
  private FriendRequestListAdapter1.FriendHolder target;

  @UiThread
  public FriendRequestListAdapter1$FriendHolder_ViewBinding(
      FriendRequestListAdapter1.FriendHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view is of another type, so
    // the layout and the holder's fields must change together.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.llCancelButton = Utils.findRequiredViewAsType(source, R.id.llCancelButton, "field 'llCancelButton'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRequestListAdapter1.FriendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.llCancelButton = null;
    target.tvCity = null;
    target.tvName = null;
    target.txt3 = null;
  }
}
