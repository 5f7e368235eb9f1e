/*
 * Binds the advice-sending screen's views to a SendActivityAdvice instance and routes their clicks
 * to it, then undoes all of it in unbind. The constructor looks up each view by id in the source
 * hierarchy and stores the result in the target's fields. It keeps its own references to the
 * clickable views so unbind can detach their listeners.
 */
package tr.brirovex.clubpera.activity.activitiesgaleri;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class SendActivityAdvice_ViewBinding implements Unbinder {
  private SendActivityAdvice target;

  private View layBackView;

  private View bContinueView;

  private View bClearView;

  /**
   * Uses the window's decor view as the search root, so the target's content view must already be
   * set when this runs.
   */
  public SendActivityAdvice_ViewBinding(SendActivityAdvice target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendActivityAdvice_ViewBinding(final SendActivityAdvice target, View source) {
    this.target = target;

    View view;
    // The back container is both stored as ibBack (cast to LinearLayout) and made clickable; the
    // description text only appears in the error ButterKnife raises if the id is missing.
    view = Utils.findRequiredView(source, R.id.layBack, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.layBack, "field 'ibBack'", LinearLayout.class);
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, so that method must tell them
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.editNote = Utils.findRequiredViewAsType(source, R.id.editNote, "field 'editNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bContinue, "method 'onViewClicked'");
    bContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bClear, "method 'onViewClicked'");
    bClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendActivityAdvice target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.editNote = null;

    layBackView.setOnClickListener(null);
    layBackView = null;
    bContinueView.setOnClickListener(null);
    bContinueView = null;
    bClearView.setOnClickListener(null);
    bClearView = null;
  }
}
