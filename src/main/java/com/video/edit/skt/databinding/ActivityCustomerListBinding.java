/*
 * Wraps the customer list screen's layout: an input EditText with search and searchDel images,
 * three LinearLayout rows, a ShapeLinearLayout bound to ll_export, an ll_nodata container and a
 * RecyclerView. inflate turns the layout into views and hands the root to bind. bind finds the
 * nine required children by id and builds the binding through the private constructor. If any id
 * has no view, bind throws a NullPointerException naming the first such id.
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

/**
 * A view binding class for the layout {@code R.layout.activity_customer_list}.
 *
 * <p>
 * It contains references to all views with IDs, making them directly accessible.
 */
public final class ActivityCustomerListBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; any other root type makes bind throw
   * ClassCastException.
   */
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
   * Called only from bind after all nine lookups returned views, so the fields are never null.
   */
  private ActivityCustomerListBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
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
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent, while parent
    // still supplies layout params. Attaching is left to addView below, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup and the block is left on the first null, so the lookup order
    // decides which id the exception names.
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

      // ll_export, like ll_nodata and rv_list, is an underscore id bound to a camel-case field:
      // llExport, llNodata and rvList.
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

      // Example: if only search is missing, the eight lookups before it succeed, id equals
      // R.id.search, and searchDel is never looked up.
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

      return new ActivityCustomerListBinding((LinearLayout) rootView, input, ll1, ll2, ll3, llExport,
          llNodata, rvList, search, searchDel);
    }
    // Reached only through break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
