/*
 * Binds the activity_login_code layout, the login screen: a MagicIndicator switching between
 * password and SMS-code login, the phone, password and code fields with the send-code button,
 * the agreement checkbox and text, and the login and register buttons.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.BackgroundTextView;
import com.video.edit.skt.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds one field per child the login screen uses; bind fills them all or throws, so none is null
 * once constructed.
 */
public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow the ids in alphabetical order, the same order in which bind checks them.
   */
  @NonNull
  public final BackgroundTextView btnLogin;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPsw;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final TextView register;

  @NonNull
  public final LinearLayout rlCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Takes the root and ten children in the same order bind finds them; nothing here checks for
   * null.
   */
  private ActivityLoginCodeBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundTextView btnLogin, @NonNull CheckBox cbChoose, @NonNull EditText edtCode,
      @NonNull EditText edtPhone, @NonNull EditText edtPsw, @NonNull MagicIndicator mMagicIndicator,
      @NonNull TextView register, @NonNull LinearLayout rlCode, @NonNull TextView tvGetCode,
      @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbChoose = cbChoose;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.edtPsw = edtPsw;
    this.mMagicIndicator = mMagicIndicator;
    this.register = register;
    this.rlCode = rlCode;
    this.tvGetCode = tvGetCode;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, the top-level view of the screen.
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added below, so bind always gets
    // the layout's own root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The lookup order is fixed: if both edt_code and tv_xieyi were absent, only edt_code would be
    // reported, since the first break ends the search.
    missingId: {
      // The id's name contains a capital L, and the lookup uses it exactly as written.
      id = R.id.btn_Login;
      BackgroundTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_choose;
      CheckBox cbChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_psw;
      EditText edtPsw = ViewBindings.findChildViewById(rootView, id);
      if (edtPsw == null) {
        break missingId;
      }

      // The field is named after this id exactly, m prefix included.
      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // This child is typed as a LinearLayout, so the view under rl_code must be one, or the
      // assignment fails with ClassCastException.
      id = R.id.rl_code;
      LinearLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must itself be a LinearLayout for the
      // cast to hold.
      return new ActivityLoginCodeBinding((LinearLayout) rootView, btnLogin, cbChoose, edtCode,
          edtPhone, edtPsw, mMagicIndicator, register, rlCode, tvGetCode, tvXieyi);
    }
    // Turns the remembered id back into its package-qualified name for the message, e.g. one
    // ending in id/tv_get_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
