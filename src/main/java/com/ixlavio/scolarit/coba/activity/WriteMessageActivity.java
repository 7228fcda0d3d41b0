/*
 * Runs the whole compose flow. onCreate sets mMode and mMessageKey. initData loads the source
 * message and fills the To, Cc, Cci and attachment lists, the subject and the editor. sendMessage
 * turns those lists into ids and posts them. The four lists are the shared state: the pick buttons
 * hand one list to another screen, and onActivityResult replaces that list according to the
 * request code. After a successful send, a draft is deleted first; then onMessageSent confirms and
 * finishes with RESULT_OK. The editor buttons call RichEditor directly, and the two colour fields
 * only set where the colour pickers start.
 */
package com.ixlavio.scolarit.coba.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.FileInfo;
import com.ixlavio.scolarit.coba.model.InboxMessage;
import com.ixlavio.scolarit.coba.model.InboxReceiver;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkGenericResponse;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.FileHelper;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.views.WTextView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Composes an inbox message. "EXTRA_INBOX_MODE" (a Constants.INBOX_MODE name, NORMAL when absent)
 * tells whether it is a new message, a reply to or a forward of the message "EXTRA_INBOX_MESSAGE_KEY",
 * or that draft opened again. "EXTRA_LIST_INBOX_RECEIVER" prefills the To list.
 * Receivers are picked in InboxContactActivity and attachments in InboxAttachmentManagerActivity.
 */
public class WriteMessageActivity extends BaseActivity {

    private static final String TAG = WriteMessageActivity.class.getName();

    /**
     * Distinct codes let onActivityResult route each result to its own list: 70 to To, 71 to Cc,
     * 72 to Cci and 73 to the attachments.
     */
    private static final int REQUEST_CODE_TO = 70;
    private static final int REQUEST_CODE_CC = 71;
    private static final int REQUEST_CODE_CCI = 72;
    private static final int REQUEST_CODE_ATTACHMENT = 73;

    @BindView(R.id.to_layout)
    TextView mToLayout;
    @BindView(R.id.cc_layout)
    TextView mCcLayout;
    @BindView(R.id.cci_layout)
    TextView mCciLayout;
    @BindView(R.id.subject_text)
    AppCompatEditText mSubjectText;
    @BindView(R.id.message_text)
    RichEditor mMessageText;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.all_option_layout)
    ViewGroup mAllOptionLayout;
    @BindView(R.id.full_option_button)
    ImageView mShowFullOptionButton;
    @BindView(R.id.attachment_image)
    ImageView mAttachmentImage;
    @BindView(R.id.attachment_text)
    WTextView mAttachmentText;
    @BindView(R.id.urgent_checkbox)
    AppCompatCheckBox mCheckBox;
    @BindView(R.id.action_txt_color)
    ImageView mTxtColorButton;
    @BindView(R.id.action_bg_color)
    ImageView mBgColorButton;
    @BindView(R.id.action_bold)
    ImageView mBoldButton;
    @BindView(R.id.action_underline)
    ImageView mUnderlineButton;
    @BindView(R.id.action_italic)
    ImageView mItalicButton;
    @BindView(R.id.action_undo)
    ImageView mUndoButton;
    @BindView(R.id.action_redo)
    ImageView mRedoButton;
    @BindView(R.id.action_insert_link)
    ImageView mLinkButton;
    @BindView(R.id.action_insert_checkbox)
    ImageView mCheckboxButton;
    @BindView(R.id.option_viewgroup)
    ViewGroup mOptionViewGroup;

    /**
     * Never null after onCreate, which falls back to NORMAL.
     */
    private Constants.INBOX_MODE mMode;
    /**
     * Only read when mMode is not NORMAL.
     */
    private String mMessageKey;
    /**
     * The message replied to, forwarded or edited as a draft; null for a new message.
     */
    private InboxMessage mSourceMessage;

    /**
     * These lists start empty and are filled by initData, and each pick result replaces one list
     * as a whole. List order is both the display order and the order of the ids sent.
     */
    private ArrayList<InboxReceiver> mToList = new ArrayList<>();
    private ArrayList<InboxReceiver> mCcList = new ArrayList<>();
    private ArrayList<InboxReceiver> mCciList = new ArrayList<>();
    /**
     * On Android Q and later, sendMessage stores a cache URI on each entry. That change stays on
     * the entries for any later send.
     */
    private ArrayList<FileInfo> mAttachmentList = new ArrayList<>();

    /**
     * The last colours chosen in the pickers, used only as each picker's starting colour; they are
     * never read back from the editor.
     */
    private int mCurrentBgColor;
    private int mCurrentTextColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_message);
        ButterKnife.bind(this);
        initToolbar();

        trackGA(R.string.ga_screen_activity_write_message);

        // The screen keeps this title in every mode, including reply, forward and draft.
        setTitle(mLangUtils.getString(R.string.sidebar_send_message));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mCurrentBgColor = getResources().getColor(R.color.white);
        mCurrentTextColor = getResources().getColor(R.color.black);
        // Runs after ButterKnife.bind because it styles bound views and the send button found by
        // id.
        initColors();

        String mode = getIntent().getStringExtra("EXTRA_INBOX_MODE");
        // valueOf throws IllegalArgumentException for a name that is not a constant of the enum.
        mMode = mode != null ? Constants.INBOX_MODE.valueOf(mode) : Constants.INBOX_MODE.NORMAL;
        mMessageKey = getIntent().getStringExtra("EXTRA_INBOX_MESSAGE_KEY");

        // Must follow the two assignments above, because initData branches on mMode and
        // mMessageKey.
        initData();
        // The editor height is only known after the first layout pass.
        measureMessageText();

        initPiwik();
    }

    private void initPiwik() {
        trackPiwikEvent("Rédiger un message");
    }

    /**
     * Fills receivers, subject, body, urgent flag and attachments for the current mode. Replies and
     * forwards quote the source message under the signature; a draft is shown as it was saved.
     */
    private void initData() {
        // In NORMAL mode, or when there is no key, mSourceMessage stays null and the mode switch
        // below is skipped. The screen then opens as a blank message with only the signature.
        if (mMode != Constants.INBOX_MODE.NORMAL && mMessageKey != null) {
            mSourceMessage = mDatabaseManager.getInboxMessage(mMessageKey);
        }

        // Prefilled receivers go into To before any reply sender is appended.
        ArrayList<InboxReceiver> extraReceivers = getIntent().getParcelableArrayListExtra("EXTRA_LIST_INBOX_RECEIVER");
        if (extraReceivers != null) {
            mToList.addAll(extraReceivers);
        }

        String signature = Prefs.getString("PREF_USER_INBOX_SIGN", "");
        // With the signature "Regards" the body starts as "<br/><br/>Regards". A reply or forward
        // appends the quote after that.
        String body = "<br/><br/>" + signature;

        if (mSourceMessage != null) {
            switch (mMode) {
                case REPLY:
                    // The reply goes to the source sender, rebuilt from its id and name.
                    InboxReceiver sender = new InboxReceiver();
                    sender.setId(mSourceMessage.getSenderId());
                    sender.setName(mSourceMessage.getSenderName());
                    mToList.add(sender);
                    mSubjectText.setText(mLangUtils.getString(R.string.write_message_subject_reply, mSourceMessage.getSubject()));
                    body = body + getQuotedMessage(mSourceMessage);
                    break;
                // A forward copies no receivers; the user picks them.
                case FORWARD:
                    mSubjectText.setText(mLangUtils.getString(R.string.write_message_subject_forward, mSourceMessage.getSubject()));
                    body = body + getQuotedMessage(mSourceMessage);
                    break;
                // The saved body replaces the signature body outright, so the signature is not
                // added a second time. Receivers, the urgent flag and attachments are restored as
                // well.
                case EDIT_DRAFT:
                    addAll(mToList, mSourceMessage.getInboxRecipientToList());
                    addAll(mCcList, mSourceMessage.getInboxRecipientCcList());
                    addAll(mCciList, mSourceMessage.getInboxRecipientCciList());
                    mSubjectText.setText(mSourceMessage.getSubject());
                    body = toHtml(mSourceMessage.getMessage());
                    mCheckBox.setChecked(mSourceMessage.isUrgent());
                    if (mSourceMessage.getInboxDraftAttachmentList() != null) {
                        mAttachmentList.addAll(mSourceMessage.getInboxDraftAttachmentList());
                    }
                    break;
                default:
                    break;
            }
        }

        // The editor takes the body as HTML, so the <br/> tags built above show as line breaks.
        mMessageText.setHtml(body);

        // Run after the switch so the fields show the lists as filled above.
        refreshReceivers();
        refreshAttachments();

        // The formatting buttons start folded behind the full option button.
        showFullOptions(false);
    }

    /**
     * A null list from the message leaves the target list unchanged.
     */
    private static void addAll(List<InboxReceiver> list, List<InboxReceiver> receivers) {
        if (receivers != null) {
            list.addAll(receivers);
        }
    }

    /**
     * The source message under a header giving its sender, receivers, date and subject.
     */
    private String getQuotedMessage(InboxMessage message) {
        // Starts with two line breaks so the quote sits below the signature. Then comes one header
        // line per field, and finally the body converted by toHtml.
        return "<br/><br/>-------- " + mLangUtils.getString(R.string.write_message_original_message) + " --------<br/>"
                + mLangUtils.getString(R.string.inbox_send_by, message.getSenderName()) + "<br/>"
                + mLangUtils.getString(R.string.inbox_send_to, message.getInboxRecipientListAsString(Constants.INBOX_RECIPIENT_TYPE.TO.getId(), 5)) + "<br/>"
                + mLangUtils.getString(R.string.write_message_original_date, DateUtils.formatDateInboxFormat(message.getDate())) + "<br/>"
                + mLangUtils.getString(R.string.write_message_original_subject, message.getSubject()) + "<br/><br/>"
                + toHtml(message.getMessage());
    }

    /**
     * Server texts break lines with "\r\n", as InboxMessageActivity shows them.
     */
    private static String toHtml(String message) {
        // For example, "Hi\r\nBye" becomes "Hi<br/>Bye". A lone "\n" is left as it is, and null
        // gives "".
        return message == null ? "" : message.replace("\r\n", "<br/>");
    }

    private void refreshReceivers() {
        mToLayout.setText(getReceiverNames(mToList));
        mCcLayout.setText(getReceiverNames(mCcList));
        mCciLayout.setText(getReceiverNames(mCciList));
    }

    /**
     * Names joined by "; ", e.g. "Name A; Name B".
     */
    private static String getReceiverNames(List<InboxReceiver> receivers) {
        // Null names become "" and other names are trimmed: receivers " Ann " and one with a null
        // name give "Ann; ", and an empty list gives "".
        List<String> names = new ArrayList<>();
        for (InboxReceiver receiver : receivers) {
            names.add(receiver.getName() == null ? "" : receiver.getName().trim());
        }
        return TextUtils.join("; ", names);
    }

    private void refreshAttachments() {
        // The count string gets the list size, for example 2 for two files.
        if (mAttachmentList.isEmpty()) {
            mAttachmentText.setText(mLangUtils.getString(R.string.write_message_add_attachment));
        } else {
            mAttachmentText.setText(mLangUtils.getString(R.string.write_message_attachment_count, mAttachmentList.size()));
        }
    }

    /**
     * Shows or hides the editor's formatting buttons; the button that toggles them stays in the
     * option bar.
     */
    private void showFullOptions(boolean show) {
        // GONE also frees the space the buttons took up.
        mOptionViewGroup.setVisibility(show ? View.VISIBLE : View.GONE);
        // The toggle icon turns 180 degrees while the buttons are shown and back to 0 when they
        // are hidden.
        mShowFullOptionButton.setRotation(show ? 180 : 0);
    }

    /**
     * Runs once: the listener removes itself, as in InboxPreferenceActivity.
     */
    private void measureMessageText() {
        mMessageText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Read inside the layout callback because getHeight returns 0 until the first
                // layout pass.
                mMessageText.setEditorHeight(mMessageText.getHeight());
                mMessageText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void initColors() {
        mAllOptionLayout.setBackgroundColor(ColorManager.getPrimaryColor());
        mOptionViewGroup.setBackgroundColor(ColorManager.getPrimaryColor());
        mTxtColorButton.setBackground(mColorManager.getPrimarySelector());
        mBgColorButton.setBackground(mColorManager.getPrimarySelector());
        mBoldButton.setBackground(mColorManager.getPrimarySelector());
        mUnderlineButton.setBackground(mColorManager.getPrimarySelector());
        mItalicButton.setBackground(mColorManager.getPrimarySelector());
        mUndoButton.setBackground(mColorManager.getPrimarySelector());
        mRedoButton.setBackground(mColorManager.getPrimarySelector());
        mLinkButton.setBackground(mColorManager.getPrimarySelector());
        mCheckboxButton.setBackground(mColorManager.getPrimarySelector());

        // The send button is not a bound field, so it is looked up by id here to be coloured.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setBackgroundTintList(ColorStateList.valueOf(ColorManager.getPrimaryColor()));
        fab.setRippleColor(ColorManager.getPrimaryDarkColor());
    }

    // region RECEIVERS AND ATTACHMENTS

    @OnClick(R.id.to_button)
    void onToClick() {
        openContacts(mToList, REQUEST_CODE_TO);
    }

    @OnClick(R.id.cc_button)
    void onCcClick() {
        openContacts(mCcList, REQUEST_CODE_CC);
    }

    @OnClick(R.id.cci_button)
    void onCciClick() {
        openContacts(mCciList, REQUEST_CODE_CCI);
    }

    /**
     * The contact screen starts with the current list checked and returns the new list under the
     * same extra.
     */
    private void openContacts(ArrayList<InboxReceiver> receivers, int requestCode) {
        Intent intent = new Intent(this, InboxContactActivity.class);
        intent.putParcelableArrayListExtra("EXTRA_LIST_INBOX_RECEIVER", receivers);
        startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.add_attachment_layout)
    void onAddAttachmentClick() {
        Intent intent = new Intent(this, InboxAttachmentManagerActivity.class);
        // The result is read back under the same extra in onActivityResult.
        intent.putParcelableArrayListExtra("EXTRA_INBOX_ATTACHMENT_LIST", mAttachmentList);
        startActivityForResult(intent, REQUEST_CODE_ATTACHMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logg.d(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
        // A cancel or a missing intent leaves every list as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_TO:
                replaceReceivers(mToList, data);
                break;
            case REQUEST_CODE_CC:
                replaceReceivers(mCcList, data);
                break;
            case REQUEST_CODE_CCI:
                replaceReceivers(mCciList, data);
                break;
            case REQUEST_CODE_ATTACHMENT:
                // An OK result without a list empties the attachments, whereas a cancel keeps
                // them.
                ArrayList<FileInfo> attachments = data.getParcelableArrayListExtra("EXTRA_INBOX_ATTACHMENT_LIST");
                mAttachmentList.clear();
                if (attachments != null) {
                    mAttachmentList.addAll(attachments);
                }
                refreshAttachments();
                break;
            default:
                break;
        }
    }

    private void replaceReceivers(ArrayList<InboxReceiver> list, Intent data) {
        ArrayList<InboxReceiver> receivers = data.getParcelableArrayListExtra("EXTRA_LIST_INBOX_RECEIVER");
        // Same rule as for attachments: an OK result without a list clears that receiver field.
        list.clear();
        if (receivers != null) {
            list.addAll(receivers);
        }
        refreshReceivers();
    }

    // endregion

    @OnClick(R.id.full_option_button)
    void onShowFullOptionsClick() {
        // Toggles from the current visibility, so the view state is the only record of whether the
        // buttons are open.
        showFullOptions(mOptionViewGroup.getVisibility() != View.VISIBLE);
    }

    // region SEND

    /**
     * Needs at least one To receiver and a subject. The message goes with the source message key
     * for a reply or a forward, and with the draft's own source for a draft. A draft that was sent
     * is then removed from the drafts.
     */
    @OnClick(R.id.fab)
    void sendMessage() {
        // A subject of only spaces counts as empty, and the trimmed text is what gets sent.
        final String subject = mSubjectText.getText() == null ? "" : mSubjectText.getText().toString().trim();

        // Receivers are checked before the subject, so each tap shows at most one alert.
        if (mToList.isEmpty()) {
            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.write_message_error_no_receiver), R.string.general_ok, null);
            return;
        }
        if (subject.isEmpty()) {
            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.write_message_error_no_subject), R.string.general_ok, null);
            return;
        }

        // From Android Q on, NetworkManager reads each attachment from its copy in the cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (FileInfo fileInfo : mAttachmentList) {
                // Entries that already have a cache URI are not copied again, for example on a
                // second send after an earlier failure.
                if (fileInfo.getCacheUriString() == null) {
                    Uri cacheUri = FileHelper.copyFileFromUri(fileInfo.getOriginalUri(), this);
                    // The first failed copy stops the send before any network call. Entries copied
                    // before it keep their cache URI.
                    if (cacheUri == null) {
                        showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.write_message_error_attachment, fileInfo.getDisplayName()), R.string.general_ok, null);
                        return;
                    }
                    fileInfo.setCacheUri(cacheUri);
                }
            }
        }

        String content = mMessageText.getHtml() == null ? "" : mMessageText.getHtml();
        // Stays "" for a new message that has no source.
        String sourceMessageKey = "";
        if (mSourceMessage != null) {
            if (mMode == Constants.INBOX_MODE.EDIT_DRAFT) {
                // A draft passes on the key of the message it came from, or "" if there is none,
                // never its own key.
                sourceMessageKey = mSourceMessage.getSourceMessageKey() == null ? "" : mSourceMessage.getSourceMessageKey();
            } else {
                sourceMessageKey = mSourceMessage.getKey();
            }
        }

        // Every outcome hides this dialog: the error path does so directly, and success does so
        // through onMessageSent, with or without removeDraft.
        showProgressDialog();
        mNetworkManager.sendInboxMessage(getReceiverIds(mToList), getReceiverIds(mCcList), getReceiverIds(mCciList), mAttachmentList,
                subject, content, mCheckBox.isChecked(), sourceMessageKey, new GenericNetworkCallback<NetworkGenericResponse>() {
                    @Override
                    public void onNetworkResult(NetworkGenericResponse result) {
                        // Tracked only once the server has accepted the message.
                        trackPiwikEvent("Envoyer un message");
                        // The sent folder reloads on its next display.
                        Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.INBOX_MESSAGE + Constants.INBOX_FOLDER.SENT.getId() + "-1", 0L);

                        // Only a draft with a loaded source is deleted. removeDraft ends in
                        // onMessageSent on both of its outcomes.
                        if (mMode == Constants.INBOX_MODE.EDIT_DRAFT && mSourceMessage != null) {
                            removeDraft();
                        } else {
                            onMessageSent();
                        }
                    }

                    @Override
                    public void onNetworkError(NetworkError networkError) {
                        hideProgressDialog();
                        // When handleNetworkError returns false, the generic alert is shown
                        // instead.
                        if (!handleNetworkError(networkError)) {
                            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_error_occurred), R.string.general_ok, null);
                        }
                    }
                });
    }

    /**
     * Deletes the draft that was just sent, on the server then locally. The message is sent
     * either way, so a failure here only leaves the draft in place.
     */
    private void removeDraft() {
        // The server delete uses the draft's message number, not its key.
        mNetworkManager.deleteMessage(mSourceMessage.getMessageNumber(), new GenericNetworkCallback<NetworkGenericResponse>() {
            @Override
            public void onNetworkResult(NetworkGenericResponse result) {
                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.INBOX_MESSAGE + Constants.INBOX_FOLDER.DRAFT.getId() + "-1", 0L);
                // The local copy is removed only after the server delete succeeds.
                mDatabaseManager.removeInboxMessage(mSourceMessage);
                onMessageSent();
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                // The failure is only logged, and the user still sees the sent confirmation.
                Logg.e(TAG, "removeDraft onNetworkError " + networkError);
                onMessageSent();
            }
        });
    }

    /**
     * Finishing waits for the OK button of the confirmation, and RESULT_OK is set just before
     * finish.
     */
    private void onMessageSent() {
        hideProgressDialog();
        showAlertDialog(R.string.write_message_sent_title, mLangUtils.getString(R.string.write_message_sent_message), R.string.general_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Ids come out in list order, the same order in which the names were shown; a null id is added
     * as it is.
     */
    private static List<String> getReceiverIds(List<InboxReceiver> receivers) {
        List<String> ids = new ArrayList<>();
        for (InboxReceiver receiver : receivers) {
            ids.add(receiver.getId());
        }
        return ids;
    }

    // endregion

    // region EDITOR

    @OnClick(R.id.action_undo)
    void onEditorUndo() {
        // Undo and redo act only on the editor's own history, not on the receivers or the subject.
        mMessageText.undo();
    }

    @OnClick(R.id.action_redo)
    void onEditorRedo() {
        mMessageText.redo();
    }

    @OnClick(R.id.action_bold)
    void onEditorBold() {
        mMessageText.setBold();
    }

    @OnClick(R.id.action_italic)
    void onEditorItalic() {
        mMessageText.setItalic();
    }

    @OnClick(R.id.action_underline)
    void onEditorUnderline() {
        mMessageText.setUnderline();
    }

    @OnClick(R.id.action_bg_color)
    void onEditorBgColor() {
        // The picker opens at the last chosen background colour. OK stores the new colour and
        // applies it in the editor; cancel changes nothing, so mCurrentBgColor keeps its old
        // value.
        ColorPickerDialogBuilder.with(this)
                .setTitle(mLangUtils.getString(R.string.write_message_choose_color))
                .initialColor(mCurrentBgColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .setPositiveButton(mLangUtils.getString(R.string.general_ok), new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        mCurrentBgColor = selectedColor;
                        mMessageText.setTextBackgroundColor(selectedColor);
                    }
                })
                .setNegativeButton(mLangUtils.getString(R.string.general_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }

    @OnClick(R.id.action_txt_color)
    void onEditorTextColor() {
        // Same flow as the background picker, for the text colour, kept in mCurrentTextColor.
        ColorPickerDialogBuilder.with(this)
                .setTitle(mLangUtils.getString(R.string.write_message_choose_color))
                .initialColor(mCurrentTextColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .setPositiveButton(mLangUtils.getString(R.string.general_ok), new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        mCurrentTextColor = selectedColor;
                        mMessageText.setTextColor(selectedColor);
                    }
                })
                .setNegativeButton(mLangUtils.getString(R.string.general_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }

    @OnClick(R.id.action_insert_link)
    void onEditorAddLink() {
        // The dialog's two fields are passed on as typed, with no check for empty text.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_add_link, null);
        alertDialog.setView(view);
        alertDialog.setTitle(mLangUtils.getString(R.string.write_message_add_link));
        final EditText linkText = (EditText) view.findViewById(R.id.link_edit_text);
        final EditText textText = (EditText) view.findViewById(R.id.text_edit_text);
        alertDialog.setPositiveButton(mLangUtils.getString(R.string.general_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // RichEditor.insertLink takes the address first and the shown text second.
                mMessageText.insertLink(linkText.getText().toString(), textText.getText().toString());
                dialog.dismiss();
            }
        });
        alertDialog.setNegativeButton(mLangUtils.getString(R.string.general_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

    @OnClick(R.id.action_insert_checkbox)
    void onEditorAddCheckbox() {
        // Inserts a checkbox item into the editor at the cursor.
        mMessageText.insertTodo();
    }

    // endregion
}
