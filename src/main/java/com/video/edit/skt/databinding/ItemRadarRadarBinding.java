/*
 * Binds the item_radar_radar layout, a LinearLayout root with twenty-seven required children: text
 * and image views, nested layouts, a FrameLayout, an RLinearLayout and two RecyclerViews. Both
 * inflate overloads inflate without attaching, add the root to the parent only on request, and
 * finish in bind. bind walks the ids in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. Only when every child is found does it call the private
 * constructor, which stores each view once. Callers then work with the public fields and getRoot,
 * and the set of views never changes afterwards.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.video.edit.skt.R;
import com.video.edit.skt.card.view.PFZHTextView;

public final class ItemRadarRadarBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot with its LinearLayout type instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child fields are public and final and assigned only in the constructor, so each binding keeps
   * the exact views that bind found.
   */
  @NonNull
  public final ImageView callIv;

  @NonNull
  public final TextView callTv;

  @NonNull
  public final View dayLine00;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final FrameLayout itemRadarRadarBottomLl;

  @NonNull
  public final LinearLayout itemRadarRadarCallIt;

  @NonNull
  public final ImageView itemRadarRadarRadarCardIv;

  @NonNull
  public final TextView itemRadarRadarRetract;

  @NonNull
  public final LinearLayout itemRadarRadarRetractLl;

  @NonNull
  public final View lineStroke;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * Nothing in this class gives listDes or rvSource an adapter; whatever fills them must set that
   * up after binding.
   */
  @NonNull
  public final RecyclerView listDes;

  /**
   * Declared as RLinearLayout, so bind throws ClassCastException if the view under llSource is of
   * another class.
   */
  @NonNull
  public final RLinearLayout llSource;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final LinearLayout moreLL;

  @NonNull
  public final RecyclerView rvSource;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textGod;

  @NonNull
  public final PFZHTextView textName;

  @NonNull
  public final TextView textNodes;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout topnameLL;

  @NonNull
  public final LinearLayout viewCall;

  @NonNull
  public final LinearLayout viewFZ;

  @NonNull
  public final LinearLayout viewSendMsg;

  /**
   * Private so that only bind can create instances once all children are found. Arguments are
   * assigned by position, and many neighbours share a type (topnameLL, viewCall, viewFZ and
   * viewSendMsg are all LinearLayouts; textGod sits among TextViews). A swapped pair would compile
   * and quietly mis-wire the fields, so this parameter order must match both the assignments below
   * and the call in bind.
   */
  private ItemRadarRadarBinding(@NonNull LinearLayout rootView, @NonNull ImageView callIv,
      @NonNull TextView callTv, @NonNull View dayLine00, @NonNull ImageView imageHeader,
      @NonNull ImageView imageSex, @NonNull FrameLayout itemRadarRadarBottomLl,
      @NonNull LinearLayout itemRadarRadarCallIt, @NonNull ImageView itemRadarRadarRadarCardIv,
      @NonNull TextView itemRadarRadarRetract, @NonNull LinearLayout itemRadarRadarRetractLl,
      @NonNull View lineStroke, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull RecyclerView listDes, @NonNull RLinearLayout llSource, @NonNull ImageView messageIv,
      @NonNull TextView messageTv, @NonNull LinearLayout moreLL, @NonNull RecyclerView rvSource,
      @NonNull TextView textDes, @NonNull TextView textGod, @NonNull PFZHTextView textName,
      @NonNull TextView textNodes, @NonNull TextView textTitle, @NonNull LinearLayout topnameLL,
      @NonNull LinearLayout viewCall, @NonNull LinearLayout viewFZ,
      @NonNull LinearLayout viewSendMsg) {
    this.rootView = rootView;
    this.callIv = callIv;
    this.callTv = callTv;
    this.dayLine00 = dayLine00;
    this.imageHeader = imageHeader;
    this.imageSex = imageSex;
    this.itemRadarRadarBottomLl = itemRadarRadarBottomLl;
    this.itemRadarRadarCallIt = itemRadarRadarCallIt;
    this.itemRadarRadarRadarCardIv = itemRadarRadarRadarCardIv;
    this.itemRadarRadarRetract = itemRadarRadarRetract;
    this.itemRadarRadarRetractLl = itemRadarRadarRetractLl;
    this.lineStroke = lineStroke;
    this.linearLayoutCompat = linearLayoutCompat;
    this.listDes = listDes;
    this.llSource = llSource;
    this.messageIv = messageIv;
    this.messageTv = messageTv;
    this.moreLL = moreLL;
    this.rvSource = rvSource;
    this.textDes = textDes;
    this.textGod = textGod;
    this.textName = textName;
    this.textNodes = textNodes;
    this.textTitle = textTitle;
    this.topnameLL = topnameLL;
    this.viewCall = viewCall;
    this.viewFZ = viewFZ;
    this.viewSendMsg = viewSendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and with no parent to supply layout parameters.
   */
  @NonNull
  public static ItemRadarRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadarRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here so the returned view is the layout root, not the parent.
    // Any parent passed in only lends layout parameters.
    View root = inflater.inflate(R.layout.item_radar_radar, parent, false);
    // Manual attach; this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate runs bind, so a layout missing a required child fails right away.
    return bind(root);
  }

  /**
   * Usable on any already-inflated view of this layout. findChildViewById searches below rootView,
   * and each result is narrowed to its declared type by inference. A child whose id matches but
   * whose class differs throws ClassCastException rather than reaching the missing-view message.
   */
  @NonNull
  public static ItemRadarRadarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is rewritten before each lookup, so after a break it names the child that was not found.
    // Example: if callIv and callTv resolve but day_line00 does not, id is R.id.day_line00, the
    // other twenty-four lookups never run, and the message names that resource. Lookups follow
    // this listed order, so with several children missing only the earliest is reported.
    missingId: {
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

      id = R.id.day_line00;
      View dayLine00 = ViewBindings.findChildViewById(rootView, id);
      if (dayLine00 == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.image_sex;
      ImageView imageSex = ViewBindings.findChildViewById(rootView, id);
      if (imageSex == null) {
        break missingId;
      }

      id = R.id.item_radar_radar_bottom_ll;
      FrameLayout itemRadarRadarBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (itemRadarRadarBottomLl == null) {
        break missingId;
      }

      id = R.id.item_radar_radar_call_it;
      LinearLayout itemRadarRadarCallIt = ViewBindings.findChildViewById(rootView, id);
      if (itemRadarRadarCallIt == null) {
        break missingId;
      }

      id = R.id.item_radar_radar_radar_card_iv;
      ImageView itemRadarRadarRadarCardIv = ViewBindings.findChildViewById(rootView, id);
      if (itemRadarRadarRadarCardIv == null) {
        break missingId;
      }

      id = R.id.item_radar_radar_retract;
      TextView itemRadarRadarRetract = ViewBindings.findChildViewById(rootView, id);
      if (itemRadarRadarRetract == null) {
        break missingId;
      }

      id = R.id.item_radar_radar_retract_ll;
      LinearLayout itemRadarRadarRetractLl = ViewBindings.findChildViewById(rootView, id);
      if (itemRadarRadarRetractLl == null) {
        break missingId;
      }

      id = R.id.line_stroke;
      View lineStroke = ViewBindings.findChildViewById(rootView, id);
      if (lineStroke == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.listDes;
      RecyclerView listDes = ViewBindings.findChildViewById(rootView, id);
      if (listDes == null) {
        break missingId;
      }

      id = R.id.llSource;
      RLinearLayout llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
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

      id = R.id.moreLL;
      LinearLayout moreLL = ViewBindings.findChildViewById(rootView, id);
      if (moreLL == null) {
        break missingId;
      }

      id = R.id.rvSource;
      RecyclerView rvSource = ViewBindings.findChildViewById(rootView, id);
      if (rvSource == null) {
        break missingId;
      }

      id = R.id.text_des;
      TextView textDes = ViewBindings.findChildViewById(rootView, id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.textGod;
      TextView textGod = ViewBindings.findChildViewById(rootView, id);
      if (textGod == null) {
        break missingId;
      }

      id = R.id.text_name;
      PFZHTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNodes;
      TextView textNodes = ViewBindings.findChildViewById(rootView, id);
      if (textNodes == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.topnameLL;
      LinearLayout topnameLL = ViewBindings.findChildViewById(rootView, id);
      if (topnameLL == null) {
        break missingId;
      }

      id = R.id.viewCall;
      LinearLayout viewCall = ViewBindings.findChildViewById(rootView, id);
      if (viewCall == null) {
        break missingId;
      }

      id = R.id.viewFZ;
      LinearLayout viewFZ = ViewBindings.findChildViewById(rootView, id);
      if (viewFZ == null) {
        break missingId;
      }

      id = R.id.viewSendMsg;
      LinearLayout viewSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewSendMsg == null) {
        break missingId;
      }

      // Reached only after all twenty-seven children are found. The root itself must be a
      // LinearLayout, or this cast throws.
      return new ItemRadarRadarBinding((LinearLayout) rootView, callIv, callTv, dayLine00,
          imageHeader, imageSex, itemRadarRadarBottomLl, itemRadarRadarCallIt, itemRadarRadarRadarCardIv,
          itemRadarRadarRetract, itemRadarRadarRetractLl, lineStroke, linearLayoutCompat, listDes,
          llSource, messageIv, messageTv, moreLL, rvSource, textDes, textGod, textName, textNodes,
          textTitle, topnameLL, viewCall, viewFZ, viewSendMsg);
    }
    // The numeric id is turned into its resource name for the message. The failure is raised as a
    // NullPointerException even though the view, not a reference, is what is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
