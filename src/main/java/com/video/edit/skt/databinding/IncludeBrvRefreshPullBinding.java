/*
 * Binds the include_brv_refresh_pull layout, whose root is a PageRefreshLayout wrapping a
 * RecyclerView, so callers get both as typed fields. inflate builds the tree and delegates to
 * bind, which checks the single child and throws when it is absent.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.video.edit.skt.R;

public final class IncludeBrvRefreshPullBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final PageRefreshLayout brvPage;

  @NonNull
  public final RecyclerView brvRV;

  private IncludeBrvRefreshPullBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout brvPage, @NonNull RecyclerView brvRV) {
    this.rootView = rootView;
    this.brvPage = brvPage;
    this.brvRV = brvRV;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBrvRefreshPullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBrvRefreshPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_brv_refresh_pull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBrvRefreshPullBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the missing-id check is reached.
    PageRefreshLayout brvPage = (PageRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.brvRV;
      RecyclerView brvRV = ViewBindings.findChildViewById(rootView, id);
      if (brvRV == null) {
        break missingId;
      }

      return new IncludeBrvRefreshPullBinding((PageRefreshLayout) rootView, brvPage, brvRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
