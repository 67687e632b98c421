/*
 * Wraps the view tree of the activity_edit_vr layout so callers get each required child as a
 * typed, non-null field. Both inflate methods build the tree and hand its root to bind. bind
 * resolves every id in a fixed order and throws on the first one it cannot find. The nested title
 * section is bound through IncludeTitleBinding, and the layout root must be a RelativeLayout
 * because bind casts it to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ActivityEditVrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtVrUrl;

  @NonNull
  public final IncludeTitleBinding include;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llVrUrl;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvPicFlag;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvVr;

  @NonNull
  public final TextView tvVrReset;

  @NonNull
  public final View viewBar;

  /**
   * Private, so an instance only comes from bind, after every view passed here has been found
   * non-null.
   */
  private ActivityEditVrBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtVrUrl,
      @NonNull IncludeTitleBinding include, @NonNull ImageView ivDel, @NonNull ImageView ivPic,
      @NonNull LinearLayout llVrUrl, @NonNull TextView text, @NonNull TextView tvPicFlag,
      @NonNull TextView tvSave, @NonNull TextView tvVr, @NonNull TextView tvVrReset,
      @NonNull View viewBar) {
    this.rootView = rootView;
    this.edtVrUrl = edtVrUrl;
    this.include = include;
    this.ivDel = ivDel;
    this.ivPic = ivPic;
    this.llVrUrl = llVrUrl;
    this.text = text;
    this.tvPicFlag = tvPicFlag;
    this.tvSave = tvSave;
    this.tvVr = tvVr;
    this.tvVrReset = tvVrReset;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_* attributes have no container to apply to, and
    // the result is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached always returns the layout root itself, which bind needs; a non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_edit_vr, parent, false);
    // Attachment is done here by hand, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that cannot be found.
    int id;
    // Lookups run in a fixed order, so if several views are missing only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.edtVrUrl;
      EditText edtVrUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtVrUrl == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is handed to IncludeTitleBinding.bind before the remaining ids here are
      // looked up, so anything that call throws comes ahead of later missing ids.
      IncludeTitleBinding binding_include = IncludeTitleBinding.bind(include);

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llVrUrl;
      LinearLayout llVrUrl = ViewBindings.findChildViewById(rootView, id);
      if (llVrUrl == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvPicFlag;
      TextView tvPicFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPicFlag == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvVr;
      TextView tvVr = ViewBindings.findChildViewById(rootView, id);
      if (tvVr == null) {
        break missingId;
      }

      id = R.id.tvVrReset;
      TextView tvVrReset = ViewBindings.findChildViewById(rootView, id);
      if (tvVrReset == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException even when all children were found.
      return new ActivityEditVrBinding((RelativeLayout) rootView, edtVrUrl, binding_include, ivDel,
          ivPic, llVrUrl, text, tvPicFlag, tvSave, tvVr, tvVrReset, viewBar);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
