/*
 * Exposes static entry points that open native screens, share content or start scans from within
 * the app's web pages. Almost every method first asks MyActivityManager for the foreground
 * activity and quietly does nothing when there is none; it then starts an activity from that
 * activity or navigates by an ARouter path. The chat methods check whether QDClient is online, and
 * if not they let QdHelper reload first and continue in a private step method from its callback.
 * Most methods are independent, so none need to be called in any order. The one state touched
 * outside a single call is the needShowZWH flag on SDK_WebAppActivity.
 */
package com.solsarix.szfjzxy.ui.hbuilder;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.szfjzxy.bean.commx5web.Commx5webData;
import com.solsarix.szfjzxy.qr.QRReceiver;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.URIDecoder;
import com.solsarix.szfjzxy.tool.utils.CusDialogUtil;
import com.solsarix.szfjzxy.tool.utils.FileDownloaderUtils;
import com.solsarix.szfjzxy.tool.utils.FileDownloaderUtils2;
import com.solsarix.szfjzxy.tool.utils.GPreviewBuilderUtils;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.MyActivityManager;
import com.solsarix.szfjzxy.tool.utils.QdCommColorUtils;
import com.solsarix.szfjzxy.ui.activity.CommVideoActivity;
import com.solsarix.szfjzxy.ui.activity.LoginActivity;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QDCommunicationActivity;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QdHelper;
import com.solsarix.szfjzxy.ui.activity.base.CommX5WebActivity;
import com.solsarix.szfjzxy.ui.activity.base.ShengtuX5WebActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.QDCommunicationGroupActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.committeemotion.CommitteeMotionActivity2;
import com.solsarix.szfjzxy.ui.activity.homepage.home.WukaiweiNewInformationInfoActivity2;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActCommitteePerformActivity;
import com.solsarix.szfjzxy.ui.activity.notice.NoticeActAgendaActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionOrganActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionUnitActivity;
import com.solsarix.szfjzxy.ui.hbuilder.activity.HBResumptionScoreActivity;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.resumption.ResumptionScoreLookModel;
import com.solsarix.szfjzxy.wxapi.WXEntryActivity;
import com.eldanix.base.QDClient;
import com.qd.teamwork.activity.QDGroupChatActivity;
import com.qd.teamwork.activity.QDTypefaceSettingActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yzq.zxinglibrary.android.CaptureActivity;

/*该类提供给html中的JS调用的原生方法*/
public class JsBridge {

    private static QRReceiver receiver;

    /**
     * Finishes the foreground activity and does not start it again, so whatever activity sits
     * beneath it on the back stack comes back to the front; with no foreground activity the call
     * does nothing.
     */
    public static void  reload(){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            currentActivity.finish();
        }
    }
    
    /*
     * 书法绘画预览图片
     */
    public static void  bookPaintPreviewPic(String picUrl){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            GPreviewBuilderUtils.bookPaintPreviewPic(currentActivity,picUrl);
        }
    }

    public static void toActH5HintVCL(){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            // The check compares exact class names, so a subclass of SDK_WebAppActivity takes the
            // else branch, just as an unrelated activity does.
            if(SDK_WebAppActivity.class.getName().equals(currentActivity.getClass().getName())){
                ((SDK_WebAppActivity)currentActivity).showGuide();
            }else{
                // When the target page is not in front, the request is kept in this static flag
                // for SDK_WebAppActivity to act on later; this method only sets it and never
                // clears it.
                SDK_WebAppActivity.needShowZWH = true;
            }
        }
    }

    /**
     * 跳转委员履职页面
     */
    public static void toActCommitteePerform(String performId){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            Intent intent = new Intent(currentActivity, ActCommitteePerformActivity.class);
            intent.putExtra("ACT_COMMITTEE_PERFORM_ID",performId);
            currentActivity.startActivity(intent);
        }
    }
    /**
     * 跳转通知活动议程页面
     */
    public static void toConfirmChOrQj(String dutyRootId){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            Intent intent = new Intent(currentActivity, NoticeActAgendaActivity.class);
            intent.putExtra("Activity_Notice_dutyRootid",dutyRootId);
            currentActivity.startActivity(intent);
        }
    }
    /**
     * 跳转履职评分查看页面
     */
    public static void toActResumptionScore(){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            Intent intent = new Intent(currentActivity, HBResumptionScoreActivity.class);
            // The boolean extra is true here and in the office-staff branch of
            // ZWHToResumptionScore, so both routes open HBResumptionScoreActivity the same way.
            intent.putExtra("IntentKeyUtil_field_t_data",true);
            currentActivity.startActivity(intent);
        }
    }
    /**
     * 重新登录
     */
    public static void reLogin() {
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, LoginActivity.class);
            currentActivity.startActivity(intent);
        }
    }

        /**
         * 机关人员先查询查看权限再跳转履职评分，其他人员直接跳转履职评分详情
         */
        public static void ZWHToResumptionScore(){
            Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
            if (currentActivity!=null){
                // Office staff need a server-side permission check first, which makes this branch
                // asynchronous; the score page opens only once the callback has run.
                if (IdentityHelp.isOfficeStaff()) {
                    ResumptionScoreLookModel model = new ResumptionScoreLookModel();
                    // The callback keeps the activity captured at call time, so a slow reply still
                    // starts the page or shows the toast on that activity even if the user has
                    // moved on; the trailing string argument is passed to the query unchanged.
                    model.getScoreLook(new IUICallback() {
                        @Override
                        public void onResponse(Object result) {
                            String responeResult = (String) result;
                            // GlobalVariable.lookResumptionList decides from the raw reply whether
                            // access is granted. The literal reply "失败" becomes a fixed
                            // no-permission toast, and any other reply is shown to the user as it
                            // is.
                            if (GlobalVariable.lookResumptionList(responeResult)) {
                                Intent intent = new Intent(currentActivity, HBResumptionScoreActivity.class);
                                intent.putExtra("IntentKeyUtil_field_t_data",true);
                                currentActivity.startActivity(intent);
                            } else if ("失败".equals(responeResult)) {
                                CusDialogUtil.currentShowMyToast(currentActivity, "您没有权限查看");

                            } else {
                                CusDialogUtil.currentShowMyToast(currentActivity, responeResult);
                            }
                            // The score-look state is refreshed with every reply, whichever of the
                            // three branches ran.
                            GlobalVariable.refreshResumptionScoreLook(responeResult);
                        }

                            @Override
                            public void onError() {

                            }
                        },"专委会组成");
                } else if (!IdentityHelp.isOfficeStaff()) {
                    // Non-office users skip the permission query and go through ARouter with isHB
                    // true and empty session, year and person ids, so this call does not depend on
                    // the activity reference.
                    ARouter.getInstance()
                            .build("/home/ResumptionScoreInfoActivity")
                            .withBoolean("isHB", true)
                            .withString("orgSessionId", "")
                            .withString("snYear", "")
                            .withString("psnId", "")
                            .navigation();
                } else {
                    CusDialogUtil.currentShowMyToast(currentActivity, "您没有权限查看");
                }
            }
        }
        /**
         * 跳转履职评分详情页面
         */
        public static void toActResumptionScoreInfo(){
                // There is no foreground-activity check here, unlike the other entry points. The
                // page opens with isHB false and the fixed NDLZBG value "2020", and all other ids
                // are empty.
                ARouter.getInstance()
                     .build("/home/ResumptionScoreInfoActivity")
                    .withBoolean("isHB", false)
                     .withString("NDLZBG", "2020")
                     .withString("orgSessionId", "")
                     .withString("snYear", "")
                     .withString("psnId", "")
                     .navigation();

        }


    /**
     * 跳转资讯详情
     */
    public static void toNewsInfo(String newsId){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            Intent intent = new Intent(currentActivity, WukaiweiNewInformationInfoActivity2.class);
            Bundle bundle = new Bundle();
            // Only the news id is passed; toCommunicationNewsInfo opens the same activity but adds
            // a title and sets newUrlFlag to true.
            bundle.putString("nwsId", newsId);

            intent.putExtras(bundle);
            currentActivity.startActivity(intent);
        }
    }

    /**
     * 跳转资讯详情（带页面标题）
     */
    public static void toCommunicationNewsInfo(String newsId ,String pageTitle){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            Intent intent = new Intent(currentActivity, WukaiweiNewInformationInfoActivity2.class);
            Bundle bundle = new Bundle();
            bundle.putString("nwsId", newsId);
            bundle.putString("pageTitle", pageTitle);
            bundle.putBoolean("newUrlFlag", true);
            intent.putExtras(bundle);
            currentActivity.startActivity(intent);
        }
    }
    /**
     * 微信分享网络议政
     */
    public static void toShareWxWithTitle(String tipsStr,String url,String logoUrl,String title){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            LogUtil.e("网络议政微信分享");
            // Unlike toShareWx, this bundle also carries title and logoUrl and sets qrcodeShow to
            // false, so WXEntryActivity gets more keys from this path.
            Intent intent = new Intent(currentActivity, WXEntryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title",title);
            bundle.putString("content", tipsStr);
            bundle.putString("logoUrl", logoUrl);
            bundle.putString("url", url);
            bundle.putBoolean("qrcodeShow",false);
            intent.putExtras(bundle);
            currentActivity.startActivity(intent);
        }
    }

    /*
     * 打开声途H5界面
     */
    public static void  toShengtu(String title,String url){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if(currentActivity==null){
            return;
        }
        // The title and url are wrapped in a Commx5webData and passed under the shared key that
        // CommX5WebActivity also reads in dangshixuexiJumpToComm and toZhangyue.
        Intent intent = new Intent(currentActivity, ShengtuX5WebActivity.class);
        Commx5webData data = new Commx5webData();
        data.setTitleStr(title);
        data.setUrl(url);
        intent.putExtra("INTENT_KEY_X5_WEB_DATA", data);
        currentActivity.startActivity(intent);
    }
    /*
     * 学习音视频打开文件
     */
    public static void  dangshixuexiJumpTo(String type,String url,String title){
        // Type "5" here plays the video straight from its url.
        dangshixuexiJumpToComm(type,url,title,true);
    }
    /*
     * 学习音视频下载后打开文件
     */
    public static void  dangshixuexiJumpToSec(String type,String url,String title){
        // Type "5" here downloads the file first and starts the player only once the download has
        // finished.
        dangshixuexiJumpToComm(type,url,title,false);
    }
    /**
     * Dispatches on the type string: "1" or "2" goes to FileDownloaderUtils, "5" plays a video
     * either directly or after a download depending on isPlayDirect, and "4" opens the url in
     * CommX5WebActivity. Any other value, null included, does nothing. For example,
     * dangshixuexiJumpToSec("5", u, t) calls this with isPlayDirect false, so it downloads u and
     * then plays u.
     */
    public static void  dangshixuexiJumpToComm(String type,String url,String title,boolean isPlayDirect){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if(currentActivity==null){
            return;
        }
        if("1".equals(type) || "2".equals(type)){
            FileDownloaderUtils.downLoadFile(url,title,currentActivity);
        }else if("5".equals(type)){
            if(isPlayDirect){
                CommVideoActivity.startCommVideoUrl(currentActivity,url,title);
            }else{
                if(currentActivity!=null){
                    // FileDownloaderUtils2 needs an AppCompatActivity, so this path requires the
                    // foreground activity to be one. The completion callback ignores the file it
                    // is given and passes the original url to the player.
                    FileDownloaderUtils2.downLoadFile(url, file -> {
                        CommVideoActivity.startCommVideoUrl(currentActivity,url,title);
                    }, (AppCompatActivity) currentActivity);
                }
            }
        }else if("4".equals(type)){
            if(currentActivity!=null){
                Intent intent = new Intent(currentActivity, CommX5WebActivity.class);
                Commx5webData data = new Commx5webData();
                data.setTitleStr(title);
                // Text position 1 and background colour 1 are used for this entry; toZhangyue uses
                // the same text position but background colour 3.
                data.setTextPos(1);
                data.setBgcolor(1);
                data.setUrl(url);
                intent.putExtra("INTENT_KEY_X5_WEB_DATA", data);
                currentActivity.startActivity(intent);
            }

        }
    }

    /**
     * 微信分享网络议政
     */
    public static void toShareWx(String content,String url){
    Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
    if (currentActivity!=null){
        // Only content and url are put in the bundle, so title, logoUrl and qrcodeShow are absent
        // for WXEntryActivity on this path.
        Intent intent = new Intent(currentActivity, WXEntryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        currentActivity.startActivity(intent);
    }
}
 

    /*
     * 三码扫码，需相机和定位权限
     */

    public static void toSanMaH5() {
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            // Runtime permissions exist only from Android 6.0 (M) onwards; on older versions they
            // are granted at install, so the scanner starts without asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AndPermission.with(currentActivity).runtime()
                        .permission(
                                Permission.Group.CAMERA,
                                Permission.Group.LOCATION
                        )
                        .onGranted(permissions -> {
                            Intent intent = new Intent(currentActivity, CaptureActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // The scan result comes back to the foreground activity's
                            // onActivityResult, which must match request code 478; SINGLE_TOP
                            // keeps a repeat call from stacking a second scanner when one is
                            // already on top.
                            currentActivity.startActivityForResult(intent, 478);
                        })
                        .onDenied(permissions -> {

                            // A plain denial is silent; a toast appears only when camera or
                            // location has been permanently denied, because the system will then
                            // no longer show the prompt and the user must change it in settings.
                            if (currentActivity != null) {
                                //扫码或定位 权限总是被拒绝，需要进入设置界面添加
                                if (AndPermission.hasAlwaysDeniedPermission(currentActivity, Permission.Group.CAMERA)
                                        || AndPermission.hasAlwaysDeniedPermission(currentActivity, Permission.Group.LOCATION)) {
                                    Toast.makeText(currentActivity, "使用相机或定位权限被始终拒绝！请在设置中允许后尝试", Toast.LENGTH_SHORT).show();
                                }
                            }

                        })
                        .start();
            } else {
                Intent intent = new Intent(currentActivity, CaptureActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                currentActivity.startActivityForResult(intent, 478);
            }
        }
    }

    /*
     * 跳转聊天页面
     */
    public static void  toHBChat(){
        // Navigates by ARouter path alone, so unlike most methods here it does not check for a
        // foreground activity.
        ARouter.getInstance()
                .build("/hbuild/HBChatActivity")
                .withString("param1_key","param1_value")
                .navigation();
    }
    /*
     * 跳转委员提案页面
     */
    public static void toCommitteeMotion(){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            Intent intent = new Intent(currentActivity, CommitteeMotionActivity2.class);
            currentActivity.startActivity(intent);
        }
    }
    /*
     * 按身份跳转舆情页面
     */
    public static void toPublicOpinion(){
            Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();

            if (currentActivity!=null){
                // The identity checks run in a fixed order, so a user who matches more than one
                // gets the first matching screen: the unit screen, then the committee screen, then
                // the organ screen. A user who matches none opens nothing.
                if (IdentityHelp.isOfficeUnitOpinion()){
                    currentActivity.startActivity(new Intent(currentActivity, PublicOpinionUnitActivity.class));
                }else if(IdentityHelp.isOfficeCommitteeOpinion() || IdentityHelp.isQHLDMSRY()){
                    currentActivity.startActivity(new Intent(currentActivity, PublicOpinionActivity.class));
                }else if (IdentityHelp.isOfficeStaffOpinionAuthority()){
                    currentActivity.startActivity(new Intent(currentActivity, PublicOpinionOrganActivity.class));

                }
            }            
        
        
    }

    /*
     *打开资讯
     */
      public static void toNewsModule(String title, String pid){
      // contains is a substring test on this comma-separated list, so for example "105" passes and
      // "114" does not; a pid that fails the test opens nothing.
      String limitPid= "101,102,103,104,105,106,107,108,109,110,111,112,113,116,117,118";
      if (limitPid.contains(pid)){
          ARouter.getInstance().build("/home/NewInformation2Activity")
                  .withString("pid", pid)
                  .withString("title", title)
                  .navigation();
      }
    }

    /*
     * 打开聊天
     */
    public static void toCommunication(){
        // When the chat client is offline, the launch is moved into the reload callback, and the
        // return keeps toCommunicationNext from also running at once; it then runs only when
        // QdHelper calls back.
        if(!QDClient.getInstance().isOnline()){
        	QdHelper.getInstance().reload(() -> {
				toCommunicationNext();
			});
        	return;
        }
        toCommunicationNext();
    }
    /**
     * The foreground activity is looked up here rather than in toCommunication, so after a reload
     * the launch uses whichever activity is in front when the callback runs.
     */
    private static void toCommunicationNext(){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
			// The colour value is stored before the chat screen starts.
			QdCommColorUtils.storageBlueValue();
            currentActivity.startActivity(new Intent(currentActivity, QDCommunicationActivity.class));
        }
    }
    /*
     * 打开聊天组管理
     */
    public static void toCommunicationGroup(){
        // Same offline-then-reload pattern as toCommunication: either the callback or the direct
        // call reaches the Next step, never both.
        if(!QDClient.getInstance().isOnline()){
            QdHelper.getInstance().reload(() -> {
                toCommunicationGroupNext();
            });
            return;
        }
        toCommunicationGroupNext();
    }
    private static void toCommunicationGroupNext(){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            currentActivity.startActivity(new Intent(currentActivity, QDCommunicationGroupActivity.class));
        }
    }
    /*
     * 打开字体设置
     */
    public static void toTypefaceSetting(){
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            currentActivity.startActivity(new Intent(currentActivity, QDTypefaceSettingActivity.class));
        }
    }

    /*
     * 打开交互群聊
     */
    public static void InteractiveChat(String chatId,String chatName,String chatAvatar){
        // The chat arguments are captured by the lambda, so the values from the original call are
        // used after the reload finishes.
        if(!QDClient.getInstance().isOnline()){
            QdHelper.getInstance().reload(() -> {
                InteractiveChatNext(chatId,chatName,chatAvatar);
            });
            return;
        }
        InteractiveChatNext(chatId,chatName,chatAvatar);
    }
    private static void InteractiveChatNext(String chatId,String chatName,String chatAvatar){
		// The chat id is checked only after any reload, so an empty id still triggers a reload
		// when the client is offline and then opens nothing.
		if(TextUtils.isEmpty(chatId)){
			return;
		}
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            Intent intent = new Intent(currentActivity, QDGroupChatActivity.class);
			intent.putExtra("chatId", chatId);
            // Name and avatar are optional: empty or null values are left out of the intent
            // entirely rather than passed as empty strings.
            if(!TextUtils.isEmpty(chatName)){
                intent.putExtra("chatName", chatName);
            }
            if(!TextUtils.isEmpty(chatAvatar)){
                intent.putExtra("chatAvatar", chatAvatar);
            }
            currentActivity.startActivity(intent);
        }
    }
     /*
     * 跳转掌阅
     */
    public static void  toZhangyue(String url) {
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            Intent intent = new Intent(currentActivity, CommX5WebActivity.class);
            Commx5webData data = new Commx5webData();
            data.setTitleStr("智能读书平台");
            data.setTextPos(1);
            data.setBgcolor(3);
            // The incoming url is expected to be URI-encoded and is decoded before it is stored.
            // The page title is fixed rather than passed in, and background colour 3 sets this
            // screen apart from the type "4" learning page.
            data.setUrl(URIDecoder.decodeURIComponent(url));
            intent.putExtra("INTENT_KEY_X5_WEB_DATA", data);
            currentActivity.startActivity(intent);
        }
    }
}
