/*
 * Binds the activity_person_set layout to 29 typed view fields. They include an image
 * RecyclerView, an introduction EditText, four RelativeLayout rows, a save Button, a FlowLayout,
 * views whose ids mention playing and recording along with a ProgressBar, five numbered TextViews
 * and a plain View. inflate builds the tree, may add it to a parent, and passes the root to bind.
 * bind resolves every id in one pass inside a labelled block and constructs the binding only when
 * all 29 are present; otherwise it throws with the resource name of the first missing view. The
 * result holds only final references.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.FlowLayout;
import com.video.edit.skt.R;

public final class ActivityPersonSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this one and the next start with a capital letter, matching the
   * casing of their layout ids. The constructor parameters are lowercase, so renaming either side
   * means editing the constructor's assignments too.
   */
  @NonNull
  public final RecyclerView PersonSetActivityImageRv;

  /**
   * The EditText is looked up like any other view: bind does not read or check its text, it only
   * confirms the view exists.
   */
  @NonNull
  public final EditText PersonSetActivityIntroduction;

  /**
   * The four row fields come from the snake_case ids activity_person_set_ll_1 to
   * activity_person_set_ll_4, so searching the layout for the field name finds nothing; search for
   * the id instead.
   */
  @NonNull
  public final RelativeLayout activityPersonSetLl1;

  @NonNull
  public final RelativeLayout activityPersonSetLl2;

  @NonNull
  public final RelativeLayout activityPersonSetLl3;

  @NonNull
  public final RelativeLayout activityPersonSetLl4;

  @NonNull
  public final Button activityPersonSetSave;

  @NonNull
  public final ImageView dayCenterIv;

  /**
   * Each field's declared class must match the view the layout declares under that id, or the
   * assignment in bind throws ClassCastException. For this field, that class is the Material
   * Components FlowLayout from the imported package.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView personSetActivityPlayBt;

  @NonNull
  public final ImageView personSetActivityPlayingIv;

  /**
   * Despite the shared LL suffix, personSetActivityPlayingLL is a LinearLayout while
   * personSetActivityRecordingLL is a FrameLayout. The suffix says nothing about the type, so
   * check the declared class before changing either one in the layout.
   */
  @NonNull
  public final LinearLayout personSetActivityPlayingLL;

  @NonNull
  public final TextView personSetActivityPlayingTv;

  @NonNull
  public final TextView personSetActivityRecordRightTopBt;

  @NonNull
  public final TextView personSetActivityRecordRightTopDelBt;

  @NonNull
  public final TextView personSetActivityRecordTopTv;

  @NonNull
  public final TextView personSetActivityRecordingBottomTv;

  @NonNull
  public final FrameLayout personSetActivityRecordingLL;

  @NonNull
  public final ProgressBar personSetActivityRecordingWaitProgress;

  @NonNull
  public final RelativeLayout personSetActivityRecordingWaitProgressLL;

  @NonNull
  public final TextView text01;

  @NonNull
  public final TextView text02;

  @NonNull
  public final TextView text03;

  @NonNull
  public final TextView text04;

  @NonNull
  public final TextView text05;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final TextView textAddFirst;

  @NonNull
  public final TextView textNum;

  /**
   * This field is typed as a plain View, so any widget the layout places under view_bar satisfies
   * it and no cast can fail for it.
   */
  @NonNull
  public final View viewBar;

  /**
   * The constructor is private, so bind is the only way to create an instance. Because bind
   * returns only after every lookup succeeded, no field is ever null once an instance exists.
   */
  private ActivityPersonSetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView personSetActivityImageRv,
      @NonNull EditText personSetActivityIntroduction,
      @NonNull RelativeLayout activityPersonSetLl1, @NonNull RelativeLayout activityPersonSetLl2,
      @NonNull RelativeLayout activityPersonSetLl3, @NonNull RelativeLayout activityPersonSetLl4,
      @NonNull Button activityPersonSetSave, @NonNull ImageView dayCenterIv,
      @NonNull FlowLayout flowLayout, @NonNull ImageView personSetActivityPlayBt,
      @NonNull ImageView personSetActivityPlayingIv,
      @NonNull LinearLayout personSetActivityPlayingLL,
      @NonNull TextView personSetActivityPlayingTv,
      @NonNull TextView personSetActivityRecordRightTopBt,
      @NonNull TextView personSetActivityRecordRightTopDelBt,
      @NonNull TextView personSetActivityRecordTopTv,
      @NonNull TextView personSetActivityRecordingBottomTv,
      @NonNull FrameLayout personSetActivityRecordingLL,
      @NonNull ProgressBar personSetActivityRecordingWaitProgress,
      @NonNull RelativeLayout personSetActivityRecordingWaitProgressLL, @NonNull TextView text01,
      @NonNull TextView text02, @NonNull TextView text03, @NonNull TextView text04,
      @NonNull TextView text05, @NonNull TextView textAdd, @NonNull TextView textAddFirst,
      @NonNull TextView textNum, @NonNull View viewBar) {
    this.rootView = rootView;
    // The capitalised fields receive the lowercase parameters here, the one place where the two
    // spellings meet.
    this.PersonSetActivityImageRv = personSetActivityImageRv;
    this.PersonSetActivityIntroduction = personSetActivityIntroduction;
    this.activityPersonSetLl1 = activityPersonSetLl1;
    this.activityPersonSetLl2 = activityPersonSetLl2;
    this.activityPersonSetLl3 = activityPersonSetLl3;
    this.activityPersonSetLl4 = activityPersonSetLl4;
    this.activityPersonSetSave = activityPersonSetSave;
    this.dayCenterIv = dayCenterIv;
    this.flowLayout = flowLayout;
    this.personSetActivityPlayBt = personSetActivityPlayBt;
    this.personSetActivityPlayingIv = personSetActivityPlayingIv;
    this.personSetActivityPlayingLL = personSetActivityPlayingLL;
    this.personSetActivityPlayingTv = personSetActivityPlayingTv;
    this.personSetActivityRecordRightTopBt = personSetActivityRecordRightTopBt;
    this.personSetActivityRecordRightTopDelBt = personSetActivityRecordRightTopDelBt;
    this.personSetActivityRecordTopTv = personSetActivityRecordTopTv;
    this.personSetActivityRecordingBottomTv = personSetActivityRecordingBottomTv;
    this.personSetActivityRecordingLL = personSetActivityRecordingLL;
    this.personSetActivityRecordingWaitProgress = personSetActivityRecordingWaitProgress;
    this.personSetActivityRecordingWaitProgressLL = personSetActivityRecordingWaitProgressLL;
    this.text01 = text01;
    this.text02 = text02;
    this.text03 = text03;
    this.text04 = text04;
    this.text05 = text05;
    this.textAdd = textAdd;
    this.textAddFirst = textAddFirst;
    this.textNum = textNum;
    this.viewBar = viewBar;
  }

  /**
   * Returns the view that bind received, which is the layout root after inflate, or whatever root
   * a caller passed to bind directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; the root then gets no layout parameters derived from a
   * parent.
   */
  @NonNull
  public static ActivityPersonSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root instead of parent. parent is
    // still passed so its layout parameters are generated, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonSetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name the missing one.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor and reaching the
    // throw with id naming the view that was not found.
    missingId: {
      id = R.id.PersonSetActivityImageRv;
      RecyclerView PersonSetActivityImageRv = ViewBindings.findChildViewById(rootView, id);
      if (PersonSetActivityImageRv == null) {
        break missingId;
      }

      id = R.id.PersonSetActivityIntroduction;
      EditText PersonSetActivityIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (PersonSetActivityIntroduction == null) {
        break missingId;
      }

      // Lookups go in field order: if both activity_person_set_ll_1 and text03 were missing, only
      // activity_person_set_ll_1 would be reported.
      id = R.id.activity_person_set_ll_1;
      RelativeLayout activityPersonSetLl1 = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonSetLl1 == null) {
        break missingId;
      }

      id = R.id.activity_person_set_ll_2;
      RelativeLayout activityPersonSetLl2 = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonSetLl2 == null) {
        break missingId;
      }

      id = R.id.activity_person_set_ll_3;
      RelativeLayout activityPersonSetLl3 = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonSetLl3 == null) {
        break missingId;
      }

      id = R.id.activity_person_set_ll_4;
      RelativeLayout activityPersonSetLl4 = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonSetLl4 == null) {
        break missingId;
      }

      id = R.id.activity_person_set_save;
      Button activityPersonSetSave = ViewBindings.findChildViewById(rootView, id);
      if (activityPersonSetSave == null) {
        break missingId;
      }

      id = R.id.day_center_iv;
      ImageView dayCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (dayCenterIv == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.personSetActivityPlayBt;
      ImageView personSetActivityPlayBt = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityPlayBt == null) {
        break missingId;
      }

      id = R.id.personSetActivityPlayingIv;
      ImageView personSetActivityPlayingIv = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityPlayingIv == null) {
        break missingId;
      }

      id = R.id.personSetActivityPlayingLL;
      LinearLayout personSetActivityPlayingLL = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityPlayingLL == null) {
        break missingId;
      }

      id = R.id.personSetActivityPlayingTv;
      TextView personSetActivityPlayingTv = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityPlayingTv == null) {
        break missingId;
      }

      id = R.id.personSetActivityRecordRightTopBt;
      TextView personSetActivityRecordRightTopBt = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityRecordRightTopBt == null) {
        break missingId;
      }

      id = R.id.personSetActivityRecordRightTopDelBt;
      TextView personSetActivityRecordRightTopDelBt = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityRecordRightTopDelBt == null) {
        break missingId;
      }

      id = R.id.personSetActivityRecordTopTv;
      TextView personSetActivityRecordTopTv = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityRecordTopTv == null) {
        break missingId;
      }

      id = R.id.personSetActivityRecordingBottomTv;
      TextView personSetActivityRecordingBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityRecordingBottomTv == null) {
        break missingId;
      }

      id = R.id.personSetActivityRecordingLL;
      FrameLayout personSetActivityRecordingLL = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityRecordingLL == null) {
        break missingId;
      }

      // The ProgressBar and its RelativeLayout container have separate ids and both must exist, so
      // removing the container from the layout makes bind throw even if the ProgressBar remains.
      id = R.id.personSetActivityRecordingWaitProgress;
      ProgressBar personSetActivityRecordingWaitProgress = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityRecordingWaitProgress == null) {
        break missingId;
      }

      id = R.id.personSetActivityRecordingWaitProgressLL;
      RelativeLayout personSetActivityRecordingWaitProgressLL = ViewBindings.findChildViewById(rootView, id);
      if (personSetActivityRecordingWaitProgressLL == null) {
        break missingId;
      }

      // text01 to text05 are five independent lookups of the same type. findChildViewById searches
      // the subtrees below rootView, so their positions in the layout do not matter, only that
      // each id appears.
      id = R.id.text01;
      TextView text01 = ViewBindings.findChildViewById(rootView, id);
      if (text01 == null) {
        break missingId;
      }

      id = R.id.text02;
      TextView text02 = ViewBindings.findChildViewById(rootView, id);
      if (text02 == null) {
        break missingId;
      }

      id = R.id.text03;
      TextView text03 = ViewBindings.findChildViewById(rootView, id);
      if (text03 == null) {
        break missingId;
      }

      id = R.id.text04;
      TextView text04 = ViewBindings.findChildViewById(rootView, id);
      if (text04 == null) {
        break missingId;
      }

      id = R.id.text05;
      TextView text05 = ViewBindings.findChildViewById(rootView, id);
      if (text05 == null) {
        break missingId;
      }

      id = R.id.textAdd;
      TextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.textAddFirst;
      TextView textAddFirst = ViewBindings.findChildViewById(rootView, id);
      if (textAddFirst == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      // This is the last lookup, reached only after the 28 earlier ids were all found, so an
      // exception naming view_bar means every other view was present.
      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, so swapping text01 and text02 here would still compile and bind
      // each field to the other view.
      return new ActivityPersonSetBinding((LinearLayout) rootView, PersonSetActivityImageRv,
          PersonSetActivityIntroduction, activityPersonSetLl1, activityPersonSetLl2,
          activityPersonSetLl3, activityPersonSetLl4, activityPersonSetSave, dayCenterIv, flowLayout,
          personSetActivityPlayBt, personSetActivityPlayingIv, personSetActivityPlayingLL,
          personSetActivityPlayingTv, personSetActivityRecordRightTopBt,
          personSetActivityRecordRightTopDelBt, personSetActivityRecordTopTv,
          personSetActivityRecordingBottomTv, personSetActivityRecordingLL,
          personSetActivityRecordingWaitProgress, personSetActivityRecordingWaitProgressLL, text01,
          text02, text03, text04, text05, textAdd, textAddFirst, textNum, viewBar);
    }
    // getResourceName converts the numeric id into its resource name, for example one ending in
    // id/view_bar, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
