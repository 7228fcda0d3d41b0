/*
 * Connects the app_bar_main layout, a CoordinatorLayout holding a toolbar, title, logo,
 * notification views and a FrameLayout, to typed fields. inflate creates the tree and passes its
 * root to bind. bind resolves 13 ids in a fixed order under that root and casts the root itself
 * for coordinatorLayout. The first id with no matching view stops the process and becomes the
 * subject of the thrown NullPointerException. Only a fully resolved set reaches the private
 * constructor, so callers can use every field without null checks.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView allowMultipleSelection;

  @NonNull
  public final ImageView burger;

  /**
   * Refers to the same object as rootView, since bind takes it from the root by a cast.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final WTextView notificationText;

  @NonNull
  public final LinearLayout parentNotificationLayout;

  @NonNull
  public final ImageView photoDisabled;

  @NonNull
  public final ImageView photoEnabled;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WTextView toolbarTitle;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView allowMultipleSelection, @NonNull ImageView burger,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView helpImage,
      @NonNull ImageView logo, @NonNull FrameLayout mainLayout, @NonNull ImageView notification,
      @NonNull RelativeLayout notificationLayout, @NonNull WTextView notificationText,
      @NonNull LinearLayout parentNotificationLayout, @NonNull ImageView photoDisabled,
      @NonNull ImageView photoEnabled, @NonNull Toolbar toolbar, @NonNull WTextView toolbarTitle) {
    this.rootView = rootView;
    this.allowMultipleSelection = allowMultipleSelection;
    this.burger = burger;
    this.coordinatorLayout = coordinatorLayout;
    this.helpImage = helpImage;
    this.logo = logo;
    this.mainLayout = mainLayout;
    this.notification = notification;
    this.notificationLayout = notificationLayout;
    this.notificationText = notificationText;
    this.parentNotificationLayout = parentNotificationLayout;
    this.photoDisabled = photoDisabled;
    this.photoEnabled = photoEnabled;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the top CoordinatorLayout, which is the view a caller attaches or displays.
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The XML root's layout_ attributes are not resolved against any parent on this path, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the returned view the layout's own root, which bind needs, even when parent is
    // given for layout params.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error below.
    int id;
    // Any failed lookup jumps past the return to the throw, with id left on the view that was
    // missing.
    missingId: {
      id = R.id.allow_multiple_selection;
      // findChildViewById searches beneath rootView and yields null for an absent id; a view of
      // the wrong class fails the implicit cast instead.
      ImageView allowMultipleSelection = ViewBindings.findChildViewById(rootView, id);
      if (allowMultipleSelection == null) {
        break missingId;
      }

      // Lookups stop at the first miss: with allow_multiple_selection present and burger absent,
      // the message names burger, and later missing ids surface one at a time.
      id = R.id.burger;
      ImageView burger = ViewBindings.findChildViewById(rootView, id);
      if (burger == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, which happens only after
      // the two lookups above succeed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.help_image;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      RelativeLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notification_text;
      WTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.parent_notification_layout;
      LinearLayout parentNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentNotificationLayout == null) {
        break missingId;
      }

      id = R.id.photo_disabled;
      ImageView photoDisabled = ViewBindings.findChildViewById(rootView, id);
      if (photoDisabled == null) {
        break missingId;
      }

      id = R.id.photo_enabled;
      ImageView photoEnabled = ViewBindings.findChildViewById(rootView, id);
      if (photoEnabled == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field type is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar
      // under this id fails the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      WTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Runs only once all 13 lookups succeeded; the root passes through the same cast as
      // coordinatorLayout.
      return new AppBarMainBinding((CoordinatorLayout) rootView, allowMultipleSelection, burger,
          coordinatorLayout, helpImage, logo, mainLayout, notification, notificationLayout,
          notificationText, parentNotificationLayout, photoDisabled, photoEnabled, toolbar,
          toolbarTitle);
    }
    // The resource name, for example "com.ixlavio.scolarit.coba:id/toolbar", makes the message
    // point to the view in layout terms.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name makes the thrown message identify the view in layout terms.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
