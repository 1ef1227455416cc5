/*
 * Keeps the client's login state and drives login, auto-login, scan-code confirmation and logout
 * as requests, then reads the server's replies in process() to update flags and notify the
 * callback managers and the service listener. onConnect() sends the login with the stored
 * parameters and starts a single-threaded executor that runs the heartbeat every 5 seconds;
 * onLostConnection() stops it. The flags isLogined, isLogout and isDroped are shared by these
 * paths and combined in isLogined() and isOnline(). setLoginParams() and setTimeGetter() must be
 * called before the first connection, because onConnect() and the heartbeat read them.
 */
package com.eldanix.base.manager;

import android.content.Context;
import android.os.Handler;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDLoginCallBackManager;
import com.eldanix.base.callback.QDLoginOutCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.client.QDIMClient;
import com.eldanix.base.command.QDBaseCommand;
import com.eldanix.base.command.request.QDRequest;
import com.eldanix.base.command.request.QDRequestCCL;
import com.eldanix.base.command.request.QDRequestLGN;
import com.eldanix.base.command.request.QDRequestOUT;
import com.eldanix.base.command.request.QDRequestSCS;
import com.eldanix.base.command.request.QDRequestSLGA;
import com.eldanix.base.command.response.QDResponse;
import com.eldanix.base.command.response.QDResponseLGN;
import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.database.QDAttendanceGroupDao;
import com.eldanix.base.database.QDDeptDao;
import com.eldanix.base.database.QDPunchDao;
import com.eldanix.base.database.QDPunchRuleDao;
import com.eldanix.base.database.QDRelationDao;
import com.eldanix.base.database.QDUserDao;
import com.eldanix.base.http.QDFriendManager;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.http.QDHttpUtil;
import com.eldanix.base.interfaces.QIConnectListener;
import com.eldanix.base.interfaces.QIServiceListener;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSystemOption;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDStringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class QDLoginManager extends QDBaseManager implements QIConnectListener {
    public static final String TAG = "QDLoginManager";

    private ScheduledExecutorService ccl;
    private QDSystemOption loginParams;

    /**
     * Volatile because the heartbeat reads it on the executor thread while the other methods write
     * it.
     */
    private volatile boolean isLogined;
    private boolean isLogout;
    private boolean isDroped;
    private LastCmdTimeGetter getter;

    private boolean isReconnecting;
    private Handler handler;
    private QDResultCallBack callBack;

    /**
     * Fallback posted by loginOut(): if nothing cancels it within 5 seconds, the client logs out
     * locally anyway; onLoginOut() removes it, so a reply that arrives first cancels it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            onLoginOut();
            QDLoginOutCallBackManager.getInstance().onLoginOut();
        }
    };

    // Sends a keep-alive when no command has been seen for more than 20 seconds
    private Runnable heartBeat = new Runnable() {
        @Override
        public void run() {
            if (!isLogined)
                return;

            // A time of 0 means no command has been seen yet, so it is treated as now and no
            // keep-alive is sent. For example, last 100000 and now 121000 give 21000, which is
            // over the limit, so doCCL() runs.
            long last = getter.getLastCmdTime();
            if (last == 0)
                last = System.currentTimeMillis();
            long now = System.currentTimeMillis();
            QDLog.i(TAG, "now - lastCmd = " + (now - last));
            if (now - last > 20000) {
                doCCL();
            }
        }
    };

    /**
     * Marks the stored login info as logged out and clears the login and drop flags, but leaves
     * isLogout and the heartbeat as they are.
     */
    public void reset() {
        QDLoginInfo.getInstance().setLogin(false);
        QDLoginInfo.getInstance().save();
        isLogined = false;
        isDroped = false;
    }

    public void exit() {
        reset();

        if (ccl != null) {
            ccl.shutdownNow();
            ccl = null;
        }
    }

    private void doCCL() {
        sendRequest(new QDRequestCCL());
    }

    private List<String> cmdOrders = new ArrayList<>();

    public QDLoginManager(QIServiceListener service, Context context) {
        super(service, null);
        this.context = context;
        this.handler = new Handler();
    }

    public interface LastCmdTimeGetter {
        long getLastCmdTime();
    }

    /**
     * Stays true while the connection is dropped; isOnline() also requires a live connection.
     */
    public boolean isLogined() {
        return isLogined && !isLogout;
    }

    public boolean isOnline() {
        return isLogined && !isDroped && !isLogout;
    }

    public boolean isLogout() {
        return isLogout;
    }

    public boolean isReconnecting() {
        return isReconnecting;
    }

    public QDSystemOption getLoginParams() {
        return loginParams;
    }

    public void setReconnecting(boolean reconnecting) {
        isReconnecting = reconnecting;
    }

    public void setLoginParams(QDSystemOption params) {
        this.loginParams = params;
    }

    public void setTimeGetter(LastCmdTimeGetter getter) {
        this.getter = getter;
    }

    public void login(QDSystemOption params) {
        sendRequest(new QDRequestLGN(params));
    }

    public void loginOut() {
        // With nothing online to send to, the logout finishes locally at once.
        if (!isOnline()) {
            onLoginOut();
            QDLoginOutCallBackManager.getInstance().onLoginOut();
        } else {
            // The fallback is posted before sending, so it is in place whatever happens to the
            // request.
            handler.postDelayed(runnable, 5 * 1000);
            sendRequest(new QDRequestOUT());
        }
    }

    public void autoLogin(String token, QDResultCallBack callBack) {
        // Only one auto-login callback is kept; a later call replaces it, and code 266 replies and
        // returned code 266 requests go to it.
        this.callBack = callBack;
        sendRequest(new QDRequestSLGA(token));
    }

    public void scanCodeSuccess(String content) {
        sendRequest(new QDRequestSCS(content));
    }

    @Override
    public void onConnect(boolean connected) {
        QDLog.i(TAG, "onConnect " + connected);
        // Only logs in again when not already online; any old executor is shut down first so one
        // heartbeat runs at a time, and the first beat runs with no delay.
        if (connected && !isOnline()) {
            login(loginParams);

            if (ccl != null) {
                ccl.shutdownNow();
                ccl = null;
            }

            ccl = Executors.newScheduledThreadPool(1);
            ccl.scheduleAtFixedRate(heartBeat, 0, 5, TimeUnit.SECONDS);
        }

        // A failed connection is reported to login callbacks as a time-out before the service
        // hears of the loss.
        if (!connected) {
            QDLoginCallBackManager.getInstance().onLoginFailed(QDLoginInfo.LOGIN_TIME_OUT, "");
            serviceListener.onLostConnection();
        }
    }

    @Override
    public void onLostConnection() {
        // Ignored while a reconnect is in progress unless the connection was already marked
        // dropped; shutdown() lets a running beat finish, unlike shutdownNow() in exit().
        if (!isReconnecting || isDroped) {
            isDroped = true;
            if (ccl != null) {
                ccl.shutdown();
                ccl = null;
            }
            serviceListener.onLostConnection();
        }
    }

    @Override
    public boolean process(QDBaseCommand command) {
        if (command instanceof QDResponse) {
            QDResponse cmd = (QDResponse) command;
            short code = cmd.getCmdCode();

            // Order numbers are kept as strings, so the int is turned into one before lookup; a
            // listed response is consumed and its entry removed, so it matches once.
            int cmdOrder = cmd.getHead().getCmdOrder();
            if (cmdOrders.contains(cmdOrder + "")) {
                cmdOrders.remove(cmdOrder + "");
                return true;
            }

            // Code 5 is handled as the login reply: success runs onLoginOK(), while failure passes
            // the first parameter as an int code, plus the reply's properties as JSON when it has
            // any, then reports the connection lost.
            if (code == 5) {
                if (cmd.isCollect()) {
                    new QDResponseLGN(cmd);
                    onLoginOK();
                } else {
                    Map<String, String> param = cmd.getAllProps();
                    if (param.isEmpty())
                        QDLoginCallBackManager.getInstance().onLoginFailed(QDStringUtil.strToInt(cmd.getParam(0)), "");
                    else
                        QDLoginCallBackManager.getInstance().onLoginFailed(QDStringUtil.strToInt(cmd.getParam(0)), QDGson.getGson().toJson(param));

                    serviceListener.onLostConnection();
                }

                return true;
            } else if (code == 11) {
                onLoginOut();
                QDLoginOutCallBackManager.getInstance().onLoginOut();

                return true;
            } else if (code == 266) {
                if (callBack == null)
                    return true;

                if (cmd.isCollect()) {
                    callBack.onSuccess(true);
                } else {
                    callBack.onError(cmd.getParam(0));
                }
                return true;
            } else if (code == 810) {
                // The service gets the first parameter, then local state is cleared, then the
                // kick-out callback gets the desc property as an int.
                serviceListener.onLoginOut(cmd.getParamToInt(0));

                String desc = cmd.getProp("desc");
                onLoginOut();
                QDLoginOutCallBackManager.getInstance().onKickOut(QDStringUtil.strToInt(desc));

                return true;
            } else if (code == 113 || code == 114) {
                return true;
            }
        } else if (command instanceof QDRequest) {
            QDRequest cmd = (QDRequest) command;
            short code = cmd.getCmdCode();

            if (code == 5) {
                QDLoginCallBackManager.getInstance().onLoginFailed(QDLoginInfo.LOGIN_TIME_OUT, "");
                serviceListener.onLostConnection();

                return true;
            } else if (code == 266) {
                if (callBack == null)
                    return true;

                callBack.onError("");
                return true;
            } else if (code == 113 || code == 114) {
                return true;
            }
        }

        return false;
    }

    private void onLoginOK() {
        // Cached attendance, punch and rule tables are emptied before the callbacks, and the dept,
        // user and relation tables after the friend load is started. The flags change only at the
        // end, so isOnline() still reads false inside the onLoginOk callbacks run here.
        QDAttendanceGroupDao.getInstance().deleteTable();
        QDPunchDao.getInstance().deleteTable();
        QDPunchRuleDao.getInstance().deleteTable();
        QDLoginCallBackManager.getInstance().onLoginOk();
        QDLoginCallBackManager.getInstance().onProcess("onLoadingFriend");
        QDFriendManager.getInstance().loadAllFriend();
        QDClient.getInstance().getBadWord();
        QDDeptDao.getInstance().deleteTable();
        QDUserDao.getInstance().deleteTable();
        QDRelationDao.getInstance().deleteTable();
        isLogout = false;
        isLogined = true;
        isDroped = false;
        serviceListener.onLoginOk();
    }

    private void onLoginOut() {
        // Cancels the pending logout fallback, resets the shared SDK, IM and HTTP singletons and
        // saves the logged-out state; isLogout stays true until the next successful login.
        handler.removeCallbacks(runnable);
        QDSDKConfig.getInstance().reset();
        QDIMClient.getInstance().reset();
        QDHttpUtil.getInstance().reset();
        QDLoginInfo.getInstance().setLogin(false);
        QDLoginInfo.getInstance().save();
        isLogout = true;
        isLogined = false;
        isDroped = false;
    }

}
