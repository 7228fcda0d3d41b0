/*
 * Shows one teacher availability slot as a row of text built from its begin date, begin hour and
 * end hour, with a light or dark background chosen by the owner. The layout is inflated and its
 * views bound once at construction. bind only rewrites the text, so it can be called repeatedly on
 * a reused row.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.TeacherAvailability;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WTextView;

public class TeacherAvailabilityWidget extends GenericWidgetView<TeacherAvailability> {

    private static final String TAG = SessionWidget.class.getName();

    @BindView(R.id.parent)
    ViewGroup       mParent;
    @BindView(R.id.date_text)
    WTextView mDateText;

    public TeacherAvailabilityWidget(Context context) {
        super(context);
        init();
    }

    public TeacherAvailabilityWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TeacherAvailabilityWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_teacher_availability, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(TeacherAvailability teacherAvailability) {
        // Only the begin timestamp supplies the day, so a slot ending on a later day still shows
        // one date with the two hours. The three formatted values fill the placeholder in order:
        // day, start hour, end hour.
        this.mDateText.setTranslateText(
                R.string.teacher_availability_placeholder,
                DateUtils.parseDateToDefaultFormat(teacherAvailability.getDateBegin()),
                DateUtils.parseDateToDefaultHourFormat(teacherAvailability.getDateBegin()),
                DateUtils.parseDateToDefaultHourFormat(teacherAvailability.getDateEnd()));
    }

    public void setDarkBackground(boolean isDark) {
        this.mParent.setBackgroundColor(getContext().getResources().getColor(isDark ? R.color.message_dark_background : R.color.message_light_background));
    }
}
