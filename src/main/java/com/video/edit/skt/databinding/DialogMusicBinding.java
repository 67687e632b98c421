/*
 * Binds the dialog_music layout. inflate builds the view tree and passes its root to bind, which
 * fetches ten required children by id and wraps them, with the root, in one immutable object. bind
 * checks each lookup in a fixed order and throws on the first id that is absent, so a returned
 * instance always has every field set. The root must be a BackgroundLinearLayout and the two
 * volume views MySeekBar instances, as the cast and the typed local variables require.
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

import com.pritedex.base.widget.conner.BackgroundLinearLayout;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.ae.view.MySeekBar;

public final class DialogMusicBinding implements ViewBinding {
  @NonNull
  private final BackgroundLinearLayout rootView;

  @NonNull
  public final ImageView dmMusicDelete;

  @NonNull
  public final TextView dmMusicFromLocal;

  @NonNull
  public final TextView dmMusicFromVideo;

  @NonNull
  public final LinearLayout dmMusicLayout;

  @NonNull
  public final TextView dmMusicName;

  @NonNull
  public final MySeekBar dmMusicVolume;

  @NonNull
  public final LinearLayout dmMusicVolumeLayout;

  @NonNull
  public final MySeekBar dmVideoVolume;

  @NonNull
  public final LinearLayout dmVideoVolumeLayout;

  @NonNull
  public final LinearLayout ghostVplBtnDoubleLayout;

  /**
   * Only bind calls this, and only after null-checking every argument.
   */
  private DialogMusicBinding(@NonNull BackgroundLinearLayout rootView,
      @NonNull ImageView dmMusicDelete, @NonNull TextView dmMusicFromLocal,
      @NonNull TextView dmMusicFromVideo, @NonNull LinearLayout dmMusicLayout,
      @NonNull TextView dmMusicName, @NonNull MySeekBar dmMusicVolume,
      @NonNull LinearLayout dmMusicVolumeLayout, @NonNull MySeekBar dmVideoVolume,
      @NonNull LinearLayout dmVideoVolumeLayout, @NonNull LinearLayout ghostVplBtnDoubleLayout) {
    this.rootView = rootView;
    this.dmMusicDelete = dmMusicDelete;
    this.dmMusicFromLocal = dmMusicFromLocal;
    this.dmMusicFromVideo = dmMusicFromVideo;
    this.dmMusicLayout = dmMusicLayout;
    this.dmMusicName = dmMusicName;
    this.dmMusicVolume = dmMusicVolume;
    this.dmMusicVolumeLayout = dmMusicVolumeLayout;
    this.dmVideoVolume = dmVideoVolume;
    this.dmVideoVolumeLayout = dmVideoVolumeLayout;
    this.ghostVplBtnDoubleLayout = ghostVplBtnDoubleLayout;
  }

  /**
   * Typed as BackgroundLinearLayout rather than View, so callers can use that class's own methods
   * without a cast.
   */
  @Override
  @NonNull
  public BackgroundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller places the
   * returned root.
   */
  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; attaching, when asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root inflated elsewhere, as long as that root is a BackgroundLinearLayout whose
   * subtree holds all ten ids.
   */
  @NonNull
  public static DialogMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If dmMusicDelete through dmMusicVolumeLayout exist but dmVideoVolume does not, id is left at
    // R.id.dmVideoVolume, the two later lookups are skipped, and the exception names
    // dmVideoVolume.
    missingId: {
      id = R.id.dmMusicDelete;
      ImageView dmMusicDelete = ViewBindings.findChildViewById(rootView, id);
      if (dmMusicDelete == null) {
        break missingId;
      }

      id = R.id.dmMusicFromLocal;
      TextView dmMusicFromLocal = ViewBindings.findChildViewById(rootView, id);
      if (dmMusicFromLocal == null) {
        break missingId;
      }

      id = R.id.dmMusicFromVideo;
      TextView dmMusicFromVideo = ViewBindings.findChildViewById(rootView, id);
      if (dmMusicFromVideo == null) {
        break missingId;
      }

      id = R.id.dmMusicLayout;
      LinearLayout dmMusicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dmMusicLayout == null) {
        break missingId;
      }

      id = R.id.dmMusicName;
      TextView dmMusicName = ViewBindings.findChildViewById(rootView, id);
      if (dmMusicName == null) {
        break missingId;
      }

      id = R.id.dmMusicVolume;
      // The local is typed MySeekBar, so a view of another class under this id fails the
      // assignment with ClassCastException rather than returning null.
      MySeekBar dmMusicVolume = ViewBindings.findChildViewById(rootView, id);
      if (dmMusicVolume == null) {
        break missingId;
      }

      id = R.id.dmMusicVolumeLayout;
      LinearLayout dmMusicVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dmMusicVolumeLayout == null) {
        break missingId;
      }

      id = R.id.dmVideoVolume;
      MySeekBar dmVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (dmVideoVolume == null) {
        break missingId;
      }

      id = R.id.dmVideoVolumeLayout;
      LinearLayout dmVideoVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dmVideoVolumeLayout == null) {
        break missingId;
      }

      // The layout id uses underscores while the field is camel case; renaming the id in the
      // layout changes this R.id constant, not the field name.
      id = R.id.ghost_vpl_btn_double_layout;
      LinearLayout ghostVplBtnDoubleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ghostVplBtnDoubleLayout == null) {
        break missingId;
      }

      return new DialogMusicBinding((BackgroundLinearLayout) rootView, dmMusicDelete,
          dmMusicFromLocal, dmMusicFromVideo, dmMusicLayout, dmMusicName, dmMusicVolume,
          dmMusicVolumeLayout, dmVideoVolume, dmVideoVolumeLayout, ghostVplBtnDoubleLayout);
    }
    // Reached only through a break; id still holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
