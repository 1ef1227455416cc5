/*
 * Service owning one linphone Core. onCreate makes the core first and only then publishes the
 * instance, so isReady and getCore report it only once it exists.
 */
package com.qd.teamwork.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.linphone.core.Core;
import org.linphone.core.Factory;

/**
 * Keeps the VoIP core of the call screens while it runs; ready once the core is made.
 */
public class LinphoneService extends Service {
    private static LinphoneService instance;
    private Core core;

    public static boolean isReady() {
        return instance != null;
    }

    public static Core getCore() {
        return instance == null ? null : instance.core;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        core = Factory.instance().createCore(null, null, this);
        instance = this;
    }

    @Override
    public void onDestroy() {
        // Cleared before the core stops, so static callers get null rather than a stopping core.
        instance = null;
        core.stop();
        core = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service offers no binding; callers reach the core through the static getCore.
        return null;
    }
}
