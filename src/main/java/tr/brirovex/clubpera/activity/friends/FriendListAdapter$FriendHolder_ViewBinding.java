/*
 * Binds the six views of one friend-list row into the holder's fields and later clears them. The
 * constructor looks up each view by id in the row view and casts it to its field's type. unbind
 * drops the holder and nulls every field, and may be called only once per binding.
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

public class FriendListAdapter$FriendHolder_ViewBinding implements Unbinder {
  private FriendListAdapter.FriendHolder target;

  @UiThread
  public FriendListAdapter$FriendHolder_ViewBinding(FriendListAdapter.FriendHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row layout or the view has a
    // different type, so the layout and the fields must change together.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.rowChat = Utils.findRequiredViewAsType(source, R.id.rowChat, "field 'rowChat'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.ibAction = Utils.findRequiredViewAsType(source, R.id.ibAction, "field 'ibAction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListAdapter.FriendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.rowChat = null;
    target.tvCity = null;
    target.tvName = null;
    target.tvCount = null;
    target.ibAction = null;
  }
}
