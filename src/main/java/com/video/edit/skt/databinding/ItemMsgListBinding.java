/*
 * Inflates or wraps the item_msg_list layout and exposes its LinearLayout root plus four children:
 * point as a SuperTextView, and text, time and tv1 as TextViews. Calls to inflate end in bind,
 * which finds the children in a fixed order and returns a holder only when all four are present.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.video.edit.skt.R;

public final class ItemMsgListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SuperTextView point;

  public final TextView text;

  public final TextView time;

  public final TextView tv1;

  private ItemMsgListBinding(LinearLayout rootView, SuperTextView point, TextView text,
      TextView time, TextView tv1) {
    this.rootView = rootView;
    this.point = point;
    this.text = text;
    this.time = time;
    this.tv1 = tv1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMsgListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMsgListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here only supplies layout params; false keeps the inflated view detached so
    // bind receives the layout root, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.item_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMsgListBinding bind(View rootView) {
    int id;
    // Lookups run in the order point, text, time, tv1; the first null breaks out with id still set
    // to that view, so if both text and time are absent the exception names text.
    missingId: {
      id = R.id.point;
      SuperTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // rootView must be the LinearLayout at the top of item_msg_list; a different view passed
      // directly to bind fails at this cast.
      return new ItemMsgListBinding((LinearLayout) rootView, point, text, time, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
