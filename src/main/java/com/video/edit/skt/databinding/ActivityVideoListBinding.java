/*
 * Wraps the activity_video_list layout so callers reach its root LinearLayout and nine children
 * through final typed fields. The children are an EditText, four LinearLayouts, a
 * ShapeLinearLayout, a RecyclerView and two ImageViews. bind resolves all nine by resource id
 * before constructing anything, and it throws, naming the first absent view, if any is missing.
 * Both inflate overloads create the tree and then delegate to bind, so each path applies the same
 * checks.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.video.edit.skt.R;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  /**
   * Declared as ShapeLinearLayout, so the view with id ll_export must be of that class or the
   * lookup cast fails.
   */
  @NonNull
  public final ShapeLinearLayout llExport;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView searchDel;

  /**
   * Only bind calls this, and it does so after all nine lookups have returned non-null views.
   */
  private ActivityVideoListBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull ShapeLinearLayout llExport, @NonNull LinearLayout llNodata,
      @NonNull RecyclerView rvList, @NonNull ImageView search, @NonNull ImageView searchDel) {
    this.rootView = rootView;
    this.input = input;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llExport = llExport;
    this.llNodata = llNodata;
    this.rvList = rvList;
    this.search = search;
    this.searchDel = searchDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is handled by the code below, not by the inflater, so parent must be
    // non-null whenever it is true.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups follow declaration order, and snake_case ids map to camelCase fields; for example,
    // R.id.ll_nodata is stored in llNodata and R.id.rv_list in rvList. If ll_export and searchDel
    // are both absent, the fifth lookup breaks out first, so the message names ll_export.
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_export;
      ShapeLinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
      if (llExport == null) {
        break missingId;
      }

      id = R.id.ll_nodata;
      LinearLayout llNodata = ViewBindings.findChildViewById(rootView, id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchDel;
      ImageView searchDel = ViewBindings.findChildViewById(rootView, id);
      if (searchDel == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must be a LinearLayout for this cast.
      return new ActivityVideoListBinding((LinearLayout) rootView, input, ll1, ll2, ll3, llExport,
          llNodata, rvList, search, searchDel);
    }
    // The resource name of the failing id is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
