/*
 * Connects FriendSettingsBottomDialog's fields and click handler to views in an inflated layout
 * and detaches them again. The constructor looks up each view by id and assigns it to the target's
 * fields. It routes clicks on the remove row and the close button into onViewClicked. unbind
 * reverses this exactly once.
 */
package tr.brirovex.clubpera.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class FriendSettingsBottomDialog_ViewBinding implements Unbinder {
  private FriendSettingsBottomDialog target;

  private View viewRemoveButton;

  private View viewClose;

  public FriendSettingsBottomDialog_ViewBinding(FriendSettingsBottomDialog target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the layout lacks the id or the view has another
    // type, rather than leaving a null field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.switchBlock = Utils.findRequiredViewAsType(source, R.id.switchBlock, "field 'switchBlock'", Switch.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llRemoveButton, "method 'onViewClicked'");
    viewRemoveButton = view;
    // The debouncing listener drops further clicks until the main thread's next frame, so a quick
    // double tap does not trigger two removals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bClose, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FriendSettingsBottomDialog target = this.target;
    // Clearing the target first makes a second unbind call fail here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.switchBlock = null;
    target.tvCity = null;
    target.tvName = null;

    // Removing the listeners stops the views from keeping a reference to the dialog after
    // unbinding.
    viewRemoveButton.setOnClickListener(null);
    viewRemoveButton = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
