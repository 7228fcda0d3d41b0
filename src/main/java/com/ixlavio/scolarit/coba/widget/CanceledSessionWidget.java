/*
 * Shows one canceled session as a card. Every constructor calls init, which inflates the layout
 * and binds the views once. bind then fills the title, group, date range, code, teachers, places
 * and message from a CanceledSession, and tints a small circle with a color looked up by the
 * session key. setDarkBackground only switches the root background between two color resources and
 * can be called separately from bind.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.CanceledSession;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.TextUtils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

public class CanceledSessionWidget extends GenericWidgetView<CanceledSession> {
    @BindView(R.id.title_text)
    TextView mTitleText;

    @BindView(R.id.group_text)
    TextView mGroupText;

    @BindView(R.id.date_text)
    TextView mDateText;

    @BindView(R.id.code_text)
    TextView mCodeText;

    @BindView(R.id.teacher_text)
    TextView mTeacherText;

    @BindView(R.id.place_text)
    TextView mPlaceText;

    @BindView(R.id.message_text)
    TextView mMessageText;

    @BindView(R.id.parent)
    ViewGroup mParent;

    @BindView(R.id.circle_color)
    View mCircleColor;

    public CanceledSessionWidget(Context context) {
        super(context);
        init();
    }

    public CanceledSessionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CanceledSessionWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation must come before ButterKnife.bind, because binding looks up each annotated id
        // inside the views this call attaches; in the other order the lookups would find nothing.
        inflate(getContext(), R.layout.widget_canceled_session, this);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(CanceledSession session) {
        mTitleText.setText(mLangUtils.getString(R.string.session_widget_title, session.getTitle()));
        mGroupText.setText(mLangUtils.getString(R.string.session_widget_group, session.getGroup()));
        // The date line takes three format arguments: the capitalized full date, then the start
        // and end times, each built from an hour and minute pair, for example 8 and 30 for the
        // start and 10 and 0 for the end.
        mDateText.setText(mLangUtils.getString(R.string.canceled_session_date,
                TextUtils.capitalize(DateUtils.getFullDayMonthAndYearFromDate(session.getDate())),
                DateUtils.getFormattedHour(getContext(), session.getStartHour(), session.getStartMin()),
                DateUtils.getFormattedHour(getContext(), session.getEndHour(), session.getEndMin())));
        mCodeText.setText(mLangUtils.getString(R.string.session_widget_code, session.getCode()));
        mTeacherText.setText(session.getTeacherListAsString());
        mPlaceText.setText(session.getPlaceListAsString());
        mMessageText.setText(session.getMessage());

        // The circle color is looked up in the ColorManager singleton by the session key, then
        // applied to the white circle drawable through ImageUtils.
        int color = ColorManager.getInstance().findColor(session.getKey());
        Drawable drawable = ImageUtils.changeDrawableColor(getContext(), R.drawable.circle_white, color);

        // View.setBackground only exists from API 16, so older devices fall back to
        // setBackgroundDrawable for the same effect.
        if (android.os.Build.VERSION.SDK_INT >= 16)
            mCircleColor.setBackground(drawable);
        else
            mCircleColor.setBackgroundDrawable(drawable);
    }

    /**
     * true picks the dark message background color and false the light one; only the root view
     * bound to R.id.parent changes.
     */
    public void setDarkBackground(boolean darkBackground) {
        mParent.setBackgroundColor(getContext().getResources().getColor(
                darkBackground ? R.color.message_dark_background : R.color.message_light_background));
    }
}
