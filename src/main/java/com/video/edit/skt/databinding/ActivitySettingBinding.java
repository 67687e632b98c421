/*
 * Binds the settings screen layout, a LinearLayout root, to five LinearLayout children and one
 * TextView. inflate inflates R.layout.activity_setting and passes the root to bind, which must
 * find all six IDs before the private constructor runs. The resulting object is immutable, and its
 * getRoot returns the same LinearLayout that bind received.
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

import com.video.edit.skt.R;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * cache is a LinearLayout container, while cacheSize is a separate TextView lookup; the two
     * are bound independently and either one missing fails bind.
     */
    @NonNull
    public final LinearLayout cache;

    @NonNull
    public final TextView cacheSize;

    @NonNull
    public final LinearLayout cancellation;

    @NonNull
    public final LinearLayout permissionManager;

    @NonNull
    public final LinearLayout privacy;

    @NonNull
    public final LinearLayout userRule;

    /**
     * Private; bind is the only caller and supplies only non-null views.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cache,
            @NonNull TextView cacheSize, @NonNull LinearLayout cancellation,
            @NonNull LinearLayout permissionManager, @NonNull LinearLayout privacy,
            @NonNull LinearLayout userRule) {
        this.rootView = rootView;
        this.cache = cache;
        this.cacheSize = cacheSize;
        this.cancellation = cancellation;
        this.permissionManager = permissionManager;
        this.privacy = privacy;
        this.userRule = userRule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, leaving the root unattached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; when attachToParent is true the parent must be non-null for
        // the addView call below.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The first missing child leaves the block with id set to its ID; for example, if
        // permissionManager is absent, id holds R.id.permissionManager and privacy and userRule
        // are never looked up.
        missingId: {
            id = R.id.cache;
            LinearLayout cache = ViewBindings.findChildViewById(rootView, id);
            if (cache == null) {
                break missingId;
            }

            id = R.id.cacheSize;
            TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
            if (cacheSize == null) {
                break missingId;
            }

            id = R.id.cancellation;
            LinearLayout cancellation = ViewBindings.findChildViewById(rootView, id);
            if (cancellation == null) {
                break missingId;
            }

            id = R.id.permissionManager;
            LinearLayout permissionManager = ViewBindings.findChildViewById(rootView, id);
            if (permissionManager == null) {
                break missingId;
            }

            id = R.id.privacy;
            LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.userRule;
            LinearLayout userRule = ViewBindings.findChildViewById(rootView, id);
            if (userRule == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if the root is some other view
            // type.
            return new ActivitySettingBinding((LinearLayout) rootView, cache, cacheSize,
                    cancellation, permissionManager, privacy, userRule);
        }
        // Resolving the name needs the root's Resources, so the message shows the missing ID's
        // resource name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
