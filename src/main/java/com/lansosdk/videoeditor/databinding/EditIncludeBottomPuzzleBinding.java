/*
 * Gives typed, ready-found access to the four views of the bottom puzzle layout: two time labels,
 * a play-all label and a swipe list. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so every instance carries all four views. bind looks the
 * views up in a fixed order and stops at the first one absent, naming it in the exception.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * A view binding for the layout  edit_include_bottom_puzzle.xml
 * <p>
 * The root view is {@link android.widget.LinearLayout}.
 */
public final class EditIncludeBottomPuzzleBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final LinearLayout rootView;

    /**
     * Result View - eaveTimeCurrent
     */
   public final TextView eaveTimeCurrent;

    /**
     * Result View - eaveTimeTotal
     */
   public final TextView eaveTimeTotal;

    /**
     * Result View - playAll
     */
   public final TextView playAll;

    /**
     * Result View - puzzleSwipe
     */
   public final SwipeRecyclerView puzzleSwipe;

    /**
     * Private, so instances exist only after bind has rejected every null lookup; each final field
     * is set once here.
     */
    private EditIncludeBottomPuzzleBinding(LinearLayout rootView, TextView eaveTimeCurrent,
                                           TextView eaveTimeTotal, TextView playAll, SwipeRecyclerView puzzleSwipe) {
        this.rootView = rootView;
        this.eaveTimeCurrent = eaveTimeCurrent;
        this.eaveTimeTotal = eaveTimeTotal;
        this.playAll = playAll;
        this.puzzleSwipe = puzzleSwipe;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflate: a null parent with attachToParent false returns the root unattached.
     */
    public static EditIncludeBottomPuzzleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditIncludeBottomPuzzleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is always false, so a given parent only supplies layout params; adding
        // happens explicitly below, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.edit_include_bottom_puzzle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditIncludeBottomPuzzleBinding bind(View rootView) {
        int id;
        // Breaking out of this block skips the constructor. id always holds the id just searched,
        // so after a break it names the missing view.
        missingId: {
            id = R.id.eave_time_current;
            TextView eaveTimeCurrent = ViewBindings.findChildViewById(rootView, id);
            if (eaveTimeCurrent == null) {
                break missingId;
            }

            id = R.id.eave_time_total;
            TextView eaveTimeTotal = ViewBindings.findChildViewById(rootView, id);
            if (eaveTimeTotal == null) {
                break missingId;
            }

            id = R.id.playAll;
            TextView playAll = ViewBindings.findChildViewById(rootView, id);
            if (playAll == null) {
                break missingId;
            }

            id = R.id.puzzleSwipe;
            SwipeRecyclerView puzzleSwipe = ViewBindings.findChildViewById(rootView, id);
            if (puzzleSwipe == null) {
                break missingId;
            }

            return new EditIncludeBottomPuzzleBinding((LinearLayout) rootView, eaveTimeCurrent,
                    eaveTimeTotal, playAll, puzzleSwipe);
        }
        // getResourceName gives the "package:id/name" form. If only eave_time_total is absent, id
        // still holds R.id.eave_time_total and the message ends in ":id/eave_time_total".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
