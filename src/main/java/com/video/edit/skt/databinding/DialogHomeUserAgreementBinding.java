/*
 * Binds the dialog_home_user_agreement layout: the agreement text, a KeyTextView whose key words
 * open the agreement and the privacy pages, the tick row that must be selected before agreeing,
 * and the no and yes buttons.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.KeyTextView;
import com.video.edit.skt.R;

/**
 * Resolves four children of an inflated dialog_home_user_agreement tree and stores them in final
 * fields next to the root: two TextViews, a KeyTextView and a nested LinearLayout. inflate builds
 * the tree and passes it to bind. bind finds each child in order and only then calls the private
 * constructor, so every field is set on a returned binding.
 */
public final class DialogHomeUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final KeyTextView content;

  @NonNull
  public final LinearLayout tipsLayout;

  private DialogHomeUserAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull KeyTextView content, @NonNull LinearLayout tipsLayout) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.content = content;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens through addView below when
    // attachToParent is true, and that case then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeUserAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.content;
      KeyTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      // The generic return is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of taking the missing-id path.
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      return new DialogHomeUserAgreementBinding((LinearLayout) rootView, btnNo, btnYes, content,
          tipsLayout);
    }
    // For example, with btn_no and btn_yes present but content absent, id is left at R.id.content
    // and the message ends with its package:id/content name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
