/*
 * Asks for storage access from the top activity and reports the outcome. Storage permissions are
 * READ/WRITE_EXTERNAL_STORAGE, or the READ_MEDIA_* set from Android 13. When they are already
 * granted the answer is immediate; otherwise a headless fragment runs the system request.
 */
package com.pritedex.base.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.app.APP;
import com.pritedex.base.jk.OnListener;

import java.util.List;
import java.util.Map;

/**
 * The request flow runs through requestPermissions. It first checks isGranted, and if every
 * permission is already granted it answers the listener at once on the caller's thread. Otherwise
 * it picks the top FragmentActivity and puts the permissions and listener straight into the fields
 * of a new PermissionFragment, then adds that fragment. The fragment's onCreate registers the
 * result launcher and starts the system request, and onResult reports the outcome and removes the
 * fragment. Because the request data is kept only in fields and not in arguments, a fragment the
 * system recreates has null permissions and removes itself without calling any listener.
 */
public class PermissionsManager {

    public static String[] getWriteReadPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 (TIRAMISU) the three media permissions are asked for by their string
            // names, and the pre-13 read/write pair is not requested there.
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Stops at the first permission that is not granted. An empty array returns true, so a request
     * for nothing succeeds at once. Checks use the application context from APP.
     */
    public static boolean isGranted(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(APP.getContext(), p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestWriteReadPermissions(OnListener<Boolean> listener) {
        requestPermissions(listener, getWriteReadPermissions());
    }

    public static void requestPermissions(OnListener<Boolean> listener, String... permissions) {
        if (isGranted(permissions)) {
            listener.onListen(true);
            return;
        }
        FragmentActivity activity = getTopActivity();
        // When there is no usable activity the listener gets false straight away, as if the
        // request had been denied.
        if (activity == null || activity.isFinishing()) {
            listener.onListen(false);
            return;
        }
        // Both fields must be set before the fragment is added, because onCreate reads them to
        // decide whether to launch.
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.listener = listener;
        // There is no container id because the fragment has no view. commitAllowingStateLoss lets
        // the add go through even when the activity has already saved its state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionFragment").commitAllowingStateLoss();
    }

    /**
     * Walks from the end of APP's list, taking the last entry as the topmost. Entries that are not
     * a FragmentActivity, or that are finishing, are skipped. A null list or no match gives null.
     */
    private static FragmentActivity getTopActivity() {
        List<Activity> list = APP.getActivityList();
        if (list == null) return null;
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity a = list.get(i);
            if (a instanceof FragmentActivity && !a.isFinishing()) return (FragmentActivity) a;
        }
        return null;
    }

    /**
     * 无界面的Fragment，发起权限请求并在结果返回后移除自己
     */
    public static class PermissionFragment extends Fragment {
        String[] permissions;
        OnListener<Boolean> listener;
        private ActivityResultLauncher<String[]> launcher;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The launcher has to be registered while the fragment is being created, before it
            // starts, so registration happens here and before the null check.
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            // Granted only when the result is non-empty and holds no false. For example
            // {IMAGES=true, VIDEO=false} gives false, and an empty map (a dismissed request) also
            // counts as denied.
            boolean granted = !result.isEmpty() && !result.containsValue(false);
            if (listener != null) listener.onListen(granted);
            // Clearing the listener makes sure any later result cannot call it a second time.
            listener = null;
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
