/*
 * Binds EvaluationWorkWidget's four text views and its root group to their layout ids, and nulls
 * them all on unbind.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class EvaluationWorkWidget_ViewBinding implements Unbinder {
    private EvaluationWorkWidget target;

    /**
     * The widget is both target and source because it inflates its layout into itself.
     */
    public EvaluationWorkWidget_ViewBinding(EvaluationWorkWidget target) {
        this(target, target);
    }

    public EvaluationWorkWidget_ViewBinding(EvaluationWorkWidget target, View source) {
        this.target = target;

        // Any missing or mistyped id throws at construction with the quoted field name, so each of
        // these ids must exist in the row layout.
        target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.work_description_text, "field 'mDescriptionText'", TextView.class);
        target.mPointsText = Utils.findRequiredViewAsType(source, R.id.work_points_text, "field 'mPointsText'", TextView.class);
        target.mPointsOfFinalText = Utils.findRequiredViewAsType(source, R.id.work_final_note_text, "field 'mPointsOfFinalText'", TextView.class);
        target.mNote100Text = Utils.findRequiredViewAsType(source, R.id.work_note_100_text, "field 'mNote100Text'", TextView.class);
        target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        EvaluationWorkWidget target = this.target;
        // Rejects a second unbind, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDescriptionText = null;
        target.mPointsText = null;
        target.mPointsOfFinalText = null;
        target.mNote100Text = null;
        target.mParent = null;
    }
}
