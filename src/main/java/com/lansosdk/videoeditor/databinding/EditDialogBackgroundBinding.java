/*
 * Gives typed access to the eight child views of the edit_dialog_background layout, whose root is
 * a LinearLayout. Both inflate methods end in bind, which finds each child by id in a fixed order
 * and throws on the first one that is missing. Only after every lookup succeeds does the private
 * constructor store the views, so none of the public fields is ever null. The binding keeps only
 * these references and adds no behavior of its own.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.SelectorImage;
import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.edit.widget.EditColorPickView;
import com.lansosdk.videoeditor.R;

public final class EditDialogBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectorImage backgroundAllIn;

  @NonNull
  public final TextView backgroundColorText;

  @NonNull
  public final EditColorPickView backgroundSelectColor;

  @NonNull
  public final TextView backgroundStyleText;

  @NonNull
  public final CustomSeekBar backgroundVirtualSeekBar;

  @NonNull
  public final RelativeLayout backgroundVirtualSeekBarRl;

  @NonNull
  public final TextView backgroundVirtualText;

  @NonNull
  public final RecyclerView rvBack;

  /**
   * Private: bind is the only caller, and it has already checked that each argument is non-null.
   */
  private EditDialogBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull SelectorImage backgroundAllIn, @NonNull TextView backgroundColorText,
      @NonNull EditColorPickView backgroundSelectColor, @NonNull TextView backgroundStyleText,
      @NonNull CustomSeekBar backgroundVirtualSeekBar,
      @NonNull RelativeLayout backgroundVirtualSeekBarRl, @NonNull TextView backgroundVirtualText,
      @NonNull RecyclerView rvBack) {
    this.rootView = rootView;
    this.backgroundAllIn = backgroundAllIn;
    this.backgroundColorText = backgroundColorText;
    this.backgroundSelectColor = backgroundSelectColor;
    this.backgroundStyleText = backgroundStyleText;
    this.backgroundVirtualSeekBar = backgroundVirtualSeekBar;
    this.backgroundVirtualSeekBarRl = backgroundVirtualSeekBarRl;
    this.backgroundVirtualText = backgroundVirtualText;
    this.rvBack = rvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. attach stays false so that the layout's own root
    // is returned and can be handed to bind.
    View root = inflater.inflate(R.layout.edit_dialog_background, parent, false);
    // When attaching, the root becomes the last child of parent before bind checks the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout, or the cast at the return throws ClassCastException
   * after all lookups have passed.
   */
  @NonNull
  public static EditDialogBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if background_virtual_seek_bar_rl is absent, the first five lookups succeed,
    // the break leaves id equal to that id, and rv_back is never searched.
    missingId: {
      id = R.id.background_all_in;
      // The search covers all descendants of the root, and the result is cast to SelectorImage at
      // this assignment.
      SelectorImage backgroundAllIn = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAllIn == null) {
        break missingId;
      }

      id = R.id.background_color_text;
      TextView backgroundColorText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorText == null) {
        break missingId;
      }

      id = R.id.background_select_color;
      EditColorPickView backgroundSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSelectColor == null) {
        break missingId;
      }

      id = R.id.background_style_text;
      TextView backgroundStyleText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundStyleText == null) {
        break missingId;
      }

      id = R.id.background_virtual_seek_bar;
      CustomSeekBar backgroundVirtualSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundVirtualSeekBar == null) {
        break missingId;
      }

      id = R.id.background_virtual_seek_bar_rl;
      RelativeLayout backgroundVirtualSeekBarRl = ViewBindings.findChildViewById(rootView, id);
      if (backgroundVirtualSeekBarRl == null) {
        break missingId;
      }

      id = R.id.background_virtual_text;
      TextView backgroundVirtualText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundVirtualText == null) {
        break missingId;
      }

      id = R.id.rv_back;
      RecyclerView rvBack = ViewBindings.findChildViewById(rootView, id);
      if (rvBack == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view.
      return new EditDialogBackgroundBinding((LinearLayout) rootView, backgroundAllIn,
          backgroundColorText, backgroundSelectColor, backgroundStyleText, backgroundVirtualSeekBar,
          backgroundVirtualSeekBarRl, backgroundVirtualText, rvBack);
    }
    // Maps the id kept from the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
