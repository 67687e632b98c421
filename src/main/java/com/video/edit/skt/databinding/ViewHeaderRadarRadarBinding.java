/*
 * Holds typed references to the fourteen child views of a header layout, plus its root
 * LinearLayout: three images, the ranking, traffic and visitor-count texts, a tips button and an
 * inner LinearLayout. inflate creates the layout, optionally attaches it, and passes it to bind,
 * which looks up every child by id before it builds the object. The constructor is private, so
 * bind is the only way to get an instance, and every public field is non-null once one is built. A
 * layout lacking any listed id makes bind throw rather than return a partial binding.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ViewHeaderRadarRadarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageHeader;

    public final ImageView imageRanking;

    public final ImageView ivTip;

    public final TextView text01;

    public final TextView text02;

    public final TextView text03;

    public final TextView text04;

    public final TextView textImgDes;

    public final TextView textRanking;

    /**
     * Typed as Button, so the view with this id must be a Button or a subclass, or the cast in
     * bind throws ClassCastException.
     */
    public final Button textTips;

    public final TextView textTraffic;

    public final TextView tvNewVisitorNum;

    public final TextView tvVisitorNum;

    /**
     * An inner LinearLayout found among the root's descendants, distinct from rootView, which
     * getRoot returns.
     */
    public final LinearLayout view00;

    /**
     * Parameters map one-to-one, in order, onto the fields below, and bind passes them in this
     * same sequence; many share a type, so reordering either side would compile yet silently swap
     * views.
     */
    private ViewHeaderRadarRadarBinding(LinearLayout rootView, ImageView imageHeader, ImageView imageRanking, ImageView ivTip, TextView text01,
                                        TextView text02, TextView text03, TextView text04, TextView textImgDes, TextView textRanking,
                                        Button textTips, TextView textTraffic, TextView tvNewVisitorNum, TextView tvVisitorNum, LinearLayout view00) {
        this.rootView = rootView;
        this.imageHeader = imageHeader;
        this.imageRanking = imageRanking;
        this.ivTip = ivTip;
        this.text01 = text01;
        this.text02 = text02;
        this.text03 = text03;
        this.text04 = text04;
        this.textImgDes = textImgDes;
        this.textRanking = textRanking;
        this.textTips = textTips;
        this.textTraffic = textTraffic;
        this.tvNewVisitorNum = tvNewVisitorNum;
        this.tvVisitorNum = tvVisitorNum;
        this.view00 = view00;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewHeaderRadarRadarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, so viewGroup only supplies layout parameters, then adds the view
     * itself when attachToParent is true; then viewGroup must not be null or addView fails.
     */
    public static ViewHeaderRadarRadarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.view_header_radar_radar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ViewHeaderRadarRadarBinding bind(View view) {
        // id always holds the id being looked up, so when a lookup returns null, control falls out
        // of the nested checks to the throw with that id. For example, if imageHeader and
        // imageRanking are found but ivTip is not, id is R.id.ivTip and the message names that
        // resource.
        int id = R.id.imageHeader;
        // Lookups run in a fixed order and stop at the first missing id, so each call reports only
        // one missing view.
        ImageView imageHeader = (ImageView) ViewBindings.findChildViewById(view, R.id.imageHeader);
        if (imageHeader != null) {
            id = R.id.imageRanking;
            ImageView imageRanking = (ImageView) ViewBindings.findChildViewById(view, R.id.imageRanking);
            if (imageRanking != null) {
                id = R.id.ivTip;
                ImageView ivTip = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTip);
                if (ivTip != null) {
                    id = R.id.text01;
                    TextView text01 = (TextView) ViewBindings.findChildViewById(view, R.id.text01);
                    if (text01 != null) {
                        id = R.id.text02;
                        TextView text02 = (TextView) ViewBindings.findChildViewById(view, R.id.text02);
                        if (text02 != null) {
                            id = R.id.text03;
                            TextView text03 = (TextView) ViewBindings.findChildViewById(view, R.id.text03);
                            if (text03 != null) {
                                id = R.id.text04;
                                TextView text04 = (TextView) ViewBindings.findChildViewById(view, R.id.text04);
                                if (text04 != null) {
                                    id = R.id.textImgDes;
                                    TextView textImgDes = (TextView) ViewBindings.findChildViewById(view, R.id.textImgDes);
                                    if (textImgDes != null) {
                                        id = R.id.textRanking;
                                        TextView textRanking = (TextView) ViewBindings.findChildViewById(view, R.id.textRanking);
                                        if (textRanking != null) {
                                            id = R.id.textTips;
                                            Button textTips = (Button) ViewBindings.findChildViewById(view, R.id.textTips);
                                            if (textTips != null) {
                                                id = R.id.textTraffic;
                                                TextView textTraffic = (TextView) ViewBindings.findChildViewById(view, R.id.textTraffic);
                                                if (textTraffic != null) {
                                                    id = R.id.tvNewVisitorNum;
                                                    TextView tvNewVisitorNum = (TextView) ViewBindings.findChildViewById(view, R.id.tvNewVisitorNum);
                                                    if (tvNewVisitorNum != null) {
                                                        id = R.id.tvVisitorNum;
                                                        TextView tvVisitorNum = (TextView) ViewBindings.findChildViewById(view, R.id.tvVisitorNum);
                                                        if (tvVisitorNum != null) {
                                                            id = R.id.view00;
                                                            LinearLayout view00 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view00);
                                                            if (view00 != null) {
                                                                // Reached only when all fourteen lookups succeed;
                                                                // the root itself is cast to LinearLayout, so a root
                                                                // of another type throws ClassCastException here.
                                                                return new ViewHeaderRadarRadarBinding((LinearLayout) view, imageHeader, imageRanking, ivTip, text01, text02, text03, text04, textImgDes, textRanking, textTips, textTraffic, tvNewVisitorNum, tvVisitorNum, view00);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the view's resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
