/*
 * Binds the dialog_xc_more_operation layout, a LinearLayout root, to its image view and the
 * tvAlbumName, tvDel and tvReName text views. Callers get an instance from inflate, which creates
 * the tree, or from bind on a tree they already hold. bind checks the four children in order and
 * throws on the first missing one.
 */
package com.video.edit.skt.databinding;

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

import com.video.edit.skt.R;

public final class DialogXcMoreOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvReName;

  private DialogXcMoreOperationBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvAlbumName, @NonNull TextView tvDel, @NonNull TextView tvReName) {
    this.rootView = rootView;
    this.image = image;
    this.tvAlbumName = tvAlbumName;
    this.tvDel = tvDel;
    this.tvReName = tvReName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXcMoreOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: with no parent, nothing is attached and the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXcMoreOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root whatever attachToParent is, because the inflater is told never to
    // attach. The addView below attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_xc_more_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXcMoreOperationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing child; only a full run reaches the
    // return.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvReName;
      TextView tvReName = ViewBindings.findChildViewById(rootView, id);
      if (tvReName == null) {
        break missingId;
      }

      return new DialogXcMoreOperationBinding((LinearLayout) rootView, image, tvAlbumName, tvDel,
          tvReName);
    }
    // With image found but tvAlbumName missing, id is R.id.tvAlbumName and the exception text ends
    // in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
