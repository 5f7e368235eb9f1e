/*
 * Binds the six view fields of a friendship-settings row holder to the views with matching ids in
 * a row view, and releases them on unbind. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which fails with an exception naming the field if a view is absent
 * or of another type. unbind nulls each field and the stored holder, so calling it twice throws
 * IllegalStateException.
 */
package tr.brirovex.clubpera.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class FriendshipSettingsListAdapter$SettingsHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on the first unbind, after which further unbind calls are
   * rejected.
   */
  private FriendshipSettingsListAdapter.SettingsHolder target;

  public FriendshipSettingsListAdapter$SettingsHolder_ViewBinding(
      FriendshipSettingsListAdapter.SettingsHolder target, View source) {
    this.target = target;

    target.llRootButton = Utils.findRequiredViewAsType(source, R.id.llRootButton, "field 'llRootButton'", LinearLayout.class);
    target.Switch = Utils.findRequiredViewAsType(source, R.id.Switch, "field 'Switch'", Switch.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvBadgeCount = Utils.findRequiredViewAsType(source, R.id.tvBadgeCount, "field 'tvBadgeCount'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendshipSettingsListAdapter.SettingsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above catches any repeated unbind.
    this.target = null;

    target.llRootButton = null;
    target.Switch = null;
    target.imageView = null;
    target.ivArrow = null;
    target.textView = null;
    target.tvBadgeCount = null;
  }
}
