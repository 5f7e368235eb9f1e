/*
 * Binds PracticalDetail's title, WebView and send button, and routes clicks on that button to
 * onViewClicked through a debounced listener. unbind clears the fields and the listener, and it
 * throws on a second call.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class PracticalDetail_ViewBinding implements Unbinder {
  private PracticalDetail target;

  private View view7f0a0080;

  @UiThread
  public PracticalDetail_ViewBinding(PracticalDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticalDetail_ViewBinding(final PracticalDetail target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
    // A single lookup serves both the ibBack field and the click handler. castView then checks
    // that the view really is a Button.
    view = Utils.findRequiredView(source, R.id.bSend, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.bSend, "field 'ibBack'", Button.class);
    view7f0a0080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticalDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.myWeb = null;
    target.ibBack = null;

    // The listener is removed so the view stops calling back into the activity after unbinding.
    view7f0a0080.setOnClickListener(null);
    view7f0a0080 = null;
  }
}
