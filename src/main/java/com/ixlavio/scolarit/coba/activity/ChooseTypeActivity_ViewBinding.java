/*
 * Binds ChooseTypeActivity's image, background and change-school views by id, and attaches
 * debounced click listeners for the change-school, login and visitor buttons. The login and
 * visitor buttons have no field in the activity; their views are kept here only so that unbind can
 * detach their listeners. unbind clears the three fields and the three listeners, and throws if it
 * is called a second time.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class ChooseTypeActivity_ViewBinding implements Unbinder {
  private ChooseTypeActivity target;

  private View changeCollegeButtonView;

  private View loginButtonView;

  private View visitorButtonView;

  public ChooseTypeActivity_ViewBinding(ChooseTypeActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTypeActivity_ViewBinding(final ChooseTypeActivity target, View source) {
    this.target = target;

    target.mHomeImage = Utils.findRequiredViewAsType(source, R.id.home_image, "field 'mHomeImage'", ImageView.class);
    target.mBackgroundLinear = Utils.findRequiredViewAsType(source, R.id.background_linear, "field 'mBackgroundLinear'", LinearLayout.class);
    // One lookup serves both the mChangeCollegeText field and the onChangeCollegeClick handler,
    // and castView then checks that the view is a TextView.
    View view = Utils.findRequiredView(source, R.id.change_college_button, "field 'mChangeCollegeText' and method 'onChangeCollegeClick'");
    target.mChangeCollegeText = Utils.castView(view, R.id.change_college_button, "field 'mChangeCollegeText'", TextView.class);
    changeCollegeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCollegeClick();
      }
    });
    // A missing login_button or visitor_button id throws here, even though neither view is stored
    // in an activity field.
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onLoginClick'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor_button, "method 'onVisitorClick'");
    visitorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisitorClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeImage = null;
    target.mBackgroundLinear = null;
    target.mChangeCollegeText = null;

    // Removing the listeners drops their captured reference to the activity, because each
    // anonymous listener holds target.
    changeCollegeButtonView.setOnClickListener(null);
    changeCollegeButtonView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    visitorButtonView.setOnClickListener(null);
    visitorButtonView = null;
  }
}
