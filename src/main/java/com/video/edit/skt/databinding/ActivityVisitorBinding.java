/*
 * Binds the activity_visitor layout, a ConstraintLayout root holding nineteen required children,
 * to public final fields; the children include three RecyclerViews, a BaseRefreshView and a nested
 * ConstraintLayout. The two inflate overloads create the layout and funnel into bind. bind
 * resolves every child by id in a fixed order and only then calls the private constructor, so a
 * constructed binding never holds a null field. A missing child stops the process with a
 * NullPointerException naming the first absent id.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.video.edit.skt.R;
import com.video.edit.skt.ui.custom.BaseRefreshView;

public final class ActivityVisitorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRefreshView brv;

  @NonNull
  public final TextView countAll;

  @NonNull
  public final TextView countArticle;

  @NonNull
  public final TextView countVideo;

  @NonNull
  public final SuperTextView endTime;

  @NonNull
  public final SuperTextView ok;

  @NonNull
  public final SuperTextView reset;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final SuperTextView startTime;

  @NonNull
  public final LinearLayout sv;

  /**
   * Typed as plain View. bind stores whatever view carries R.id.svBack without a cast, so any
   * widget type in the layout is accepted here.
   */
  @NonNull
  public final View svBack;

  @NonNull
  public final TextView t;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView top1;

  @NonNull
  public final TextView top2;

  @NonNull
  public final TextView top3;

  /**
   * Private, so that only bind can build an instance after it has checked all nineteen views. The
   * parameter order mirrors the field order and must match the call in bind.
   */
  private ActivityVisitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRefreshView brv, @NonNull TextView countAll, @NonNull TextView countArticle,
      @NonNull TextView countVideo, @NonNull SuperTextView endTime, @NonNull SuperTextView ok,
      @NonNull SuperTextView reset, @NonNull TextView rightText, @NonNull RecyclerView rv1,
      @NonNull RecyclerView rv2, @NonNull RecyclerView rv3, @NonNull SuperTextView startTime,
      @NonNull LinearLayout sv, @NonNull View svBack, @NonNull TextView t,
      @NonNull ConstraintLayout top, @NonNull TextView top1, @NonNull TextView top2,
      @NonNull TextView top3) {
    this.rootView = rootView;
    this.brv = brv;
    this.countAll = countAll;
    this.countArticle = countArticle;
    this.countVideo = countVideo;
    this.endTime = endTime;
    this.ok = ok;
    this.reset = reset;
    this.rightText = rightText;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.startTime = startTime;
    this.sv = sv;
    this.svBack = svBack;
    this.t = t;
    this.top = top;
    this.top1 = top1;
    this.top2 = top2;
    this.top3 = top3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes inflate return the layout root itself, which bind needs.
    // parent is still supplied so that layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_visitor, parent, false);
    // When attachToParent is true the root is added by hand, so parent must be non-null in that
    // case; with false, parent only shapes the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow the field names in alphabetical order. The cast on each line fails with
      // ClassCastException if the view found under that id has another type.
      id = R.id.brv;
      BaseRefreshView brv = (BaseRefreshView) ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.countAll;
      TextView countAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countAll == null) {
        break missingId;
      }

      id = R.id.countArticle;
      TextView countArticle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countArticle == null) {
        break missingId;
      }

      id = R.id.countVideo;
      TextView countVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countVideo == null) {
        break missingId;
      }

      id = R.id.endTime;
      SuperTextView endTime = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.ok;
      SuperTextView ok = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.reset;
      SuperTextView reset = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv3;
      RecyclerView rv3 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.startTime;
      SuperTextView startTime = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.sv;
      LinearLayout sv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.svBack;
      View svBack = ViewBindings.findChildViewById(rootView, id);
      if (svBack == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top1;
      TextView top1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.top2;
      TextView top2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.top3;
      TextView top3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (top3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root is cast here, after the
      // children, so a root that is not a ConstraintLayout fails only once every child was found.
      return new ActivityVisitorBinding((ConstraintLayout) rootView, brv, countAll, countArticle,
          countVideo, endTime, ok, reset, rightText, rv1, rv2, rv3, startTime, sv, svBack, t, top,
          top1, top2, top3);
    }
    // id still holds the last value assigned, which is the one whose lookup failed. For example,
    // with rv2 and top both missing, the message ends in id/rv2 because rv2 is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
