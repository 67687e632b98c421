/*
 * Shows and hides an animated placeholder inside a ViewGroup that the caller supplies, and
 * viewGroup must be set before addView runs. addView inflates the layout once, starts its frame
 * animation, attaches it and sets isAdd. removeView detaches it and clears the reference, so a
 * later addView inflates a fresh copy.
 */
package me.jessyan.art.base;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import me.jessyan.art.R;

public class EmptyViewUtils {


    public volatile boolean isAdd = false;

    public ViewGroup viewGroup;

    View view;

    public void addView() {
        try {
            // Repeated addView calls do nothing while a view is held.
            if (null == view) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_first_view, null);
                view.setBackgroundColor(Color.parseColor("#F6F7FB"));
                AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView)(view.findViewById(R.id.image))).getDrawable();
                animationDrawable.start();
                viewGroup.addView(view);
                isAdd = true;
            }
        }catch (Exception e){
            e.printStackTrace();
            // Rolls back a partly completed add, for example when the drawable is not an
            // AnimationDrawable.
            removeView();
        }

    }

    public void removeView() {
        // Cleared first, so isAdd is false even if removal throws.
        isAdd = false;
        try {
            viewGroup.removeView(view);
            view = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
