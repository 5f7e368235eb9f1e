/*
 * Finds SendNewAccountActivity7's message text and its login, retry and back buttons by id and
 * sends each button's click to the activity's onViewClicked, which branches on the clicked id. The
 * constructor fills the activity's fields and sets the listeners. unbind clears them again and may
 * run only once: a second call finds the target already null and throws.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

/**
 * Binds the message and the three buttons, and sends the button clicks to onViewClicked.
 */
public class SendNewAccountActivity7_ViewBinding implements Unbinder {
  private SendNewAccountActivity7 target;

  /**
   * Each button view is kept here so unbind can remove its listener after the activity's fields
   * have been cleared.
   */
  private View bLoginView;

  private View bRetryView;

  private View bBackView;

  public SendNewAccountActivity7_ViewBinding(SendNewAccountActivity7 target) {
    // An activity has no root view to pass in, so its window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SendNewAccountActivity7_ViewBinding(final SendNewAccountActivity7 target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // findRequiredView fails at once, using the quoted description, if the layout lacks the id. A
    // renamed id therefore shows up as soon as the screen opens.
    view = Utils.findRequiredView(source, R.id.bLogin, "field 'bLogin' and method 'onViewClicked'");
    target.bLogin = Utils.castView(view, R.id.bLogin, "field 'bLogin'", Button.class);
    bLoginView = view;
    // The debouncing listener filters rapid repeated taps. A double tap on retry or login then
    // does not send the request or open the login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bRetry, "field 'bRetry' and method 'onViewClicked'");
    target.bRetry = Utils.castView(view, R.id.bRetry, "field 'bRetry'", Button.class);
    bRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bBack, "field 'bBack' and method 'onViewClicked'");
    target.bBack = Utils.castView(view, R.id.bBack, "field 'bBack'", Button.class);
    bBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendNewAccountActivity7 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.bLogin = null;
    target.bRetry = null;
    target.bBack = null;

    // The listeners are removed before the references are dropped, so a late click cannot reach an
    // activity whose fields are already null.
    bLoginView.setOnClickListener(null);
    bLoginView = null;
    bRetryView.setOnClickListener(null);
    bRetryView = null;
    bBackView.setOnClickListener(null);
    bBackView = null;
  }
}
