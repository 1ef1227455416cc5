package com.eldanix.base.manager;

import com.eldanix.base.command.QDBaseCommand;
import com.eldanix.base.command.request.QDRequest;
import com.eldanix.base.command.response.QDResponse;
import com.eldanix.base.interfaces.QICmdProcess;
import com.eldanix.base.interfaces.QIEventListener;
import com.eldanix.base.interfaces.QIServiceListener;
import com.eldanix.base.util.QDLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Hands every response, and every request that failed or got no answer in time, to the managers
 * in turn until one uses it up. Keeps the time of the last command for the heartbeat.
 */
public class QDCmdManager implements QIEventListener, QICmdProcess, QDLoginManager.LastCmdTimeGetter {

    public static final String TAG = "QDCmdManager";
    /**
     * A request with no answer after this long is handed to the managers as failed.
     */
    static final long TIME_OUT = 30 * 1000;

    private final QIServiceListener serviceListener;
    private final List<QDBaseManager> managers = new ArrayList<>();
    private final Map<Integer, QDRequest> waiting = new LinkedHashMap<>();
    private final Map<Integer, Long> sentTime = new LinkedHashMap<>();
    private volatile long lastCmdTime;
    private ScheduledExecutorService timer;

    public QDCmdManager(QIServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    public void addResponse(QDBaseManager manager) {
        managers.add(manager);
    }

    public synchronized void addRequest(QDRequest request) {
        if (!request.isWaitReply()) {
            return;
        }
        int order = request.getHead().getCmdOrder();
        waiting.put(order, request);
        sentTime.put(order, System.currentTimeMillis());
        if (timer == null) {
            timer = Executors.newSingleThreadScheduledExecutor();
            timer.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    checkTimeOut(System.currentTimeMillis());
                }
            }, 1, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * Fails every request sent before now - TIME_OUT that has had no answer.
     */
    void checkTimeOut(long now) {
        List<QDRequest> late = new ArrayList<>();
        synchronized (this) {
            Iterator<Map.Entry<Integer, Long>> it = sentTime.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, Long> entry = it.next();
                if (now - entry.getValue() > TIME_OUT) {
                    late.add(waiting.remove(entry.getKey()));
                    it.remove();
                }
            }
        }
        for (QDRequest request : late) {
            QDLog.i(TAG, "no answer to " + request.getCmdCode());
            dispatch(request);
        }
    }

    private synchronized boolean forget(QDRequest request) {
        int order = request.getHead().getCmdOrder();
        sentTime.remove(order);
        return waiting.remove(order) != null;
    }

    public long getLastCmdTime() {
        return lastCmdTime;
    }

    public synchronized void reset() {
        waiting.clear();
        sentTime.clear();
        lastCmdTime = 0;
    }

    public synchronized void exit() {
        reset();
        if (timer != null) {
            timer.shutdownNow();
            timer = null;
        }
    }

    @Override
    public void onCmdSendFailed(QDRequest request) {
        // A request that was not tracked (an ack) or was already answered goes nowhere.
        if (forget(request)) {
            dispatch(request);
        }
    }

    @Override
    public void onCmdSendOK(QDRequest request) {
        lastCmdTime = System.currentTimeMillis();
    }

    @Override
    public boolean process(QDBaseCommand cmd) {
        lastCmdTime = System.currentTimeMillis();
        if (cmd instanceof QDResponse) {
            synchronized (this) {
                // A push may carry any number; only the answer to a waiting request (same number
                // and code) ends the wait.
                int order = cmd.getHead().getCmdOrder();
                QDRequest request = waiting.get(order);
                if (request != null && request.getCmdCode() == cmd.getCmdCode()) {
                    sentTime.remove(order);
                    waiting.remove(order);
                }
            }
        }
        return dispatch(cmd);
    }

    private boolean dispatch(QDBaseCommand cmd) {
        for (QDBaseManager manager : managers) {
            try {
                if (manager.process(cmd)) {
                    return true;
                }
            } catch (RuntimeException e) {
                QDLog.e(TAG, "command " + cmd.getCmdCode() + ": " + e);
            }
        }
        return false;
    }
}
