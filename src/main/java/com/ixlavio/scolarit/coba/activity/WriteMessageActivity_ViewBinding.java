/*
 * Connects the view fields of WriteMessageActivity to its layout and routes taps on fifteen views
 * to the activity's handler methods. For each id, the constructor looks it up in the given root
 * and assigns the typed view to its field. Clickable views also get a debouncing listener that
 * calls one activity method. A reference to every clickable view is kept here so unbind can remove
 * the listeners. unbind nulls the activity's fields and these references, and it may run only
 * once.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

import jp.wasabeef.richeditor.RichEditor;

public class WriteMessageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; null afterwards marks the bindings as released.
   */
  private WriteMessageActivity target;

  /**
   * Kept only so unbind can detach the click listener; each of the fifteen view members below
   * serves the same purpose.
   */
  private View fullOptionButtonView;
  private View txtColorButtonView;
  private View bgColorButtonView;
  private View boldButtonView;
  private View underlineButtonView;
  private View italicButtonView;
  private View undoButtonView;
  private View redoButtonView;
  private View linkButtonView;
  private View checkboxButtonView;
  private View addAttachmentLayoutView;
  private View fabView;
  private View toButtonView;
  private View ccButtonView;
  private View cciButtonView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public WriteMessageActivity_ViewBinding(WriteMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it to call the activity
   * handler.
   */
  public WriteMessageActivity_ViewBinding(final WriteMessageActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, so a layout
    // that drops one of these ids fails at bind time instead of later.
    target.mToLayout = Utils.findRequiredViewAsType(source, R.id.to_layout, "field 'mToLayout'", TextView.class);
    target.mCcLayout = Utils.findRequiredViewAsType(source, R.id.cc_layout, "field 'mCcLayout'", TextView.class);
    target.mCciLayout = Utils.findRequiredViewAsType(source, R.id.cci_layout, "field 'mCciLayout'", TextView.class);
    target.mSubjectText = Utils.findRequiredViewAsType(source, R.id.subject_text, "field 'mSubjectText'", AppCompatEditText.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'mMessageText'", RichEditor.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mAllOptionLayout = Utils.findRequiredViewAsType(source, R.id.all_option_layout, "field 'mAllOptionLayout'", ViewGroup.class);
    // Reused for each clickable view: found once, cast for the field where there is one, stored in
    // its own member, then given a listener.
    View view;
    // The description string names both the field and the handler, so a failed lookup reports
    // which binding was missing.
    view = Utils.findRequiredView(source, R.id.full_option_button, "field 'mShowFullOptionButton' and method 'onShowFullOptionsClick'");
    target.mShowFullOptionButton = Utils.castView(view, R.id.full_option_button, "field 'mShowFullOptionButton'", ImageView.class);
    fullOptionButtonView = view;
    // DebouncingOnClickListener drops further taps until the main thread has processed the first
    // one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowFullOptionsClick();
      }
    });
    // The attachment preview views and the urgent checkbox are plain field bindings with no
    // listener.
    target.mAttachmentImage = Utils.findRequiredViewAsType(source, R.id.attachment_image, "field 'mAttachmentImage'", ImageView.class);
    target.mAttachmentText = Utils.findRequiredViewAsType(source, R.id.attachment_text, "field 'mAttachmentText'", WTextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.urgent_checkbox, "field 'mCheckBox'", AppCompatCheckBox.class);
    // The editor toolbar buttons from here to the checkbox button follow the same pattern, each
    // wired to its own onEditor handler on the activity.
    view = Utils.findRequiredView(source, R.id.action_txt_color, "field 'mTxtColorButton' and method 'onEditorTextColor'");
    target.mTxtColorButton = Utils.castView(view, R.id.action_txt_color, "field 'mTxtColorButton'", ImageView.class);
    txtColorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorTextColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_bg_color, "field 'mBgColorButton' and method 'onEditorBgColor'");
    target.mBgColorButton = Utils.castView(view, R.id.action_bg_color, "field 'mBgColorButton'", ImageView.class);
    bgColorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorBgColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_bold, "field 'mBoldButton' and method 'onEditorBold'");
    target.mBoldButton = Utils.castView(view, R.id.action_bold, "field 'mBoldButton'", ImageView.class);
    boldButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorBold();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_underline, "field 'mUnderlineButton' and method 'onEditorUnderline'");
    target.mUnderlineButton = Utils.castView(view, R.id.action_underline, "field 'mUnderlineButton'", ImageView.class);
    underlineButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorUnderline();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_italic, "field 'mItalicButton' and method 'onEditorItalic'");
    target.mItalicButton = Utils.castView(view, R.id.action_italic, "field 'mItalicButton'", ImageView.class);
    italicButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorItalic();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_undo, "field 'mUndoButton' and method 'onEditorUndo'");
    target.mUndoButton = Utils.castView(view, R.id.action_undo, "field 'mUndoButton'", ImageView.class);
    undoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_redo, "field 'mRedoButton' and method 'onEditorRedo'");
    target.mRedoButton = Utils.castView(view, R.id.action_redo, "field 'mRedoButton'", ImageView.class);
    redoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorRedo();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_insert_link, "field 'mLinkButton' and method 'onEditorAddLink'");
    target.mLinkButton = Utils.castView(view, R.id.action_insert_link, "field 'mLinkButton'", ImageView.class);
    linkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorAddLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_insert_checkbox, "field 'mCheckboxButton' and method 'onEditorAddCheckbox'");
    target.mCheckboxButton = Utils.castView(view, R.id.action_insert_checkbox, "field 'mCheckboxButton'", ImageView.class);
    checkboxButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditorAddCheckbox();
      }
    });
    // Container of the formatting buttons, bound as a plain ViewGroup with no click handler.
    target.mOptionViewGroup = Utils.findRequiredViewAsType(source, R.id.option_viewgroup, "field 'mOptionViewGroup'", ViewGroup.class);
    // From here on the views are bound for clicks only: the activity keeps no field for them, just
    // the handler.
    view = Utils.findRequiredView(source, R.id.add_attachment_layout, "method 'onAddAttachmentClick'");
    addAttachmentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAttachmentClick();
      }
    });
    // The floating action button triggers sendMessage; debouncing keeps a quick double tap from
    // calling it twice in a row.
    view = Utils.findRequiredView(source, R.id.fab, "method 'sendMessage'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    // The To, Cc and Cci buttons each call their own handler, separate from the mToLayout,
    // mCcLayout and mCciLayout text views bound above.
    view = Utils.findRequiredView(source, R.id.to_button, "method 'onToClick'");
    toButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cc_button, "method 'onCcClick'");
    ccButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCcClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cci_button, "method 'onCciClick'");
    cciButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCciClick();
      }
    });
  }

  @Override
  public void unbind() {
    WriteMessageActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so a released layout is
    // not held through them.
    target.mToLayout = null;
    target.mCcLayout = null;
    target.mCciLayout = null;
    target.mSubjectText = null;
    target.mMessageText = null;
    target.mCoordinatorLayout = null;
    target.mAllOptionLayout = null;
    target.mShowFullOptionButton = null;
    target.mAttachmentImage = null;
    target.mAttachmentText = null;
    target.mCheckBox = null;
    target.mTxtColorButton = null;
    target.mBgColorButton = null;
    target.mBoldButton = null;
    target.mUnderlineButton = null;
    target.mItalicButton = null;
    target.mUndoButton = null;
    target.mRedoButton = null;
    target.mLinkButton = null;
    target.mCheckboxButton = null;
    target.mOptionViewGroup = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // activity; leaving them would keep the activity reachable from any view that outlives the
    // binding.
    fullOptionButtonView.setOnClickListener(null);
    fullOptionButtonView = null;
    txtColorButtonView.setOnClickListener(null);
    txtColorButtonView = null;
    bgColorButtonView.setOnClickListener(null);
    bgColorButtonView = null;
    boldButtonView.setOnClickListener(null);
    boldButtonView = null;
    underlineButtonView.setOnClickListener(null);
    underlineButtonView = null;
    italicButtonView.setOnClickListener(null);
    italicButtonView = null;
    undoButtonView.setOnClickListener(null);
    undoButtonView = null;
    redoButtonView.setOnClickListener(null);
    redoButtonView = null;
    linkButtonView.setOnClickListener(null);
    linkButtonView = null;
    checkboxButtonView.setOnClickListener(null);
    checkboxButtonView = null;
    addAttachmentLayoutView.setOnClickListener(null);
    addAttachmentLayoutView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    toButtonView.setOnClickListener(null);
    toButtonView = null;
    ccButtonView.setOnClickListener(null);
    ccButtonView = null;
    cciButtonView.setOnClickListener(null);
    cciButtonView = null;
  }
}
