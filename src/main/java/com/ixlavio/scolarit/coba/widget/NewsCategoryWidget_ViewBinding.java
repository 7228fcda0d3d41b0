/*
 * Binds and unbinds the four view fields of a NewsCategoryWidget under ButterKnife's Unbinder
 * contract. The constructor finds each view by id under the source root and stores it in the
 * widget, and unbind() nulls those fields once.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public class NewsCategoryWidget_ViewBinding implements Unbinder {
  private NewsCategoryWidget target;

  public NewsCategoryWidget_ViewBinding(NewsCategoryWidget target) {
    this(target, target);
  }

  /**
   * Each required lookup throws if its id is missing or the view has another type; the title must
   * be a WTextView, not just any TextView.
   */
  public NewsCategoryWidget_ViewBinding(NewsCategoryWidget target, View source) {
    this.target = target;

    target.mWidgetLayout = Utils.findRequiredViewAsType(source, R.id.widget_layout, "field 'mWidgetLayout'", ViewGroup.class);
    target.mPhotoNews = Utils.findRequiredViewAsType(source, R.id.photo_news_category, "field 'mPhotoNews'", ImageView.class);
    target.mTitleNews = Utils.findRequiredViewAsType(source, R.id.title_news_category, "field 'mTitleNews'", WTextView.class);
    target.mCountText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'mCountText'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsCategoryWidget target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWidgetLayout = null;
    target.mPhotoNews = null;
    target.mTitleNews = null;
    target.mCountText = null;
  }
}
