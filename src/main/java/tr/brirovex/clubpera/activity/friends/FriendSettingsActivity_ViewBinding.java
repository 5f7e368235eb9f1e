package tr.brirovex.clubpera.activity.friends;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

/**
 * Binds rvSettings and layBack to the activity and sends layBack clicks to onViewClicked.
 */
public class FriendSettingsActivity_ViewBinding implements Unbinder {
  private FriendSettingsActivity target;

  private View view2131362147;

  public FriendSettingsActivity_ViewBinding(FriendSettingsActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FriendSettingsActivity_ViewBinding(final FriendSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is of another type.
    target.rvSettings = Utils.findRequiredViewAsType(source, R.id.rvSettings, "field 'rvSettings'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack' and method 'onViewClicked'");
    target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
    view2131362147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendSettingsActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSettings = null;
    target.layBack = null;

    // Removing the listener stops the back view from holding the activity.
    view2131362147.setOnClickListener(null);
    view2131362147 = null;
  }
}
