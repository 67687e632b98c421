/*
 * Binds the seven required views of the bridatix_include_control layout, under a LinearLayout root,
 * to typed, non-null fields. These are the same ids, with the same field names and types, that
 * BridatixActivityCutAreaBinding binds. inflate builds the tree and hands its root to bind. bind
 * can also take an already inflated tree whose root is a LinearLayout containing these ids. It
 * resolves the ids in a fixed order and builds the instance only when all seven are present;
 * otherwise it throws naming the first missing id.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.MyRecyclerView;
import com.lansosdk.videoeditor.R;

public final class BridatixIncludeControlBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout avtLayoutBottom;

  @NonNull
  public final TextView avtLeftTime;

  @NonNull
  public final ImageView avtPlayState;

  @NonNull
  public final TextView avtRightTime;

  @NonNull
  public final LinearLayout avtSeekBarLayout;

  @NonNull
  public final TextView avtSelectTime;

  @NonNull
  public final MyRecyclerView avtThumbRv;

  private BridatixIncludeControlBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout avtLayoutBottom, @NonNull TextView avtLeftTime,
      @NonNull ImageView avtPlayState, @NonNull TextView avtRightTime,
      @NonNull LinearLayout avtSeekBarLayout, @NonNull TextView avtSelectTime,
      @NonNull MyRecyclerView avtThumbRv) {
    this.rootView = rootView;
    this.avtLayoutBottom = avtLayoutBottom;
    this.avtLeftTime = avtLeftTime;
    this.avtPlayState = avtPlayState;
    this.avtRightTime = avtRightTime;
    this.avtSeekBarLayout = avtSeekBarLayout;
    this.avtSelectTime = avtSelectTime;
    this.avtThumbRv = avtThumbRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridatixIncludeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only for layout params, with attach false so the returned view is
   * this layout's root. Attaching happens afterwards and only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static BridatixIncludeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bridatix_include_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridatixIncludeControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break leaves it on the failing view. If only
    // avt_thumb_rv is missing, all six earlier checks pass, the last one breaks and the message
    // names avt_thumb_rv. When several ids are missing, only the first in this order is reported.
    missingId: {
      id = R.id.avt_layout_bottom;
      FrameLayout avtLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (avtLayoutBottom == null) {
        break missingId;
      }

      id = R.id.avt_left_time;
      TextView avtLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (avtLeftTime == null) {
        break missingId;
      }

      id = R.id.avt_play_state;
      ImageView avtPlayState = ViewBindings.findChildViewById(rootView, id);
      if (avtPlayState == null) {
        break missingId;
      }

      id = R.id.avt_right_time;
      TextView avtRightTime = ViewBindings.findChildViewById(rootView, id);
      if (avtRightTime == null) {
        break missingId;
      }

      id = R.id.avt_seekBarLayout;
      LinearLayout avtSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avtSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.avt_select_time;
      TextView avtSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (avtSelectTime == null) {
        break missingId;
      }

      id = R.id.avt_thumb_rv;
      MyRecyclerView avtThumbRv = ViewBindings.findChildViewById(rootView, id);
      if (avtThumbRv == null) {
        break missingId;
      }

      return new BridatixIncludeControlBinding((LinearLayout) rootView, avtLayoutBottom,
          avtLeftTime, avtPlayState, avtRightTime, avtSeekBarLayout, avtSelectTime, avtThumbRv);
    }
    // Only reached by a break; getResourceName converts id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
