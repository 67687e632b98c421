/*
 * Holds direct references to every required child view of the activity_get_customer_edit layout,
 * so callers reach them without repeated lookups. A caller either inflates the layout through one
 * of the inflate overloads, both of which end in bind, or hands an already inflated root straight
 * to bind. bind resolves each child by id in a fixed order. The private constructor only runs once
 * all thirty-six children are found, so every public field is set and non-null. An absent child
 * stops the process with a NullPointerException, and no partial binding is ever returned.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.video.edit.skt.R;

/**
 * Instances never change: every field is final and set once in the constructor, so a binding keeps
 * pointing at the views found when bind ran.
 */
public final class ActivityGetCustomerEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object given to bind,
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * iv1 through iv4 are image views found under ids of the same names; all four are checked first,
   * so a layout lacking one fails before anything else is searched.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final ImageView ivSearch1;

  @NonNull
  public final ImageView ivSearch2;

  @NonNull
  public final ImageView ivSearch3;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout llAddView;

  @NonNull
  public final LinearLayout llCompleted;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llKeyword1;

  @NonNull
  public final LinearLayout llKeyword2;

  @NonNull
  public final LinearLayout llKeyword3;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llSearch1;

  @NonNull
  public final LinearLayout llSearch2;

  @NonNull
  public final LinearLayout llSearch3;

  @NonNull
  public final LinearLayout llStop;

  /**
   * Declared as EditText rather than TextView, so its text is editable; tvCount2, tvTaskName and
   * tvUrl are EditText as well, while the tvKeyword and tvLink fields are plain TextView.
   */
  @NonNull
  public final EditText tvCount1;

  @NonNull
  public final EditText tvCount2;

  @NonNull
  public final TextView tvKeyword1;

  @NonNull
  public final TextView tvKeyword2;

  @NonNull
  public final TextView tvKeyword3;

  @NonNull
  public final TextView tvLink;

  /**
   * A ShapeTextView from the com.hjq.shape library; bind assigns the found view to this type, so a
   * view of another class under tv_save throws ClassCastException there.
   */
  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final EditText tvTaskName;

  @NonNull
  public final EditText tvUrl;

  /**
   * Private, so the only route to an instance is bind, which passes only views it has already
   * found and null-checked.
   */
  private ActivityGetCustomerEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView ivCompleted, @NonNull ImageView ivExplain, @NonNull ImageView ivOperation,
      @NonNull ImageView ivSearch1, @NonNull ImageView ivSearch2, @NonNull ImageView ivSearch3,
      @NonNull ImageView ivStop, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout llAddView,
      @NonNull LinearLayout llCompleted, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llKeyword1, @NonNull LinearLayout llKeyword2,
      @NonNull LinearLayout llKeyword3, @NonNull LinearLayout llLink, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout llSearch1, @NonNull LinearLayout llSearch2,
      @NonNull LinearLayout llSearch3, @NonNull LinearLayout llStop, @NonNull EditText tvCount1,
      @NonNull EditText tvCount2, @NonNull TextView tvKeyword1, @NonNull TextView tvKeyword2,
      @NonNull TextView tvKeyword3, @NonNull TextView tvLink, @NonNull ShapeTextView tvSave,
      @NonNull EditText tvTaskName, @NonNull EditText tvUrl) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivCompleted = ivCompleted;
    this.ivExplain = ivExplain;
    this.ivOperation = ivOperation;
    this.ivSearch1 = ivSearch1;
    this.ivSearch2 = ivSearch2;
    this.ivSearch3 = ivSearch3;
    this.ivStop = ivStop;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llAddView = llAddView;
    this.llCompleted = llCompleted;
    this.llEdit = llEdit;
    this.llKeyword1 = llKeyword1;
    this.llKeyword2 = llKeyword2;
    this.llKeyword3 = llKeyword3;
    this.llLink = llLink;
    this.llOperation = llOperation;
    this.llSearch1 = llSearch1;
    this.llSearch2 = llSearch2;
    this.llSearch3 = llSearch3;
    this.llStop = llStop;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvKeyword1 = tvKeyword1;
    this.tvKeyword2 = tvKeyword2;
    this.tvKeyword3 = tvKeyword3;
    this.tvLink = tvLink;
    this.tvSave = tvSave;
    this.tvTaskName = tvTaskName;
    this.tvUrl = tvUrl;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element have no container to
   * resolve against; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityGetCustomerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only supplies layout params,
    // and the returned view stays the layout root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_get_customer_edit, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a LinearLayout; the cast to that type happens only
   * after all lookups, so a wrong root type shows up as ClassCastException rather than a missing
   * id.
   */
  @NonNull
  public static ActivityGetCustomerEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // break missingId skips the return and lands on the throw below; since id is reassigned just
    // before every lookup, it still holds the id that failed.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      // Example: if iv1 to iv4 are found but nothing has id iv_completed, id is left as
      // R.id.iv_completed, the break jumps to the throw, and iv_explain and every later child are
      // never searched.
      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.iv_search1;
      ImageView ivSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch1 == null) {
        break missingId;
      }

      id = R.id.iv_search2;
      ImageView ivSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch2 == null) {
        break missingId;
      }

      id = R.id.iv_search3;
      ImageView ivSearch3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch3 == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_add_view;
      LinearLayout llAddView = ViewBindings.findChildViewById(rootView, id);
      if (llAddView == null) {
        break missingId;
      }

      id = R.id.ll_completed;
      LinearLayout llCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llCompleted == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_keyword1;
      LinearLayout llKeyword1 = ViewBindings.findChildViewById(rootView, id);
      if (llKeyword1 == null) {
        break missingId;
      }

      id = R.id.ll_keyword2;
      LinearLayout llKeyword2 = ViewBindings.findChildViewById(rootView, id);
      if (llKeyword2 == null) {
        break missingId;
      }

      id = R.id.ll_keyword3;
      LinearLayout llKeyword3 = ViewBindings.findChildViewById(rootView, id);
      if (llKeyword3 == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_search1;
      LinearLayout llSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (llSearch1 == null) {
        break missingId;
      }

      id = R.id.ll_search2;
      LinearLayout llSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (llSearch2 == null) {
        break missingId;
      }

      id = R.id.ll_search3;
      LinearLayout llSearch3 = ViewBindings.findChildViewById(rootView, id);
      if (llSearch3 == null) {
        break missingId;
      }

      id = R.id.ll_stop;
      LinearLayout llStop = ViewBindings.findChildViewById(rootView, id);
      if (llStop == null) {
        break missingId;
      }

      // The result goes straight into an EditText local, so a view of another class under
      // tv_count1 throws ClassCastException here instead of reaching the missing-view exception.
      id = R.id.tv_count1;
      EditText tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      EditText tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_keyword1;
      TextView tvKeyword1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword1 == null) {
        break missingId;
      }

      id = R.id.tv_keyword2;
      TextView tvKeyword2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword2 == null) {
        break missingId;
      }

      id = R.id.tv_keyword3;
      TextView tvKeyword3 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword3 == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      EditText tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_url;
      EditText tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups succeed; arguments must follow the constructor's
      // parameter order, because many share a type and a swapped pair would still compile.
      return new ActivityGetCustomerEditBinding((LinearLayout) rootView, iv1, iv2, iv3, iv4,
          ivCompleted, ivExplain, ivOperation, ivSearch1, ivSearch2, ivSearch3, ivStop, ll1, ll2,
          ll3, ll4, llAddView, llCompleted, llEdit, llKeyword1, llKeyword2, llKeyword3, llLink,
          llOperation, llSearch1, llSearch2, llSearch3, llStop, tvCount1, tvCount2, tvKeyword1,
          tvKeyword2, tvKeyword3, tvLink, tvSave, tvTaskName, tvUrl);
    }
    // getResourceName turns the numeric id into its full package:id/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, and the exception propagates out of both inflate
    // overloads as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
