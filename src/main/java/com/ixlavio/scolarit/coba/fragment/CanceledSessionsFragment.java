/*
 * Shows the canceled sessions for one chosen day. The list is read from the local database and
 * refreshed from the network when UpdateManager permits. onCreateView binds the views and sets the
 * selected day from the arguments, or to today. onViewCreated then builds the adapter before
 * initData fills it, so that order must be kept. Picking a date, pulling to refresh and a
 * successful network reply all lead back to initData. initData rereads the database and decides
 * what the empty-state text says.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.CanceledSession;
import com.ixlavio.scolarit.coba.model.network.NetworkCanceledSession;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.CanceledSessionWidget;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CanceledSessionsFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        GenericNetworkCallback<List<NetworkCanceledSession>> {
    private static final String TAG = CanceledSessionsFragment.class.getName();

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.empty_list) TextView mEmptyListText;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.date_text) TextView mDateText;
    @BindView(R.id.date_image) ImageView mDateImage;

    private GenericRecyclerAdapter<CanceledSession> mAdapter;
    /**
     * This is a one-shot flag from the arguments. startUpdate resets it, so only the first load
     * can force a network request.
     */
    private boolean mForceUpdate;
    /**
     * The selected day at midnight. It is shared by the date label, the database query and the
     * webservice date string.
     */
    private Calendar mFromDateCalendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_canceled_sessions, container, false);
        // Binding must precede every use of the annotated fields below.
        ButterKnife.bind(this, v);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mFromDateCalendar = Calendar.getInstance();
        if (getArguments() != null) {
            mForceUpdate = getArguments().getBoolean("EXTRA_FORCE_UPDATE");
            String date = getArguments().getString("EXTRA_DATE");
            // A missing or empty date argument leaves the calendar on today.
            if (date != null && !date.isEmpty()) {
                Date receiveDate = DateUtils.parseWebserviceDate(date);
                mFromDateCalendar.setTime(receiveDate);
            }
        }
        // Clearing the time of day makes every visit on the same date query the same day, whatever
        // the current clock time.
        mFromDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mFromDateCalendar.set(Calendar.MINUTE, 0);
        mFromDateCalendar.set(Calendar.SECOND, 0);

        mDateImage.setImageDrawable(ImageUtils.changeDrawableColor(getActivity(), R.drawable.ic_event_note, ColorManager.getPrimaryDarkColor()));

        setFeature(Constants.FEATURE.CANCELED_SESSIONS);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initRecyclerView must run first because initData writes into mAdapter.
        initRecyclerView();
        initData();
        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter les cours annulés");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        trackGA(R.string.ga_screen_fragment_canceled_session);
    }

    /**
     * The date label and its icon both open the same picker.
     */
    @OnClick({R.id.date_text, R.id.date_image})
    public void onDateLayoutClicked() {
        showCalendarDialog();
    }

    private void showCalendarDialog() {
        // Falls back to today so the picker always has a date to show.
        if (mFromDateCalendar == null) {
            mFromDateCalendar = Calendar.getInstance();
        }

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based like Calendar.MONTH, so the value is stored
                // unchanged.
                mFromDateCalendar.set(Calendar.YEAR, year);
                mFromDateCalendar.set(Calendar.MONTH, month);
                mFromDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mFromDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
                mFromDateCalendar.set(Calendar.MINUTE, 0);
                mFromDateCalendar.set(Calendar.SECOND, 0);

                // Reloads for the new day. mForceUpdate is already false here, so only
                // UpdateManager decides whether a request starts.
                initData();
            }
        }, mFromDateCalendar.get(Calendar.YEAR), mFromDateCalendar.get(Calendar.MONTH), mFromDateCalendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    private void initRecyclerView() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new GenericRecyclerAdapter<CanceledSession>(getActivity()) {
            @Override
            public GenericWidgetView<CanceledSession> getItemView(ViewGroup parent, int viewType) {
                return new CanceledSessionWidget(getActivity());
            }

            @Override
            public void manageView(CanceledSession data, ViewHolder holder, int position) {
                ((CanceledSessionWidget) holder.widgetView).setDarkBackground(
                        position % 2 == 0);
            }
        };
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Theming is reapplied on every scroll state change, not only when scrolling
                // stops.
                ColorManager.themeRecyclerView(mRecycler);
            }
        });
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        Logg.d(TAG, "init mFromDateCalendar.getTime()=" + mFromDateCalendar.getTime());

        mDateText.setText(DateUtils.parseDateToDefaultFormat(mFromDateCalendar.getTime()));

        // Cached rows for the selected day are shown at once, before any network reply.
        List<CanceledSession> data = mDatabaseManager.getCanceledSessionList(mFromDateCalendar.getTime());
        Logg.d(TAG, "data=" + data);
        // Only the non-empty case is settled here. For an empty list, the text below depends on
        // whether an update started.
        if (!data.isEmpty()) {
            showEmptyText(false);
        }

        // Clearing before adding replaces the whole list rather than appending to what the
        // previous day showed.
        mAdapter.clear();
        mAdapter.addAll(data);
        mAdapter.notifyDataSetChanged();

        // When a request starts on an empty list, the text reads "updating" rather than "empty".
        // The network callbacks replace it later.
        if (startUpdate(mForceUpdate)) {
            if (data.isEmpty()) {
                showEmptyText(true);
                mEmptyListText.setText(mLangUtils.getString(R.string.general_updating));
            }
        } else {
            if (data.isEmpty()) {
                showEmptyText(true);
                mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
            }
        }
    }

    private void showEmptyText(boolean show) {
        // The empty text and the list are always shown in opposite states.
        mEmptyListText.setVisibility(show ? View.VISIBLE : View.GONE);
        mRecycler.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showProgressBar(boolean show) {
        mSwipeRefreshLayout.setRefreshing(show);
    }

    @Override
    public void onNetworkResult(List<NetworkCanceledSession> result) {
        showProgressBar(false);
        initData();
    }

    @Override
    public void onNetworkError(NetworkError error) {
        showProgressBar(false);
        // Emptiness is judged from what the adapter already shows, so cached rows stay visible
        // after a failed update.
        boolean empty = mAdapter.getItemCount() == 0;
        showEmptyText(empty);
        if (empty) mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
        // The snackbar appears only when handleServiceNotAvailable did not handle the error.

        if (!handleServiceNotAvailable(error)) {
            showSnackBar(R.string.general_update_error);
        }
    }

    private boolean startUpdate(boolean forceUpdate) {
        // Reset before the check, so the forced flag from the arguments applies to one request
        // only.
        mForceUpdate = false;
        // The same day string is passed to UpdateManager and to the request, so the update check
        // is made per day.
        String date = DateUtils.formatToWebserviceFormat(mFromDateCalendar.getTime());

        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.CANCELED_SESSION, forceUpdate, date)) {
            showProgressBar(true);
            mNetworkManager.getCanceledSessions(date, CanceledSessionsFragment.this);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRefresh() {
        // A pull always asks for a forced update. The result is ignored because the spinner is
        // already showing.
        startUpdate(true);
    }
}
