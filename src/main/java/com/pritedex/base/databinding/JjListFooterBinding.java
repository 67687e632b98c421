/*
 * Binds the views of the list footer layout so callers reach its load-end, load-fail and loading
 * rows and their texts as typed fields. Either inflate overload creates the layout and passes its
 * root to bind. bind finds each child by id in a fixed order and builds the binding only when all
 * six are present. The instance holds final references and no other state, so it reflects the view
 * tree as it stood when bind ran.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjListFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three row containers and three texts are each required, and bind fails before
     * construction if any one is absent.
     */
    @NonNull
    public final LinearLayout lfLoadEndLine;

    @NonNull
    public final TextView lfLoadEndText;

    @NonNull
    public final TextView lfLoadFail;

    @NonNull
    public final LinearLayout lfLoadFailLine;

    @NonNull
    public final LinearLayout lfLoadingLine;

    @NonNull
    public final TextView lfLoadingText;

    private JjListFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lfLoadEndLine,
                                @NonNull TextView lfLoadEndText, @NonNull TextView lfLoadFail,
                                @NonNull LinearLayout lfLoadFailLine, @NonNull LinearLayout lfLoadingLine,
                                @NonNull TextView lfLoadingText) {
        this.rootView = rootView;
        this.lfLoadEndLine = lfLoadEndLine;
        this.lfLoadEndText = lfLoadEndText;
        this.lfLoadFail = lfLoadFail;
        this.lfLoadFailLine = lfLoadFailLine;
        this.lfLoadingLine = lfLoadingLine;
        this.lfLoadingText = lfLoadingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must add getRoot() itself.
     */
    @NonNull
    public static JjListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes are resolved against it, and
        // attaching is always done separately below. A null parent is therefore allowed when
        // attachToParent is false, but attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.jj_list_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjListFooterBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        // The id variable records the lookup in progress, so on a break it names the first missing
        // view in the order checked. For example, if lf_load_end_line exists but lf_load_end_text
        // does not, the message names lf_load_end_text even when later views are also missing.
        missingId: {
            id = R.id.lf_load_end_line;
            LinearLayout lfLoadEndLine = ViewBindings.findChildViewById(rootView, id);
            if (lfLoadEndLine == null) {
                break missingId;
            }

            id = R.id.lf_load_end_text;
            TextView lfLoadEndText = ViewBindings.findChildViewById(rootView, id);
            if (lfLoadEndText == null) {
                break missingId;
            }

            id = R.id.lf_load_fail;
            TextView lfLoadFail = ViewBindings.findChildViewById(rootView, id);
            if (lfLoadFail == null) {
                break missingId;
            }

            id = R.id.lf_load_fail_line;
            LinearLayout lfLoadFailLine = ViewBindings.findChildViewById(rootView, id);
            if (lfLoadFailLine == null) {
                break missingId;
            }

            id = R.id.lf_loading_line;
            LinearLayout lfLoadingLine = ViewBindings.findChildViewById(rootView, id);
            if (lfLoadingLine == null) {
                break missingId;
            }

            id = R.id.lf_loading_text;
            TextView lfLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (lfLoadingText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; another root type throws
            // ClassCastException rather than the missing-view error.
            return new JjListFooterBinding((LinearLayout) rootView, lfLoadEndLine, lfLoadEndText,
                    lfLoadFail, lfLoadFailLine, lfLoadingLine, lfLoadingText);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the error names
        // the view, for example ending in id/lf_load_fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
