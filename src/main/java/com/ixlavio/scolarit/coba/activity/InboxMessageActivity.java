/*
 * Shows one stored inbox message and the actions on it: reading, attachment download, delete,
 * move, forward and reply. onCreate loads the message from the local database by the key passed in
 * the intent, fills the header views and a WebView, and then tells the server the message was
 * read. Every action after that uses the shared mInboxMessage field. Network calls go through
 * mNetworkManager with callbacks that hide the progress dialog on both outcomes. Successful delete
 * or move calls also update local storage and close the screen.
 */
package com.ixlavio.scolarit.coba.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.koushikdutta.async.future.FutureCallback;
import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.base.BaseApplication;
import com.ixlavio.scolarit.coba.cache.FileDownloader;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.InboxAttachmentFile;
import com.ixlavio.scolarit.coba.model.InboxFolder;
import com.ixlavio.scolarit.coba.model.InboxMessage;
import com.ixlavio.scolarit.coba.model.network.NetworkDownloadAttachment;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkGenericResponse;
import com.ixlavio.scolarit.coba.network.UpdateManager;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.Constants;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.FileHelper;
import com.ixlavio.scolarit.coba.utils.Logg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InboxMessageActivity extends BaseActivity {

    private static final String TAG = InboxMessageActivity.class.getName();

    @BindView(R.id.subject_text)
    TextView mSubjectText;

    @BindView(R.id.sent_by_text)
    TextView mSentByText;

    @BindView(R.id.sent_to_text)
    TextView mSentToText;

    @BindView(R.id.sent_cc_text)
    TextView mSentCcText;

    @BindView(R.id.sent_cci_text)
    TextView mSentCciText;

    @BindView(R.id.date_text)
    TextView mDateText;

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.warning_image)
    ImageView mWarningImage;

    @BindView(R.id.right_labels)
    FloatingActionsMenu mFabMenu;

    @BindView(R.id.delete_fab)
    FloatingActionButton mDeleteFab;

    @BindView(R.id.move_fab)
    FloatingActionButton mMoveFab;

    @BindView(R.id.forward_fab)
    FloatingActionButton mForwardFab;

    @BindView(R.id.reply_fab)
    FloatingActionButton mReplyFab;

    /**
     * Database key received through the intent extra; it is reused as-is when opening the reply or
     * forward screen.
     */
    private String mMessageKey;
    /**
     * Loaded once in initData and stays null when the key has no matching row.
     */
    private InboxMessage mInboxMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_message);
        ButterKnife.bind(this);

        setTitle(R.string.inbox_message_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // initData must run before sendMessageReadStateToServer, which reads mInboxMessage and
        // skips the call when it is still null.
        mMessageKey = getIntent().getStringExtra("EXTRA_INBOX_MESSAGE_KEY");
        initData();
        sendMessageReadStateToServer();
        initFab();
        checkPermissions();
        initPiwik();
    }

    private void initPiwik() {
        // Sends a single tracking event with a fixed label through the inherited tracker.
        trackPiwikEvent("Consulter un message");
    }

    /**
     * Checks if permissions for writing in the external storage are granted and ask for them otherwise.
     */
    private void checkPermissions() {
        // The request is only made below API 29 (Q), so on newer devices the else branch runs even
        // when the permission is not granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, Constants.REQUEST_CODE_ASK_PERMISSIONS);
            Logg.e(TAG, " permission denied for WRITE_EXTERNAL_STORAGE");
        } else {
            Logg.e(TAG, " permission accepted for WRITE_EXTERNAL_STORAGE");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false hides the menu, so the attachments entry only exists when the message
        // loaded and has at least one attachment.
        if (mInboxMessage == null || mInboxMessage.getInboxAttachmentList().isEmpty()) {
            return false;
        }

        getMenuInflater().inflate(R.menu.inbox_message, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.attachments:
                showAttachmentFiles();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showAttachmentFiles() {
        // The labels are filled in list order, so the position the dialog returns is also the
        // index into getInboxAttachmentList.
        final CharSequence[] items = new CharSequence[mInboxMessage.getInboxAttachmentList().size()];
        int index = 0;
        for (InboxAttachmentFile inboxAttachmentFile : mInboxMessage.getInboxAttachmentList()) {
            items[index] = inboxAttachmentFile.getName();
            index++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.inbox_attachment_activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                final InboxAttachmentFile inboxAttachmentFile = mInboxMessage.getInboxAttachmentList().get(item);
                downloadAttachment(inboxAttachmentFile);
            }
        });
        builder.show();
    }

    /**
     * Works in two stages: the server first returns a download URL for the attachment, then
     * FileDownloader fetches the file itself. The progress dialog stays up across both stages.
     */
    private void downloadAttachment(final InboxAttachmentFile inboxAttachmentFile) {
        showProgressDialog();
        Logg.d(TAG, "will download attachment : " + inboxAttachmentFile);
        // The server identifies the attachment by folder id, message number and attachment number,
        // not by the local key.
        mNetworkManager.downloadAttachment(mInboxMessage.getInboxFolder().getId(), mInboxMessage.getMessageNumber(), inboxAttachmentFile.getNumber(), new GenericNetworkCallback<NetworkDownloadAttachment>() {
            @Override
            public void onNetworkResult(NetworkDownloadAttachment result) {
                Logg.d(TAG, "download end " + result);
                // Keeps only the text after the last slash; for example ".../files/report.pdf"
                // gives "report.pdf". A URL without any slash yields lastIndexOf -1, so the whole
                // URL becomes the name.
                final String fileName = result.getUrl().substring(result.getUrl().lastIndexOf('/') + 1);
                FileDownloader.downloadAttachmentFile(BaseApplication.getAppContext(), result.getUrl(), fileName, new FutureCallback<File>() {
                    @Override
                    public void onCompleted(Exception e, File result) {

                        Logg.d(TAG, "download end e=" + e);
                        // The progress dialog is closed on success and failure alike. A failed
                        // fetch shows an error dialog to the user.
                        hideProgressDialog();
                        if (e == null) {
                            Logg.d(TAG, "download end result.getPath() " + result.getPath());
                            // The local path is saved before opening, since openAttachmentFile
                            // gets only the attachment object and not the path.
                            mDatabaseManager.updateAttachmentLocalPath(inboxAttachmentFile, result.getPath());
                            FileHelper.openAttachmentFile(inboxAttachmentFile);
                        } else {
                            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_update_error), R.string.general_close, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                hideProgressDialog();
                handleNetworkError(networkError);
                Logg.d(TAG, "download error " + networkError);
            }
        });
    }

    /**
     * Gives the four floating buttons localized titles and the app's primary and dark primary
     * colors.
     */
    private void initFab() {
        mDeleteFab.setTitle(mLangUtils.getString(R.string.inbox_message_action_delete));
        mMoveFab.setTitle(mLangUtils.getString(R.string.inbox_message_action_move_folder));
        mForwardFab.setTitle(mLangUtils.getString(R.string.inbox_message_action_forward));
        mReplyFab.setTitle(mLangUtils.getString(R.string.inbox_message_action_reply));

        mFabMenu.setDrawingCacheBackgroundColor(ColorManager.getPrimaryColor());
        mDeleteFab.setColorNormal(ColorManager.getPrimaryColor());
        mDeleteFab.setColorPressed(ColorManager.getPrimaryDarkColor());
        mMoveFab.setColorNormal(ColorManager.getPrimaryColor());
        mMoveFab.setColorPressed(ColorManager.getPrimaryDarkColor());
        mForwardFab.setColorNormal(ColorManager.getPrimaryColor());
        mForwardFab.setColorPressed(ColorManager.getPrimaryDarkColor());
        mReplyFab.setColorNormal(ColorManager.getPrimaryColor());
        mReplyFab.setColorPressed(ColorManager.getPrimaryDarkColor());
    }

    private void sendMessageReadStateToServer() {
        // The message could not be loaded, an error dialog is already shown
        if (mInboxMessage == null) {
            return;
        }
        // Fire-and-forget: a failure is only logged and the screen does not react to it.
        mNetworkManager.sendMessageReadState(mInboxMessage.getInboxFolder().getId(), mInboxMessage.getMessageNumber(), new GenericNetworkCallback<NetworkGenericResponse>() {
            @Override
            public void onNetworkResult(NetworkGenericResponse result) {
                // Do nothing it is transparent for user
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                Logg.e(TAG, "sendMessageReadStateToServer onNetworkError " + networkError);
            }
        });
    }

    private void initData() {

        // A null result leaves mInboxMessage null; the dialog's close button then ends the
        // activity.
        mInboxMessage = mDatabaseManager.getInboxMessage(mMessageKey);
        if (mInboxMessage == null) {
            showAlertDialog(R.string.general_error, mLangUtils.getString(R.string.general_update_error), R.string.general_close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            return;
        }
        // The warning icon is shown only for urgent messages and removed from layout otherwise.
        mWarningImage.setVisibility(mInboxMessage.isUrgent() ? View.VISIBLE : View.GONE);

        mSentByText.setText(mLangUtils.getString(R.string.inbox_send_by, mInboxMessage.getSenderName()));

        // Each recipient type is turned into one display string. An empty string for CC or CCI
        // hides that line below, while the TO line is always shown.
        final String sentToText = mInboxMessage.getInboxRecipientListAsString(Constants.INBOX_RECIPIENT_TYPE.TO.getId(), 5);
        final String sentCcText = mInboxMessage.getInboxRecipientListAsString(Constants.INBOX_RECIPIENT_TYPE.CC.getId(), 5);
        final String sentCciText = mInboxMessage.getInboxRecipientListAsString(Constants.INBOX_RECIPIENT_TYPE.CCI.getId(), 5);

        mSentToText.setText(mLangUtils.getString(R.string.inbox_send_to, sentToText));
        mSentCcText.setText(mLangUtils.getString(R.string.inbox_send_cc, sentCcText));
        mSentCciText.setText(mLangUtils.getString(R.string.inbox_send_cci, sentCciText));

        if (sentCcText.isEmpty()) {
            mSentCcText.setVisibility(View.GONE);
        }

        if (sentCciText.isEmpty()) {
            mSentCciText.setVisibility(View.GONE);
        }

        mSubjectText.setText(mInboxMessage.getSubject());
        mDateText.setText(DateUtils.formatDateInboxFormat(mInboxMessage.getDate()));

        Logg.i(TAG, "message = " + mInboxMessage.getMessage());
        // JavaScript stays off and the background is transparent, so the message HTML renders as
        // static content on the screen's own background.
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // Line breaks in the stored text are CRLF pairs, which HTML would collapse. Turning them
        // into br tags keeps them; for example "Hi\r\nBye" becomes "<html>Hi<br/>Bye</html>".
        mWebView.loadDataWithBaseURL("", "<html>" + mInboxMessage.getMessage().replace("\r\n", "<br/>") + "</html>", "text/html", "UTF-8", "");
    }

    @OnClick(R.id.delete_fab)
    public void onDeleteClick() {
        // The folder decides the action: a message already in the trash is deleted permanently,
        // and any other message is moved to the trash.
        final boolean isCurrentFolderTrash = mInboxMessage.getInboxFolder().getId() == Constants.INBOX_FOLDER.TRASH.getId();

        showAlertDialog(R.string.general_delete,
                mLangUtils.getString(isCurrentFolderTrash
                        ? R.string.inbox_message_action_delete_confirmation
                        : R.string.inbox_message_action_move_trash_confirmation),
                R.string.general_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isCurrentFolderTrash) {

                            // Already in the trash: delete for good
                            dialog.dismiss();
                            showProgressDialog();
                            // Permanent deletion addresses the message by its number alone, while
                            // moving also sends the folder id.
                            mNetworkManager.deleteMessage(mInboxMessage.getMessageNumber(), new GenericNetworkCallback<NetworkGenericResponse>() {
                                @Override
                                public void onNetworkResult(NetworkGenericResponse result) {
                                    // Delete Local copy immediately
                                    mDatabaseManager.removeInboxMessage(mInboxMessage);

                                    hideProgressDialog();
                                    finish();
                                }

                                @Override
                                public void onNetworkError(NetworkError networkError) {
                                    hideProgressDialog();
                                    handleNetworkError(networkError);
                                }
                            });
                        } else {
                            // Put in trash
                            performChangeFolder(Constants.INBOX_FOLDER.TRASH.getId());
                        }
                    }
                }, R.string.general_cancel, null);
    }

    /**
     * Builds two parallel lists, names for the dialog and ids for the request, so a dialog
     * position indexes straight into idFolderList.
     */
    @OnClick(R.id.move_fab)
    public void onMoveClick() {

        List<InboxFolder> folderList = mDatabaseManager.getInboxFolders();
        int index = 0;

        List<String> stringFolderList = new ArrayList<>();
        final List<Integer> idFolderList = new ArrayList<>();
        // Position preselected in the dialog; it starts at 0, the first listed folder.
        int currentFolderId = 0;
        for (InboxFolder folder : folderList) {

            // Exclude the current folder, drafts and sent messages
            if (folder.getId() != mInboxMessage.getInboxFolder().getId()
                    && folder.getId() != Constants.INBOX_FOLDER.DRAFT.getId()
                    && folder.getId() != Constants.INBOX_FOLDER.SENT.getId()) {
                if (folder.getId() == mInboxMessage.getInboxFolder().getId()) {
                    currentFolderId = index;
                }
                stringFolderList.add(folder.getName());
                idFolderList.add(folder.getId());
                index++;
            }
        }

        new AlertDialog.Builder(this)
                .setSingleChoiceItems(stringFolderList.toArray(new String[stringFolderList.size()]), currentFolderId, null)
                .setPositiveButton(R.string.general_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // The checked position is read when OK is pressed, because the item click
                        // listener passed above is null.
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        performChangeFolder(idFolderList.get(selectedPosition));
                    }
                })
                .setNegativeButton(R.string.general_cancel, null).show();
    }

    /**
     * Shared by the move dialog and by moving to the trash. On success the message is removed
     * locally and the user must confirm a dialog, which then closes the screen.
     */
    private void performChangeFolder(final int folderId) {
        showProgressDialog();
        mNetworkManager.changeMessageFolder(mInboxMessage.getInboxFolder().getId(), mInboxMessage.getMessageNumber(), folderId, new GenericNetworkCallback<NetworkGenericResponse>() {
            @Override
            public void onNetworkResult(NetworkGenericResponse result) {

                Logg.d(TAG, "move folder = " + mInboxMessage + " folderId=" + folderId);

                // Invalidate cache
                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.INBOX_MESSAGE + mInboxMessage.getInboxFolder().getId() + "-1", 0L);
                Prefs.putLong("PREF_LAST_REFRESH" + UpdateManager.FEATURE.INBOX_MESSAGE + folderId + "-1", 0L);
                // The local copy is removed because it still records the old folder.
                mDatabaseManager.removeInboxMessage(mInboxMessage);

                hideProgressDialog();
                showAlertDialog(R.string.inbox_move_folder_title,
                        mLangUtils.getString(R.string.inbox_move_folder_message),
                        R.string.general_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
            }

            @Override
            public void onNetworkError(NetworkError networkError) {
                hideProgressDialog();
                handleNetworkError(networkError);
            }
        });
    }

    /**
     * Forward and reply open the same compose screen with the same message key, and only the mode
     * extra tells them apart.
     */
    @OnClick(R.id.forward_fab)
    public void onForwardClick() {
        Intent intent = new Intent(this, WriteMessageActivity.class);
        intent.putExtra("EXTRA_INBOX_MESSAGE_KEY", mMessageKey);
        intent.putExtra("EXTRA_INBOX_MODE", Constants.INBOX_MODE.FORWARD.name());
        startActivity(intent);
    }

    @OnClick(R.id.reply_fab)
    public void onReplyClick() {
        Intent intent = new Intent(this, WriteMessageActivity.class);
        intent.putExtra("EXTRA_INBOX_MESSAGE_KEY", mMessageKey);
        intent.putExtra("EXTRA_INBOX_MODE", Constants.INBOX_MODE.REPLY.name());
        startActivity(intent);
    }

}
