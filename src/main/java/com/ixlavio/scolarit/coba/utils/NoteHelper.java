/*
 * Builds the grade text for an evaluation work from its note, maximum, state code and comment. The
 * checks run in order, and the first match decides the text.
 */
package com.ixlavio.scolarit.coba.utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.model.EvaluationWork;

public class NoteHelper {

    private static final String TAG = NoteHelper.class.getCanonicalName();

    public static String getNote(EvaluationWork work) {
        LangUtils langUtils = LangUtils.getInstance();
        Logg.e(TAG, "work=" + work);

        // A zero note with no state shows only the maximum points.
        if (work.getNote() == 0 && work.getState().isEmpty()) {
            return langUtils.getString(R.string.evaluation_max_points_format, NumberUtils.formatDouble(work.getNoteMax()));
        }

        // A zero note with state "A" or "E" and a comment shows the comment instead of a score.
        if (work.getNote() == 0 && !work.getComment().isEmpty() && (work.getState().equals("A") || work.getState().equals("E"))) {
            return work.getComment();
        }

        Logg.i(TAG, "work.getState()=" + work.getState() + " work.getDescription().length()=" + work.getComment().length());

        // State "R" with a two-character comment shows the comment.
        if (work.getState().equals("R") && work.getComment().length() == 2) {
            return work.getComment();
        }

        if (Utils.getUserSoftware() == Utils.USER_SOFTWARE.COL) {
            // Rounds the share to a whole percent; for example 7 out of 8 is 87.5, which rounds to
            // 88.
            int percent = (int) Math.round((work.getNote() * 100) / work.getNoteMax());
            return langUtils.getString(R.string.evaluation_points_format, NumberUtils.formatDouble(work.getNote()), NumberUtils.formatDouble(work.getNoteMax()), percent);
        } else {
            return langUtils.getString(R.string.evaluation_points_format_without_percent, NumberUtils.formatDouble(work.getNote()), NumberUtils.formatDouble(work.getNoteMax()));
        }
    }

    public static String getNote100(EvaluationWork work) {
        if (work.getNote() == 0 && work.getState().isEmpty())
            return "";
        // For example 15 out of 20 gives 100/20 × 15 = 75, shown as "75%".
        return Math.round((100.0 / work.getNoteMax()) * work.getNote()) + "%";
    }

}
