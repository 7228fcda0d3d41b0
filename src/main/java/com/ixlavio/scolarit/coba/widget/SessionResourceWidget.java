/*
 * Shows one SessionResource: its title, a reformatted date, an optional description, a teacher
 * line, and accent-tinted open and mail icons. bind fills the views and sets visibility from the
 * content and from feature flags. Taps on the open icon and the teacher area reach onOpenClick and
 * onSendMailClick through the binding's listeners. Those methods pass the last bound resource to
 * mListener, so setListener must run before the user can tap.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.callbacks.SessionResourceWidgetListener;
import com.ixlavio.scolarit.coba.model.SessionResource;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.NavigationManager;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WTextView;

public class SessionResourceWidget extends GenericWidgetView<SessionResource> {

    private static final String TAG = SessionResourceWidget.class.getName();

    @BindView(R.id.parent)
    ViewGroup mParent;
    @BindView(R.id.open_image)
    ImageView mOpenImageView;
    @BindView(R.id.title_text)
    WTextView mTitleText;
    @BindView(R.id.date_text)
    WTextView mDateText;
    @BindView(R.id.description_text)
    WTextView mDescriptionText;
    @BindView(R.id.teacher_text)
    WTextView mTeacherText;
    @BindView(R.id.email_image)
    ImageView mEmailImageView;

    private SessionResourceWidgetListener mListener;
    private SessionResource mSessionResource;

    public SessionResourceWidget(Context context) {
        super(context);
        init();
    }

    public SessionResourceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SessionResourceWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation comes first, because ButterKnife.bind also attaches the click handlers to views
     * inside this layout.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_session_resource, this);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(SessionResource sessionResource) {
        // Kept for the click handlers, which pass it to the listener.
        mSessionResource = sessionResource;

        mTitleText.setText(sessionResource.getTitle());
        mDateText.setText(DateUtils.parseDateToDefaultFormat(sessionResource.getDate()));
        mDescriptionText.setText(sessionResource.getDescription());
        // The teacher's name is inserted into the session_widget_teacher format string.
        mTeacherText.setText(mLangUtils.getString(R.string.session_widget_teacher, sessionResource.getTeacherName()));

        // An empty description hides the view completely. getDescription must be non-null here.
        mDescriptionText.setVisibility(sessionResource.getDescription().isEmpty() ? GONE : VISIBLE);

        Drawable emailDrawable;
        Drawable openDrawable;

        // The icon is tinted on every bind with ColorManager's current accent colour, so an accent
        // change shows as rows rebind.
        emailDrawable = ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_mail_outline_white_36dp, ColorManager.getInstance().getAccentColor());
        mEmailImageView.setImageDrawable(emailDrawable);

        // Mail is offered if either the EMAILS or the SEND_MESSAGE feature is enabled. With both
        // off, the icon and the teacher text are hidden together.
        boolean emailEnabled = NavigationManager.enabled(Constants.FEATURE.EMAILS) || NavigationManager.enabled(Constants.FEATURE.SEND_MESSAGE);

        mEmailImageView.setVisibility(emailEnabled ? VISIBLE : GONE);
        mTeacherText.setVisibility(emailEnabled ? VISIBLE : GONE);

        openDrawable = ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_open_in_new_white_48dp, ColorManager.getInstance().getAccentColor());
        mOpenImageView.setImageDrawable(openDrawable);
    }

    /**
     * Tied to the teacher_layout id rather than to the email_image view.
     */
    @OnClick(R.id.teacher_layout)
    void onSendMailClick() {
        mListener.onSendMail(mSessionResource);
    }

    @OnClick(R.id.open_image)
    void onOpenClick() {
        // Passes the bound resource. mListener must be set before the first tap.
        mListener.onOpen(mSessionResource);
    }

    public void setDarkBackground(boolean darkBackground) {
        // Chooses between the dark and light message background colours.
        mParent.setBackgroundColor(getContext().getResources().getColor(darkBackground ? R.color.message_dark_background : R.color.message_light_background));
    }

    public void setListener(SessionResourceWidgetListener listener) {
        mListener = listener;
    }
}
