/*
 * Wraps the customer details screen's layout, rooted at a ConstraintLayout. It exposes the
 * screen's buttons, images, name and phone text, call and message views, TabLayout and ViewPager
 * as public fields. inflate builds the view tree and passes it to bind, which looks up twenty-one
 * child views one after another and gives them to the private constructor only if all were found.
 * On the first id with no view, bind throws a NullPointerException whose message carries that id's
 * resource name, so a partly bound instance never exists.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.video.edit.skt.R;

/**
 * A view binding class for the layout {@code R.layout.activity_customer_details}.
 *
 * <p>
 * It contains references to all views with IDs, making them directly accessible.
 */
public final class ActivityCustomerDetailsBinding implements ViewBinding {
  /**
   * This is the same view bind received, cast to ConstraintLayout; any other root type makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView callIv;

  @NonNull
  public final TextView callTv;

  /**
   * Backed by the layout id des_handoverIv. The field uses the camel-case form of that id, so the
   * layout id is spelled differently from this name.
   */
  @NonNull
  public final TextView desHandoverIv;

  @NonNull
  public final ImageView eyesBt;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  /**
   * Bound to the id top_center_ll and typed as a plain View, so any layout-specific methods need a
   * cast.
   */
  @NonNull
  public final View topCenterLl;

  @NonNull
  public final View view00;

  /**
   * The only field typed as LinearLayoutCompat. The layout must declare that type or a subclass
   * under view01, or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayoutCompat view01;

  @NonNull
  public final View viewBar;

  @NonNull
  public final LinearLayout viewCopeName;

  @NonNull
  public final LinearLayout viewEdit;

  @NonNull
  public final LinearLayout viewMessage;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewPhone;

  /**
   * Only bind calls this, after all twenty-one lookups succeeded, so every field is non-null for
   * the life of the binding.
   */
  private ActivityCustomerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSure, @NonNull ImageView callIv, @NonNull TextView callTv,
      @NonNull TextView desHandoverIv, @NonNull ImageView eyesBt, @NonNull ImageView imageBack,
      @NonNull ImageView imageHeader, @NonNull ImageView messageIv, @NonNull TextView messageTv,
      @NonNull TabLayout tabLayout, @NonNull TextView textName, @NonNull TextView textPhone,
      @NonNull View topCenterLl, @NonNull View view00, @NonNull LinearLayoutCompat view01,
      @NonNull View viewBar, @NonNull LinearLayout viewCopeName, @NonNull LinearLayout viewEdit,
      @NonNull LinearLayout viewMessage, @NonNull ViewPager viewPager,
      @NonNull LinearLayout viewPhone) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.callIv = callIv;
    this.callTv = callTv;
    this.desHandoverIv = desHandoverIv;
    this.eyesBt = eyesBt;
    this.imageBack = imageBack;
    this.imageHeader = imageHeader;
    this.messageIv = messageIv;
    this.messageTv = messageTv;
    this.tabLayout = tabLayout;
    this.textName = textName;
    this.textPhone = textPhone;
    this.topCenterLl = topCenterLl;
    this.view00 = view00;
    this.view01 = view01;
    this.viewBar = viewBar;
    this.viewCopeName = viewCopeName;
    this.viewEdit = viewEdit;
    this.viewMessage = viewMessage;
    this.viewPager = viewPager;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root instead of parent. Attaching is
    // then done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup sets id first and then breaks on null, so after the block id holds exactly the
    // first missing view's id. The order below therefore decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.callIv;
      ImageView callIv = ViewBindings.findChildViewById(rootView, id);
      if (callIv == null) {
        break missingId;
      }

      id = R.id.callTv;
      TextView callTv = ViewBindings.findChildViewById(rootView, id);
      if (callTv == null) {
        break missingId;
      }

      // Example: if des_handoverIv and eyesBt are both absent, btnSure, callIv and callTv succeed,
      // the block breaks here, and only des_handoverIv appears in the message.
      id = R.id.des_handoverIv;
      TextView desHandoverIv = ViewBindings.findChildViewById(rootView, id);
      if (desHandoverIv == null) {
        break missingId;
      }

      id = R.id.eyesBt;
      ImageView eyesBt = ViewBindings.findChildViewById(rootView, id);
      if (eyesBt == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageHeader;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.messageIv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.top_center_ll;
      View topCenterLl = ViewBindings.findChildViewById(rootView, id);
      if (topCenterLl == null) {
        break missingId;
      }

      id = R.id.view00;
      View view00 = ViewBindings.findChildViewById(rootView, id);
      if (view00 == null) {
        break missingId;
      }

      id = R.id.view01;
      LinearLayoutCompat view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewCopeName;
      LinearLayout viewCopeName = ViewBindings.findChildViewById(rootView, id);
      if (viewCopeName == null) {
        break missingId;
      }

      id = R.id.viewEdit;
      LinearLayout viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.viewMessage;
      LinearLayout viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      LinearLayout viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // Reached only when none of the lookups above returned null; the root cast here is the last
      // step that can still fail.
      return new ActivityCustomerDetailsBinding((ConstraintLayout) rootView, btnSure, callIv,
          callTv, desHandoverIv, eyesBt, imageBack, imageHeader, messageIv, messageTv, tabLayout,
          textName, textPhone, topCenterLl, view00, view01, viewBar, viewCopeName, viewEdit,
          viewMessage, viewPager, viewPhone);
    }
    // getResourceName resolves the id to its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
