/*
 * Singleton entry point that wires the client's managers to one socket manager and routes outgoing
 * commands through it. init builds the login, org, message and user-info managers and hands each
 * this object as its command sender. It registers them as response handlers on a command manager
 * and attaches that command manager and the login manager as listeners of the socket manager. init
 * must run first: before it, connectServer and sendRequest silently do nothing. reset, exit,
 * resetNetwork, isSocketConnect and the accessors rely on the fields init sets.
 */
package com.eldanix.base.client;

import android.content.Context;

import com.eldanix.base.command.request.QDRequest;
import com.eldanix.base.interfaces.QISendCmd;
import com.eldanix.base.interfaces.QIServiceListener;
import com.eldanix.base.manager.QDCmdManager;
import com.eldanix.base.manager.QDLoginManager;
import com.eldanix.base.manager.QDMsgManager;
import com.eldanix.base.manager.QDOrgManager;
import com.eldanix.base.manager.QDSocketManager;
import com.eldanix.base.manager.QDUserInfoManager;
import com.eldanix.base.model.QDServerInfo;
import com.eldanix.base.util.encrypt.QDEncryptUtil;

/**
 * 客户端网络接口入口
 *
 */
public class QDIMClient implements QISendCmd {

    public static final String TAG = "QDIMClient";

    /**
     * Created lazily by syncInit on the first getInstance call.
     */
    private static QDIMClient instance;

    private QDSocketManager network;

    /**
     * Set at the end of init so that repeated init calls keep the first context, listener and
     * managers.
     */
    private boolean isInit;

    private Context context;

    private QDCmdManager cmdManager;

    private QDLoginManager loginManager;
    private QDOrgManager orgManager;
    private QDMsgManager msgManager;
    private QDUserInfoManager statusManager;
    /**
     * Stored by connectServer so reconnect can dial the same server again.
     */
    private QDServerInfo serverInfo;

    private QDIMClient() {

    }

    /**
     * Synchronized and re-checks null, so concurrent first callers still end up sharing one
     * instance.
     */
    private static synchronized void syncInit() {
        if (instance == null) {
            instance = new QDIMClient();
        }
    }

    /**
     * Unlocked fast path: only calls that see a null instance take the lock in syncInit.
     */
    public static QDIMClient getInstance() {
        if (instance == null) {
            syncInit();
        }
        return instance;
    }

    /**
     * 初始化客户端
     */
    public synchronized void init(Context context, QIServiceListener listener) {
        // A second init returns here, so a different listener passed later is ignored.
        if (isInit) {
            return;
        }
        this.context = context;

        loginManager = new QDLoginManager(listener, context);
        loginManager.setProcessCmd(this);

        orgManager = new QDOrgManager(context);
        orgManager.setProcessCmd(this);

        msgManager = new QDMsgManager(context);
        msgManager.setProcessCmd(this);

        statusManager = new QDUserInfoManager(context);
        statusManager.setProcessCmd(this);

        // The command manager receives socket events and responses and dispatches them to the four
        // managers added below; the login manager also uses it as its time source.
        cmdManager = new QDCmdManager(listener);
        cmdManager.addResponse(loginManager);
        cmdManager.addResponse(orgManager);
        cmdManager.addResponse(msgManager);
        cmdManager.addResponse(statusManager);
        loginManager.setTimeGetter(cmdManager);

        // The socket manager is created last, so every listener it is given already exists.
        network = new QDSocketManager();
        network.setEventListener(cmdManager);
        network.setConnectListener(loginManager);
        network.setCmdResponse(cmdManager);

        isInit = true;
    }

    @Override
    public void connectServer(QDServerInfo serverInfo) {
        // Before init this returns without storing serverInfo, so a later reconnect also does
        // nothing.
        if (network == null) {
            return;
        }
        this.serverInfo = serverInfo;
        network.connectServer(serverInfo);
    }

    public void reconnect() {
        // No-op until connectServer has been called after init.
        if (serverInfo == null) {
            return;
        }
        connectServer(serverInfo);
    }

    @Override
    public void sendRequest(QDRequest request) {
        if (network == null || request == null) {
            return;
        }
        // The request is registered with the command manager, which also receives socket
        // responses, before it is written to the socket.
        cmdManager.addRequest(request);
        network.sendRequest(request);
    }

    /**
     * Clears command state, the socket, the login session, user info and the encryption singleton,
     * in that order; it assumes init has run.
     */
    public void reset() {
        cmdManager.reset();
        network.reset();
        loginManager.exit();
        statusManager.reset();
        QDEncryptUtil.getInstance().reset();
    }

    public QDLoginManager getLoginManager() {
        return loginManager;
    }

    /**
     * 重置Socket连接
     */
    public void resetNetwork() {
        network.reset();
    }

    public boolean isSocketConnect() {
        return network.isConnected();
    }

    /**
     * Unlike reset, this does not touch the login or user-info managers; it only shuts down the
     * command manager, the socket and encryption.
     */
    public void exit() {
        cmdManager.exit();
        network.exit();
        QDEncryptUtil.getInstance().exit();
    }

    public QDMsgManager getMsgManager() {
        return msgManager;
    }

    public QDUserInfoManager getStatusManager() {
        return statusManager;
    }

    public QDOrgManager getOrgManager() {
        return orgManager;
    }
}
