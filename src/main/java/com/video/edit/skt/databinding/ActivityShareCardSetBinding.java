/*
 * Binds the share-card settings screen, a LinearLayout root, to nine child views: an edit field,
 * two text views, a save button, a CardView, two image views and two plain View fields. inflate
 * inflates R.layout.activity_share_card_set and always finishes in bind, which looks up every
 * child by ID and only then builds the immutable binding. Because the views are resolved once,
 * callers hold stable references for the life of that view tree. A layout lacking any of the nine
 * IDs makes bind throw an exception that names the missing ID.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ActivityShareCardSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The upper-case field names match the resource IDs verbatim, while snake_case IDs such as
     * content_iv become camelCase fields.
     */
    @NonNull
    public final EditText ShareCardSetActivityGuideEt;

    @NonNull
    public final TextView ShareCardSetActivityGuideTv;

    /**
     * Typed as TextView although its name ends in Bt, so the view in the layout must be a TextView
     * or a subclass of it.
     */
    @NonNull
    public final TextView ShareCardSetActivityPreGuideBt;

    @NonNull
    public final Button ShareCardSetActivitySave;

    @NonNull
    public final CardView card01;

    @NonNull
    public final ImageView contentIv;

    /**
     * dayLine00 and viewBar are typed as plain View, so any view type with those IDs satisfies
     * bind.
     */
    @NonNull
    public final View dayLine00;

    @NonNull
    public final ImageView imageHeader;

    @NonNull
    public final View viewBar;

    /**
     * Private; bind supplies every argument after confirming none is null.
     */
    private ActivityShareCardSetBinding(@NonNull LinearLayout rootView,
            @NonNull EditText ShareCardSetActivityGuideEt, @NonNull TextView ShareCardSetActivityGuideTv,
            @NonNull TextView ShareCardSetActivityPreGuideBt,
            @NonNull Button ShareCardSetActivitySave, @NonNull CardView card01,
            @NonNull ImageView contentIv, @NonNull View dayLine00, @NonNull ImageView imageHeader,
            @NonNull View viewBar) {
        this.rootView = rootView;
        this.ShareCardSetActivityGuideEt = ShareCardSetActivityGuideEt;
        this.ShareCardSetActivityGuideTv = ShareCardSetActivityGuideTv;
        this.ShareCardSetActivityPreGuideBt = ShareCardSetActivityPreGuideBt;
        this.ShareCardSetActivitySave = ShareCardSetActivitySave;
        this.card01 = card01;
        this.contentIv = contentIv;
        this.dayLine00 = dayLine00;
        this.imageHeader = imageHeader;
        this.viewBar = viewBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareCardSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the inflated root is returned detached for the caller
        // to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareCardSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false; otherwise the addView below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_share_card_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareCardSetBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Each lookup exits this block on null, keeping id set to the ID that failed, so later
        // lookups are skipped and the error path reports exactly that ID.
        missingId: {
            id = R.id.ShareCardSetActivityGuideEt;
            EditText ShareCardSetActivityGuideEt = ViewBindings.findChildViewById(rootView, id);
            if (ShareCardSetActivityGuideEt == null) {
                break missingId;
            }

            id = R.id.ShareCardSetActivityGuideTv;
            TextView ShareCardSetActivityGuideTv = ViewBindings.findChildViewById(rootView, id);
            if (ShareCardSetActivityGuideTv == null) {
                break missingId;
            }

            id = R.id.ShareCardSetActivityPreGuideBt;
            TextView ShareCardSetActivityPreGuideBt = ViewBindings.findChildViewById(rootView, id);
            if (ShareCardSetActivityPreGuideBt == null) {
                break missingId;
            }

            id = R.id.ShareCardSetActivitySave;
            Button ShareCardSetActivitySave = ViewBindings.findChildViewById(rootView, id);
            if (ShareCardSetActivitySave == null) {
                break missingId;
            }

            id = R.id.card01;
            // CardView here is the androidx.cardview class; a platform or other card type with
            // this ID would not be assignable.
            CardView card01 = ViewBindings.findChildViewById(rootView, id);
            if (card01 == null) {
                break missingId;
            }

            id = R.id.content_iv;
            ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
            if (contentIv == null) {
                break missingId;
            }

            id = R.id.day_line00;
            View dayLine00 = ViewBindings.findChildViewById(rootView, id);
            if (dayLine00 == null) {
                break missingId;
            }

            id = R.id.image_header;
            ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageHeader == null) {
                break missingId;
            }

            id = R.id.view_bar;
            View viewBar = ViewBindings.findChildViewById(rootView, id);
            if (viewBar == null) {
                break missingId;
            }

            // The root cast to LinearLayout throws ClassCastException if bind receives a view of
            // another type.
            return new ActivityShareCardSetBinding((LinearLayout) rootView,
                    ShareCardSetActivityGuideEt, ShareCardSetActivityGuideTv,
                    ShareCardSetActivityPreGuideBt, ShareCardSetActivitySave, card01, contentIv,
                    dayLine00, imageHeader, viewBar);
        }
        // The ID left in id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
