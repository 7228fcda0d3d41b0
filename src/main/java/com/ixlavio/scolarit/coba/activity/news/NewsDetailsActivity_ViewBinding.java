/*
 * Binds the views of NewsDetailsActivity and wires the link row to its onOpenLink method. The row
 * is found once, cast for the field, and kept in openLinkLayoutView. That way unbind can detach
 * the click listener, as well as null the fields, and a repeated unbind throws.
 */
package com.ixlavio.scolarit.coba.activity.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  private NewsDetailsActivity target;

  /**
   * Held separately from the target's field so the listener can be removed after the target
   * reference is cleared.
   */
  private View openLinkLayoutView;

  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mImageNews = Utils.findRequiredViewAsType(source, R.id.image_news, "field 'mImageNews'", ImageView.class);
    target.mTitleNews = Utils.findRequiredViewAsType(source, R.id.title_news, "field 'mTitleNews'", TextView.class);
    target.mDateNews = Utils.findRequiredViewAsType(source, R.id.date_news, "field 'mDateNews'", TextView.class);
    target.mDescriptioneNews = Utils.findRequiredViewAsType(source, R.id.description_news, "field 'mDescriptioneNews'", TextView.class);
    target.mUrlNews = Utils.findRequiredViewAsType(source, R.id.url_news, "field 'mUrlNews'", TextView.class);
    // An untyped lookup is used because the same view serves both the field and the click binding.
    // castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.open_link_layout, "field 'mOpenLinkLayout' and method 'onOpenLink'");
    target.mOpenLinkLayout = Utils.castView(view, R.id.open_link_layout, "field 'mOpenLinkLayout'", ViewGroup.class);
    openLinkLayoutView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so a double tap opens the link
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenLink();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageNews = null;
    target.mTitleNews = null;
    target.mDateNews = null;
    target.mDescriptioneNews = null;
    target.mUrlNews = null;
    target.mOpenLinkLayout = null;

    // Removing the listener releases its reference to the activity held by the anonymous class.
    openLinkLayoutView.setOnClickListener(null);
    openLinkLayoutView = null;
  }
}
