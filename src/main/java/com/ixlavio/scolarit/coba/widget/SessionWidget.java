/*
 * Shows one school session as a card. bind copies the session's grades, title, group, weight,
 * hours, units, code, teachers, places and document and link counts into text views. It hides each
 * row whose value is empty, -1 or zero, and tints the colour circle and icons.
 * refreshViewVisibilities then decides whether the evaluation button, lesson button and
 * new-evaluation badge appear, using the user type, the selected user's enabled features and the
 * session's flags. It runs at the end of bind and again from setStudentKey. Clicks are forwarded
 * with the current session to the listener from setListener, so that call has to come before any
 * click.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.callbacks.SessionWidgetListener;
import com.ixlavio.scolarit.coba.database.DatabaseManager;
import com.ixlavio.scolarit.coba.factory.ScolarITFactory;
import com.ixlavio.scolarit.coba.model.Place;
import com.ixlavio.scolarit.coba.model.Session;
import com.ixlavio.scolarit.coba.model.Teacher;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.NumberUtils;
import com.ixlavio.scolarit.coba.utils.UserHelper;
import com.ixlavio.scolarit.coba.utils.Utils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SessionWidget extends GenericWidgetView<Session> {
    private static final String TAG = SessionWidget.class.getCanonicalName();

    @BindView(R.id.title_text)
    TextView mTitleText;

    @BindView(R.id.group_text)
    TextView mGroupText;

    @BindView(R.id.place_text)
    TextView mPlaceText;

    @BindView(R.id.codeR_text)
    TextView mCodeRText;

    @BindView(R.id.weight_text)
    TextView mWeightText;

    @BindView(R.id.hours_text)
    TextView mHoursText;

    @BindView(R.id.unit_text)
    TextView mUnitsText;

    @BindView(R.id.code_text)
    TextView mCodeText;

    @BindView(R.id.note_text)
    TextView mNoteText;

    @BindView(R.id.teacher_text)
    TextView mTeacherText;

    @BindView(R.id.document_text)
    TextView mDocumentText;

    @BindView(R.id.link_text)
    TextView mLinkText;

    @BindView(R.id.parent)
    ViewGroup mParent;

    @BindView(R.id.circle_color)
    View mCircleColor;

    @BindView(R.id.notification_text)
    TextView mNewNotification;

    @BindView(R.id.evaluation_button)
    WButton mEvaluationButton;

    @BindView(R.id.lesson_button)
    WButton mLessonButton;

    @BindView(R.id.teacher_layout)
    ViewGroup mTeacherLayout;

    @BindView(R.id.documents_layout)
    ViewGroup mDocumentsLayout;

    @BindView(R.id.link_layout)
    ViewGroup mLinkLayout;

    @BindView(R.id.email_image)
    ImageView mEmailImageView;

    @BindView(R.id.document_image)
    ImageView mDocumentImageView;

    @BindView(R.id.link_image)
    ImageView mLinkImageView;

    @BindView(R.id.availability_image)
    ImageView mAvailabilityImageView;

    @BindView(R.id.teacher_availability_text)
    TextView mAvailabilityText;

    @BindView(R.id.teacher_availability_layout)
    ViewGroup mAvailabilityLayout;

    /**
     * mSession is the last bound session, and refreshViewVisibilities may swap it for a fresh
     * database copy. mSessionKey keeps the key for that reload. A non-null mStudentKey means the
     * card is shown for one student, which changes the evaluation button's checks, label and click
     * target.
     */
    private Session mSession;
    private String mStudentKey, mSessionKey;

    private SessionWidgetListener mListener;

    public SessionWidget(final Context context) {
        super(context);
        init();
    }

    public SessionWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SessionWidget(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressWarnings("ResourceType")
    private void init() {
        // inflate attaches widget_session as children of this view. ButterKnife.bind must run
        // after it, because every bound view is required and the lookup fails if the layout is
        // absent.
        inflate(getContext(), R.layout.widget_session, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Session session) {
        // The key is kept before anything else so that refreshViewVisibilities can reload the
        // session by key if this instance later stops being valid.
        mSessionKey = session.getSessionKey();
        mSession = session;
        mNoteText.setText(mLangUtils.getString(R.string.session_widget_note, NumberUtils.formatDouble(session.getTotalPoints()), NumberUtils.formatDouble(session.getMaximumPoints())));
        mTitleText.setText(mLangUtils.getString(R.string.session_widget_title, session.getTitle()));
        mGroupText.setText(mLangUtils.getString(R.string.session_widget_group, session.getGroup()));
        mCodeRText.setText(mLangUtils.getString(R.string.session_widget_cote_r_placeholder, NumberUtils.formatDouble3Decimal(session.getCoteR())));
        mWeightText.setText(mLangUtils.getString(R.string.session_widget_weight, session.getWeight()));
        mHoursText.setText(mLangUtils.getString(R.string.session_widget_hours, session.getHours()));
        mCodeText.setText(mLangUtils.getString(R.string.session_widget_code, session.getCode()));
        // The plural string is used only when the count is above 1, so a count of 0 or 1 gets the
        // singular form. A count of 0 is hidden anyway by the visibility step below.
        mDocumentText.setText(mLangUtils.getString(session.getDocumentCount() > 1 ? R.string.session_widget_documents : R.string.session_widget_document, session.getDocumentCount()));
        mLinkText.setText(mLangUtils.getString(session.getLinkCount() > 1 ? R.string.session_widget_links : R.string.session_widget_link, session.getLinkCount()));

        // Units are always shown with two decimals and a '.' separator, whatever the device
        // locale. For example, 2.5 becomes "2.50". The pattern "0.00" has no grouping, so only the
        // decimal separator matters.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.FRANCE);
        symbols.setDecimalSeparator('.');
        symbols.setGroupingSeparator('.');
        DecimalFormat f = new DecimalFormat("0.00", symbols);
        mUnitsText.setText(mLangUtils.getString(R.string.session_widget_units, f.format(session.getUnits())));

        // -1 means absent for cote R, hours and units. An empty string means absent for group,
        // weight and code. The note is hidden when maximum points are zero or negative.
        mNoteText.setVisibility(session.getMaximumPoints() <= 0 ? View.GONE : View.VISIBLE);
        mGroupText.setVisibility(session.getGroup().isEmpty() ? View.GONE : View.VISIBLE);
        mCodeRText.setVisibility(session.getCoteR() == -1 ? View.GONE : View.VISIBLE);
        mWeightText.setVisibility(session.getWeight().isEmpty() ? View.GONE : View.VISIBLE);
        mHoursText.setVisibility(session.getHours() == -1 ? View.GONE : View.VISIBLE);
        mCodeText.setVisibility(session.getCode().isEmpty() ? View.GONE : View.VISIBLE);
        mUnitsText.setVisibility(session.getUnits() == -1 ? View.GONE : View.VISIBLE);
        mDocumentsLayout.setVisibility(session.getDocumentCount() == 0 ? View.GONE : View.VISIBLE);
        mLinkLayout.setVisibility(session.getLinkCount() == 0 ? View.GONE : View.VISIBLE);

        // Detail text is black when the session has new evaluations and dark grey otherwise, which
        // makes sessions with news stand out.
        int color = getResources().getColor(mSession.getNewEvaluationCount() > 0 ? android.R.color.black : R.color.dark_grey);
        mWeightText.setTextColor(color);
        mGroupText.setTextColor(color);
        mPlaceText.setTextColor(color);
        mCodeRText.setTextColor(color);
        mHoursText.setTextColor(color);
        mCodeText.setTextColor(color);
        mUnitsText.setTextColor(color);

        // Availabilities are shown only when every teacher of the session allows it
        boolean showAvailability = mSession.getTeacherList().size() > 0;
        if (mSession.getTeacherList().size() > 1) {
            StringBuilder sb = new StringBuilder();
            int count = 0;

            int size = mSession.getTeacherList().size();
            // Names are joined with ", " after every entry except the last. For example, teachers
            // A, B and C give counts 0 and 1 a comma and count 2 none, producing "A, B, C". Each
            // teacher's flag is ANDed in along the way.
            for (Teacher t : mSession.getTeacherList()) {
                sb.append(t.getName());

                if (count < size - 1) {
                    sb.append(", ");
                }
                showAvailability = showAvailability && t.isShowAvailabilities();

                count++;
            }
            mTeacherText.setText(mLangUtils.getString(R.string.session_widget_teachers, sb.toString()));
        } else if (mSession.getTeacherList().size() == 1) {
            Teacher teacher = session.getTeacherList().get(0);
            // With one teacher, that teacher's flag alone decides whether the availability row is
            // shown.
            showAvailability = teacher.isShowAvailabilities();
            mTeacherText.setText(mLangUtils.getString(R.string.session_widget_teacher, teacher.getName()));
        } else {
            // The text is only cleared here. The teacher row itself is hidden just below when the
            // list is empty.
            mTeacherText.setText("");
        }

        mTeacherLayout.setVisibility(
                mSession.getTeacherList().size() > 0 ? View.VISIBLE : View.GONE);

        // Places use the same comma join as teachers. With zero places the text is still set, but
        // the view is hidden.
        StringBuilder sbPlace = new StringBuilder();
        int count = 0;

        int size = mSession.getPlaceList().size();
        for (Place p : mSession.getPlaceList()) {
            sbPlace.append(p.getName());

            if (count < size - 1) {
                sbPlace.append(", ");
            }

            count++;
        }
        mPlaceText.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        mPlaceText.setText(mLangUtils.getString(R.string.session_widget_place_placeholder, sbPlace.toString()));

        mAvailabilityLayout.setVisibility(showAvailability ? View.VISIBLE : View.GONE);

        mTitleText.setTextColor(session.getColor());
        mNoteText.setTextColor(session.getColor());

        // setBackground exists only from API 16 (JELLY_BEAN), so older devices use the older
        // setBackgroundDrawable call.
        Drawable circleDrawable = ImageUtils.changeDrawableColor(getContext(), R.drawable.circle_white, session.getColor());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mCircleColor.setBackground(circleDrawable);
        } else {
            mCircleColor.setBackgroundDrawable(circleDrawable);
        }

        Drawable emailDrawable = ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_mail_outline_white_36dp, ColorManager.getAccentColor());
        mEmailImageView.setImageDrawable(emailDrawable);

        Drawable documentDrawable = ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_attachment, ColorManager.getAccentColor());
        mDocumentImageView.setImageDrawable(documentDrawable);

        Drawable linkDrawable = ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_cloud_queue_white_48dp, ColorManager.getAccentColor());
        mLinkImageView.setImageDrawable(linkDrawable);

        // The availability icon is tinted only when its row is visible.
        if (showAvailability) {
            Drawable availabilityDrawable = ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_time, ColorManager.getAccentColor());
            mAvailabilityImageView.setImageDrawable(availabilityDrawable);
        }

        // This must run last because it reads mSession, which is assigned at the top of bind.
        refreshViewVisibilities();
    }

    /**
     * The evaluation button starts visible and each applicable check ANDs in. A student or a card
     * with a student key needs EVALUATIONS enabled for the selected user. A teacher needs
     * STUDENT_LIST and the session's show-student-list flag. PED software also needs a non-empty
     * skill list. Before any bind, mSession is null and nothing changes.
     */
    private void refreshViewVisibilities() {
        if (mSession == null) {
            return;
        }

        // When isValid reports false, the session is read again from DatabaseManager by its key.
        // The null checks below cover a reload that returns nothing.
        if (!mSession.isValid()) {
            mSession = DatabaseManager.getInstance().getSession(mSessionKey);
        }

        boolean visible = true;

        Utils.USER_TYPE userType = Utils.getUserType();
        // The two checks are not exclusive. A teacher viewing a student's card has a student key,
        // so both EVALUATIONS and STUDENT_LIST must be enabled.
        if (userType == Utils.USER_TYPE.STUDENT || mStudentKey != null) {
            visible &= NavigationManager.enabledForUser(Constants.FEATURE.EVALUATIONS, UserHelper.getSelectedUserKey());
        }

        if (userType == Utils.USER_TYPE.TEACHER) {
            visible &= NavigationManager.enabledForUser(Constants.FEATURE.STUDENT_LIST, UserHelper.getSelectedUserKey());
            if (mSession != null) {
                visible &= mSession.isShowStudentList();
            }
        }

        if (Utils.getUserSoftware() == Utils.USER_SOFTWARE.PED) {
            if (mSession != null) {
                visible &= mSession.getSkillList() != null && !mSession.getSkillList().isEmpty();
            }
        }

        Logg.d(TAG, "visible? " + visible);

        mEvaluationButton.setVisibility(visible ? View.VISIBLE : View.GONE);


        // The label comes from ScolarITFactory and depends on whether a student key is set. It is
        // refreshed together with the visibility.
        mEvaluationButton.setText(ScolarITFactory.getSessionButtonString(mStudentKey));

        if (mSession != null) {
            mLessonButton.setVisibility(mSession.getLessonList() != null && !mSession.getLessonList().isEmpty() ? View.VISIBLE : View.GONE);

            // The badge shows the number of new evaluations only when that number is positive and
            // EVALUATIONS is enabled for the selected user. Otherwise it is hidden.
            if (mSession.getNewEvaluationCount() > 0 && NavigationManager.enabledForUser(Constants.FEATURE.EVALUATIONS, UserHelper.getSelectedUserKey())) {
                mNewNotification.setVisibility(View.VISIBLE);
                mNewNotification.setText(String.valueOf(mSession.getNewEvaluationCount()));
            } else {
                mNewNotification.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.documents_layout)
    void onDocumentClick() {
        mListener.onShowDocumentList(mSession);
    }

    @OnClick(R.id.link_layout)
    void onLinkClick() {
        mListener.onShowLinkList(mSession);
    }

    @OnClick(R.id.teacher_layout)
    void onSendMailClick() {
        mListener.onSendMail(mSession);
    }

    @OnClick(R.id.evaluation_button)
    void onEvaluationButtonClick() {

        // Students, parents and any card with a student key open that session's evaluations. All
        // other users, such as a teacher without a selected student, open the student list.
        if (Utils.getUserType() == Utils.USER_TYPE.STUDENT || mStudentKey != null || Utils.getUserType() == Utils.USER_TYPE.PARENT) {
            mListener.onGoEvaluation(mSession);
        } else {
            mListener.onStudentList(mSession);
        }
    }

    @OnClick(R.id.lesson_button)
    void onLessonButtonClick() {
        mListener.onGoLessons(mSession);
    }

    @OnClick(R.id.teacher_availability_layout)
    void onTeacherAvailabilityButtonClick() {
        mListener.onShowAvailabilities(mSession);
    }

    /**
     * Switches the card background between the dark and light message colours.
     */
    public void setDarkBackground(boolean darkBackground) {
        mParent.setBackgroundColor(getContext().getResources().getColor(darkBackground ? R.color.message_dark_background : R.color.message_light_background));
    }

    public void setListener(SessionWidgetListener listener) {
        mListener = listener;
    }

    /**
     * Setting the key re-runs the visibility logic because the evaluation button's checks and
     * label depend on it. Before bind, mSession is null, so the key is only stored.
     */
    public void setStudentKey(String studentKey) {
        mStudentKey = studentKey;
        refreshViewVisibilities();
    }

    /**
     * Gives callers direct access to the evaluation button view.
     */
    public WButton getEvaluationButton() {
        return mEvaluationButton;
    }
}
