/*
 * Binds jj_dialog_center_list_item, a LinearLayout root holding a plain View and a TextView, which
 * bind resolves by ID after inflate creates the tree. A missing ID raises NullPointerException
 * naming it.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjDialogCenterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type, so only View members are available without a cast.
   */
  @NonNull
  public final View dcliLine;

  @NonNull
  public final TextView dcliText;

  private JjDialogCenterListItemBinding(@NonNull LinearLayout rootView, @NonNull View dcliLine,
      @NonNull TextView dcliText) {
    this.rootView = rootView;
    this.dcliLine = dcliLine;
    this.dcliText = dcliText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjDialogCenterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjDialogCenterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the item's root rather than parent, so bind sees the LinearLayout. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.jj_dialog_center_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjDialogCenterListItemBinding bind(@NonNull View rootView) {
    int id;
    // If dcli_line is absent, the break comes before dcli_text is searched, so the message names
    // dcli_line.
    missingId: {
      id = R.id.dcli_line;
      View dcliLine = ViewBindings.findChildViewById(rootView, id);
      if (dcliLine == null) {
        break missingId;
      }

      id = R.id.dcli_text;
      TextView dcliText = ViewBindings.findChildViewById(rootView, id);
      if (dcliText == null) {
        break missingId;
      }

      return new JjDialogCenterListItemBinding((LinearLayout) rootView, dcliLine, dcliText);
    }
    // getResourceName gives the package-qualified name of the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
