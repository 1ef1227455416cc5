package com.qd.teamwork.widget;

/**
 * Holds the chat module's app status (1 once the app was entered through a start screen).
 */
public class QDAppStatusManager {
    private static QDAppStatusManager instance;
    private int appStatus;

    public static QDAppStatusManager getInstance() {
        if (instance == null) {
            instance = new QDAppStatusManager();
        }
        return instance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getAppStatus() {
        return appStatus;
    }
}
