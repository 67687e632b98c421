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

    private ViewCustomerFooterBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.textBottomDes = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewCustomerFooterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ViewCustomerFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, so the parent only supplies layout parameters; attaching is
        // done afterwards by hand, so viewGroup must be non-null when z is true.
        View inflate = layoutInflater.inflate(R.layout.view_customer_footer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewCustomerFooterBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textBottomDes);
        if (textView != null) {
            return new ViewCustomerFooterBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textBottomDes)));
    }

}
