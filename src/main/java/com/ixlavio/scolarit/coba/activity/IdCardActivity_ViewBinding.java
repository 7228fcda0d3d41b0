/*
 * Binds the id card screen's logo image, sticker row and clock text to their layout views by id.
 * unbind clears those three fields and the target reference, and calling unbind a second time
 * throws IllegalStateException.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class IdCardActivity_ViewBinding implements Unbinder {
  private IdCardActivity target;

  public IdCardActivity_ViewBinding(IdCardActivity target) {
    // Searches under the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public IdCardActivity_ViewBinding(IdCardActivity target, View source) {
    this.target = target;

    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mStickerLayout = Utils.findRequiredViewAsType(source, R.id.stickerLayout, "field 'mStickerLayout'", LinearLayout.class);
    target.mTextClock = Utils.findRequiredViewAsType(source, R.id.text_clock, "field 'mTextClock'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    IdCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mStickerLayout = null;
    target.mTextClock = null;
  }
}
