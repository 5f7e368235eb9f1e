/*
 * Binds AttandedActivity's back layout, list, empty-state text and chat layout from a source view,
 * and routes only clicks on the back layout to onViewClicked(View). The chat layout is bound as a
 * field only, because the activity sets its click listener itself. unbind nulls all four fields
 * and detaches the back listener. It throws if called a second time.
 */
package tr.brirovex.clubpera.activity.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class AttandedActivity_ViewBinding implements Unbinder {
  private AttandedActivity target;

  private View layBackView;

  public AttandedActivity_ViewBinding(AttandedActivity target) {
    // Uses the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AttandedActivity_ViewBinding(final AttandedActivity target, View source) {
    this.target = target;

    View view;
    // One lookup supplies both the ibBack field and the click target, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.layBack, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.layBack, "field 'ibBack'", LinearLayout.class);
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Checks the view's type as well as its presence, and throws if the view is missing or of
    // another class.
    target.rvSettings = Utils.findRequiredViewAsType(source, R.id.rvSettings, "field 'rvSettings'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.layChat = Utils.findRequiredViewAsType(source, R.id.layChat, "field 'layChat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttandedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast with the exception above.
    this.target = null;

    target.ibBack = null;
    target.rvSettings = null;
    target.empty = null;
    target.layChat = null;

    // Only the back view is kept, since it is the only view this binding gave a listener to.
    layBackView.setOnClickListener(null);
    layBackView = null;
  }
}
