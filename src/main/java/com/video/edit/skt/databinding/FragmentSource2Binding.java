/*
 * Binds the fragment_source2 layout, a SwipeRefreshLayout root that holds a RecyclerView, to a
 * holder with typed fields. inflate builds the tree and hands it to bind, which looks up the
 * RecyclerView and treats the root itself as the refresh layout. If the list is missing, bind
 * throws and names its id.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class FragmentSource2Binding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final SwipeRefreshLayout srl;

  private FragmentSource2Binding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView mRv, @NonNull SwipeRefreshLayout srl) {
    this.rootView = rootView;
    this.mRv = mRv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSource2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSource2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_source2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSource2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.mRv;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      // The refresh layout is the root itself, not a child, so it is cast rather than looked up.
      // srl and getRoot() therefore return the same object, and a root of any other type fails
      // here with ClassCastException.
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView;

      return new FragmentSource2Binding((SwipeRefreshLayout) rootView, mRv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
