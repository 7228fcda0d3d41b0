/*
 * Shows one student as a list row: name, an optional photo, four action icons tinted with the
 * session color and a checkbox for multiple selection. Every icon tap and checkbox change is
 * forwarded to a StudentWidgetListener with the bound student. setListener must be called before
 * bind, which reads the session color from it, and setEvaluationVisibility must be called before
 * bind to affect the chart icon. setMultipleSelectionMode swaps between the checkbox and the
 * action buttons, and setCheck updates the checkbox either silently or with notification.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.callbacks.StudentWidgetListener;
import com.ixlavio.scolarit.coba.model.Student;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.Utils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

public class StudentWidget extends GenericWidgetView<Student> {

    @BindView(R.id.user_image)
    ImageView               mUserImage;
    @BindView(R.id.name_text)
    TextView                mNameText;
    @BindView(R.id.mail_image)
    ImageView               mEmailImage;
    @BindView(R.id.info_image)
    ImageView               mInfoImage;
    @BindView(R.id.chart_image)
    ImageView               mPieChartImage;
    @BindView(R.id.follow_image)
    ImageView               mFollowImage;
    @BindView(R.id.parent)
    ViewGroup               mParent;
    @BindView(R.id.checkbox)
    AppCompatCheckBox       mCheckbox;
    @BindView(R.id.buttons_layout)
    LinearLayout            mButtonsLayout;
    private StudentWidgetListener mListener;
    private Student         mStudent;
    /**
     * Off by default, so the evaluations icon stays hidden unless the owner turns it on before
     * bind.
     */
    private Boolean evaluationVisibility = false;

    // Constructors
    public StudentWidget(Context context) {
        super(context);
        init();
    }

    public StudentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StudentWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // Init
    private void init() {
        inflate(getContext(), R.layout.widget_student, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
        // The listener reads mListener and mStudent only when the checkbox changes, so attaching
        // it before either is set works as long as setListener and bind run before the first
        // change.
        registerCheckboxListener();
    }

    /**
     * With mandatory false the listener is removed around setChecked and re-attached, so the
     * change is not reported; with mandatory true a real change reaches onCheck.
     */
    public void setCheck(boolean isChecked, boolean mandatory) {
        if (!mandatory) {
            mCheckbox.setOnCheckedChangeListener(null);
        }
        mCheckbox.setChecked(isChecked);
        if (!mandatory) {
            registerCheckboxListener();
        }
    }

    // GenericWidgetView implemented method
    @Override
    public void bind(final Student student) {
        this.mStudent = student;

        // Read on every bind, so a changed preference applies to rows bound afterwards.
        boolean displayPhoto = Prefs.getBoolean("PREF_USER_LIST_PHOTO", false);

        mNameText.setText(getContext().getString(R.string.student_list_name_formatter, student.getLastname(),
            student.getFirstname()));

        // mListener must already be set here, otherwise bind fails with a NullPointerException.
        int color = mListener.getSessionColor();

        // Change colors
        Drawable mail = ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_mail_outline_white_36dp, color);
        Drawable piechart = ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_pie_chart, color);
        Drawable info = ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_info_white, color);
        Drawable follow = ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_suivi, color);

        mEmailImage.setImageDrawable(mail);
        mPieChartImage.setImageDrawable(piechart);
        mInfoImage.setImageDrawable(info);
        mFollowImage.setImageDrawable(follow);

        // Display student picture
        if (displayPhoto) {
            mUserImage.setVisibility(VISIBLE);
            // Picasso rejects an empty path, so a missing or empty image is replaced by a
            // non-empty path; the empty avatar shows while loading and on failure, and RGB_565
            // uses two bytes per pixel instead of four.
            Picasso.get().load(student.getImage() != null && !student.getImage().isEmpty() ? student.getImage() : "notfound")
                    .error(R.drawable.ic_avatar_empty_70dp)
                    .placeholder(R.drawable.ic_avatar_empty_70dp)
                    .config(Bitmap.Config.RGB_565).into(mUserImage);
        } else {
            // GONE, so the photo takes no layout space.
            mUserImage.setVisibility(GONE);
        }

        // Send email
        mEmailImage.setOnClickListener(view -> mListener.onSendMail(student));
        // Show student's informations
        mInfoImage.setOnClickListener(view -> mListener.onShowInfo(student));
        // Show student's evaluations
        mPieChartImage.setOnClickListener(view -> mListener.onShowEvaluations(student));
        // Show student's follow-up
        mFollowImage.setOnClickListener(view -> mListener.onShowFollowUp(student));

        // Hide buttons depending of student data or permissions
        mInfoImage.setVisibility(student.getInformationsHTML().isEmpty() ? GONE : VISIBLE);
        // The chart icon needs both the EVALUATIONS feature and the per-widget flag; for example,
        // feature on but flag false hides it.
        if (!(NavigationManager.enabled(Constants.FEATURE.EVALUATIONS) && evaluationVisibility)) {
            mPieChartImage.setVisibility(GONE);
        } else {
            mPieChartImage.setVisibility(VISIBLE);
        }
        // Hidden when the follow-up feature is off, or for the COL user software even with the
        // feature on.
        if (!NavigationManager.enabled(Constants.FEATURE.SUIVI) || Utils.getUserSoftware() == Utils.USER_SOFTWARE.COL) {
            mFollowImage.setVisibility(GONE);
        } else {
            mFollowImage.setVisibility(VISIBLE);
        }
        // Shown if either the email or the send-message feature is enabled; hidden only when both
        // are off.
        if (!NavigationManager.enabled(Constants.FEATURE.EMAILS)
            && !NavigationManager.enabled(Constants.FEATURE.SEND_MESSAGE)) {
            mEmailImage.setVisibility(GONE);
        } else {
            mEmailImage.setVisibility(VISIBLE);
        }
    }

    public void setDarkBackground(boolean isDark) {
        mParent.setBackgroundColor(getContext().getResources().getColor(isDark ? R.color.message_dark_background : R.color.message_light_background));
    }

    /**
     * The checkbox and the action buttons are never visible together: true shows the checkbox and
     * hides the buttons, false the reverse.
     */
    public void setMultipleSelectionMode(boolean isSelected) {
        mCheckbox.setVisibility(isSelected ? VISIBLE : View.GONE);
        mButtonsLayout.setVisibility(isSelected ? GONE : VISIBLE);
    }

    public void setEvaluationVisibility(boolean isVisible) {
        evaluationVisibility = isVisible;
    }

    private void registerCheckboxListener() {
        mCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> mListener.onCheck(mStudent, isChecked));
    }

    public void setListener(StudentWidgetListener listener) {
        mListener = listener;
    }
}
