/*
 * Binds PhotoActivity's six view fields to their layout ids and clears them again on unbind.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canhub.cropper.CropImageView;
import com.ixlavio.scolarit.coba.R;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name goes into that error message.
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mPicture'", ImageView.class);
    target.mModelPhoto = Utils.findRequiredViewAsType(source, R.id.model, "field 'mModelPhoto'", CropImageView.class);
    target.mButtonChangePicture = Utils.findRequiredViewAsType(source, R.id.button_change_picture, "field 'mButtonChangePicture'", Button.class);
    target.mButtonSend = Utils.findRequiredViewAsType(source, R.id.button_send, "field 'mButtonSend'", Button.class);
    target.mButtonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'mButtonCancel'", Button.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicture = null;
    target.mModelPhoto = null;
    target.mButtonChangePicture = null;
    target.mButtonSend = null;
    target.mButtonCancel = null;
    target.mTitleText = null;
  }
}
