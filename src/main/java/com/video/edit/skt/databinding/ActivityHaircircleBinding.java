/*
 * Binds the activity_haircircle layout, whose LinearLayout root must contain a MagicIndicator and
 * a ViewPager2 under the ids mMagicIndicator and vp. Callers obtain an instance from inflate or
 * bind. The private constructor runs only once both children are found, so both public fields are
 * always non-null. The binding only holds the two references and does not link the indicator to
 * the pager.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.video.edit.skt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityHaircircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final ViewPager2 vp;

  private ActivityHaircircleBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator mMagicIndicator, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.mMagicIndicator = mMagicIndicator;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHaircircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHaircircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the layout root itself; a parent only supplies layout
    // params, and attaching is done just below when requested.
    View root = inflater.inflate(R.layout.activity_haircircle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHaircircleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A missing mMagicIndicator breaks out at once, so vp is then never searched and the message
    // names mMagicIndicator.
    missingId: {
      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last; a root of any other type throws ClassCastException
      // after both lookups succeed.
      return new ActivityHaircircleBinding((LinearLayout) rootView, mMagicIndicator, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
