/*
 * Binds PaymentInfo's credit card form, checkbox and total text from a source view into the
 * activity's fields. It also sends clicks on the contract button and the buy button to the one
 * onViewClicked method, which must tell them apart by the clicked view. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the content view is
 * set. unbind undoes all of this once, and a second call throws.
 */
package tr.brirovex.clubpera.activity.side_menu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devmarvel.creditcardentry.library.CreditCardForm;

import tr.brirovex.clubpera.R;

public class PaymentInfo_ViewBinding implements Unbinder {
  private PaymentInfo target;

  /**
   * Both click views are kept so that unbind can detach their listeners later.
   */
  private View view7f0a0286;

  private View view7f0a0076;

  @UiThread
  public PaymentInfo_ViewBinding(PaymentInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentInfo_ViewBinding(final PaymentInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so layout changes fail at bind time rather than later.
    target.creditCardForm = Utils.findRequiredViewAsType(source, R.id.creditCardForm, "field 'creditCardForm'", CreditCardForm.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContractButton, "method 'onViewClicked'");
    view7f0a0286 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on buy is not handled
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bBuy, "method 'onViewClicked'");
    view7f0a0076 = view;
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
    PaymentInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the exception above.
    this.target = null;

    target.creditCardForm = null;
    target.checkbox = null;
    target.tvTotal = null;

    view7f0a0286.setOnClickListener(null);
    view7f0a0286 = null;
    view7f0a0076.setOnClickListener(null);
    view7f0a0076 = null;
  }
}
