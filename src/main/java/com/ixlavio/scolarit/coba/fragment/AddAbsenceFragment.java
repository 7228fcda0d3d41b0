/*
 * Lets a teacher record absences and late arrivals for a class, in one of two modes chosen by the
 * "PREF_ABSENCE_IS_PRIMAIRE" preference. In the secondary mode the class comes from an agenda
 * course and its session; in the primary mode it comes from a foyer spinner, a half-day radio
 * choice and a picked date. After the view is created, the agenda for the current month is
 * refreshed when allowed and the course running now is looked up. Then the student list for the
 * session or foyer key, and the stored absences for that key, period and date, are loaded in turn.
 * Each row widget reports checks and edits back into mCheckedItems, which drives row states, the
 * late/absent counters and what the send button submits. Changing date, period or foyer clears
 * that state through resetForm.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.AgendaActivity;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.callbacks.AddAbsenceCheckListener;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.callbacks.RealmTransactionCallback;
import com.ixlavio.scolarit.coba.model.Agenda;
import com.ixlavio.scolarit.coba.model.InfoFoyer;
import com.ixlavio.scolarit.coba.model.InfoFoyerReason;
import com.ixlavio.scolarit.coba.model.Session;
import com.ixlavio.scolarit.coba.model.Student;
import com.ixlavio.scolarit.coba.model.TeacherAbsence;
import com.ixlavio.scolarit.coba.model.TeacherAbsenceItem;
import com.ixlavio.scolarit.coba.model.network.NetworkAgenda;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkGenericResponse;
import com.ixlavio.scolarit.coba.model.network.NetworkStudent;
import com.ixlavio.scolarit.coba.model.network.NetworkTeacherAbsence;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.UserHelper;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WTextView;
import com.ixlavio.scolarit.coba.widget.AddAbsenceWidget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Serves as its own swipe-to-refresh listener, which reloads absences, and as the listener that
 * every AddAbsenceWidget row reports checks, minutes and reasons to.
 */
public class AddAbsenceFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, AddAbsenceCheckListener {

    private static final String TAG = "com.ixlavio.scolarit.coba.fragment.AddAbsenceFragment";

    @BindView(R.id.absence_session_checkbox)
    CheckBox mAbsenceSessionCheckbox;

    @BindView(R.id.empty_list)
    TextView mEmptyListText;

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    @BindView(R.id.session_text)
    WTextView mSessionText;

    @BindView(R.id.period_text)
    WTextView mPeriodText;

    @BindView(R.id.date_text)
    WTextView mDateText;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.session_layout)
    ViewGroup mSessionLayout;

    @BindView(R.id.session_primaire_layout)
    ViewGroup mSessionPrimaireLayout;

    @BindView(R.id.late_text)
    WTextView mLateText;

    @BindView(R.id.absences_text)
    WTextView mAbsenceText;

    @BindView(R.id.has_absences_layout)
    ViewGroup mHasAbsencesLayout;

    @BindView(R.id.change_date_image)
    ImageView mChangeDateImage;

    @BindView(R.id.change_date_image_primaire)
    ImageView mChangeDateImagePrimaire;

    @BindView(R.id.validate_layout)
    ViewGroup mValidateLayout;

    @BindView(R.id.send_layout)
    ViewGroup mSendLayout;
    @BindView(R.id.header_right_text)
    WTextView mHeaderRightText;
    @BindView(R.id.circle_color)
    View mCircleColor;

    /**
     * Course chosen in secondary mode; null means no course is selected. In that mode getPeriod
     * and getDate read it, so it must be set before either is called.
     */
    private Agenda mAgenda;
    /**
     * Session looked up from the agenda's session key; in secondary mode its key is the service
     * key for students, absences and sending.
     */
    private Session mSession;

    /**
     * Students read from the database for the current key; null after resetForm, which sendClicked
     * treats the same as an empty class.
     */
    private List<Student> mData;
    /**
     * One item per student marked absent or late, matched by student key. initAbsences and
     * resetForm replace the whole list, so no reference to it should be kept across those calls.
     */
    private List<TeacherAbsenceItem> mCheckedItems;

    private GenericRecyclerAdapter<Student> mAdapter;

    private boolean mChangeDateOpened;

    private ColorManager mColorManager = ColorManager.getInstance();
    /**
     * Last absence record returned by the server. While it is null, rows stay editable, sending is
     * allowed and the exam checkbox is unchecked.
     */
    private NetworkTeacherAbsence mNetworkTeacherAbsence;

    /**
     * Read once when the view is created; sendClicked and updateSummary read the same preference
     * again on their own.
     */
    private boolean mIsPrimaire;
    @BindView(R.id.foyer_spinner)
    AppCompatSpinner mFoyerSpinner;

    //Primaire
    @BindView(R.id.am_radio_button)
    RadioButton mAmRadioButton;

    @BindView(R.id.pm_radio_button)
    RadioButton mPmRadioButton;

    @BindView(R.id.jr_radio_button)
    RadioButton mJrRadioButton;

    @BindView(R.id.date_primaire_text)
    TextView mDatePrimaireText;

    /**
     * Date used in primary mode, set to the start of its day both at creation and after each pick
     * in the date dialog.
     */
    private Calendar mDateCalendar;

    /**
     * Foyers read from the database in initHeader; spinner positions index straight into this list
     * because the entries are added in the same order.
     */
    private List<InfoFoyer> mFoyerList;

    /**
     * Set only when the validate button is pressed, so it stays null until then and in secondary
     * mode.
     */
    private InfoFoyer mCurrentFoyer;

    /**
     * Sorted reasons of the current foyer plus inserted placeholder entries, handed to every row
     * in primary mode.
     */
    private List<InfoFoyerReason> mReasonList;

    // ==============
    // Initialisation
    // ==============

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate layout
        View view = inflater.inflate(R.layout.fragment_add_absence, container, false);
        // Views must be bound before any of the lines below touch them.
        ButterKnife.bind(this, view);
        trackGA(R.string.ga_screen_fragment_absence_add);
        mIsPrimaire = Prefs.getBoolean("PREF_ABSENCE_IS_PRIMAIRE", false);
        // Start of today, the default date for primary mode until the user picks another one.
        mDateCalendar = Calendar.getInstance();
        mDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mDateCalendar.set(Calendar.MINUTE, 0);
        mDateCalendar.set(Calendar.SECOND, 0);
        // Starts empty so that updateSummary and onCheck work before any absences have loaded.
        mCheckedItems = new ArrayList<>();
        // The pull gesture is turned off; the layout is only used as a loading indicator through
        // showProgressBar.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        initColors();
        return view;
    }


    private void initColors() {
        mChangeDateImage.setColorFilter(ColorManager.getPrimaryColor());
        mChangeDateImagePrimaire.setColorFilter(ColorManager.getPrimaryColor());
        // setBackground exists from API 16; older devices get a plain primary colour instead of
        // the selector, so they show no pressed state.
        if (Build.VERSION.SDK_INT >= 16)
            mValidateLayout.setBackground(mColorManager.getPrimarySelector());
        else
            mValidateLayout.setBackgroundColor(ColorManager.getPrimaryColor());

        if (Build.VERSION.SDK_INT >= 16)
            mSendLayout.setBackground(mColorManager.getPrimarySelector());
        else
            mSendLayout.setBackgroundColor(ColorManager.getPrimaryColor());
    }

    /**
     * Picks, from today's agendas of the selected user, the first one whose time span contains the
     * current moment and whose session exists locally. Agenda months are one-based while Calendar
     * months are zero-based, hence the minus one: an agenda month of 3 becomes Calendar.MARCH (2).
     * The comparisons are strict, and begin and end keep the current seconds. With a course from
     * 10:00 to 11:00 and now at 10:30, both tests are true and the course is taken. If no agenda
     * matches, mAgenda keeps its previous value.
     */
    public void firstInitialisation() {
        Calendar now = Calendar.getInstance();
        List<Agenda> listAgenda = mDatabaseManager.getAgendaForDate(now, UserHelper.getSelectedUserKey());

        //check if we are currently in a course of one of today's agendas.
        for (Agenda localAgenda : listAgenda) {
            Calendar beginDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            beginDate.set(localAgenda.getYear(), localAgenda.getMonth() - 1, localAgenda.getDay(), localAgenda.getStartHour(), localAgenda.getStartMin());
            endDate.set(localAgenda.getYear(), localAgenda.getMonth() - 1, localAgenda.getDay(), localAgenda.getEndHour(), localAgenda.getEndMin());

            Logg.d(TAG, "agenda=" + localAgenda.getTitle() + " nowDate=" + DateUtils.formatDateInboxFormat(now.getTime())
                    + " endDate=" + DateUtils.formatDateInboxFormat(endDate.getTime()) + " beginDate=" + DateUtils.formatDateInboxFormat(beginDate.getTime())
                    + " agenda user=" + localAgenda.getUserKey());
            Logg.i(TAG, "isAfterStart ? " + now.after(beginDate) + " / isBeforeEnd ? " + now.before(endDate));
            if (now.after(beginDate) && now.before(endDate)) {
                mAgenda = localAgenda;
                // A match whose session is missing clears mAgenda inside loadSessionFromAgenda,
                // and the loop moves on to the next agenda.
                if(loadSessionFromAgenda()) {
                    break;
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before initHeader, because the primary-mode listeners set up
        // there call resetForm, which clears the adapter.
        initRecyclerView();
        initHeader();
        updateAgenda();
        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Ajouter une absence");
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!mIsPrimaire) {
            if (!mChangeDateOpened) {
                mChangeDateOpened = true;
            }
        }
    }

    /**
     * Asks for the agenda of the current month, from day 1 to the same day one month later. For
     * example, on 17 March at 14:05 the range runs from 1 March 14:05 to 1 April 14:05.
     * UpdateManager decides whether a network fetch is allowed; when it is not, the local data is
     * used directly. continueInit runs only after a successful fetch or when no fetch is needed.
     */
    private void updateAgenda() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        Date dateBegin = startCalendar.getTime();
        startCalendar.add(Calendar.MONTH, 1);
        Date dateEnd = startCalendar.getTime();
        String userKey = UserHelper.getSelectedUserKey();
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.AGENDA, false,
                DateUtils.formatToWebserviceFormat(dateBegin), DateUtils.formatToWebserviceFormat(dateEnd),
                userKey)) {
            showProgressDialog();
            mNetworkManager.getAgenda(new GenericNetworkCallback<List<NetworkAgenda>>() {
                @Override
                public void onNetworkResult(List<NetworkAgenda> data) {
                    hideProgressDialog();
                    continueInit();
                }

                @Override
                public void onNetworkError(NetworkError error) {
                    if (!handleServiceNotAvailable(error)) {
                        showSnackBar(R.string.general_update_error);
                    }
                    hideProgressDialog();
                }
            }, userKey, dateBegin, dateEnd);
        } else {
            continueInit();
        }
    }

    /**
     * Order matters: the current course and session are chosen first, then the header and student
     * list depend on them, then the counters are refreshed.
     */
    private void continueInit() {
        firstInitialisation();
        initData();
        updateSummary();
    }

    private void initRecyclerView() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are recycled, so manageView rebuilds every row's checked state, absence item and
        // editability from mCheckedItems each time a row is bound.
        mAdapter = new GenericRecyclerAdapter<Student>(getActivity()) {
            @Override
            public GenericWidgetView<Student> getItemView(ViewGroup parent, int viewType) {
                return new AddAbsenceWidget(getActivity());
            }

            @Override
            public void manageView(Student data, GenericRecyclerAdapter.ViewHolder holder, int position) {
                AddAbsenceWidget widgetView = (AddAbsenceWidget) holder.widgetView;
                // Even positions get the dark background, giving alternating row shading.
                widgetView.setDarkBackground(position % 2 == 0);
                widgetView.setListener(AddAbsenceFragment.this);
                if (mIsPrimaire) {
                    widgetView.setFoyerReasonList(mReasonList);
                    widgetView.setFoyer(mCurrentFoyer);
                }
                // With no server record yet, the record counts as alterable.
                final boolean alterable = mNetworkTeacherAbsence != null ? mNetworkTeacherAbsence.isAlterable() : true;
                TeacherAbsenceItem items = findAbsence(mCheckedItems, data);
                if (items != null) {
                    widgetView.setChecked(true, false);
                    widgetView.setAbsenceItem(items);
                    // A checked row is editable only when both its own item and the whole record
                    // allow changes.
                    widgetView.setFieldsEnabled(items.isAlterable() && alterable);
                } else {
                    widgetView.setChecked(false, false);
                    widgetView.setAbsenceItem(null);
                    widgetView.setFieldsEnabled(alterable);
                }
            }
        };
        // Re-applies the theme colours each time the scroll state changes.
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ColorManager.themeRecyclerView(mRecycler);
            }
        });
        mRecycler.setAdapter(mAdapter);
    }

    private void showProgressBar(boolean show) {
        mSwipeRefreshLayout.setRefreshing(show);
    }

    /**
     * Fetches absences for the current key, period and date if UpdateManager allows it; the update
     * flag is passed on to that check. It returns whether a fetch was started. On success the
     * response is kept, the exam checkbox is synced from it and the checked items are reloaded
     * from the database. On error the empty text is shown only when the adapter has no rows, and
     * its message is set to the update error.
     */
    private boolean startAbsencesUpdate(boolean update) {
        final String date = DateUtils.formatToWebserviceFormat(getDate());
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.ADD_ABSENCE, update,
                getSessionKeyOrFoyer(), String.valueOf(getPeriod()), date)) {
            showProgressDialog();
            mNetworkManager.getTeacherAbsences(getSessionKeyOrFoyer(), getPeriod(), date, new GenericNetworkCallback<NetworkTeacherAbsence>() {
                @Override
                public void onNetworkResult(NetworkTeacherAbsence data) {
                    mNetworkTeacherAbsence = data;
                    hideProgressDialog();
                    showProgressBar(false);
                    updateAbsenceSessionCheckbox();
                    initAbsences();
                }

                @Override
                public void onNetworkError(NetworkError error) {
                    hideProgressDialog();
                    showEmptyText(mAdapter.getItemCount() == 0);
                    showProgressBar(false);
                    if (!handleServiceNotAvailable(error)) {
                        showSnackBar(R.string.general_update_error);
                    }
                    mEmptyListText.setText(mLangUtils.getString(R.string.general_update_error));
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rebuilds the header first, then shows the empty message when there is no course, or loads
     * the students.
     */
    private void initData() {
        initHeader();
        if (mAgenda == null) {
            mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
            showEmptyText(true);
        } else {
            initStudentList();
        }
    }

    /**
     * Secondary mode: hides the primary controls and either blanks the header when there is no
     * course (returning before the session layout is shown) or fills in the session, period, time
     * range and colour of the agenda. Primary mode: shows the half-day, foyer and date controls
     * and wires them so that any change resets the form.
     */
    private void initHeader() {
        Calendar beginCalendar = Calendar.getInstance();
        Calendar endCalendar = (Calendar) beginCalendar.clone();
        if (!mIsPrimaire) {
            mSessionPrimaireLayout.setVisibility(View.GONE);
            if (mAgenda == null) {
                mSessionText.setTranslateText(R.string.absence_session, "", "", "");
                mPeriodText.setTranslateText(R.string.absence_period, "");
                mDateText.setText("");
                mCircleColor.setVisibility(View.GONE);
                return;
            }
            mCircleColor.setVisibility(View.VISIBLE);
            mSessionLayout.setVisibility(View.VISIBLE);
            mHeaderRightText.setTranslateText(R.string.absence_header_late);
            // The circle colour is looked up by the session key, so every course of a session
            // shares one colour.
            Drawable coloredCircle = ImageUtils.changeDrawableColor(getContext(), R.drawable.circle_white, mColorManager.findColor(mAgenda.getSessionKey()));
            if (Build.VERSION.SDK_INT >= 16) {
                mCircleColor.setBackground(coloredCircle);
            } else {
                mCircleColor.setBackgroundDrawable(coloredCircle);
            }
            Logg.i(TAG, "initData=" + mAgenda);
            beginCalendar.setTime(mAgenda.getDate());
            beginCalendar.set(Calendar.HOUR_OF_DAY, mAgenda.getStartHour());
            beginCalendar.set(Calendar.MINUTE, mAgenda.getStartMin());
            // endCalendar only receives the end hour and minute; its date stays the one it was
            // cloned from.
            endCalendar.set(Calendar.HOUR_OF_DAY, mAgenda.getEndHour());
            endCalendar.set(Calendar.MINUTE, mAgenda.getEndMin());
            // A group "2" gives the suffix "-2"; an empty group gives no suffix.
            final String infoGroup = (!mAgenda.getGroup().isEmpty() ? "-" + mAgenda.getGroup() : "");
            mSessionText.setTranslateText(R.string.absence_session, mAgenda.getCode(), infoGroup, mAgenda.getTitle());
            mPeriodText.setTranslateText(R.string.absence_period, mAgenda.getPeriodNumber());
            mDateText.setText(DateUtils.formatDateAgendaFormat(beginCalendar.getTime(), endCalendar.getTime()));
            updateAbsenceSessionCheckbox();
        } else {
            mSessionPrimaireLayout.setVisibility(View.VISIBLE);
            mSessionLayout.setVisibility(View.GONE);
            mValidateLayout.setVisibility(View.VISIBLE);

            mAmRadioButton.setText(mLangUtils.getString(R.string.add_absence_am));
            mPmRadioButton.setText(mLangUtils.getString(R.string.add_absence_pm));
            mJrRadioButton.setText(mLangUtils.getString(R.string.add_absence_jr));

            // The same listener is attached to all three buttons. Within a group, a switch fires
            // for both the button being unchecked and the one being checked.
            CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
                Log.d(TAG, "onCheckedChanged", new Throwable());
                resetForm();
            };
            mAmRadioButton.setOnCheckedChangeListener(listener);
            mPmRadioButton.setOnCheckedChangeListener(listener);
            mJrRadioButton.setOnCheckedChangeListener(listener);

            mFoyerList = mDatabaseManager.getInfoFoyer();
            List<String> foyerDescList = new ArrayList<>();
            for(InfoFoyer localFoyer : mFoyerList){
                foyerDescList.add(localFoyer.getDescription());
            }


            mHeaderRightText.setTranslateText(R.string.absence_header_reason);
            mDatePrimaireText.setText(DateUtils.parseDateToDefaultFormat(mDateCalendar.getTime()));
            // The selected position is saved before the adapter is replaced and restored
            // afterwards, because initHeader runs again from initData.
            int checkSelectedPos = mFoyerSpinner.getSelectedItemPosition();
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, foyerDescList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mFoyerSpinner.setAdapter(dataAdapter);
            mFoyerSpinner.setSelection(checkSelectedPos);
            mFoyerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.d(TAG, "mFoyerSpinner", new Throwable());
                    resetForm();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * The checkbox mirrors isPeriodExam of the last server record and is unchecked when there is
     * none; its state is then sent with the absences.
     */
    private void updateAbsenceSessionCheckbox() {
        final boolean periodExam;
        if (mNetworkTeacherAbsence != null) {
            periodExam = mNetworkTeacherAbsence.isPeriodExam();
            Log.d(TAG, "mNetworkTeacherAbsence.isPeriodExam()=" + mNetworkTeacherAbsence.isPeriodExam());
        } else {
            periodExam = false;
        }
        Log.d(TAG, "mNetworkTeacherAbsence.isPeriodExam() periodExam=" + periodExam);
        mAbsenceSessionCheckbox.setChecked(periodExam);
    }

    /**
     * Clears the course, students, rows and checked items and sets the counters to zero. After
     * this, sendClicked refuses to send until students are loaded again. In secondary mode a new
     * course has to be chosen before getPeriod or getDate can be used.
     */
    private void resetForm() {
        mAgenda = null;
        mData = null;
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        mCheckedItems = new ArrayList<>();
        updateSummary();
    }

    private void showCalendarDialog() {
        if (mDateCalendar == null) {
            mDateCalendar = Calendar.getInstance();
        }
        // DatePickerDialog months are zero-based just like Calendar months, so the values are
        // stored without any shift. The time is set back to midnight.
        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
            mDateCalendar.set(Calendar.YEAR, year);
            mDateCalendar.set(Calendar.MONTH, month);
            mDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
            mDateCalendar.set(Calendar.MINUTE, 0);
            mDateCalendar.set(Calendar.SECOND, 0);
            mDatePrimaireText.setText(DateUtils.parseDateToDefaultFormat(mDateCalendar.getTime()));
            mDateText.setText(DateUtils.parseDateToDefaultFormat(mDateCalendar.getTime()));
            Log.d(TAG, "showCalendarDialog", new Throwable());
            resetForm();

        };
        DatePickerDialog dialogDate = new DatePickerDialog(getContext(), dateSetListener,
                mDateCalendar.get(Calendar.YEAR),
                mDateCalendar.get(Calendar.MONTH),
                mDateCalendar.get(Calendar.DAY_OF_MONTH));
        dialogDate.show();
    }

    /**
     * Uses UpdateManager with update false to decide whether the student list must be fetched.
     * Either way, studentListLoaded then reads the list from the database. On error the list view,
     * not the empty text, stays visible.
     */
    private void initStudentList() {
        final String serviceKey = getSessionKeyOrFoyer();
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.STUDENT_LIST, false, serviceKey)) {
            showProgressDialog();
            mNetworkManager.getStudentList(serviceKey, new GenericNetworkCallback<List<NetworkStudent>>() {
                @Override
                public void onNetworkResult(List<NetworkStudent> data) {
                    hideProgressDialog();
                    studentListLoaded();
                }

                @Override
                public void onNetworkError(NetworkError error) {
                    hideProgressDialog();
                    showEmptyText(false);
                    if (!handleServiceNotAvailable(error)) {
                        showAlertDialog(R.string.general_error,
                                mLangUtils.getString(R.string.general_update_error), R.string.general_ok, null);
                    }

                }
            });
        } else {
            studentListLoaded();
        }
    }

    /**
     * An unselected spinner reports -1, which is mapped to the first foyer. Primary mode therefore
     * needs a non-empty mFoyerList, and secondary mode needs mSession to be set.
     */
    private String getSessionKeyOrFoyer() {
        int currentPosition = mFoyerSpinner.getSelectedItemPosition() < 0 ? 0 : mFoyerSpinner.getSelectedItemPosition();
        return mIsPrimaire ? mFoyerList.get(currentPosition).getKey() : mSession.getSessionKey();
    }

    /**
     * Primary mode returns "JR" whenever neither AM nor PM is checked, including when no button is
     * checked at all.
     */
    private String getPeriod() {
        if (mIsPrimaire) {
            if (mAmRadioButton.isChecked()) {
                return "AM";
            } else if (mPmRadioButton.isChecked()) {
                return "PM";
            } else {
                return "JR";
            }
        } else {
            return mAgenda.getPeriodNumber();
        }
    }

    private Date getDate() {
        return mIsPrimaire ? mDateCalendar.getTime() : mAgenda.getDate();
    }

    /**
     * Fills the adapter from the database for the current key, then always asks for a fresh
     * absence record with update true.
     */
    private void studentListLoaded() {
        mData = mDatabaseManager.getStudentList(getSessionKeyOrFoyer());
        Logg.d(TAG, "data=" + mData);
        showEmptyText(mData.isEmpty());
        mAdapter.clear();
        mAdapter.addAll(mData);
        mAdapter.notifyDataSetChanged();
        startAbsencesUpdate(true);
    }

    /**
     * Reads the stored record for the same key, period and date that were used for the fetch. The
     * new ArrayList holds the same item objects as the record's list, and a missing record or list
     * gives an empty selection.
     */
    private void initAbsences() {
        TeacherAbsence localTeacherAbsence = mDatabaseManager.getTeacherAbsence(getSessionKeyOrFoyer(), getPeriod(),
                DateUtils.formatToWebserviceFormat(getDate()));
        mCheckedItems = localTeacherAbsence != null && localTeacherAbsence.getStudentList() != null
                ? new ArrayList<>(localTeacherAbsence.getStudentList()) : new ArrayList<TeacherAbsenceItem>();
        Logg.d(TAG, "initAbsences mCheckedItems=" + mCheckedItems);
        mAdapter.notifyDataSetChanged();
        updateSummary();
    }

    /**
     * The empty text and the list are shown in turn, never both together.
     */
    private void showEmptyText(boolean show) {
        mEmptyListText.setVisibility(show ? View.VISIBLE : View.GONE);
        mRecycler.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    // ===================
    // LAYOUT CALLS
    // ===================

    @Override
    public void onRefresh() {
        startAbsencesUpdate(true);
    }

    @OnClick(R.id.has_absences_layout)
    void hasAbsenceClick() {
        // Tapping the banner only hides it.
        mHasAbsencesLayout.setVisibility(View.GONE);
    }

    /**
     * Checks are made in this order: a record locked on the server, an empty class, a required
     * reason missing in primary mode, and finally confirmation when no one is marked. When
     * mCurrentFoyer is null in secondary mode, the reason loop still runs but never blocks,
     * because isPrimaire is false.
     */
    @OnClick(R.id.send_layout)
    void sendClicked() {
        if (mNetworkTeacherAbsence != null && !mNetworkTeacherAbsence.isAlterable()) {
            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.add_absences_cant_modify), R.string.general_ok, null);
            return;
        }
        if (mData == null || mData.isEmpty()) {
            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.absence_send_error_empty), R.string.general_ok, null);
            return;
        }
        if (mCurrentFoyer == null || mCurrentFoyer.isWithReason()) {
            boolean isPrimaire = Prefs.getBoolean("PREF_ABSENCE_IS_PRIMAIRE", false);
            for (TeacherAbsenceItem absenceItem : mCheckedItems) {
                // A null reason key includes the placeholder reasons, whose keys are null, so
                // picking "absent" or "late" alone does not satisfy a foyer that requires a
                // reason.
                if (isPrimaire && absenceItem.getReasonKey() == null) {
                    showAlertDialog(R.string.sidebar_add_absence, mLangUtils.getString(R.string.add_absence_error_reason), R.string.general_cancel, null);
                    return;
                }
            }
        }
        // An empty selection is still sent after the user confirms, recording that no one is
        // absent.
        if (mCheckedItems.isEmpty()) {
            showAlertDialog(R.string.sidebar_add_absence, mLangUtils.getString(R.string.add_absence_confirm_no_absence),
                    R.string.general_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            performSendAbsences();
                        }
                    }, R.string.general_no, null);
        } else {
            performSendAbsences();
        }
    }

    /**
     * Sends the key, date, period, whether any absence exists, the exam checkbox state and the
     * checked items. A response status of 0 counts as success and any other value as an error.
     * After success is acknowledged, the form is reset; in secondary mode the agenda picker then
     * opens for the next course.
     */
    private void performSendAbsences() {
        showProgressDialog();
        mNetworkManager.sendAbsences(getSessionKeyOrFoyer(), DateUtils.formatToWebserviceFormat(getDate()), getPeriod(),
                !mCheckedItems.isEmpty(), mAbsenceSessionCheckbox.isChecked(), mCheckedItems, new GenericNetworkCallback<NetworkGenericResponse>() {
                    @Override
                    public void onNetworkResult(NetworkGenericResponse data) {
                        hideProgressDialog();
                        Logg.i(TAG, "performSendAbsences data.getStatut()=" + data.getStatut());
                        if (data.getStatut() != 0) {
                            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.absence_send_error), R.string.general_ok, null);
                        } else {
                            showAlertDialog(R.string.sidebar_absence_teacher, mLangUtils.getString(R.string.add_absence_validation), R.string.general_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    resetForm();
                                    if(!mIsPrimaire) {
                                        onChangeDate();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onNetworkError(NetworkError error) {
                        hideProgressDialog();
                        showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.absence_send_error), R.string.general_ok, null);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_AGENDA_SELECTION is the request code used by onChangeDate. RESULT_OK is
        // expected to carry the EXTRA_AGENDA_ID extra.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_CODE_AGENDA_SELECTION) {
            // The selected agenda is loaded by key and its session looked up;
            // loadSessionFromAgenda clears mAgenda when that session is missing.
            String agendaKey = data.getExtras().getString("EXTRA_AGENDA_ID");
            mAgenda = mDatabaseManager.getAgenda(agendaKey);
            loadSessionFromAgenda();
            if(mSession == null) {
                showAlertDialog(R.string.general_error,
                        mLangUtils.getString(R.string.add_absence_session_error), R.string.general_ok, null);
            }
            else {
                initData();
            }
        }
    }


    /**
     * Returns true only when there is an agenda whose session exists locally. When the session is
     * missing it also clears mAgenda, so later code sees no course. With a null agenda, mSession
     * is left unchanged.
     */
    public boolean loadSessionFromAgenda(){
        if(mAgenda != null){
            mSession = mDatabaseManager.getSession(mAgenda.getSessionKey());
            Logg.w(TAG, "session found = " + mSession + " agenda = " + mAgenda);
            if(mSession == null){
                //if null don't process
                mAgenda = null;
                return false;
            }
            return true;
        }
        return false;
    }

    @OnClick(R.id.change_date_image)
    void onChangeDate() {
        // Opens the agenda in selection mode with creation hidden; the chosen agenda comes back
        // through onActivityResult under the same request code.
        Intent intent = new Intent(getContext(), AgendaActivity.class);
        intent.putExtra("EXTRA_NEED_SELECTION", true);
        intent.putExtra("EXTRA_AGENDA_SHOW_CREATION", false);
        startActivityForResult(intent, Constants.REQUEST_CODE_AGENDA_SELECTION);
    }

    @OnClick(R.id.change_date_image_primaire)
    void onChangeDatePrimaire() {
        showCalendarDialog();
    }

    /**
     * Fixes the selected foyer and builds its reason list: reasons are sorted by type and then by
     * description, a "late" placeholder goes in at the first change of type, and an "absent"
     * placeholder goes first. For types and descriptions [1 B, 2 A, 1 A], sorting gives [1A, 1B,
     * 2A], the type change at index 2 gives [1A, 1B, LATE, 2A], and the final result is [ABSENT,
     * 1A, 1B, LATE, 2A]. If all reasons share one type, no late entry is added.
     */
    @OnClick(R.id.validate_layout)
    void onValidatePrimaire() {
        if (mFoyerSpinner.getSelectedItemPosition() >= 0) {
            mCurrentFoyer = mFoyerList.get(mFoyerSpinner.getSelectedItemPosition());
            mReasonList = new ArrayList<>(mCurrentFoyer.getReasonList());
            Collections.sort(mReasonList, new Comparator<InfoFoyerReason>() {
                @Override
                public int compare(InfoFoyerReason o1, InfoFoyerReason o2) {
                    if (o1.getReasonType() > o2.getReasonType()) {
                        return 1;
                    } else if (o1.getReasonType() < o2.getReasonType()) {
                        return -1;
                    } else {
                        return o1.getDescription().compareTo(o2.getDescription());
                    }
                }
            });

            final InfoFoyerReason EMPTY_REASON = new InfoFoyerReason();
            EMPTY_REASON.setKey(null);
            EMPTY_REASON.setDescription("");
            EMPTY_REASON.setReasonType(0);
            final InfoFoyerReason ABSENCE_REASON = new InfoFoyerReason();
            ABSENCE_REASON.setKey(null);
            ABSENCE_REASON.setDescription(getString(R.string.add_absence_absent_reason));
            ABSENCE_REASON.setReasonType(0);

            final InfoFoyerReason LATE_REASON = new InfoFoyerReason();
            LATE_REASON.setKey(null);
            LATE_REASON.setDescription(getString(R.string.add_absence_late_reason));
            LATE_REASON.setReasonType(0);
            for (int i = 0; i < mReasonList.size(); i++) {
                InfoFoyerReason reason = mReasonList.get(i);
                // The loop stops right after inserting, so the list growing during the loop has no
                // further effect.
                if (i > 0 && mReasonList.get(i - 1).getReasonType() != reason.getReasonType()) {
                    mReasonList.add(i, LATE_REASON);
                    break;
                }
            }
            mReasonList.add(0, ABSENCE_REASON);
            // The reason column header is shown only for foyers that require a reason.
            mHeaderRightText.setVisibility(mCurrentFoyer.isWithReason() ? View.VISIBLE : View.GONE);
        }
        // With no foyers there is no key to load students for, so nothing more is done.
        if (mFoyerList.isEmpty()) {
            return;
        }
        initStudentList();
    }

    /**
     * A check adds an item with the given minutes, reason and type, unless one already exists for
     * that student, so repeated checks are ignored. An uncheck removes the first item that matches
     * the student key.
     */
    @Override
    public void onCheck(Student data, boolean isChecked, int minutes, String reasonKey, int absenceType) {
        Logg.e(TAG, "onCheck Student=" + data + " checked=" + isChecked + " lateMinutes=" + minutes + " reasonKey="
                + reasonKey + " absenceType=" + absenceType);

        if (isChecked && !containsAbsence(mCheckedItems, data)) {
            TeacherAbsenceItem absenceItem = new TeacherAbsenceItem();
            absenceItem.setStudentKey(data.getStudentKey());
            absenceItem.setLateMinutes(minutes);
            absenceItem.setReasonKey(reasonKey);
            absenceItem.setAbsenceType(absenceType);
            Logg.e(TAG, "onCheck absenceItem=" + absenceItem);
            mCheckedItems.add(absenceItem);
        } else if (!isChecked) {
            for (int i = 0; i < mCheckedItems.size(); i++) {
                if (compareItemAbsence(mCheckedItems.get(i), data)) {
                    mCheckedItems.remove(i);
                    break;
                }
            }
        }
        updateSummary();
    }

    //Student change then save in locale Realm Database of teacher absence.
    @Override
    public void onChangeMinutes(final Student data, final int minutes) {
        mDatabaseManager.executeInTransaction(new RealmTransactionCallback() {
            @Override
            public void onTransactionBegin() {
                TeacherAbsenceItem absenceItem = findAbsence(mCheckedItems, data);
                if (absenceItem != null) {
                    absenceItem.setLateMinutes(minutes);
                    absenceItem.setAbsenceType(minutes > 0 ? Constants.ABSENCE_TYPE_LATE : Constants.ABSENCE_TYPE_ABSENT);
                }
            }
        });
        updateSummary();
    }

    @Override
    public void onChangeReason(final Student data, final String reasonKey, final int absenceType) {
        mDatabaseManager.executeInTransaction(new RealmTransactionCallback() {
            @Override
            public void onTransactionBegin() {
                Logg.w(TAG, "onChangeReason studentKey=" + data.getStudentKey() + " reasonKey=" + reasonKey + " absenceType=" + absenceType);
                TeacherAbsenceItem absenceItem = findAbsence(mCheckedItems, data);
                Logg.w(TAG, "onChangeReason absenceItem=" + absenceItem);
                if (absenceItem != null) {
                    absenceItem.setReasonKey(reasonKey);
                    absenceItem.setAbsenceType(absenceType);
                }
            }
        });
        updateSummary();
    }


    /**
     * Counts checked items as late or absent; any other type is not counted. In primary mode, when
     * the foyer requires a reason (or none is validated yet), items without a reason key are
     * skipped. For example, with one late item, one absent item with a reason and one absent item
     * without a reason, the result is late 1 and absent 1.
     */
    private void updateSummary() {
        int late = 0;
        int absence = 0;

        boolean isPrimaire = Prefs.getBoolean("PREF_ABSENCE_IS_PRIMAIRE", false);
        for (TeacherAbsenceItem absenceItem : mCheckedItems) {
            // items still missing a required reason are not counted
            if (isPrimaire && absenceItem.getReasonKey() == null && (mCurrentFoyer == null || mCurrentFoyer.isWithReason())) {
                continue;
            }
            if (absenceItem.getAbsenceType() == Constants.ABSENCE_TYPE_LATE) {
                late++;
            } else if (absenceItem.getAbsenceType() == Constants.ABSENCE_TYPE_ABSENT) {
                absence++;
            }
        }
        mLateText.setTranslateText(R.string.absence_summary_late, late);
        mAbsenceText.setTranslateText(R.string.absence_summary_absence, absence);
    }

    public static boolean containsAbsence(List<TeacherAbsenceItem> itemList, Student student) {
        return findAbsence(itemList, student) != null;
    }

    /**
     * Linear search that returns the first item with the same student key, or null; a null list
     * throws.
     */
    public static TeacherAbsenceItem findAbsence(List<TeacherAbsenceItem> itemList, Student student) {
        TeacherAbsenceItem absenceItem = null;
        for (int i = 0; i < itemList.size(); i++) {
            absenceItem = itemList.get(i);
            if (compareItemAbsence(absenceItem, student)) {
                Logg.e(TAG, "findAbsence found Student=" + student.getStudentKey() + " name=" + student.getFirstname() + "," + student.getLastname());
                return absenceItem;
            }
        }
        return null;
    }

    /**
     * Items or students with a null key never match, even when both keys are null.
     */
    public static boolean compareItemAbsence(TeacherAbsenceItem absenceItem, Student student) {
        if (absenceItem != null && student != null && absenceItem.getStudentKey() != null && student.getStudentKey() != null) {
            return absenceItem.getStudentKey().equals(student.getStudentKey());
        }
        return false;
    }
}
