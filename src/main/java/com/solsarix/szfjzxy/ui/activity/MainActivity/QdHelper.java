package com.solsarix.szfjzxy.ui.activity.MainActivity;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.activity.LoginActivity;
import com.solsarix.szfjzxy.ui.presenter.MinePresenter;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDLoginCallBack;
import com.eldanix.base.callback.QDLoginCallBackManager;
import com.eldanix.base.callback.QDLoginOutCallBack;
import com.eldanix.base.callback.QDLoginOutCallBackManager;
import com.eldanix.base.callback.QDMessageCallBack;
import com.eldanix.base.callback.QDMessageCallBackManager;
import com.eldanix.base.callback.QDSessionCallBack;
import com.eldanix.base.callback.QDSessionCallBackManager;
import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSystemOption;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.fragment.QDMsgFragment;
import com.qd.teamwork.utils.QDBitmapUtils;
import com.qd.teamwork.utils.QDDateUtils;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.widget.NotificationHelper;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

public class QdHelper extends QdStorage implements QDLoginCallBack, QDLoginOutCallBack,
        QDMessageCallBack,QDSessionCallBack  {


    private static QdHelper instance;
    private WeakReference<Context> mWeakReference;
    private   boolean isLoginIng = false ;

    private MinePresenter mPresenter;
    // run once when a reload's login completes
    private QDCommInterface mReloadDone;


    public static QdHelper getInstance() {
        if (instance == null) {
            instance = new QdHelper();
             QDLoginInfo .getInstance().setLogin(false);
             QDLoginInfo .getInstance().save();
        }
        return instance;
    }

    private QdHelper() {
        QDLoginOutCallBackManager.getInstance().setCallBack(this);
        QDLoginCallBackManager.getInstance().setLoginCallBack(this);
        QDMessageCallBackManager.getInstance().addCallBack(this);
        QDSessionCallBackManager.getInstance().setCallBack(this);

        mPresenter = new MinePresenter();
    }

    public void setContext(Context context) {
        isLoginIng = false ;
        mWeakReference = new WeakReference<>(context);
    }



    public void onDestroy() {
        QDMessageCallBackManager.getInstance().removeCallBack(this);
        QDLoginCallBackManager.getInstance().removeCallBack(this);
        QDSessionCallBackManager.getInstance().setCallBack( null);
        if (instance != null) {
            instance = null;
        }

    }
    private void setUnreadCount() {
        QDMsgFragment fragment = getMsgFragment();
        if (fragment != null) {
            fragment.initData();
        }
    }

    private void setMsgTitle( String sssdff) {
        QDMsgFragment fragment = getMsgFragment();
        if (fragment != null) {
            fragment.setTitle(sssdff);
        }
    }

    private QDMsgFragment getMsgFragment() {
        Context context = mWeakReference == null ? null : mWeakReference.get();
        return context instanceof MainActivity ? ((MainActivity) context).getQDMsgFragment() : null;
    }

   public  void doLogin(){

       if (mWeakReference == null || mWeakReference.get() == null) {
           LogUtil.d("mWeakReference null") ;
           return;
       }
       String accessToken =  GlobalVariable.getLoginAccessToken() ;
       if( TextUtils.isEmpty( accessToken)){
           LogUtil.d("GlobalVariable.getLoginAccessToken kong") ;
           return ;
       }
       if( isLoginIng == true ){
           LogUtil.d("isLoginIng true") ;
           return;
       }
       ToastUtils.toastDebugShortMsg("main act oncreate QdHelper doLogin");
          LogUtil.d("启达登录执行 getAuthcodeUserPsId= "
                  + GlobalVariable.getAuthcodeUserPsId()
                  +" , LoginName = "+GlobalVariable.getAuthcodeUserinfoLoginName() ) ;
          boolean login = QDLoginInfo.getInstance().isLogin();
          LogUtil.d("QDLanderInfo.getInstance().getId() == ");
          if( login == true) {
              LogUtil.d("启达登录状态 == 已登录");
              try {
                  // already logged in with the same account, nothing to do
                  if (GlobalVariable.getAuthcodeUserinfoMobile().equalsIgnoreCase(QDLoginInfo.getInstance().getAccount())) {
                      LogUtil.d("启达登录状态 且是同一个账号 不继续执行了");
                      return;
                  }
              }catch (Exception ee){
                  ee.printStackTrace();
                  LogUtil.d("启达登录状态 已登录 exception") ;
                  return ;
              }
          }else {
              LogUtil.d("启达登录状态 == 未登录");
          }
          isLoginIng = true ;

          String  userPassword_MB  = GlobalVariable.getAuthcodeUserinfoMobile();

          QDSystemOption option = new QDSystemOption();
          option.setDomain( QDLoginInfo.getInstance().getDomain() );

          Context context = mWeakReference.get();
          option.setServer(Constants.getSetting(context, "chat.server", "127.0.0.1"));

          option.setPort(Integer.parseInt(Constants.getSetting(context, "chat.port", "9201")));
          option.setEntry(true);
          option.setLoginFlag(0);
          option.setPushType(QDUtil.getPushType());
          QDClient.getInstance().setOption(option);

          QDClient.getInstance().login( userPassword_MB ,userPassword_MB ,this );
            LogUtil.d("QDClient.getInstance().loginLC(params)") ;


    }

    @Override
    public void onLoginSuccess() {
        LogUtil.d("onLoginSuccess");
        JsonObject jsonObject = QDGson.getGson().fromJson(QDLoginInfo.getInstance().getConfig(), JsonObject.class);
        if (jsonObject.has("client_ext")) {
            JsonObject clientObject = QDGson.getGson().fromJson(jsonObject.get("client_ext").getAsString(), JsonObject.class);
            if (clientObject.has("ui_splash_screen_mobile")) {
                String uiMobileSplash = clientObject.get("ui_splash_screen_mobile").getAsString();

            }
        }
        setMsgTitle("消息");
    }

    @Override
    public void onLoginFailed(int errorCode, String msg) {
        LogUtil.d("onLoginFailed errorCode= "+errorCode+" msg= "+msg) ;
        setMsgTitle("消息(未登录)");
        if( isLoginIng == true ){
            isLoginIng = false;
        }else {
            MMKV mmkv = MMKV.defaultMMKV() ;
            mmkv.encode("qida_onLoginFailed", "onLoginFailed errorCode= "+errorCode+" msg= "+msg) ;

            if(errorCode==931){
                QDBitmapUtils.getInstance().logOut();
                toLoginActivity();
            }
        }


    }

    @Override
    public void onComplete() {
        ToastUtils.toastDebugShortMsg("main act oncreate QdHelper doLogin onComplete");
        LogUtil.d("onComplete") ;

        if (mWeakReference == null || mWeakReference.get() == null) {
            return;
        }
        QDUtils.setSpeakMode( mWeakReference.get(),  QDSDKConfig.getInstance().isHaveHook() );
        QDClient.getInstance().fetchOfflineMessage();
        QDStorePath.getInstance().init(mWeakReference.get() , QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getSsid());

        setUnreadCount();
        getUserInfo();

        if( isLoginIng == true ){
            isLoginIng = false;
        }
        if (mReloadDone != null) {
            QDCommInterface done = mReloadDone;
            mReloadDone = null;
            done.doSomething();
        }
    }

    @Override
    public void onLostConnect() {
        if( isLoginIng == true ){
            isLoginIng = false ;
        }
        setMsgTitle("消息(未登录)");
        LogUtil.d("onLostConnect") ;
    }

    @Override
    public void onProcess(String event) {
        if (event.equalsIgnoreCase("onLoadingFriend")) {
        } else if (event.equalsIgnoreCase("onLoadingGroup")) {
        } else if (event.equalsIgnoreCase("onLoadingConversation")) {
        }
    }

    @Override
    public void onRefresh() {
        setUnreadCount();
    }

    @Override
    public void onReceiveMsg(List<QDMessage> messages, String sessionId) {
        setUnreadCount();
    }

    @Override
    public void onCmdMessageRead(String s,String s1) {

    }

    @Override
    public void onMessageConfirmed(String s) {

    }

    @Override
    public void onMessageCanceled(String s, String s1) {

    }

    @Override
    public void onMessageRead(String s, int i) {

    }

    @Override
    public void onSecretMessageRead(String s, int i) {

    }

    @Override
    public void onDeleteMessage(String s, String s1) {
        setUnreadCount();
    }

    @Override
    public void onMessageSetTopOrUnTop(String s) {

    }

    @Override
    public void onMessageClear() {

    }

    public void wantExitQd(){

        if(QDClient.getInstance().isOnline() ){
            QDClient.getInstance().loginOut( );
        }else {
            QDLoginInfo.getInstance().setLogin(false);
            QDLoginInfo.getInstance().save();

        }
    }
    @Override
    public void onLoginOut() {
        LogUtil.d("onLoginOut") ;
    }

    @Override
    public void onKickOut(int reason) {
        if( isLoginIng == true ){
            isLoginIng = false ;
        }
        if (reason == 13) {
            ToastUtils.toastShortCenterMsg("您的账号被管理员踢除下线了") ;
        } else if (reason == 12) {
            ToastUtils.toastShortCenterMsg("您的账号已经被踢下线，请重新登录") ;
        } else {
            ToastUtils.toastShortCenterMsg(String.format("您的账号于%s在另一设备登陆。如非本人操作，建议及时修改密码",
                QDDateUtils.dateToString(new Date(), "HH:mm")));
        }

        QDBitmapUtils.getInstance().logOut();


        toLoginActivity() ;
    }

    private void toLoginActivity(){
        QDLoginInfo.getInstance().setLogin(false);
        QDLoginInfo.getInstance().save();

        mPresenter.logout( ) ;

        GlobalVariable.logout() ;
        LoginActivity.toLoginActivity();
    }
    public void reload(QDCommInterface done) {
        mReloadDone = done;
        reload();
    }

    public void reload(){
        if( isLoginIng == true ){
            LogUtil.d("maindoLogin reload return") ;
            return ;
        }
        LogUtil.d("maindoLogin goon") ;
        maindoLogin();
        NotificationHelper.cancelNotification( );
    }

    private void maindoLogin() {
        if (QDClient.getInstance().getService() == null) {
            LogUtil.d("maindoLogin QDClient.getInstance().getService() == null") ;
            return;
        }
        if (!QDLoginInfo.getInstance().isLogin()) {
            LogUtil.d("maindoLogin !QDLoginInfo.getInstance().isLogin()") ;
            return;
        }
        if (!QDClient.getInstance().isOnline()) {
            LogUtil.d("maindoLogin !QDClient.getInstance().isOnline()") ;
            setOption();
            if(QDClient.getInstance().reload() == -1){
                setMsgTitle("消息(未登录)");
            }
            LogUtil.d("") ;
        } else {
            setMsgTitle("消息");
        }
    }

    protected void setOption() {
        QDSystemOption option = new QDSystemOption();
        option.setDomain(QDLoginInfo.getInstance().getDomain());
        option.setServer(QDLoginInfo.getInstance().getLoginServer());
        option.setPort(QDLoginInfo.getInstance().getLoginPort());
        option.setEntry(true);
        option.setLoginFlag(2);
        option.setPushType(QDUtil.getPushType());
        QDClient.getInstance().setOption(option);
    }

    private void getUserInfo() {
        List<String> ids = QDSessionDao.getInstance().getPersonSessionIdList();
        if (ids.size() == 0) {
            return;
        }
        QDClient.getInstance().getUserInfo(ids);
    }

}
