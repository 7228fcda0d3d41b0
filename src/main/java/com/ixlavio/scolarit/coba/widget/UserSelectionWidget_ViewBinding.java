/*
 * Assigns the four view fields of a UserSelectionWidget and nulls them in unbind. The mask is
 * looked up as a plain View with no type check, while the other three are cast to their declared
 * field types, so only those can fail on a type mismatch. The one-argument constructor searches
 * the widget itself.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class UserSelectionWidget_ViewBinding implements Unbinder {
    private UserSelectionWidget target;

    public UserSelectionWidget_ViewBinding(UserSelectionWidget target) {
        this(target, target);
    }

    public UserSelectionWidget_ViewBinding(UserSelectionWidget target, View source) {
        this.target = target;

        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
        target.mTransparentMask = Utils.findRequiredView(source, R.id.transparent_mask, "field 'mTransparentMask'");
        target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    }

    public void unbind() {
        UserSelectionWidget target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, the widget's fields are null and a second unbind throws.
        this.target = null;
        target.mParent = null;
        target.mNameText = null;
        target.mTransparentMask = null;
        target.mProfileImage = null;
    }
}
