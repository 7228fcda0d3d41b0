/*
 * Assigns a SearchWidget's view fields from its inflated layout and clears them again on unbind.
 * Each lookup by id is type-checked and throws if the view is missing or of the wrong class.
 * unbind may run only once.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public class SearchWidget_ViewBinding implements Unbinder {
  private SearchWidget target;

  public SearchWidget_ViewBinding(SearchWidget target) {
    // The widget is its own view root, because it inflates its layout into itself.
    this(target, target);
  }

  public SearchWidget_ViewBinding(SearchWidget target, View source) {
    this.target = target;

    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", WTextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", ImageView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", androidx.appcompat.widget.AppCompatCheckBox.class);
    target.mButtonsLayout = Utils.findRequiredViewAsType(source, R.id.buttons_layout, "field 'mButtonsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchWidget target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.mParent = null;
    target.mNameText = null;
    target.mUserImage = null;
    target.mCheckbox = null;
    target.mButtonsLayout = null;
  }
}
