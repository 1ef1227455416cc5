/*
 * Decides, from a server VersionUpdateResp, whether a newer app version exists and, if so, passes
 * the release data to the shared UpdateVerDialog to show. versionData compares the server version
 * with the installed versionName through versionCheck. It then picks a forced or optional dialog
 * from vsnIsforce and, for optional updates outside the user's own check, skips versions whose
 * advice dialog was already closed. Toasts go to whatever activity MyActivityManager reports as
 * current.
 */
package com.solsarix.szfjzxy.ui.activity.base;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.solsarix.szfjzxy.MyApplication;
import com.solsarix.szfjzxy.realm.version.UpdateVerActivityData;
import com.solsarix.szfjzxy.realm.version.VersionUpdateResp;
import com.solsarix.szfjzxy.tool.utils.MyActivityManager;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;

import io.dcloud.common.adapter.util.Logger;
import io.realm.Realm;
import io.realm.RealmResults;

public class VersionHelp {

    private Realm realm;
    private RealmResults<VersionUpdateResp> realmResults;

    public VersionHelp() {
        realm = Realm.getDefaultInstance();
        // Queries the VersionUpdateResp records whose mid is 1, then closes this Realm instance.
        realmResults = realm.where(VersionUpdateResp.class)
                .equalTo("mid", 1).findAll();
        realm.close();
    }


    /**
     * isMy marks a check the user started. Only then does a "no update" result show a toast, and
     * an optional update is shown even if its advice was closed before.
     */
    public void versionData(VersionUpdateResp value,boolean isMy) {
        UpdateVerDialog.getInstance().setAlreadyReq(true);
        boolean isNew = versionCheck(value);
        if (isNew) {
            // "1" means forced: the dialog has no close icon. Values other than "1" and "0" show
            // nothing.
            if ("1".equals(value.getVsnIsforce())) {
                startUpdateActivity(value, true);
            } else if ("0".equals(value.getVsnIsforce())) {
                if (isMy) {
                    startUpdateActivity(value, false);
                } else if (!isMy && !UpdateVerDialog.getInstance().getAdviseUpdateDialog(value.getVsnVersion())) {
                    startUpdateActivity(value, false);
                }
            }
        } else if (isMy) {
            showMyToast("当前已是最新版本");
        }


    }

    /**
     * Returns 1 when the given name differs from the installed versionName in any way, otherwise
     * 0.
     */
    private int checkVersion(String versionName) {
        int flag = 0;
        String verName = getVersionName();
        if (!versionName.equals(verName)) {
            flag = 1;
        }


        return flag;
    }

    private void startUpdateActivity(VersionUpdateResp value, boolean constraint) {
        // A blank file size is passed on as "0".
        UpdateVerActivityData updateVer = new UpdateVerActivityData(value.getVsnUrl(),
                value.getId(),
                value.getVsnContent(),
                MyStringUtils.isNotBlank(value.getVsnFilesize())?value.getVsnFilesize():"0",
                value.getVsnVersion(),
                constraint);
        UpdateVerDialog.getInstance().setUpdateVerActivityData(updateVer);
        UpdateVerDialog.getInstance().showUpdateDialog();
    }

    protected void showMyToast(String msg) {
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compares major, minor and patch in order. Example: server "1.3.0" against installed "1.2.9"
     * has equal majors and 3 > 2, so it is newer. Anything other than exactly three parts on
     * either side gives false.
     */
    public boolean versionCheck(VersionUpdateResp value) {
        boolean isNew = false;
        if (value == null) return false;
        if (value.getVsnVersion() == null) return false;
        String[] vsnArr = value.getVsnVersion().split("[.]");
        String[] curArr = getVersionName().split("[.]");
        try {
            if (vsnArr.length == 3 && curArr.length == 3) {
                int v0 = Integer.valueOf(vsnArr[0]);
                int v1 = Integer.valueOf(vsnArr[1]);
                int v2 = Integer.valueOf(vsnArr[2]);
                int c0 = Integer.valueOf(curArr[0]);
                int c1 = Integer.valueOf(curArr[1]);
                int c2 = Integer.valueOf(curArr[2]);
                if (v0 > c0) {
                    isNew = true;
                }
                if (v0 == c0 && v1 > c1) {
                    isNew = true;
                }
                if (v0 == c0 && v1 == c1 && v2 > c2) {
                    isNew = true;
                }
            }
        } catch (NumberFormatException e) {
            Logger.e("后台返回版本号格式非数字是字符串");
            e.printStackTrace();
        }
        return isNew;
    }

    /**
     * Reads versionName from the package manager; if the package is not found it returns an empty
     * string, which versionCheck treats as no update.
     */
    protected String getVersionName() {
        PackageManager pm = MyApplication.getMyApp().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(MyApplication.getMyApp().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

}
