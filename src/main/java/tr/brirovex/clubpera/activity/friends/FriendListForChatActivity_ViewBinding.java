/*
 * Fills the activity's search field and friend list from its view tree and clears them on unbind.
 * The one-argument constructor searches the window's decor view. unbind nulls the target first, so
 * a second call throws instead of clearing twice.
 */
package tr.brirovex.clubpera.activity.friends;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class FriendListForChatActivity_ViewBinding implements Unbinder {
  private FriendListForChatActivity target;

  @UiThread
  public FriendListForChatActivity_ViewBinding(FriendListForChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendListForChatActivity_ViewBinding(FriendListForChatActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, at binding time.
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rvFriends, "field 'rvFriends'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListForChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriends = null;
    target.etSearch = null;
  }
}
