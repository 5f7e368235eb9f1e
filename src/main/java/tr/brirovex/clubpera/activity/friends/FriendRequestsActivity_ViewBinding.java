package tr.brirovex.clubpera.activity.friends;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import tr.brirovex.clubpera.R;

/**
 * Binds the layout views to the activity's fields and routes clicks on layBack to onViewClicked.
 */
public class FriendRequestsActivity_ViewBinding implements Unbinder {
  private FriendRequestsActivity target;

  private View view2131362147;

  public FriendRequestsActivity_ViewBinding(FriendRequestsActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FriendRequestsActivity_ViewBinding(final FriendRequestsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all of these views.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rvRequests = Utils.findRequiredViewAsType(source, R.id.rvRequests, "field 'rvRequests'", RecyclerView.class);
    target.rvRequests1 = Utils.findRequiredViewAsType(source, R.id.rvRequests1, "field 'rvRequests1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack' and method 'onViewClicked'");
    target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
    view2131362147 = view;
    // Debounced, so rapid repeated taps on back do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layFalse = Utils.findRequiredViewAsType(source, R.id.layFalse, "field 'layFalse'", LinearLayout.class);
    // The layout id is latTrue while the field is layTrue.
    target.layTrue = Utils.findRequiredViewAsType(source, R.id.latTrue, "field 'layTrue'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendRequestsActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rvRequests = null;
    target.rvRequests1 = null;
    target.layBack = null;
    target.layFalse = null;
    target.layTrue = null;

    // The stored view reference lets the click listener be removed, so the view no longer holds
    // the activity.
    view2131362147.setOnClickListener(null);
    view2131362147 = null;
  }
}
