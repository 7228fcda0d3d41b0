/*
 * Connects CanceledSessionWidget's annotated fields to the views in its layout and later clears
 * them. The constructor resolves each id from the source view and stores it in the matching field.
 * unbind reverses this once, nulling its widget reference first so that a second call is rejected.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class CanceledSessionWidget_ViewBinding implements Unbinder {
    private CanceledSessionWidget target;

    /**
     * Uses the widget as its own source, which matches a view that inflated its layout into
     * itself.
     */
    public CanceledSessionWidget_ViewBinding(CanceledSessionWidget target) {
        this(target, target);
    }

    public CanceledSessionWidget_ViewBinding(CanceledSessionWidget target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or has the
        // wrong type, so a layout missing any of these ids breaks construction.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mGroupText = Utils.findRequiredViewAsType(source, R.id.group_text, "field 'mGroupText'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
        target.mCodeText = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'mCodeText'", TextView.class);
        target.mTeacherText = Utils.findRequiredViewAsType(source, R.id.teacher_text, "field 'mTeacherText'", TextView.class);
        target.mPlaceText = Utils.findRequiredViewAsType(source, R.id.place_text, "field 'mPlaceText'", TextView.class);
        target.mMessageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'mMessageText'", TextView.class);
        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
        // circle_color only needs View methods, so it is fetched without a type cast.
        target.mCircleColor = Utils.findRequiredView(source, R.id.circle_color, "field 'mCircleColor'");
    }

    @Override
    public void unbind() {
        CanceledSessionWidget target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mGroupText = null;
        target.mDateText = null;
        target.mCodeText = null;
        target.mTeacherText = null;
        target.mPlaceText = null;
        target.mMessageText = null;
        target.mParent = null;
        target.mCircleColor = null;
    }
}
