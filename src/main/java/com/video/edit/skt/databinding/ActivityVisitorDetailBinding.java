/*
 * Gives typed access to the ten required children of the activity_visitor_detail layout, whose
 * root is a ConstraintLayout and which pairs a MagicIndicator with a ViewPager2. Both inflate
 * overloads end in bind, which looks up each child below the given root. The binding is built only
 * after all children are found, so every public field is non-null for the binding's lifetime.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.video.edit.skt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityVisitorDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView copy;

  @NonNull
  public final LinearLayout layout;

  /**
   * Declared as plain View; bind assigns whatever is found under R.id.line without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Named exactly after its layout id, R.id.mMagicIndicator.
   */
  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final TextView map;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Only bind calls this, so a binding never exists with an unresolved view.
   */
  private ActivityVisitorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView copy, @NonNull LinearLayout layout,
      @NonNull View line, @NonNull MagicIndicator mMagicIndicator, @NonNull TextView map,
      @NonNull TextView phone, @NonNull ImageView userIcon, @NonNull TextView userName,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.address = address;
    this.copy = copy;
    this.layout = layout;
    this.line = line;
    this.mMagicIndicator = mMagicIndicator;
    this.map = map;
    this.phone = phone;
    this.userIcon = userIcon;
    this.userName = userName;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which is what
    // bind must receive. Attaching happens in the next step, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_visitor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow the field names alphabetically, which decides which id is reported when
      // several are absent: with copy and vp both missing, the error names copy.
      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.map;
      TextView map = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all ten children were found.
      return new ActivityVisitorDetailBinding((ConstraintLayout) rootView, address, copy, layout,
          line, mMagicIndicator, map, phone, userIcon, userName, vp);
    }
    // getResourceName turns the failing int id into its full package:type/entry name, so the
    // exception reads like "Missing required view with ID: ...:id/map" rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
