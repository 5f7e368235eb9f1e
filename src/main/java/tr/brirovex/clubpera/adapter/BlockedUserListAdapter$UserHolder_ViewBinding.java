/*
 * Binds the three views of a blocked-user row to the fields of BlockedUserListAdapter.UserHolder,
 * in the naming pattern Butter Knife looks up for ButterKnife.bind. unbind clears those fields,
 * and it can run only once per binding.
 */
package tr.brirovex.clubpera.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class BlockedUserListAdapter$UserHolder_ViewBinding implements Unbinder {
  private BlockedUserListAdapter.UserHolder target;

  @UiThread
  public BlockedUserListAdapter$UserHolder_ViewBinding(BlockedUserListAdapter.UserHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted name appears in that
    // error.
    target.Switch = Utils.findRequiredViewAsType(source, R.id.Switch, "field 'Switch'", Switch.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    BlockedUserListAdapter.UserHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Switch = null;
    target.ivAvatar = null;
    target.tvName = null;
  }
}
