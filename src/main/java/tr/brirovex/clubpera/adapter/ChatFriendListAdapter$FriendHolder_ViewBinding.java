/*
 * Connects the five ButterKnife-annotated view fields of ChatFriendListAdapter.FriendHolder to
 * views found by id in the row, and clears them again on unbind. Utils.findRequiredViewAsType
 * throws when a view is missing or has the wrong type, so the row layout must contain every id
 * listed here. A binding can be unbound only once.
 */
package tr.brirovex.clubpera.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class ChatFriendListAdapter$FriendHolder_ViewBinding implements Unbinder {
  private ChatFriendListAdapter.FriendHolder target;

  public ChatFriendListAdapter$FriendHolder_ViewBinding(ChatFriendListAdapter.FriendHolder target,
      View source) {
    this.target = target;

    target.llRootButton = Utils.findRequiredViewAsType(source, R.id.llRootButton, "field 'llRootButton'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tvLastMessage, "field 'tvLastMessage'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBadgeCount = Utils.findRequiredViewAsType(source, R.id.tvBadgeCount, "field 'tvBadgeCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatFriendListAdapter.FriendHolder target = this.target;
    // target doubles as the "still bound" flag: once unbind has nulled it, a second call fails
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootButton = null;
    target.ivAvatar = null;
    target.tvLastMessage = null;
    target.tvName = null;
    target.tvBadgeCount = null;
  }
}
