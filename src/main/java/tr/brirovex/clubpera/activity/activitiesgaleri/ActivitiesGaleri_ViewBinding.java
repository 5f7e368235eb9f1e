/*
 * Binds the four view fields of ActivitiesGaleri to views found by id in a source view, and
 * releases them again on unbind.
 */
package tr.brirovex.clubpera.activity.activitiesgaleri;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class ActivitiesGaleri_ViewBinding implements Unbinder {
  private ActivitiesGaleri target;

  @UiThread
  public ActivitiesGaleri_ViewBinding(ActivitiesGaleri target) {
    // Without an explicit source, the whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesGaleri_ViewBinding(ActivitiesGaleri target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.layBack, "field 'ibBack'", LinearLayout.class);
    target.rvSettings = Utils.findRequiredViewAsType(source, R.id.rvSettings, "field 'rvSettings'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesGaleri target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ibBack = null;
    target.rvSettings = null;
    target.txtTitle = null;
    target.etSearch = null;
  }
}
