/*
 * Static helpers that start property animations on a View and build a frame-by-frame drawable.
 * Each animate method picks an animator property name from the axis code, then runs
 * ObjectAnimator.ofFloat with the given duration and values. The animation starts at once and no
 * handle is returned, so it cannot be cancelled from here.
 */
package com.video.edit.skt.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

public class AnimationUtil {
    /**
     * Axis codes read by rotation, translation and scale. In rotation any other value means
     * in-plane rotation; translation and scale send every value other than AXIS_X, including 0, to
     * the Y property.
     */
    public static final int AXIS_X = 1;
    public static final int AXIS_Y = 2;

    // Looping frame animation built from drawable resources
    public static AnimationDrawable anim(Context context, int[] drawResIds, int duration) {
        AnimationDrawable ad = new AnimationDrawable();
        ad.setOneShot(false);
        // Every frame gets the same duration in milliseconds. Ids that resolve to null are
        // skipped, so an empty or all-missing array yields a drawable with no frames.
        for (int draw : drawResIds) {
            Drawable drawable = ContextCompat.getDrawable(context, draw);
            if (drawable != null) {
                ad.addFrame(drawable, duration);
            }
        }
        return ad;
    }

    public static void rotation(View view, int axis, int duration, float... values) {
        String property = "rotation";
        if (axis == AXIS_X) {
            property = "rotationX";
        } else if (axis == AXIS_Y) {
            property = "rotationY";
        }

        // With one value the animator starts from the view's current property value; with several
        // it passes through each value in order.
        ObjectAnimator
                .ofFloat(view, property, values)
                .setDuration(duration)
                .start();
    }

    public static void translation(View view, int axis, int duration, float... values) {
        String property = "translationX";
        if (axis != AXIS_X) {
            property = "translationY";
        }
        ObjectAnimator
                .ofFloat(view, property, values)
                .setDuration(duration)
                .start();
    }

    public static void scale(View view, int axis, int duration, float... values) {
        String property = "scaleX";
        if (axis != AXIS_X) {
            property = "scaleY";
        }
        ObjectAnimator
                .ofFloat(view, property, values)
                .setDuration(duration)
                .start();
    }

    public static void alpha(View view, int duration, float... values) {
        ObjectAnimator
                .ofFloat(view, "alpha", values)
                .setDuration(duration)
                .start();
    }
}
