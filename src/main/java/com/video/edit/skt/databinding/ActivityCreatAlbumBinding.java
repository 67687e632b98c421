/*
 * Wraps the album creation screen's layout. inflate turns the layout resource into a view tree,
 * bind looks up each required child by id and passes them all to the private constructor, and
 * getRoot returns the top RelativeLayout. The title bar is kept as its own IncludeTitleBinding
 * instead of a plain view, so its children are reached through include. An instance comes only
 * from inflate or bind, and a returned instance always has every field set.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

/**
 * A view binding class for the layout {@code R.layout.activity_creat_album}.
 *
 * <p>
 * It contains references to all views with IDs, making them directly accessible.
 */
public final class ActivityCreatAlbumBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to RelativeLayout, so bind throws
   * ClassCastException if the layout's top element is another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final CardView imageImgLL;

  @NonNull
  public final IncludeTitleBinding include;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final View viewBar;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private ActivityCreatAlbumBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtName,
      @NonNull CardView imageImgLL, @NonNull IncludeTitleBinding include, @NonNull ImageView ivPic,
      @NonNull TextView tvCreate, @NonNull View viewBar) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.imageImgLL = imageImgLL;
    this.include = include;
    this.ivPic = ivPic;
    this.tvCreate = tvCreate;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate still uses parent to build layout params but returns this
    // layout's root. The view is attached separately, and addView throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.activity_creat_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.imageImgLL;
      CardView imageImgLL = ViewBindings.findChildViewById(rootView, id);
      if (imageImgLL == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binds the included title layout's own children. This call can throw for an id missing
      // inside the include before ivPic is ever checked.
      IncludeTitleBinding binding_include = IncludeTitleBinding.bind(include);

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      return new ActivityCreatAlbumBinding((RelativeLayout) rootView, edtName, imageImgLL,
          binding_include, ivPic, tvCreate, viewBar);
    }
    // Example: if ivPic is absent, edtName, imageImgLL and include were found first, id holds
    // R.id.ivPic, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
