package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.callbacks.InboxContactCheckListener;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

/**
 * List cell showing one InboxReceiver as a checkbox. Parent receivers are indented and use a
 * dedicated label string.
 */
public class InboxContactWidget extends GenericWidgetView<InboxReceiver> {
    @BindView(R.id.parent) ViewGroup mParent;
    @BindView(R.id.checkbox) AppCompatCheckBox mCheckbox;

    private InboxReceiver mInboxReceiver;
    private InboxContactCheckListener mListener;

    public InboxContactWidget(Context context) {
        super(context);
        init();
    }

    public InboxContactWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InboxContactWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Init the widget
     */
    private void init() {
        inflate(getContext(), R.layout.widget_inbox_contact, this);

        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
        // Registered once here. setCheck removes it and adds it again when a change must stay
        // silent.
        registerCheckboxListener();
    }

    /**
     * Called in order to register the checkbox listener
     */
    private void registerCheckboxListener() {
        //Dynamically register & unregister the listener in order to only listen "user" events
        mCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> mListener.onCheck(mInboxReceiver, isChecked));
    }

    @Override
    public void bind(InboxReceiver inboxReceiver) {
        // Stored so the checkbox listener reports the receiver bound now, since cells are reused.
        mInboxReceiver = inboxReceiver;

        // Parents get a formatted label built from their name; other receivers show the name as
        // is.
        final String labelDisplay = inboxReceiver.isParent() ? mLangUtils.getString(R.string.inbox_contact_cell_parent,
                inboxReceiver.getName()) : inboxReceiver.getName();

        mCheckbox.setText(labelDisplay);

        final int bigMargin = (int) getResources().getDimension(R.dimen.margin_big);

        // New params are built on every bind, so a reused cell drops the indent of its previous
        // receiver.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Only the left margin varies: margin_big for parents, zero otherwise.
        layoutParams.setMargins(inboxReceiver.isParent() ? bigMargin : 0, 0, 0, 0);
        mCheckbox.setLayoutParams(layoutParams);
    }

    //region ##### ONCLICK #####
    @OnClick(R.id.parent)
    public void onParentClick() {
        // A click anywhere on the row toggles the checkbox, which then notifies the listener like
        // a direct tap.
        mCheckbox.toggle();
    }
    //endregion

    /**
     * Set the checkbox state
     *
     * @param isChecked true if the checkbox must be checked
     * @param propagate true if the checked value must trigger a listener event
     */
    public void setCheck(boolean isChecked, boolean propagate) {
        // With propagate false, the listener is removed around setChecked so a change made in code
        // does not reach mListener. It is put back right after.
        if (!propagate) {
            mCheckbox.setOnCheckedChangeListener(null);
        }

        mCheckbox.setChecked(isChecked);

        if (!propagate) {
            registerCheckboxListener();
        }
    }

    /**
     * Used to set the background of the widget (zebra striping)
     *
     * @param darkBackground true if the dark zebra background have to be used
     */
    public void setDarkBackground(boolean darkBackground) {
        mParent.setBackgroundColor(getContext().getResources().getColor(darkBackground ? R.color.message_dark_background :
                R.color.message_light_background));
    }

    /**
     * Set the check event listener
     *
     * @param listener the {@link InboxContactCheckListener}
     */
    public void setCheckListener(InboxContactCheckListener listener) {
        mListener = listener;
    }
}
