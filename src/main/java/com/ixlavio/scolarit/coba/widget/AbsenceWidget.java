/*
 * Row view that shows one StudentAbsence: its date, description and period number. Each
 * constructor inflates widget_absence into this view, sets full-width, wrap-content layout
 * parameters and binds the annotated fields with ButterKnife. After that, bind can fill the three
 * text views, and setDarkBackground switches the row's colour.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.StudentAbsence;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

public class AbsenceWidget extends GenericWidgetView<StudentAbsence> {

    private static final String TAG = AbsenceWidget.class.getName();


    @BindView(R.id.parent)
    ViewGroup mParent;

    @BindView(R.id.date_text)
    TextView mDateText;

    @BindView(R.id.comment_text)
    TextView mCommentText;

    @BindView(R.id.period_text)
    TextView mPeriodText;

    public AbsenceWidget(Context context) {
        super(context);
        init();
    }

    public AbsenceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsenceWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_absence, this);
        // These FrameLayout parameters give the row the parent's full width and only the height
        // its content needs.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding must follow inflate, because the fields are found among the inflated children.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(StudentAbsence absence) {
        // The absence date is passed through DateUtils for display rather than shown as stored.
        mDateText.setText(DateUtils.parseDateToDefaultFormat(absence.getDate()));
        mCommentText.setText(absence.getDescription());
        // String.valueOf makes the period show as text; for example, 3 appears as "3".
        mPeriodText.setText(String.valueOf(absence.getPeriodNumber()));
    }

    public void setDarkBackground(boolean darkBackground) {
        // true picks the dark message colour and false the light one.
        mParent.setBackgroundColor(getContext().getResources().getColor(darkBackground ? R.color.message_dark_background : R.color.message_light_background));
    }

}
