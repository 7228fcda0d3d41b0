/*
 * Category header for an evaluation list: bind shows the category description and decides whether
 * the percent column gets a header. The header appears only when at least one work in the category
 * allows its note on 100. Which header string it uses depends on the user software reported by
 * Utils.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.EvaluationWork;
import com.ixlavio.scolarit.coba.model.EvaluationWrapper;
import com.ixlavio.scolarit.coba.utils.Utils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;
import com.ixlavio.scolarit.coba.views.WTextView;

public class EvaluationCategoryWidget extends GenericWidgetView<EvaluationWrapper> {
    @BindView(R.id.description_text)
    TextView mDescriptionText;

    @BindView(R.id.work_percent_text)
    WTextView mPercentText;

    public EvaluationCategoryWidget(Context context) {
        super(context);
        init();
    }

    public EvaluationCategoryWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EvaluationCategoryWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_evaluation_category, this);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(EvaluationWrapper category) {
        mDescriptionText.setText(category.getCategory().getDescription());
        // Starts true and flips to false at the first work without the flag, so it stays true only
        // if every work hides its note on 100, and also stays true for an empty list. Example:
        // three works flagged true, false, true give false, so the header is shown.
        boolean notShowNoteOn100 = true;
        for (EvaluationWork work : category.getCategory().getEvaluationWorkList())
            if (!work.isNotShowNoteOn100())
                notShowNoteOn100 = false;

        if (!notShowNoteOn100) {
            // With USER_SOFTWARE.COL the header names the final note, otherwise the note on 100,
            // matching the column that EvaluationWorkWidget shows for each work.
            boolean finalNote = Utils.getUserSoftware() == Utils.USER_SOFTWARE.COL;
            mPercentText.setTranslateText(finalNote ? R.string.evaluation_widget_category_header_note_finale
                    : R.string.evaluation_widget_category_header_note_100);
        }
        else
            mPercentText.setText("");
    }
}
