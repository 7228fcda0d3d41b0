/*
 * Assigns the widget's views to its fields and routes clicks on the parent to onParentClick, then
 * undoes both in unbind. The single-argument constructor uses the widget itself as the search
 * root, as its layout is inflated into itself. Each lookup throws when an id is missing or has the
 * wrong view type.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class SettingsNewsWidget_ViewBinding implements Unbinder {
    private SettingsNewsWidget target;
    /**
     * Kept so unbind can still remove the click listener after the target's own field has been
     * cleared.
     */
    private View parentView;

    public SettingsNewsWidget_ViewBinding(SettingsNewsWidget target) {
        this(target, target);
    }

    public SettingsNewsWidget_ViewBinding(final SettingsNewsWidget target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.parent, "field 'mParent' and method 'onParentClick'");
        target.mParent = Utils.castView(view, R.id.parent, "field 'mParent'", ViewGroup.class);
        this.parentView = view;

        // The debouncing listener ignores repeated clicks in rapid succession before calling the
        // widget.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onParentClick();
            }
        });

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'mTitleText'", TextView.class);
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", AppCompatCheckBox.class);
    }

    public void unbind() {
        SettingsNewsWidget target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mParent = null;
        target.mTitleText = null;
        target.mCheckbox = null;

        parentView.setOnClickListener(null);
        parentView = null;
    }
}
