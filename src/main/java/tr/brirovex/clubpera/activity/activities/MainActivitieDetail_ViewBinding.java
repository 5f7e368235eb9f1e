/*
 * Wires MainActivitieDetail's views into its package-visible fields. The constructor looks up each
 * required id in source, casts it to the field's type, and assigns it to target. Clickable views
 * get a DebouncingOnClickListener that forwards to target.onViewClicked and are also kept in this
 * object's own fields. unbind reverses all of this: it nulls target's fields, detaches those
 * listeners and drops the references, and it may run only once.
 */
package tr.brirovex.clubpera.activity.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import tr.brirovex.clubpera.R;
import tr.brirovex.clubpera.extras.AutoScrollViewPager;
import tr.brirovex.clubpera.extras.MyTextView;

/**
 * Binds MainActivitieDetail's view fields and sends the video, join, attendees, back and
 * directions clicks to onViewClicked. The directions button (yol) has no field.
 */
public class MainActivitieDetail_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, and unbind uses null to mean the bindings
   * are already cleared.
   */
  private MainActivitieDetail target;

  /**
   * The clickable views are kept here as well as in target, so unbind can remove their listeners
   * even though it has already nulled target's fields; yol exists only here.
   */
  private View imgVideoView;

  private View katilView;

  private View lookView;

  private View layBackView;

  private View yolView;

  /**
   * Binding against the decor view covers the whole activity layout, so this must run after
   * setContentView, or the required lookups fail.
   */
  public MainActivitieDetail_ViewBinding(MainActivitieDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivitieDetail_ViewBinding(final MainActivitieDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error; castView likewise fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imgVideo, "field 'imgVideo' and method 'onViewClicked'");
    target.imgVideo = Utils.castView(view, R.id.imgVideo, "field 'imgVideo'", ImageView.class);
    imgVideoView = view;
    // A debouncing listener ignores further debounced clicks until its reset runs on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", WormDotsIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.jazzy_pager, "field 'viewPager'", AutoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.layBack, "field 'layBack' and method 'onViewClicked'");
    target.layBack = Utils.castView(view, R.id.layBack, "field 'layBack'", LinearLayout.class);
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.katil, "field 'katil' and method 'onViewClicked'");
    target.katil = Utils.castView(view, R.id.katil, "field 'katil'", Button.class);
    katilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCapacity = Utils.findRequiredViewAsType(source, R.id.txtCapacity, "field 'txtCapacity'", TextView.class);
    target.txtInfo3 = Utils.findRequiredViewAsType(source, R.id.txtInfo3, "field 'txtInfo3'", TextView.class);
    target.txtInfo4 = Utils.findRequiredViewAsType(source, R.id.txtInfo4, "field 'txtInfo4'", TextView.class);
    target.txtTitleAc = Utils.findRequiredViewAsType(source, R.id.txtTitleAc, "field 'txtTitleAc'", TextView.class);
    // The view id is look, but the field is btnLook; the description string uses the field name so
    // an error points at the Java field.
    view = Utils.findRequiredView(source, R.id.look, "field 'btnLook' and method 'onViewClicked'");
    target.btnLook = Utils.castView(view, R.id.look, "field 'btnLook'", Button.class);
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtInfo1 = Utils.findRequiredViewAsType(source, R.id.txtInfo1, "field 'txtInfo1'", MyTextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", MyTextView.class);
    target.txtTotolUser = Utils.findRequiredViewAsType(source, R.id.txtTotolUser, "field 'txtTotolUser'", MyTextView.class);
    target.txtCapacity1 = Utils.findRequiredViewAsType(source, R.id.txtCapacity1, "field 'txtCapacity1'", MyTextView.class);
    target.imgKatil = Utils.findRequiredViewAsType(source, R.id.imgKatil, "field 'imgKatil'", ImageView.class);
    target.layAjanda = Utils.findRequiredViewAsType(source, R.id.layAjanda, "field 'layAjanda'", LinearLayout.class);
    target.txtInfo41 = Utils.findRequiredViewAsType(source, R.id.txtInfo41, "field 'txtInfo41'", TextView.class);
    // This lookup only attaches the click handler; no target field receives the view.
    view = Utils.findRequiredView(source, R.id.yol, "method 'onViewClicked'");
    yolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because target was set to null the first time.
   */
  @Override
  public void unbind() {
    MainActivitieDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.txtDate = null;
    target.txtTitle = null;
    target.cost = null;
    target.web = null;
    target.indicator = null;
    target.viewPager = null;
    target.layBack = null;
    target.katil = null;
    target.txtCapacity = null;
    target.txtInfo3 = null;
    target.txtInfo4 = null;
    target.txtTitleAc = null;
    target.btnLook = null;
    target.txtInfo1 = null;
    target.type = null;
    target.txtTotolUser = null;
    target.txtCapacity1 = null;
    target.imgKatil = null;
    target.layAjanda = null;
    target.txtInfo41 = null;

    // Removing the listeners ensures the views no longer reference target through these anonymous
    // classes after unbinding.
    imgVideoView.setOnClickListener(null);
    imgVideoView = null;
    katilView.setOnClickListener(null);
    katilView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
    yolView.setOnClickListener(null);
    yolView = null;
  }
}
