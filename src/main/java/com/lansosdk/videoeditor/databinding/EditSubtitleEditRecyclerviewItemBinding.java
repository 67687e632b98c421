/*
 * Binds the edit_subtitle_edit_recyclerview_item layout, a LinearLayout holding an ImageView, an
 * EditText and a TextView, to typed final fields. The inflate overloads inflate the item and call
 * bind, which finds the three views by id in order. The first missing id stops the search and is
 * named in the thrown exception; otherwise the private constructor stores all three references.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

public final class EditSubtitleEditRecyclerviewItemBinding implements ViewBinding {
  /**
   * Item root returned by getRoot; bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView subtitleEditState;

  @NonNull
  public final EditText subtitleEditText;

  @NonNull
  public final TextView subtitleEditTime;

  private EditSubtitleEditRecyclerviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView subtitleEditState, @NonNull EditText subtitleEditText,
      @NonNull TextView subtitleEditTime) {
    this.rootView = rootView;
    this.subtitleEditState = subtitleEditState;
    this.subtitleEditText = subtitleEditText;
    this.subtitleEditTime = subtitleEditTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSubtitleEditRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSubtitleEditRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the item root; a given parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.edit_subtitle_edit_recyclerview_item, parent, false);
    // When attachToParent is true the item is added here, so parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root containing all three ids; a root of another class makes the return
   * cast throw ClassCastException.
   */
  @NonNull
  public static EditSubtitleEditRecyclerviewItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.subtitle_edit_state;
      ImageView subtitleEditState = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEditState == null) {
        break missingId;
      }

      id = R.id.subtitle_edit_text;
      EditText subtitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEditText == null) {
        break missingId;
      }

      id = R.id.subtitle_edit_time;
      TextView subtitleEditTime = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEditTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. With subtitle_edit_text and
      // subtitle_edit_time both missing, the error names subtitle_edit_text, since it is checked
      // second.
      return new EditSubtitleEditRecyclerviewItemBinding((LinearLayout) rootView,
          subtitleEditState, subtitleEditText, subtitleEditTime);
    }
    // id holds the lookup that failed; its resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
