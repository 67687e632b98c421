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
    private ViewHeaderRadarRadarBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView,
                                        TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
                                        Button button2, TextView textView9, TextView textView10, TextView textView11, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.imageHeader = imageView;
        this.imageRanking = imageView2;
        this.ivTip = imageView3;
        this.text01 = textView;
        this.text02 = textView2;
        this.text03 = textView3;
        this.text04 = textView4;
        this.textImgDes = textView5;
        this.textRanking = textView6;
        this.textTips = button2;
        this.textTraffic = textView9;
        this.tvNewVisitorNum = textView10;
        this.tvVisitorNum = textView11;
        this.view00 = linearLayout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewHeaderRadarRadarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates with attachToParent false, so viewGroup only supplies layout parameters, then adds
     * the view itself when z is true; with z true, viewGroup must not be null or addView fails.
     */
    public static ViewHeaderRadarRadarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_header_radar_radar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewHeaderRadarRadarBinding bind(View view) {
        // i always holds the id being looked up, so when a lookup returns null, control falls out
        // of the nested checks to the throw with that id. For example, if imageHeader and
        // imageRanking are found but ivTip is not, i is R.id.ivTip and the message names that
        // resource.
        int i = R.id.imageHeader;
        // Lookups run in a fixed order and stop at the first missing id, so each call reports only
        // one missing view.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageHeader);
        if (imageView != null) {
            i = R.id.imageRanking;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageRanking);
            if (imageView2 != null) {
                i = R.id.ivTip;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTip);
                if (imageView3 != null) {
                    i = R.id.text01;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text01);
                    if (textView != null) {
                        i = R.id.text02;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text02);
                        if (textView2 != null) {
                            i = R.id.text03;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.text03);
                            if (textView3 != null) {
                                i = R.id.text04;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.text04);
                                if (textView4 != null) {
                                    i = R.id.textImgDes;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.textImgDes);
                                    if (textView5 != null) {
                                        i = R.id.textRanking;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.textRanking);
                                        if (textView6 != null) {
                                            i = R.id.textTips;
                                            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.textTips);
                                            if (button2 != null) {
                                                i = R.id.textTraffic;
                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.textTraffic);
                                                if (textView9 != null) {
                                                    i = R.id.tvNewVisitorNum;
                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tvNewVisitorNum);
                                                    if (textView10 != null) {
                                                        i = R.id.tvVisitorNum;
                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tvVisitorNum);
                                                        if (textView11 != null) {
                                                            i = R.id.view00;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view00);
                                                            if (linearLayout != null) {
                                                                // Reached only when all fourteen lookups succeed;
                                                                // the root itself is cast to LinearLayout, so a root
                                                                // of another type throws ClassCastException here.
                                                                return new ViewHeaderRadarRadarBinding((LinearLayout) view, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5, textView6, button2, textView9, textView10, textView11, linearLayout);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

}
