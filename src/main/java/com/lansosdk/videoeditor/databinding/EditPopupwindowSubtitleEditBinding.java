/*
 * Gives typed access to the views of the edit_popupwindow_subtitle_edit layout, so callers never
 * look views up by id themselves. Both inflate overloads inflate the layout and hand the new root
 * to bind; a caller holding a root inflated some other way can call bind directly. bind looks up
 * nine child views by id in a fixed order and builds the binding only when every one is found;
 * otherwise it throws and names the first id it could not find. After construction every field is
 * final, so the binding keeps the same view references for as long as it is kept.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.videoeditor.R;

public final class EditPopupwindowSubtitleEditBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; its type is LinearLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView subtitleEditDeleteImg;

  @NonNull
  public final ImageView subtitleEditIvClose;

  @NonNull
  public final ImageView subtitleEditIvConfirm;

  @NonNull
  public final RecyclerView subtitleEditRecyclerview;

  @NonNull
  public final LinearLayout subtitleEditStartTimeLl;

  @NonNull
  public final CustomSeekBar subtitleEditStartTimeSeekbar;

  @NonNull
  public final TextView subtitleEditStartTimeTv;

  @NonNull
  public final LinearLayout subtitleTextModelLl;

  @NonNull
  public final RecyclerView textEditColorRecyclerview;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private EditPopupwindowSubtitleEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView subtitleEditDeleteImg, @NonNull ImageView subtitleEditIvClose,
      @NonNull ImageView subtitleEditIvConfirm, @NonNull RecyclerView subtitleEditRecyclerview,
      @NonNull LinearLayout subtitleEditStartTimeLl,
      @NonNull CustomSeekBar subtitleEditStartTimeSeekbar,
      @NonNull TextView subtitleEditStartTimeTv, @NonNull LinearLayout subtitleTextModelLl,
      @NonNull RecyclerView textEditColorRecyclerview) {
    this.rootView = rootView;
    this.subtitleEditDeleteImg = subtitleEditDeleteImg;
    this.subtitleEditIvClose = subtitleEditIvClose;
    this.subtitleEditIvConfirm = subtitleEditIvConfirm;
    this.subtitleEditRecyclerview = subtitleEditRecyclerview;
    this.subtitleEditStartTimeLl = subtitleEditStartTimeLl;
    this.subtitleEditStartTimeSeekbar = subtitleEditStartTimeSeekbar;
    this.subtitleEditStartTimeTv = subtitleEditStartTimeTv;
    this.subtitleTextModelLl = subtitleTextModelLl;
    this.textEditColorRecyclerview = textEditColorRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static EditPopupwindowSubtitleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopupwindowSubtitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for that
    // container; attach is kept false so the call returns the layout's own root, which is what
    // bind needs, and attaching happens below.
    View root = inflater.inflate(R.layout.edit_popupwindow_subtitle_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose children carry these ids, not only one produced by inflate; the root
   * itself must be a LinearLayout or the cast on return throws ClassCastException.
   */
  @NonNull
  public static EditPopupwindowSubtitleEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.subtitle_edit_delete_img;
      // findChildViewById searches the views beneath rootView and returns null, rather than
      // throwing, when no view has the id.
      ImageView subtitleEditDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEditDeleteImg == null) {
        break missingId;
      }

      id = R.id.subtitle_edit_iv_close;
      ImageView subtitleEditIvClose = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEditIvClose == null) {
        break missingId;
      }

      id = R.id.subtitle_edit_iv_confirm;
      ImageView subtitleEditIvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEditIvConfirm == null) {
        break missingId;
      }

      id = R.id.subtitle_edit_recyclerview;
      RecyclerView subtitleEditRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEditRecyclerview == null) {
        break missingId;
      }

      id = R.id.subtitle_edit_startTime_ll;
      LinearLayout subtitleEditStartTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEditStartTimeLl == null) {
        break missingId;
      }

      id = R.id.subtitle_edit_startTime_seekbar;
      CustomSeekBar subtitleEditStartTimeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEditStartTimeSeekbar == null) {
        break missingId;
      }

      id = R.id.subtitle_edit_startTime_tv;
      TextView subtitleEditStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEditStartTimeTv == null) {
        break missingId;
      }

      id = R.id.subtitle_text_model_ll;
      LinearLayout subtitleTextModelLl = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextModelLl == null) {
        break missingId;
      }

      id = R.id.text_edit_color_recyclerview;
      RecyclerView textEditColorRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (textEditColorRecyclerview == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. Because they run in the order written, a
      // layout missing both the close and the confirm icons fails on subtitle_edit_iv_close, and
      // confirm is never checked.
      return new EditPopupwindowSubtitleEditBinding((LinearLayout) rootView, subtitleEditDeleteImg,
          subtitleEditIvClose, subtitleEditIvConfirm, subtitleEditRecyclerview,
          subtitleEditStartTimeLl, subtitleEditStartTimeSeekbar, subtitleEditStartTimeTv,
          subtitleTextModelLl, textEditColorRecyclerview);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a package:type/name
    // string so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
