/*
 * Routes a news attachment to a download, an in-app web page or a video screen by its type code,
 * with the given activity as the context for each. The literal is the receiver in each check, so a
 * null type falls through to the video branch. Only the download and web branches check the path,
 * and they show a centered toast when it is null or empty.
 */
package com.solsarix.szfjzxy.tool;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.solsarix.szfjzxy.bean.commx5web.Commx5webData;
import com.solsarix.szfjzxy.tool.utils.FileDownloaderUtils;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.activity.CommVideoActivity;
import com.solsarix.szfjzxy.ui.activity.base.CommX5WebActivity;

public class NewsFileHelp {

    public static void  openNewsFile(String type, String dwnPath, Activity activity, String fileName){
        // 0、1 下载文件，2 网页打开课件，其余按视频打开
        if ("0".equals(type)||"1".equals(type)){
            if (TextUtils.isEmpty(dwnPath)){
                ToastUtils.toastShortCenterMsg("文件不存在");
            }else {
                FileDownloaderUtils.downLoadFile(dwnPath, fileName, activity);
            }
        }else if ("2".equals(type)){
            if (TextUtils.isEmpty(dwnPath)){
                ToastUtils.toastShortCenterMsg("文件不存在");
            }else {
                Intent intent = new Intent(activity, CommX5WebActivity.class);
                Commx5webData commx5webData = new Commx5webData();
                commx5webData.setTitleStr("课件详情");
                commx5webData.setTextPos(1);
                commx5webData.setBgcolor(1);
                commx5webData.setUrl(dwnPath);
                // Title, text position, background and URL are packed into one Commx5webData and
                // passed under the "INTENT_KEY_X5_WEB_DATA" extra key.
                intent.putExtra("INTENT_KEY_X5_WEB_DATA", commx5webData);
                activity.startActivity(intent);
            }

        }else {
            // This branch ignores dwnPath and passes only the file name.
            CommVideoActivity.startCommVideo(activity, fileName);
        }
    }
}
