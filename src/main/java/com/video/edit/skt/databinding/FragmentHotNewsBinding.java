/*
 * Binds the fragment_hot_news layout, whose root is a MySwipeRefreshLayout, to typed fields,
 * including two nested bindings for the hide and show toolbar sections. bind walks the required
 * ids in a fixed order. It hands each included section to FragmentHotNewsHidelayoutBinding.bind or
 * FragmentHotNewsShowlayoutBinding.bind as soon as that section is found, so their own child
 * checks run in the middle of this sequence. The root is exposed twice, through getRoot and
 * through swipeLayout.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.video.edit.skt.R;
import com.video.edit.skt.card.view.MySwipeRefreshLayout;

public final class FragmentHotNewsBinding implements ViewBinding {
  @NonNull
  private final MySwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView cateTitleTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final RecyclerView shortRv;

  @NonNull
  public final MySwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Wraps the included toolbar_hide view; its children are reached through this nested binding
   * rather than through fields of this class.
   */
  @NonNull
  public final FragmentHotNewsHidelayoutBinding toolbarHide;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Wraps the included toolbar_show view, whose list sits behind hotNewShowRv of the nested
   * binding.
   */
  @NonNull
  public final FragmentHotNewsShowlayoutBinding toolbarShow;

  @NonNull
  public final TextView tvDes;

  private FragmentHotNewsBinding(@NonNull MySwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView cateTitleTv,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView rvFirst,
      @NonNull RecyclerView rvSecond, @NonNull RecyclerView shortRv,
      @NonNull MySwipeRefreshLayout swipeLayout, @NonNull Toolbar toolbar,
      @NonNull FragmentHotNewsHidelayoutBinding toolbarHide,
      @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull FragmentHotNewsShowlayoutBinding toolbarShow, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cateTitleTv = cateTitleTv;
    this.mRecyclerView = mRecyclerView;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.shortRv = shortRv;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.toolbarHide = toolbarHide;
    this.toolbarLayout = toolbarLayout;
    this.toolbarShow = toolbarShow;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public MySwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so bind sees the layout root. Attaching is redone by hand and needs a
    // non-null parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hot_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup so that a break leaves it on the failing view. For example, if
    // rv_second is missing, the block exits with id equal to R.id.rv_second, and shortRv and every
    // later id are never checked.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cate_title_tv;
      TextView cateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cateTitleTv == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_first;
      RecyclerView rvFirst = ViewBindings.findChildViewById(rootView, id);
      if (rvFirst == null) {
        break missingId;
      }

      id = R.id.rv_second;
      RecyclerView rvSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvSecond == null) {
        break missingId;
      }

      id = R.id.shortRv;
      RecyclerView shortRv = ViewBindings.findChildViewById(rootView, id);
      if (shortRv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so swipeLayout and rootView are the same object; a root
      // of another type throws ClassCastException.
      MySwipeRefreshLayout swipeLayout = (MySwipeRefreshLayout) rootView;

      // This id comes from the com.bridatix.common R class, not this module's R, so the toolbar
      // view must carry that id in the layout.
      id = com.bridatix.common.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_hide;
      View toolbarHide = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHide == null) {
        break missingId;
      }
      // Binding the included view here means a missing child inside it (hotNewshideRv or layoutLL)
      // throws from the nested bind before toolbar_layout, toolbar_show and tvDes are checked. The
      // included root must also be a FrameLayout, or the nested cast fails.
      FragmentHotNewsHidelayoutBinding binding_toolbarHide = FragmentHotNewsHidelayoutBinding.bind(toolbarHide);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_show;
      View toolbarShow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShow == null) {
        break missingId;
      }
      // Same nested delegation; the included root must be a LinearLayout holding hotNewShowRv.
      FragmentHotNewsShowlayoutBinding binding_toolbarShow = FragmentHotNewsShowlayoutBinding.bind(toolbarShow);

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new FragmentHotNewsBinding((MySwipeRefreshLayout) rootView, appBar, cateTitleTv,
          mRecyclerView, rvFirst, rvSecond, shortRv, swipeLayout, toolbar, binding_toolbarHide,
          toolbarLayout, binding_toolbarShow, tvDes);
    }
    // Turns the numeric id left by the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
