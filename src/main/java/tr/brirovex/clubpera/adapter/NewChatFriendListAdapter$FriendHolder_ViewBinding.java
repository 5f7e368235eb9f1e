/*
 * Fills the three view fields of a NewChatFriendListAdapter FriendHolder from its item view and
 * clears them again on unbind. Each required lookup fails with a message naming the field if its
 * id is missing or has the wrong type.
 */
package tr.brirovex.clubpera.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class NewChatFriendListAdapter$FriendHolder_ViewBinding implements Unbinder {
  private NewChatFriendListAdapter.FriendHolder target;

  public NewChatFriendListAdapter$FriendHolder_ViewBinding(NewChatFriendListAdapter.FriendHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of leaving null, so a layout without ivAvatar fails at
    // bind time.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llRootButton = Utils.findRequiredViewAsType(source, R.id.llRootButton, "field 'llRootButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewChatFriendListAdapter.FriendHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.llRootButton = null;
  }
}
