/*
 * Shows one follow-up entry and lets a teacher delete it. bind stores the FollowUp, fills the
 * date, comment and points, sets bold or normal type, and sets the unread marker and the
 * visibility of the delete button and the points. onDeleteButton hands the stored entry to the
 * listener given through setListener, so that listener must be set before the button can be
 * tapped. setDarkBackground takes a ready color int rather than a boolean.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.callbacks.FollowUpWidgetListener;
import com.ixlavio.scolarit.coba.model.FollowUp;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.Utils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

public class FollowUpWidget extends GenericWidgetView<FollowUp> {
    private static final String TAG = FollowUpWidget.class.getCanonicalName();

    private String backgroundColor;

    private FollowUp mFollowUp;

    @BindView(R.id.parent)
    ViewGroup mParent;

    @BindView(R.id.not_read_follow_up)
    TextView mNotReadFollowUp;

    @BindView(R.id.date_text)
    TextView mDateText;

    @BindView(R.id.comment_text)
    TextView mCommentText;

    @BindView(R.id.point_text)
    TextView mPointText;

    @BindView(R.id.delete_button)
    ImageView mDeleteButton;

    private FollowUpWidgetListener mListener;

    public FollowUpWidget(Context context) {
        super(context);
        init();
    }

    public FollowUpWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FollowUpWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_follow_up, this);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(FollowUp followUp) {
        // Kept so that a later delete click reports the entry this widget currently shows.
        this.mFollowUp = followUp;
        mDateText.setText(DateUtils.parseDateToDefaultFormat(followUp.getDate()));
        mCommentText.setText(followUp.getComment());
        mPointText.setText(String.valueOf(followUp.getPointsCount()));
        // The button is visible only when the user type is TEACHER and the entry is editable; any
        // other user type, or an entry that can't be edited, removes it from the layout.
        mDeleteButton.setVisibility(Utils.getUserType() == Utils.USER_TYPE.TEACHER
                && followUp.isEditable() ? VISIBLE : GONE);
        // Both branches set the typeface, so a recycled widget drops the bold style left by a
        // previous entry.
        if (followUp.getBold()) {
            mDateText.setTypeface(null, Typeface.BOLD);
            mCommentText.setTypeface(null, Typeface.BOLD);
            mPointText.setTypeface(null, Typeface.BOLD);
        } else {
            mDateText.setTypeface(null, Typeface.NORMAL);
            mCommentText.setTypeface(null, Typeface.NORMAL);
            mPointText.setTypeface(null, Typeface.NORMAL);
        }

        // A null or empty color leaves backgroundColor at its previous value.
        if (followUp.getColor() != null && !followUp.getColor().isEmpty())
            backgroundColor = followUp.getColor();

        initColors();

        // INVISIBLE rather than GONE keeps the marker's space for read entries, so rows stay
        // aligned whether they are read or not.
        mNotReadFollowUp.setVisibility(followUp.isRead() ? INVISIBLE : VISIBLE);
        // The points are shown unless the PREF_USER_HIDE_FOLLOWUP_POINTS preference is true; with
        // no stored value it defaults to false.
        mPointText.setVisibility(!Prefs.getBoolean("PREF_USER_HIDE_FOLLOWUP_POINTS", false) ? VISIBLE : GONE);
    }

    private void initColors() {
        // Tints the delete icon with ColorManager's primary color on every bind.
        mDeleteButton.setColorFilter(ColorManager.getPrimaryColor());
    }

    public void setDarkBackground(int color) {
        mParent.setBackgroundColor(color);
    }

    /**
     * Called by the click listener that the binding attaches to delete_button.
     */
    @OnClick(R.id.delete_button)
    void onDeleteButton() {
        mListener.onDeleteClick(mFollowUp);
    }

    public void setListener(FollowUpWidgetListener listener) {
        this.mListener = listener;
    }
}
