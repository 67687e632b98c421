/*
 * Binds the jj_layout_toast layout, a FrameLayout root with a TextView whose id is lt_text.
 * inflate builds the tree, and bind locates that TextView, throwing a NullPointerException naming
 * lt_text when it is absent.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjLayoutToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ltText;

  private JjLayoutToastBinding(@NonNull FrameLayout rootView, @NonNull TextView ltText) {
    this.rootView = rootView;
    this.ltText = ltText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjLayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjLayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout root is returned; addView attaches it when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jj_layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjLayoutToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lt_text;
      // A view with this id that is not a TextView throws ClassCastException on assignment.
      TextView ltText = ViewBindings.findChildViewById(rootView, id);
      if (ltText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new JjLayoutToastBinding((FrameLayout) rootView, ltText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
