/*
 * Shows the notification preference screen and pushes changed settings to the server when the user
 * leaves it. onCreate snapshots the nine notification preferences into the mSaved fields. loadData
 * then either fetches the server settings, when UpdateManager allows it, or goes straight to
 * loadFragment. Leaving through back or the Up button asks the fragment whether anything changed;
 * if so, sendToServer posts the current preference values instead of closing, and the activity
 * finishes only on success. On failure the snapshot is written back into Prefs and the screen
 * stays open.
 */
package com.ixlavio.scolarit.coba.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.fragment.NotificationPreferenceFragment;
import com.ixlavio.scolarit.coba.model.Agenda;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkGenericResponse;
import com.ixlavio.scolarit.coba.model.network.NetworkListNotifications;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.Utils;

import java.util.Calendar;

public class NotificationPreferenceActivity extends BaseActivity
{
	private static final String TAG = NotificationPreferenceActivity.class.getCanonicalName();
	/**
	 * Rollback baseline for the nine preferences, filled by initSavedValues and written back into
	 * Prefs only when sending new settings fails.
	 */
	private boolean mSavedMessage;
	private boolean mSavedMessageCollege;
	private boolean mSavedResource;
	private boolean mSavedResults;
	private boolean mSavedCanceledSession;
	private boolean mSavedSessionMoved;
	private boolean mSavedSessionAbsence;
	private boolean mSavedSessionFollowUp;
	private boolean mSavedAgendaAutoReminder;
	private NotificationPreferenceFragment mFragment;
	private InboxPreferenceActivity mMessaging;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if(getSupportActionBar() != null)
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
		initSavedValues();
		loadData();
		setTitle(R.string.preference_activity);
		trackGA(R.string.ga_screen_fragment_settings);
	}

	private void loadData()
	{
		// When UpdateManager refuses a notifications update, no request is made and the fragment
		// is built straight from the stored preferences.
		if(UpdateManager.allowToStartUpdate(UpdateManager.FEATURE.NOTIFICATIONS, false))
		{
			showProgressDialog();
			mNetworkManager.getNotificationsSettings(new GenericNetworkCallback<NetworkListNotifications>()
			{
				@Override
				public void onNetworkResult(final NetworkListNotifications data)
				{
					hideProgressDialog();
					// Taking the snapshot again after the fetch makes the rollback baseline
					// whatever the preferences hold once the server answer has been handled,
					// rather than the values read in onCreate.
					initSavedValues();
					loadFragment();
				}

				@Override
				public void onNetworkError(final NetworkError error)
				{
					hideProgressDialog();
					// No fragment is loaded on this path, so mFragment stays null and a later back
					// press closes the screen without sending anything.
					handleNetworkError(error);
				}
			});
		}
		else
		{
			loadFragment();
		}
	}

	private void loadFragment()
	{
		mFragment = new NotificationPreferenceFragment();
		if(!isFinishing())
		{
			// commitAllowingStateLoss is used because this can run from a network callback after
			// the activity has saved its state, where a plain commit would throw
			// IllegalStateException.
			getFragmentManager().beginTransaction().replace(android.R.id.content, mFragment).commitAllowingStateLoss();
		}
	}

	private void initSavedValues()
	{
		// Keys and defaults must stay identical to those read in sendToServer: every key defaults
		// to true except the agenda auto reminder, which defaults to false.
		mSavedMessage = Prefs.getBoolean("notification_new_message", true);
		mSavedMessageCollege = Prefs.getBoolean("notification_new_college_message", true);
		mSavedResource = Prefs.getBoolean("notification_new_resource", true);
		mSavedResults = Prefs.getBoolean("notification_new_result", true);
		mSavedCanceledSession = Prefs.getBoolean("notification_canceled_session", true);
		mSavedSessionMoved = Prefs.getBoolean("notification_session_move", true);
		mSavedSessionAbsence = Prefs.getBoolean("notification_session_absence", true);
		mSavedSessionFollowUp = Prefs.getBoolean("notification_session_follow_up", true);
		mSavedAgendaAutoReminder = Prefs.getBoolean("notification_agenda_auto", false);
	}

	@Override
	public void onBackPressed()
	{
		// With unsent changes the back press is consumed: the activity finishes from
		// sendToServer's success callback, or stays open after an error.
		if(mFragment != null && mFragment.hasChanges())
		{
			sendToServer();
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		switch(item.getItemId())
		{
			case android.R.id.home:
				// Up goes through onBackPressed so that it also sends pending changes before
				// leaving.
				onBackPressed();
				return true;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void sendToServer()
	{
		showProgressDialog();
		// Values are read from Prefs at send time, so they are the current stored values, not the
		// mSaved snapshot.
		final boolean message = Prefs.getBoolean("notification_new_message", true);
		final boolean messageCollege = Prefs.getBoolean("notification_new_college_message", true);
		final boolean resource = Prefs.getBoolean("notification_new_resource", true);
		final boolean resultAdded = Prefs.getBoolean("notification_new_result", true);
		final boolean sessionCancel = Prefs.getBoolean("notification_canceled_session", true);
		final boolean sessionMove = Prefs.getBoolean("notification_session_move", true);
		final boolean sessionAbsence = Prefs.getBoolean("notification_session_absence", true);
		final boolean sessionFollowUp = Prefs.getBoolean("notification_session_follow_up", true);
		final boolean autoReminder = Prefs.getBoolean("notification_agenda_auto", false);
		mNetworkManager.sendNotificationRegistrations(message, messageCollege, resource, resultAdded, sessionCancel,
				sessionMove, sessionAbsence, sessionFollowUp, autoReminder,
				new GenericNetworkCallback<NetworkGenericResponse>()
				{
					@Override
					public void onNetworkResult(final NetworkGenericResponse data)
					{
					    Logg.d(TAG, "settings mSavedAgendaAutoReminder= " +
                                mSavedAgendaAutoReminder + " agendaList="
                                + mDatabaseManager.getAgendaList());
					    //Track modification of preferences
                        trackPiwikEvent("Modifier un paramètre de notification");

                        if (autoReminder) {
                            // calendarNow is taken once before the loop, so every agenda is
                            // compared against the same instant.
                            Calendar calendarNow = Calendar.getInstance();
                            Calendar calendarToTrigger = Calendar.getInstance();
                            for (Agenda agenda : mDatabaseManager.getAgendaList()) {
                                if (agenda.isAutoReminderEnabled()) {

                                    //Calculate time to trigger reminder : agenda start time - 15 min
                                    calendarToTrigger.setTime(agenda.getDate());
                                    // setTime resets every field on each iteration, so reusing one
                                    // Calendar is fine; hour and minute are then replaced by the
                                    // agenda start, while seconds and milliseconds stay those of
                                    // getDate(). For example, an agenda starting at 10:30 on its
                                    // day yields that day at 10:30 shifted by
                                    // AUTO_REMINDER_MINUTES.
                                    calendarToTrigger.set(Calendar.MINUTE, agenda.getStartMin());
                                    calendarToTrigger.set(Calendar.HOUR_OF_DAY, agenda.getStartHour());
                                    calendarToTrigger.add(Calendar.MINUTE, Constants.AUTO_REMINDER_MINUTES);

                                    //Test if the time to trigger is in the future
                                    if (calendarToTrigger.after(calendarNow)) {
                                        // Agendas whose trigger time has already passed get no
                                        // alarm at all rather than a late one.
                                        Utils.setAlarm(calendarToTrigger);
                                        Logg.d(TAG, "settings setAlarm to date = "
                                                + DateUtils.formatDateReminderFormat(calendarToTrigger.getTime())
                                                + " for " + agenda.getTitle());

                                    }
                                }
                            }
                        }
						hideProgressDialog();
						// Finishing here is the only way the activity closes once changes were
						// detected.
						finish();
					}

					@Override
					public void onNetworkError(final NetworkError error)
					{
						// Restoring every key undoes the edits locally, so the stored preferences
						// match the last snapshot again; the activity is not finished, leaving the
						// user on the screen.
						Prefs.putBoolean("notification_new_message", mSavedMessage);
						Prefs.putBoolean("notification_new_college_message", mSavedMessageCollege);
						Prefs.putBoolean("notification_new_resource", mSavedResource);
						Prefs.putBoolean("notification_new_result", mSavedResults);
						Prefs.putBoolean("notification_canceled_session", mSavedCanceledSession);
						Prefs.putBoolean("notification_session_move", mSavedSessionMoved);
						Prefs.putBoolean("notification_session_absence", mSavedSessionAbsence);
						Prefs.putBoolean("notification_session_follow_up", mSavedSessionFollowUp);
						Prefs.putBoolean("notification_agenda_auto", mSavedAgendaAutoReminder);
						hideProgressDialog();
						handleNetworkError(error);
					}
				});
	}
}
