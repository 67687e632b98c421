/*
 * Wraps the inflated activity_essential_wxcode layout and holds final references to nine of its
 * child views, typed by the class each one has in the layout. The inflate overloads create the top
 * view and hand it to bind. bind resolves the ids in declaration order and constructs the binding
 * only when every lookup succeeded, otherwise it throws with the resource name of the first
 * missing id. The top view must be a LinearLayout, because bind casts to it and getRoot returns
 * it.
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
import com.video.edit.skt.card.view.PFZHTextView;
import com.video.edit.skt.card.view.StatusBarHeightView;

public final class ActivityEssentialWxcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIvBt1;

  @NonNull
  public final ImageView addIvBt2;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final LinearLayout showWxCodeLL;

  @NonNull
  public final TextView textDes;

  /**
   * Declared with the project's own PFZHTextView type, so bind requires the view under this id to
   * be that class; a plain TextView with this id would not match the declared type.
   */
  @NonNull
  public final PFZHTextView textName;

  /**
   * viewBar here is a StatusBarHeightView, unlike the plain View field of the same name in
   * ActivityEssentialInfoBinding, because each binding takes its field types from its own layout.
   */
  @NonNull
  public final StatusBarHeightView viewBar;

  @NonNull
  public final ImageView wxcode;

  private ActivityEssentialWxcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIvBt1, @NonNull ImageView addIvBt2, @NonNull ImageView imageHeader,
      @NonNull ImageView imageSex, @NonNull LinearLayout showWxCodeLL, @NonNull TextView textDes,
      @NonNull PFZHTextView textName, @NonNull StatusBarHeightView viewBar,
      @NonNull ImageView wxcode) {
    this.rootView = rootView;
    this.addIvBt1 = addIvBt1;
    this.addIvBt2 = addIvBt2;
    this.imageHeader = imageHeader;
    this.imageSex = imageSex;
    this.showWxCodeLL = showWxCodeLL;
    this.textDes = textDes;
    this.textName = textName;
    this.viewBar = viewBar;
    this.wxcode = wxcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEssentialWxcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEssentialWxcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout's own LinearLayout; attaching
    // to parent is done manually on the next line and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_essential_wxcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEssentialWxcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups go from addIvBt1 to wxcode, and id always holds the last one tried, which is the one
    // the error message names.
    missingId: {
      id = R.id.addIvBt1;
      ImageView addIvBt1 = ViewBindings.findChildViewById(rootView, id);
      if (addIvBt1 == null) {
        break missingId;
      }

      id = R.id.addIvBt2;
      ImageView addIvBt2 = ViewBindings.findChildViewById(rootView, id);
      if (addIvBt2 == null) {
        break missingId;
      }

      id = R.id.imageHeader;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.imageSex;
      ImageView imageSex = ViewBindings.findChildViewById(rootView, id);
      if (imageSex == null) {
        break missingId;
      }

      id = R.id.showWxCodeLL;
      LinearLayout showWxCodeLL = ViewBindings.findChildViewById(rootView, id);
      if (showWxCodeLL == null) {
        break missingId;
      }

      id = R.id.textDes;
      TextView textDes = ViewBindings.findChildViewById(rootView, id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.textName;
      PFZHTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.viewBar;
      StatusBarHeightView viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.wxcode;
      ImageView wxcode = ViewBindings.findChildViewById(rootView, id);
      if (wxcode == null) {
        break missingId;
      }

      // Reached only after all nine views were found; the LinearLayout cast is the last check that
      // can fail.
      return new ActivityEssentialWxcodeBinding((LinearLayout) rootView, addIvBt1, addIvBt2,
          imageHeader, imageSex, showWxCodeLL, textDes, textName, viewBar, wxcode);
    }
    // An unknown id, for example a view whose id was removed from the layout, surfaces as
    // "com.video.edit.skt:id/" plus the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
