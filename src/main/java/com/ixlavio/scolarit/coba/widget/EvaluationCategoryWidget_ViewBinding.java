/*
 * Wires EvaluationCategoryWidget's description text and its WTextView percent header to their
 * layout views, and clears both on unbind.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public class EvaluationCategoryWidget_ViewBinding implements Unbinder {
    private EvaluationCategoryWidget target;

    public EvaluationCategoryWidget_ViewBinding(EvaluationCategoryWidget target) {
        this(target, target);
    }

    public EvaluationCategoryWidget_ViewBinding(EvaluationCategoryWidget target, View source) {
        this.target = target;

        target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'mDescriptionText'", TextView.class);
        // The percent view is cast to WTextView because the widget calls setTranslateText on it,
        // which plain TextView lacks.
        target.mPercentText = Utils.findRequiredViewAsType(source, R.id.work_percent_text, "field 'mPercentText'", WTextView.class);
    }

    @Override
    public void unbind() {
        EvaluationCategoryWidget target = this.target;
        // A second unbind throws here, since the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDescriptionText = null;
        target.mPercentText = null;
    }
}
