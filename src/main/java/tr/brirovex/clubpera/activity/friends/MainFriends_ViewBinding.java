/*
 * Connects MainFriends to its layout. The constructor looks up each view by id, stores it into the
 * activity's annotated fields and attaches click listeners that forward to onViewClicked. It also
 * keeps each clickable view so unbind can detach its listener later. unbind reverses this once,
 * clearing the activity's fields and every listener, and a second call throws.
 */
package tr.brirovex.clubpera.activity.friends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class MainFriends_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private MainFriends target;

  private View layBackBinding;

  private View laySettingBinding;

  private View laySetting1Binding;

  private View laySetting2Binding;

  /**
   * These two views have no field in the activity; they are held only so that unbind can remove
   * their listeners.
   */
  private View llSelectListButtonBinding;

  private View llSearchFriendButtonBinding;

  public MainFriends_ViewBinding(MainFriends target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MainFriends_ViewBinding(final MainFriends target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error that names the field when the id is absent from
    // source, rather than leaving the field null.
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rvFriends, "field 'rvFriends'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack' and method 'onViewClicked'");
    target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
    layBackBinding = view;
    // The debouncing listener ignores a click that arrives before the previous one is reset, so a
    // quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.laySetting, "field 'laySetting' and method 'onViewClicked'");
    target.laySetting = Utils.castView(view, R.id.laySetting, "field 'laySetting'", LinearLayout.class);
    laySettingBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.laySetting1, "field 'laySetting1' and method 'onViewClicked'");
    target.laySetting1 = Utils.castView(view, R.id.laySetting1, "field 'laySetting1'", LinearLayout.class);
    laySetting1Binding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.laySetting2, "field 'laySetting2' and method 'onViewClicked'");
    target.laySetting2 = Utils.castView(view, R.id.laySetting2, "field 'laySetting2'", LinearLayout.class);
    laySetting2Binding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.llSelectListButton, "method 'onViewClicked'");
    llSelectListButtonBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearchFriendButton, "method 'onViewClicked'");
    llSearchFriendButtonBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFriends target = this.target;
    // Guards against a second unbind, which would otherwise hit the null binding fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriends = null;
    target.layBack = null;
    target.tvCount = null;
    target.laySetting = null;
    target.laySetting1 = null;
    target.laySetting2 = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    layBackBinding.setOnClickListener(null);
    layBackBinding = null;
    laySettingBinding.setOnClickListener(null);
    laySettingBinding = null;
    laySetting1Binding.setOnClickListener(null);
    laySetting1Binding = null;
    laySetting2Binding.setOnClickListener(null);
    laySetting2Binding = null;
    llSelectListButtonBinding.setOnClickListener(null);
    llSelectListButtonBinding = null;
    llSearchFriendButtonBinding.setOnClickListener(null);
    llSearchFriendButtonBinding = null;
  }
}
