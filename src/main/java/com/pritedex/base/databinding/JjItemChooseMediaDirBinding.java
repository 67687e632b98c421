/*
 * Binds the jj_item_choose_media_dir layout, a LinearLayout root with two ImageViews and three
 * TextViews. inflate creates the tree, and bind resolves each child by id in the field order
 * cmdp_check through cmdp_path. The constructor runs only after every lookup has returned a view,
 * so no field is ever null.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjItemChooseMediaDirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cmdpCheck;

  @NonNull
  public final TextView cmdpCount;

  @NonNull
  public final ImageView cmdpImage;

  @NonNull
  public final TextView cmdpName;

  @NonNull
  public final TextView cmdpPath;

  /**
   * Private, so every instance comes from bind with all six views already checked.
   */
  private JjItemChooseMediaDirBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cmdpCheck, @NonNull TextView cmdpCount, @NonNull ImageView cmdpImage,
      @NonNull TextView cmdpName, @NonNull TextView cmdpPath) {
    this.rootView = rootView;
    this.cmdpCheck = cmdpCheck;
    this.cmdpCount = cmdpCount;
    this.cmdpImage = cmdpImage;
    this.cmdpName = cmdpName;
    this.cmdpPath = cmdpPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjItemChooseMediaDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjItemChooseMediaDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false at inflation keeps the returned view as the LinearLayout root;
    // attachment happens through addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.jj_item_choose_media_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjItemChooseMediaDirBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block, so that the failure message
    // names the missing view, for example cmdp_name when only that one is absent.
    int id;
    missingId: {
      id = R.id.cmdp_check;
      ImageView cmdpCheck = ViewBindings.findChildViewById(rootView, id);
      if (cmdpCheck == null) {
        break missingId;
      }

      id = R.id.cmdp_count;
      TextView cmdpCount = ViewBindings.findChildViewById(rootView, id);
      if (cmdpCount == null) {
        break missingId;
      }

      id = R.id.cmdp_image;
      ImageView cmdpImage = ViewBindings.findChildViewById(rootView, id);
      if (cmdpImage == null) {
        break missingId;
      }

      id = R.id.cmdp_name;
      TextView cmdpName = ViewBindings.findChildViewById(rootView, id);
      if (cmdpName == null) {
        break missingId;
      }

      id = R.id.cmdp_path;
      TextView cmdpPath = ViewBindings.findChildViewById(rootView, id);
      if (cmdpPath == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new JjItemChooseMediaDirBinding((LinearLayout) rootView, cmdpCheck, cmdpCount,
          cmdpImage, cmdpName, cmdpPath);
    }
    // getResourceName also throws if id does not resolve to a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
