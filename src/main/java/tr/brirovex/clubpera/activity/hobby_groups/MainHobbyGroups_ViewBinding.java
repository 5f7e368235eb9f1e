/*
 * Fills the three view fields of MainHobbyGroups by looking up their ids in a view tree, and
 * clears them again on unbind.
 */
package tr.brirovex.clubpera.activity.hobby_groups;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class MainHobbyGroups_ViewBinding implements Unbinder {
  private MainHobbyGroups target;

  public MainHobbyGroups_ViewBinding(MainHobbyGroups target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainHobbyGroups_ViewBinding(MainHobbyGroups target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.layBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'layBack'", LinearLayout.class);
    target.rvSettings = Utils.findRequiredViewAsType(source, R.id.rvSettings, "field 'rvSettings'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MainHobbyGroups target = this.target;
    // unbind can succeed once only; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.rvSettings = null;
    target.txtTitle = null;
  }
}
