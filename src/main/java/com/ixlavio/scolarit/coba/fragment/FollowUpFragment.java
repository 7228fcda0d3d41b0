/*
 * Shows one student's follow-up entries as a list, with a header that totals their points.
 * initData is the hub. It reads the stored list for getCurrentUser() from mDatabaseManager, fills
 * the adapter and may start a network fetch through startUpdate. onNetworkResult ignores its
 * payload and calls initData again, which redisplays from the database. Swiping, adding, editing,
 * deleting, or a dialog that asks for a reload all end in startUpdate(true). Teachers open
 * editable entries in AddFollowUpActivity, and everyone else sees a FollowUpDialog.
 */
package com.ixlavio.scolarit.coba.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.activity.followUp.AddFollowUpActivity;
import com.ixlavio.scolarit.coba.base.BaseFragment;
import com.ixlavio.scolarit.coba.callbacks.FollowUpWidgetListener;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.factory.ScolarITFactory;
import com.ixlavio.scolarit.coba.model.FollowUp;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkFollowUp;
import com.ixlavio.scolarit.coba.model.network.NetworkGenericResponse;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.Utils;
import com.ixlavio.scolarit.coba.utils.dialog.FollowUpDialog;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.widget.FollowUpWidget;

import java.util.List;

public class FollowUpFragment extends BaseFragment implements
		GenericNetworkCallback<List<NetworkFollowUp>>,
		SwipeRefreshLayout.OnRefreshListener, FollowUpWidgetListener {
	
	final static String TAG = FollowUpFragment.class.getCanonicalName();
	
	@BindView(R.id.recycler_view)
	RecyclerView mRecycler;
	@BindView(R.id.empty_list)
	TextView mEmptyListText;
	@BindView(R.id.fab)
	FloatingActionButton mAddButton;
	@BindView(R.id.point_text)
	TextView mPointTextColumn;
	@BindView(R.id.points_text)
	TextView mPointsText;
	@BindView(R.id.points_header_layout)
	ViewGroup mPointHeaderLayout;

	private GenericRecyclerAdapter<FollowUp> mAdapter;
	/**
	 * Taken from the arguments. startUpdate clears it, so only the first initData after creation
	 * can pass a forced request to UpdateManager.
	 */
	private boolean mForceUpdate;
	/**
	 * School id from the arguments, 0 when absent. It is forwarded to AddFollowUpActivity both
	 * when adding and when editing.
	 */
	int mStudentSchool;
	
	@BindView(R.id.swiperefresh)
	SwipeRefreshLayout mSwipeRefreshLayout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_follow_up, container, false);
		// Binding has to happen here, because onViewCreated and initData use the bound views
		// straight away.
		ButterKnife.bind(this, v);
		
		setFeature(Constants.FEATURE.SUIVI);
		trackGA(R.string.ga_screen_fragment_followup);

		if (getArguments() != null) {
			mStudentSchool = getArguments().getInt("EXTRA_STUDENT_SCHOOL_KEY", 0);
			// Defaults to false when missing; newInstance never puts this key.
			mForceUpdate = getArguments().getBoolean("EXTRA_FORCE_UPDATE");
		}

		return v;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Order matters: initRecyclerView creates mAdapter, and initData clears and fills it.
		initRecyclerView();
		
		initViews();
		
		initData();

		initPiwik();

	}

	private void initPiwik() {
		trackPiwikEvent("Consulter les suivis");
	}
	
	/**
	 * Stores only the student key and school. The force-update flag is left out, so it reads as
	 * false.
	 */
	public static FollowUpFragment newInstance(String studentKey, int studentSchool) {
		FollowUpFragment f = new FollowUpFragment();
		Bundle args = new Bundle();
		args.putString("EXTRA_STUDENT_KEY", studentKey);
		args.putInt("EXTRA_STUDENT_SCHOOL_KEY", studentSchool);
		f.setArguments(args);
		return f;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// REQUEST_CODE_ADD_FOLLOW_UP is the request code passed when opening
			// `AddFollowUpActivity`, both from the button and when editing an item.
			if (requestCode == Constants.REQUEST_CODE_ADD_FOLLOW_UP) {
				// Only parents lose the stored student key. For teachers the key stays, and the
				// refetch targets the same student.
				if (getArguments() != null && Utils.getUserType() == Utils.USER_TYPE.PARENT) {
					// Reset current user
					getArguments().remove("EXTRA_STUDENT_KEY");
				}
				// A successful add or edit forces a refetch whatever UpdateManager's timing would
				// allow.
				startUpdate(true);
			}
		}
	}
	
	@Override
	protected void reloadWithNewUser() {
		super.reloadWithNewUser();
		if (getArguments() != null && Utils.getUserType() == Utils.USER_TYPE.PARENT) {
			// Reset current user
			getArguments().remove("EXTRA_STUDENT_KEY");
		}
		initData();
	}
	
	private void initViews() {
		mSwipeRefreshLayout.setOnRefreshListener(this);
		// The add button is shown only when ScolarITFactory allows the current user to add
		// follow-ups.
		mAddButton.setVisibility(ScolarITFactory.canUserAddFollowUp() ? View.VISIBLE : View.GONE);
		mAddButton.setBackgroundTintList(ColorStateList.valueOf(ColorManager.getPrimaryColor()));
		mAddButton.setRippleColor(ColorManager.getPrimaryDarkColor());
	}
	
	private void initRecyclerView() {
		// Set the adapter
		mRecycler.setHasFixedSize(true);
		mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
		
		// Every row is a FollowUpWidget whose delete callback goes back to this fragment.
		mAdapter = new GenericRecyclerAdapter<FollowUp>(getActivity()) {

			@Override
			public GenericWidgetView<FollowUp> getItemView(ViewGroup parent,
					int viewType) {
				return new FollowUpWidget(FollowUpFragment.this.getActivity());
			}

			@Override
			public void manageView(FollowUp data,
					com.ixlavio.scolarit.coba.utils.recyclerview.GenericRecyclerAdapter.ViewHolder currentHolder, int position) {
				// Bind data to the views
				FollowUpWidget tempview = (FollowUpWidget) currentHolder.widgetView;
				tempview.setListener(FollowUpFragment.this);
				int darkColor;
				// An entry's own color wins. Without one, rows alternate by position: position 0
				// gets the dark background and position 3 the light one.
				if (data.getColor() != null && !data.getColor().isEmpty()) {
					darkColor = ColorManager.parseColor(data.getColor());
				} else {
					darkColor = getContext().getResources().getColor(
							position % 2 == 0 ? R.color.message_dark_background : R.color.message_light_background);
				}
				tempview.setDarkBackground(darkColor);
			}

			@Override
			public void manageClickListeners(
					final FollowUp data, View currentView, int position) {
				// Click listeners
				currentView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Only a teacher on an entry marked editable gets the edit screen. Every
						// other user or entry opens the read-only dialog.
						if (Utils.getUserType() == Utils.USER_TYPE.TEACHER && data.isEditable()) {
							Intent intent = new Intent(getContext(), AddFollowUpActivity.class);
							intent.putExtra("EXTRA_FOLLOWUP_KEY", data.getKey());
							intent.putExtra("EXTRA_STUDENT_KEY", getCurrentUser());
							intent.putExtra("EXTRA_STUDENT_SCHOOL_KEY", mStudentSchool);
							startActivityForResult(intent, Constants.REQUEST_CODE_ADD_FOLLOW_UP);
						} else {
							trackPiwikEvent("S\u00e9lectionner un suivi");
							FollowUpDialog dialog = new FollowUpDialog(getBaseActivity());
							dialog.setData(data);
							dialog.setOnDismissListener(di -> {
								Logg.d(TAG, "FollowUpDialog dismiss");
								// The dialog decides after closing. It either forces a network
								// refetch with the spinner shown, or just redraws from the
								// database through initData.
								if (((FollowUpDialog) di).shouldReloadDataAfterDismiss()) {
									showProgressBar(true);
									startUpdate(true);
								} else {
									initData();
								}
							});
							dialog.show();
						}
					}
				});
			}
		};
		
		mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// The list is re-themed each time the scroll state changes.
				ColorManager.themeRecyclerView(mRecycler);
			}
		});

		mRecycler.setAdapter(mAdapter);
	}

	/**
	 * Returns whether a fetch was actually started, so callers show the spinner only then. The
	 * result arrives later in onNetworkResult or onNetworkError.
	 */
	final boolean startUpdate(boolean forceUpdate) {
		mForceUpdate = false;
		if (UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.FOLLOW_UP, forceUpdate, getCurrentUser())) {
			mNetworkManager.getStudentFollowUpList(getCurrentUser(), this);
			return true;
		}
		return false;
	}

	/**
	 * Safe to call repeatedly. It rebuilds the whole list from the database each time and is
	 * re-entered after every network result.
	 */
	final void initData() {
		List<FollowUp> list = mDatabaseManager.getFollowUpList(getCurrentUser());
		// Display the sum of points
		int pointsCount = 0;
		// The total is the sum of the entries' point counts, for example entries worth 2, 0 and 3
		// show 5.
		for (FollowUp followUp : list) {
			pointsCount += followUp.getPointsCount();
		}
		boolean hidePoints = Prefs.getBoolean("PREF_USER_HIDE_FOLLOWUP_POINTS", false);
		// The user preference hides the total and both points header views.
		if (hidePoints) {
			mPointsText.setVisibility(View.GONE);
			mPointTextColumn.setVisibility(View.GONE);
			mPointHeaderLayout.setVisibility(View.GONE);
		} else {
			mPointsText.setText(String.valueOf(pointsCount));
		}
		Logg.d(TAG, "data=" + list);
		// The empty text and the list swap visibility before the adapter is refilled, so an empty
		// database shows the message instead of a blank list.
		showEmptyText(list.isEmpty());
		mAdapter.clear();
		mAdapter.addAll(list);
		mAdapter.notifyDataSetChanged();
		
		// The flag passed here is false after the first fetch, so refetching after a result
		// depends on UpdateManager allowing a non-forced update.
		if (startUpdate(mForceUpdate)) {
			showProgressBar(true);
			// An empty list reads "updating" while a fetch runs, and "empty" when none was
			// started.
			if (list.isEmpty()) {
				mEmptyListText.setText(mLangUtils.getString(R.string.general_updating));
			}
		} else {
			if (list.isEmpty()) {
				mEmptyListText.setText(mLangUtils.getString(R.string.general_empty_list));
			}
		}
	}

	private void showEmptyText(boolean show) {
		mEmptyListText.setVisibility(show ? View.VISIBLE : View.GONE);
		mRecycler.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	final void showProgressBar(boolean show) {
		mSwipeRefreshLayout.setRefreshing(show);
	}
	
	@Override
	public void onNetworkResult(List<NetworkFollowUp> resultData) {
		// The spinner is stopped before initData, which may turn it back on if another fetch is
		// started.
		showProgressBar(false);
		initData();
	}

	@Override
	public void onNetworkError(NetworkError error) {
		showProgressBar(false);
		// Rows already shown stay visible. The message replaces the list only when the adapter
		// holds nothing.
		showEmptyText(mAdapter.getItemCount() == 0);
		
		// Check if it's a service not available exception
		if (!handleServiceNotAvailable(error)) {
			showSnackBar(R.string.general_update_error);
		}
		// The error text is always set but can be seen only when the list is empty.
		mEmptyListText.setText(mLangUtils.getString(R.string.general_update_error));
		
	}
	
	/**
	 * Does not call showProgressBar, because the swipe gesture has already shown the refresh
	 * indicator.
	 */
	@Override
	public void onRefresh() {
		// Refresh data when swiping down the screen
		startUpdate(true);
	}

	/**
	 * The click is wired by the binding class through a debouncing listener, so rapid repeat taps
	 * are filtered.
	 */
	@OnClick(R.id.fab)
	public void onAddFollowUpClick() {
		Intent intent = new Intent(getContext(), AddFollowUpActivity.class);
		intent.putExtra("EXTRA_STUDENT_KEY", getCurrentUser());
		intent.putExtra("EXTRA_STUDENT_SCHOOL_KEY", mStudentSchool);
		startActivityForResult(intent, Constants.REQUEST_CODE_ADD_FOLLOW_UP);
	}

	@Override
	public void onDeleteClick(final FollowUp followUp) {
		// Nothing is deleted until the user confirms. A blocking progress dialog then covers the
		// removal request.
		showAlertDialog(R.string.general_delete, mLangUtils.getString(R.string.followup_delete_message),
				R.string.general_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showProgressDialog();
						mNetworkManager.removeFollowUp(followUp.getKey(), new GenericNetworkCallback<NetworkGenericResponse>() {
							@Override
							public void onNetworkResult(NetworkGenericResponse data) {
								hideProgressDialog();
								// On success the list is refetched with force, so the removed
								// entry disappears once the result reloads the database view.
								startUpdate(true);
							}

							@Override
							public void onNetworkError(NetworkError error) {
								hideProgressDialog();
								// On failure the list is left as it was and only a snackbar
								// reports the error.
								showSnackBar(R.string.general_update_error);
							}
						});
					}
				});
	}
}
