/*
 * Binds the activity_one_key_video layout to eight typed view fields, among them an
 * AECompositionView preview, an LSOEditPlayer, a Button named export and a RecyclerView. Callers
 * either inflate, which builds the tree from the layout and may attach it to a parent, or call
 * bind on a root they already hold. bind resolves each id in a fixed order and builds the binding
 * only when all eight are present. Otherwise it throws, naming the first id it could not find.
 * After construction the object never changes and only exposes the views to its owner.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.conner.BackgroundConstraintLayout;
import com.lansosdk.videoeditor.LSOEditPlayer;
import com.lansosdk.videoeditor.oldVersion.AECompositionView;
import com.video.edit.skt.R;

public final class ActivityOneKeyVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AECompositionView aePreview;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BackgroundConstraintLayout bottomLayout;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final LSOEditPlayer editPlayer;

  @NonNull
  public final Button export;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView listRv;

  private ActivityOneKeyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AECompositionView aePreview, @NonNull ImageView back,
      @NonNull BackgroundConstraintLayout bottomLayout, @NonNull TextView bottomTitle,
      @NonNull LSOEditPlayer editPlayer, @NonNull Button export, @NonNull FrameLayout fl,
      @NonNull RecyclerView listRv) {
    this.rootView = rootView;
    this.aePreview = aePreview;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.bottomTitle = bottomTitle;
    this.editPlayer = editPlayer;
    this.export = export;
    this.fl = fl;
    this.listRv = listRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, which is what
    // bind needs, while parent is still used to create layout parameters. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_one_key_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Each failed lookup breaks out of this labelled block. That skips the constructor call and
    // falls through to the throw with id still set to the view that was not found.
    missingId: {
      id = R.id.aePreview;
      AECompositionView aePreview = ViewBindings.findChildViewById(rootView, id);
      if (aePreview == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      BackgroundConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.editPlayer;
      LSOEditPlayer editPlayer = ViewBindings.findChildViewById(rootView, id);
      if (editPlayer == null) {
        break missingId;
      }

      id = R.id.export;
      Button export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here even after all eight children were found.
      return new ActivityOneKeyVideoBinding((ConstraintLayout) rootView, aePreview, back,
          bottomLayout, bottomTitle, editPlayer, export, fl, listRv);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable,
    // for example one ending in id/editPlayer when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
