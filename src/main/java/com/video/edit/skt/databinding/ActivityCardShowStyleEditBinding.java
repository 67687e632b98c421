/*
 * Binds the activity_card_show_style_edit layout: inflate builds the tree and passes its root to
 * bind, which looks up eleven child ids in order and returns an object holding each one as a final
 * typed field. One field is not a view but a nested IncludeTitleBinding, made by binding the
 * subtree found under the include id. A missing id stops bind with a NullPointerException that
 * names it, so every returned instance has all its fields non-null.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ActivityCardShowStyleEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final LinearLayout chooseBgLL;

  /**
   * Holds a nested binding rather than a view; its own fields come from IncludeTitleBinding.bind
   * applied to the included subtree.
   */
  @NonNull
  public final IncludeTitleBinding include;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llType6;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View viewBar;

  private ActivityCardShowStyleEditBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardImage, @NonNull LinearLayout chooseBgLL,
      @NonNull IncludeTitleBinding include, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottom1, @NonNull LinearLayout llType6,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull TextView tvPhone, @NonNull TextView tvSure, @NonNull View viewBar) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.chooseBgLL = chooseBgLL;
    this.include = include;
    this.llBottom = llBottom;
    this.llBottom1 = llBottom1;
    this.llType6 = llType6;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.tvPhone = tvPhone;
    this.tvSure = tvSure;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardShowStyleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardShowStyleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not the parent, reaches bind, while a
    // non-null parent still supplies layout params. Passing attachToParent true with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.activity_card_show_style_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardShowStyleEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.choose_bg_LL;
      LinearLayout chooseBgLL = ViewBindings.findChildViewById(rootView, id);
      if (chooseBgLL == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View and then handed to IncludeTitleBinding.bind, which does its own
      // lookups inside the included subtree and may throw its own missing-view error for ids
      // there.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeTitleBinding binding_include = IncludeTitleBinding.bind(include);

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Stored as llBottom1, apart from the llBottom field filled just above; each field holds
      // whatever view carries its own id.
      id = R.id.ll_bottom;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_type_6;
      LinearLayout llType6 = ViewBindings.findChildViewById(rootView, id);
      if (llType6 == null) {
        break missingId;
      }

      id = R.id.recycler_view_1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view_2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // Reached only if all the lookups succeed; the root cast means the layout's top element must
      // be a RelativeLayout, or ClassCastException is thrown here.
      return new ActivityCardShowStyleEditBinding((RelativeLayout) rootView, cardImage, chooseBgLL,
          binding_include, llBottom, llBottom1, llType6, recyclerView1, recyclerView2, tvPhone,
          tvSure, viewBar);
    }
    // id still holds the lookup that failed, so the exception names the first missing entry in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
