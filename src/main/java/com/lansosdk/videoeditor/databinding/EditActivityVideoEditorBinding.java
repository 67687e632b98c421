/*
 * Binds the edit_activity_video_editor layout, whose root is a RelativeLayout, exposing a block
 * view, a play icon, an LSOEditPlayer preview and a bottom LinearLayout. inflate builds the tree
 * and delegates to bind. bind requires each of the four ids to resolve under the root and
 * otherwise throws with the missing id's resource name.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.R;

public final class EditActivityVideoEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View eaveBlock;

  @NonNull
  public final ImageView eavePlayIcon;

  @NonNull
  public final LSOEditPlayer eavePreview;

  @NonNull
  public final LinearLayout eaveVideoEditBottomLayout;

  /**
   * Private, with bind as the only caller, which guarantees every field is non-null.
   */
  private EditActivityVideoEditorBinding(@NonNull RelativeLayout rootView, @NonNull View eaveBlock,
      @NonNull ImageView eavePlayIcon, @NonNull LSOEditPlayer eavePreview,
      @NonNull LinearLayout eaveVideoEditBottomLayout) {
    this.rootView = rootView;
    this.eaveBlock = eaveBlock;
    this.eavePlayIcon = eavePlayIcon;
    this.eavePreview = eavePreview;
    this.eaveVideoEditBottomLayout = eaveVideoEditBottomLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditActivityVideoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditActivityVideoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that inflate returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.edit_activity_video_editor, parent, false);
    // A non-null parent is needed when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditActivityVideoEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the selector bindings, no root alias is taken here; the root is cast only at
      // construction.
      id = R.id.eave_block;
      View eaveBlock = ViewBindings.findChildViewById(rootView, id);
      if (eaveBlock == null) {
        break missingId;
      }

      id = R.id.eave_play_icon;
      ImageView eavePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (eavePlayIcon == null) {
        break missingId;
      }

      id = R.id.eave_preview;
      LSOEditPlayer eavePreview = ViewBindings.findChildViewById(rootView, id);
      if (eavePreview == null) {
        break missingId;
      }

      id = R.id.eave_videoEditBottomLayout;
      LinearLayout eaveVideoEditBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (eaveVideoEditBottomLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new EditActivityVideoEditorBinding((RelativeLayout) rootView, eaveBlock, eavePlayIcon,
          eavePreview, eaveVideoEditBottomLayout);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
