/*
 * Gives typed, non-null access to the twelve id-bearing views of the fragment_customer layout,
 * whose root is a LinearLayout. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each view in a fixed order and builds the instance only when all of them are found. Otherwise
 * it reports the first absent id by resource name. The instance holds no other state, and its
 * fields never change after construction.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class FragmentCustomerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout fragmentCustomerTopLl;

    @NonNull
    public final EditText inputTv;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView searchBt;

    @NonNull
    public final FrameLayout showDialogChangeLL;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView textSort;

    @NonNull
    public final TextView textTips;

    @NonNull
    public final View viewBar;

    @NonNull
    public final LinearLayout viewScreen;

    @NonNull
    public final LinearLayout viewSearch;

    @NonNull
    public final LinearLayout viewTime;

    /**
     * Private so every instance comes from bind, which reaches this constructor only after all
     * twelve lookups return non-null views.
     */
    private FragmentCustomerBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout fragmentCustomerTopLl, @NonNull EditText inputTv,
            @NonNull RecyclerView mRecyclerView, @NonNull TextView searchBt,
            @NonNull FrameLayout showDialogChangeLL, @NonNull SwipeRefreshLayout swipeLayout,
            @NonNull TextView textSort, @NonNull TextView textTips, @NonNull View viewBar,
            @NonNull LinearLayout viewScreen, @NonNull LinearLayout viewSearch,
            @NonNull LinearLayout viewTime) {
        this.rootView = rootView;
        this.fragmentCustomerTopLl = fragmentCustomerTopLl;
        this.inputTv = inputTv;
        this.mRecyclerView = mRecyclerView;
        this.searchBt = searchBt;
        this.showDialogChangeLL = showDialogChangeLL;
        this.swipeLayout = swipeLayout;
        this.textSort = textSort;
        this.textTips = textTips;
        this.viewBar = viewBar;
        this.viewScreen = viewScreen;
        this.viewSearch = viewSearch;
        this.viewTime = viewTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-supplied layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the root by hand keeps the parent's layout params on it while
        // leaving attachment to attachToParent alone; with attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // view whose lookup failed.
        int id;
        missingId: {
            // Each step stores the id before searching, so the break path always reports the
            // lookup that actually failed; the first absent view in this order wins, e.g. if both
            // searchBt and viewTime are absent, only searchBt is named.
            id = R.id.fragment_customer_top_ll;
            // findChildViewById searches the descendants of rootView and returns null when nothing
            // matches, which triggers the break.
            RelativeLayout fragmentCustomerTopLl = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCustomerTopLl == null) {
                break missingId;
            }

            id = R.id.inputTv;
            EditText inputTv = ViewBindings.findChildViewById(rootView, id);
            if (inputTv == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.searchBt;
            TextView searchBt = ViewBindings.findChildViewById(rootView, id);
            if (searchBt == null) {
                break missingId;
            }

            id = R.id.showDialogChangeLL;
            FrameLayout showDialogChangeLL = ViewBindings.findChildViewById(rootView, id);
            if (showDialogChangeLL == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.textSort;
            TextView textSort = ViewBindings.findChildViewById(rootView, id);
            if (textSort == null) {
                break missingId;
            }

            id = R.id.textTips;
            TextView textTips = ViewBindings.findChildViewById(rootView, id);
            if (textTips == null) {
                break missingId;
            }

            id = R.id.viewBar;
            View viewBar = ViewBindings.findChildViewById(rootView, id);
            if (viewBar == null) {
                break missingId;
            }

            id = R.id.viewScreen;
            LinearLayout viewScreen = ViewBindings.findChildViewById(rootView, id);
            if (viewScreen == null) {
                break missingId;
            }

            id = R.id.viewSearch;
            LinearLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
            if (viewSearch == null) {
                break missingId;
            }

            id = R.id.viewTime;
            LinearLayout viewTime = ViewBindings.findChildViewById(rootView, id);
            if (viewTime == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed, so every field of the new instance is
            // non-null.
            return new FragmentCustomerBinding((LinearLayout) rootView, fragmentCustomerTopLl,
                    inputTv, mRecyclerView, searchBt, showDialogChangeLL, swipeLayout, textSort,
                    textTips, viewBar, viewScreen, viewSearch, viewTime);
        }
        // Example: with inputTv absent, id equals R.id.inputTv here, and getResourceName yields a
        // name in package:id/inputTv form that is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so an absent layout view fails at bind time
        // rather than as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
