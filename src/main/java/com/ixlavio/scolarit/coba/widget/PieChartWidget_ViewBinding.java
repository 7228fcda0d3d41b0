/*
 * Assigns a PieChartWidget's single chart field from the view with the chart id under a source
 * root, and throws if that view is missing or is not a PieChart. unbind() clears the field and the
 * stored widget, and throws if it is called a second time.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.ixlavio.scolarit.coba.R;

public class PieChartWidget_ViewBinding implements Unbinder {
  private PieChartWidget target;

  public PieChartWidget_ViewBinding(PieChartWidget target) {
    this(target, target);
  }

  public PieChartWidget_ViewBinding(PieChartWidget target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", PieChart.class);
  }

  @Override
  public void unbind() {
    PieChartWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
  }
}
