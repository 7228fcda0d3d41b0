/*
 * Attaches and detaches the five view fields of a NewsWidget in ButterKnife's Unbinder form. The
 * constructor resolves each id under the source view and assigns the result to the widget.
 * unbind() clears the same fields and its own reference, after which another unbind() throws.
 */
package com.ixlavio.scolarit.coba.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public class NewsWidget_ViewBinding implements Unbinder {
  private NewsWidget target;

  /**
   * The one-argument form searches the widget itself, which holds the inflated layout.
   */
  public NewsWidget_ViewBinding(NewsWidget target) {
    this(target, target);
  }

  public NewsWidget_ViewBinding(NewsWidget target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws, and the message
    // names the field.
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
    target.mPhotoNews = Utils.findRequiredViewAsType(source, R.id.photo_news, "field 'mPhotoNews'", ImageView.class);
    target.mTitleNews = Utils.findRequiredViewAsType(source, R.id.title_news, "field 'mTitleNews'", WTextView.class);
    target.mDateNews = Utils.findRequiredViewAsType(source, R.id.date_news, "field 'mDateNews'", WTextView.class);
    target.mDescriptionNews = Utils.findRequiredViewAsType(source, R.id.desciption_news, "field 'mDescriptionNews'", WTextView.class);
  }

  @Override
  public void unbind() {
    NewsWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;
    target.mPhotoNews = null;
    target.mTitleNews = null;
    target.mDateNews = null;
    target.mDescriptionNews = null;
  }
}
