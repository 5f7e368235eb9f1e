/*
 * Looks up AddRequest2's avatar, city and name views inside the given sheet view and attaches
 * listeners to its add-friend and close buttons. onViewClicked tells the two buttons apart by id.
 * unbind reverses this by setting the sheet's fields to null and removing both listeners.
 */
package tr.brirovex.clubpera.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

/**
 * Binds the sheet's avatar and texts and routes both button clicks to onViewClicked. Unbind may
 * run only once.
 */
public class AddRequest2_ViewBinding implements Unbinder {
  private AddRequest2 target;

  /**
   * The sheet has no fields for its buttons, so their views are kept here only so that unbind can
   * remove the listeners.
   */
  private View viewAddFriend;

  private View viewClose;

  public AddRequest2_ViewBinding(AddRequest2 target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    View view;
    // A missing id fails right away with this description, instead of failing later on a null
    // view.
    view = Utils.findRequiredView(source, R.id.bAddFriend, "method 'onViewClicked'");
    viewAddFriend = view;
    // The debouncing listener filters rapid repeated taps, so one double tap does not run the add
    // callback twice.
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
    AddRequest2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvCity = null;
    target.tvName = null;

    // The listeners are removed as well, so a click arriving after unbind cannot reach a sheet
    // whose fields are null.
    viewAddFriend.setOnClickListener(null);
    viewAddFriend = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
