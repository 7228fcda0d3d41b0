/*
 * Connects an AgendaFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and attaches click listeners on the three floating buttons
 * that call the fragment's add handlers. It keeps the three button views in its own fields so that
 * unbind can detach their listeners later. unbind clears both the fragment's fields and its own
 * fields, and it may run only once.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.weekview.WeekView;

public class AgendaFragment_ViewBinding implements Unbinder {
  private AgendaFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the add-note button.
   */
  private View view7f090062;

  private View view7f090064;

  private View view7f090063;

  public AgendaFragment_ViewBinding(final AgendaFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent from the
    // layout or the view has the wrong type, so a layout mismatch surfaces at bind time.
    target.mWeekCalendar = Utils.findRequiredViewAsType(source, R.id.week_view, "field 'mWeekCalendar'", WeekView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMonthCalendar = Utils.findRequiredViewAsType(source, R.id.month_calendar, "field 'mMonthCalendar'", CompactCalendarView.class);
    target.mFabMenu = Utils.findRequiredViewAsType(source, R.id.right_labels, "field 'mFabMenu'", FloatingActionsMenu.class);
    // One lookup serves both the field and the click handler. The description names both, so an
    // error message points at each use.
    view = Utils.findRequiredView(source, R.id.add_note_fab, "field 'mAddNote' and method 'onAddNoteClick'");
    target.mAddNote = Utils.castView(view, R.id.add_note_fab, "field 'mAddNote'", FloatingActionButton.class);
    view7f090062 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap runs onAddNoteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNoteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_task_fab, "field 'mAddTask' and method 'onAddTaskClick'");
    target.mAddTask = Utils.castView(view, R.id.add_task_fab, "field 'mAddTask'", FloatingActionButton.class);
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTaskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_rdv_fab, "field 'mAddRdv' and method 'onAddRdvClick'");
    target.mAddRdv = Utils.castView(view, R.id.add_rdv_fab, "field 'mAddRdv'", FloatingActionButton.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddRdvClick();
      }
    });
  }

  @Override
  public void unbind() {
    AgendaFragment target = this.target;
    // Clearing target first makes a second call to unbind throw instead of silently passing over
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeekCalendar = null;
    target.mSwipeRefreshLayout = null;
    target.mMonthCalendar = null;
    target.mFabMenu = null;
    target.mAddNote = null;
    target.mAddTask = null;
    target.mAddRdv = null;

    // Removing the listeners stops the buttons from holding a reference to the fragment through
    // the anonymous classes after unbind.
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
  }
}
