/*
 * Binds the fragment_school layout, with a ConstraintLayout root holding a Banner and a Button,
 * into typed fields. inflate builds the layout and passes its root to bind. bind checks both ids
 * in order and throws on the first that is missing.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;
import com.youth.banner.Banner;

/**
 * Only bind constructs this class, so banner and btnEdit are always the views found under the root
 * passed in.
 */
public final class FragmentSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnEdit;

  private FragmentSchoolBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Button btnEdit) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning a partial binding; a view of the wrong class gives a
   * ClassCastException at assignment.
   */
  @NonNull
  public static FragmentSchoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of fragment_school is not a ConstraintLayout.
      return new FragmentSchoolBinding((ConstraintLayout) rootView, banner, btnEdit);
    }
    // Reached only by a break, with id set to banner or btnEdit, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
