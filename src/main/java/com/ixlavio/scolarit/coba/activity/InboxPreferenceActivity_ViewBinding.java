/*
 * Connects InboxPreferenceActivity to its layout. The constructor looks up each view by id under
 * the given root and stores it in the activity's matching field. For the nine toolbar buttons, it
 * also attaches a DebouncingOnClickListener that calls the activity's handler, and keeps the view
 * in a field here. The one-argument constructor uses the window's decor view as the root, so it
 * needs setContentView to have run first. unbind clears every view field and listener it set and
 * may run only once; a second call throws IllegalStateException.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

import jp.wasabeef.richeditor.RichEditor;

public class InboxPreferenceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private InboxPreferenceActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * references to detach the listeners.
   */
  private View undoClickView;
  private View redoClickView;
  private View boldClickView;
  private View italicClickView;
  private View underlineClickView;
  private View txtColorClickView;
  private View bgColorClickView;
  private View linkClickView;
  private View checkboxClickView;

  public InboxPreferenceActivity_ViewBinding(InboxPreferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InboxPreferenceActivity_ViewBinding(final InboxPreferenceActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name in the message when the id is missing or the view has
    // another type, so a layout mismatch fails at bind time rather than later on use.
    target.mOptionViewGroup = Utils.findRequiredViewAsType(source, R.id.option_viewgroup, "field 'mOptionViewGroup'", ViewGroup.class);
    View view;
    // One lookup serves both the field and the click handler. The description string names both,
    // so the error message points to each place the view is used.
    view = Utils.findRequiredView(source, R.id.action_undo, "field 'mUndoButton' and method 'onEditorUndo'");
    target.mUndoButton = Utils.castView(view, R.id.action_undo, "field 'mUndoButton'", ImageView.class);
    undoClickView = view;
    // The debouncing listener ignores a rapid repeated click, so a double tap does not run a
    // handler such as onEditorUndo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_redo, "field 'mRedoButton' and method 'onEditorRedo'");
    target.mRedoButton = Utils.castView(view, R.id.action_redo, "field 'mRedoButton'", ImageView.class);
    redoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorRedo();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_bold, "field 'mBoldButton' and method 'onEditorBold'");
    target.mBoldButton = Utils.castView(view, R.id.action_bold, "field 'mBoldButton'", ImageView.class);
    boldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorBold();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_italic, "field 'mItalicButton' and method 'onEditorItalic'");
    target.mItalicButton = Utils.castView(view, R.id.action_italic, "field 'mItalicButton'", ImageView.class);
    italicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorItalic();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_underline, "field 'mUnderlineButton' and method 'onEditorUnderline'");
    target.mUnderlineButton = Utils.castView(view, R.id.action_underline, "field 'mUnderlineButton'", ImageView.class);
    underlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorUnderline();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_txt_color, "field 'mTxtColorButton' and method 'onEditorTextColor'");
    target.mTxtColorButton = Utils.castView(view, R.id.action_txt_color, "field 'mTxtColorButton'", ImageView.class);
    txtColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorTextColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_bg_color, "field 'mBgColorButton' and method 'onEditorBgColor'");
    target.mBgColorButton = Utils.castView(view, R.id.action_bg_color, "field 'mBgColorButton'", ImageView.class);
    bgColorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorBgColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_insert_link, "field 'mLinkButton' and method 'onEditorAddLink'");
    target.mLinkButton = Utils.castView(view, R.id.action_insert_link, "field 'mLinkButton'", ImageView.class);
    linkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorAddLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_insert_checkbox, "field 'mCheckboxButton' and method 'onEditorAddCheckbox'");
    target.mCheckboxButton = Utils.castView(view, R.id.action_insert_checkbox, "field 'mCheckboxButton'", ImageView.class);
    checkboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorAddCheckbox();
      }
    });
    // The label and the editor have no click handlers, so they are only looked up and cast.
    target.mPreferenceInboxSign = Utils.findRequiredViewAsType(source, R.id.preference_inbox_sign, "field 'mPreferenceInboxSign'", TextView.class);
    target.mSignatureText = Utils.findRequiredViewAsType(source, R.id.signature_text, "field 'mSignatureText'", RichEditor.class);
  }

  @Override
  public void unbind() {
    InboxPreferenceActivity target = this.target;
    // A second unbind fails here, before it could reach the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionViewGroup = null;
    target.mUndoButton = null;
    target.mRedoButton = null;
    target.mBoldButton = null;
    target.mItalicButton = null;
    target.mUnderlineButton = null;
    target.mTxtColorButton = null;
    target.mBgColorButton = null;
    target.mLinkButton = null;
    target.mCheckboxButton = null;
    target.mPreferenceInboxSign = null;
    target.mSignatureText = null;

    // Removing each listener drops the anonymous click handler, which captures target, so the
    // views stop referring to the activity.
    undoClickView.setOnClickListener(null);
    undoClickView = null;
    redoClickView.setOnClickListener(null);
    redoClickView = null;
    boldClickView.setOnClickListener(null);
    boldClickView = null;
    italicClickView.setOnClickListener(null);
    italicClickView = null;
    underlineClickView.setOnClickListener(null);
    underlineClickView = null;
    txtColorClickView.setOnClickListener(null);
    txtColorClickView = null;
    bgColorClickView.setOnClickListener(null);
    bgColorClickView = null;
    linkClickView.setOnClickListener(null);
    linkClickView = null;
    checkboxClickView.setOnClickListener(null);
    checkboxClickView = null;
  }
}
