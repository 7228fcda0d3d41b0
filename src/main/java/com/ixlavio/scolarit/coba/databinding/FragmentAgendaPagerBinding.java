/*
 * Looks up and holds the calendar, pager and refresh views of the fragment_agenda_pager layout, so
 * callers reach them as fields instead of by id. Both inflate overloads end in bind. bind resolves
 * each child once and builds an instance only when all three are present; otherwise it throws with
 * the name of the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.ixlavio.scolarit.coba.R;

public final class FragmentAgendaPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CompactCalendarView monthCalendar;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragmentAgendaPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull CompactCalendarView monthCalendar, @NonNull ViewPager pager,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.monthCalendar = monthCalendar;
    this.pager = pager;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendaPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendaPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // just below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_agenda_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendaPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was missing.
    // Checks run month_calendar, then pager, then swiperefresh, so if pager and swiperefresh are
    // both absent the message names pager.
    missingId: {
      id = R.id.month_calendar;
      CompactCalendarView monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentAgendaPagerBinding((RelativeLayout) rootView, monthCalendar, pager,
          swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
