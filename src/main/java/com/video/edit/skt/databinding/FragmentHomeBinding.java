/*
 * Holds typed references to the views of the fragment_home layout, whose root is a StateLayout, so
 * callers reach the banner, indicator, four RecyclerViews, refresh layout, pager and tab views
 * without repeated lookups. Either inflate overload creates the tree and hands it to bind, and
 * bind can also wrap a tree inflated elsewhere. bind walks thirty child ids in a fixed order. It
 * stops at the first absent one and throws naming it; otherwise it builds an instance whose fields
 * are all non-null. The root appears twice, as rootView and as state.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.video.edit.skt.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView goArticle;

    @NonNull
    public final TextView goPoster;

    @NonNull
    public final TextView goVideo;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    /**
     * ll1 through ll8 are independent lookups; each must exist under the root, or bind fails on
     * the first one absent.
     */
    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final LinearLayout ll4;

    @NonNull
    public final LinearLayout ll5;

    @NonNull
    public final LinearLayout ll6;

    @NonNull
    public final LinearLayout ll7;

    @NonNull
    public final LinearLayout ll8;

    /**
     * bind checks each tab id independently and does not verify nesting, so the three tab
     * containers may sit anywhere under the root.
     */
    @NonNull
    public final RelativeLayout llTab1;

    @NonNull
    public final RelativeLayout llTab2;

    @NonNull
    public final RelativeLayout llTab3;

    @NonNull
    public final RectangleIndicator rIndicator;

    /**
     * rvArticle, rvList, rvPoster and rvVideo are four distinct RecyclerViews, each needing its
     * own id in the layout.
     */
    @NonNull
    public final RecyclerView rvArticle;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final RecyclerView rvPoster;

    @NonNull
    public final RecyclerView rvVideo;

    /**
     * srl is the last lookup before the root cast; any failure up to here reports an absent id,
     * never a cast error from the root.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * Not a child lookup: bind fills it by casting the root, so state and getRoot() are always the
     * same object.
     */
    @NonNull
    public final StateLayout state;

    @NonNull
    public final TextView tvTab1;

    @NonNull
    public final TextView tvTab2;

    @NonNull
    public final TextView tvTab3;

    @NonNull
    public final ShapeTextView tvTabB1;

    @NonNull
    public final ShapeTextView tvTabB2;

    @NonNull
    public final ShapeTextView tvTabB3;

    @NonNull
    public final ViewPager2 vp;

    /**
     * Private and reached only from bind after all thirty lookups succeed, so none of these
     * thirty-two arguments is null when it runs.
     */
    private FragmentHomeBinding(@NonNull StateLayout rootView, @NonNull Banner banner,
            @NonNull TextView goArticle, @NonNull TextView goPoster, @NonNull TextView goVideo,
            @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull LinearLayout ll1,
            @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
            @NonNull LinearLayout ll5, @NonNull LinearLayout ll6, @NonNull LinearLayout ll7,
            @NonNull LinearLayout ll8, @NonNull RelativeLayout llTab1,
            @NonNull RelativeLayout llTab2, @NonNull RelativeLayout llTab3,
            @NonNull RectangleIndicator rIndicator, @NonNull RecyclerView rvArticle,
            @NonNull RecyclerView rvList, @NonNull RecyclerView rvPoster,
            @NonNull RecyclerView rvVideo, @NonNull SmartRefreshLayout srl,
            @NonNull StateLayout state, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
            @NonNull TextView tvTab3, @NonNull ShapeTextView tvTabB1,
            @NonNull ShapeTextView tvTabB2, @NonNull ShapeTextView tvTabB3,
            @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.banner = banner;
        this.goArticle = goArticle;
        this.goPoster = goPoster;
        this.goVideo = goVideo;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.ll5 = ll5;
        this.ll6 = ll6;
        this.ll7 = ll7;
        this.ll8 = ll8;
        this.llTab1 = llTab1;
        this.llTab2 = llTab2;
        this.llTab3 = llTab3;
        this.rIndicator = rIndicator;
        this.rvArticle = rvArticle;
        this.rvList = rvList;
        this.rvPoster = rvPoster;
        this.rvVideo = rvVideo;
        this.srl = srl;
        this.state = state;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.tvTabB1 = tvTabB1;
        this.tvTabB2 = tvTabB2;
        this.tvTabB3 = tvTabB3;
        this.vp = vp;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the returned root detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only for layout params; attaching is done by addView so
        // it follows attachToParent exactly, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the failing id is still readable after a break.
        int id;
        missingId: {
            // Every lookup assigns id first and then searches; a null result breaks straight to
            // the throw, skipping all later lookups and the constructor.
            id = R.id.banner;
            // findChildViewById searches under rootView, not rootView itself, and its return type
            // is inferred from the declared local, so a view of a different class under this id
            // fails here with ClassCastException instead of returning null.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.goArticle;
            TextView goArticle = ViewBindings.findChildViewById(rootView, id);
            if (goArticle == null) {
                break missingId;
            }

            id = R.id.goPoster;
            TextView goPoster = ViewBindings.findChildViewById(rootView, id);
            if (goPoster == null) {
                break missingId;
            }

            id = R.id.goVideo;
            TextView goVideo = ViewBindings.findChildViewById(rootView, id);
            if (goVideo == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll3;
            LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.ll4;
            LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
            if (ll4 == null) {
                break missingId;
            }

            id = R.id.ll5;
            LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
            if (ll5 == null) {
                break missingId;
            }

            id = R.id.ll6;
            LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
            if (ll6 == null) {
                break missingId;
            }

            id = R.id.ll7;
            LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
            if (ll7 == null) {
                break missingId;
            }

            id = R.id.ll8;
            LinearLayout ll8 = ViewBindings.findChildViewById(rootView, id);
            if (ll8 == null) {
                break missingId;
            }

            id = R.id.ll_tab1;
            RelativeLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
            if (llTab1 == null) {
                break missingId;
            }

            id = R.id.ll_tab2;
            RelativeLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
            if (llTab2 == null) {
                break missingId;
            }

            id = R.id.ll_tab3;
            RelativeLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
            if (llTab3 == null) {
                break missingId;
            }

            id = R.id.rIndicator;
            RectangleIndicator rIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rIndicator == null) {
                break missingId;
            }

            id = R.id.rvArticle;
            RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
            if (rvArticle == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.rvPoster;
            RecyclerView rvPoster = ViewBindings.findChildViewById(rootView, id);
            if (rvPoster == null) {
                break missingId;
            }

            id = R.id.rvVideo;
            RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvVideo == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            // Placed between srl and tv_tab1 in the sequence, but it checks nothing: a root that
            // is not a StateLayout throws ClassCastException here, and only if all earlier lookups
            // succeeded.
            StateLayout state = (StateLayout) rootView;

            id = R.id.tv_tab1;
            TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab1 == null) {
                break missingId;
            }

            id = R.id.tv_tab2;
            TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab2 == null) {
                break missingId;
            }

            id = R.id.tv_tab3;
            TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab3 == null) {
                break missingId;
            }

            id = R.id.tv_tab_b1;
            ShapeTextView tvTabB1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTabB1 == null) {
                break missingId;
            }

            id = R.id.tv_tab_b2;
            ShapeTextView tvTabB2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTabB2 == null) {
                break missingId;
            }

            id = R.id.tv_tab_b3;
            ShapeTextView tvTabB3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTabB3 == null) {
                break missingId;
            }

            // vp is the last check; a layout lacking only the ViewPager2 still runs all
            // twenty-nine earlier searches before failing.
            id = R.id.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // Argument order must match the constructor parameters exactly; many of them share a
            // type, so swapping two RecyclerViews or TextViews would still compile.
            return new FragmentHomeBinding((StateLayout) rootView, banner, goArticle, goPoster,
                    goVideo, iv1, iv2, ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8, llTab1, llTab2,
                    llTab3, rIndicator, rvArticle, rvList, rvPoster, rvVideo, srl, state, tvTab1,
                    tvTab2, tvTab3, tvTabB1, tvTabB2, tvTabB3, vp);
        }
        // Example: if tv_tab_b2 is absent, id holds R.id.tv_tab_b2, getResourceName gives a
        // package:id/tv_tab_b2 style name, and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so the caller fails at bind time rather than later on
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
