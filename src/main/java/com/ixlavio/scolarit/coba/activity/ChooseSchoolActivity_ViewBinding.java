/*
 * Connects ChooseSchoolActivity's fields to the views with matching ids in its layout and sends
 * clicks on the next button to onLoginClick. The one-argument constructor searches from the
 * window's decor view, so it must run after setContentView. unbind sets every bound field to null
 * and detaches the click listener, and it may run only once.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;

public class ChooseSchoolActivity_ViewBinding implements Unbinder {
  private ChooseSchoolActivity target;

  /**
   * Kept so that unbind can remove the click listener from the next button.
   */
  private View nextButtonView;

  public ChooseSchoolActivity_ViewBinding(ChooseSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSchoolActivity_ViewBinding(final ChooseSchoolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type. The quoted text names the field in that error message.
    target.mSchoolSpinner = Utils.findRequiredViewAsType(source, R.id.school_spinner, "field 'mSchoolSpinner'", AppCompatSpinner.class);
    target.mTypeSpinner = Utils.findRequiredViewAsType(source, R.id.type_spinner, "field 'mTypeSpinner'", AppCompatSpinner.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    View view = Utils.findRequiredView(source, R.id.next_button, "field 'mNextButton' and method 'onLoginClick'");
    target.mNextButton = Utils.castView(view, R.id.next_button, "field 'mNextButton'", AppCompatButton.class);
    nextButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not call onLoginClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    target.imgViewStep1 = Utils.findRequiredViewAsType(source, R.id.imgViewStep1, "field 'imgViewStep1'", ImageView.class);
    target.textViewStep1 = Utils.findRequiredViewAsType(source, R.id.textViewStep1, "field 'textViewStep1'", TextView.class);
    target.imgViewStep2 = Utils.findRequiredViewAsType(source, R.id.imgViewStep2, "field 'imgViewStep2'", ImageView.class);
    target.textViewStep2 = Utils.findRequiredViewAsType(source, R.id.textViewStep2, "field 'textViewStep2'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseSchoolActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchoolSpinner = null;
    target.mTypeSpinner = null;
    target.mProgressBar = null;
    target.mNextButton = null;
    target.imgViewStep1 = null;
    target.textViewStep1 = null;
    target.imgViewStep2 = null;
    target.textViewStep2 = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
