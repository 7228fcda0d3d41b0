/*
 * Connects the four view fields of TeacherAvailabilitiesActivity to views in its layout and clears
 * them again. The one-argument constructor searches the activity's whole window. Each lookup
 * throws when the id is absent or the view has the wrong type. unbind drops the activity reference
 * first, so a second call throws instead of clearing twice.
 */
package com.ixlavio.scolarit.coba.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlavio.scolarit.coba.R;
import com.ixlavio.scolarit.coba.views.WTextView;

public class TeacherAvailabilitiesActivity_ViewBinding implements Unbinder {
  private TeacherAvailabilitiesActivity target;

  public TeacherAvailabilitiesActivity_ViewBinding(TeacherAvailabilitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherAvailabilitiesActivity_ViewBinding(TeacherAvailabilitiesActivity target,
      View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'mEmptyListText'", TextView.class);
    target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'mTeacherName'", TextView.class);
    target.mTeacherLocal = Utils.findRequiredViewAsType(source, R.id.teacher_local, "field 'mTeacherLocal'", WTextView.class);
  }

  @Override
  public void unbind() {
    TeacherAvailabilitiesActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.mRecycler = null;
    target.mEmptyListText = null;
    target.mTeacherName = null;
    target.mTeacherLocal = null;
  }
}
