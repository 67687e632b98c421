/*
 * Binds the jj_activity_base_slide_content layout, whose root is a DrawerLayoutNoScroll holding
 * three LinearLayout children. inflate builds the tree and calls bind, which casts the root for
 * the baseDrawer field, then looks up the children by id and throws with the resource name of the
 * first one missing. A successful bind returns a binding whose fields never change.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;
import com.pritedex.base.widget.DrawerLayoutNoScroll;

public final class JjActivityBaseSlideContentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayoutNoScroll rootView;

  /**
   * Same object as the root: bind casts rootView for this field instead of searching for an id.
   */
  @NonNull
  public final DrawerLayoutNoScroll baseDrawer;

  @NonNull
  public final LinearLayout baseDrawerContent;

  @NonNull
  public final LinearLayout baseTitleContentLayout;

  @NonNull
  public final LinearLayout baseTitleTitleLayout;

  private JjActivityBaseSlideContentBinding(@NonNull DrawerLayoutNoScroll rootView,
      @NonNull DrawerLayoutNoScroll baseDrawer, @NonNull LinearLayout baseDrawerContent,
      @NonNull LinearLayout baseTitleContentLayout, @NonNull LinearLayout baseTitleTitleLayout) {
    this.rootView = rootView;
    this.baseDrawer = baseDrawer;
    this.baseDrawerContent = baseDrawerContent;
    this.baseTitleContentLayout = baseTitleContentLayout;
    this.baseTitleTitleLayout = baseTitleTitleLayout;
  }

  @Override
  @NonNull
  public DrawerLayoutNoScroll getRoot() {
    return rootView;
  }

  @NonNull
  public static JjActivityBaseSlideContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JjActivityBaseSlideContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params; added to the parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jj_activity_base_slide_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JjActivityBaseSlideContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // No break can occur before id is first set in the next step, so the error path always reads
      // the id of a failed lookup. This cast throws ClassCastException if the root is some other
      // type.
      DrawerLayoutNoScroll baseDrawer = (DrawerLayoutNoScroll) rootView;

      id = R.id.base_drawer_content;
      // A null result means the layout lacks this id; id already holds it, so the break reports
      // base_drawer_content by name.
      LinearLayout baseDrawerContent = ViewBindings.findChildViewById(rootView, id);
      if (baseDrawerContent == null) {
        break missingId;
      }

      id = R.id.base_title_content_layout;
      LinearLayout baseTitleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleContentLayout == null) {
        break missingId;
      }

      id = R.id.base_title_title_layout;
      LinearLayout baseTitleTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleTitleLayout == null) {
        break missingId;
      }

      // rootView and baseDrawer are passed as the same object, so getRoot and baseDrawer agree.
      return new JjActivityBaseSlideContentBinding((DrawerLayoutNoScroll) rootView, baseDrawer,
          baseDrawerContent, baseTitleContentLayout, baseTitleTitleLayout);
    }
    // Converts the failed numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
