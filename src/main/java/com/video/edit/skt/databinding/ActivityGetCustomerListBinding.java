/*
 * Gives typed, non-null access to the fourteen required children of the activity_get_customer_list
 * layout. Both inflate overloads funnel into bind. bind resolves each child by id in a fixed order
 * and builds the binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first absent id. The root must be a LinearLayout, and every
 * field is final, so a binding never changes after creation.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.video.edit.skt.R;

public final class ActivityGetCustomerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Editable text field found under id input; it is the first child looked up, so it is also the
   * first to be reported if absent.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  /**
   * ShapeLinearLayout from the com.hjq.shape library; tvAddTask has the same type, so neither
   * offers TextView methods such as setText.
   */
  @NonNull
  public final ShapeLinearLayout llExport;

  @NonNull
  public final LinearLayout llNodata;

  /**
   * Only held here; an adapter and layout manager still have to be set by the caller before it
   * shows items.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView searchDel;

  @NonNull
  public final ShapeLinearLayout tvAddTask;

  @NonNull
  public final ShapeTextView tvClear;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMsg;

  private ActivityGetCustomerListBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull ShapeLinearLayout llExport, @NonNull LinearLayout llNodata,
      @NonNull RecyclerView rvList, @NonNull ImageView search, @NonNull ImageView searchDel,
      @NonNull ShapeLinearLayout tvAddTask, @NonNull ShapeTextView tvClear,
      @NonNull TextView tvCount, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.input = input;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llExport = llExport;
    this.llNodata = llNodata;
    this.rvList = rvList;
    this.search = search;
    this.searchDel = searchDel;
    this.tvAddTask = tvAddTask;
    this.tvClear = tvClear;
    this.tvCount = tvCount;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root that bind searches;
    // parent, if given, only lends layout params.
    View root = inflater.inflate(R.layout.activity_get_customer_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout happens only after every lookup, so a root of another type surfaces
   * as ClassCastException, not as a missing id.
   */
  @NonNull
  public static ActivityGetCustomerListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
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

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      // Example: if input and ll1 to ll4 are found but ll_export is absent, id stays
      // R.id.ll_export, the break skips the return, and the message names ll_export.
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

      id = R.id.tv_add_task;
      ShapeLinearLayout tvAddTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTask == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      ShapeTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; arguments follow the constructor's
      // parameter order, which matters because several share the LinearLayout type.
      return new ActivityGetCustomerListBinding((LinearLayout) rootView, input, ll1, ll2, ll3, ll4,
          llExport, llNodata, rvList, search, searchDel, tvAddTask, tvClear, tvCount, tvMsg);
    }
    // id still holds the failing id because it is reassigned just before each lookup;
    // getResourceName gives its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
