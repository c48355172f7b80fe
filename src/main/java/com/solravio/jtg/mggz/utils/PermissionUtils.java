/*
 * Groups Android runtime permissions into ready-made arrays and requests them through
 * XXPermissions, mapping the library's two outcomes onto a simple granted or denied callback. When
 * the user has refused for good, it also shows a non-cancelable dialog that lists the refused
 * permissions and offers to open the settings screen.
 */
package com.solravio.jtg.mggz.utils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.CHANGE_NETWORK_STATE;
import static android.Manifest.permission.MODIFY_PHONE_STATE;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.config.model.PermissionType;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.mggz.R;

import java.util.List;

public class PermissionUtils {

    private static String[] BASIC_PERMISSIONS = {
            WRITE_EXTERNAL_STORAGE, ACCESS_WIFI_STATE, CHANGE_NETWORK_STATE, ACCESS_COARSE_LOCATION,
            READ_PHONE_STATE, ACCESS_NETWORK_STATE, MODIFY_PHONE_STATE
    };

    /**
     * Returns a new array on each call, so a caller that edits its copy changes no other caller's.
     */
    public static String[] getStoragePermissions() {
        return new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    }

    public interface PermissionGrantedCallback {
        void onGranted();

        default void onDenied() {
        }
    }

    /**
     * onGranted runs only when hasPermission reports all as true. onDenied runs when any is
     * refused.
     */
    public static void requestPermissions(Activity context, String[] permissions, final PermissionGrantedCallback callback) {
        // context must be an Activity, because it is used both for the request and to build the
        // settings dialog.
        XXPermissions.with(context).constantRequest().permission(permissions).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> list, boolean all) {
                if (all) {
                    callback.onGranted();
                }
            }

            @Override
            public void noPermission(List<String> list, boolean never) {
                // onDenied fires before the dialog and regardless of it, for both a plain and a
                // permanent refusal.
                callback.onDenied();
                // never marks a refusal the system will no longer prompt for, which leaves the
                // settings screen as the only route.
                if (never) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("为了能正常使用我们的产品，请前往设置中开启以下权限：\n");
                    for (String permission : list) {
                        // The descriptions are appended back to back, so any separator has to come
                        // from PermissionType.
                        sb.append(PermissionType.getDescriptionByPermission(permission));
                    }
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // Because the dialog can't be cancelled, the user must pick refuse, which
                    // shows a toast, or settings.
                    builder.setTitle(R.string.title_dialog)
                            .setMessage(sb)
                            .setCancelable(false)
                            .setNegativeButton(R.string.refuse, (dialog, which) -> {
                        dialog.dismiss();
                        ToastUtils.show("没有获取权限，该功能无法使用");
                    })
                            .setPositiveButton(R.string.setting, (DialogInterface dialog, int which) -> {
                                XXPermissions.gotoPermissionSettings(context, true);
                                dialog.dismiss();
                            })
                            .create().show();
                }
            }
        });
    }

    public static String[] getLocationPermissions() {
        return new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
    }

    /**
     * Camera is requested together with both storage permissions, so one request asks for all
     * three.
     */
    public static String[] getCameraPermissions() {
            return new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA};
    }
}
