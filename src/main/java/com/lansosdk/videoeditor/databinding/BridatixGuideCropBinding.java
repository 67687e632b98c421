/*
 * Binds the bridatix_guide_crop layout, a FrameLayout root holding one required ImageView,
 * lgcTopTip. inflate builds the tree and passes its root to bind, which returns an instance only
 * if lgc_top_tip is found and otherwise throws with that id's resource name.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

public final class BridatixGuideCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView lgcTopTip;

  private BridatixGuideCropBinding(@NonNull FrameLayout rootView, @NonNull ImageView lgcTopTip) {
    this.rootView = rootView;
    this.lgcTopTip = lgcTopTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridatixGuideCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BridatixGuideCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bridatix_guide_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridatixGuideCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the only failure id can report is lgc_top_tip. A root that is not a
    // ViewGroup also ends here, since the lookup then returns null.
    missingId: {
      id = R.id.lgc_top_tip;
      ImageView lgcTopTip = ViewBindings.findChildViewById(rootView, id);
      if (lgcTopTip == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a FrameLayout.
      return new BridatixGuideCropBinding((FrameLayout) rootView, lgcTopTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
