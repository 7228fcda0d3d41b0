/*
 * Binds the fragment_add_absence layout, rooted at a LinearLayout, to twenty-seven typed view
 * references. They cover a check box, three radio buttons, two images, a spinner, a list, a
 * refresh container, text views and the layouts that group them. Inflation passes the root to
 * bind, which looks up every id in alphabetical order. bind builds the binding only when all
 * twenty-seven are found and otherwise throws with the first missing id. Callers then reach each
 * view through its public final field and get the root through getRoot.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

/**
 * Every instance is complete: the private constructor is called only from bind, and only after
 * each lookup has returned non-null.
 */
public final class FragmentAddAbsenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox absenceSessionCheckbox;

  @NonNull
  public final WTextView absencesText;

  @NonNull
  public final RadioButton amRadioButton;

  @NonNull
  public final ImageView changeDateImage;

  @NonNull
  public final ImageView changeDateImagePrimaire;

  /**
   * Declared as a plain View, so any widget carrying this id satisfies the lookup and callers get
   * only View methods on it.
   */
  @NonNull
  public final View circleColor;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout datePrimaireLayout;

  /**
   * Unlike the other text fields this is a plain TextView, so the layout must give this id a
   * TextView or a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final TextView datePrimaireText;

  @NonNull
  public final WTextView dateText;

  @NonNull
  public final WTextView emptyList;

  @NonNull
  public final AppCompatSpinner foyerSpinner;

  @NonNull
  public final WTextView foyerText;

  @NonNull
  public final RelativeLayout hasAbsencesLayout;

  @NonNull
  public final WTextView headerRightText;

  @NonNull
  public final RadioButton jrRadioButton;

  @NonNull
  public final WTextView lateText;

  @NonNull
  public final WTextView periodText;

  @NonNull
  public final RadioButton pmRadioButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final LinearLayout sessionExamLayout;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final LinearLayout sessionPrimaireLayout;

  @NonNull
  public final WTextView sessionText;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LinearLayout validateLayout;

  /**
   * Parameters follow the same alphabetical order as the fields and the lookups in bind. Several
   * share a type, for example six LinearLayout and nine WTextView. Swapping two of the same type
   * would still compile but store the wrong view in each field.
   */
  private FragmentAddAbsenceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox absenceSessionCheckbox, @NonNull WTextView absencesText,
      @NonNull RadioButton amRadioButton, @NonNull ImageView changeDateImage,
      @NonNull ImageView changeDateImagePrimaire, @NonNull View circleColor,
      @NonNull LinearLayout dateLayout, @NonNull LinearLayout datePrimaireLayout,
      @NonNull TextView datePrimaireText, @NonNull WTextView dateText,
      @NonNull WTextView emptyList, @NonNull AppCompatSpinner foyerSpinner,
      @NonNull WTextView foyerText, @NonNull RelativeLayout hasAbsencesLayout,
      @NonNull WTextView headerRightText, @NonNull RadioButton jrRadioButton,
      @NonNull WTextView lateText, @NonNull WTextView periodText,
      @NonNull RadioButton pmRadioButton, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout sendLayout, @NonNull LinearLayout sessionExamLayout,
      @NonNull LinearLayout sessionLayout, @NonNull LinearLayout sessionPrimaireLayout,
      @NonNull WTextView sessionText, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull LinearLayout validateLayout) {
    this.rootView = rootView;
    this.absenceSessionCheckbox = absenceSessionCheckbox;
    this.absencesText = absencesText;
    this.amRadioButton = amRadioButton;
    this.changeDateImage = changeDateImage;
    this.changeDateImagePrimaire = changeDateImagePrimaire;
    this.circleColor = circleColor;
    this.dateLayout = dateLayout;
    this.datePrimaireLayout = datePrimaireLayout;
    this.datePrimaireText = datePrimaireText;
    this.dateText = dateText;
    this.emptyList = emptyList;
    this.foyerSpinner = foyerSpinner;
    this.foyerText = foyerText;
    this.hasAbsencesLayout = hasAbsencesLayout;
    this.headerRightText = headerRightText;
    this.jrRadioButton = jrRadioButton;
    this.lateText = lateText;
    this.periodText = periodText;
    this.pmRadioButton = pmRadioButton;
    this.recyclerView = recyclerView;
    this.sendLayout = sendLayout;
    this.sessionExamLayout = sessionExamLayout;
    this.sessionLayout = sessionLayout;
    this.sessionPrimaireLayout = sessionPrimaireLayout;
    this.sessionText = sessionText;
    this.swiperefresh = swiperefresh;
    this.validateLayout = validateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAbsenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root sits outside any hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params for the root. The add below is the
    // only attach, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_add_absence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAbsenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set, skipping the return. With
    // both date_text and send_layout absent, the check order means date_text is the one reported.
    missingId: {
      id = R.id.absence_session_checkbox;
      CheckBox absenceSessionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (absenceSessionCheckbox == null) {
        break missingId;
      }

      id = R.id.absences_text;
      WTextView absencesText = ViewBindings.findChildViewById(rootView, id);
      if (absencesText == null) {
        break missingId;
      }

      id = R.id.am_radio_button;
      RadioButton amRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (amRadioButton == null) {
        break missingId;
      }

      id = R.id.change_date_image;
      ImageView changeDateImage = ViewBindings.findChildViewById(rootView, id);
      if (changeDateImage == null) {
        break missingId;
      }

      id = R.id.change_date_image_primaire;
      ImageView changeDateImagePrimaire = ViewBindings.findChildViewById(rootView, id);
      if (changeDateImagePrimaire == null) {
        break missingId;
      }

      id = R.id.circle_color;
      // With the target typed as View, this lookup cannot fail on type; it fails only when no view
      // has the id.
      View circleColor = ViewBindings.findChildViewById(rootView, id);
      if (circleColor == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_primaire_layout;
      LinearLayout datePrimaireLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePrimaireLayout == null) {
        break missingId;
      }

      id = R.id.date_primaire_text;
      TextView datePrimaireText = ViewBindings.findChildViewById(rootView, id);
      if (datePrimaireText == null) {
        break missingId;
      }

      id = R.id.date_text;
      WTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.empty_list;
      WTextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.foyer_spinner;
      AppCompatSpinner foyerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (foyerSpinner == null) {
        break missingId;
      }

      id = R.id.foyer_text;
      WTextView foyerText = ViewBindings.findChildViewById(rootView, id);
      if (foyerText == null) {
        break missingId;
      }

      id = R.id.has_absences_layout;
      RelativeLayout hasAbsencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasAbsencesLayout == null) {
        break missingId;
      }

      id = R.id.header_right_text;
      WTextView headerRightText = ViewBindings.findChildViewById(rootView, id);
      if (headerRightText == null) {
        break missingId;
      }

      id = R.id.jr_radio_button;
      RadioButton jrRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (jrRadioButton == null) {
        break missingId;
      }

      id = R.id.late_text;
      WTextView lateText = ViewBindings.findChildViewById(rootView, id);
      if (lateText == null) {
        break missingId;
      }

      id = R.id.period_text;
      WTextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.pm_radio_button;
      RadioButton pmRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (pmRadioButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_layout;
      RelativeLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.session_exam_layout;
      LinearLayout sessionExamLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionExamLayout == null) {
        break missingId;
      }

      id = R.id.session_layout;
      LinearLayout sessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionLayout == null) {
        break missingId;
      }

      id = R.id.session_primaire_layout;
      LinearLayout sessionPrimaireLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionPrimaireLayout == null) {
        break missingId;
      }

      id = R.id.session_text;
      WTextView sessionText = ViewBindings.findChildViewById(rootView, id);
      if (sessionText == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.validate_layout;
      LinearLayout validateLayout = ViewBindings.findChildViewById(rootView, id);
      if (validateLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A different root type throws
      // ClassCastException here even though all twenty-seven lookups succeeded.
      return new FragmentAddAbsenceBinding((LinearLayout) rootView, absenceSessionCheckbox,
          absencesText, amRadioButton, changeDateImage, changeDateImagePrimaire, circleColor,
          dateLayout, datePrimaireLayout, datePrimaireText, dateText, emptyList, foyerSpinner,
          foyerText, hasAbsencesLayout, headerRightText, jrRadioButton, lateText, periodText,
          pmRadioButton, recyclerView, sendLayout, sessionExamLayout, sessionLayout,
          sessionPrimaireLayout, sessionText, swiperefresh, validateLayout);
    }
    // The resource name includes package and type, so a missing validate_layout yields a message
    // ending in id/validate_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
