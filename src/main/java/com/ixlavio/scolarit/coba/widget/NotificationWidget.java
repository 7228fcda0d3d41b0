/*
 * Displays one notification as a row with its date, title, message text and a coloured strip
 * chosen from the notification's category. Construction inflates the layout and binds the views.
 * bind(Notification) writes every bound view each time, so a reused instance keeps no values from
 * an earlier notification.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.Notification;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

public class NotificationWidget extends GenericWidgetView<Notification> {

    @BindView(R.id.color_view)
    View mColorView;

    @BindView(R.id.category_text)
    TextView mCategoryText;

    @BindView(R.id.message_text)
    TextView mMessageText;

    @BindView(R.id.date_text)
    TextView mDateText;

    public NotificationWidget(Context context) {
        super(context);
        init();
    }

    public NotificationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NotificationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflate first, then bind, so ButterKnife finds the child views by id inside this view.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_notification, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Notification notification) {
        // The notification id is stored as a Long tag on the row, so code holding only the view
        // can read back which notification it shows.
        setTag(Long.valueOf(notification.getId()));
        mDateText.setText(DateUtils.formatDateInboxFormat(notification.getDate()));
        mCategoryText.setText(notification.getTitle());
        mMessageText.setText(notification.getMessage());
        // Read notifications get a light grey title and unread ones a dark grey title; getColor
        // resolves the colour resource to a colour value.
        mCategoryText.setTextColor(getResources().getColor(notification.isRead() ? R.color.light_grey : R.color.dark_grey));

        int color;

        // Each listed category maps to one colour resource and any other category takes the
        // default. For example, a NEWS notification gets event_color_03, while a category not
        // listed gets event_color_09.
        switch (notification.getCategory()) {
            case MESSAGE:
                color = R.color.event_color_00;
                break;
            case MESSAGE_COLLEGE:
                color = R.color.event_color_01;
                break;
            case DOCUMENT:
                color = R.color.event_color_02;
                break;
            case RESOURCE:
                color = R.color.event_color_08;
                break;
            case EVALUATION_RESULTS:
                color = R.color.event_color_04;
                break;
            case CANCELED_SESSION:
                color = R.color.event_color_05;
                break;
            case SESSION_MOVED:
                color = R.color.event_color_06;
                break;
            case ABSENCE:
                color = R.color.event_color_07;
                break;
            case LINK:
                color = R.color.event_color_10;
                break;
            case NEWS:
                color = R.color.event_color_03;
                break;
            default:
                color = R.color.event_color_09;
                break;
        }
        mColorView.setBackgroundColor(getResources().getColor(color));
    }
}
