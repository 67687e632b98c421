/*
 * Binds the fragment_radar layout into typed, non-null fields for its search bar, toolbar images,
 * indicator and pager. inflate builds the layout and delegates to bind. bind finds each required
 * child id in order, stops at the first one that is missing, and otherwise hands everything to the
 * private constructor. The root must be a LinearLayout.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.video.edit.skt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Created only through bind. Each field refers to a view inside the tree that was passed to bind.
 */
public final class FragmentRadarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout llSearch;

  @NonNull
  public final MagicIndicator magicIndicator5;

  @NonNull
  public final ImageView radarRadarFragmentPostCard;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final TextView searchBt;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView toolbarBackiv;

  @NonNull
  public final View viewBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Argument order must match the call in bind; five ImageView-compatible parameters sit close
   * together, so a swap would compile silently.
   */
  private FragmentRadarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView ivSearch, @NonNull ConstraintLayout llSearch,
      @NonNull MagicIndicator magicIndicator5, @NonNull ImageView radarRadarFragmentPostCard,
      @NonNull RelativeLayout rlTool, @NonNull TextView searchBt, @NonNull EditText searchEt,
      @NonNull ImageView toolbarBackiv, @NonNull View viewBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.magicIndicator5 = magicIndicator5;
    this.radarRadarFragmentPostCard = radarRadarFragmentPostCard;
    this.rlTool = rlTool;
    this.searchBt = searchBt;
    this.searchEt = searchEt;
    this.toolbarBackiv = toolbarBackiv;
    this.viewBar = viewBar;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same object that bind cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get LayoutParams from parent while
    // returning the root itself.
    View root = inflater.inflate(R.layout.fragment_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException for the first absent id, or a ClassCastException if a view, such
   * as the MagicIndicator or ViewPager, has another class.
   */
  @NonNull
  public static FragmentRadarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks here with id still set to the lookup just tried, which the message
    // after the block relies on.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      ConstraintLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.magicIndicator5;
      MagicIndicator magicIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator5 == null) {
        break missingId;
      }

      // The resource id is radar_radar_fragment_post_card; the field uses the camel-case form
      // radarRadarFragmentPostCard.
      id = R.id.radar_radar_fragment_post_card;
      ImageView radarRadarFragmentPostCard = ViewBindings.findChildViewById(rootView, id);
      if (radarRadarFragmentPostCard == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
      if (rlTool == null) {
        break missingId;
      }

      id = R.id.searchBt;
      TextView searchBt = ViewBindings.findChildViewById(rootView, id);
      if (searchBt == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.toolbar_backiv;
      ImageView toolbarBackiv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackiv == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if fragment_radar's root is not a
      // LinearLayout.
      return new FragmentRadarBinding((LinearLayout) rootView, backIv, ivSearch, llSearch,
          magicIndicator5, radarRadarFragmentPostCard, rlTool, searchBt, searchEt, toolbarBackiv,
          viewBar, viewPager);
    }
    // Names only the first missing id in lookup order. For example, if backIv is found but
    // ivSearch is not, only ivSearch appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
