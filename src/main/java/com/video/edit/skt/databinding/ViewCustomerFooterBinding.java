/*
 * Wraps the footer layout's root LinearLayout and its single bottom description TextView, so
 * callers can reach the text without looking it up by id. Either inflate overload creates the
 * layout and passes it to bind, which does the one lookup and builds the instance.
 */
package com.video.edit.skt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.edit.skt.R;

public final class ViewCustomerFooterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView textBottomDes;

    private ViewCustomerFooterBinding(LinearLayout rootView, TextView textBottomDes) {
        this.rootView = rootView;
        this.textBottomDes = textBottomDes;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewCustomerFooterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewCustomerFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters; attaching is
        // done afterwards by hand, so viewGroup must be non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.view_customer_footer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ViewCustomerFooterBinding bind(View view) {
        TextView textBottomDes = (TextView) ViewBindings.findChildViewById(view, R.id.textBottomDes);
        if (textBottomDes != null) {
            return new ViewCustomerFooterBinding((LinearLayout) view, textBottomDes);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textBottomDes)));
    }

}
