/*
 * Binds QrKod's seven views by id inside the source view; findRequiredViewAsType fails when a view
 * is missing or has the wrong type. No click listeners are set here, since QrKod registers its own
 * in initScreen. unbind clears every field once and throws on a second call.
 */
package tr.brirovex.clubpera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.extras.MyTextView;

public class QrKod_ViewBinding implements Unbinder {
  private QrKod target;

  public QrKod_ViewBinding(QrKod target) {
    // Looks views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QrKod_ViewBinding(QrKod target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MyTextView.class);
    target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", MyTextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", CircleProgressView.class);
    target.lay_dismiss = Utils.findRequiredViewAsType(source, R.id.lay_dismiss, "field 'lay_dismiss'", LinearLayout.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", MyTextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", MyTextView.class);
  }

  @Override
  public void unbind() {
    QrKod target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat unbind throw.
    this.target = null;

    target.img = null;
    target.tv_title = null;
    target.tv_exp = null;
    target.circle = null;
    target.lay_dismiss = null;
    target.second = null;
    target.close = null;
  }
}
