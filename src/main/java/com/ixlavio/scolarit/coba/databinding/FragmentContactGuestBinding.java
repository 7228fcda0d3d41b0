/*
 * Wraps the fragment_contact_guest layout, whose LinearLayout root must contain a NestedScrollView
 * with id scroll. inflate creates the tree and bind resolves that one child, throwing
 * NullPointerException with the id name when it is absent.
 */
package com.ixlavio.scolarit.coba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlavio.scolarit.coba.R;

public final class FragmentContactGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scroll;

  private FragmentContactGuestBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_guest, parent, false);
    if (attachToParent) {
      // Adding here, instead of letting the inflater attach, keeps the returned root the inflated
      // view itself. parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactGuestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      return new FragmentContactGuestBinding((LinearLayout) rootView, scroll);
    }
    // The only id that can reach this line is R.id.scroll, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
