/*
 * Maps jj_base_title onto typed references: inflate creates the tree, and bind resolves thirteen
 * required descendants by ID in a fixed order. bind also exposes the root under a second name. Any
 * absent ID aborts binding with a NullPointerException naming it, so a caller holding an instance
 * may use every field without null checks. getRoot returns the LinearLayout that callers attach or
 * display.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;
import com.pritedex.base.widget.SelectorImage;

public final class JjBaseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout baseDefaultTitle;

  /**
   * Same object as rootView, because bind assigns it from the root by cast rather than by ID
   * lookup.
   */
  @NonNull
  public final LinearLayout baseTitle;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final LinearLayout titleCustomLine;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout titleLeftBtn;

  /**
   * A view of another type under this ID fails with ClassCastException when bind assigns the
   * lookup result to this SelectorImage-typed variable.
   */
  @NonNull
  public final SelectorImage titleLeftBtnImage;

  @NonNull
  public final LinearLayout titleRightBtn;

  @NonNull
  public final LinearLayout titleRightBtn2;

  @NonNull
  public final SelectorImage titleRightBtnImage;

  @NonNull
  public final SelectorImage titleRightBtnImage2;

  @NonNull
  public final TextView titleRightText;

  @NonNull
  public final LinearLayout titleRightTextBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Private, and bind is the only caller, after every lookup has succeeded.
   */
  private JjBaseTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout baseDefaultTitle, @NonNull LinearLayout baseTitle,
      @NonNull View titleBottomLine, @NonNull LinearLayout titleCustomLine,
      @NonNull ImageView titleImage, @NonNull LinearLayout titleLeftBtn,
      @NonNull SelectorImage titleLeftBtnImage, @NonNull LinearLayout titleRightBtn,
      @NonNull LinearLayout titleRightBtn2, @NonNull SelectorImage titleRightBtnImage,
      @NonNull SelectorImage titleRightBtnImage2, @NonNull TextView titleRightText,
      @NonNull LinearLayout titleRightTextBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.baseDefaultTitle = baseDefaultTitle;
    this.baseTitle = baseTitle;
    this.titleBottomLine = titleBottomLine;
    this.titleCustomLine = titleCustomLine;
    this.titleImage = titleImage;
    this.titleLeftBtn = titleLeftBtn;
    this.titleLeftBtnImage = titleLeftBtnImage;
    this.titleRightBtn = titleRightBtn;
    this.titleRightBtn2 = titleRightBtn2;
    this.titleRightBtnImage = titleRightBtnImage;
    this.titleRightBtnImage2 = titleRightBtnImage2;
    this.titleRightText = titleRightText;
    this.titleRightTextBtn = titleRightTextBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JjBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false with parent supplied lets the inflater build layout params from parent while
    // still returning the layout root. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.jj_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjBaseTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching descendants of the root, so a break leaves
    // id on the first ID that was not found. For example, with base_default_title present but
    // title_bottom_line absent, the message names title_bottom_line and later IDs are not checked.
    missingId: {
      id = R.id.base_default_title;
      RelativeLayout baseDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDefaultTitle == null) {
        break missingId;
      }

      // The root serves as baseTitle directly, and a non-LinearLayout root throws
      // ClassCastException here, before any further lookup.
      LinearLayout baseTitle = (LinearLayout) rootView;

      id = R.id.title_bottom_line;
      View titleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomLine == null) {
        break missingId;
      }

      id = R.id.title_custom_line;
      LinearLayout titleCustomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleCustomLine == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_left_btn;
      LinearLayout titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }

      id = R.id.title_left_btn_image;
      SelectorImage titleLeftBtnImage = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtnImage == null) {
        break missingId;
      }

      id = R.id.title_right_btn;
      LinearLayout titleRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtn == null) {
        break missingId;
      }

      id = R.id.title_right_btn2;
      LinearLayout titleRightBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtn2 == null) {
        break missingId;
      }

      id = R.id.title_right_btn_image;
      SelectorImage titleRightBtnImage = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtnImage == null) {
        break missingId;
      }

      id = R.id.title_right_btn_image2;
      SelectorImage titleRightBtnImage2 = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtnImage2 == null) {
        break missingId;
      }

      id = R.id.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      id = R.id.title_right_text_btn;
      LinearLayout titleRightTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleRightTextBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and baseTitle are passed as the same object, so getRoot() and baseTitle are
      // interchangeable.
      return new JjBaseTitleBinding((LinearLayout) rootView, baseDefaultTitle, baseTitle,
          titleBottomLine, titleCustomLine, titleImage, titleLeftBtn, titleLeftBtnImage,
          titleRightBtn, titleRightBtn2, titleRightBtnImage, titleRightBtnImage2, titleRightText,
          titleRightTextBtn, titleText);
    }
    // Reached only through a break; getResourceName expands the numeric ID into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
