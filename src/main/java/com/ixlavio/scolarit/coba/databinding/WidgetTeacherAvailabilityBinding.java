/*
 * Wraps the teacher-availability layout so callers reach its root LinearLayout and its date text
 * view as plain fields. Both inflate overloads build the view tree and pass its root to bind,
 * which looks up the one required child by id. bind either returns a binding holding that child or
 * throws with the missing id's name.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

/**
 * A view binding class for the layout widget_teacher_availability.xml.
 * Provides direct access to views without using findViewById().
 */
public final class WidgetTeacherAvailabilityBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The root layout itself, bound through its id.
     */
    public final LinearLayout parent;

    /**
     * View displaying the date information.
     */
    public final WTextView dateText;

    /**
     * Only bind calls this, and only after the date view was found, so every instance holds
     * non-null views.
     */
    private WidgetTeacherAvailabilityBinding(LinearLayout rootView, WTextView dateText,
                                             LinearLayout parent) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.parent = parent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WidgetTeacherAvailabilityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetTeacherAvailabilityBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent here only supplies layout params for the root. Attaching happens below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.widget_teacher_availability, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetTeacherAvailabilityBinding bind(View rootView) {
        int id;
        // A failed lookup sets id and breaks out of this block, so every missing view ends in the
        // one throw below.
        missingId: {
            WTextView dateText = ViewBindings.findChildViewById(rootView, R.id.date_text);
            if (dateText == null) {
                id = R.id.date_text;
                break missingId;
            }

            // The root must itself be a LinearLayout or this cast fails. parent and rootView end
            // up as the same object.
            LinearLayout parent = (LinearLayout) rootView;

            return new WidgetTeacherAvailabilityBinding((LinearLayout) rootView, dateText,
                    parent);
        }
        // getResourceName turns the numeric id into its readable resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
