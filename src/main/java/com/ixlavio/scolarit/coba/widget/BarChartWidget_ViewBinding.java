/*
 * Binds BarChartWidget's chart field to the required chart view in its layout, failing if the view
 * is missing or not a BarChart, and clears the field on unbind.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.ixlavio.scolarit.coba.R;

public class BarChartWidget_ViewBinding implements Unbinder {
  private BarChartWidget target;

  public BarChartWidget_ViewBinding(BarChartWidget target) {
    this(target, target);
  }

  public BarChartWidget_ViewBinding(BarChartWidget target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
  }

  @Override
  public void unbind() {
    BarChartWidget target = this.target;
    // Unbinding works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
  }
}
