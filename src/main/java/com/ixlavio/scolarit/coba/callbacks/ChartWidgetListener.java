package com.ixlavio.scolarit.coba.callbacks;

import com.ixlavio.scolarit.coba.model.EvaluationWork;

/**
 * Interface definition for a callback to be invoked when a value of a chart widget is selected or
 * the selection is cleared.
 */

public interface ChartWidgetListener {

    /**
     * Receives the evaluation work of the selected bar or slice.
     */
    void onChartItemClick(EvaluationWork work);

    void onChartNothingClick();

}
