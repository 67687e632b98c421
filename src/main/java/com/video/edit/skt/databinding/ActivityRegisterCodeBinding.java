/*
 * Binds the register-code screen layout to typed fields so callers can reach its eleven child
 * views without looking each one up. Callers get an instance through inflate, which inflates
 * R.layout.activity_register_code and hands the root to bind, or they call bind directly on a view
 * tree they already inflated. bind resolves every child before the constructor runs. A returned
 * binding therefore always holds non-null references, and a layout lacking any of the IDs fails
 * with an exception rather than producing a partly filled binding.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.widget.BackgroundTextView;
import com.video.edit.skt.R;

/**
 * Holds the root LinearLayout plus one final reference per child view; nothing is reassigned after
 * construction, so every field stays tied to the single view tree passed to bind.
 */
public final class ActivityRegisterCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BackgroundTextView btnLogin;

    @NonNull
    public final CheckBox cbChoose;

    @NonNull
    public final EditText edtCode;

    @NonNull
    public final EditText edtInvitation;

    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final EditText edtPsw;

    @NonNull
    public final EditText edtPswCheck;

    @NonNull
    public final LinearLayout rlCode;

    @NonNull
    public final RelativeLayout rlPsw;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvXieyi;

    /**
     * Private, so the only way to build an instance is bind, which has already checked every
     * argument for null.
     */
    private ActivityRegisterCodeBinding(@NonNull LinearLayout rootView,
            @NonNull BackgroundTextView btnLogin, @NonNull CheckBox cbChoose,
            @NonNull EditText edtCode, @NonNull EditText edtInvitation, @NonNull EditText edtPhone,
            @NonNull EditText edtPsw, @NonNull EditText edtPswCheck, @NonNull LinearLayout rlCode,
            @NonNull RelativeLayout rlPsw, @NonNull TextView tvGetCode,
            @NonNull TextView tvXieyi) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbChoose = cbChoose;
        this.edtCode = edtCode;
        this.edtInvitation = edtInvitation;
        this.edtPhone = edtPhone;
        this.edtPsw = edtPsw;
        this.edtPswCheck = edtPswCheck;
        this.rlCode = rlCode;
        this.rlPsw = rlPsw;
        this.tvGetCode = tvGetCode;
        this.tvXieyi = tvXieyi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and stays
        // detached; the caller must attach getRoot() itself, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false but a possibly non-null parent lets the inflater apply the parent's
        // layout params to the root, while attachment is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_register_code, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView throws a
        // NullPointerException before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterCodeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets every failed lookup jump to the same error path with id still
        // holding the ID that was not found; only a complete set of views reaches the return
        // statement.
        missingId: {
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

            id = R.id.edt_invitation;
            EditText edtInvitation = ViewBindings.findChildViewById(rootView, id);
            if (edtInvitation == null) {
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

            id = R.id.edt_psw_check;
            EditText edtPswCheck = ViewBindings.findChildViewById(rootView, id);
            if (edtPswCheck == null) {
                break missingId;
            }

            id = R.id.rl_code;
            LinearLayout rlCode = ViewBindings.findChildViewById(rootView, id);
            if (rlCode == null) {
                break missingId;
            }

            id = R.id.rl_psw;
            RelativeLayout rlPsw = ViewBindings.findChildViewById(rootView, id);
            if (rlPsw == null) {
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

            // Casting the root to LinearLayout throws ClassCastException if bind is handed a view
            // whose type differs from this layout's root.
            return new ActivityRegisterCodeBinding((LinearLayout) rootView, btnLogin, cbChoose,
                    edtCode, edtInvitation, edtPhone, edtPsw, edtPswCheck, rlCode, rlPsw, tvGetCode,
                    tvXieyi);
        }
        // getResourceName turns the numeric ID into its package-qualified resource name, so if
        // only tv_xieyi is absent the message ends with that entry name rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
