/*
 * Wraps the view tree inflated from the edit_activity_selector_audio_res layout and exposes its
 * required child views as typed, non-null fields. Callers either inflate a fresh tree through one
 * of the inflate overloads or pass an existing tree to bind; both paths end in bind. bind looks up
 * each view by id inside the given root and builds the binding only when every lookup succeeds. A
 * missing view stops construction with an exception that names the absent id.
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

import com.lansosdk.videoeditor.R;

/**
 * Instances are immutable once built, so every field keeps pointing at the same view object for
 * the binding's lifetime.
 */
public final class EditActivitySelectorAudioResBinding implements ViewBinding {
  /**
   * Returned by getRoot. When built through bind, it is the very same object as easaContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout root itself, cast to LinearLayout, rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout easaContainer;

  @NonNull
  public final TextView extractMusicBtnTv;

  @NonNull
  public final LinearLayout loadMusicLl;

  @NonNull
  public final ImageView selectorAudioIvFinish;

  @NonNull
  public final ImageView selectorExtractMusicImg;

  @NonNull
  public final LinearLayout selectorExtractMusicLl;

  @NonNull
  public final TextView selectorExtractMusicTv;

  @NonNull
  public final ImageView selectorLocalMusicImg;

  @NonNull
  public final LinearLayout selectorLocalMusicLl;

  @NonNull
  public final TextView selectorLocalMusicTv;

  @NonNull
  public final RecyclerView selectorRvAudio;

  /**
   * Private, so bind is the only creator, and bind passes values only after every null check has
   * passed.
   */
  private EditActivitySelectorAudioResBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout easaContainer, @NonNull TextView extractMusicBtnTv,
      @NonNull LinearLayout loadMusicLl, @NonNull ImageView selectorAudioIvFinish,
      @NonNull ImageView selectorExtractMusicImg, @NonNull LinearLayout selectorExtractMusicLl,
      @NonNull TextView selectorExtractMusicTv, @NonNull ImageView selectorLocalMusicImg,
      @NonNull LinearLayout selectorLocalMusicLl, @NonNull TextView selectorLocalMusicTv,
      @NonNull RecyclerView selectorRvAudio) {
    this.rootView = rootView;
    this.easaContainer = easaContainer;
    this.extractMusicBtnTv = extractMusicBtnTv;
    this.loadMusicLl = loadMusicLl;
    this.selectorAudioIvFinish = selectorAudioIvFinish;
    this.selectorExtractMusicImg = selectorExtractMusicImg;
    this.selectorExtractMusicLl = selectorExtractMusicLl;
    this.selectorExtractMusicTv = selectorExtractMusicTv;
    this.selectorLocalMusicImg = selectorLocalMusicImg;
    this.selectorLocalMusicLl = selectorLocalMusicLl;
    this.selectorLocalMusicTv = selectorLocalMusicTv;
    this.selectorRvAudio = selectorRvAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditActivitySelectorAudioResBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from its XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditActivitySelectorAudioResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, but attachment is left to the
    // next step so that the returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.edit_activity_selector_audio_res, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditActivitySelectorAudioResBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      LinearLayout easaContainer = (LinearLayout) rootView;

      // Lookups run in field order and the first missing view ends the block, so only one id is
      // ever reported.
      id = R.id.extract_music_btn_tv;
      TextView extractMusicBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (extractMusicBtnTv == null) {
        break missingId;
      }

      id = R.id.load_music_ll;
      LinearLayout loadMusicLl = ViewBindings.findChildViewById(rootView, id);
      if (loadMusicLl == null) {
        break missingId;
      }

      id = R.id.selector_audio_iv_finish;
      ImageView selectorAudioIvFinish = ViewBindings.findChildViewById(rootView, id);
      if (selectorAudioIvFinish == null) {
        break missingId;
      }

      id = R.id.selector_extract_music_img;
      ImageView selectorExtractMusicImg = ViewBindings.findChildViewById(rootView, id);
      if (selectorExtractMusicImg == null) {
        break missingId;
      }

      id = R.id.selector_extract_music_ll;
      LinearLayout selectorExtractMusicLl = ViewBindings.findChildViewById(rootView, id);
      if (selectorExtractMusicLl == null) {
        break missingId;
      }

      id = R.id.selector_extract_music_tv;
      TextView selectorExtractMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (selectorExtractMusicTv == null) {
        break missingId;
      }

      id = R.id.selector_local_music_img;
      ImageView selectorLocalMusicImg = ViewBindings.findChildViewById(rootView, id);
      if (selectorLocalMusicImg == null) {
        break missingId;
      }

      id = R.id.selector_local_music_ll;
      LinearLayout selectorLocalMusicLl = ViewBindings.findChildViewById(rootView, id);
      if (selectorLocalMusicLl == null) {
        break missingId;
      }

      id = R.id.selector_local_music_tv;
      TextView selectorLocalMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (selectorLocalMusicTv == null) {
        break missingId;
      }

      id = R.id.selector_rv_audio;
      RecyclerView selectorRvAudio = ViewBindings.findChildViewById(rootView, id);
      if (selectorRvAudio == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their view.
      return new EditActivitySelectorAudioResBinding((LinearLayout) rootView, easaContainer,
          extractMusicBtnTv, loadMusicLl, selectorAudioIvFinish, selectorExtractMusicImg,
          selectorExtractMusicLl, selectorExtractMusicTv, selectorLocalMusicImg,
          selectorLocalMusicLl, selectorLocalMusicTv, selectorRvAudio);
    }
    // The String local shares its name with the label without clashing, because Java keeps labels
    // in a separate namespace. For example, if selector_rv_audio were absent, its full resource
    // name would end up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
