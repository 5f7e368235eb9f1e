/*
 * Assigns TextListDialog's list and title fields from an inflated layout and clears them again.
 * unbind may be called only once.
 */
package tr.brirovex.clubpera.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class TextListDialog_ViewBinding implements Unbinder {
  private TextListDialog target;

  public TextListDialog_ViewBinding(TextListDialog target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here, at bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TextListDialog target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvTitle = null;
  }
}
