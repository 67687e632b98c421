/*
 * Binds the jj_base_title layout, whose root LinearLayout holds a default title bar, left and
 * right buttons with SelectorImage icons, a second right button, a right text button, a title
 * image and text, a custom line and a bottom line. The inflate overloads create the tree and
 * always end in bind. bind resolves twelve children by id in a fixed order, but takes baseTitle
 * from the root itself without a lookup. The resulting instance holds fixed references to all
 * fourteen views. The first missing child stops binding with a NullPointerException that names its
 * id.
 */
package com.lansosdk.videoeditor.databinding;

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

import com.pritedex.base.widget.SelectorImage;
import com.lansosdk.videoeditor.R;

public final class JjBaseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout baseDefaultTitle;

  /**
   * Refers to the same object as rootView; bind assigns both from the root, so changes made
   * through either field affect the same LinearLayout.
   */
  @NonNull
  public final LinearLayout baseTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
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
   * SelectorImage, like the other two SelectorImage fields, is typed from the layout; bind does no
   * check beyond the lookup finding a view for the id.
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
    // Returns the root as a LinearLayout, which is the same instance as baseTitle.
    return rootView;
  }

  @NonNull
  public static JjBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach; the title bar comes back detached, with no LayoutParams
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads LayoutParams from the parent here; the later addView attaches, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.jj_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjBaseTitleBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in constructor argument order, skipping baseTitle. If title_right_btn2 is the
    // first absent id, for example, the six lookups before it succeed, id holds
    // R.id.title_right_btn2 at the break, and the five after it never run.
    missingId: {
      id = R.id.base_default_title;
      RelativeLayout baseDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDefaultTitle == null) {
        break missingId;
      }

      // The root is used directly rather than looked up by id. A root that is not a LinearLayout
      // throws ClassCastException here, after only base_default_title has been found.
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

      // The root is cast twice, once for rootView and once above for baseTitle, so both arguments
      // are the same LinearLayout instance.
      return new JjBaseTitleBinding((LinearLayout) rootView, baseDefaultTitle, baseTitle,
          titleBottomLine, titleCustomLine, titleImage, titleLeftBtn, titleLeftBtnImage,
          titleRightBtn, titleRightBtn2, titleRightBtnImage, titleRightBtnImage2, titleRightText,
          titleRightTextBtn, titleText);
    }
    // The message carries the package:type/entry resource name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
