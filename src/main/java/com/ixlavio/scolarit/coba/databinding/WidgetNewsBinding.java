/*
 * Gives typed access to the widget_news layout: title, date and desciption texts and a photo image
 * under a LinearLayout root, which is also exposed as parent. inflate creates the root and passes
 * it to bind. bind resolves the four children by id and returns a holder only when all are
 * present; otherwise it throws with the first missing id.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class WidgetNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WTextView dateNews;

  @NonNull
  public final WTextView desciptionNews;

  /**
   * The root layout itself, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView photoNews;

  @NonNull
  public final WTextView titleNews;

  private WidgetNewsBinding(@NonNull LinearLayout rootView, @NonNull WTextView dateNews,
      @NonNull WTextView desciptionNews, @NonNull LinearLayout parent,
      @NonNull ImageView photoNews, @NonNull WTextView titleNews) {
    this.rootView = rootView;
    this.dateNews = dateNews;
    this.desciptionNews = desciptionNews;
    this.parent = parent;
    this.photoNews = photoNews;
    this.titleNews = titleNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root. Attaching to parent is
    // done below, and that step requires parent to be non-null.
    View root = inflater.inflate(R.layout.widget_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNewsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.date_news;
      WTextView dateNews = ViewBindings.findChildViewById(rootView, id);
      if (dateNews == null) {
        break missingId;
      }

      id = R.id.desciption_news;
      WTextView desciptionNews = ViewBindings.findChildViewById(rootView, id);
      if (desciptionNews == null) {
        break missingId;
      }

      // Bound from the root by a cast, not by a lookup, so id keeps R.id.desciption_news until the
      // photo lookup replaces it.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.photo_news;
      ImageView photoNews = ViewBindings.findChildViewById(rootView, id);
      if (photoNews == null) {
        break missingId;
      }

      id = R.id.title_news;
      WTextView titleNews = ViewBindings.findChildViewById(rootView, id);
      if (titleNews == null) {
        break missingId;
      }

      // Reached only if the date, desciption, photo and title views were all found.
      return new WidgetNewsBinding((LinearLayout) rootView, dateNews, desciptionNews, parent,
          photoNews, titleNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the missing view's resource name, for example one ending in
    // id/photo_news when the photo is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
