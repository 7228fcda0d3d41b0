/*
 * Renders one evaluation work row. bind reads the EvaluationWork from the wrapper and shows its
 * description, points, note on 100 and points on the final note. It then picks which of the last
 * two is visible by user software, and colors the texts by the work's state and seen flag. The
 * state string drives two rules: an empty state blanks the final points and greys the text, and
 * "E" or "R" select the points color in getColorFromState. setDarkBackground works apart from bind
 * and only changes the root background.
 */
package com.ixlavio.scolarit.coba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.EvaluationWork;
import com.ixlavio.scolarit.coba.model.EvaluationWrapper;
import com.ixlavio.scolarit.coba.utils.NoteHelper;
import com.ixlavio.scolarit.coba.utils.Utils;
import com.ixlavio.scolarit.coba.utils.recyclerview.GenericWidgetView;

public class EvaluationWorkWidget extends GenericWidgetView<EvaluationWrapper> {
    private static final String TAG = EvaluationWorkWidget.class.getCanonicalName();
    @BindView(R.id.work_description_text)
    TextView mDescriptionText;

    @BindView(R.id.work_points_text)
    TextView mPointsText;

    @BindView(R.id.work_final_note_text)
    TextView mPointsOfFinalText;

    @BindView(R.id.work_note_100_text)
    TextView mNote100Text;

    @BindView(R.id.parent)
    ViewGroup mParent;

    public EvaluationWorkWidget(Context context) {
        super(context);
        init();
    }

    public EvaluationWorkWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EvaluationWorkWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_evaluation_category_work, this);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    @Override
    public void bind(EvaluationWrapper work) {
        EvaluationWork originalEvalWork = work.getWork();
        mDescriptionText.setText(originalEvalWork.getDescription());
        mPointsText.setText(NoteHelper.getNote(originalEvalWork));
        boolean notShowNoteOn100 = originalEvalWork.isNotShowNoteOn100();
        // Both branches set the text, so a recycled row never keeps the previous work's note on
        // 100.
        if (notShowNoteOn100)
            mNote100Text.setText("");
        else
            mNote100Text.setText(NoteHelper.getNote100(originalEvalWork));
        // An empty state leaves the final-points text blank; any other state shows
        // getPointOnFinalNote through String.valueOf. getState must not return null here or in
        // getColorFromState.
        mPointsOfFinalText.setText(
                originalEvalWork.getState().isEmpty() ? ""
                        : String.valueOf(originalEvalWork.getPointOnFinalNote()));

        // Le logiciel COL affiche la note finale au lieu de la note sur 100
        boolean finalNote = Utils.getUserSoftware() == Utils.USER_SOFTWARE.COL;
        // Exactly one of the two note columns is visible: COL shows the final points and any other
        // software the note on 100, even though both texts were filled above.
        mNote100Text.setVisibility(finalNote ? View.GONE : View.VISIBLE);
        mPointsOfFinalText.setVisibility(finalNote ? View.VISIBLE : View.GONE);
        // Change selon l'état
        mPointsText.setTextColor(getColorFromState(originalEvalWork));
        // The text is black only for a work that is not yet seen and has a state; a seen work, or
        // one with an empty state, is light grey. Example: isSee false with state "R" gives black,
        // and isSee true gives grey.
        int textColor = getResources().getColor(!originalEvalWork.isSee() && !originalEvalWork.getState().isEmpty()
                ? android.R.color.black : R.color.light_grey);
        mDescriptionText.setTextColor(textColor);
        mPointsOfFinalText.setTextColor(textColor);
    }

    /**
     * Maps state "E" to the red chart color, "R" to green and every other value, empty included,
     * to grey, then resolves that resource to a color int.
     */
    private int getColorFromState(EvaluationWork work) {
        // Couleur des notes selon l'état du travail
        int colorRes =
                work.getState().equals("E") ? R.color.chart_red :
                        work.getState().equals("R") ? R.color.chart_green : R.color.chart_gray;
        return getContext().getResources().getColor(colorRes);
    }

    public void setDarkBackground(boolean darkBackground) {
        mParent.setBackgroundColor(getContext().getResources().getColor(
                darkBackground ? R.color.message_dark_background : R.color.message_light_background));
    }
}
