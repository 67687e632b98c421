/*
 * Binds the fragment_source layout to typed fields: a StateLayout root that contains a tab
 * indicator and a ViewPager2. inflate builds the tree and always ends in bind. bind checks the
 * indicator, takes the root as the state layout and then checks the pager, in that order. A
 * missing child stops the lookups at once and raises an error that names that child's id.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.video.edit.skt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSourceBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final ViewPager2 vp;

  private FragmentSourceBinding(@NonNull StateLayout rootView,
      @NonNull MagicIndicator mMagicIndicator, @NonNull StateLayout state,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.mMagicIndicator = mMagicIndicator;
    this.state = state;
    this.vp = vp;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      // state is the root cast to StateLayout, so it is the same object getRoot() returns. Because
      // this step is not a lookup, it does not change id.
      StateLayout state = (StateLayout) rootView;

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentSourceBinding((StateLayout) rootView, mMagicIndicator, state, vp);
    }
    // Worked case: if the indicator exists but vp does not, id still holds R.id.vp here, so the
    // message ends with a name of the form package:id/vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
