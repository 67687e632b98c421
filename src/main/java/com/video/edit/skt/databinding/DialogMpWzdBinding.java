/*
 * Wraps the views of the dialog_mp_wzd layout in one object, so callers reach its 26 child views
 * as typed, non-null fields instead of doing repeated lookups. Both inflate methods build the
 * layout with a LayoutInflater and then hand its root to bind. bind can also be called directly on
 * a root that was inflated elsewhere. bind looks up every required child by id in a fixed order.
 * The private constructor runs only after every lookup has succeeded, so a built instance never
 * holds a null view.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

/**
 * Holds references only: it creates no views after bind and keeps no state beyond these final
 * fields, so one instance stays tied to the single inflated tree it was built from.
 */
public final class DialogMpWzdBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it typed as LinearLayout; bind casts the
   * root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView iv60;

  @NonNull
  public final ImageView iv80;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivVR;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVR;

  @NonNull
  public final TextView tvVideo;

  private DialogMpWzdBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull ImageView iv60, @NonNull ImageView iv80, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivArticle, @NonNull ImageView ivCard, @NonNull ImageView ivClose,
      @NonNull ImageView ivEnd, @NonNull ImageView ivIntro, @NonNull ImageView ivPic,
      @NonNull ImageView ivProduct, @NonNull ImageView ivVR, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llShow, @NonNull ProgressBar progress, @NonNull TextView title,
      @NonNull TextView tvAlbum, @NonNull TextView tvArticle, @NonNull TextView tvCard,
      @NonNull TextView tvIntro, @NonNull TextView tvPercent, @NonNull TextView tvPic,
      @NonNull TextView tvProduct, @NonNull TextView tvTip, @NonNull TextView tvVR,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.desc = desc;
    this.iv60 = iv60;
    this.iv80 = iv80;
    this.ivAlbum = ivAlbum;
    this.ivArticle = ivArticle;
    this.ivCard = ivCard;
    this.ivClose = ivClose;
    this.ivEnd = ivEnd;
    this.ivIntro = ivIntro;
    this.ivPic = ivPic;
    this.ivProduct = ivProduct;
    this.ivVR = ivVR;
    this.ivVideo = ivVideo;
    this.llShow = llShow;
    this.progress = progress;
    this.title = title;
    this.tvAlbum = tvAlbum;
    this.tvArticle = tvArticle;
    this.tvCard = tvCard;
    this.tvIntro = tvIntro;
    this.tvPercent = tvPercent;
    this.tvPic = tvPic;
    this.tvProduct = tvProduct;
    this.tvTip = tvTip;
    this.tvVR = tvVR;
    this.tvVideo = tvVideo;
  }

  /**
   * Returns the same root reference that bind received, the view to add to a window or parent so
   * the bound children are shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent during inflation; the
   * caller must attach the result somewhere itself, for example through getRoot.
   */
  @NonNull
  public static DialogMpWzdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMpWzdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, and bind always receives the layout root; passing parent still lets the inflater
    // build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.dialog_mp_wzd, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries all the ids below and whose own type is LinearLayout;
   * a root of another type fails with ClassCastException at the constructor call, even after every
   * lookup has succeeded.
   */
  @NonNull
  public static DialogMpWzdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id holds the failing one: if
    // desc through ivCard are found but ivClose is not, id is R.id.ivClose, the lookups from ivEnd
    // onward never run, and the message below names ivClose.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iv60;
      ImageView iv60 = ViewBindings.findChildViewById(rootView, id);
      if (iv60 == null) {
        break missingId;
      }

      id = R.id.iv80;
      ImageView iv80 = ViewBindings.findChildViewById(rootView, id);
      if (iv80 == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivArticle;
      ImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivIntro;
      ImageView ivIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivVR;
      ImageView ivVR = ViewBindings.findChildViewById(rootView, id);
      if (ivVR == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llShow;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      // This id is read from the com.bridatix.common R class rather than this package's R, so the
      // layout's progress bar must carry that id for the lookup to match.
      id = com.bridatix.common.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvArticle;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPic;
      TextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvVR;
      TextView tvVR = ViewBindings.findChildViewById(rootView, id);
      if (tvVR == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, because many parameters share
      // a type and a swapped pair would still compile.
      return new DialogMpWzdBinding((LinearLayout) rootView, desc, iv60, iv80, ivAlbum, ivArticle,
          ivCard, ivClose, ivEnd, ivIntro, ivPic, ivProduct, ivVR, ivVideo, llShow, progress, title,
          tvAlbum, tvArticle, tvCard, tvIntro, tvPercent, tvPic, tvProduct, tvTip, tvVR, tvVideo);
    }
    // Turns the numeric id into its full resource name, with package, type and entry, so the
    // exception message is readable; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it signals that the layout
    // and this binding disagree about a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
