/*
 * Binds RandomFriendActivity to its layout. The constructor looks up four views by id, stores them
 * in the activity's fields, and routes clicks on laySetting and layBack to onViewClicked. unbind
 * reverses this, clearing the fields and both listeners so the binding no longer refers to the
 * activity or its views.
 */
package tr.brirovex.clubpera.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import tr.brirovex.clubpera.R;

public class RandomFriendActivity_ViewBinding implements Unbinder {
  private RandomFriendActivity target;

  private View laySettingView;

  private View layBackView;

  /**
   * Uses the whole window decor view as the place to search for the ids.
   */
  public RandomFriendActivity_ViewBinding(RandomFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RandomFriendActivity_ViewBinding(final RandomFriendActivity target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.pulsator = Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'pulsator'", PulsatorLayout.class);
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rvFriends, "field 'rvFriends'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.laySetting, "field 'laySetting' and method 'onViewClicked'");
    target.laySetting = Utils.castView(view, R.id.laySetting, "field 'laySetting'", LinearLayout.class);
    laySettingView = view;
    // The debouncing listener ignores rapid repeat clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // layBack gets only a click listener and no activity field, so it is kept here for unbind to
    // clear.
    view = Utils.findRequiredView(source, R.id.layBack, "method 'onViewClicked'");
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RandomFriendActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.pulsator = null;
    target.rvFriends = null;
    target.laySetting = null;

    laySettingView.setOnClickListener(null);
    laySettingView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
  }
}
