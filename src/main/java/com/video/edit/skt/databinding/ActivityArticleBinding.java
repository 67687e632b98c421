/*
 * Inflates the R.layout.activity_article view tree, or wraps one that already exists, and keeps a
 * typed, final reference to each required view so callers skip repeated lookups. Both inflate
 * overloads end in bind. bind finds every view by its R.id inside the root and builds the binding
 * only if all of them are present. The root is a StateLayout and also fills the state field, so
 * getRoot and state return the same object. A missing view stops binding with a
 * NullPointerException that names its resource.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.video.edit.skt.R;

public final class ActivityArticleBinding implements ViewBinding {
    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TextView content;

    @NonNull
    public final Group loginGroup;

    @NonNull
    public final Group notLoginGroup;

    @NonNull
    public final ImageView notLoginIcon;

    @NonNull
    public final TextView notLoginText;

    @NonNull
    public final TextView phone;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final LinearLayout share;

    @NonNull
    public final LinearLayout shareLayout;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this is the same instance
     * that getRoot returns.
     */
    @NonNull
    public final StateLayout state;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView userIcon;

    @NonNull
    public final TextView userName;

    /**
     * Private, so instances come only from bind, which has already checked that every view
     * argument was found.
     */
    private ActivityArticleBinding(@NonNull StateLayout rootView, @NonNull TextView address,
            @NonNull ConstraintLayout cardLayout, @NonNull TextView content, @NonNull Group loginGroup,
            @NonNull Group notLoginGroup, @NonNull ImageView notLoginIcon, @NonNull TextView notLoginText,
            @NonNull TextView phone, @NonNull RecyclerView rv, @NonNull LinearLayout share,
            @NonNull LinearLayout shareLayout, @NonNull StateLayout state, @NonNull TextView time,
            @NonNull TextView title, @NonNull ImageView userIcon, @NonNull TextView userName) {
        this.rootView = rootView;
        this.address = address;
        this.cardLayout = cardLayout;
        this.content = content;
        this.loginGroup = loginGroup;
        this.notLoginGroup = notLoginGroup;
        this.notLoginIcon = notLoginIcon;
        this.notLoginText = notLoginText;
        this.phone = phone;
        this.rv = rv;
        this.share = share;
        this.shareLayout = shareLayout;
        this.state = state;
        this.time = time;
        this.title = title;
        this.userIcon = userIcon;
        this.userName = userName;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attaching, so parent only supplies layout params; the attach
        // happens separately below, at most once.
        View root = inflater.inflate(R.layout.activity_article, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the id of the view that was
        // missing, which the message below reports.
        int id;
        // Each lookup breaks out of this labeled block at the first null, so only the first
        // missing view in this order is reported; for example, if both address and title are
        // absent, the error names address.
        missingId: {
            id = R.id.address;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, so an id set on the root would not be found here.
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.cardLayout;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.loginGroup;
            Group loginGroup = ViewBindings.findChildViewById(rootView, id);
            if (loginGroup == null) {
                break missingId;
            }

            id = R.id.notLoginGroup;
            Group notLoginGroup = ViewBindings.findChildViewById(rootView, id);
            if (notLoginGroup == null) {
                break missingId;
            }

            id = R.id.notLoginIcon;
            ImageView notLoginIcon = ViewBindings.findChildViewById(rootView, id);
            if (notLoginIcon == null) {
                break missingId;
            }

            id = R.id.notLoginText;
            TextView notLoginText = ViewBindings.findChildViewById(rootView, id);
            if (notLoginText == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.share;
            LinearLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.shareLayout;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            // The root itself plays the role of state; if it is not a StateLayout, this cast
            // throws ClassCastException instead of the missing-view error.
            StateLayout state = (StateLayout) rootView;

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.userIcon;
            ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is passed twice, once as rootView
            // and once as state.
            return new ActivityArticleBinding((StateLayout) rootView, address, cardLayout, content, loginGroup,
                    notLoginGroup, notLoginIcon, notLoginText, phone, rv, share, shareLayout, state, time, title,
                    userIcon, userName);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
