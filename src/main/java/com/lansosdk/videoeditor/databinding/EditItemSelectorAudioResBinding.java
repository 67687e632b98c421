/*
 * Holds the views of one audio entry in a selection list: duration label, cover image, name label
 * and confirm label, under a LinearLayout root. Construction goes only through bind, which either
 * finds every view or throws, so callers can use the fields without null checks. The inflate
 * overloads differ only in whether a parent supplies layout params and receives the new root.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

/**
 * A view binding for the layout  edit_item_selector_audio_res.xml
 * <p>
 * The root view is {@link android.widget.LinearLayout}.
 */
public final class EditItemSelectorAudioResBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final LinearLayout rootView;

    /**
     * Result View - selectorAudioDuration
     */
   public final TextView selectorAudioDuration;

    /**
     * Result View - selectorAudioImg
     */
   public final ImageView selectorAudioImg;

    /**
     * Result View - selectorAudioName
     */
   public final TextView selectorAudioName;

    /**
     * Result View - selectorTvConfirm
     */
   public final TextView selectorTvConfirm;

    /**
     * Private; bind calls it only after all four lookups succeeded, so each final field is
     * non-null.
     */
    private EditItemSelectorAudioResBinding(LinearLayout rootView, TextView selectorAudioDuration,
                                            ImageView selectorAudioImg, TextView selectorAudioName,
                                            TextView selectorTvConfirm) {
        this.rootView = rootView;
        this.selectorAudioDuration = selectorAudioDuration;
        this.selectorAudioImg = selectorAudioImg;
        this.selectorAudioName = selectorAudioName;
        this.selectorTvConfirm = selectorTvConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload: no parent, no attachment, root returned standalone.
     */
    public static EditItemSelectorAudioResBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditItemSelectorAudioResBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent is used only to resolve layout params during inflation. Attachment is a
        // separate step, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.edit_item_selector_audio_res, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditItemSelectorAudioResBinding bind(View rootView) {
        int id;
        // Lookups run in the order below, and id is overwritten before each one. A break therefore
        // always reports the first missing view in this order.
        missingId: {
            id = R.id.selector_audio_duration;
            TextView selectorAudioDuration = ViewBindings.findChildViewById(rootView, id);
            if (selectorAudioDuration == null) {
                break missingId;
            }

            id = R.id.selector_audio_img;
            ImageView selectorAudioImg = ViewBindings.findChildViewById(rootView, id);
            if (selectorAudioImg == null) {
                break missingId;
            }

            id = R.id.selector_audio_name;
            TextView selectorAudioName = ViewBindings.findChildViewById(rootView, id);
            if (selectorAudioName == null) {
                break missingId;
            }

            // Last lookup. Reaching it means the duration, image and name views were all found.
            id = R.id.selector_tv_confirm;
            TextView selectorTvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (selectorTvConfirm == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a different root class throws ClassCastException.
            return new EditItemSelectorAudioResBinding((LinearLayout) rootView,
                    selectorAudioDuration, selectorAudioImg, selectorAudioName, selectorTvConfirm);
        }
        // getResourceName turns the int id into "package:id/name". For example, a missing
        // selector_tv_confirm ends the message with ":id/selector_tv_confirm".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
