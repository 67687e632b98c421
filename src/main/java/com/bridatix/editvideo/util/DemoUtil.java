/*
 * Small dialogs of the editor screens, and the way from a tool window to the editor it belongs
 * to: the editing activity itself, or the editor fragment an activity hosts.
 */
package com.bridatix.editvideo.util;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bridatix.editvideo.VideoEditorDemoActivity;
import com.bridatix.editvideo.VideoEditorDemoFragment;
import com.bridatix.editvideo.presenter.EditVideoPresenter;
import com.lansosdk.videoeditor.LSOEditPlayer;

public class DemoUtil {
    /**
     * Shows a message with an OK button; nothing is shown once the activity is finishing.
     */
    public static void showDialog(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) return;
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) return;
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确定", null)
                    .show();
        });
    }

    private static VideoEditorDemoFragment editorFragment(Activity activity) {
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof VideoEditorDemoFragment) return (VideoEditorDemoFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Presenter of the editor shown in activity, null when there is none.
     */
    public static EditVideoPresenter presenterOf(Activity activity) {
        if (activity instanceof VideoEditorDemoActivity) return ((VideoEditorDemoActivity) activity).getPresenter();
        VideoEditorDemoFragment fragment = editorFragment(activity);
        return fragment == null ? null : fragment.getPresenter();
    }

    /**
     * Player of the editor shown in activity, null when there is none.
     */
    public static LSOEditPlayer playerOf(Activity activity) {
        if (activity instanceof VideoEditorDemoActivity) return ((VideoEditorDemoActivity) activity).getEditPlayer();
        VideoEditorDemoFragment fragment = editorFragment(activity);
        return fragment == null ? null : fragment.getEditPlayer();
    }
}
