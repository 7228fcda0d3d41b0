/*
 * Shows the agenda for the current user, or for a student when a student key is passed, as a
 * scrollable day or multi-day grid with a month calendar that can be folded out above it, and lets
 * the user open items or create new ones. startUpdate fetches one calendar month from the server
 * on a background thread; when the callback arrives, the month calendar's markers are rebuilt from
 * the local database and the grid is told to refresh, which makes it call onMonthChange and so
 * loadData. mCurrentCalendar holds the first visible day and drives the fetch range, the title and
 * the month calendar. mMonthAgendaList turns a grid event id back into its agenda item, and
 * mUpdating keeps two fetches from running at once. Fragment arguments from newInstance are read
 * in onCreateView and onViewCreated, so both need them before they configure the views.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.AgendaDetailActivity;
import com.ixlavio.scolarit.coba.activity.ComposeAgendaActivity;
import com.ixlavio.scolarit.coba.activity.MainActivity;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.callbacks.AgendaListener;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.Agenda;
import com.ixlavio.scolarit.coba.model.AgendaBase;
import com.ixlavio.scolarit.coba.model.network.NetworkAgenda;
import com.ixlavio.scolarit.coba.model.network.NetworkAgendaItem;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.TextUtils;
import com.ixlavio.scolarit.coba.weekview.DateTimeInterpreter;
import com.ixlavio.scolarit.coba.weekview.MonthLoader;
import com.ixlavio.scolarit.coba.weekview.WeekView;
import com.ixlavio.scolarit.coba.weekview.WeekViewEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the listener for the grid (taps, scrolling, month paging, hour changes), for the network
 * fetch, for pull-to-refresh and for the month calendar, so most behaviour here is driven by
 * callbacks and not by direct calls.
 */
public class AgendaFragment extends BaseFragment
        implements WeekView.EventClickListener, WeekView.ScrollListener, MonthLoader.MonthChangeListener, WeekView.HourListener, GenericNetworkCallback<List<NetworkAgenda>>, SwipeRefreshLayout.OnRefreshListener, CompactCalendarView.CompactCalendarViewListener {

    private static final String TAG = AgendaFragment.class.getName();

    /**
     * Fallback height in pixels of one hour row; newInstance uses it when the caller passes zero
     * or a negative height.
     */
    private static final int DEFAULT_HOUR_HEIGHT = 120;
    /**
     * Hour the grid is centred on until the user scrolls; menu actions use it to restore the
     * scroll position.
     */
    private static final double DEFAULT_START_HOUR = 8.0;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.week_view)
    WeekView mWeekCalendar;
    @BindView(R.id.month_calendar)
    CompactCalendarView mMonthCalendar;
    @BindView(R.id.right_labels)
    FloatingActionsMenu mFabMenu;
    @BindView(R.id.add_note_fab)
    FloatingActionButton mAddNote;
    @BindView(R.id.add_task_fab)
    FloatingActionButton mAddTask;
    @BindView(R.id.add_rdv_fab)
    FloatingActionButton mAddRdv;

    private AgendaListener mAgendaListener;
    /**
     * Grows with every agenda item that loadData turns into a grid event, and the item's position
     * here becomes that event's id. onEventClick depends on that, so entries must not be removed
     * or reordered while their events are on screen.
     */
    private List<? super AgendaBase> mMonthAgendaList;
    /**
     * Last hour reported by onHourChanged; day, five-day and week menu actions go back to this
     * hour after changing the layout.
     */
    private double mCurrentHour;
    private List<Event> mMonthEvents;
    private DateTimeInterpreter mDefaultDateTimeInterpreter;
    private DateTimeInterpreter mWeekDateTimeInterpreter;
    // tells whether month calendar was opened or not
    private boolean mIsMonthCalendarVisible;
    /**
     * First day currently visible in the grid, cloned in onFirstVisibleDayChanged; stays null
     * until the grid reports a first visible day.
     */
    private Calendar mCurrentCalendar;
    /**
     * Set to true when a fetch starts and back to false in the network callbacks on the UI thread;
     * startUpdate returns early while it is true.
     */
    private AtomicBoolean mUpdating = new AtomicBoolean(false);
    private ColorManager mColorManager = ColorManager.getInstance();
    /**
     * Stays false when the fragment has no arguments, which hides the whole creation menu in
     * initFab.
     */
    private boolean mAllowShowCreation;

    /**
     * When not null the agenda belongs to a student, and initFab hides all three creation buttons.
     */
    private String mStudentKey;

    /**
     * The ids given to the options menu items; onOptionsItemSelected switches on the same numbers
     * 0 to 4, so the two must stay in step.
     */
    private enum MENU_AGENDA {
        TODAY(0),
        DAY(1),
        FIVE_DAYS(2),
        WEEK(3),
        MONTH(4);

        private int id;

        MENU_AGENDA(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
    /**
     * On tablets every timed event gets the long multi-line label, whatever the number of visible
     * days.
     */
    private boolean mIsTablet;

    /**
     * Layout asked for by newInstance; it is turned into a visible day count there, and TODAY and
     * DAY both give one day.
     */
    public enum DISPLAY {
        TODAY,
        DAY,
        WEEK,
        FULL_WEEK
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which adds the view switching items.
        setHasOptionsMenu(true);

        trackGA(R.string.ga_screen_fragment_agenda);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_agenda, container, false);
        ButterKnife.bind(this, rootView);

        mIsMonthCalendarVisible = false;
        mCurrentHour = DEFAULT_START_HOUR;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh stays off until onHourChanged reports that the grid has been scrolled to
        // its top.
        mSwipeRefreshLayout.setEnabled(false);
        mMonthEvents = new ArrayList<>();
        setMainActivityTitle(TextUtils.capitalize(DateUtils.getCurrentFullMonth()));
        mMonthAgendaList = new ArrayList<>();
        mIsTablet = getResources().getBoolean(R.bool.isTablet);
        setFeature(Constants.FEATURE.AGENDA);

        // Without arguments mStudentKey stays null and mAllowShowCreation stays false.
        if (getArguments() != null) {
            mStudentKey = getArguments().getString("EXTRA_STUDENT_KEY", null);
            mAllowShowCreation = getArguments().getBoolean("EXTRA_AGENDA_SHOW_CREATION", true);
        }

        // Runs after the arguments are read because the button visibility depends on mStudentKey
        // and mAllowShowCreation.
        initFab();

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MainActivity mainActivity = getMainActivity();
        // In id card mode the menu is left as it is and no agenda items are added.
        if (mainActivity == null || !mainActivity.isIdCardMode()) {

            menu.clear();
            // Each add reuses item, so after the last call it points at the month entry, and only
            // that entry gets the icon and may show in the action bar.
            MenuItem item = menu.add(Menu.NONE, MENU_AGENDA.TODAY.getId(), 0, mLangUtils.getString(R.string.action_calendar_today));
            item = menu.add(Menu.NONE, MENU_AGENDA.DAY.getId(), 0, mLangUtils.getString(R.string.action_calendar_day));
            item = menu.add(Menu.NONE, MENU_AGENDA.FIVE_DAYS.getId(), 0, mLangUtils.getString(R.string.action_calendar_5day));
            item = menu.add(Menu.NONE, MENU_AGENDA.WEEK.getId(), 0, mLangUtils.getString(R.string.action_calendar_week));
            item = menu.add(Menu.NONE, MENU_AGENDA.MONTH.getId(), 0, mLangUtils.getString(R.string.action_calendar_month));
            item.setIcon(R.drawable.ic_month);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the today action jumps to the current date; day, five-day and week keep
            // mCurrentCalendar as the date to show.
            case 0:
                // today
                mWeekCalendar.setNumberOfVisibleDays(1);
                mWeekCalendar.goToToday();
                mWeekCalendar.goToHour(mCurrentHour);
                // One-day views use the interpreter with the weekday name; multi-day views use the
                // shorter month/day one set in onViewCreated.
                mWeekCalendar.setDateTimeInterpreter(mDefaultDateTimeInterpreter);
                return true;
            case 1:
                // day
                mWeekCalendar.setNumberOfVisibleDays(1);
                mWeekCalendar.goToHour(mCurrentHour);
                mWeekCalendar.goToDate(mCurrentCalendar);
                mWeekCalendar.setDateTimeInterpreter(mDefaultDateTimeInterpreter);
                return true;
            case 2:
                // five days
                mWeekCalendar.setNumberOfVisibleDays(5);
                mWeekCalendar.goToHour(mCurrentHour);
                mWeekCalendar.goToDate(mCurrentCalendar);
                mWeekCalendar.setDateTimeInterpreter(mWeekDateTimeInterpreter);
                return true;
            case 3:
                // week
                mWeekCalendar.setNumberOfVisibleDays(7);
                mWeekCalendar.goToHour(mCurrentHour);
                mWeekCalendar.goToDate(mCurrentCalendar);
                mWeekCalendar.setDateTimeInterpreter(mWeekDateTimeInterpreter);
                return true;
            case 4:
                // month
                if (mIsMonthCalendarVisible) {
                    closeMonthCalendar();
                } else {
                    Logg.i(TAG, "month calendar current date=" + DateUtils.formatToWebserviceFormat(mCurrentCalendar.getTime()));
                    mMonthCalendar.setCurrentDate(mCurrentCalendar.getTime());
                    mMonthCalendar.setSelected(false);
                    mMonthCalendar.showCalendar();
                    mIsMonthCalendarVisible = true;
                }
                return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_CODE_COMPOSE_AGENDA comes from the compose screens and REQUEST_CODE_EDIT_AGENDA
        // from the detail screen. Only a successful result forces a refetch that ignores
        // UpdateManager's cache decision.
        if ((requestCode == Constants.REQUEST_CODE_COMPOSE_AGENDA || requestCode == Constants.REQUEST_CODE_EDIT_AGENDA)
                && resultCode == Activity.RESULT_OK) {
            // update from server
            startUpdate(true);
        }
    }

    /**
     * @param weekMonday first day of the week
     * @param currentDisplay day to display: fullday, week, 5days
     * @param startHour if you want to center a particular hour
     * @param hourHeight pixel height
     */
    public static AgendaFragment newInstance(Calendar weekMonday, DISPLAY currentDisplay, double startHour, int hourHeight, String studentKey, boolean allowShowCreation) {
        // The visible day count stored in the arguments; it stays 0 only for a display value not
        // handled below.
        int daysToShow = 0;

        // TODAY and DAY show 1 day, WEEK 5 and FULL_WEEK 7.
        switch (currentDisplay) {
            case TODAY:
            case DAY:
                daysToShow = 1;
                break;
            case WEEK:
                daysToShow = 5;
                break;
            case FULL_WEEK:
                daysToShow = 7;
                break;
        }
        AgendaFragment fragment = new AgendaFragment();
        Bundle bundle = new Bundle();
        // All values are stored under fixed keys that onCreateView and onViewCreated read back, so
        // those keys must match on both sides.
        bundle.putSerializable("EXTRA_AGENDA_CALENDAR", weekMonday);
        bundle.putSerializable("EXTRA_AGENDA_DAY_TO_SHOW", daysToShow);
        bundle.putSerializable("EXTRA_AGENDA_HOUR", startHour);
        bundle.putSerializable("EXTRA_AGENDA_SHOW_CREATION", allowShowCreation);

        // Zero or negative heights fall back to the default, so a caller can pass 0 to mean
        // default, for example 0 gives 120.
        if (hourHeight <= 0) {
            hourHeight = DEFAULT_HOUR_HEIGHT;
        }
        bundle.putSerializable("EXTRA_HOUR_HEIGHT", hourHeight);

        Logg.i(TAG, "newInstance mStudentKey=" + studentKey);
        bundle.putString("EXTRA_STUDENT_KEY", studentKey);

        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mWeekCalendar.setOnEventClickListener(this);

        // Used for one-day views: full weekday name followed by the two-digit month and day in the
        // current locale.
        mDefaultDateTimeInterpreter = new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("EEEE MM/dd", DateUtils.getCurrentLocale());
                return weekdayNameFormat.format(date.getTime());
            }

            @Override
            public String interpretTime(int hour) {
                // Hour labels are the bare hour plus ":00", for example 9 gives "9:00" and 14
                // gives "14:00".
                return hour + ":00";
            }
        };
        mWeekDateTimeInterpreter = new DateTimeInterpreter() {
            @Override
            public String interpretDate(Calendar date) {
                SimpleDateFormat weekdayNameFormat = new SimpleDateFormat("MM/dd", DateUtils.getCurrentLocale());
                return weekdayNameFormat.format(date.getTime());
            }

            @Override
            public String interpretTime(int hour) {
                return hour + ":00";
            }
        };

        mWeekCalendar.setScrollListener(this);

        mWeekCalendar.setNowLineColor(ColorManager.getPrimaryColor());

        mWeekCalendar.setTodayHeaderTextColor(ColorManager.getPrimaryColor());

        mSwipeRefreshLayout.setEnabled(false);

        // set number of days
        int daysToShow = getArguments().getInt("EXTRA_AGENDA_DAY_TO_SHOW");
        Logg.d(TAG, "onCreateView daysToShow=" + daysToShow);
        mWeekCalendar.setNumberOfVisibleDays(daysToShow);
        // A count above 1 picks the short date header so the labels fit narrower columns.
        mWeekCalendar.setDateTimeInterpreter(daysToShow > 1 ? mWeekDateTimeInterpreter : mDefaultDateTimeInterpreter);

        // May hold a date stored by loadDate before the views were bound, as well as the one given
        // to newInstance.
        Calendar calendarToLoad = (Calendar) getArguments().getSerializable("EXTRA_AGENDA_CALENDAR");
        if (calendarToLoad != null) {
            Logg.d(TAG, "onCreateView for " + DateUtils.parseDateToDefaultFormat(calendarToLoad.getTime()));

            loadDate(calendarToLoad);
        }

        // Read with containsKey checks because fragments built without newInstance may lack these
        // keys, and then the grid keeps its own defaults.
        if (getArguments().containsKey("EXTRA_AGENDA_HOUR")) {
            double startHour = getArguments().getDouble("EXTRA_AGENDA_HOUR");
            Logg.d(TAG, "onCreateView hour=" + startHour);
            mWeekCalendar.goToHour(startHour);
        }

        if (getArguments().containsKey("EXTRA_HOUR_HEIGHT")) {
            int hourHeight = getArguments().getInt("EXTRA_HOUR_HEIGHT");
            Logg.d(TAG, "onCreateView hourheight=" + hourHeight);
            mWeekCalendar.setHourHeight(hourHeight);
        }

        mWeekCalendar.setMonthChangeListener(this);

        mWeekCalendar.setHourListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mMonthCalendar.setListener(this);
        mMonthCalendar.setCurrentDayBackgroundColor(ColorManager.getPrimaryColor());
        // Fills the month calendar's markers for today's month straight away, before any server
        // data arrives.
        updateMonthCalendarView(Calendar.getInstance());

        // With mCurrentCalendar possibly still null here, the first fetch covers the current
        // month.
        startUpdate(false);

        initPiwik();

    }

    private void initPiwik() {
        trackPiwikEvent("Consulter mon agenda");
    }

    private void startUpdate(boolean forceUpdate) {
        // A fetch is in progress until onNetworkResult or onNetworkError clears the flag on the UI
        // thread.
        if (mUpdating.get()) {
            Log.e (TAG, "Update already started: abort.");
            return;
        }

        // Works on a clone so moving to the first of the month and adding a month never changes
        // mCurrentCalendar.
        Calendar calendar = mCurrentCalendar != null ? (Calendar) mCurrentCalendar.clone() : Calendar.getInstance();
        // Note: set the day of the month at the beginning (otherwise, if we are on the 31st and the next month only have 30 days we start with February instead)
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The range runs from the first of the month to the first of the next, for example a
        // visible day on the 31st of one month gives the 1st of that month to the 1st of the
        // following one.
        final java.util.Date startDate = calendar.getTime();
        calendar.add(Calendar.MONTH, 1);
        final java.util.Date endDate = calendar.getTime();
        final String currentUserKey = getCurrentUser();

        // UpdateManager decides from the feature, the range and the user whether a fetch is due;
        // forceUpdate is true for pull-to-refresh and after a successful compose or edit. When it
        // returns false nothing is fetched and mUpdating stays false.
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.AGENDA, forceUpdate, DateUtils.formatToWebserviceFormat(startDate), DateUtils.formatToWebserviceFormat(endDate), currentUserKey)) {
            mUpdating.set(true);
            showProgressDialog();

            // The network call runs off the UI thread; its callbacks switch back with
            // runOnUiThread before touching any view.
            Thread t = new Thread() {
                public void run() {
                    mNetworkManager.getAgenda(AgendaFragment.this, currentUserKey, startDate, endDate);
                }
            };
            t.start();
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always asks for a forced fetch, and its spinner is stopped in either
        // network callback.
        startUpdate(true);
    }
    
    @Override
    protected void reloadWithNewUser() {
        super.reloadWithNewUser();

        // Closing first restores the month-and-year title before the data for the new user is
        // loaded.
        closeMonthCalendar();

        updateMonthCalendarView(mCurrentCalendar);
        startUpdate(false);

        // Makes the grid ask onMonthChange again, so its events are rebuilt from the database for
        // the new user.
        mWeekCalendar.notifyDatasetChanged();
    }

    private void closeMonthCalendar() {
        if (mIsMonthCalendarVisible) {
            mMonthCalendar.hideCalendar();
            mIsMonthCalendarVisible = false;
            // restore title
            setMainActivityTitle(TextUtils.capitalize(DateUtils.getFullMonthAndYearFromDate(mCurrentCalendar.getTime())));
        }
    }

    /*******************************************/
    /********** Network callbacks *************/
    /*******************************************/
    @Override
    public void onNetworkResult(List<NetworkAgenda> response) {
        // Once the fragment is detached nothing is updated.
        if (getActivity() == null) {
            Logg.e(TAG, "onNetworkResult : activity was null");
            return;
        }
        // Reloads the month markers from the database, which now holds the fetched items.
        updateMonthCalendarView(mCurrentCalendar);
        Log.w(TAG, "onNetworkResult " + (getActivity() != null));

        if (getActivity() != null) {
            // All view changes and clearing mUpdating happen on the UI thread; the final
            // notifyDatasetChanged makes the grid pull fresh events through onMonthChange.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.w(TAG, "onNetworkResult hideProgressDialog");

                    mSwipeRefreshLayout.setRefreshing(false);
                    hideProgressDialog();
                    mUpdating.set(false);
                    mWeekCalendar.notifyDatasetChanged();
                }
            });
        }
    }

    @Override
    public void onNetworkError(final NetworkError error) {

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows the generic update error only when handleServiceNotAvailable has not
                    // already dealt with the error; the flag and spinners are reset in both cases.
                    if (!handleServiceNotAvailable(error)) {
                        showSnackBar(R.string.general_update_error);
                    }
                    hideProgressDialog();
                    mUpdating.set(false);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void onDayClick(Date dateClicked) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateClicked);
        // A tap on a day in the month calendar moves the grid to that date.
        mWeekCalendar.goToDate(cal);
    }

    @Override
    public void onMonthScroll(Date firstDayOfNewMonth) {
        // Clears the selection so no day stays highlighted in the newly shown month.
        mMonthCalendar.setSelected(false);
        setMainActivityTitle(TextUtils.capitalize(DateUtils.getFullMonthAndYearFromDate(firstDayOfNewMonth)));
        Calendar month = Calendar.getInstance();
        month.setTime(firstDayOfNewMonth);
        updateMonthCalendarView(month);
    }

    private void updateMonthCalendarView(final Calendar forDate) {
        // The Handler is tied to the calling thread's Looper, and the database read runs there;
        // only the final swap of markers is posted to the UI thread.
        Handler handler =  new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                if (forDate != null) {
                    Logg.d(TAG, "updateMonthCalendarView y=" + forDate.get(Calendar.YEAR) + " m=" + forDate.get(Calendar.MONTH));
                    final List<Event> newMonthEvents = new ArrayList<>();
                    // Calendar months start at 0, so 1 is added to get the month numbering used by
                    // the agenda records, which createMonthCalendarEventFromAgenda turns back by
                    // subtracting 1.
                    for (AgendaBase agenda : mDatabaseManager.getAgendaListForMonth(forDate.get(Calendar.YEAR), forDate.get(Calendar.MONTH) + 1, getCurrentUser())) {
                        newMonthEvents.add(createMonthCalendarEventFromAgenda(agenda));
                    }

                    if (getActivity() != null) {

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Removing before adding replaces the markers instead of piling up
                                // markers from earlier months or fetches.
                                mMonthCalendar.removeAllEvents();
                                mMonthCalendar.addEvents(newMonthEvents);
                            }
                        });
                    }
                }
            }
        });
    }

    private Event createMonthCalendarEventFromAgenda(AgendaBase agenda) {
        Calendar cal = Calendar.getInstance();
        // Starts from now and overwrites every date and time field, clearing seconds and
        // milliseconds, so the marker time depends only on the agenda item.
        cal.set(Calendar.HOUR_OF_DAY, agenda.getStartHour());
        cal.set(Calendar.MINUTE, agenda.getStartMin());
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.YEAR, agenda.getYear());
        cal.set(Calendar.MONTH, agenda.getMonth() - 1); // starting at 0 for January
        cal.set(Calendar.DAY_OF_MONTH, agenda.getDay());
        // retrieve color for session
        int color = mColorManager.findColor(agenda.getSessionKey());

        // The marker's colour and data both come from the session key, so items of one session
        // share a colour in the month calendar and in the grid.
        return new Event(color, cal.getTimeInMillis(), agenda.getSessionKey());
    }

    public void loadDate(Calendar calendar) {
        // Before the views are bound the date is kept in the arguments, and onViewCreated then
        // loads it through this same method.
        if (mWeekCalendar == null) {
            // store it in args, will be processed once loaded
            getArguments().putSerializable("EXTRA_AGENDA_CALENDAR", calendar);
            Logg.w(TAG, "loadDate not yet initialized...");
            return ;
        }

        // Only moves the grid when the day, month or year differs from the first visible day, so a
        // repeated request for the shown day does nothing.
        if (mCurrentCalendar == null || mCurrentCalendar.get(Calendar.DAY_OF_YEAR) != calendar.get(Calendar.DAY_OF_YEAR)
                || mCurrentCalendar.get(Calendar.MONTH) != calendar.get(Calendar.MONTH)
                || mCurrentCalendar.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
            mWeekCalendar.goToDate(calendar);
        }
    }


    /*******************************************/
    /********** WeekView delegate methods *************/
    /*******************************************/
    @Override
    public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
        // The grid asks for events one month at a time; the month number is passed on unchanged to
        // the database query.
        return loadData(newYear, newMonth);
    }

    /**
     * Load data for a particular month (and year)
     */
    private List<? extends WeekViewEvent> loadData(int newYear, int newMonth) {
        Logg.d(TAG, "loadData for year=" + newYear + " month=" + newMonth);
        // Reads only the local database; server data reaches it through startUpdate, after which
        // the grid calls this method again.
        List<Agenda> listOfAgenda = mDatabaseManager.getAgendaListForMonth(newYear, newMonth, getCurrentUser());
        List<WeekViewEvent> listOfEvent = new ArrayList<>();
        for (AgendaBase agenda : listOfAgenda) {
            // Each item is appended and its new last index becomes the event id, for example with
            // 3 items already stored, the next two get ids 3 and 4.
            mMonthAgendaList.add(agenda);
            listOfEvent.add(createWeekCalendarEventFromAgenda(mMonthAgendaList.size()-1, agenda));
        }

        return listOfEvent;
    }

    private WeekViewEvent createWeekCalendarEventFromAgenda(int index, AgendaBase agenda) {

        // Starts from now and overwrites the date and time fields; months are stored from 1, so 1
        // is subtracted for Calendar.
        Calendar startTime = Calendar.getInstance();
        startTime.set(Calendar.HOUR_OF_DAY, agenda.getStartHour());
        startTime.set(Calendar.MINUTE, agenda.getStartMin());
        startTime.set(Calendar.MONTH, agenda.getMonth() - 1);
        startTime.set(Calendar.YEAR, agenda.getYear());
        startTime.set(Calendar.DAY_OF_MONTH, agenda.getDay());

        // The end shares the start's date and only takes its own hour and minute, so an event
        // always ends on the day it starts.
        Calendar endTime = (Calendar) startTime.clone();
        endTime.set(Calendar.HOUR_OF_DAY, agenda.getEndHour());
        endTime.set(Calendar.MINUTE, agenda.getEndMin());

        String session;

        // Session types "1", "2" and "3" map to translated labels; any other value adds an empty
        // label, which leaves a trailing space after the title.
        if (agenda.getTypeSession().equals("1")) {
            session = mLangUtils.getString(R.string.agenda_type_session_1);
        } else if (agenda.getTypeSession().equals("2")) {
            session = mLangUtils.getString(R.string.agenda_type_session_2);
        } else if (agenda.getTypeSession().equals("3")) {
            session = mLangUtils.getString(R.string.agenda_type_session_3);
        } else
            session = "";

        String name;

        // The long label is used only for timed events when a single day is shown or on tablets;
        // code, group, teachers and places are each added only when not empty, for example a
        // title, then code " - " group on the next line.
        if(!agenda.isFullDay() && (mWeekCalendar.getNumberOfVisibleDays() == 1 || mIsTablet)){
            name = agenda.getTitle() + " " + session;
            if (!agenda.getCode().isEmpty()) {
                name += "\n" + agenda.getCode();
            }
            if (!agenda.getGroup().isEmpty()) {
                name += " - " + agenda.getGroup();
            }
            if (!agenda.getTeacherListAsString().isEmpty()) {
                name += "\n" + agenda.getTeacherListAsString();
            }
            if (!agenda.getPlaceListAsString().isEmpty()) {
                name += "\n" + agenda.getPlaceListAsString();
            }
        } else {
            name = agenda.getTitle() + " " + session;
        }

        // The reminder mark is added only while the reminder date is still in the future.
        if ((agenda.getReminderDate() != null ) && Calendar.getInstance().getTime().compareTo(agenda.getReminderDate()) < 0 ) {
            // Html.fromHtml turns the HTML entity into its character; the flag version is used on
            // Android N and later, where the one-argument form is deprecated.
            String reminderLabel = "&#x1F514;";
            String reminder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(reminderLabel, 0) :
                    Html.fromHtml(reminderLabel)).toString();
            name = reminder + " " + name;
        }

        // Applied after the reminder, so an absent item's label starts with the absent mark, then
        // the reminder mark, then the name.
        if (agenda.isAbsent()) {
            String absentLabel = "&#x274C;";
            String absent = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(absentLabel, 0) :
                    Html.fromHtml(absentLabel)).toString();
            name = absent + " " + name;
        }

        // The id passed here is the item's index in mMonthAgendaList, which onEventClick uses to
        // find the item again.
        WeekViewEvent event = new WeekViewEvent(index, name, null, startTime, endTime, agenda.isFullDay());
        event.setColor(mColorManager.findColor(agenda.getSessionKey()));
        return event;
    }

    @Override
    public void onEventClick(WeekViewEvent event, RectF eventRect) {
        // The event id is the index given in loadData, so the cast back to int finds the tapped
        // item.
        AgendaBase agenda = (AgendaBase) mMonthAgendaList.get((int)event.getId());
        // An AgendaListener set from outside takes all taps; without one, items the user may
        // delete or update open the compose screen and others the read-only detail screen.
        if (mAgendaListener == null) {
            // only if user can opened edit
            if (agenda.isCanDelete() || agenda.isCanUpdate()) {
                openAgendaComposeDetail(agenda);
            } else {
                openAgendaEventDialog(agenda);
            }
        } else {
            // through AgendaListener
            mAgendaListener.onAgendaClick(agenda);
        }
    }

    private void openAgendaComposeDetail(final AgendaBase component) {
        showProgressDialog();
        // The full item is fetched before the compose screen opens; the progress dialog is hidden
        // in both callbacks.
        mNetworkManager.getAgendaItem(component.getId(), new GenericNetworkCallback<NetworkAgendaItem>() {
            @Override
            public void onNetworkResult(final NetworkAgendaItem agenda) {
                hideProgressDialog();

                if (agenda == null) {
                    showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok, null);
                } else {
                    Intent intent = new Intent(getActivity(), ComposeAgendaActivity.class);
                    Constants.COMPOSE_AGENDA[] types = Constants.COMPOSE_AGENDA.values();
                    // Picks the compose type whose id matches the fetched item's type; if none
                    // matches, no type extra is put into the intent.
                    for (Constants.COMPOSE_AGENDA type : types) {
                        if (type.getId() == agenda.getType()) {
                            intent.putExtra("EXTRA_AGENDA_COMPOSE_TYPE", type.name());
                            break;
                        }
                    }
                    intent.putExtra("EXTRA_AGENDA_COMPOSE_AGENDA_ITEM", agenda);
                    intent.putExtra("EXTRA_AGENDA_COMPOSE_KEY", component.getId());
                    // Request code REQUEST_CODE_COMPOSE_AGENDA is matched in onActivityResult;
                    // RESULT_OK there forces a server refresh.
                    startActivityForResult(intent, Constants.REQUEST_CODE_COMPOSE_AGENDA);
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                hideProgressDialog();
                showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok, null);
            }
        });
    }

    private void openAgendaEventDialog(AgendaBase agenda) {
        // The detail screen gets only the item id.
        Intent intent = new Intent(getActivity(), AgendaDetailActivity.class);
        intent.putExtra("EXTRA_DATA", agenda.getId());
        // Request code REQUEST_CODE_EDIT_AGENDA is matched in onActivityResult together with
        // REQUEST_CODE_COMPOSE_AGENDA.
        startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_AGENDA);
    }


    /*******************************************/
    /********** Hour Listener ********/
    /*******************************************/
    @Override
    public void onHourChanged(double newHour) {
        // Saved so the menu actions can scroll back to this hour after changing the layout.
        mCurrentHour = newHour;

        // disable swipe to refresh if not scrolled to the top
        if (newHour < 1) {
            // Pull-to-refresh is allowed only while the top of the grid is shown, so pulling down
            // to scroll back up does not start a fetch.
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }


    /*******************************************/
    /********** ScrollListener *****************/
    /*******************************************/
    @Override
    public void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay) {
        // Acts only when the day, month or year really changed, or on the first call, when there
        // is no previous day.
        if (oldFirstVisibleDay == null || (newFirstVisibleDay.get(Calendar.DAY_OF_MONTH) != oldFirstVisibleDay.get(Calendar.DAY_OF_MONTH) ||
                newFirstVisibleDay.get(Calendar.MONTH) != oldFirstVisibleDay.get(Calendar.MONTH) ||
                newFirstVisibleDay.get(Calendar.YEAR) != oldFirstVisibleDay.get(Calendar.YEAR))) {
            // Starts at -1 so the month markers are always reloaded when mCurrentCalendar is still
            // null.
            int oldMonth = -1;
            if (mCurrentCalendar != null) {
                oldMonth = mCurrentCalendar.get(Calendar.MONTH);
            }

            // Cloned so later changes to the grid's Calendar object do not change the stored first
            // visible day.
            mCurrentCalendar = (Calendar) newFirstVisibleDay.clone();

            // schedule changes is month is changed (also update title)
            mMonthCalendar.setCurrentDate(mCurrentCalendar.getTime());

            // The markers are rebuilt only when the month changes, not for every day scrolled
            // within one month.
            if (oldMonth != mCurrentCalendar.get(Calendar.MONTH)) {
                updateMonthCalendarView(mCurrentCalendar);
            }

            Logg.i(TAG, "onFirstVisibleDayChanged date=" + DateUtils.formatToWebserviceFormat(mCurrentCalendar.getTime()));

            // The title follows the first visible day; the unforced fetch that follows leaves it
            // to UpdateManager whether the new month is fetched.
            setMainActivityTitle(TextUtils.capitalize(DateUtils.getFullMonthAndYearFromDate(newFirstVisibleDay.getTime())));

            // refresh data
            startUpdate(false);
        }
    }

    /*******************************************/
    /********** Listener methods  **************/
    /*******************************************/
    public AgendaListener getAgendaListener() {
        // May be null; onEventClick then handles taps itself.
        return mAgendaListener;
    }


    public void setAgendaListener(AgendaListener listener) {
        this.mAgendaListener = listener;
    }

    private void initFab() {

        mAddNote.setTitle(mLangUtils.getString(R.string.agenda_compose_note));
        mAddTask.setTitle(mLangUtils.getString(R.string.agenda_compose_task));
        mAddRdv.setTitle(mLangUtils.getString(R.string.agenda_compose_event));

        // A button shows only when its permission preference is true and the agenda is the user's
        // own, meaning no student key.
        mAddNote.setVisibility(Prefs.getBoolean("PREF_USER_CAN_UPDATE_NOTE", false) && mStudentKey == null ? View.VISIBLE : View.GONE);
        mAddTask.setVisibility(Prefs.getBoolean("PREF_USER_CAN_UPDATE_TASK", false) && mStudentKey == null ? View.VISIBLE : View.GONE);
        mAddRdv.setVisibility(Prefs.getBoolean("PREF_USER_CAN_UPDATE_MEETING", false) && mStudentKey == null  ? View.VISIBLE : View.GONE);

        // The whole menu is hidden when creation is not allowed or when none of the three buttons
        // is visible.
        if (!mAllowShowCreation || (mAddNote.getVisibility() == View.GONE && mAddTask.getVisibility() == View.GONE && mAddRdv.getVisibility() == View.GONE) ) {
            mFabMenu.setVisibility(View.GONE);
        }

        // The buttons use the primary colour and the dark primary colour when pressed.
        mFabMenu.setDrawingCacheBackgroundColor(ColorManager.getPrimaryColor());
        mAddNote.setColorNormal(ColorManager.getPrimaryColor());
        mAddNote.setColorPressed(ColorManager.getPrimaryDarkColor());
        mAddTask.setColorNormal(ColorManager.getPrimaryColor());
        mAddTask.setColorPressed(ColorManager.getPrimaryDarkColor());
        mAddRdv.setColorNormal(ColorManager.getPrimaryColor());
        mAddRdv.setColorPressed(ColorManager.getPrimaryDarkColor());
    }


    @OnClick(R.id.add_note_fab)
    public void onAddNoteClick() {
        // All three creation buttons open the compose screen with a different type and the same
        // request code, so a successful result triggers a forced fetch in onActivityResult.
        Intent intent = new Intent(getContext(), ComposeAgendaActivity.class);
        intent.putExtra("EXTRA_AGENDA_COMPOSE_TYPE", Constants.COMPOSE_AGENDA.NOTE.name());
        startActivityForResult(intent, Constants.REQUEST_CODE_COMPOSE_AGENDA);
        // Folds the menu without animation once the compose screen is launched.
        mFabMenu.collapseImmediately();
    }

    @OnClick(R.id.add_task_fab)
    public void onAddTaskClick() {
        Intent intent = new Intent(getContext(), ComposeAgendaActivity.class);
        intent.putExtra("EXTRA_AGENDA_COMPOSE_TYPE", Constants.COMPOSE_AGENDA.TASK.name());
        startActivityForResult(intent, Constants.REQUEST_CODE_COMPOSE_AGENDA);
        mFabMenu.collapseImmediately();
    }

    @OnClick(R.id.add_rdv_fab)
    public void onAddRdvClick() {
        Intent intent = new Intent(getContext(), ComposeAgendaActivity.class);
        intent.putExtra("EXTRA_AGENDA_COMPOSE_TYPE", Constants.COMPOSE_AGENDA.RDV.name());
        startActivityForResult(intent, Constants.REQUEST_CODE_COMPOSE_AGENDA);
        mFabMenu.collapseImmediately();
    }
}
