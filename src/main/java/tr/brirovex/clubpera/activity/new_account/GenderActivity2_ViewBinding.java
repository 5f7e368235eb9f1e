/*
 * Binds the nine annotated views of GenderActivity2 (two gender containers, two gender images,
 * four marital-status images and the continue button) by resource id, and nulls them all on
 * unbind.
 */
package tr.brirovex.clubpera.activity.new_account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.brirovex.clubpera.R;

public class GenderActivity2_ViewBinding implements Unbinder {
  private GenderActivity2 target;

  public GenderActivity2_ViewBinding(GenderActivity2 target) {
    // With no root given, the search starts at the activity window's decor view, which covers the
    // full content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public GenderActivity2_ViewBinding(GenderActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another class, so a
    // layout edit that drops an id fails here instead of at first use.
    target.layMan = Utils.findRequiredViewAsType(source, R.id.layMan, "field 'layMan'", LinearLayout.class);
    target.imgMan = Utils.findRequiredViewAsType(source, R.id.imgMan, "field 'imgMan'", ImageView.class);
    target.layWoman = Utils.findRequiredViewAsType(source, R.id.layWoman, "field 'layWoman'", LinearLayout.class);
    target.imgWomen = Utils.findRequiredViewAsType(source, R.id.imgWomen, "field 'imgWomen'", ImageView.class);
    target.imgMarried = Utils.findRequiredViewAsType(source, R.id.imgMarried, "field 'imgMarried'", ImageView.class);
    target.imgSingle = Utils.findRequiredViewAsType(source, R.id.imgSingle, "field 'imgSingle'", ImageView.class);
    target.imgDul = Utils.findRequiredViewAsType(source, R.id.imgDul, "field 'imgDul'", ImageView.class);
    target.imgDivorced = Utils.findRequiredViewAsType(source, R.id.imgDivorced, "field 'imgDivorced'", ImageView.class);
    target.bContinue = Utils.findRequiredViewAsType(source, R.id.bContinue, "field 'bContinue'", Button.class);
  }

  @Override
  public void unbind() {
    GenderActivity2 target = this.target;
    // Unbinding is one-shot: the second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references once it is unbound.
    target.layMan = null;
    target.imgMan = null;
    target.layWoman = null;
    target.imgWomen = null;
    target.imgMarried = null;
    target.imgSingle = null;
    target.imgDul = null;
    target.imgDivorced = null;
    target.bContinue = null;
  }
}
