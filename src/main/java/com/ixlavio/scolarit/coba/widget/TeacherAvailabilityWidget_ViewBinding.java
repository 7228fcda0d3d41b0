/*
 * Assigns the parent container and the date text of a TeacherAvailabilityWidget, looking them up
 * in the widget itself when constructed with one argument, and clears both in unbind. A missing id
 * or wrong view type throws at construction, and a second unbind throws too.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public class TeacherAvailabilityWidget_ViewBinding implements Unbinder {
    private TeacherAvailabilityWidget target;

    public TeacherAvailabilityWidget_ViewBinding(TeacherAvailabilityWidget target) {
        this(target, target);
    }

    public TeacherAvailabilityWidget_ViewBinding(TeacherAvailabilityWidget target, View source) {
        this.target = target;

        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", WTextView.class);
    }

    public void unbind() {
        TeacherAvailabilityWidget target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mParent = null;
        target.mDateText = null;
    }
}
