/*
 * Binds the variable-speed curve item layout, a RelativeLayout holding an edit label, a curve
 * image and a title label. bind locates the three views in turn and constructs the holder only if
 * all exist, otherwise throwing with the missing view's name. Both inflate overloads finish by
 * calling bind, so inflation and validation always happen together.
 */
package com.lansosdk.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansosdk.videoeditor.R;

/**
 * A view binding for the layout  edit_item_variable_speed_curve.xml
 * <p>
 * The root view is {@link android.widget.RelativeLayout}.
 */
public final class EditItemVariableSpeedCurveBinding implements ViewBinding {
    /**
     * The root view.
     */
    private final RelativeLayout rootView;

    /**
     * Result View - variableSpeedCurveEdit
     */
   public final TextView variableSpeedCurveEdit;

    /**
     * Result View - variableSpeedCurveImg
     */
   public final ImageView variableSpeedCurveImg;

    /**
     * Result View - variableSpeedCurveTitle
     */
   public final TextView variableSpeedCurveTitle;

    /**
     * Private, reachable only from bind once every view has been found.
     */
    private EditItemVariableSpeedCurveBinding(RelativeLayout rootView, TextView variableSpeedCurveEdit,
                                              ImageView variableSpeedCurveImg, TextView variableSpeedCurveTitle) {
        this.rootView = rootView;
        this.variableSpeedCurveEdit = variableSpeedCurveEdit;
        this.variableSpeedCurveImg = variableSpeedCurveImg;
        this.variableSpeedCurveTitle = variableSpeedCurveTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates standalone: no parent to take layout params from and nothing to attach to.
     */
    public static EditItemVariableSpeedCurveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditItemVariableSpeedCurveBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        // The false attachToRoot is fixed; attaching to the parent happens afterwards only when
        // attachToParent is true, and then requires a non-null parent.
        View root = inflater.inflate(R.layout.edit_item_variable_speed_curve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditItemVariableSpeedCurveBinding bind(View rootView) {
        int id;
        // A null lookup breaks out of this block without building the binding, and id keeps the id
        // of the view that was missing.
        missingId: {
            id = R.id.variable_speed_curve_edit;
            TextView variableSpeedCurveEdit = ViewBindings.findChildViewById(rootView, id);
            if (variableSpeedCurveEdit == null) {
                break missingId;
            }

            id = R.id.variable_speed_curve_img;
            ImageView variableSpeedCurveImg = ViewBindings.findChildViewById(rootView, id);
            if (variableSpeedCurveImg == null) {
                break missingId;
            }

            id = R.id.variable_speed_curve_title;
            TextView variableSpeedCurveTitle = ViewBindings.findChildViewById(rootView, id);
            if (variableSpeedCurveTitle == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; any other root class throws ClassCastException at
            // this cast.
            return new EditItemVariableSpeedCurveBinding((RelativeLayout) rootView,
                    variableSpeedCurveEdit, variableSpeedCurveImg, variableSpeedCurveTitle);
        }
        // The message carries the resource name, not the int. If only variable_speed_curve_title
        // is absent, it ends with ":id/variable_speed_curve_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
