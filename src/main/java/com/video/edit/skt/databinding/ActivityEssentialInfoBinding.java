/*
 * Wraps the inflated activity_essential_info layout and keeps direct references to twenty-seven of
 * its child views, so callers reach each view through a field instead of searching by id. Both
 * inflate overloads inflate the layout and pass the resulting top view to bind. bind looks up
 * every id in a fixed order and calls the private constructor only after all of them are found, so
 * no instance exists with a missing view. The layout's top view must be a LinearLayout, because
 * bind casts to that type and getRoot returns it. An instance holds nothing but these final
 * references.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still obtain the top view
 * through getRoot.
 */
public final class ActivityEssentialInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is set once in the constructor, so it keeps pointing at the
   * view found during bind; a view later swapped into the hierarchy under the same id is not
   * reflected here.
   */
  @NonNull
  public final LinearLayout EssentialInfoActivityEditImageLL;

  @NonNull
  public final EditText EssentialInfoActivityName;

  @NonNull
  public final EditText EssentialInfoActivityaddressEt;

  @NonNull
  public final TextView EssentialInfoActivitybirthday;

  @NonNull
  public final EditText EssentialInfoActivitycompanyName;

  @NonNull
  public final EditText EssentialInfoActivityemail;

  @NonNull
  public final EditText EssentialInfoActivityphoneEt;

  @NonNull
  public final EditText EssentialInfoActivityposition;

  @NonNull
  public final EditText EssentialInfoActivitywx;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout chooseSxLL;

  @NonNull
  public final EditText dianpuEt;

  @NonNull
  public final TextView dianpuTv;

  @NonNull
  public final EditText edtTelNum;

  @NonNull
  public final ImageView essentialInfoActivityImageIv;

  @NonNull
  public final ImageView essentialInfoActivitystoreBgTv;

  @NonNull
  public final EditText quyuEt;

  @NonNull
  public final LinearLayout quyuLL;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMan;

  @NonNull
  public final RadioButton radioWoman;

  @NonNull
  public final TextView sexTv;

  /**
   * The field type, not the name, gives the widget class: text08 is a TextView while text09 below
   * is a LinearLayout.
   */
  @NonNull
  public final TextView text08;

  @NonNull
  public final LinearLayout text09;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewBar;

  @NonNull
  public final LinearLayout wxCodeLL;

  @NonNull
  public final TextView wxCodeTv;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there; the parameter order must match bind's call exactly, because swapping
   * two arguments of the same type, such as two EditTexts, would still compile but would wire the
   * wrong fields.
   */
  private ActivityEssentialInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout EssentialInfoActivityEditImageLL,
      @NonNull EditText EssentialInfoActivityName, @NonNull EditText EssentialInfoActivityaddressEt,
      @NonNull TextView EssentialInfoActivitybirthday,
      @NonNull EditText EssentialInfoActivitycompanyName, @NonNull EditText EssentialInfoActivityemail,
      @NonNull EditText EssentialInfoActivityphoneEt, @NonNull EditText EssentialInfoActivityposition,
      @NonNull EditText EssentialInfoActivitywx, @NonNull Button btnSure,
      @NonNull LinearLayout chooseSxLL, @NonNull EditText dianpuEt, @NonNull TextView dianpuTv,
      @NonNull EditText edtTelNum, @NonNull ImageView essentialInfoActivityImageIv,
      @NonNull ImageView essentialInfoActivitystoreBgTv, @NonNull EditText quyuEt,
      @NonNull LinearLayout quyuLL, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioMan, @NonNull RadioButton radioWoman, @NonNull TextView sexTv,
      @NonNull TextView text08, @NonNull LinearLayout text09, @NonNull View viewBar,
      @NonNull LinearLayout wxCodeLL, @NonNull TextView wxCodeTv) {
    // Plain assignments with no checks of their own, relying on bind having rejected nulls.
    this.rootView = rootView;
    this.EssentialInfoActivityEditImageLL = EssentialInfoActivityEditImageLL;
    this.EssentialInfoActivityName = EssentialInfoActivityName;
    this.EssentialInfoActivityaddressEt = EssentialInfoActivityaddressEt;
    this.EssentialInfoActivitybirthday = EssentialInfoActivitybirthday;
    this.EssentialInfoActivitycompanyName = EssentialInfoActivitycompanyName;
    this.EssentialInfoActivityemail = EssentialInfoActivityemail;
    this.EssentialInfoActivityphoneEt = EssentialInfoActivityphoneEt;
    this.EssentialInfoActivityposition = EssentialInfoActivityposition;
    this.EssentialInfoActivitywx = EssentialInfoActivitywx;
    this.btnSure = btnSure;
    this.chooseSxLL = chooseSxLL;
    this.dianpuEt = dianpuEt;
    this.dianpuTv = dianpuTv;
    this.edtTelNum = edtTelNum;
    this.essentialInfoActivityImageIv = essentialInfoActivityImageIv;
    this.essentialInfoActivitystoreBgTv = essentialInfoActivitystoreBgTv;
    this.quyuEt = quyuEt;
    this.quyuLL = quyuLL;
    this.radioGroup = radioGroup;
    this.radioMan = radioMan;
    this.radioWoman = radioWoman;
    this.sexTv = sexTv;
    this.text08 = text08;
    this.text09 = text09;
    this.viewBar = viewBar;
    this.wxCodeLL = wxCodeLL;
    this.wxCodeTv = wxCodeTv;
  }

  /**
   * Returns the exact view that was passed to bind, which is what a host places on screen, for
   * example through setContentView or addView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the layout_ attributes on the layout's
   * top element have no parent type to produce layout params for.
   */
  @NonNull
  public static ActivityEssentialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEssentialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type, but
    // attachToRoot stays false so the call returns the layout's own top view; with true it would
    // return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_essential_info, parent, false);
    // Attaching is done by hand after inflating, so attachToParent true needs a non-null parent,
    // otherwise addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown after
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from this layout; a view from another layout fails at
   * the first id it lacks, or at the LinearLayout cast if it has them all.
   */
  @NonNull
  public static ActivityEssentialInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Ids are checked in declaration order, so when several views are absent the exception names
      // only the first one missing, here EssentialInfoActivityEditImageLL if it is absent.
      id = R.id.EssentialInfoActivityEditImageLL;
      LinearLayout EssentialInfoActivityEditImageLL = ViewBindings.findChildViewById(rootView, id);
      if (EssentialInfoActivityEditImageLL == null) {
        break missingId;
      }

      // id is reassigned before every lookup, so whenever the block is left early it holds exactly
      // the id whose lookup returned null.
      id = R.id.EssentialInfoActivityName;
      EditText EssentialInfoActivityName = ViewBindings.findChildViewById(rootView, id);
      if (EssentialInfoActivityName == null) {
        break missingId;
      }

      id = R.id.EssentialInfoActivityaddressEt;
      EditText EssentialInfoActivityaddressEt = ViewBindings.findChildViewById(rootView, id);
      if (EssentialInfoActivityaddressEt == null) {
        break missingId;
      }

      id = R.id.EssentialInfoActivitybirthday;
      TextView EssentialInfoActivitybirthday = ViewBindings.findChildViewById(rootView, id);
      if (EssentialInfoActivitybirthday == null) {
        break missingId;
      }

      id = R.id.EssentialInfoActivitycompanyName;
      EditText EssentialInfoActivitycompanyName = ViewBindings.findChildViewById(rootView, id);
      if (EssentialInfoActivitycompanyName == null) {
        break missingId;
      }

      id = R.id.EssentialInfoActivityemail;
      EditText EssentialInfoActivityemail = ViewBindings.findChildViewById(rootView, id);
      if (EssentialInfoActivityemail == null) {
        break missingId;
      }

      id = R.id.EssentialInfoActivityphoneEt;
      EditText EssentialInfoActivityphoneEt = ViewBindings.findChildViewById(rootView, id);
      if (EssentialInfoActivityphoneEt == null) {
        break missingId;
      }

      id = R.id.EssentialInfoActivityposition;
      EditText EssentialInfoActivityposition = ViewBindings.findChildViewById(rootView, id);
      if (EssentialInfoActivityposition == null) {
        break missingId;
      }

      id = R.id.EssentialInfoActivitywx;
      EditText EssentialInfoActivitywx = ViewBindings.findChildViewById(rootView, id);
      if (EssentialInfoActivitywx == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.chooseSxLL;
      LinearLayout chooseSxLL = ViewBindings.findChildViewById(rootView, id);
      if (chooseSxLL == null) {
        break missingId;
      }

      id = R.id.dianpuEt;
      EditText dianpuEt = ViewBindings.findChildViewById(rootView, id);
      if (dianpuEt == null) {
        break missingId;
      }

      id = R.id.dianpuTv;
      TextView dianpuTv = ViewBindings.findChildViewById(rootView, id);
      if (dianpuTv == null) {
        break missingId;
      }

      id = R.id.edtTelNum;
      EditText edtTelNum = ViewBindings.findChildViewById(rootView, id);
      if (edtTelNum == null) {
        break missingId;
      }

      id = R.id.essentialInfoActivityImageIv;
      ImageView essentialInfoActivityImageIv = ViewBindings.findChildViewById(rootView, id);
      if (essentialInfoActivityImageIv == null) {
        break missingId;
      }

      id = R.id.essentialInfoActivitystoreBgTv;
      ImageView essentialInfoActivitystoreBgTv = ViewBindings.findChildViewById(rootView, id);
      if (essentialInfoActivitystoreBgTv == null) {
        break missingId;
      }

      id = R.id.quyuEt;
      EditText quyuEt = ViewBindings.findChildViewById(rootView, id);
      if (quyuEt == null) {
        break missingId;
      }

      id = R.id.quyuLL;
      LinearLayout quyuLL = ViewBindings.findChildViewById(rootView, id);
      if (quyuLL == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioMan;
      RadioButton radioMan = ViewBindings.findChildViewById(rootView, id);
      if (radioMan == null) {
        break missingId;
      }

      id = R.id.radioWoman;
      RadioButton radioWoman = ViewBindings.findChildViewById(rootView, id);
      if (radioWoman == null) {
        break missingId;
      }

      id = R.id.sexTv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.text08;
      TextView text08 = ViewBindings.findChildViewById(rootView, id);
      if (text08 == null) {
        break missingId;
      }

      id = R.id.text09;
      LinearLayout text09 = ViewBindings.findChildViewById(rootView, id);
      if (text09 == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.wxCodeLL;
      LinearLayout wxCodeLL = ViewBindings.findChildViewById(rootView, id);
      if (wxCodeLL == null) {
        break missingId;
      }

      id = R.id.wxCodeTv;
      TextView wxCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (wxCodeTv == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded; the cast can still throw
      // ClassCastException if rootView itself is not a LinearLayout.
      return new ActivityEssentialInfoBinding((LinearLayout) rootView,
          EssentialInfoActivityEditImageLL, EssentialInfoActivityName,
          EssentialInfoActivityaddressEt, EssentialInfoActivitybirthday,
          EssentialInfoActivitycompanyName, EssentialInfoActivityemail, EssentialInfoActivityphoneEt,
          EssentialInfoActivityposition, EssentialInfoActivitywx, btnSure, chooseSxLL,
          dianpuEt, dianpuTv, edtTelNum, essentialInfoActivityImageIv,
          essentialInfoActivitystoreBgTv, quyuEt, quyuLL, radioGroup, radioMan, radioWoman,
          sexTv, text08, text09, viewBar, wxCodeLL, wxCodeTv);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing btnSure
    // gives "com.video.edit.skt:id/btnSure".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means every return from bind yields a fully
    // populated binding, matching its @NonNull annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
