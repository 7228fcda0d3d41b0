/*
 * Searches students by free text of at least two characters and lists the results. From each row
 * the user can open a detail dialog, write a message or open follow-up. In multi-selection mode,
 * checked rows can be sent together to the follow-up creation screen. mCheckedItems is shared by
 * row binding, check callbacks, select-all, the follow button and result handling, and is reset
 * whenever results arrive or the mode toggles. Checking goes through allowToCheck, which may call
 * the network, so an item enters the list only inside its callback.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.WriteMessageActivity;
import com.ixlavio.scolarit.coba.activity.followUp.AddFollowUpActivity;
import com.ixlavio.scolarit.coba.activity.followUp.FollowUpActivity;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.callbacks.GenericCallback;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.callbacks.SearchWidgetListener;
import com.ixlavio.scolarit.coba.events.OnToolbarMultipleSelectionClicked;
import com.ixlavio.scolarit.coba.events.OnToolbarPhotoClick;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkSearch;
import com.ixlavio.scolarit.coba.model.network.NetworkStudentServices;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.Utils;
import com.ixlavio.scolarit.coba.utils.dialog.SearchSelectionDialog;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WEditText;
import com.ixlavio.scolarit.coba.views.WTextView;
import com.ixlavio.scolarit.coba.widget.SearchWidget;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SearchFragment extends BaseFragment implements GenericNetworkCallback<List<NetworkSearch>>, SearchWidgetListener {

    private static final String TAG = SearchFragment.class.getName();

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.empty_list)
    TextView mEmptyListText;
    @BindView(R.id.search_edit_text)
    WEditText mSearchEditText;
    @BindView(R.id.search_button)
    ViewGroup mSearchButton;
    @BindView(R.id.select_all_button)
    WTextView mSelectAllButton;
    @BindView(R.id.follow_image)
    ImageView mFollowUpImage;

    private GenericRecyclerAdapter<NetworkSearch> mAdapter;
    /**
     * Items checked in the current result list, matched with equals rather than identity; row
     * binding reads it to restore each check box, so any change must be followed by a rebind to
     * show on screen.
     */
    protected List<NetworkSearch> mCheckedItems;
    /**
     * Toggled only by the toolbar multi-selection event; initViews and every row bind read it to
     * show or hide the selection controls.
     */
    private boolean mAllowMultipleSelection = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        trackGA(R.string.ga_screen_fragment_search);

        // Created before onViewCreated builds the adapter, whose bind step and
        // updateCheckItemTitle both read this list.
        mCheckedItems = new ArrayList<>();
        initViews();
        initColors();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getMainActivity().refreshMenuPhotoState();
        // Which follow-up feature check applies depends on whether services are displayed by
        // student; the toolbar multi-selection button appears only when that check passes and the
        // user software is PED.
        boolean serviceIsEnabled = Prefs.getBoolean("PREF_SERVICES_DISPLAY_BY_STUDENT", false)
                ? NavigationManager.enabled(Constants.FEATURE.SUIVI)
                : NavigationManager.enabledTeacherForStudent(Constants.FEATURE.SUIVI);
        getMainActivity().showMultiSelectionButton(serviceIsEnabled && Utils.getUserSoftware() == Utils.USER_SOFTWARE.PED);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes what onResume showed in the shared activity toolbar, so other screens do not
        // inherit these buttons.
        getMainActivity().hideMenuPhotoButtons();
        getMainActivity().showMultiSelectionButton(false);
    }

    private void initColors() {
        // setBackground needs API 16, so older devices get a flat primary color without the
        // selector's pressed states.
        if (Build.VERSION.SDK_INT >= 16) {
            mSearchButton.setBackground(mColorManager.getPrimarySelector());
        } else {
            mSearchButton.setBackgroundColor(ColorManager.getPrimaryColor());
        }
    }

    private void initViews() {
        mFollowUpImage.setImageDrawable(ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_menu_suivi, ColorManager.getPrimaryColor()));
        // Re-run on each mode toggle, so the follow-up and select-all controls are visible only
        // while multi-selection is on.
        mFollowUpImage.setVisibility(mAllowMultipleSelection ? View.VISIBLE : View.GONE);
        mSelectAllButton.setVisibility(mAllowMultipleSelection ? View.VISIBLE : View.GONE);

        mSelectAllButton.setTextColor(ColorManager.getPrimaryColor());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        initSearchText();
        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Consulter la recherche");
    }

    private void initSearchText() {
        // Only the keyboard's search action starts a search and is reported as handled; other
        // actions return false so default editor handling still runs.
        mSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch();
                handled = true;
            }
            return handled;
        });
    }

    private void initRecyclerView() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Setup the adapter.
        mAdapter = new GenericRecyclerAdapter<NetworkSearch>(getActivity()) {

            @Override
            public GenericWidgetView<NetworkSearch> getItemView(ViewGroup parent, int viewType) {
                return new SearchWidget(SearchFragment.this.getActivity());
            }

            @Override
            public void manageView(NetworkSearch data, ViewHolder holder, int position) {
                SearchWidget widget = (SearchWidget) holder.widgetView;
                widget.setListener(SearchFragment.this);
                // Rows alternate shading: positions 0, 2, 4 are dark and 1, 3, 5 are light.
                widget.setDarkBackground(position % 2 == 0);
                widget.setMultipleSelectionMode(mAllowMultipleSelection);
                // Views are recycled, so the check state is re-read from mCheckedItems on every
                // bind instead of being kept in the widget.
                widget.setCheck(containsItem(mCheckedItems, data), false);
            }

            @Override
            public void manageClickListeners(final NetworkSearch data, View v, int position) {
                // The click handler captures this row's data, so each dialog shows the row that
                // was tapped.
                v.setOnClickListener(v1 -> {
                    trackPiwikEvent("Consulter le d\u00e9tail d'une recherche");
                    SearchSelectionDialog dialog = new SearchSelectionDialog(SearchFragment.this.getActivity());
                    dialog.setData(data);
                    dialog.show();
                });
            }
        };

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-applies theming each time the scroll state changes.
                ColorManager.themeRecyclerView(mRecycler);
            }
        });
        mRecycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.search_button)
    void onSearchButton() {
        startSearch();
    }

    @Override
    public void onCheck(NetworkSearch data, boolean checked) {
        Logg.d(TAG, "onCheck search=" + data);
        // A check starts the permission flow only for an item not already checked, with a progress
        // dialog held until the callback. On refusal the item is not added and
        // notifyDataSetChanged rebinds rows, resetting the widget's box from mCheckedItems.
        // Unchecking removes only the first equal entry.
        if (checked && !containsItem(mCheckedItems, data)) {
            showProgressDialog();

            allowToCheck(data, new GenericCallback() {
                @Override
                public void onSuccess() {
                    hideProgressDialog();
                    mCheckedItems.add(data);
                    updateCheckItemTitle();
                }

                @Override
                public void onError() {
                    hideProgressDialog();
                    showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.search_not_allowed_to_check_student_followup), R.string.general_cancel, null);
                    mAdapter.notifyDataSetChanged();
                }
            });

        } else if (!checked) {
            for (int i = 0; i < mCheckedItems.size(); i++) {
                if (data.equals(mCheckedItems.get(i))) {
                    mCheckedItems.remove(i);
                    break;
                }
            }
        }
        // Runs at once, before any asynchronous callback, and runs again in onSuccess once the
        // item is really added.
        updateCheckItemTitle();
    }

    /**
     * Decides whether a student may be checked for follow-up. If services are not displayed by
     * student, the teacher-for-student feature flag alone decides, with no network call. If they
     * are, student services are fetched for the key and the same flag is evaluated after the
     * response; a network error counts as refusal. Otherwise the callback gets onError.
     */
    private void allowToCheck(NetworkSearch data, final GenericCallback callback) {
        boolean byStudent = Prefs.getBoolean("PREF_SERVICES_DISPLAY_BY_STUDENT", false);
        Log.i(TAG, "allowToCheck PREF_SERVICES_DISPLAY_BY_STUDENT=" + Prefs.getBoolean("PREF_SERVICES_DISPLAY_BY_STUDENT", false) +
                " PREF_ENABLED_STUDENT_SERVICE=" + Prefs.getBoolean("PREF_ENABLED_STUDENT_SERVICE" + Constants.FEATURE.SUIVI.name(), false));

        if (!byStudent && NavigationManager.enabledTeacherForStudent(Constants.FEATURE.SUIVI)) {
            callback.onSuccess();
        } else if (byStudent) {
            mNetworkManager.getStudentServices(data.getKey(), new GenericNetworkCallback<NetworkStudentServices>() {
                @Override
                public void onNetworkResult(NetworkStudentServices result) {
                    Log.w(TAG, "allowToCheck PREF_ENABLED_STUDENT_SERVICE=" + Prefs.getBoolean("PREF_ENABLED_STUDENT_SERVICE" + Constants.FEATURE.SUIVI.name(), false));
                    if (NavigationManager.enabledTeacherForStudent(Constants.FEATURE.SUIVI)) {
                        callback.onSuccess();
                    } else {
                        callback.onError();
                    }
                }

                @Override
                public void onNetworkError(NetworkError error) {
                    Log.e(TAG, "allowToCheck ERROR");
                    callback.onError();
                }
            });
        } else {
            callback.onError();
        }
    }

    @OnClick(R.id.select_all_button)
    public void selectAllClick() {
        // Acts as a toggle. If every row is already checked, clearing leaves none checked.
        // Otherwise all rows are re-checked one by one; for example, 3 results with 1 checked are
        // cleared, then all 3 go through allowToCheck.
        int selectedSize = mCheckedItems.size();
        mCheckedItems.clear();

        if (selectedSize != mAdapter.getData().size()) {
            showProgressDialog();
            performSelectAll(mAdapter.getData(), false);
        }

        // Shows the cleared state immediately; performSelectAll refreshes again when its chain
        // finishes.
        mAdapter.notifyDataSetChanged();
        updateCheckItemTitle();
    }

    /**
     * Processes one item per call and starts the next only from the previous callback, so
     * permission checks never overlap. The rest of the list is passed as a subList view, not a
     * copy. hasError stays true once any item is refused. For [A, B, C] with B refused, A and C
     * are added and a single alert is shown at the end.
     */
    private void performSelectAll(final List<NetworkSearch> dataList, final boolean hasError) {
        Log.i(TAG, "performSelectAll dataListSize=" + dataList.size());
        // End of the chain: one place to hide progress, report any refusal once, and refresh rows
        // and the button title.
        if (dataList.isEmpty()) {
            hideProgressDialog();

            if (hasError) {
                showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.search_not_allowed_to_check_student_followup), R.string.general_cancel, null);
            }

            mAdapter.notifyDataSetChanged();
            updateCheckItemTitle();
        } else {
            final NetworkSearch data = dataList.get(0);
            final List<NetworkSearch> newSearchList = dataList.subList(1, dataList.size());

            allowToCheck(data, new GenericCallback() {
                @Override
                public void onSuccess() {
                    mCheckedItems.add(data);
                    performSelectAll(newSearchList, hasError);
                }

                @Override
                public void onError() {
                    performSelectAll(newSearchList, true);
                }
            });
        }
    }

    private void updateCheckItemTitle() {
        // Shows "unselect all" only when the checked count equals the result count; with no
        // results and nothing checked, 0 equals 0, so it shows "unselect all".
        mSelectAllButton.setTranslateText(mCheckedItems.size() == mAdapter.getData().size()
                ? R.string.general_unselect_all : R.string.general_select_all);
    }

    /**
     * Linear scan using item.equals, so item must not be null; the list's own entries may be null.
     */
    public static boolean containsItem(List<NetworkSearch> items, NetworkSearch item) {
        for (NetworkSearch i : items) {
            if (item.equals(i)) return true;
        }
        return false;
    }

    private void startSearch() {
        String fieldValue = mSearchEditText.getText().toString();
        // Length counts raw characters without trimming, so "Al" searches while "A" only shows the
        // minimum-length alert.
        if (fieldValue.length() >= 2) {
            showProgressDialog();
            // This fragment is the callback, so the reply lands in onNetworkResult or
            // onNetworkError.
            mNetworkManager.searchStudent(fieldValue, this);
        } else {
            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.search_min_search), R.string.general_ok, null);
        }
    }

    /*********************************************************** Network ******************************************************************/

    @Override
    public void onNetworkResult(List<NetworkSearch> list) {
        hideProgressDialog();

        // New results invalidate any earlier checks; a null list is treated as empty and shows the
        // empty-list text.
        mCheckedItems.clear();
        mAdapter.clear();
        if (list != null) {
            mAdapter.addAll(list);
            mEmptyListText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            mEmptyListText.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        updateCheckItemTitle();
    }

    @Override
    public void onNetworkError(NetworkError error) {
        hideProgressDialog();
        // A generic snackbar is shown only when handleServiceNotAvailable returns false.
        if (!handleServiceNotAvailable(error)) {
            showSnackBar(R.string.general_update_error);
        }
    }

    @Override
    public void onSendMail(NetworkSearch data) {
        // Opens the composer only if the emails feature or the send-message feature is both
        // enabled and allowed; otherwise the tap does nothing.
        if ((NavigationManager.enabled(Constants.FEATURE.EMAILS) && NavigationManager.allowed(getContext(), Constants.FEATURE.EMAILS))
                || (NavigationManager.enabled(Constants.FEATURE.SEND_MESSAGE) && NavigationManager.allowed(getContext(), Constants.FEATURE.SEND_MESSAGE))) {
            Intent i = new Intent(getContext(), WriteMessageActivity.class);
            List<InboxReceiver> receivers = new ArrayList<>();
            InboxReceiver receiver = new InboxReceiver();
            receiver.setId(data.getKey());
            // The single receiver uses the student key as id and a name formatted from last name,
            // then first name.
            receiver.setName(getString(R.string.student_list_name_formatter, data.getName(), data.getFirstname()));
            receivers.add(receiver);
            // The cast holds because receivers was created as an ArrayList.
            i.putParcelableArrayListExtra("EXTRA_LIST_INBOX_RECEIVER", (ArrayList<InboxReceiver>) receivers);
            startActivity(i);
        }
    }

    @Override
    public void onShowFollowUp(NetworkSearch data) {
        Intent intent = new Intent(getContext(), FollowUpActivity.class);
        // Follow-up is opened with both the student key and the school key.
        intent.putExtra("EXTRA_STUDENT_KEY", data.getKey());
        intent.putExtra("EXTRA_STUDENT_SCHOOL_KEY", data.getSchool());
        startActivity(intent);
    }

    /********************************************************** EVENT *********************************************************************/

    @Subscribe
    public void onToolbarPhotoClick(OnToolbarPhotoClick e) {
        // Rebinds all rows so each widget re-reads its state after the toolbar photo action.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onToolbarMultipleSelectionClicked(OnToolbarMultipleSelectionClicked e) {
        mAllowMultipleSelection = !mAllowMultipleSelection;
        // A fresh list drops every check when the mode flips either way, before views and rows are
        // refreshed.
        mCheckedItems = new ArrayList<>();
        initViews();
        mAdapter.notifyDataSetChanged();
        updateCheckItemTitle();
    }

    @OnClick(R.id.follow_image)
    public void onFollowButtonClick() {
        // Nothing happens when no item is checked.
        if (mCheckedItems != null && !mCheckedItems.isEmpty()) {
            // Follow-up can only be created for students of a single school; when they share one,
            // the loop leaves schoolKey equal to it.
            if (checkStudentSchool(mCheckedItems)) {
                List<String> keys = new ArrayList<>();
                List<String> names = new ArrayList<>();
                int schoolKey = 0;
                for (NetworkSearch search : mCheckedItems) {
                    keys.add(search.getKey());
                    // Names here are first name then last name, the reverse of the message
                    // receiver format.
                    names.add(getString(R.string.student_list_name_formatter_space, search.getFirstname(), search.getName()));
                    schoolKey = search.getSchool();
                }

                Intent intent = new Intent(getContext(), AddFollowUpActivity.class);
                intent.putStringArrayListExtra("EXTRA_STUDENT_KEY_LIST", (ArrayList<String>) keys);
                intent.putStringArrayListExtra("EXTRA_STUDENT_NAME_LIST", (ArrayList<String>) names);
                intent.putExtra("EXTRA_STUDENT_SCHOOL_KEY", schoolKey);
                startActivity(intent);
            } else {
                showAlertDialog(R.string.general_error, getString(R.string.search_multiple_selection_school_error), R.string.general_cancel, null);
            }
        }
    }

    /**
     * The first item's school becomes the reference, with -1 meaning none seen yet; schools [5, 5,
     * 7] fail at the third item, and an empty list returns true.
     */
    private boolean checkStudentSchool(List<NetworkSearch> checkedItems) {
        int school = -1;

        for (NetworkSearch search : checkedItems) {
            if (school == -1) {
                school = search.getSchool();
            } else {
                if (school != search.getSchool()) {
                    return false;
                }
            }
        }
        return true;
    }
}
