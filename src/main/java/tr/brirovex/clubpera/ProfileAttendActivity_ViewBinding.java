/*
 * Binds ProfileAttendActivity's views. The constructor looks up rvSettings and layBack in the
 * source view and routes layBack clicks to onViewClicked through a debouncing listener. unbind
 * reverses this once and throws if called again.
 */
package tr.brirovex.clubpera;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileAttendActivity_ViewBinding implements Unbinder {
  private ProfileAttendActivity target;

  /**
   * Keeps the layBack view so unbind can remove its click listener.
   */
  private View view7f0a0163;

  public ProfileAttendActivity_ViewBinding(ProfileAttendActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileAttendActivity_ViewBinding(final ProfileAttendActivity target, View source) {
    this.target = target;

    View view;
    target.rvSettings = Utils.findRequiredViewAsType(source, R.id.rvSettings, "field 'rvSettings'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack' and method 'onViewClicked'");
    target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
    view7f0a0163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileAttendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail fast.
    this.target = null;

    target.rvSettings = null;
    target.layBack = null;

    view7f0a0163.setOnClickListener(null);
    view7f0a0163 = null;
  }
}
