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

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.InboxMessage;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

/**
 * Message list cell
 */
public class MessageWidget extends GenericWidgetView<String> {
    @BindView(R.id.background) ViewGroup mBackgroundLayout;
    @BindView(R.id.username) TextView mUsernameText;
    @BindView(R.id.date) TextView mDateText;
    @BindView(R.id.subject) TextView mSubjectText;
    @BindView(R.id.message) TextView mMessageText;
    @BindView(R.id.read_state_image) ImageView mStateImage;
    @BindView(R.id.warning_image) ImageView mWarningImage;
    @BindView(R.id.attachment_image) ImageView mAttachmentImage;

    public MessageWidget(Context context) {
        super(context);
        init();
    }

    public MessageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_message, this);

        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    /**
     * Receives a message id and loads the message from the database, so the cell shows what is
     * stored at bind time.
     */
    @Override
    public void bind(String messageId) {
        final InboxMessage inboxMessage = mDatabaseManager.getInboxMessage(messageId);

        //The message may not be found
        if (inboxMessage == null) {
            // A missing message hides the cell and leaves its other views as they were. A found
            // message sets the cell visible again.
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // A null date clears the date text.
        if (inboxMessage.getDate() != null) {
            mDateText.setText(DateUtils.formatDateInboxFormat(inboxMessage.getDate()));
        }
        else {
            mDateText.setText("");
        }

        mMessageText.setText(inboxMessage.getMessageBrut());
        mSubjectText.setText(inboxMessage.getSubject());

        // Sender or recipient
        if (inboxMessage.getInboxFolder().getId() == Constants.INBOX_FOLDER.SENT.getId() ||
                inboxMessage.getInboxFolder().getId() == Constants.INBOX_FOLDER.DRAFT.getId()) {
            // Sent and draft messages show recipients instead of the sender: the first name plus a
            // count of the rest. Three recipients show "Name +2", and with none the name text is
            // cleared.
            final StringBuilder recipient = new StringBuilder();
            final int count = inboxMessage.getInboxRecipientToList().size();

            if (count > 0) {
                recipient.append(inboxMessage.getInboxRecipientToList().get(0).getName());

                if (count > 1) {
                    recipient.append(" +").append(count - 1);
                }
            }

            mUsernameText.setText(recipient.toString());
        }
        else {
            mUsernameText.setText(inboxMessage.getSenderName());
        }

        mWarningImage.setVisibility(inboxMessage.isUrgent() ? VISIBLE : GONE);

        final boolean isDraft = inboxMessage.getInboxFolder().getId() == Constants.INBOX_FOLDER.DRAFT.getId();
        final boolean isSent = inboxMessage.getInboxFolder().getId() == Constants.INBOX_FOLDER.SENT.getId();

        // Read messages get the read icon and a light grey name. Unread messages get the tinted
        // unread icon and a dark grey name, except drafts and sent messages, which are shown as
        // read.
        if (inboxMessage.isRead() || isDraft || isSent) {
            mStateImage.setImageResource(R.drawable.ic_mail_read);
            mUsernameText.setTextColor(getResources().getColor(R.color.light_grey));
        }
        else if (!inboxMessage.isRead() && !isDraft && !isSent) {
            mStateImage.setImageDrawable(ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_mail_unread,
                    ColorManager.getInstance().getPrimaryColor()));
            mUsernameText.setTextColor(getResources().getColor(R.color.dark_grey));
        }

        // The attachment icon shows only when the message has at least one attachment.
        if (!inboxMessage.getInboxAttachmentList().isEmpty()) {
            mAttachmentImage.setVisibility(VISIBLE);
            mAttachmentImage.setImageDrawable(ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_attachment,
                    ColorManager.getInstance().getPrimaryColor()));
        }
        else {
            mAttachmentImage.setVisibility(GONE);
        }

        // Drafts use italics. Other messages are reset to normal so a reused cell does not keep
        // italics.
        mMessageText.setTypeface(null, isDraft ? Typeface.ITALIC : Typeface.NORMAL);
        mUsernameText.setTypeface(null, isDraft ? Typeface.ITALIC : Typeface.NORMAL);
        mSubjectText.setTypeface(null, isDraft ? Typeface.ITALIC : Typeface.NORMAL);
    }
}
