/*
 * Holds typed references to the views of the fragment_mine layout so callers do not have to look
 * them up by id again. A caller either uses inflate, which builds R.layout.fragment_mine and hands
 * the new root to bind, or calls bind on a view tree it already has. bind looks up every required
 * child id in a fixed order and aborts on the first one that is absent. If all are found, it
 * passes them to the private constructor, which stores them in final fields tied to that one tree.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.pritedex.base.widget.BackgroundTextView;
import com.video.edit.skt.R;

/**
 * Instances come only from bind, because the constructor is private, so each public field is set
 * once and is non-null whenever construction succeeds.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View center1;

  @NonNull
  public final View center2;

  @NonNull
  public final ConstraintLayout dyLayout;

  @NonNull
  public final TextView dyNum1;

  @NonNull
  public final TextView dyNum2;

  /**
   * dyTagIfHasP and dyTagIfNoP, like the ks pair below, are bound as different classes,
   * SuperTextView and BackgroundTextView, so code touching them must use the matching class's API.
   */
  @NonNull
  public final SuperTextView dyTagIfHasP;

  @NonNull
  public final BackgroundTextView dyTagIfNoP;

  @NonNull
  public final ConstraintLayout ksLayout;

  @NonNull
  public final TextView ksNum1;

  @NonNull
  public final TextView ksNum2;

  @NonNull
  public final SuperTextView ksTagIfHasP;

  @NonNull
  public final BackgroundTextView ksTagIfNoP;

  /**
   * ll1 to ll8 and ll11 are all required; the layout must give each its own id, or bind throws.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout ll8;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final FrameLayout msg;

  @NonNull
  public final LinearLayout myArticle;

  @NonNull
  public final LinearLayout myCard;

  @NonNull
  public final LinearLayout myPoster;

  @NonNull
  public final LinearLayout myVideo;

  @NonNull
  public final SuperTextView point;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final ImageView userHeader;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView videoNum;

  /**
   * Only stores its arguments and checks nothing itself, relying on bind to reject null lookups
   * first. The parameter order must match the argument list in bind exactly: many parameters share
   * a type, so a swap would still compile.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull View center1,
      @NonNull View center2, @NonNull ConstraintLayout dyLayout, @NonNull TextView dyNum1,
      @NonNull TextView dyNum2, @NonNull SuperTextView dyTagIfHasP,
      @NonNull BackgroundTextView dyTagIfNoP, @NonNull ConstraintLayout ksLayout,
      @NonNull TextView ksNum1, @NonNull TextView ksNum2, @NonNull SuperTextView ksTagIfHasP,
      @NonNull BackgroundTextView ksTagIfNoP, @NonNull LinearLayout ll1, @NonNull LinearLayout ll11,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout ll6, @NonNull LinearLayout ll7,
      @NonNull LinearLayout ll8, @NonNull LinearLayout llData, @NonNull LinearLayout login,
      @NonNull FrameLayout msg, @NonNull LinearLayout myArticle, @NonNull LinearLayout myCard,
      @NonNull LinearLayout myPoster, @NonNull LinearLayout myVideo, @NonNull SuperTextView point,
      @NonNull LinearLayout setting, @NonNull ImageView userHeader, @NonNull TextView userName,
      @NonNull TextView videoNum) {
    this.rootView = rootView;
    this.center1 = center1;
    this.center2 = center2;
    this.dyLayout = dyLayout;
    this.dyNum1 = dyNum1;
    this.dyNum2 = dyNum2;
    this.dyTagIfHasP = dyTagIfHasP;
    this.dyTagIfNoP = dyTagIfNoP;
    this.ksLayout = ksLayout;
    this.ksNum1 = ksNum1;
    this.ksNum2 = ksNum2;
    this.ksTagIfHasP = ksTagIfHasP;
    this.ksTagIfNoP = ksTagIfNoP;
    this.ll1 = ll1;
    this.ll11 = ll11;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.llData = llData;
    this.login = login;
    this.msg = msg;
    this.myArticle = myArticle;
    this.myCard = myCard;
    this.myPoster = myPoster;
    this.myVideo = myVideo;
    this.point = point;
    this.setting = setting;
    this.userHeader = userHeader;
    this.userName = userName;
    this.videoNum = videoNum;
  }

  /**
   * Narrows the ViewBinding return type, so callers can use LinearLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false. With no parent, the inflater has nothing to build the
   * root's LayoutParams from.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is required whenever attachToParent is true; a null parent with true throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater still uses parent to build the root's
    // LayoutParams but returns the new root rather than the parent. Attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws only after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Throws rather than returning a partial binding: a NullPointerException naming the first absent
   * id, or a ClassCastException if a found view or the root has a different class.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit. Each check breaks out with id still
    // holding the id just tried, and only the path that finds every view reaches the return inside
    // the block.
    missingId: {
      // id is assigned before each lookup so the error names the exact view missing. For example,
      // if center1 is found but center2 is not, the break happens with id equal to R.id.center2.
      id = R.id.center1;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches.
      View center1 = ViewBindings.findChildViewById(rootView, id);
      if (center1 == null) {
        break missingId;
      }

      id = R.id.center2;
      View center2 = ViewBindings.findChildViewById(rootView, id);
      if (center2 == null) {
        break missingId;
      }

      id = R.id.dyLayout;
      ConstraintLayout dyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dyLayout == null) {
        break missingId;
      }

      id = R.id.dyNum1;
      TextView dyNum1 = ViewBindings.findChildViewById(rootView, id);
      if (dyNum1 == null) {
        break missingId;
      }

      id = R.id.dyNum2;
      TextView dyNum2 = ViewBindings.findChildViewById(rootView, id);
      if (dyNum2 == null) {
        break missingId;
      }

      id = R.id.dyTagIfHasP;
      SuperTextView dyTagIfHasP = ViewBindings.findChildViewById(rootView, id);
      if (dyTagIfHasP == null) {
        break missingId;
      }

      id = R.id.dyTagIfNoP;
      BackgroundTextView dyTagIfNoP = ViewBindings.findChildViewById(rootView, id);
      if (dyTagIfNoP == null) {
        break missingId;
      }

      id = R.id.ksLayout;
      ConstraintLayout ksLayout = ViewBindings.findChildViewById(rootView, id);
      if (ksLayout == null) {
        break missingId;
      }

      id = R.id.ksNum1;
      TextView ksNum1 = ViewBindings.findChildViewById(rootView, id);
      if (ksNum1 == null) {
        break missingId;
      }

      id = R.id.ksNum2;
      TextView ksNum2 = ViewBindings.findChildViewById(rootView, id);
      if (ksNum2 == null) {
        break missingId;
      }

      id = R.id.ksTagIfHasP;
      SuperTextView ksTagIfHasP = ViewBindings.findChildViewById(rootView, id);
      if (ksTagIfHasP == null) {
        break missingId;
      }

      id = R.id.ksTagIfNoP;
      BackgroundTextView ksTagIfNoP = ViewBindings.findChildViewById(rootView, id);
      if (ksTagIfNoP == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll11;
      LinearLayout ll11 = ViewBindings.findChildViewById(rootView, id);
      if (ll11 == null) {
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

      id = R.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.ll8;
      LinearLayout ll8 = ViewBindings.findChildViewById(rootView, id);
      if (ll8 == null) {
        break missingId;
      }

      // The resource id is ll_data while the field is llData, so renaming the id in the layout
      // means changing this reference too.
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.msg;
      FrameLayout msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.myArticle;
      LinearLayout myArticle = ViewBindings.findChildViewById(rootView, id);
      if (myArticle == null) {
        break missingId;
      }

      id = R.id.myCard;
      LinearLayout myCard = ViewBindings.findChildViewById(rootView, id);
      if (myCard == null) {
        break missingId;
      }

      id = R.id.myPoster;
      LinearLayout myPoster = ViewBindings.findChildViewById(rootView, id);
      if (myPoster == null) {
        break missingId;
      }

      id = R.id.myVideo;
      LinearLayout myVideo = ViewBindings.findChildViewById(rootView, id);
      if (myVideo == null) {
        break missingId;
      }

      id = R.id.point;
      SuperTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.userHeader;
      ImageView userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.videoNum;
      TextView videoNum = ViewBindings.findChildViewById(rootView, id);
      if (videoNum == null) {
        break missingId;
      }

      // Requires the root of fragment_mine to be a LinearLayout; any other root throws
      // ClassCastException here, after all child lookups have passed.
      return new FragmentMineBinding((LinearLayout) rootView, center1, center2, dyLayout, dyNum1,
          dyNum2, dyTagIfHasP, dyTagIfNoP, ksLayout, ksNum1, ksNum2, ksTagIfHasP, ksTagIfNoP, ll1,
          ll11, ll2, ll3, ll4, ll5, ll6, ll7, ll8, llData, login, msg, myArticle, myCard, myPoster,
          myVideo, point, setting, userHeader, userName, videoNum);
    }
    // Reached only through a break. Lookups stop at the first miss, so only one absent view is
    // reported even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers need no throws clause to call bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
