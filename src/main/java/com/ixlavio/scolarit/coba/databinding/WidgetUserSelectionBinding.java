/*
 * Wraps the user-selection layout so callers reach its root LinearLayout, a name text, a circular
 * profile image and a mask view as fields. Both inflate overloads create the view tree and pass
 * its root to bind. bind looks up the three required children in a fixed order. It returns a
 * binding only when all three are present, and otherwise throws naming the first one missing.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout widget_user_selection.xml.
 * Provides direct access to views without using findViewById().
 */
public final class WidgetUserSelectionBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The root layout itself, bound through its id.
     */
    public final LinearLayout parent;

    public final TextView nameText;

    public final View transparentMask;

    public final CircleImageView profileImage;

    /**
     * Reached only from bind once all three lookups succeed, so none of the stored views is null.
     */
    private WidgetUserSelectionBinding(LinearLayout rootView, TextView nameText,
                                       LinearLayout parent, CircleImageView profileImage,
                                       View transparentMask) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.parent = parent;
        this.profileImage = profileImage;
        this.transparentMask = transparentMask;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WidgetUserSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetUserSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is used for the root's layout params without attaching. It must be non-null
        // when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.widget_user_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order name_text, profile_image, transparent_mask. Each failure breaks out
     * with id still naming that view. For example, if both the image and the mask are absent, the
     * message names profile_image.
     */
    public static WidgetUserSelectionBinding bind(View rootView) {
        int id;
        missingId: {
            TextView nameText = ViewBindings.findChildViewById(rootView, R.id.name_text);
            if (nameText == null) {
                id = R.id.name_text;
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout. parent is the same object
            // as rootView.
            LinearLayout parent = (LinearLayout) rootView;

            // id is set before the lookup so that a break carries the right id to the error.
            id = R.id.profile_image;
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.transparent_mask;
            View transparentMask = ViewBindings.findChildViewById(rootView, id);
            if (transparentMask == null) {
                break missingId;
            }

            return new WidgetUserSelectionBinding((LinearLayout) rootView, nameText, parent,
                    profileImage, transparentMask);
        }
        // The error message shows the resource name of the first missing view, not its raw integer
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
