/*
 * Connects a SendHelpRequest screen's views to its fields and click handlers, and undoes that
 * wiring on unbind. The constructor looks up required views in a source view and stores them in
 * the target's fields. Clicks on the back layout and the continue button both go to the single
 * onViewClicked(View) handler, which can tell them apart by the view it is passed. The views that
 * carry listeners are kept so unbind can detach those listeners, and unbind may run only once.
 */
package tr.brirovex.clubpera.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class SendHelpRequest_ViewBinding implements Unbinder {
  private SendHelpRequest target;

  private View layBackView;
  private View bContinueView;

  public SendHelpRequest_ViewBinding(SendHelpRequest target) {
    // Uses the window's decor view as the source, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SendHelpRequest_ViewBinding(final SendHelpRequest target, View source) {
    this.target = target;

    View view;
    // Throws if layBack is absent; the description names both the field and the method so the
    // error says what needed the view.
    view = Utils.findRequiredView(source, R.id.layBack, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.layBack, "field 'ibBack'", LinearLayout.class);
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editNote = Utils.findRequiredViewAsType(source, R.id.editNote, "field 'editNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bContinue, "method 'onViewClicked'");
    bContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SendHelpRequest target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.editNote = null;

    layBackView.setOnClickListener(null);
    layBackView = null;
    bContinueView.setOnClickListener(null);
    bContinueView = null;
  }
}
