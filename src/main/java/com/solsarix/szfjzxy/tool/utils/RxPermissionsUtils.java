/*
 * Builds a dialog for runtime permissions that remain denied, listing a readable label for each
 * one. When its button is pressed, the dialog sends the user to this app's system settings page.
 * Labels come from a fixed mapping of five permissions, and any others are left out of the
 * message.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.solsarix.szfjzxy.ui.activity.SplashActivity;
import com.qd.eldanix.view.QDAlertView;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class RxPermissionsUtils {

    /**
     * 被后续拒绝以后，弹窗告知，可引导用户去设置里手动设置权限
     */
    public static void onDenie_later(Context context, RxPermissions rxPermissions, String permissionNames) {
        // permissionNames is a comma-separated list. Only the label lookup trims each name, so it
        // must not contain spaces after the commas.
        String[] permissions = permissionNames.split(",");
        StringBuffer sb = new StringBuffer();
        boolean isFirst = true;
        for (String permission : permissions) {
            // Only permissions that RxPermissions reports as not granted contribute a label. An
            // unmapped permission yields an empty label and is skipped.
            if (!rxPermissions.isGranted(permission)) {
                String tips = getTips(permission.trim());
                if(!TextUtils.isEmpty(tips)) {
                    if (isFirst) {
                        isFirst = false;
                        sb.append(tips);
                    }else {
                        // For denied CAMERA and RECORD_AUDIO the text becomes "相机、 麦克风" before the
                        // fixed suffix. With no labels, the dialog shows only the suffix.
                        sb.append("、 " + tips);
                    }
                }

            }
        }

        // Without a cancel button, the single button's handler opens the settings page regardless
        // of isLeft.
        new QDAlertView.Builder().setContext(context).setContent(sb.toString() + "权限被始终拒绝！请在设置中允许后尝试")
                .isHaveCancelBtn(false)
                .setOnButtonClickListener(new QDAlertView.OnButtonClickListener() {
                    @Override
                    public void onClick(boolean isLeft) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                        intent.setData(uri);
                        // A SplashActivity context starts settings for a result with request code
                        // 1000, so the result comes back to it. Any other context simply starts
                        // the settings screen.
                        if(context instanceof SplashActivity) {
                            ((FragmentActivity)context).startActivityForResult(intent,1000);
                        }else {
                            context.startActivity(intent);
                        }
                    }
                }).build().show();
    }

    private static String getTips(String permission) {
        String tips = "";
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            tips = "存储";
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            tips = "相机";
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            tips = "麦克风";

        } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            tips = "电话";
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
            tips = "定位";
        }
        return tips;
    }
}
