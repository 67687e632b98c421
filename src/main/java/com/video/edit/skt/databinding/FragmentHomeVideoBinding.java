/*
 * Binds the fragment_home_video layout, a LinearLayout root with one required RecyclerView, and
 * exposes the root twice: through getRoot and as the state field. Both inflate overloads end in
 * bind, which throws naming rvVideo if it is absent.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class FragmentHomeVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvVideo;

    /**
     * Same object as rootView, filled by casting the root rather than by searching.
     */
    @NonNull
    public final LinearLayout state;

    private FragmentHomeVideoBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvVideo, @NonNull LinearLayout state) {
        this.rootView = rootView;
        this.rvVideo = rvVideo;
        this.state = state;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent supplies layout params only; a true
        // flag then adds the root by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvVideo;
            RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvVideo == null) {
                break missingId;
            }

            // Only the cast can fail here, with ClassCastException, since rvVideo is the sole
            // lookup.
            LinearLayout state = (LinearLayout) rootView;

            return new FragmentHomeVideoBinding((LinearLayout) rootView, rvVideo, state);
        }
        // Reachable only when the rvVideo lookup returned null, so the message always names
        // rvVideo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
