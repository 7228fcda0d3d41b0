/*
 * Looks up the BarChart with id chart under a source view and assigns it to the widget's mChart;
 * unbind clears it and throws if the bindings were already cleared.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.ixlavio.scolarit.coba.R;

public class MeanDeviationBarChartWidget_ViewBinding implements Unbinder {
  private MeanDeviationBarChartWidget target;

  public MeanDeviationBarChartWidget_ViewBinding(MeanDeviationBarChartWidget target) {
    // The widget serves as its own search root.
    this(target, target);
  }

  public MeanDeviationBarChartWidget_ViewBinding(MeanDeviationBarChartWidget target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
  }

  @Override
  public void unbind() {
    MeanDeviationBarChartWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
  }
}
