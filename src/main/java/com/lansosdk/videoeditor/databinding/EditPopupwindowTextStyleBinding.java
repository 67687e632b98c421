/*
 * Binds the edit_popupwindow_text_style layout's sixteen child views to typed final fields, ready
 * for a caller to wire up the lists, seek bar, input field and text tabs. The two inflate
 * overloads inflate the layout and end in bind; bind can also take a root that was inflated
 * elsewhere. bind checks each id in turn and stops at the first one with no matching view, so the
 * exception names that id. A binding is created only when every view exists, which is why all
 * fields can be declared non-null. Nothing is looked up again after construction.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.edit.widget.CustomSeekBar;
import com.lansosdk.videoeditor.R;

public final class EditPopupwindowTextStyleBinding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView testStyleColorsRecyclerview;

  @NonNull
  public final CustomSeekBar textStyleAdjustAttribute;

  @NonNull
  public final TextView textStyleAttribute;

  @NonNull
  public final RelativeLayout textStyleColorRl;

  @NonNull
  public final LinearLayout textStyleEntiretyLl;

  @NonNull
  public final LinearLayout textStyleFontLl;

  @NonNull
  public final TextView textStyleFontOriginal;

  @NonNull
  public final EditText textStyleInputText;

  @NonNull
  public final RecyclerView textStyleRecyclerview;

  @NonNull
  public final LinearLayout textStyleSeekbarLl;

  @NonNull
  public final TextView textStyleTextBackground;

  @NonNull
  public final TextView textStyleTextBorder;

  @NonNull
  public final TextView textStyleTextColor;

  @NonNull
  public final TextView textStyleTextShadow;

  @NonNull
  public final LinearLayout textStyleTitleLl;

  @NonNull
  public final TextView textStyleTv;

  /**
   * Reached only from bind, after all sixteen views were found, so none of these parameters is
   * ever null.
   */
  private EditPopupwindowTextStyleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView testStyleColorsRecyclerview,
      @NonNull CustomSeekBar textStyleAdjustAttribute, @NonNull TextView textStyleAttribute,
      @NonNull RelativeLayout textStyleColorRl, @NonNull LinearLayout textStyleEntiretyLl,
      @NonNull LinearLayout textStyleFontLl, @NonNull TextView textStyleFontOriginal,
      @NonNull EditText textStyleInputText, @NonNull RecyclerView textStyleRecyclerview,
      @NonNull LinearLayout textStyleSeekbarLl, @NonNull TextView textStyleTextBackground,
      @NonNull TextView textStyleTextBorder, @NonNull TextView textStyleTextColor,
      @NonNull TextView textStyleTextShadow, @NonNull LinearLayout textStyleTitleLl,
      @NonNull TextView textStyleTv) {
    this.rootView = rootView;
    this.testStyleColorsRecyclerview = testStyleColorsRecyclerview;
    this.textStyleAdjustAttribute = textStyleAdjustAttribute;
    this.textStyleAttribute = textStyleAttribute;
    this.textStyleColorRl = textStyleColorRl;
    this.textStyleEntiretyLl = textStyleEntiretyLl;
    this.textStyleFontLl = textStyleFontLl;
    this.textStyleFontOriginal = textStyleFontOriginal;
    this.textStyleInputText = textStyleInputText;
    this.textStyleRecyclerview = textStyleRecyclerview;
    this.textStyleSeekbarLl = textStyleSeekbarLl;
    this.textStyleTextBackground = textStyleTextBackground;
    this.textStyleTextBorder = textStyleTextBorder;
    this.textStyleTextColor = textStyleTextColor;
    this.textStyleTextShadow = textStyleTextShadow;
    this.textStyleTitleLl = textStyleTitleLl;
    this.textStyleTv = textStyleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no parent layout params; the caller decides where getRoot is
   * placed.
   */
  @NonNull
  public static EditPopupwindowTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopupwindowTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root and not the parent; the
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.edit_popupwindow_text_style, parent, false);
    // Attaching by hand afterwards gives the same result as letting the inflater attach, but bind
    // still gets the layout root; parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains these ids, for example a view inflated earlier; a root that is
   * not a LinearLayout makes the final cast throw ClassCastException.
   */
  @NonNull
  public static EditPopupwindowTextStyleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.test_style_colors_recyclerview;
      // Each lookup walks the views under rootView on its own, so a full bind makes sixteen
      // separate searches before the object exists.
      RecyclerView testStyleColorsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (testStyleColorsRecyclerview == null) {
        break missingId;
      }

      id = R.id.text_style_adjust_attribute;
      CustomSeekBar textStyleAdjustAttribute = ViewBindings.findChildViewById(rootView, id);
      if (textStyleAdjustAttribute == null) {
        break missingId;
      }

      id = R.id.text_style_attribute;
      TextView textStyleAttribute = ViewBindings.findChildViewById(rootView, id);
      if (textStyleAttribute == null) {
        break missingId;
      }

      id = R.id.text_style_color_rl;
      RelativeLayout textStyleColorRl = ViewBindings.findChildViewById(rootView, id);
      if (textStyleColorRl == null) {
        break missingId;
      }

      id = R.id.text_style_entirety_ll;
      LinearLayout textStyleEntiretyLl = ViewBindings.findChildViewById(rootView, id);
      if (textStyleEntiretyLl == null) {
        break missingId;
      }

      id = R.id.text_style_font_ll;
      LinearLayout textStyleFontLl = ViewBindings.findChildViewById(rootView, id);
      if (textStyleFontLl == null) {
        break missingId;
      }

      id = R.id.text_style_font_original;
      TextView textStyleFontOriginal = ViewBindings.findChildViewById(rootView, id);
      if (textStyleFontOriginal == null) {
        break missingId;
      }

      id = R.id.text_style_inputText;
      // The field type must match the view's real class; ViewBindings returns it already cast to
      // EditText, so a different widget under this id fails with ClassCastException here rather
      // than returning null.
      EditText textStyleInputText = ViewBindings.findChildViewById(rootView, id);
      if (textStyleInputText == null) {
        break missingId;
      }

      id = R.id.text_style_recyclerview;
      RecyclerView textStyleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (textStyleRecyclerview == null) {
        break missingId;
      }

      id = R.id.text_style_seekbar_ll;
      LinearLayout textStyleSeekbarLl = ViewBindings.findChildViewById(rootView, id);
      if (textStyleSeekbarLl == null) {
        break missingId;
      }

      id = R.id.text_style_text_background;
      TextView textStyleTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (textStyleTextBackground == null) {
        break missingId;
      }

      id = R.id.text_style_text_border;
      TextView textStyleTextBorder = ViewBindings.findChildViewById(rootView, id);
      if (textStyleTextBorder == null) {
        break missingId;
      }

      id = R.id.text_style_text_color;
      TextView textStyleTextColor = ViewBindings.findChildViewById(rootView, id);
      if (textStyleTextColor == null) {
        break missingId;
      }

      id = R.id.text_style_text_shadow;
      TextView textStyleTextShadow = ViewBindings.findChildViewById(rootView, id);
      if (textStyleTextShadow == null) {
        break missingId;
      }

      id = R.id.text_style_title_ll;
      LinearLayout textStyleTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (textStyleTitleLl == null) {
        break missingId;
      }

      id = R.id.text_style_tv;
      TextView textStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (textStyleTv == null) {
        break missingId;
      }

      // Reached only with every lookup non-null. The checks run in declared order, so if
      // text_style_inputText and text_style_tv were both missing, the error would name
      // text_style_inputText, the eighth check, and the sixteenth would never run.
      return new EditPopupwindowTextStyleBinding((LinearLayout) rootView,
          testStyleColorsRecyclerview, textStyleAdjustAttribute, textStyleAttribute,
          textStyleColorRl, textStyleEntiretyLl, textStyleFontLl, textStyleFontOriginal,
          textStyleInputText, textStyleRecyclerview, textStyleSeekbarLl, textStyleTextBackground,
          textStyleTextBorder, textStyleTextColor, textStyleTextShadow, textStyleTitleLl,
          textStyleTv);
    }
    // id is left at the value that failed; getResourceName renders it as package:type/name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
