/*
 * Maps the activity_visitor_details layout to twenty typed fields: a ConstraintLayout root with a
 * TabLayout, a ViewPager, image and text views and several LinearLayout groups. The inflate
 * overloads produce the view tree and delegate to bind. bind searches the tree for each required
 * id in a fixed order and constructs the binding only when all twenty are present. Callers then
 * read the public final fields directly and attach getRoot() wherever the content belongs.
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

public final class ActivityVisitorDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly after its id, R.id.VisitorDetailsActivityEditInfo, and looked up first in bind.
   */
  @NonNull
  public final ImageView VisitorDetailsActivityEditInfo;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView callIv;

  @NonNull
  public final TextView callTv;

  /**
   * The field name is the camel-cased form of the id des_handoverIv, so search the layout for that
   * id rather than the field name. Despite its Iv suffix, bind casts this view to TextView.
   */
  @NonNull
  public final TextView desHandoverIv;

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
   * view00 and viewBar are plain View fields stored without a cast, so their widget types in the
   * layout are not constrained.
   */
  @NonNull
  public final View view00;

  /**
   * Typed as LinearLayoutCompat, unlike the LinearLayout fields below; the cast in bind requires
   * the layout to use that class for view01.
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

  /**
   * A ViewPager found under R.id.view_pager. Snake_case ids such as view_bar and view_pager become
   * camelCase fields.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewPhone;

  /**
   * Private; bind is the only caller and passes views in the same order as the fields. Adding a
   * view therefore means changing the field, this signature and the call in bind together.
   */
  private ActivityVisitorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView VisitorDetailsActivityEditInfo, @NonNull Button btnSure,
      @NonNull ImageView callIv, @NonNull TextView callTv, @NonNull TextView desHandoverIv,
      @NonNull ImageView imageBack, @NonNull ImageView imageHeader, @NonNull ImageView messageIv,
      @NonNull TextView messageTv, @NonNull TabLayout tabLayout, @NonNull TextView textName,
      @NonNull TextView textPhone, @NonNull View view00, @NonNull LinearLayoutCompat view01,
      @NonNull View viewBar, @NonNull LinearLayout viewCopeName, @NonNull LinearLayout viewEdit,
      @NonNull LinearLayout viewMessage, @NonNull ViewPager viewPager,
      @NonNull LinearLayout viewPhone) {
    this.rootView = rootView;
    this.VisitorDetailsActivityEditInfo = VisitorDetailsActivityEditInfo;
    this.btnSure = btnSure;
    this.callIv = callIv;
    this.callTv = callTv;
    this.desHandoverIv = desHandoverIv;
    this.imageBack = imageBack;
    this.imageHeader = imageHeader;
    this.messageIv = messageIv;
    this.messageTv = messageTv;
    this.tabLayout = tabLayout;
    this.textName = textName;
    this.textPhone = textPhone;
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
  public static ActivityVisitorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate hands back the layout root instead of parent. When
    // given, parent only supplies layout params until addView runs below, which needs parent
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visitor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each lookup searches beneath rootView and casts the result. A view of another type under
      // the id raises ClassCastException instead of reaching the missing-id path.
      id = R.id.VisitorDetailsActivityEditInfo;
      ImageView VisitorDetailsActivityEditInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (VisitorDetailsActivityEditInfo == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.callIv;
      ImageView callIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (callIv == null) {
        break missingId;
      }

      id = R.id.callTv;
      TextView callTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callTv == null) {
        break missingId;
      }

      id = R.id.des_handoverIv;
      TextView desHandoverIv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desHandoverIv == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageHeader;
      ImageView imageHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.messageIv;
      ImageView messageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.view00;
      View view00 = ViewBindings.findChildViewById(rootView, id);
      if (view00 == null) {
        break missingId;
      }

      id = R.id.view01;
      LinearLayoutCompat view01 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewCopeName;
      LinearLayout viewCopeName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCopeName == null) {
        break missingId;
      }

      id = R.id.viewEdit;
      LinearLayout viewEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.viewMessage;
      LinearLayout viewMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      LinearLayout viewPhone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // Reached only after all twenty views resolved; the root's own cast to ConstraintLayout
      // happens here, last.
      return new ActivityVisitorDetailsBinding((ConstraintLayout) rootView,
          VisitorDetailsActivityEditInfo, btnSure, callIv, callTv, desHandoverIv, imageBack,
          imageHeader, messageIv, messageTv, tabLayout, textName, textPhone, view00, view01,
          viewBar, viewCopeName, viewEdit, viewMessage, viewPager, viewPhone);
    }
    // id holds the lookup that just failed. For example, if textPhone and viewPhone are both
    // absent, only textPhone is reported because it is checked earlier; fixing it then reveals
    // viewPhone on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
