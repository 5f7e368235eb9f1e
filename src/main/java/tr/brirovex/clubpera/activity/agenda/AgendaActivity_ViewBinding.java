/*
 * Binds the agenda screen's calendar, month label and meeting type list into AgendaActivity's
 * fields, and routes clicks on the left, right and back containers to its onViewClicked. The
 * clickable views are also kept here, so unbind can clear both the target's fields and those
 * views' listeners.
 */
package tr.brirovex.clubpera.activity.agenda;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import tr.brirovex.clubpera.R;

public class AgendaActivity_ViewBinding implements Unbinder {
  private AgendaActivity target;

  private View layLeftView;

  private View layRightView;

  private View layBackView;

  public AgendaActivity_ViewBinding(AgendaActivity target) {
    // The decor view is the search root, so the layout must be inflated before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AgendaActivity_ViewBinding(final AgendaActivity target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CompactCalendarView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    // The view with id rvRequest1 is stored in the field rvMeetingTypes.
    target.rvMeetingTypes = Utils.findRequiredViewAsType(source, R.id.rvRequest1, "field 'rvMeetingTypes'", RecyclerView.class);
    // The description strings only feed ButterKnife's error message when a required id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.layLeft, "method 'onViewClicked'");
    layLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three containers share one handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layRight, "method 'onViewClicked'");
    layRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layBack, "method 'onViewClicked'");
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgendaActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tvMonth = null;
    target.rvMeetingTypes = null;

    // The listeners are removed so the released views no longer call into the activity.
    layLeftView.setOnClickListener(null);
    layLeftView = null;
    layRightView.setOnClickListener(null);
    layRightView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
  }
}
