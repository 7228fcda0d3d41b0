/*
 * Shows one SessionLesson as a description line on a background in one of two colours.
 * Construction inflates the layout and binds the two views. bind copies the description text, and
 * setDarkBackground picks the row colour.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.SessionLesson;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WTextView;

public class SessionLessonWidget extends GenericWidgetView<SessionLesson> {

    private static final String TAG = SessionLessonWidget.class.getName();

    @BindView(R.id.parent)
    ViewGroup mParent;
    @BindView(R.id.description_text)
    WTextView mDescriptionText;

    private SessionLesson mSessionLesson;

    public SessionLessonWidget(Context context) {
        super(context);
        init();
    }

    public SessionLessonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SessionLessonWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated before ButterKnife.bind, so the parent and description views can be
     * found under this widget.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_session_lesson, this);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(SessionLesson sessionLesson) {
        mSessionLesson = sessionLesson;

        // Unlike the resource widget, this one keeps the view visible when the description is
        // empty.
        mDescriptionText.setText(sessionLesson.getDescription());
    }

    public void setDarkBackground(boolean darkBackground) {
        // Picks the dark or light message colour from resources. The caller decides which one each
        // row gets.
        mParent.setBackgroundColor(getContext().getResources().getColor(darkBackground ? R.color.message_dark_background : R.color.message_light_background));
    }
}
