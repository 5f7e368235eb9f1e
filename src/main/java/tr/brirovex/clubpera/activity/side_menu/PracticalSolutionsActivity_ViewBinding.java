/*
 * Binds PracticalSolutionsActivity's back layout and settings list from the source view. It adds
 * no click listeners, because the activity sets its own in initScreen. unbind nulls both fields
 * and throws if called twice.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class PracticalSolutionsActivity_ViewBinding implements Unbinder {
  private PracticalSolutionsActivity target;

  @UiThread
  public PracticalSolutionsActivity_ViewBinding(PracticalSolutionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticalSolutionsActivity_ViewBinding(PracticalSolutionsActivity target, View source) {
    this.target = target;

    // Throws at bind time if layBack is missing or is not a LinearLayout.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'ibBack'", LinearLayout.class);
    target.rvSettings = Utils.findRequiredViewAsType(source, R.id.rvSettings, "field 'rvSettings'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticalSolutionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rvSettings = null;
  }
}
