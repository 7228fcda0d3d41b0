/*
 * Gives typed access to the widget_news_category layout: a count text, a category photo and a
 * category title, under a LinearLayout root that is also exposed as widgetLayout. inflate hands
 * the inflated root to bind. bind looks up the three children in that order and returns a holder
 * only when all exist; otherwise it throws with the missing view's name.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class WidgetNewsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain TextView, unlike the title, so only TextView methods are available through
   * this field.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView photoNewsCategory;

  @NonNull
  public final WTextView titleNewsCategory;

  /**
   * Same object as the root, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout widgetLayout;

  private WidgetNewsCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull ImageView photoNewsCategory, @NonNull WTextView titleNewsCategory,
      @NonNull LinearLayout widgetLayout) {
    this.rootView = rootView;
    this.countText = countText;
    this.photoNewsCategory = photoNewsCategory;
    this.titleNewsCategory = titleNewsCategory;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNewsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNewsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params. The separate addView below needs it
    // to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.widget_news_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNewsCategoryBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each step sets id before searching, so after a break id is the first missing view. For
    // example, with count_text present but photo_news_category absent, the exception names
    // photo_news_category.
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.photo_news_category;
      ImageView photoNewsCategory = ViewBindings.findChildViewById(rootView, id);
      if (photoNewsCategory == null) {
        break missingId;
      }

      id = R.id.title_news_category;
      WTextView titleNewsCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleNewsCategory == null) {
        break missingId;
      }

      LinearLayout widgetLayout = (LinearLayout) rootView;

      return new WidgetNewsCategoryBinding((LinearLayout) rootView, countText, photoNewsCategory,
          titleNewsCategory, widgetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
