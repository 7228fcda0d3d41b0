/*
 * Finds the two views that SearchSelectionDialog marks with BindView and assigns them to its
 * fields; unbind later clears them. A required view that isn't found makes the lookup fail.
 */
package com.ixlavio.scolarit.coba.utils.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class SearchSelectionDialog_ViewBinding implements Unbinder {
  private SearchSelectionDialog target;

  /**
   * The one-argument form searches the dialog window's decor view.
   */
  public SearchSelectionDialog_ViewBinding(SearchSelectionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchSelectionDialog_ViewBinding(SearchSelectionDialog target, View source) {
    this.target = target;

    target.mUnavailableText = Utils.findRequiredViewAsType(source, R.id.unavailable, "field 'mUnavailableText'", TextView.class);
    target.mServicesLayout = Utils.findRequiredViewAsType(source, R.id.servicesLayout, "field 'mServicesLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchSelectionDialog target = this.target;
    // A second call to unbind throws, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnavailableText = null;
    target.mServicesLayout = null;
  }
}
