/*
 * Shows the details of one EvaluationWork in a dialog. The caller passes the evaluation to setData
 * before the dialog is shown, and onCreate fills in the title, note, final-note, note-on-100,
 * date, ecart type and rang5 lines. It then hides the lines that do not apply. Which note line
 * appears depends on the user's software: COL users get the final-note line and other users get
 * the note-on-100 line.
 */
package com.ixlavio.scolarit.coba.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.EvaluationWork;
import com.ixlavio.scolarit.coba.utils.ColorManager;
import com.ixlavio.scolarit.coba.utils.DateUtils;
import com.ixlavio.scolarit.coba.utils.LangUtils;
import com.ixlavio.scolarit.coba.utils.Logg;
import com.ixlavio.scolarit.coba.utils.NoteHelper;
import com.ixlavio.scolarit.coba.utils.Utils;
import com.ixlavio.scolarit.coba.views.WTextView;

/**
 * The dialog shown for each evaluation on the 'Notes'.
 */

public class EvaluationDetailDialog extends Dialog implements
        View.OnClickListener {
    private static final String TAG = EvaluationDetailDialog.class.getName();
    private EvaluationWork mEvaluation;
    public Activity activity;
    private LangUtils mLangUtils = LangUtils.getInstance();

    public EvaluationDetailDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_evaluation_detail);

        View header = findViewById(R.id.header);

        int primaryDarkColor = ColorManager.getPrimaryDarkColor();

        header.setBackgroundColor(primaryDarkColor);

        WTextView titleText = (WTextView) findViewById(R.id.title_text);
        WTextView noteText = (WTextView) findViewById(R.id.note_text);
        WTextView finalNoteText = (WTextView) findViewById(R.id.final_note_text);
        WTextView note100Text = (WTextView) findViewById(R.id.note_100_text);
        WTextView dateText = (WTextView) findViewById(R.id.date_text);
        WTextView ecartTypeText = (WTextView) findViewById(R.id.ecart_type_text);
        WTextView rang5Text = (WTextView) findViewById(R.id.rang5_text);

        header.setBackgroundColor(primaryDarkColor);

        titleText.setText(mEvaluation.getDescription());
        // Line breaks in the note text are turned into spaces so that the note is shown on one
        // line.
        noteText.setTranslateText(R.string.evaluation_widget_category_header_note_placeholder, NoteHelper.getNote(mEvaluation).replace("\n", " "));
        // The final note stays blank while the evaluation's state is empty, in place of the value
        // from getPointOnFinalNote.
        finalNoteText.setTranslateText(R.string.evaluation_widget_category_header_note_finale_placeholder, mEvaluation.getState().isEmpty() ? "" : String.valueOf(mEvaluation.getPointOnFinalNote()));
        note100Text.setTranslateText(R.string.evaluation_widget_category_header_note_100_placeholder, NoteHelper.getNote100(mEvaluation));
        // A null due date gives an empty string here, and the date line is hidden further down.
        dateText.setTranslateText(R.string.evaluation_widget_category_header_date, mEvaluation.getDateDue() != null ? DateUtils.parseDateToDefaultFormat(mEvaluation.getDateDue()) : "");
        ecartTypeText.setTranslateText(R.string.evaluation_widget_category_header_ecart_type, String.valueOf(mEvaluation.getEcartType()));
        rang5Text.setTranslateText(R.string.evaluation_widget_category_header_rang5, String.valueOf(mEvaluation.getRang()));

        boolean isCOL = Utils.getUserSoftware() == Utils.USER_SOFTWARE.COL;
        note100Text.setVisibility(isCOL ? View.GONE : View.VISIBLE);
        // The final-note line is shown only to COL users.
        finalNoteText.setVisibility(isCOL ? View.VISIBLE : View.GONE);
        // This visibility is applied after the COL check, so the line stays hidden for COL users
        // and also when the "not shown on 100" flag is set.
        note100Text.setVisibility(isCOL || mEvaluation.isNotShowNoteOn100() ? View.GONE : View.VISIBLE);
        dateText.setVisibility(mEvaluation.getDateDue() != null ? View.VISIBLE : View.GONE);
        // An ecart type of zero or less hides that line, and a rank of zero or less hides the
        // rang5 line, so missing values are not shown as numbers.
        ecartTypeText.setVisibility(mEvaluation.getEcartType() <= 0.0 ? View.GONE : View.VISIBLE);
        rang5Text.setVisibility(mEvaluation.getRang() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Must be called before the dialog is shown, because onCreate reads the evaluation straight
     * away.
     */
    public void setData(EvaluationWork data) {
        mEvaluation = data;

        Logg.d(TAG, "setData=" + data);
    }

    @Override
    public void onClick(View v) {
    }
}
