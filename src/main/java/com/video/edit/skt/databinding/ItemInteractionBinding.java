/*
 * Binds item_interaction, a LinearLayout root whose subtree holds twenty-three required views:
 * images, text fields, and nested ConstraintLayout, LinearLayout and RelativeLayout containers.
 * inflate only creates the tree and delegates to bind. bind resolves every id in a fixed order,
 * and the constructor stores the results in final public fields so callers reach each view
 * directly. Binding is all or nothing: the first absent id ends the search and raises a
 * NullPointerException naming it, so a partly filled holder is never returned.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemInteractionBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot(); it is not one of the twenty-three searched
   * views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentCenterIv;

  @NonNull
  public final ImageView contentLine000;

  @NonNull
  public final ImageView contentLine01;

  @NonNull
  public final TextView contentTextTime;

  @NonNull
  public final TextView contentTextTitle;

  @NonNull
  public final ImageView dayCenterIv;

  @NonNull
  public final ImageView dayLine00;

  @NonNull
  public final ImageView jiaojieCenterIv;

  @NonNull
  public final ImageView jiaojieIv;

  @NonNull
  public final ConstraintLayout jiaojieLL;

  @NonNull
  public final ImageView jiaojieLine000;

  @NonNull
  public final ImageView jiaojieLine01;

  @NonNull
  public final LinearLayout jiaojieMoreLL;

  @NonNull
  public final TextView jiaojieMoreTitle;

  @NonNull
  public final TextView jiaojieTextTitle;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout moreLL;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final RelativeLayout rlDay;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textYear;

  @NonNull
  public final ConstraintLayout viewDay;

  @NonNull
  public final ConstraintLayout viewInfo;

  /**
   * The constructor is private, so instances come only from bind. Its parameters follow the field
   * order, and many neighbouring parameters share a type, so reordering them would still compile
   * but would assign the wrong views.
   */
  private ItemInteractionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentCenterIv, @NonNull ImageView contentLine000,
      @NonNull ImageView contentLine01, @NonNull TextView contentTextTime,
      @NonNull TextView contentTextTitle, @NonNull ImageView dayCenterIv,
      @NonNull ImageView dayLine00, @NonNull ImageView jiaojieCenterIv,
      @NonNull ImageView jiaojieIv, @NonNull ConstraintLayout jiaojieLL,
      @NonNull ImageView jiaojieLine000, @NonNull ImageView jiaojieLine01,
      @NonNull LinearLayout jiaojieMoreLL, @NonNull TextView jiaojieMoreTitle,
      @NonNull TextView jiaojieTextTitle, @NonNull LinearLayout llDay,
      @NonNull LinearLayout moreLL, @NonNull TextView moreTitle, @NonNull RelativeLayout rlDay,
      @NonNull TextView textDay, @NonNull TextView textYear, @NonNull ConstraintLayout viewDay,
      @NonNull ConstraintLayout viewInfo) {
    this.rootView = rootView;
    this.contentCenterIv = contentCenterIv;
    this.contentLine000 = contentLine000;
    this.contentLine01 = contentLine01;
    this.contentTextTime = contentTextTime;
    this.contentTextTitle = contentTextTitle;
    this.dayCenterIv = dayCenterIv;
    this.dayLine00 = dayLine00;
    this.jiaojieCenterIv = jiaojieCenterIv;
    this.jiaojieIv = jiaojieIv;
    this.jiaojieLL = jiaojieLL;
    this.jiaojieLine000 = jiaojieLine000;
    this.jiaojieLine01 = jiaojieLine01;
    this.jiaojieMoreLL = jiaojieMoreLL;
    this.jiaojieMoreTitle = jiaojieMoreTitle;
    this.jiaojieTextTitle = jiaojieTextTitle;
    this.llDay = llDay;
    this.moreLL = moreLL;
    this.moreTitle = moreTitle;
    this.rlDay = rlDay;
    this.textDay = textDay;
    this.textYear = textYear;
    this.viewDay = viewDay;
    this.viewInfo = viewInfo;
  }

  /**
   * Returns the same LinearLayout that bind received, typed as LinearLayout rather than View
   * through a covariant override of ViewBinding.getRoot().
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always gets this item's own LinearLayout. When
    // attachToParent is true, parent must not be null for the addView call.
    View root = inflater.inflate(R.layout.item_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractionBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the failure path after the block reads the id that
    // was just found missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, with the content views first. The field names
      // are the ids in camel case: content_line000 becomes contentLine000, and content_textTime
      // becomes contentTextTime.
      id = R.id.content_center_iv;
      ImageView contentCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (contentCenterIv == null) {
        break missingId;
      }

      id = R.id.content_line000;
      ImageView contentLine000 = ViewBindings.findChildViewById(rootView, id);
      if (contentLine000 == null) {
        break missingId;
      }

      id = R.id.content_line01;
      ImageView contentLine01 = ViewBindings.findChildViewById(rootView, id);
      if (contentLine01 == null) {
        break missingId;
      }

      id = R.id.content_textTime;
      TextView contentTextTime = ViewBindings.findChildViewById(rootView, id);
      if (contentTextTime == null) {
        break missingId;
      }

      id = R.id.content_textTitle;
      TextView contentTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTextTitle == null) {
        break missingId;
      }

      // day_center_iv and day_line00 are checked only after all five content views have been
      // found. If any content view is missing, these two are never searched.
      id = R.id.day_center_iv;
      ImageView dayCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (dayCenterIv == null) {
        break missingId;
      }

      id = R.id.day_line00;
      ImageView dayLine00 = ViewBindings.findChildViewById(rootView, id);
      if (dayLine00 == null) {
        break missingId;
      }

      // This group mixes underscore ids such as jiaojie_center_iv with camel-case ids such as
      // jiaojieIv and jiaojieLL. Both spellings are R.id names and must match the layout exactly.
      id = R.id.jiaojie_center_iv;
      ImageView jiaojieCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (jiaojieCenterIv == null) {
        break missingId;
      }

      id = R.id.jiaojieIv;
      ImageView jiaojieIv = ViewBindings.findChildViewById(rootView, id);
      if (jiaojieIv == null) {
        break missingId;
      }

      id = R.id.jiaojieLL;
      // A view found under jiaojieLL must be a ConstraintLayout; any other class throws
      // ClassCastException here instead of reaching the missing-id message.
      ConstraintLayout jiaojieLL = ViewBindings.findChildViewById(rootView, id);
      if (jiaojieLL == null) {
        break missingId;
      }

      id = R.id.jiaojie_line000;
      ImageView jiaojieLine000 = ViewBindings.findChildViewById(rootView, id);
      if (jiaojieLine000 == null) {
        break missingId;
      }

      id = R.id.jiaojie_line01;
      ImageView jiaojieLine01 = ViewBindings.findChildViewById(rootView, id);
      if (jiaojieLine01 == null) {
        break missingId;
      }

      id = R.id.jiaojie_moreLL;
      LinearLayout jiaojieMoreLL = ViewBindings.findChildViewById(rootView, id);
      if (jiaojieMoreLL == null) {
        break missingId;
      }

      id = R.id.jiaojie_moreTitle;
      TextView jiaojieMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (jiaojieMoreTitle == null) {
        break missingId;
      }

      id = R.id.jiaojie_textTitle;
      TextView jiaojieTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (jiaojieTextTitle == null) {
        break missingId;
      }

      // llDay, rlDay and viewDay are three separate containers of different classes, and each is
      // looked up on its own.
      id = R.id.llDay;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.moreLL;
      LinearLayout moreLL = ViewBindings.findChildViewById(rootView, id);
      if (moreLL == null) {
        break missingId;
      }

      id = R.id.moreTitle;
      TextView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.rlDay;
      RelativeLayout rlDay = ViewBindings.findChildViewById(rootView, id);
      if (rlDay == null) {
        break missingId;
      }

      id = R.id.textDay;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.textYear;
      TextView textYear = ViewBindings.findChildViewById(rootView, id);
      if (textYear == null) {
        break missingId;
      }

      id = R.id.viewDay;
      ConstraintLayout viewDay = ViewBindings.findChildViewById(rootView, id);
      if (viewDay == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      ConstraintLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // Reaching this line means all twenty-three lookups succeeded. For instance, if only
      // textYear were absent, the first twenty lookups would pass and the block would exit at the
      // textYear check with id equal to R.id.textYear.
      return new ItemInteractionBinding((LinearLayout) rootView, contentCenterIv, contentLine000,
          contentLine01, contentTextTime, contentTextTitle, dayCenterIv, dayLine00,
          jiaojieCenterIv, jiaojieIv, jiaojieLL, jiaojieLine000, jiaojieLine01, jiaojieMoreLL,
          jiaojieMoreTitle, jiaojieTextTitle, llDay, moreLL, moreTitle, rlDay, textDay, textYear,
          viewDay, viewInfo);
    }
    // getResourceName gives the package-qualified name of the failed id, so the message shows
    // which of the twenty-three views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
