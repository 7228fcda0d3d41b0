/*
 * Binds the fragment_agenda layout, rooted at a RelativeLayout, to typed references for three add
 * buttons, the menu that holds them, a month calendar, a week view and a refresh container. Either
 * inflate overload hands the new tree to bind. bind looks up each id in alphabetical order and
 * constructs the binding only when all seven are present; otherwise it throws naming the first
 * missing id. The resulting object holds only final references and returns the root on request.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.weekview.WeekView;

/**
 * The private constructor is reached only through bind after every lookup succeeds, so all fields
 * of an instance are non-null.
 */
public final class FragmentAgendaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three add buttons use the com.getbase FloatingActionButton type, not the Material one, so
   * the layout must declare that class for these lookups' casts to pass.
   */
  @NonNull
  public final FloatingActionButton addNoteFab;

  @NonNull
  public final FloatingActionButton addRdvFab;

  @NonNull
  public final FloatingActionButton addTaskFab;

  @NonNull
  public final CompactCalendarView monthCalendar;

  /**
   * Typed as the com.getbase FloatingActionsMenu; a view with this id of any other class fails the
   * assignment with ClassCastException.
   */
  @NonNull
  public final FloatingActionsMenu rightLabels;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final WeekView weekView;

  private FragmentAgendaBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addNoteFab, @NonNull FloatingActionButton addRdvFab,
      @NonNull FloatingActionButton addTaskFab, @NonNull CompactCalendarView monthCalendar,
      @NonNull FloatingActionsMenu rightLabels, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull WeekView weekView) {
    this.rootView = rootView;
    this.addNoteFab = addNoteFab;
    this.addRdvFab = addRdvFab;
    this.addTaskFab = addTaskFab;
    this.monthCalendar = monthCalendar;
    this.rightLabels = rightLabels;
    this.swiperefresh = swiperefresh;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that a supplied parent only provides layout params; attaching happens
    // only through the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup leaves the block with id set to that view's id. With both month_calendar and
    // week_view absent, month_calendar is reported because it is checked first.
    missingId: {
      id = R.id.add_note_fab;
      FloatingActionButton addNoteFab = ViewBindings.findChildViewById(rootView, id);
      if (addNoteFab == null) {
        break missingId;
      }

      id = R.id.add_rdv_fab;
      FloatingActionButton addRdvFab = ViewBindings.findChildViewById(rootView, id);
      if (addRdvFab == null) {
        break missingId;
      }

      id = R.id.add_task_fab;
      FloatingActionButton addTaskFab = ViewBindings.findChildViewById(rootView, id);
      if (addTaskFab == null) {
        break missingId;
      }

      id = R.id.month_calendar;
      CompactCalendarView monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.right_labels;
      FloatingActionsMenu rightLabels = ViewBindings.findChildViewById(rootView, id);
      if (rightLabels == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.week_view;
      WeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and throws ClassCastException for any other root
      // type, even after all seven lookups pass.
      return new FragmentAgendaBinding((RelativeLayout) rootView, addNoteFab, addRdvFab,
          addTaskFab, monthCalendar, rightLabels, swiperefresh, weekView);
    }
    // The message carries the full resource name including the package, for example ending in
    // id/add_task_fab when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
