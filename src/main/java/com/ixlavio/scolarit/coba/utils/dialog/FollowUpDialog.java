/*
 * Shows one follow-up record in a dialog and, when the record asks for it, lets the user confirm
 * one of its offered dates. The caller must pass the record through setData before the dialog is
 * shown, because onCreate reads mFollowUp at once. Opening an unread record stores a local date
 * for it and sends its key to the server as read. The send button posts the chosen date. Any
 * server answer sets mShouldReloadData, which the owner can read through
 * shouldReloadDataAfterDismiss after the dialog closes.
 */
package com.ixlavio.scolarit.coba.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatSpinner;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.model.FollowUp;
import com.ixlavio.scolarit.coba.model.FollowUpConfirmationDate;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkGenericResponse;
import com.ixlavio.scolarit.coba.network.NetworkManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.TextUtils;
import com.ixlavio.scolarit.coba.views.WButton;
import com.ixlavio.scolarit.coba.views.WTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FollowUpDialog extends Dialog implements View.OnClickListener {

    private final static String TAG = FollowUpDialog.class.getCanonicalName();
    /**
     * The hosting BaseActivity; it supplies the context for the icon tint and the spinner adapter,
     * and it shows the alert when the server rejects a confirmation.
     */
    public BaseActivity    activity;

    private FollowUp    mFollowUp;
    /**
     * Starts false and is only ever set to true, after the server answers either way; a network
     * failure leaves it unchanged.
     */
    private boolean     mShouldReloadData;

    private ColorManager mColorManager = ColorManager.getInstance();
    private LangUtils    mLangUtils    = LangUtils.getInstance();

    public FollowUpDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_follow_up);

        // Runs only for unread records; the single key is wrapped in a one-element list for the
        // read call.
        if (!mFollowUp.isRead()) {
            DatabaseManager.getInstance().setFollowUpLocalDate(mFollowUp);
            NetworkManager.getInstance().setFollowUpRead(Arrays.asList(mFollowUp.getKey()));
        }

        View header = findViewById(R.id.header);
        ImageView timeImage = findViewById(R.id.time_image);

        // The same dark primary colour fills the header and tints the clock icon, so both match.
        int color = ColorManager.getPrimaryDarkColor();
        header.setBackgroundColor(color);
        timeImage.setImageDrawable(ImageUtils.changeDrawableColor(activity, R.drawable.ic_time, color));

        WTextView titleText = findViewById(R.id.title_text);
        WTextView timeText = findViewById(R.id.time_text);
        WTextView groupingText = findViewById(R.id.grouping_text);
        WTextView detailsText = findViewById(R.id.detail_text);
        WTextView pointsText = findViewById(R.id.points_text);
        WTextView consequenceText = findViewById(R.id.consequence_text);
        WTextView teacherText = findViewById(R.id.teacher_text);
        AppCompatSpinner spinner = findViewById(R.id.confirmation_date_spinner);
        WButton sendButton = findViewById(R.id.confirm_send_button);
        WTextView confirmTitleText = findViewById(R.id.confirm_title_text);
        WTextView confirmDateText = findViewById(R.id.confirm_date_label);
        ViewGroup confirmationContainer = findViewById(R.id.confirmation_container);
        ProgressBar progressBar = findViewById(R.id.confirmation_progress_bar);

        header.setBackgroundColor(color);
        titleText.setText(mFollowUp.getComment());
        groupingText.setTranslateText(R.string.followup_grouping, mFollowUp.getGrouping());
        detailsText.setText(mFollowUp.getDetails());
        pointsText.setTranslateText(R.string.followup_points, String.valueOf(mFollowUp.getPointsCount()));
        consequenceText.setTranslateText(R.string.followup_consequence, mFollowUp.getConsequence());
        teacherText.setTranslateText(R.string.followup_teacher, mFollowUp.getTeacher());
        // The time line joins the capitalised full date with the hour and minute, which are
        // formatted for the current context.
        timeText.setText(mLangUtils.getString(
                R.string.followup_dialog_time,
                TextUtils.capitalize(DateUtils.getFullDayMonthAndYearFromDate(mFollowUp.getDate())),
                DateUtils.getFormattedHour(getContext(), mFollowUp.getHour(), mFollowUp.getMin())));

        // The consequence line is hidden when its text is empty.
        if (mFollowUp.getConsequence().isEmpty()) {
            consequenceText.setVisibility(View.GONE);
        }

        // The teacher line is hidden only for an empty string; a null teacher leaves the line
        // visible.
        if (mFollowUp.getTeacher() != null && mFollowUp.getTeacher().isEmpty()) {
            teacherText.setVisibility(View.GONE);
        }

        // The preference defaults to false, so points are shown unless the user chose to hide
        // them.
        pointsText.setVisibility(Prefs.getBoolean("PREF_USER_HIDE_FOLLOWUP_POINTS", false) ? View.GONE : View.VISIBLE);

        // The confirmation block appears only while a confirmation is required and not yet given;
        // otherwise the whole container is hidden.
        if (mFollowUp.isConfirmationNeeded() && !mFollowUp.isConfirmed()) {
            List<String> confirmationDates = new ArrayList<>();

            // Labels are added in the same order as getConfirmationDateList, so a spinner position
            // is also a list index; for example, the third row gives position 2 and maps back to
            // get(2).
            for (FollowUpConfirmationDate date : mFollowUp.getConfirmationDateList()) {
                confirmationDates.add(DateUtils.formatDateReminderFormat(date.getDate()));
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, confirmationDates);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);
            confirmTitleText.setTextColor(ColorManager.getPrimaryColor());
            sendButton.setBackgroundColor(ColorManager.getPrimaryColor());
        } else {
            confirmationContainer.setVisibility(View.GONE);
        }

        // The button is swapped for the progress bar while the request runs, so it can't be tapped
        // twice.
        sendButton.setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);

            FollowUpConfirmationDate key = mFollowUp.getConfirmationDateList()
                    .get(spinner.getSelectedItemPosition());

            NetworkManager.getInstance().sendFollowUpConfirmation(mFollowUp.getKey(), true, key.getDate(), new GenericNetworkCallback<NetworkGenericResponse>() {
                @Override
                public void onNetworkResult(NetworkGenericResponse data) {
                    // A statut of 0 means success. A statut of 200 shows the already-confirmed
                    // message, and any other non-zero value shows the generic error; in both cases
                    // the button comes back so the user can try again.
                    if (data.getStatut() != 0) {
                        progressBar.setVisibility(View.GONE);
                        sendButton.setVisibility(View.VISIBLE);
                        mShouldReloadData = true;
                        activity.showAlertDialog(R.string.general_error,
                                LangUtils.getInstance().getString(data.getStatut() == 200
                                        ? R.string.followup_confirm_already_confirmed
                                        : R.string.general_error_occurred),
                                R.string.general_cancel,
                                null);
                    } else {
                        mShouldReloadData = true;
                        // After a successful send the confirmation block is hidden, so the same
                        // record can't be confirmed again from this dialog.
                        confirmationContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNetworkError(NetworkError error) {
                    // A network failure only restores the button; no message is shown and no
                    // reload is flagged.
                    progressBar.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                }
            });
        });
    }

    /**
     * Must be called before show(), since onCreate dereferences the record straight away.
     */
    public void setData(FollowUp followUp) {
        mFollowUp = followUp;
        Logg.d(TAG, "setData=" + followUp);
    }

    public boolean shouldReloadDataAfterDismiss() {
        return mShouldReloadData;
    }

    @Override
    public void onClick(View v) {

    }
}
