/*
 * Binds the fragment_search_home layout: a LinearLayout root with an input field, a ChipGroup and
 * three image views. inflate creates the layout and passes the root to bind. bind looks up each
 * required id in order and either throws naming the first missing one or builds an instance
 * holding all five views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.video.edit.skt.R;

/**
 * Constructed only through bind; every public field is final and non-null once built.
 */
public final class FragmentSearchHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ChipGroup historyGroup;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView searchDel;

  /**
   * delete, search and searchDel are all ImageView, so the argument order in bind must match these
   * parameters exactly or the views would be silently swapped.
   */
  private FragmentSearchHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull ChipGroup historyGroup, @NonNull EditText input, @NonNull ImageView search,
      @NonNull ImageView searchDel) {
    this.rootView = rootView;
    this.delete = delete;
    this.historyGroup = historyGroup;
    this.input = input;
    this.search = search;
    this.searchDel = searchDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is added only after inflating with
   * attachToRoot false, and bind runs after that add.
   */
  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in the order delete, historyGroup, input, search, searchDel; the first absent one
   * stops the rest and is the one named in the exception.
   */
  @NonNull
  public static FragmentSearchHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.historyGroup;
      ChipGroup historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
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

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentSearchHomeBinding((LinearLayout) rootView, delete, historyGroup, input,
          search, searchDel);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
