/*
 * Gives typed access to every view of the item_customer layout, a CardView row made of contact,
 * message and call controls, text labels, an image and a nested list. inflate creates the tree and
 * passes it to bind. bind looks up eighteen children in a fixed order and stops at the first one
 * that is missing. Only after every lookup succeeds does bind call the private constructor. So a
 * binding either has all nineteen references, root included, or is never created.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;
import com.video.edit.skt.card.view.PFZHTextView;

public final class ItemCustomerBinding implements ViewBinding {
    /**
     * The CardView root. bind casts to it only after all eighteen lookups pass, so a root of the
     * wrong class is reported after any missing child.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView addFloolowUpBt;

    @NonNull
    public final ImageView callIv;

    @NonNull
    public final TextView callTv;

    /**
     * Typed as plain View, so callers get only View methods here, whatever element the layout
     * uses.
     */
    @NonNull
    public final View dayLine00;

    @NonNull
    public final ImageView imageHeader;

    @NonNull
    public final LinearLayout itemCustomerCallTel;

    @NonNull
    public final LinearLayout itemCustomerItemShowLl;

    @NonNull
    public final LinearLayout itemCustomerWeixin;

    @NonNull
    public final LinearLayout itemCustomerWeixinNicename;

    @NonNull
    public final LinearLayout itemRadarRadarCallIt;

    /**
     * A list nested inside the card. The binding only holds the reference and sets no adapter or
     * layout manager, so the caller must set both.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final ImageView messageIv;

    @NonNull
    public final TextView messageTv;

    @NonNull
    public final TextView textDes;

    /**
     * Typed as PFZHTextView. The layout element with ID textName must be that class or a subclass,
     * or the generic lookup in bind fails with ClassCastException at the assignment.
     */
    @NonNull
    public final PFZHTextView textName;

    @NonNull
    public final TextView textNum;

    @NonNull
    public final LinearLayout topLL;

    @NonNull
    public final LinearLayout view00;

    /**
     * Private and reached only from bind, after every argument has been checked for null. The
     * argument order must match the call in bind exactly, because several neighbouring parameters
     * share a type.
     */
    private ItemCustomerBinding(@NonNull CardView rootView, @NonNull TextView addFloolowUpBt,
            @NonNull ImageView callIv, @NonNull TextView callTv, @NonNull View dayLine00,
            @NonNull ImageView imageHeader, @NonNull LinearLayout itemCustomerCallTel,
            @NonNull LinearLayout itemCustomerItemShowLl, @NonNull LinearLayout itemCustomerWeixin,
            @NonNull LinearLayout itemCustomerWeixinNicename,
            @NonNull LinearLayout itemRadarRadarCallIt, @NonNull RecyclerView mRecyclerView,
            @NonNull ImageView messageIv, @NonNull TextView messageTv, @NonNull TextView textDes,
            @NonNull PFZHTextView textName, @NonNull TextView textNum, @NonNull LinearLayout topLL,
            @NonNull LinearLayout view00) {
        this.rootView = rootView;
        this.addFloolowUpBt = addFloolowUpBt;
        this.callIv = callIv;
        this.callTv = callTv;
        this.dayLine00 = dayLine00;
        this.imageHeader = imageHeader;
        this.itemCustomerCallTel = itemCustomerCallTel;
        this.itemCustomerItemShowLl = itemCustomerItemShowLl;
        this.itemCustomerWeixin = itemCustomerWeixin;
        this.itemCustomerWeixinNicename = itemCustomerWeixinNicename;
        this.itemRadarRadarCallIt = itemRadarRadarCallIt;
        this.mRecyclerView = mRecyclerView;
        this.messageIv = messageIv;
        this.messageTv = messageTv;
        this.textDes = textDes;
        this.textName = textName;
        this.textNum = textNum;
        this.topLL = topLL;
        this.view00 = view00;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attachment happens in the following
        // step, and a null parent with attachToParent true would fail at addView.
        View root = inflater.inflate(R.layout.item_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching. For example, if the first four views are found but
        // image_header is absent, the block exits at the fifth check with id equal to
        // R.id.image_header. The four views already found are dropped, and the error names
        // image_header.
        missingId: {
            id = R.id.addFloolowUpBt;
            // findChildViewById searches the root's descendants and not the root itself. That is
            // why none of these eighteen IDs can refer to the CardView.
            TextView addFloolowUpBt = ViewBindings.findChildViewById(rootView, id);
            if (addFloolowUpBt == null) {
                break missingId;
            }

            id = R.id.callIv;
            ImageView callIv = ViewBindings.findChildViewById(rootView, id);
            if (callIv == null) {
                break missingId;
            }

            id = R.id.callTv;
            TextView callTv = ViewBindings.findChildViewById(rootView, id);
            if (callTv == null) {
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

            id = R.id.item_customer_call_tel;
            LinearLayout itemCustomerCallTel = ViewBindings.findChildViewById(rootView, id);
            if (itemCustomerCallTel == null) {
                break missingId;
            }

            id = R.id.item_customer_item_show_ll;
            LinearLayout itemCustomerItemShowLl = ViewBindings.findChildViewById(rootView, id);
            if (itemCustomerItemShowLl == null) {
                break missingId;
            }

            id = R.id.item_customer_weixin;
            LinearLayout itemCustomerWeixin = ViewBindings.findChildViewById(rootView, id);
            if (itemCustomerWeixin == null) {
                break missingId;
            }

            id = R.id.item_customer_weixin_nicename;
            LinearLayout itemCustomerWeixinNicename = ViewBindings.findChildViewById(rootView, id);
            if (itemCustomerWeixinNicename == null) {
                break missingId;
            }

            id = R.id.item_radar_radar_call_it;
            LinearLayout itemRadarRadarCallIt = ViewBindings.findChildViewById(rootView, id);
            if (itemRadarRadarCallIt == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.messageIv;
            ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
            if (messageIv == null) {
                break missingId;
            }

            id = R.id.messageTv;
            TextView messageTv = ViewBindings.findChildViewById(rootView, id);
            if (messageTv == null) {
                break missingId;
            }

            id = R.id.textDes;
            TextView textDes = ViewBindings.findChildViewById(rootView, id);
            if (textDes == null) {
                break missingId;
            }

            id = R.id.textName;
            PFZHTextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.textNum;
            TextView textNum = ViewBindings.findChildViewById(rootView, id);
            if (textNum == null) {
                break missingId;
            }

            id = R.id.topLL;
            LinearLayout topLL = ViewBindings.findChildViewById(rootView, id);
            if (topLL == null) {
                break missingId;
            }

            id = R.id.view00;
            LinearLayout view00 = ViewBindings.findChildViewById(rootView, id);
            if (view00 == null) {
                break missingId;
            }

            // The argument order matches the constructor's parameter list. Swapping two same-typed
            // views, such as callTv and messageTv, would compile but bind the wrong fields.
            return new ItemCustomerBinding((CardView) rootView, addFloolowUpBt, callIv, callTv,
                    dayLine00, imageHeader, itemCustomerCallTel, itemCustomerItemShowLl,
                    itemCustomerWeixin, itemCustomerWeixinNicename, itemRadarRadarCallIt,
                    mRecyclerView, messageIv, messageTv, textDes, textName, textNum, topLL, view00);
        }
        // Reached only by a break. id still holds the first missing ID in lookup order, and that
        // ID becomes the resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
