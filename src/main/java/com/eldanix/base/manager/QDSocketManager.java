/*
 * Wraps one QDSocketClient and relays its connection, send-result and command callbacks to
 * whichever listeners the caller has set, each of which may be null. connectServer replaces any
 * existing client, detaching its listeners first so a stopped client no longer reports into this
 * manager. close only stops the client, while reset and exit also detach listeners and drop the
 * reference, after which sends fail at once.
 */
package com.eldanix.base.manager;

import com.eldanix.base.command.QDBaseCommand;
import com.eldanix.base.command.request.QDRequest;
import com.eldanix.base.command.response.QDResponse;
import com.eldanix.base.interfaces.QICmdProcess;
import com.eldanix.base.interfaces.QIConnectListener;
import com.eldanix.base.interfaces.QIEventListener;
import com.eldanix.base.model.QDServerInfo;
import com.eldanix.base.socket.QDSocketClient;

public class QDSocketManager implements QIConnectListener, QIEventListener, QICmdProcess {
    public final static String TAG = "QDSocketManager";
    private QIConnectListener connect;
    private QIEventListener event;
    private QICmdProcess cmdProcess;
    private QDSocketClient socketClient;

    /**
     * 连接监听
     * @param connect
     */
    public void setConnectListener(QIConnectListener connect) {
        this.connect = connect;
    }

    /**
     * 事件监听
     * @param event
     */
    public void setEventListener(QIEventListener event){
        this.event = event;
    }

    /**
     * 命令处理
     * @param cmdProcess
     */
    public void setCmdResponse(QICmdProcess cmdProcess){
        this.cmdProcess = cmdProcess;
    }

    /**
     * 关闭连接，但socket对象依然存在
     */
    public void close(){
        // The client object is kept, so isConnected and sendRequest still go to it.
        if(socketClient != null)
            socketClient.stop();
    }

    /**
     * 重置，清理所有数据
     * 释放所有监听，socket，并解除引用
     */
    public void reset(){
        if(socketClient == null)
            return;
        // Listeners are cleared before stop so the client holds no reference back to this manager
        // while or after it stops.
        socketClient.setConnectListener(null);
        socketClient.setEventListener(null);
        socketClient.setCmdResponse(null);
        socketClient.stop();
        socketClient = null;
    }

    /**
     * 退出，释放socket
     */
    public void exit(){
        reset();
    }

    /**
     * 是否已连接
     * @return
     */
    public boolean isConnected(){
        if(socketClient == null)
            return false;
        else
            return socketClient.isConnected();
    }

    /**
     *  基本就是消息发送器，返回结果或者发送失败回调在
     *  {@link #onCmdSendFailed(QDRequest)},{@link #onCmdSendOK(QDRequest)}
     */
    public void sendRequest(QDRequest request){
        // Without a client the failure is reported synchronously through onCmdSendFailed, so the
        // event listener sees it on the caller's thread.
        if(socketClient != null)
            socketClient.sendRequest(request);
        else
            onCmdSendFailed(request);
    }


    /**
     * 连接服务器
     * @param serverInfo
     */
    public synchronized void connectServer(QDServerInfo serverInfo){
        // synchronized keeps two concurrent connects from both replacing the client at once.
        if(socketClient != null){
            socketClient.setConnectListener(null);
            socketClient.setEventListener(null);
            socketClient.setCmdResponse(null);
            socketClient.stop();
        }
        socketClient = new QDSocketClient();
        socketClient.setConnectListener(this);
        socketClient.setEventListener(this);
        socketClient.setCmdResponse(this);
        socketClient.connectServer(serverInfo);
    }

    @Override
    public void onConnect(boolean result) {
        if(connect != null)
            connect.onConnect(result);
    }

    @Override
    public void onLostConnection() {
        if(connect != null)
            connect.onLostConnection();
    }

    @Override
    public void onCmdSendFailed(QDRequest request) {
        if(event != null)
            event.onCmdSendFailed(request);
    }

    @Override
    public void onCmdSendOK(QDRequest request) {
        if(event != null)
            event.onCmdSendOK(request);
    }

    @Override
    public boolean process(QDBaseCommand cmd) {
        // Null and QDRequest commands return false. Every other command is cast to QDResponse and
        // handed on when a command handler is set.
        if(cmd == null || cmd instanceof QDRequest)
            return false;
        QDResponse response = (QDResponse) cmd;
        if(cmdProcess != null)
            cmdProcess.process(response);
        // true is returned even when no command handler is set, and the handler's own return value
        // is ignored.
        return true;
    }
}
