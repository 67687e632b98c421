/*
 * Binds the fragment_source_new layout to one holder of typed view references under a StateLayout
 * root. The views are a tab indicator and a ViewPager2, two SuperTextViews, a TextView, four
 * RecyclerViews, a LinearLayout and a plain View. inflate builds the tree and hands it to bind,
 * which looks up each child in a fixed order and stores them all through the private constructor.
 * Callers reach the views only through the public final fields and getRoot(). No view is optional,
 * so any missing one makes bind throw, and a partial binding is never returned.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.coorchice.library.SuperTextView;
import com.drake.statelayout.StateLayout;
import com.video.edit.skt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSourceNewBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final SuperTextView ok;

  @NonNull
  public final SuperTextView reset;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final LinearLayout sv;

  /**
   * Declared as a plain View, so callers get only View methods on it. bind accepts whatever view
   * type carries the svBack id.
   */
  @NonNull
  public final View svBack;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null when it
   * is stored.
   */
  private FragmentSourceNewBinding(@NonNull StateLayout rootView,
      @NonNull MagicIndicator mMagicIndicator, @NonNull SuperTextView ok,
      @NonNull SuperTextView reset, @NonNull TextView rightText, @NonNull RecyclerView rv,
      @NonNull RecyclerView rv1, @NonNull RecyclerView rv2, @NonNull RecyclerView rv3,
      @NonNull StateLayout state, @NonNull LinearLayout sv, @NonNull View svBack,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.mMagicIndicator = mMagicIndicator;
    this.ok = ok;
    this.reset = reset;
    this.rightText = rightText;
    this.rv = rv;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.state = state;
    this.sv = sv;
    this.svBack = svBack;
    this.vp = vp;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_source_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out, so only one missing id is ever
    // reported. Example: if both ok and rv3 are missing, ok is checked first and the message names
    // ok. The absence of rv3 only shows once ok is restored.
    missingId: {
      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.ok;
      SuperTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.reset;
      SuperTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv3;
      RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      // The root is used as the state layout instead of being looked up, so state and getRoot()
      // are the same StateLayout.
      StateLayout state = (StateLayout) rootView;

      id = R.id.sv;
      LinearLayout sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.svBack;
      View svBack = ViewBindings.findChildViewById(rootView, id);
      if (svBack == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast again here. A root that is not a StateLayout would already have failed at
      // the earlier cast.
      return new FragmentSourceNewBinding((StateLayout) rootView, mMagicIndicator, ok, reset,
          rightText, rv, rv1, rv2, rv3, state, sv, svBack, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
