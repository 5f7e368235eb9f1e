/*
 * Binds the payment screen's WebView from its layout, and nulls it on unbind. The one-argument
 * constructor searches the window's decor view, and a second unbind throws because the target is
 * already cleared.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class OnlinePayActivity_ViewBinding implements Unbinder {
  private OnlinePayActivity target;

  public OnlinePayActivity_ViewBinding(OnlinePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlinePayActivity_ViewBinding(OnlinePayActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    OnlinePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
