package com.qd.teamwork.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.eldanix.base.http.QDSelfManager;
import com.eldanix.base.util.QDUtil;
import com.google.gson.JsonObject;
import com.qd.teamwork.R;
import com.qd.teamwork.view.QDWarnDialog;

/**
 * The app upgrade of the settings' update check: asks the chat server for the newest package
 * (api/common/package.html), shows what it brings and, when the user agrees, opens its download
 * address in the device's browser.
 */
public class QDUpgrade {
    private final Context context;

    public QDUpgrade(Context context) {
        this.context = context;
    }

    public void getUpgradeInfo() {
        QDSelfManager.getInstance().getUpgradeInfo(new com.eldanix.base.callback.QDResultCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject info) {
                final String url = info.has("url") ? info.get("url").getAsString() : "";
                if (TextUtils.isEmpty(url)) {
                    QDUtil.showToast(context, R.string.latest_version);
                    return;
                }
                QDWarnDialog dialog = new QDWarnDialog(context, true, new QDWarnDialog.OnSureClickListener() {
                    @Override
                    public void onSure() {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                });
                dialog.setTitle(R.string.new_version);
                dialog.setContent(info.has("content") ? info.get("content").getAsString() : "");
                dialog.show();
            }

            @Override
            public void onError(String errorMsg) {
                QDUtil.showToast(context, errorMsg);
            }
        });
    }
}
