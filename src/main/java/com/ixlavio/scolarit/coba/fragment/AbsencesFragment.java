/*
 * Lists a student's absences for one month picked from a spinner of twelve months, with an add
 * button shown only when ScolarITFactory allows it. The selected spinner label is parsed back into
 * a month and year, the cached rows for that month and the current user are read from the database
 * into the adapter, and then UpdateManager decides whether to ask the network manager for fresh
 * rows. Network results come back to this fragment as the callback and trigger another read from
 * the database; errors stop the refresh indicator and show an error text. Pull-to-refresh asks for
 * a forced update.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.factory.ScolarITFactory;
import com.ixlavio.scolarit.coba.model.StudentAbsence;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkStudentAbsence;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.AbsenceWidget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AbsencesFragment extends BaseFragment
        implements AdapterView.OnItemSelectedListener,
        GenericNetworkCallback<List<NetworkStudentAbsence>>,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = AbsencesFragment.class.getName();
    @BindView(R.id.spinner)
    AppCompatSpinner mSpinner;

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    @BindView(R.id.empty_list)
    TextView mEmptyListText;

    @BindView(R.id.fab)
    FloatingActionButton mAddButton;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    // ================================================================================================= //
    // =================================== VARIABLES DECLARATION ======================================= //
    // ================================================================================================= //

    private GenericRecyclerAdapter<StudentAbsence> mAdapter;
    /**
     * Set from the EXTRA_FORCE_UPDATE argument and cleared by the first startUpdate call, so only
     * that first fetch is forced.
     */
    private boolean mForceUpdate;


    // ================================================================================================= //
    // ================================================================================================= //
    // ========================================= LIFECYCLE ============================================= //
    // ================================================================================================= //
    // ================================================================================================= //


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // get root view
        View view = inflater.inflate(R.layout.fragment_absences, container, false);

        // bind views
        ButterKnife.bind(this, view);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        setFeature(Constants.FEATURE.ABSENCES);
        trackGA(R.string.ga_screen_fragment_absence);

        // retrieve args
        if (getArguments() != null) {
            // A missing key reads as false.
            mForceUpdate = getArguments().getBoolean("EXTRA_FORCE_UPDATE");
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapter must exist before initData fills it, and initDates must fill
        // and select the spinner before initData parses its selected item.
        initRecyclerView();
        initViews();
        initDates();
        initData();
        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter les absences");
    }

    @Override
    protected void reloadWithNewUser() {
        super.reloadWithNewUser();
        // Runs after the base class has handled the user switch; the student key argument is
        // dropped before the list is rebuilt for getCurrentUser().
        if (getArguments() != null) {
            getArguments().remove("EXTRA_STUDENT_KEY");
        }
        initData();
    }

    // ================================================================================================= //
    // ================================================================================================= //
    // ========================================= INITIALIZATION ======================================== //
    // ================================================================================================= //
    // ================================================================================================= //

    private void initDates() {
        List<String> monthList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Without a stored schedule the list starts on the first of the current month, so the
        // current month is entry 0.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        String scheduleStr = Prefs.getString("PREF_USER_PERIOD_SCHEDULE", "");
        if (!scheduleStr.isEmpty()) {
            // With a schedule such as "2023-2024", the part before the first dash gives the year
            // and the list starts on 1 July of that year; a non-numeric prefix makes parseInt
            // throw.
            calendar.set(Calendar.YEAR, Integer.parseInt(scheduleStr.split("-")[0]));
            calendar.set(Calendar.MONTH, Calendar.JULY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }

        int selectedIndex = -1;
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int index = 0;

        Calendar maxData = (Calendar) calendar.clone();
        // The loop stops before this bound, giving exactly twelve entries: July 2023 through June
        // 2024 in the example above.
        maxData.add(Calendar.MONTH, 12);

        while (calendar.before(maxData)) {
            monthList.add(DateUtils.getFullMonthAndYearFromDate(calendar.getTime()));

            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            // Only the first entry matching today's month and year is kept.
            if (selectedIndex == -1) {
                if (currentMonth == month && currentYear == year) {
                    selectedIndex = index;
                }
            }

            index++;
            calendar.add(Calendar.MONTH, 1);
        }

        if (selectedIndex == -1) {
            // When today falls outside the twelve months, the last entry (index 11) is selected.
            selectedIndex = index - 1;
        }

        // Without an activity the spinner adapter cannot be built, so the spinner is left unset.
        if (getActivity() == null) return;

        // init spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, monthList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        mSpinner.setSelection(selectedIndex);
        // The listener is attached after setSelection; each later selection reloads data through
        // onItemSelected.
        mSpinner.setOnItemSelectedListener(this);
    }

    private void initViews() {
        mAddButton.setVisibility(ScolarITFactory.canUserAddAbsence() ? View.VISIBLE : View.GONE);
    }

    private void initRecyclerView() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GenericRecyclerAdapter<StudentAbsence>(getActivity()) {
            @Override
            public GenericWidgetView<StudentAbsence> getItemView(ViewGroup parent, int viewType) {
                return new AbsenceWidget(AbsencesFragment.this.getActivity());
            }

            @Override
            public void manageView(StudentAbsence data, ViewHolder holder, int position) {
                AbsenceWidget absenceWidget = (AbsenceWidget) holder.widgetView;
                // Even rows (0, 2, ...) get the dark background and odd rows the light one, giving
                // alternating stripes.
                absenceWidget.setDarkBackground(position % 2 == 0);
            }
        };
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-applies the theme colouring to the list each time the scroll state changes.
                ColorManager.themeRecyclerView(mRecycler);
            }
        });
        mRecycler.setAdapter(mAdapter);
    }

    private Calendar getCurrentSelectedDate() {
        // The spinner holds display labels, so the month is recovered by parsing the label; a null
        // parse result is returned as null and callers then skip their work.
        Date firstDateOfSession = DateUtils.parseFromFullMonthYear((String) mSpinner.getSelectedItem());
        if (firstDateOfSession == null) return null;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(firstDateOfSession);
        return calendar;
    }

    // ================================================================================================= //
    // ================================================================================================= //
    // ========================================= UPDATE MANAGER ======================================== //
    // ================================================================================================= //
    // ================================================================================================= //

    private boolean startUpdate(boolean forceUpdate) {
        Calendar calendar = getCurrentSelectedDate();
        if (calendar == null) return false;

        // Calendar months count from zero, so March (2) is sent as 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        // Cleared before the check, so later calls from spinner changes and network results use
        // only the value passed in, not the argument flag.
        mForceUpdate = false;

        // UpdateManager decides per feature, month, year and user whether a fetch may start, given
        // forceUpdate. A true return means a request was sent and its outcome will reach
        // onNetworkResult or onNetworkError.
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.STUDENT_ABSENCE, forceUpdate, String.valueOf(month), String.valueOf(year), getCurrentUser())) {
            mNetworkManager.getStudentAbsences(getCurrentUser(), month, year, this);
            return true;
        }
        return false;
    }

    // ================================================================================================= //
    // ================================================================================================= //
    // ========================================= INITIALIZATION DATA =================================== //
    // ================================================================================================= //
    // ================================================================================================= //

    private void initData() {
        Calendar calendar = getCurrentSelectedDate();
        if (calendar == null) return;

        // Same zero-based month shift as startUpdate, so the database is read for the same month
        // that is fetched.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        // get data
        List<StudentAbsence> data = mDatabaseManager.getStudentAbsenceList(month, year, getCurrentUser());
        Logg.d(TAG, "data=" + data);

        // display empty text
        showEmptyText(data.isEmpty());

        // set data to the view
        mAdapter.clear();
        // The adapter is cleared and refilled, then notified once, so the list shows exactly the
        // rows just read.
        mAdapter.addAll(data);
        mAdapter.notifyDataSetChanged();
        // Cached rows are shown first and a fetch may follow; while it runs an empty list reads as
        // updating, otherwise it reads as empty.
        if (startUpdate(mForceUpdate)) {
            showProgressBar(true);
            if (data.isEmpty()) {
                mEmptyListText.setText(mLangUtils.getString(R.string.general_updating));
            }
        } else {
            if (data.isEmpty()) {
                mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
            }
        }

    }

    private void showEmptyText(boolean display) {
        // The empty text and the list are never both visible.
        mEmptyListText.setVisibility(display ? View.VISIBLE : View.GONE);
        mRecycler.setVisibility(display ? View.GONE : View.VISIBLE);
    }

    private void showProgressBar(boolean display) {
        // The SwipeRefreshLayout's own indicator serves as the progress display.
        mSwipeRefreshLayout.setRefreshing(display);
    }

    // ================================================================================================= //
    // ================================================================================================= //
    // ========================================= CALLBACKS ============================================ //
    // ================================================================================================= //
    // ================================================================================================= //

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A new month selection rebuilds the list from the database and may fetch, unforced unless
        // the argument flag is still set.
        initData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onNetworkResult(List<NetworkStudentAbsence> result) {
        showProgressBar(false);
        // The result list itself is unused here; the display comes from rereading the database
        // through initData, followed by an unforced startUpdate that UpdateManager may refuse.
        initData();
    }

    @Override
    public void onNetworkError(NetworkError networkError) {
        showProgressBar(false);
        // The empty view stays visible only when the list is empty, so the error text set below
        // shows in place of an empty list.
        showEmptyText(mAdapter.getItemCount() == 0);

        // handleServiceNotAvailable returns true when it dealt with the error; only otherwise is
        // the generic update-error snackbar shown, while the empty-list text gets the error
        // message in both cases.
        if (!handleServiceNotAvailable(networkError)) {
            showSnackBar(R.string.general_update_error);
        }
        mEmptyListText.setText(mLangUtils.getString(R.string.general_update_error));
    }

    @Override
    public void onRefresh() {
        // The swipe gesture asks for a forced update; the boolean result is ignored.
        startUpdate(true);
    }
}
