/*
 * Shows one attachment as a list row: a tinted attachment icon, the file's display name and a
 * delete button. bind stores the FileInfo so that a later delete click can hand that same item to
 * the listener set through setListener. setDarkBackground picks the row color. Rows are sized full
 * width and as tall as their content.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.callbacks.InboxAttachmentWidgetListener;
import com.ixlavio.scolarit.coba.model.FileInfo;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.ImageUtils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

public class InboxAttachmentWidget extends GenericWidgetView<FileInfo> {
    @BindView(R.id.attachment_image) ImageView mAttachmentImage;
    @BindView(R.id.file_text) TextView mFileText;
    @BindView(R.id.parent) ViewGroup mParent;

    /**
     * The item from the last bind call; it is what onDeleteClick reports.
     */
    private FileInfo mInboxAttachment;
    private InboxAttachmentWidgetListener mListener;

    public InboxAttachmentWidget(Context context) {
        super(context);
        init();
    }

    public InboxAttachmentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InboxAttachmentWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Init the widget
     */
    private void init() {
        inflate(getContext(), R.layout.widget_inbox_attachment, this);

        // Full-width, content-height layout params so each row spans its list.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(FileInfo inboxAttachment) {
        // Stored first so the delete button always reports the most recently bound item.
        mInboxAttachment = inboxAttachment;

        //Change the image color
        final Drawable background = ImageUtils.changeDrawableColor(getContext(), R.drawable.ic_attachment,
                ColorManager.getInstance().getPrimaryColor());

        // setBackground exists only from API 16 (Jelly Bean); older devices use the deprecated
        // setBackgroundDrawable for the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mAttachmentImage.setBackground(background);
        }
        else {
            mAttachmentImage.setBackgroundDrawable(background);
        }

        mFileText.setText(inboxAttachment.getDisplayName());
    }

    //region ##### ONCLICK #####
    @OnClick(R.id.delete_button)
    public void onDeleteClick() {
        // There is no null check here, so setListener must be called before the row can receive a
        // delete click.
        mListener.onDeleteClick(mInboxAttachment);
    }
    //endregion

    /**
     * Used to set the background of the widget (zebra striping)
     *
     * @param darkBackground true if the dark zebra background have to be used
     */
    public void setDarkBackground(boolean darkBackground) {
        // Only the parent container's color changes; the icon background set in bind is left
        // alone.
        mParent.setBackgroundColor(getContext().getResources().getColor(darkBackground ? R.color.message_dark_background :
                R.color.message_light_background));
    }

    /**
     * Set the widget events listener
     *
     * @param listener the {@link InboxAttachmentWidgetListener}
     */
    public void setListener(InboxAttachmentWidgetListener listener) {
        mListener = listener;
    }
}
