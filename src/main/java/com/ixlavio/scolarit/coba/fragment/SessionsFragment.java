/*
 * Shows the current user's course sessions for a semester picked in a spinner. It reads them from
 * the local database and refreshes them from the network when UpdateManager allows it.
 * onViewCreated sets up the list and may fetch semesters, and onResume fills the spinner from the
 * database. The spinner selection calls refreshList, which loads sessions into the adapter through
 * initSessionData and may start a session fetch whose result reloads the list the same way. The
 * semester and session fetches share one mUpdatingFromNetwork flag, and neither starts here while
 * it is set. Row taps arrive through SessionWidgetListener and become activity launches gated by
 * NavigationManager, and a separate button downloads and opens a student document.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.koushikdutta.async.future.FutureCallback;
import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.EvaluationActivity;
import com.ixlavio.scolarit.coba.activity.LessonsActivity;
import com.ixlavio.scolarit.coba.activity.SessionResourceActivity;
import com.ixlavio.scolarit.coba.activity.StudentListActivity;
import com.ixlavio.scolarit.coba.activity.TeacherAvailabilitiesActivity;
import com.ixlavio.scolarit.coba.activity.WriteMessageActivity;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.cache.FileDownloader;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.callbacks.SessionWidgetListener;
import com.ixlavio.scolarit.coba.events.HelpButtonClickEvent;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.model.InfoStudent;
import com.ixlavio.scolarit.coba.model.Semester;
import com.ixlavio.scolarit.coba.model.Session;
import com.ixlavio.scolarit.coba.model.Teacher;
import com.ixlavio.scolarit.coba.model.network.NetworkDownloadAttachment;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkSemester;
import com.ixlavio.scolarit.coba.model.network.NetworkSession;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.FileHelper;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.Utils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.SessionWidget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Serves as its own spinner listener, pull-to-refresh listener, session network callback and row
 * listener, so all these entry points read and change the same fields below.
 */
public class SessionsFragment extends BaseFragment
        implements AdapterView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener,
        GenericNetworkCallback<List<NetworkSession>>, SessionWidgetListener {

    private static final String TAG = SessionsFragment.class.getName();
    /**
     * Holds the sessions of the selected semester. initSessionData clears and refills it, and its
     * item count decides elsewhere whether the empty text is shown.
     */
    private GenericRecyclerAdapter<Session> mAdapter;

    @BindView(R.id.spinner)
    AppCompatSpinner mSpinner;

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    @BindView(R.id.empty_list)
    TextView mEmptyListText;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.download_button)
    AppCompatButton mDownloadButton;

    /**
     * True while a semester or session request started by this fragment is pending. It is set just
     * before a request and cleared in each result and error callback.
     */
    private boolean mUpdatingFromNetwork;
    /**
     * Key of the chosen semester. It starts from EXTRA_SELECTED_PERIOD and is replaced on every
     * spinner selection. When it is null, initSemesters falls back to the
     * PREF_USER_PERIOD_SCHEDULE preference.
     */
    private String mCurrentSelectedSemester;
    /**
     * Loaded in initSemesters in the same order as the spinner entries, so a spinner position
     * indexes it directly.
     */
    private List<Semester> mSemesterList;
    /**
     * Student key from the arguments. Every row widget receives it, and when it is non-null
     * openEvaluationActivity adds the current user as EXTRA_STUDENT_KEY.
     */
    private String mStudentKey;

    /**
     * Stored in onAttach and used by openEvaluationActivity for its permission check and its
     * intent.
     */
    Context mContext;
    /**
     * The help overlay now on screen, if any, kept so onPause can take it off the window.
     */
    private MaterialShowcaseView mMaterialShowcaseView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sessions, container, false);
        ButterKnife.bind(this, view);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        setFeature(Constants.FEATURE.SESSION);

        if (getArguments() != null) {
            mStudentKey = getArguments().getString("EXTRA_STUDENT_KEY", null);
            mCurrentSelectedSemester = getArguments().getString("EXTRA_SELECTED_PERIOD", null);
        }

        InfoStudent infoStudent = mDatabaseManager.getInfoStudent(getCurrentUser());
        // The button shows if either the preference or the student's own info enables student
        // documents. A null InfoStudent counts as disabled unless the preference is set.
        mDownloadButton.setVisibility(Prefs.getBoolean("PREF_USER_SHOW_STUDENT_DOCUMENT", false)
                || (infoStudent != null && infoStudent.isShowStudentDocument()) ?
                View.VISIBLE : View.GONE);

        Logg.d(TAG, "session mStudentKey=" + mStudentKey);

        // Only logs each feature's block preference value; nothing here acts on it.
        for (Constants.FEATURE f : Constants.FEATURE.values()) {
            String blocker = Prefs.getString("PREF_BLOCK_SERVICE" + f.name(), "");
            Logg.d(TAG, "session PREF_BLOCK_SERVICE " + f + " = "
                    + blocker);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();
        // The force flag comes from EXTRA_FORCE_UPDATE; without arguments the semester update runs
        // unforced.
        startSemesterUpdate(getArguments() != null && getArguments().getBoolean("EXTRA_FORCE_UPDATE", false));

        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter mes cours");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The spinner is rebuilt from the database on every resume, and setting its selection is
        // what leads to onItemSelected and so to the session load.
        initSemesters();
    }

    @Override
    protected void reloadWithNewUser() {
        super.reloadWithNewUser();
        // Dropping EXTRA_STUDENT_KEY keeps the previous student's key out of the arguments before
        // the list reloads for the new current user.
        if (getArguments() != null) {
            getArguments().remove("EXTRA_STUDENT_KEY");
        }
        refreshList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        trackGA(R.string.ga_screen_fragment_sessions);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The overlay is removed and the reference cleared so it does not stay attached after the
        // fragment pauses.
        if (mMaterialShowcaseView != null) {
            mMaterialShowcaseView.removeFromWindow();
            mMaterialShowcaseView = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Only EXTRA_STUDENT_KEY is set, so the semester, force-update and evaluation-key paths all
     * use their defaults.
     */
    public static SessionsFragment newInstance(String studentKey) {
        SessionsFragment f = new SessionsFragment();

        Bundle b = new Bundle();
        b.putSerializable("EXTRA_STUDENT_KEY", studentKey);

        f.setArguments(b);

        return f;
    }

    private void initRecyclerView() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Creates one SessionWidget per row. On each bind it passes the student key, a background
        // that is dark on even positions (0, 2, 4…) and this fragment as the listener.
        mAdapter = new GenericRecyclerAdapter<Session>(getActivity()) {

            @Override
            public GenericWidgetView<Session> getItemView(ViewGroup parent, int viewType) {
                return new SessionWidget(SessionsFragment.this.getActivity());
            }

            @Override
            public void manageView(Session object, ViewHolder holder, int position) {
                SessionWidget sessionWidget = (SessionWidget) holder.widgetView;
                sessionWidget.setStudentKey(mStudentKey);
                sessionWidget.setDarkBackground(position % 2 == 0);
                sessionWidget.setListener(SessionsFragment.this);

                // The help overlay targets the first row's evaluation button; initHelp itself
                // limits how often it appears.
                if (position == 0) {
                    initHelp(sessionWidget.getEvaluationButton());
                }
            }
        };

        // Re-applies the theme colors to the list on every scroll state change.
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ColorManager.themeRecyclerView(mRecycler);
            }
        });

        mRecycler.setAdapter(mAdapter);
    }

    private void initHelp(final View v) {
        // The preference defaults to true, so the overlay shows the first time. It is set to false
        // before showing, so later binds of row 0 skip it until OnHelpButtonClicked removes the
        // key.
        if (Prefs.getBoolean("HELP_SINGLE_USE_SESSION_EVALUATION_BUTTON", true) && getActivity() != null) {
            Prefs.putBoolean("HELP_SINGLE_USE_SESSION_EVALUATION_BUTTON", false);
            mMaterialShowcaseView = new MaterialShowcaseView.Builder(getActivity())
                    .setTarget(v)
                    .setContentText(mLangUtils.getString(R.string.session_help_evaluation_button))
                    .setDismissText(mLangUtils.getString(R.string.general_ok))
                    .show();
        }
    }

    /**
     * Removing the key makes it read true again. Scrolling to the top and rebinding every row then
     * makes row 0 call initHelp and show the overlay once more.
     */
    @Subscribe
    public void OnHelpButtonClicked(HelpButtonClickEvent event) {
        Prefs.remove("HELP_SINGLE_USE_SESSION_EVALUATION_BUTTON");
        mRecycler.scrollToPosition(0);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the cached sessions for the semester at once, then asks UpdateManager whether this
     * semester and user need a session refresh. A fetch starts only if no other fetch from this
     * fragment is pending, and its result returns to onNetworkResult. The empty text reads
     * "updating" when a refresh is due and the list is empty, and "empty list" otherwise.
     */
    private void initSessionData(String semesterKey) {
        final List<Session> data = mDatabaseManager.getSessionList(semesterKey, getCurrentUser());
        Logg.d(TAG, "data=" + data);
        showEmptyText(data.isEmpty());

        mAdapter.clear();
        mAdapter.addAll(data);
        mAdapter.notifyDataSetChanged();

        String currentUserKey = getCurrentUser();

        Logg.d(TAG, "initSessionData currentUserKey=" + currentUserKey);
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.SESSION, false, semesterKey,
                currentUserKey)) {

            if (!mUpdatingFromNetwork) {
                mUpdatingFromNetwork = true;
                mNetworkManager.getSessions(semesterKey, currentUserKey, this);
                showProgressDialog();
            }

            // This text is set even when a fetch was already pending, because a refresh is still
            // due.
            if (data.isEmpty()) {
                mEmptyListText.setText(mLangUtils.getString(R.string.general_updating));
            }
        }
        else {
            if (data.isEmpty()) {
                mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
            }
        }
    }

    /**
     * The empty text and the list are always shown opposite each other.
     */
    private void showEmptyText(boolean show) {
        mEmptyListText.setVisibility(show ? View.VISIBLE : View.GONE);
        mRecycler.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Drives only the swipe-refresh indicator; the progress dialog is handled separately by
     * showProgressDialog and hideProgressDialog.
     */
    private void showProgressBar(boolean show) {
        mSwipeRefreshLayout.setRefreshing(show);
    }

    /**
     * Rebuilds the spinner entries from the semester descriptions in the database. The initial
     * position is the semester whose key equals mCurrentSelectedSemester, or the
     * PREF_USER_PERIOD_SCHEDULE value when that field is null, and it stays 0 without a match.
     * Example: with keys A, B, C and B current, the position is 1. If several keys match, the last
     * one wins because the loop keeps overwriting.
     */
    private void initSemesters() {
        mSemesterList = mDatabaseManager.getSemesterList();
        int initialSelection = 0;

        Logg.d(TAG, "setupViewPager mCurrentSelectedSemester=" + mCurrentSelectedSemester + " / semesterList=" +
                mSemesterList);

        List<String> spinnerArray = new ArrayList<>();
        for (int i = 0; i < mSemesterList.size(); i++) {
            Semester semester = mSemesterList.get(i);
            spinnerArray.add(semester.getDescription());

            if (semester.getKey().equals(mCurrentSelectedSemester)
                    || (mCurrentSelectedSemester == null && semester.getKey().equals(Prefs.getString("PREF_USER_PERIOD_SCHEDULE", "")))) {
                initialSelection = i;
            }
        }

        // The list is read from the database before this check, but the spinner is left untouched
        // when the fragment has no activity.
        if (getActivity() == null) {
            return;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
            getActivity(), android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(this);

        // With no semesters nothing is selected, so no session load follows and only the
        // empty-list text is set.
        if (!mSemesterList.isEmpty()) {
            mSpinner.setSelection(initialSelection);
        }
        else
        {
            mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
        }
    }

    /**
     * The returned list is not read here. The rows shown come from the database again through
     * refreshList.
     */
    @Override
    public void onNetworkResult(List<NetworkSession> data) {
        showProgressBar(false);
        mUpdatingFromNetwork = false;
        hideProgressDialog();
        refreshList();

        // Runs after every successful session fetch; the evaluation screen that
        // EXTRA_EVALUATION_KEY asks for is opened once.
        updateFinish();
    }

    /**
     * The cached rows stay in place, and the empty text appears only if the adapter has no rows.
     * When handleServiceNotAvailable reports it handled the error, the generic snack bar is
     * skipped.
     */
    @Override
    public void onNetworkError(NetworkError error) {
        mUpdatingFromNetwork = false;
        boolean empty = mAdapter.getItemCount() == 0;
        showEmptyText(empty);
        if (empty) mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));

        if (!handleServiceNotAvailable(error)) {
            showSnackBar(R.string.general_update_error);
        }
        showProgressBar(false);
        hideProgressDialog();
    }

    /**
     * Consumes EXTRA_EVALUATION_KEY by removing it from the arguments before opening the screen,
     * so later fetch results don't open it again. A null or empty string counts as absent.
     */
    private void updateFinish() {
        if (getArguments() != null) {
            final String evaluationKey = getArguments().getString("EXTRA_EVALUATION_KEY");
            Logg.w(TAG, "updateFinish evaluationKey=" + evaluationKey);
            if (evaluationKey != null && !evaluationKey.isEmpty()) {
                getArguments().remove("EXTRA_EVALUATION_KEY");
                openEvaluationActivity(evaluationKey);
            }
        }
    }

    /**
     * Does nothing while any fetch is pending. A forced call, from pull-to-refresh or
     * EXTRA_FORCE_UPDATE, first marks sessions as not updated so the next initSessionData may
     * refetch them, then asks UpdateManager about semesters with the same flag. On success the
     * spinner is rebuilt, which reloads sessions. On error only the indicators are cleared and a
     * message may show.
     */
    private void startSemesterUpdate(boolean force) {
        Logg.e(TAG, "startSemesterUpdate force=" + force);

        if (mUpdatingFromNetwork) {
            return;
        }

        if (force) {
            UpdateManager.setNotUpdated(UpdateManager.FEATURE.SESSION);
        }

        boolean startUpdate = UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.SEMESTER, force);
        if (startUpdate) {
            mUpdatingFromNetwork = true;
            mNetworkManager.getSemesters(new GenericNetworkCallback<List<NetworkSemester>>() {
                @Override
                public void onNetworkResult(List<NetworkSemester> data) {
                    mUpdatingFromNetwork = false;

                    showProgressBar(false);
                    hideProgressDialog();
                    initSemesters();
                }

                @Override
                public void onNetworkError(NetworkError error) {
                    mUpdatingFromNetwork = false;

                    showProgressBar(false);
                    hideProgressDialog();

                    if (!handleServiceNotAvailable(error)) {
                        showSnackBar(R.string.general_update_error);
                    }
                }
            });

            // While semesters load and nothing is listed yet, the empty text shows the updating
            // message.
            if (mAdapter.getItemCount() == 0) {
                showEmptyText(true);
                mEmptyListText.setText(mLangUtils.getString(R.string.general_updating));
            }

            showProgressDialog();
        }
    }

    /**
     * Loads the sessions of the semester whose description equals the spinner's selected text.
     * Matching goes by description, not position, and the loop stops at the first match.
     */
    private void refreshList() {
        for (Semester semester : mSemesterList) {
            AppCompatSpinner spinner = mSpinner;

            String selectedString = spinner.getItemAtPosition(spinner.getSelectedItemPosition()).toString();
            if (selectedString.equals(semester.getDescription())) {
                initSessionData(semester.getKey());
                break;
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes mSemesterList because the spinner entries were built from it in the
        // same order.
        mCurrentSelectedSemester = mSemesterList.get(i).getKey();
        refreshList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // nothing to do
    }

    /**
     * Pull-to-refresh always forces the semester update.
     */
    @Override
    public void onRefresh() {
        startSemesterUpdate(true);
    }

    @Override
    public void onSendMail(Session session) {
        // && binds tighter than ||, so the message screen opens if emails or send-message is
        // enabled for some user and allowed here. Each teacher of the session becomes one receiver
        // carrying its id and name.
        if (NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.EMAILS)
                && NavigationManager.allowed(getActivity(), Constants.FEATURE.EMAILS)
        || NavigationManager.enabledForAtLeastOneUser(Constants.FEATURE.SEND_MESSAGE)
                && NavigationManager.allowed(getActivity(), Constants.FEATURE.SEND_MESSAGE)) {

            Intent i = new Intent(getContext(), WriteMessageActivity.class);
            ArrayList<InboxReceiver> receivers = new ArrayList<>();

            for (Teacher teacher : session.getTeacherList()) {
                InboxReceiver inboxReceiver = new InboxReceiver();
                inboxReceiver.setId(teacher.getId());
                inboxReceiver.setName(teacher.getName());

                receivers.add(inboxReceiver);
            }
            i.putParcelableArrayListExtra("EXTRA_LIST_INBOX_RECEIVER", receivers);

            getContext().startActivity(i);
        }
    }

    @Override
    public void onGoEvaluation(Session session) {
        openEvaluationActivity(session.getSessionKey());
    }

    /**
     * The session key is sent as both EXTRA_EVALUATION_KEY and EXTRA_SESSION_KEY, and this
     * fragment's own force flag is forwarded. For parents, or when a student key was given,
     * EXTRA_STUDENT_KEY is the current user rather than mStudentKey. Nothing opens if the activity
     * is gone or destroyed, as can happen when this is reached from updateFinish after a network
     * callback.
     */
    private void openEvaluationActivity(String sessionKey) {
        if (NavigationManager.allowed(mContext, Constants.FEATURE.EVALUATIONS)
                && getActivity() != null && !getActivity().isDestroyed()) {
            Intent intent = new Intent(mContext, EvaluationActivity.class);
            intent.putExtra("EXTRA_EVALUATION_KEY", sessionKey);
            intent.putExtra("EXTRA_SESSION_KEY", sessionKey);
            intent.putExtra("EXTRA_FORCE_UPDATE", getArguments() != null
                    && getArguments().getBoolean("EXTRA_FORCE_UPDATE", false));

            if (Utils.getUserType() == Utils.USER_TYPE.PARENT
                    || mStudentKey != null) {
                intent.putExtra("EXTRA_STUDENT_KEY", getCurrentUser());
            }

            startActivity(intent);
        }
    }

    @Override
    public void onStudentList(Session session) {
        // Uses session.getKey() for both extras, whereas openEvaluationActivity receives
        // getSessionKey().
        if (NavigationManager.allowed(getActivity(), Constants.FEATURE.STUDENT_LIST)) {

            Intent intent = new Intent(getActivity(), StudentListActivity.class);
            intent.putExtra("EXTRA_EVALUATION_KEY", session.getKey());
            intent.putExtra("EXTRA_SESSION_KEY", session.getKey());

            startActivity(intent);
        }
    }

    @Override
    public void onGoLessons(Session session) {
        if (NavigationManager.allowed(getActivity(), Constants.FEATURE.LECON)) {
            Intent intent = new Intent(getActivity(), LessonsActivity.class);
            intent.putExtra("EXTRA_SESSION_KEY", session.getKey());

            // Only the parent user type adds the student key here; mStudentKey is not consulted.
            if (Utils.getUserType() == Utils.USER_TYPE.PARENT) {
                intent.putExtra("EXTRA_STUDENT_KEY", getCurrentUser());
            }

            startActivity(intent);
        }
    }

    @Override
    public void onShowDocumentList(Session session) {
        // The document and link lists open the same activity and differ only in
        // EXTRA_RESOURCE_TYPE.
        if (NavigationManager.allowed(getActivity(), Constants.FEATURE.SESSION_RESOURCES)) {
            Intent intent = new Intent(getActivity(), SessionResourceActivity.class);
            intent.putExtra("EXTRA_RESOURCE_TYPE", "EXTRA_RESOURCE_TYPE_DOCUMENT");
            intent.putExtra("EXTRA_SESSION_KEY", session.getKey());

            startActivity(intent);
        }
    }

    @Override
    public void onShowLinkList(Session session) {
        if (NavigationManager.allowed(getActivity(), Constants.FEATURE.SESSION_RESOURCES)) {
            Intent intent = new Intent(getActivity(), SessionResourceActivity.class);
            intent.putExtra("EXTRA_RESOURCE_TYPE", "EXTRA_RESOURCE_TYPE_LINK");
            intent.putExtra("EXTRA_SESSION_KEY", session.getKey());

            startActivity(intent);
        }
    }

    @Override
    public void onShowAvailabilities(final Session session) {
        // With exactly one teacher their availabilities open directly. Otherwise a single-choice
        // dialog lists the names with the first preselected, and OK opens the checked one.
        // Example: with teachers X, Y, Z and Y checked, position 1 sends Y's id.
        if (session.getTeacherList().size() == 1) {
            openTeacherAvailabilities(session, session.getTeacherList().get(0));
        }
        else {
            List<String> teacherNameList = new ArrayList<>();
            for (Teacher teacher : session.getTeacherList()) {
                teacherNameList.add(teacher.getName());
            }

            AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.teacher_availability_choice_title)
                    .setNegativeButton(mLangUtils.getString(R.string.general_cancel), null)
                    .setPositiveButton(mLangUtils.getString(R.string.general_ok),
                            (dialog, which) -> {
                                dialog.dismiss();

                                int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                                openTeacherAvailabilities(session, session.getTeacherList().get(position));

                            })
                    .setSingleChoiceItems(teacherNameList.toArray(new String[teacherNameList.size()]),
                            0, null);

            // The dialog is shown only while a context exists and the activity is not finishing.
            if (getContext() != null && !getActivity().isFinishing()) {
                builderSingle.create().show();
            }
        }
    }

    /**
     * The progress dialog stays up until the document list returns, and downloadDocument's
     * callback hides it again after a download.
     */
    @OnClick(R.id.download_button)
    public void onDownloadClick() {
        showProgressDialog();
        mNetworkManager.getStudentDocumentUrl(getCurrentUser(), new GenericNetworkCallback<List<NetworkDownloadAttachment>>() {

            @Override
            public void onNetworkResult(List<NetworkDownloadAttachment> data) {
                hideProgressDialog();

                openDownloadDocumentChooser(data);
            }

            @Override
            public void onNetworkError(NetworkError error) {
                hideProgressDialog();
                showAlertDialog(R.string.general_error, getString(R.string.general_error_occurred),
                        R.string.general_cancel, null);
            }
        });
    }

    /**
     * The description array follows the order of data, so the checked position indexes data
     * directly. A single attachment downloads without a dialog. The range check skips a position
     * of -1, which means nothing is checked.
     */
    private void openDownloadDocumentChooser(final List<NetworkDownloadAttachment> data) {
        String[] descriptionList = new String[data.size()];

        int i = 0;
        for (NetworkDownloadAttachment attachment : data) {
            descriptionList[i++] = attachment.getDescription();
        }

        if (data.size() == 1) {
            downloadDocument(data.get(0).getUrl());
        }
        else {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext())
                    .setTitle(mLangUtils.getString(R.string.session_open_document_choose_title))
                    .setNegativeButton(mLangUtils.getString(R.string.general_cancel), null)
                    .setPositiveButton(mLangUtils.getString(R.string.general_ok), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                            if (position >= 0 && position < data.size()) {
                                downloadDocument(data.get(position).getUrl());
                            }
                        }
                    })
                    .setSingleChoiceItems(descriptionList, 0, null);

            if (getContext() != null && !getActivity().isFinishing()) {
                builderSingle.create().show();
            }
        }
    }

    /**
     * Downloads to the location tied to PREF_USER_LOCAL_DOCUMENT_FILE. On success it records a
     * tracking event, stores the file's absolute path under that key and opens the file. Any
     * exception shows the generic error dialog.
     */
    private void downloadDocument(String remoteFile) {
        FileDownloader.downloadAttachmentFile(getContext(), remoteFile, Constants.PREF_USER_LOCAL_DOCUMENT_FILE, new FutureCallback<File>() {
            @Override
            public void onCompleted(Exception e, File file) {
                hideProgressDialog();

                if (e == null) {
                    trackPiwikEvent("Télécharger le bulletin");

                    Prefs.putString(Constants.PREF_USER_LOCAL_DOCUMENT_FILE, file.getAbsolutePath());
                    FileHelper.openFile(file.getAbsolutePath());
                }
                else {
                    showAlertDialog(R.string.general_error,
                            mLangUtils.getString(R.string.general_error_occurred),
                            R.string.general_cancel, null);
                }
            }
        });
    }

    /**
     * EXTRA_DATA carries the chosen teacher's id alongside the session key.
     */
    private void openTeacherAvailabilities(Session session, Teacher teacher) {
        Intent intent = new Intent(getActivity(), TeacherAvailabilitiesActivity.class);
        intent.putExtra("EXTRA_SESSION_KEY", session.getKey());
        intent.putExtra("EXTRA_DATA", teacher.getId());

        startActivity(intent);
    }

    @Override
    protected boolean displayHelpButton() {
        return true;
    }
}
