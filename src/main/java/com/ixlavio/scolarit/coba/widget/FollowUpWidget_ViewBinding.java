/*
 * Binds FollowUpWidget's views to its layout and routes delete_button taps to onDeleteButton. The
 * delete view is kept in a field so that unbind can detach its click listener as well as null the
 * widget's fields.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class FollowUpWidget_ViewBinding implements Unbinder {
    private FollowUpWidget target;

    private View deleteButtonView;

    public FollowUpWidget_ViewBinding(FollowUpWidget target) {
        this(target, target);
    }

    public FollowUpWidget_ViewBinding(final FollowUpWidget target, View source) {
        this.target = target;

        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
        target.mNotReadFollowUp = Utils.findRequiredViewAsType(source, R.id.not_read_follow_up, "field 'mNotReadFollowUp'", TextView.class);
        target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
        target.mCommentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'mCommentText'", TextView.class);
        target.mPointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'mPointText'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so if the id is missing the
        // error message names both.
        view = Utils.findRequiredView(source, R.id.delete_button, "field 'mDeleteButton' and method 'onDeleteButton'");
        // castView checks that the view is an ImageView before it is stored in the field.
        target.mDeleteButton = Utils.castView(view, R.id.delete_button, "field 'mDeleteButton'", ImageView.class);
        deleteButtonView = view;
        // DebouncingOnClickListener drops a tap that follows another too quickly, so a rapid
        // double tap calls onDeleteButton only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteButton();
            }
        });
    }

    @Override
    public void unbind() {
        FollowUpWidget target = this.target;
        // A second unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mParent = null;
        target.mNotReadFollowUp = null;
        target.mDateText = null;
        target.mCommentText = null;
        target.mPointText = null;
        target.mDeleteButton = null;

        // Removing the listener stops later taps from calling into a widget whose fields are now
        // null.
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
    }
}
