/*
 * Holds the views of R.layout.activity_blogger_get_customer_list: an edit field, two
 * LinearLayouts, a VideoView player and ten ShapeTextView controls, all of them required. inflate
 * creates the tree and passes it to bind. bind can also wrap a view inflated elsewhere: it
 * resolves each id in turn and constructs the binding only when none is missing. A missing id ends
 * binding with a NullPointerException that names it, and a root that is not a LinearLayout fails
 * the final cast.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.video.edit.skt.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityBloggerGetCustomerListBinding implements ViewBinding {
    /**
     * Root LinearLayout returned by getRoot; every public field points to a view inside it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeEditText etContent;

    @NonNull
    public final LinearLayout llOne;

    @NonNull
    public final LinearLayout llTwo;

    /**
     * This class only keeps the reference to the player; it never starts, pauses or releases it.
     */
    @NonNull
    public final VideoView player;

    @NonNull
    public final ShapeTextView tvClear;

    @NonNull
    public final ShapeTextView tvCopyLink;

    @NonNull
    public final ShapeTextView tvCopyPic;

    @NonNull
    public final ShapeTextView tvCopyTitle;

    @NonNull
    public final ShapeTextView tvPasteLink;

    @NonNull
    public final ShapeTextView tvSave;

    @NonNull
    public final ShapeTextView tvSavePhone;

    @NonNull
    public final ShapeTextView tvSavePic;

    @NonNull
    public final ShapeTextView tvSubmit;

    /**
     * Private, so a binding exists only after bind has found all thirteen child views.
     */
    private ActivityBloggerGetCustomerListBinding(@NonNull LinearLayout rootView, @NonNull ShapeEditText etContent,
            @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo, @NonNull VideoView player,
            @NonNull ShapeTextView tvClear, @NonNull ShapeTextView tvCopyLink, @NonNull ShapeTextView tvCopyPic,
            @NonNull ShapeTextView tvCopyTitle, @NonNull ShapeTextView tvPasteLink, @NonNull ShapeTextView tvSave,
            @NonNull ShapeTextView tvSavePhone, @NonNull ShapeTextView tvSavePic, @NonNull ShapeTextView tvSubmit) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.player = player;
        this.tvClear = tvClear;
        this.tvCopyLink = tvCopyLink;
        this.tvCopyPic = tvCopyPic;
        this.tvCopyTitle = tvCopyTitle;
        this.tvPasteLink = tvPasteLink;
        this.tvSave = tvSave;
        this.tvSavePhone = tvSavePhone;
        this.tvSavePic = tvSavePic;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloggerGetCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone: no parent, no attach, and no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloggerGetCustomerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so parent supplies only layout params; attaching is
        // done explicitly below.
        View root = inflater.inflate(R.layout.activity_blogger_get_customer_list, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloggerGetCustomerListBinding bind(@NonNull View rootView) {
        // Records which id is being looked up, so that after a break it names the missing view for
        // the message.
        int id;
        // The first null lookup breaks out of this block; for example, if tv_clear and tv_submit
        // are both absent, only tv_clear is reported.
        missingId: {
            // The ids in this layout are snake_case while the fields are camelCase, so etContent
            // is bound from R.id.et_content.
            id = R.id.et_content;
            ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.ll_one;
            LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
            if (llOne == null) {
                break missingId;
            }

            id = R.id.ll_two;
            LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
            if (llTwo == null) {
                break missingId;
            }

            id = R.id.player;
            // The result is cast to the declared type on assignment, so a view with this id but of
            // another class throws ClassCastException rather than the missing-view error.
            VideoView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            ShapeTextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_copy_link;
            ShapeTextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyLink == null) {
                break missingId;
            }

            id = R.id.tv_copy_pic;
            ShapeTextView tvCopyPic = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyPic == null) {
                break missingId;
            }

            id = R.id.tv_copy_title;
            ShapeTextView tvCopyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyTitle == null) {
                break missingId;
            }

            id = R.id.tv_paste_link;
            ShapeTextView tvPasteLink = ViewBindings.findChildViewById(rootView, id);
            if (tvPasteLink == null) {
                break missingId;
            }

            id = R.id.tv_save;
            ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_save_phone;
            ShapeTextView tvSavePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvSavePhone == null) {
                break missingId;
            }

            id = R.id.tv_save_pic;
            ShapeTextView tvSavePic = ViewBindings.findChildViewById(rootView, id);
            if (tvSavePic == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Runs only after every lookup succeeded; the root cast to LinearLayout can still fail
            // if the layout's root is another type.
            return new ActivityBloggerGetCustomerListBinding((LinearLayout) rootView, etContent, llOne, llTwo, player,
                    tvClear, tvCopyLink, tvCopyPic, tvCopyTitle, tvPasteLink, tvSave, tvSavePhone, tvSavePic,
                    tvSubmit);
        }
        // Converts the stored numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
