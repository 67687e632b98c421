/*
 * Holds typed references to the views of the item_music_info layout under its LinearLayout root:
 * the author, duration, name and select TextViews, the listMusicPlay SelectorImage and the
 * listMusicThumb ImageView. inflate builds the tree from the layout and then calls bind. bind
 * finds every child by ID and returns only a complete holder, throwing otherwise, so a returned
 * instance never has a null field.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.SelectorImage;
import com.video.edit.skt.R;

public final class ItemMusicInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView listMusicAuthor;

  public final TextView listMusicDuration;

  public final TextView listMusicName;

  public final SelectorImage listMusicPlay;

  public final TextView listMusicSelect;

  public final ImageView listMusicThumb;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemMusicInfoBinding(LinearLayout rootView, TextView listMusicAuthor,
      TextView listMusicDuration, TextView listMusicName, SelectorImage listMusicPlay,
      TextView listMusicSelect, ImageView listMusicThumb) {
    this.rootView = rootView;
    this.listMusicAuthor = listMusicAuthor;
    this.listMusicDuration = listMusicDuration;
    this.listMusicName = listMusicName;
    this.listMusicPlay = listMusicPlay;
    this.listMusicSelect = listMusicSelect;
    this.listMusicThumb = listMusicThumb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMusicInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation; when it is false,
   * the view stays detached and the caller adds it later.
   */
  public static ItemMusicInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMusicInfoBinding bind(View rootView) {
    int id;
    // Lookup order is author, duration, name, play, select, thumb. findChildViewById searches
    // below rootView, so each ID has to exist inside this layout's subtree.
    missingId: {
      id = R.id.listMusicAuthor;
      TextView listMusicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (listMusicAuthor == null) {
        break missingId;
      }

      id = R.id.listMusicDuration;
      TextView listMusicDuration = ViewBindings.findChildViewById(rootView, id);
      if (listMusicDuration == null) {
        break missingId;
      }

      id = R.id.listMusicName;
      TextView listMusicName = ViewBindings.findChildViewById(rootView, id);
      if (listMusicName == null) {
        break missingId;
      }

      id = R.id.listMusicPlay;
      SelectorImage listMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (listMusicPlay == null) {
        break missingId;
      }

      id = R.id.listMusicSelect;
      TextView listMusicSelect = ViewBindings.findChildViewById(rootView, id);
      if (listMusicSelect == null) {
        break missingId;
      }

      id = R.id.listMusicThumb;
      ImageView listMusicThumb = ViewBindings.findChildViewById(rootView, id);
      if (listMusicThumb == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires rootView to be a
      // LinearLayout.
      return new ItemMusicInfoBinding((LinearLayout) rootView, listMusicAuthor, listMusicDuration,
          listMusicName, listMusicPlay, listMusicSelect, listMusicThumb);
    }
    // A NullPointerException carries the readable name of the missing ID, so a layout edit that
    // drops or renames, for example, listMusicThumb fails here at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
