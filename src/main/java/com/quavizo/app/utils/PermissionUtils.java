package com.quavizo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quavizo.app.core.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and asks for runtime permissions. A request is asked from the activity on top, through
 * a fragment without a view that receives the answer and removes itself.
 */
public class PermissionUtils {

    /**
     * The answer to a request: onGranted when every permission is granted, otherwise onDenied with
     * the permissions not granted and, among them, those the user asked never to be asked again.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied(List<String> deniedPermissions, List<String> permanentlyDeniedPermissions);
    }

    public interface PermissionListener extends PermissionCallback {
    }

    private static final String FRAGMENT_TAG = "PermissionUtils";
    private static final int REQUEST_CODE = 0x5045;

    public static boolean hasPermissions(String... permissions) {
        return missing(permissions).isEmpty();
    }

    public static boolean checkPermissions(String... permissions) {
        return hasPermissions(permissions);
    }

    public static void request(PermissionListener listener, String... permissions) {
        requestPermissions(listener, permissions);
    }

    /**
     * Asks for the permissions not granted yet; answers at once when all are granted, or when
     * there is no open activity to ask from (then all missing ones count as denied).
     */
    public static void requestPermissions(PermissionCallback callback, String... permissions) {
        List<String> missing = missing(permissions);
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        Activity activity = ActivityManager.getInstance().currentActivity();
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            callback.onDenied(missing, new ArrayList<>());
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    private static List<String> missing(String... permissions) {
        Context context = BaseApplication.getAppContext();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /**
     * Asks once when created and hands the answer to the callback.
     */
    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private PermissionCallback callback;

        @Override
        @SuppressWarnings("deprecation")
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || callback == null) {
                // Recreated by the system without its request: nothing to ask.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            List<String> permanentlyDenied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        permanentlyDenied.add(permissions[i]);
                    }
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                callback.onGranted();
            } else {
                callback.onDenied(denied, permanentlyDenied);
            }
        }
    }
}
