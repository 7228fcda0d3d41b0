/*
 * Shows the students of one session in a list that can be filtered by name and, for teachers,
 * switched into a multiple-selection mode. initData loads the students and the session from the
 * local database, reapplies the last search through applySearch, and may start a network fetch
 * whose result only triggers another initData. Checked students are kept in mCheckedItems, which
 * row widgets update through onCheck and which the select-all and follow-up buttons read. Row
 * callbacks open the messaging, information, evaluation and follow-up screens. onCreate must build
 * the adapter before initData fills it, and must load data before initViews reads the session.
 */
package com.ixlavio.scolarit.coba.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.followUp.AddFollowUpActivity;
import com.ixlavio.scolarit.coba.activity.followUp.FollowUpActivity;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.callbacks.StudentWidgetListener;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.model.Session;
import com.ixlavio.scolarit.coba.model.Student;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkStudent;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.TextUtils;
import com.ixlavio.scolarit.coba.utils.UserHelper;
import com.ixlavio.scolarit.coba.utils.Utils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WTextView;
import com.ixlavio.scolarit.coba.widget.StudentWidget;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity with the student list for a session
 */
public class StudentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        GenericNetworkCallback<List<NetworkStudent>>, StudentWidgetListener, SearchView.OnQueryTextListener {

    private static final String TAG = StudentListActivity.class.getName();

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.empty_list)
    TextView mEmptyListText;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.session_title_text)
    TextView mSessionTitleText;

    @BindView(R.id.circle_color)
    View mCircleColor;

    @BindView(R.id.follow_image)
    ImageView mFollowUpImage;

    @BindView(R.id.select_all_button)
    WTextView mSelectAllButton;

    /**
     * Adapter
     */
    private GenericRecyclerAdapter<Student> mAdapter;

    /**
     * Session key
     */
    private String mSessionKey;

    /**
     * Last query in the search field
     */
    private String mLastSearchQuery;

    /**
     * Session
     */
    private Session mSession;

    /**
     * Student List
     */
    private List<Student> mStudentList;

    /**
     * Students checked in multiple-selection mode, matched by equals through containsStudent. Each
     * toggle of the mode replaces it with a new empty list, so a selection never survives leaving
     * and re-entering the mode.
     */
    protected List<Student> mCheckedItems;

    /**
     * Search
     */
    private SearchView mSearchView;

    /**
     * Search Item
     */
    private MenuItem mSearchItem;

    /**
     * Edit item
     */
    private MenuItem mMenuEdit;

    /**
     * Mode to select multiple student or just one
     */
    private boolean mAllowMultipleSelection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_student_list);
        ButterKnife.bind(this);
        setTitle(R.string.student_list_activity);
        trackGA(R.string.ga_screen_activity_student_list);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Retrieving the session key
        mSessionKey = getIntent().getStringExtra("EXTRA_EVALUATION_KEY");

        // Initialize swipe refresh layout
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Initialize the Recyclerview
        initRecyclerView();
        // Initialize data
        initData();
        // Runs after initData because it reads mSession, mCheckedItems and mStudentList, all set
        // there.
        initViews();
        // Initialize analytics
        initPiwik();
    }

    private void initViews() {
        // One color, looked up by session key, tints both the follow-up icon and the select-all
        // text.
        int color = mColorManager.findColor(mSession.getSessionKey());
        mFollowUpImage.setImageDrawable(ImageUtils.changeDrawableColor(this, R.drawable.ic_menu_suivi, color));
        // The follow-up and select-all controls only act on a selection, so both are shown only in
        // multiple-selection mode.
        mFollowUpImage.setVisibility(mAllowMultipleSelection ? View.VISIBLE : View.GONE);
        mSelectAllButton.setVisibility(mAllowMultipleSelection ? View.VISIBLE : View.GONE);
        mSelectAllButton.setTextColor(color);
        updateCheckItemTitle();
    }

    /**
     * Initialize piwik events
     */
    private void initPiwik() {
        trackPiwikEvent("Consulter la liste de classe");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_student_list, menu);
        mSearchItem = menu.findItem(R.id.action_search);
        mMenuEdit = menu.findItem(R.id.action_allow_multiple_selection);

        // Initialize search view
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Stays null when the menu has no search item, which the null check below relies on.
        mSearchView = null;
        if (mSearchItem != null) {
            mSearchView = (SearchView) mSearchItem.getActionView();
            mSearchView.setQueryHint(mLangUtils.getString(R.string.general_search));
            mSearchView.setOnQueryTextListener(this);
        }
        if (mSearchView != null) {
            mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        if (mMenuEdit != null) {
            // Only teachers see the multiple-selection item at this point; onPrepareOptionsMenu
            // sets it again.
            mMenuEdit.setVisible(Utils.getUserType() == Utils.USER_TYPE.TEACHER);
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Exactly one of the two photo items is visible: the enabled item while photos are on, the
        // disabled item while they are off. Selecting either one flips the preference.
        if (Prefs.getBoolean("PREF_USER_LIST_PHOTO", false)) {
            menu.findItem(R.id.action_show_photo_enabled).setVisible(true);
            menu.findItem(R.id.action_show_photo_disabled).setVisible(false);
        } else {
            menu.findItem(R.id.action_show_photo_disabled).setVisible(true);
            menu.findItem(R.id.action_show_photo_enabled).setVisible(false);
        }
        // This runs each time the menu is prepared, so this feature and software check decides the
        // item's final visibility, after the teacher check made in onCreateOptionsMenu.
        menu.findItem(R.id.action_allow_multiple_selection).setVisible(NavigationManager.enabled(Constants.FEATURE.SUIVI) && Utils.getUserSoftware() == Utils.USER_SOFTWARE.PED);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_show_photo_enabled) {
            Prefs.putBoolean("PREF_USER_LIST_PHOTO", false);
            invalidateOptionsMenu();
            // Rebinds every row so the list is redrawn after the photo preference changes.
            mAdapter.notifyDataSetChanged();
        }
        if (itemId == R.id.action_show_photo_disabled) {
            Prefs.putBoolean("PREF_USER_LIST_PHOTO", true);
            invalidateOptionsMenu();
            mAdapter.notifyDataSetChanged();
            trackPiwikEvent("Consulter la liste de classe / Photographies");
        }

        if (itemId == R.id.action_allow_multiple_selection) {
            invalidateOptionsMenu();
            mAllowMultipleSelection = !mAllowMultipleSelection;
            // Clears any earlier selection, so both modes start from zero checked students.
            mCheckedItems = new ArrayList<>();
            // Shows or hides the follow-up and select-all controls to match the new mode.
            initViews();
            mAdapter.notifyDataSetChanged();
            trackPiwikEvent("Consulter la liste de classe / Photographies");
        }
        // Runs for every selected item, keeping the select-all label in step with the current
        // selection.
        updateCheckItemTitle();
        return super.onOptionsItemSelected(item);
    }

    private void updateMenuCheckboxState() {

    }

    /**
     * initialize the Recyclerview
     */
    private void initRecyclerView() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Initialize the adapter
        mAdapter = new GenericRecyclerAdapter<Student>(this) {
            @Override
            public GenericWidgetView<Student> getItemView(ViewGroup parent, int viewType) {
                // Every row uses the same widget type, whatever the view type.
                return new StudentWidget(StudentListActivity.this);
            }

            @Override
            public void manageView(Student data, GenericRecyclerAdapter.ViewHolder holder, int position) {
                StudentWidget widgetView = (StudentWidget) holder.widgetView;
                // Evaluations are offered to users who are not teachers, and to teachers only when
                // the session type is "1".
                widgetView.setEvaluationVisibility(Utils.getUserType() != Utils.USER_TYPE.TEACHER || mSession.getType().equals("1"));
                // Rows 0, 2, 4… get the dark background, which stripes the list.
                widgetView.setDarkBackground(position % 2 == 0);
                widgetView.setMultipleSelectionMode(mAllowMultipleSelection);
                widgetView.setListener(StudentListActivity.this);
                // The final false argument sets the check state during rebinding; each row's check
                // mark is rebuilt from mCheckedItems, so recycled rows never keep a stale state.
                widgetView.setCheck(containsStudent(mCheckedItems, data), false);
            }
        };

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-themes the list on every scroll state change, so that rows laid out while
                // scrolling get the theme too.
                ColorManager.themeRecyclerView(mRecycler);
            }
        });

        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onCheck(Student student, boolean isCheck) {
        // Checking a student who is already selected adds nothing, which keeps the list free of
        // duplicates. Unchecking removes only the first equal entry.
        if (isCheck && !containsStudent(mCheckedItems, student)) {
            mCheckedItems.add(student);
        } else if (!isCheck) {
            for (int i = 0; i < mCheckedItems.size(); i++) {
                Student next = mCheckedItems.get(i);
                if (student.equals(next)) {
                    mCheckedItems.remove(i);
                    break;
                }
            }
        }
        updateCheckItemTitle();
    }

    @OnClick(R.id.select_all_button)
    public void selectAllClick() {
        // Acts as a toggle. With 3 of 5 checked, the list is cleared and then all 5 are added.
        // With 5 of 5 checked, it is cleared and stays empty.
        int size = mCheckedItems.size();
        mCheckedItems.clear();
        if (size != mStudentList.size()) {
            mCheckedItems.addAll(mStudentList);
        }
        // Redraws every row so the check marks match the new selection.
        mAdapter.notifyDataSetChanged();
        updateCheckItemTitle();
    }

    private void updateCheckItemTitle() {
        // The button reads "unselect all" only when the number of checked students equals the full
        // list size. Otherwise it offers "select all".
        mSelectAllButton.setTranslateText(mCheckedItems.size() == mStudentList.size() ? R.string.general_unselect_all : R.string.general_select_all);
    }

    /**
     * A linear scan by equals, shared by the adapter, onCheck and the selection logic.
     */
    public static boolean containsStudent(List<Student> list, Student student) {
        for (Student next : list) {
            if (student.equals(next)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Initialize the student list
     */
    private void initData() {
        // Each reload starts with an empty selection, including the reload that follows a network
        // result.
        mCheckedItems = new ArrayList<>();

        mStudentList = mDatabaseManager.getStudentList(mSessionKey);
        mSession = mDatabaseManager.getSessionByKey(mSessionKey);

        Logg.i(TAG, "initData=" + mStudentList);

        if (mStudentList != null && !mStudentList.isEmpty()) {
            showEmptyText(false);

            if (mSession != null) {
                mSessionTitleText.setText(mSession.getTitle());
                int color = mSession.getColor();
                mSessionTitleText.setTextColor(color);
                Drawable circle = ImageUtils.changeDrawableColor(this, R.drawable.circle_white, color);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mCircleColor.setBackground(circle);
                } else {
                    mCircleColor.setBackgroundDrawable(circle);
                }
            }
        }

        // Reapplies the saved query so a reload keeps the user's filter. On the first call it is
        // null, and the whole list is shown.
        onQueryTextChange(mLastSearchQuery);

        // Without forcing, UpdateManager decides whether a fetch is due. While a fetch runs, an
        // empty list shows the "updating" text instead of the empty-list message.
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.STUDENT_LIST, false, mSessionKey)) {
            mNetworkManager.getStudentList(mSessionKey, this);
            showProgressBar(true);

            if (mStudentList == null || mStudentList.isEmpty()) {
                showEmptyText(true);
                mEmptyListText.setText(mLangUtils.getString(R.string.general_updating));
            }
        } else {
            if (mStudentList == null || mStudentList.isEmpty()) {
                showEmptyText(true);
                mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
            }
        }

    }

    /**
     * Show/hide empty layout
     *
     * @param show true to display layout
     */
    private void showEmptyText(boolean show) {
        mEmptyListText.setVisibility(show ? View.VISIBLE : View.GONE);
        mRecycler.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Show/hide swipe refresh layout
     *
     * @param show true to display progress
     */
    private void showProgressBar(boolean show) {
        mSwipeRefreshLayout.setRefreshing(show);
    }

    /**
     * Start update
     *
     * @param forceUpdate true to force update
     */
    private void startUpdate(boolean forceUpdate) {
        // Called with true from the swipe refresh, which asks UpdateManager to force the fetch for
        // this session.
        if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.STUDENT_LIST, forceUpdate, mSessionKey)) {
            mNetworkManager.getStudentList(mSessionKey, this);
            showProgressBar(true);
        }
    }

    @Override
    public void onRefresh() {
        startUpdate(true);
    }

    @Override
    public void onNetworkResult(List<NetworkStudent> networkResult) {
        showProgressBar(false);
        // The fetched list is not used directly; initData reloads students and the session from
        // the database and reapplies the search.
        initData();
    }

    @Override
    public void onNetworkError(NetworkError networkError) {
        showProgressBar(false);
        // Decided from the rows the adapter shows, which may be filtered by the current search,
        // not from the full student list.
        boolean empty = mAdapter.getItemCount() == 0;
        showEmptyText(empty);
        if (empty) mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
        handleNetworkError(networkError);
    }

    @Override
    public void onSendMail(Student student) {
        // Messaging opens only when the emails feature or the send-message feature is both enabled
        // for the selected user and allowed here. Otherwise the tap does nothing.
        if ((NavigationManager.enabledForUser(Constants.FEATURE.EMAILS, UserHelper.getSelectedUserKey()) && NavigationManager.allowed(this, Constants.FEATURE.EMAILS))
                || (NavigationManager.enabledForUser(Constants.FEATURE.SEND_MESSAGE, UserHelper.getSelectedUserKey()) && NavigationManager.allowed(this, Constants.FEATURE.SEND_MESSAGE))) {
            Intent intent = new Intent(this, WriteMessageActivity.class);
            ArrayList<InboxReceiver> list = new ArrayList<>();
            InboxReceiver inboxReceiver = new InboxReceiver();
            inboxReceiver.setId(student.getId());
            // The student is the single receiver, with the name formatted from last name then
            // first name.
            inboxReceiver.setName(getString(R.string.student_list_name_formatter, student.getLastname(), student.getFirstname()));
            list.add(inboxReceiver);
            intent.putParcelableArrayListExtra("EXTRA_LIST_INBOX_RECEIVER", list);
            startActivity(intent);
        }
    }

    @Override
    public void onShowInfo(Student student) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("EXTRA_TITLE", mLangUtils.getString(R.string.student_list_infos));
        intent.putExtra("EXTRA_DATA", student.getInformationsHTML());
        startActivity(intent);
    }

    @Override
    public void onShowEvaluations(Student student) {
        if (!NavigationManager.allowed(this, Constants.FEATURE.EVALUATIONS)) {
            return;
        }

        Intent intent = new Intent(this, EvaluationActivity.class);
        // The student key is sent both as the evaluation key and as the student key.
        intent.putExtra("EXTRA_EVALUATION_KEY", student.getKey());
        intent.putExtra("EXTRA_STUDENT_KEY", student.getKey());
        intent.putExtra("EXTRA_SESSION_KEY", mSession.getSessionKey());
        startActivity(intent);
    }

    @Override
    public void onShowFollowUp(Student student) {
        Intent intent = new Intent(this, FollowUpActivity.class);
        // The follow-up screen gets the student key and school from this row's student.
        intent.putExtra("EXTRA_STUDENT_KEY", student.getStudentKey());
        intent.putExtra("EXTRA_STUDENT_SCHOOL_KEY", student.getSchool());
        startActivity(intent);
    }

    @Override
    public int getSessionColor() {
        return mSession.getColor();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submission to the SearchView. Filtering already happens on every
        // change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String searchQuery) {
        applySearch(searchQuery);
        return false;
    }

    public void applySearch(String searchQuery) {
        List<Student> searchStudentList = new ArrayList<>();

        // We save the search for an update, an emptied one too
        mLastSearchQuery = searchQuery;
        // A null or empty query shows the whole list, and the empty query is saved too, so a later
        // reload clears the filter as well.
        if (searchQuery == null || searchQuery.isEmpty()) {
            searchStudentList = mStudentList;
        } else {
            // Case and accents are ignored on both sides. For example, "Élo" becomes "elo", which
            // matches a last name such as "Deloin" through contains.
            String searchQueryFormat = searchQuery.toLowerCase();
            searchQueryFormat = TextUtils.removeDiacriticalMarks(searchQueryFormat);

            Collator instance = Collator.getInstance();
            instance.setStrength(Collator.PRIMARY);

            // Search student
            for (Student student : mStudentList) {
                if (TextUtils.removeDiacriticalMarks(student.getLastname().toLowerCase()).contains(searchQueryFormat) ||
                        TextUtils.removeDiacriticalMarks(student.getFirstname().toLowerCase()).contains(searchQueryFormat)) {
                    searchStudentList.add(student);
                }
            }
        }

        // Replaces the adapter contents with the filtered list and refreshes the select-all label.
        mAdapter.clear();
        mAdapter.addAll(searchStudentList);
        mAdapter.notifyDataSetChanged();
        updateCheckItemTitle();
    }

    @OnClick(R.id.follow_image)
    public void onFollowButtonClick() {
        // Does nothing when no student is checked.
        if (mCheckedItems != null && !mCheckedItems.isEmpty()) {
            ArrayList<String> studentKeyList = new ArrayList<>();
            ArrayList<String> studentNameList = new ArrayList<>();
            int studentSchoolKey = 0;
            for (Student next : mCheckedItems) {
                // Keys and names are added in the same order, so index i in both lists refers to
                // the same student. Names use first name, then last name.
                studentKeyList.add(next.getStudentKey());
                studentNameList.add(getString(R.string.student_list_name_formatter_space, next.getFirstname(), next.getLastname()));
                // Each pass overwrites the school key, so the last checked student's school is the
                // one sent.
                studentSchoolKey = next.getSchool();
            }

            Intent intent = new Intent(this, AddFollowUpActivity.class);
            intent.putStringArrayListExtra("EXTRA_STUDENT_KEY_LIST", studentKeyList);
            intent.putStringArrayListExtra("EXTRA_STUDENT_NAME_LIST", studentNameList);
            intent.putExtra("EXTRA_STUDENT_SCHOOL_KEY", studentSchoolKey);
            startActivity(intent);
        }
    }
}
