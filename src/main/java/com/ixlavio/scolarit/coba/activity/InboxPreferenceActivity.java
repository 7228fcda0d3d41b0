/*
 * Lets the user edit their inbox signature as HTML in a rich-text editor and saves it both locally
 * and to the server. onCreate loads the stored HTML from the "PREF_USER_INBOX_SIGN" preference
 * into the editor. The validate menu item writes the edited HTML back under that same key, then
 * sends it with mNetworkManager.sendSignature. The toolbar buttons each forward one command to the
 * editor. The two color pickers remember their last choice in mCurrentBgColor and
 * mCurrentTextColor, so each dialog reopens on that color. A successful send returns RESULT_OK and
 * closes the screen, while an error leaves it open behind an alert.
 */
package com.ixlavio.scolarit.coba.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.pixplicity.easyprefs.library.Prefs;
import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.base.BaseActivity;
import com.ixlavio.scolarit.coba.callbacks.GenericNetworkCallback;
import com.ixlavio.scolarit.coba.model.network.NetworkError;
import com.ixlavio.scolarit.coba.model.network.NetworkGenericResponse;
import com.ixlavio.scolarit.coba.utils.ColorManager;

import jp.wasabeef.richeditor.RichEditor;

public class InboxPreferenceActivity extends BaseActivity {
    @BindView(R.id.option_viewgroup)
    ViewGroup mOptionViewGroup;
    @BindView(R.id.action_undo)
    ImageView mUndoButton;
    @BindView(R.id.action_redo)
    ImageView mRedoButton;
    @BindView(R.id.action_bold)
    ImageView mBoldButton;
    @BindView(R.id.action_italic)
    ImageView mItalicButton;
    @BindView(R.id.action_underline)
    ImageView mUnderlineButton;
    @BindView(R.id.action_txt_color)
    ImageView mTxtColorButton;
    @BindView(R.id.action_bg_color)
    ImageView mBgColorButton;
    @BindView(R.id.action_insert_link)
    ImageView mLinkButton;
    @BindView(R.id.action_insert_checkbox)
    ImageView mCheckboxButton;
    @BindView(R.id.preference_inbox_sign)
    TextView mPreferenceInboxSign;
    @BindView(R.id.signature_text)
    RichEditor mSignatureText;
    /**
     * Holds the last background color picked, which seeds the picker's initial color. It is not
     * read back from the editor's current selection.
     */
    private int mCurrentBgColor;
    private int mCurrentTextColor;
    private MenuItem mValidate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_inbox);
        // Must run right after setContentView so the @BindView fields are filled before initColors
        // and the editor calls below use them.
        ButterKnife.bind(this);
        setTitle(mLangUtils.getString(R.string.preference_inbox_title));
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Picker defaults: background starts on the white resource and text on the black one until
        // the user picks another color.
        mCurrentBgColor = getResources().getColor(R.color.white);
        mCurrentTextColor = getResources().getColor(R.color.black);
        initColors();
        // The empty-string default means a user with no saved signature starts with a blank
        // editor.
        mSignatureText.setHtml(Prefs.getString("PREF_USER_INBOX_SIGN", ""));
        // Deferred to a layout listener because the editor's height is not known until the first
        // layout pass has run.
        measureMessageText();

        mPreferenceInboxSign.setText(mLangUtils.getString(R.string.preference_inbox_sign));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_validate, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the validate item saves. Any other item, such as the home/up arrow, just falls
        // through to the superclass.
        if(item.getItemId() == R.id.validate_button) {
            final String html = mSignatureText.getHtml();

            // Stored locally before the request, so the edited signature stays saved on the device
            // even if the send below fails.
            Prefs.putString("PREF_USER_INBOX_SIGN", html);
            // Hidden again in both callbacks, so it never outlives the request.
            showProgressDialog();
            mNetworkManager.sendSignature(html, new GenericNetworkCallback<NetworkGenericResponse>() {
                        @Override
                        public void onNetworkResult(NetworkGenericResponse data) {
                            trackPiwikEvent("Modifier ma signature");
                            hideProgressDialog();
                            Intent intent = new Intent();
                            // si on utilise setResult, onActivityResult est appelé dans l'activity dont on a besoin
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        @Override
                        public void onNetworkError(NetworkError error) {
                            hideProgressDialog();
                            // The activity stays open with the edited text, so the user can
                            // validate again to retry.
                            showAlertDialog(R.string.general_error, getString(R.string.general_error_occurred), R.string.general_ok, null);
                        }
                    });
        }
        // Also reached for the validate item, right after the request has been started and before
        // either callback runs.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Sizes the editor to its own laid-out height once. The listener fires on the first global
     * layout, copies getHeight() into setEditorHeight, then unregisters itself.
     */
    private void measureMessageText() {
        mSignatureText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSignatureText.setEditorHeight(mSignatureText.getHeight());
                // Removing the listener inside its own callback makes it one-shot. Without this,
                // every later layout pass would reset the editor height.
                mSignatureText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }
    /**
     * Each handler from here on forwards one command to the RichEditor and keeps no state of its
     * own.
     */
    @OnClick(R.id.action_undo)
    void onEditorUndo() {
        mSignatureText.undo();
    }
    @OnClick(R.id.action_redo)
    void onEditorRedo() {
        mSignatureText.redo();
    }
    @OnClick(R.id.action_bold)
    void onEditorBold() {
        mSignatureText.setBold();
    }
    @OnClick(R.id.action_italic)
    void onEditorItalic() {
        mSignatureText.setItalic();
    }
    @OnClick(R.id.action_underline)
    void onEditorUnderline() {
        mSignatureText.setUnderline();
    }

    /**
     * Opens a circular color wheel starting on the last background color chosen. OK stores the
     * pick in mCurrentBgColor and applies it as the text background in the editor, while Cancel
     * leaves both unchanged.
     */
    @OnClick(R.id.action_bg_color)
    void onEditorBgColor() {
        ColorPickerDialogBuilder.with(this)
                .setTitle(mLangUtils.getString(R.string.write_message_choose_color))
                .initialColor(mCurrentBgColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .setPositiveButton(mLangUtils.getString(R.string.general_ok), new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        mCurrentBgColor = selectedColor;
                        mSignatureText.setTextBackgroundColor(selectedColor);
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

    /**
     * Same flow as the background picker, but it tracks mCurrentTextColor and applies the pick as
     * the text color.
     */
    @OnClick(R.id.action_txt_color)
    void onEditorTextColor() {
        ColorPickerDialogBuilder.with(this)
                .setTitle(mLangUtils.getString(R.string.write_message_choose_color))
                .initialColor(mCurrentTextColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .setPositiveButton(mLangUtils.getString(R.string.general_ok), new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        mCurrentTextColor = selectedColor;
                        mSignatureText.setTextColor(selectedColor);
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

    /**
     * Shows a dialog with two fields from dialog_add_link. On OK, the first field's text is passed
     * as the link target and the second as its displayed text. Both are read only at that moment,
     * so empty fields are passed on as empty strings.
     */
    @OnClick(R.id.action_insert_link)
    void onEditorAddLink() {
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_add_link, null);
        mAlertDialog.setView(mView);
        mAlertDialog.setTitle(mLangUtils.getString(R.string.write_message_add_link));
        // Looked up on the inflated dialog view rather than the activity, because these fields
        // exist only in the dialog layout.
        final EditText linkText = (EditText) mView.findViewById(R.id.link_edit_text);
        final EditText textText = (EditText) mView.findViewById(R.id.text_edit_text);
        mAlertDialog.setPositiveButton(mLangUtils.getString(R.string.general_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mSignatureText.insertLink(linkText.getText().toString(), textText.getText().toString());
                dialog.dismiss();
            }
        });
        mAlertDialog.setNegativeButton(mLangUtils.getString(R.string.general_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog mDialog = mAlertDialog.create();
        mDialog.show();
    }

    @OnClick(R.id.action_insert_checkbox)
    void onEditorAddCheckbox() {
        mSignatureText.insertTodo();
    }

    /**
     * Themes the toolbar with the primary color. The container gets the flat color. On API 16 and
     * later, where View.setBackground exists, each button gets a selector from mColorManager;
     * older versions get the flat color instead.
     */
    private void initColors() {
        mOptionViewGroup.setBackgroundColor(ColorManager.getPrimaryColor());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mTxtColorButton.setBackground(mColorManager.getPrimarySelector());
            mBgColorButton.setBackground(mColorManager.getPrimarySelector());
            mBoldButton.setBackground(mColorManager.getPrimarySelector());
            mUnderlineButton.setBackground(mColorManager.getPrimarySelector());
            mItalicButton.setBackground(mColorManager.getPrimarySelector());
            mUndoButton.setBackground(mColorManager.getPrimarySelector());
            mRedoButton.setBackground(mColorManager.getPrimarySelector());
            mLinkButton.setBackground(mColorManager.getPrimarySelector());
            mCheckboxButton.setBackground(mColorManager.getPrimarySelector());
        }
        else {
            mTxtColorButton.setBackgroundColor(ColorManager.getPrimaryColor());
            mBgColorButton.setBackgroundColor(ColorManager.getPrimaryColor());
            mBoldButton.setBackgroundColor(ColorManager.getPrimaryColor());
            mUnderlineButton.setBackgroundColor(ColorManager.getPrimaryColor());
            mItalicButton.setBackgroundColor(ColorManager.getPrimaryColor());
            mUndoButton.setBackgroundColor(ColorManager.getPrimaryColor());
            mRedoButton.setBackgroundColor(ColorManager.getPrimaryColor());
            mLinkButton.setBackgroundColor(ColorManager.getPrimaryColor());
            mCheckboxButton.setBackgroundColor(ColorManager.getPrimaryColor());
        }
    }
}
