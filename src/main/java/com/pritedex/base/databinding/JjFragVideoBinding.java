/*
 * Binds the jj_frag_video layout: a RelativeLayout root and one TextureView, fvTextureView.
 * Callers inflate or bind and get back either a complete instance or a NullPointerException that
 * names the missing view.
 */
package com.pritedex.base.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritedex.base.R;

public final class JjFragVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Kept as a TextureView, so a layout that declares fv_textureView as another class fails in
     * bind with ClassCastException.
     */
    @NonNull
    public final TextureView fvTextureView;

    private JjFragVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull TextureView fvTextureView) {
        this.rootView = rootView;
        this.fvTextureView = fvTextureView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JjFragVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JjFragVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the RelativeLayout root itself, which bind
        // needs for its cast.
        View root = inflater.inflate(R.layout.jj_frag_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JjFragVideoBinding bind(@NonNull View rootView) {
        // One lookup below rootView. A missing fv_textureView ends bind with its resource name in
        // the message.
        int id = R.id.fv_textureView;
        TextureView fvTextureView = ViewBindings.findChildViewById(rootView, id);
        if (fvTextureView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only with a non-null fvTextureView.
        return new JjFragVideoBinding((RelativeLayout) rootView, fvTextureView);
    }
}
