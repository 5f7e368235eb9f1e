/*
 * Binds SuccessPayActivity's WebView field and routes clicks on the done button to
 * onViewClicked(), which takes no argument, so the clicked view is not passed on. unbind clears
 * the field and the listener, and it throws if called a second time.
 */
package tr.brirovex.clubpera.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class SuccessPayActivity_ViewBinding implements Unbinder {
  private SuccessPayActivity target;

  private View bDoneView;

  public SuccessPayActivity_ViewBinding(SuccessPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessPayActivity_ViewBinding(final SuccessPayActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.bDone, "method 'onViewClicked'");
    bDoneView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap triggers a
    // single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuccessPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field lets the activity drop its reference to the WebView once the binding is
    // cleared.
    target.webView = null;

    bDoneView.setOnClickListener(null);
    bDoneView = null;
  }
}
