/*
 * Links one ExitDialog to its inflated layout. The constructor fills the four view fields and
 * gives both buttons a click listener that calls onViewClicked, and unbind undoes both steps.
 */
package tr.brirovex.clubpera.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

/**
 * Binds the exit dialog's texts and buttons and routes both button clicks to onViewClicked.
 * Unbind may run only once.
 */
public class ExitDialog_ViewBinding implements Unbinder {
  private ExitDialog target;

  private View viewPositive;

  private View viewNegative;

  public ExitDialog_ViewBinding(ExitDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or its view has another type.
    // The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.bNegative = Utils.findRequiredViewAsType(source, R.id.bNegative, "field 'bNegative'", Button.class);
    target.bPositive = Utils.findRequiredViewAsType(source, R.id.bPositive, "field 'bPositive'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bPositive, "method 'onViewClicked'");
    viewPositive = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread has re-enabled
    // clicks, so a quick double tap reports only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bNegative, "method 'onViewClicked'");
    viewNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExitDialog target = this.target;
    // BaseDialog sets its Unbinder to null after the first call, so onDestroyView unbinds each
    // binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.bNegative = null;
    target.bPositive = null;

    // Clearing the listeners stops the buttons from keeping this dialog reachable after its view
    // is gone.
    viewPositive.setOnClickListener(null);
    viewPositive = null;
    viewNegative.setOnClickListener(null);
    viewNegative = null;
  }
}
