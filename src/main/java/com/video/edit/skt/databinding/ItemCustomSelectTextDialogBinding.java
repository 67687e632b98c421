/*
 * Gives typed access to the item_custom_select_text_dialog layout, a LinearLayout that wraps one
 * editable text field. inflate builds the tree and hands it to bind. bind checks that the
 * icstd_text child exists, then wraps it with the root. The root is stored twice, as rootView and
 * as icsdContainer.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ItemCustomSelectTextDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same LinearLayout as rootView, taken by casting in bind, so changing one changes the
     * other.
     */
    @NonNull
    public final LinearLayout icsdContainer;

    @NonNull
    public final EditText icstdText;

    private ItemCustomSelectTextDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout icsdContainer, @NonNull EditText icstdText) {
        this.rootView = rootView;
        this.icsdContainer = icsdContainer;
        this.icstdText = icstdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomSelectTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomSelectTextDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null. The inflater gets parent only to
        // compute layout params, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.item_custom_select_text_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomSelectTextDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before a missing child can be reported.
            LinearLayout icsdContainer = (LinearLayout) rootView;

            // The only required child. If it is absent, the break leaves id set to icstd_text for
            // the error message.
            id = R.id.icstd_text;
            EditText icstdText = ViewBindings.findChildViewById(rootView, id);
            if (icstdText == null) {
                break missingId;
            }

            return new ItemCustomSelectTextDialogBinding((LinearLayout) rootView, icsdContainer,
                    icstdText);
        }
        // Turns the numeric ID into its resource name, so the exception names the missing view
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
