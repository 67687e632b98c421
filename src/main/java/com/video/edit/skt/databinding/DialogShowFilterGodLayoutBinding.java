/*
 * Binds the dialog_show_filter_god_layout layout, a LinearLayout holding two text views, a plain
 * View named otherview and the recyclerScreen RecyclerView. inflate builds the tree and calls
 * bind. bind looks up each child by id and returns an instance only when all four are found;
 * otherwise it reports the first missing one. This class sets no adapter or layout manager on
 * recyclerScreen.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class DialogShowFilterGodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogShowFilterGodLayoutResetBt;

  @NonNull
  public final TextView dialogShowFilterGodLayoutSureBt;

  @NonNull
  public final View otherview;

  @NonNull
  public final RecyclerView recyclerScreen;

  private DialogShowFilterGodLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogShowFilterGodLayoutResetBt,
      @NonNull TextView dialogShowFilterGodLayoutSureBt, @NonNull View otherview,
      @NonNull RecyclerView recyclerScreen) {
    this.rootView = rootView;
    this.dialogShowFilterGodLayoutResetBt = dialogShowFilterGodLayoutResetBt;
    this.dialogShowFilterGodLayoutSureBt = dialogShowFilterGodLayoutSureBt;
    this.otherview = otherview;
    this.recyclerScreen = recyclerScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowFilterGodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's own layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowFilterGodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_filter_god_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowFilterGodLayoutBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block is the single exit for failure: every null lookup jumps to the code after
    // it, while success returns from inside.
    missingId: {
      id = R.id.dialog_show_filter_god_layout_reset_bt;
      TextView dialogShowFilterGodLayoutResetBt = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowFilterGodLayoutResetBt == null) {
        break missingId;
      }

      id = R.id.dialog_show_filter_god_layout_sure_bt;
      TextView dialogShowFilterGodLayoutSureBt = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowFilterGodLayoutSureBt == null) {
        break missingId;
      }

      id = R.id.otherview;
      // Declared as a plain View, so whatever widget type carries the otherview id is accepted.
      View otherview = ViewBindings.findChildViewById(rootView, id);
      if (otherview == null) {
        break missingId;
      }

      id = R.id.recyclerScreen;
      RecyclerView recyclerScreen = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScreen == null) {
        break missingId;
      }

      return new DialogShowFilterGodLayoutBinding((LinearLayout) rootView,
          dialogShowFilterGodLayoutResetBt, dialogShowFilterGodLayoutSureBt, otherview,
          recyclerScreen);
    }
    // Turns the int id into a readable name for the message. If id were not a valid resource,
    // getResourceName would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
