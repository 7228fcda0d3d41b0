/*
 * Assigns each of the nine view fields of a StudentWidget from its layout and clears them again in
 * unbind. No click handlers are bound here; StudentWidget attaches its own listeners in code. The
 * single-argument constructor searches the widget itself, into which its layout was inflated.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class StudentWidget_ViewBinding implements Unbinder {
    private StudentWidget target;

    public StudentWidget_ViewBinding(StudentWidget target) {
        this(target, target);
    }

    /**
     * Each lookup throws if the id is missing from the layout or the view has another type, so a
     * layout that drops an id fails at construction rather than at first use.
     */
    public StudentWidget_ViewBinding(StudentWidget target, View source) {
        this.target = target;

        target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", ImageView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
        target.mEmailImage = Utils.findRequiredViewAsType(source, R.id.mail_image, "field 'mEmailImage'", ImageView.class);
        target.mInfoImage = Utils.findRequiredViewAsType(source, R.id.info_image, "field 'mInfoImage'", ImageView.class);
        target.mPieChartImage = Utils.findRequiredViewAsType(source, R.id.chart_image, "field 'mPieChartImage'", ImageView.class);
        target.mFollowImage = Utils.findRequiredViewAsType(source, R.id.follow_image, "field 'mFollowImage'", ImageView.class);
        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", AppCompatCheckBox.class);
        target.mButtonsLayout = Utils.findRequiredViewAsType(source, R.id.buttons_layout, "field 'mButtonsLayout'", LinearLayout.class);
    }

    public void unbind() {
        StudentWidget target = this.target;
        // target is nulled first, so any later unbind call reaches this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once cleared, the widget's view fields are null, so calling bind or setCheck on it
        // afterwards fails.
        target.mUserImage = null;
        target.mNameText = null;
        target.mEmailImage = null;
        target.mInfoImage = null;
        target.mPieChartImage = null;
        target.mFollowImage = null;
        target.mParent = null;
        target.mCheckbox = null;
        target.mButtonsLayout = null;
    }
}
