/*
 * Holds the LinearLayout root of fragment_evaluation_decile_chart and the MPAndroidChart BarChart
 * inside it under id chart. inflate creates the tree and passes it to bind. bind returns a binding
 * only when that chart is found and otherwise throws NullPointerException naming the id.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.ixlavio.scolarit.coba.R;

public final class FragmentEvaluationDecileChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chart;

  private FragmentEvaluationDecileChartBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluationDecileChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluationDecileChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evaluation_decile_chart, parent, false);
    // parent is required here; with a null parent and attachToParent true, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluationDecileChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart;
      // The BarChart type is taken from this variable. So a different view class under the chart
      // id raises ClassCastException instead of the missing-view error.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      return new FragmentEvaluationDecileChartBinding((LinearLayout) rootView, chart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
