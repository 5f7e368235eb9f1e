/*
 * Connects the four ButterKnife-annotated view fields of FindFriendListAdapter.FriendHolder to
 * views found by id in the row, and clears them on unbind. Utils.findRequiredViewAsType throws
 * when a view is missing or has the wrong type, so the row layout must contain all four ids.
 */
package tr.brirovex.clubpera.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class FindFriendListAdapter$FriendHolder_ViewBinding implements Unbinder {
  private FindFriendListAdapter.FriendHolder target;

  public FindFriendListAdapter$FriendHolder_ViewBinding(FindFriendListAdapter.FriendHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ibAddFriend = Utils.findRequiredViewAsType(source, R.id.ibAddFriend, "field 'ibAddFriend'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindFriendListAdapter.FriendHolder target = this.target;
    // A nulled target marks the binding as already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvCity = null;
    target.tvName = null;
    target.ibAddFriend = null;
  }
}
