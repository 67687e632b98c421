/*
 * Gives typed access to the views of the activity_upload_video layout. It exposes ten named
 * children under a root LinearLayout: text views, image views, a LoadingImgView, a CardView, a
 * nested LinearLayout and a plain View. bind runs one lookup per view in a fixed order and builds
 * the object only when every lookup succeeds. The two inflate overloads create the view tree and
 * delegate to bind. Every public field is final and assigned once in the private constructor, so
 * holders of a binding can read the fields without null checks.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;
import com.video.edit.skt.card.view.LoadingImgView;

/**
 * Instances come only from bind, directly or through inflate, so every field below points into the
 * tree rooted at rootView.
 */
public final class ActivityUploadVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView UploadVideoActivityErrInfo;

  @NonNull
  public final LoadingImgView UploadVideoActivityShowVideoViewImage;

  @NonNull
  public final CardView UploadVideoActivityShowVideoViewImageLL;

  @NonNull
  public final ImageView UploadVideoActivityShowVideoViewImagePlayBt;

  @NonNull
  public final ImageView UploadVideoActivityupImage;

  @NonNull
  public final ImageView UploadVideoActivityupImage2;

  @NonNull
  public final LinearLayout UploadVideoActivityupImageLL;

  @NonNull
  public final TextView text05;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as plain View, so bind accepts any view class with this id.
   */
  @NonNull
  public final View viewBar;

  private ActivityUploadVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView UploadVideoActivityErrInfo,
      @NonNull LoadingImgView UploadVideoActivityShowVideoViewImage,
      @NonNull CardView UploadVideoActivityShowVideoViewImageLL,
      @NonNull ImageView UploadVideoActivityShowVideoViewImagePlayBt,
      @NonNull ImageView UploadVideoActivityupImage, @NonNull ImageView UploadVideoActivityupImage2,
      @NonNull LinearLayout UploadVideoActivityupImageLL, @NonNull TextView text05,
      @NonNull TextView textTitle, @NonNull View viewBar) {
    this.rootView = rootView;
    this.UploadVideoActivityErrInfo = UploadVideoActivityErrInfo;
    this.UploadVideoActivityShowVideoViewImage = UploadVideoActivityShowVideoViewImage;
    this.UploadVideoActivityShowVideoViewImageLL = UploadVideoActivityShowVideoViewImageLL;
    this.UploadVideoActivityShowVideoViewImagePlayBt = UploadVideoActivityShowVideoViewImagePlayBt;
    this.UploadVideoActivityupImage = UploadVideoActivityupImage;
    this.UploadVideoActivityupImage2 = UploadVideoActivityupImage2;
    this.UploadVideoActivityupImageLL = UploadVideoActivityupImageLL;
    this.text05 = text05;
    this.textTitle = textTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here because attachToParent is forced to false.
    // When attachment is requested, addView below does it, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths pass the fresh root through bind, so a layout missing any required id
    // fails here rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityUploadVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The ten lookups run in declaration order, and each assigns id before searching. When a
    // lookup returns null, the break skips the remaining lookups and leaves id naming the view
    // that was not found. Example: if viewBar is absent but all nine earlier views exist, nine
    // lookups succeed and the tenth breaks out with id equal to R.id.viewBar.
    missingId: {
      id = R.id.UploadVideoActivityErrInfo;
      TextView UploadVideoActivityErrInfo = ViewBindings.findChildViewById(rootView, id);
      if (UploadVideoActivityErrInfo == null) {
        break missingId;
      }

      id = R.id.UploadVideoActivityShowVideoViewImage;
      // The requested type comes from the target variable, so a view with this id of another class
      // would fail with ClassCastException rather than being reported as missing.
      LoadingImgView UploadVideoActivityShowVideoViewImage = ViewBindings.findChildViewById(rootView, id);
      if (UploadVideoActivityShowVideoViewImage == null) {
        break missingId;
      }

      id = R.id.UploadVideoActivityShowVideoViewImageLL;
      CardView UploadVideoActivityShowVideoViewImageLL = ViewBindings.findChildViewById(rootView, id);
      if (UploadVideoActivityShowVideoViewImageLL == null) {
        break missingId;
      }

      id = R.id.UploadVideoActivityShowVideoViewImagePlayBt;
      ImageView UploadVideoActivityShowVideoViewImagePlayBt = ViewBindings.findChildViewById(rootView, id);
      if (UploadVideoActivityShowVideoViewImagePlayBt == null) {
        break missingId;
      }

      id = R.id.UploadVideoActivityupImage;
      ImageView UploadVideoActivityupImage = ViewBindings.findChildViewById(rootView, id);
      if (UploadVideoActivityupImage == null) {
        break missingId;
      }

      id = R.id.UploadVideoActivityupImage2;
      ImageView UploadVideoActivityupImage2 = ViewBindings.findChildViewById(rootView, id);
      if (UploadVideoActivityupImage2 == null) {
        break missingId;
      }

      id = R.id.UploadVideoActivityupImageLL;
      LinearLayout UploadVideoActivityupImageLL = ViewBindings.findChildViewById(rootView, id);
      if (UploadVideoActivityupImageLL == null) {
        break missingId;
      }

      id = R.id.text05;
      TextView text05 = ViewBindings.findChildViewById(rootView, id);
      if (text05 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views. The cast also requires the root
      // to be a LinearLayout.
      return new ActivityUploadVideoBinding((LinearLayout) rootView, UploadVideoActivityErrInfo,
          UploadVideoActivityShowVideoViewImage, UploadVideoActivityShowVideoViewImageLL,
          UploadVideoActivityShowVideoViewImagePlayBt, UploadVideoActivityupImage,
          UploadVideoActivityupImage2, UploadVideoActivityupImageLL, text05, textTitle, viewBar);
    }
    // Runs only after a break, so id is the first view that failed; its resource name is what the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
