/*
 * Sets up the whole app process from onCreate, where later steps rely on earlier ones: settings
 * and storage first, then the router with its hand-registered route tables, the video player, the
 * Realm database, the chat client, activity tracking, the crash screen, the call receiver, crash
 * reporting, the login redirect and update polling. Lifecycle callbacks count started activities;
 * that count is passed to QDClient, and reaching zero marks the app as backgrounded. The static
 * instance that getMyApp returns is stored during onCreate, so it is null before then.
 */
package com.solsarix.szfjzxy;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.SDKInitializer;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.solsarix.szfjzxy.tool.AppUtils;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.MyActivityManager;
import com.solsarix.szfjzxy.ui.activity.LoginActivity;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QDAppUtil;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QDServiceUtil;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QdHelper;
import com.solsarix.szfjzxy.ui.activity.SplashActivity;
import com.solsarix.szfjzxy.ui.activity.base.MyErrorActivity;
import com.solsarix.szfjzxy.ui.activity.base.UpdateVerDialog;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.service.UpdateVerService;
import com.liulishuo.filedownloader.FileDownloader;
import com.eldanix.base.QDClient;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.qd.teamwork.QDApplicationImpl;
import com.qd.teamwork.activity.QDBaseActivity;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.utils.QDWXShare;
import com.qd.teamwork.widget.NotificationHelper;
import com.qd.teamwork.widget.QDChatSmiley;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.zhy.http.okhttp.OkHttpUtils;

import io.dcloud.application.DCloudApplication;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends DCloudApplication implements QDApplicationImpl {
    /**
     * Assigned in onCreate and read through getRefWatcher; it holds RefWatcher.DISABLED in
     * LeakCanary's own analysis process.
     */
    private RefWatcher refWatcher;
    private static MyApplication mMyApp;

    /**
     * Rises on each activity start and falls on each stop; when it returns to 0, needGetH5Ver is
     * set.
     */
    private int mRunningActCount = 0;
    /**
     * Nothing in this class assigns it after this line, so the ARouter log and debug calls in
     * onCreate are skipped.
     */
    private boolean isDebug = false;
    /**
     * Tracks the same start/stop balance as mRunningActCount, but is also pushed to QDClient on
     * every change; a value of 0 drives the speaker-off and background-toast steps.
     */
    private int refCount;

    private QdAppHelp mQdAppHelp;

    /**
     * Becomes true once every activity has stopped; other code reads and resets it through the
     * accessors below.
     */
    private boolean needGetH5Ver = false;
    /**
     * Polling helper used only by requestUpdate; its callback decides on each tick whether to
     * start the update service or stop polling.
     */
    private QDServiceUtil mQDServiceUtil = new QDServiceUtil();

    //初始化x5浏览器的回调
    private QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean isX5Core) {
            //x5內核初始化完成的回调
            QDLog.e("TAG", "QbSdk init finished:" + isX5Core);
        }

        @Override
        public void onCoreInitFinished() {
            // 内核初始化完成
            QDLog.e("TAG", "QbSdk core init finished");
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so that classes in the secondary dex files can be loaded
        // by everything that follows.
        MultiDex.install(this);
    }

    private QDAppUtil mQDAppUtil = new QDAppUtil();

    @Override
    public void onCreate() {
        super.onCreate();
        // Done first so the LeakCanary analysis process returns DISABLED before any other setup
        // runs.
        refWatcher = setupLeakCanary();
        AppUtils.setApp(this);
        // the backend's address from the settings (assets/settings.properties, system properties)
        Constants.initSettings(this);
        MMKV.initialize(this);
        OkHttpUtils.DEFAULT_MILLISECONDS = 60 * 1000;
        // Stored before ARouter.init and Realm.init, both of which are given this instance.
        mMyApp = this;
        if (isDebug) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        // addRouteGroup in registerRoutes goes through ARouter.getInstance, so init has to come
        // first.
        ARouter.init(mMyApp);
        registerRoutes();

        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build());

        Realm.init(mMyApp);
        FileDownloader.init(this);
        // deleteRealmIfMigrationNeeded discards the local szfjzxy.realm data when the schema
        // changes, rather than migrating it.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("szfjzxy.realm").deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);
        initQD();
        initLifeCycle();
        // isLoggable returns false for every priority, so no Logger output appears, including the
        // messages from CustomEventListener.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
        // Crashes in the background close the app silently; in the foreground MyErrorActivity is
        // shown without details, and its restart button reopens SplashActivity.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .enabled(true)
                .showErrorDetails(false)
                .showRestartButton(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.drawable.ic_launcher)
                .restartActivity(SplashActivity.class)
                .errorActivity(MyErrorActivity.class)
                .eventListener(new CustomEventListener())
                .apply();

        // Installed after apply so that the configuration built above is in force.
        CustomActivityOnCrash.install(mMyApp);
        // Must exist before registerPush; setInCalling and onTerminate also use it, so calling
        // them before onCreate would hit a null field.
        mQdAppHelp = new QdAppHelp();
        registerPush();
        initBugly();
        // Whenever HttpUtils calls its login hook, LoginActivity is opened.
        HttpUtils.setLoginImpl(() -> {
            LoginActivity.toLoginActivity();
        });
        requestUpdate();
    }

    /**
     * ARouter looks for its route tables by scanning the APK's dex files, which a JVM host has
     * not: the tables its route processor made for this app, and the library's own (the
     * autowire service behind ARouter.inject), are added here by group.
     */
    private void registerRoutes() {
        // Each module sits in its own try block, so a missing "app" table does not stop the
        // "arouterapi" table from loading.
        for (String module : new String[]{"app", "arouterapi"}) {
            try {
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                // loadInto fills groups with one IRouteGroup class per route group, and each of
                // those classes is then instantiated with its no-argument constructor.
                IRouteRoot root = (IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module)
                        .getConstructor().newInstance();
                root.loadInto(groups);
                for (Class<? extends IRouteGroup> group : groups.values()) {
                    ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
                }
            } catch (Exception e) {
                QDLog.e("MyApplication", "route tables of " + module + ": " + e);
            }
        }
        // ARouter looked its interceptor service up at init, before these tables were there
        try {
            // afterInit is a private static method, so it is made accessible and invoked with a
            // null receiver.
            java.lang.reflect.Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            QDLog.e("MyApplication", "ARouter interceptor service: " + e);
        }
    }

    private void requestUpdate() {
        // cur is NORMAL, so this returns early only in an NFC build.
        if (BuildApps.isNfc()) return;
        mQDServiceUtil.setQDCommInterface(() -> {
            // Polling continues while no update data has arrived and no request has been made;
            // once either becomes true, the else branch stops the poller.
            if (UpdateVerDialog.getInstance().getUpdateVerActivityData() == null && !UpdateVerDialog.getInstance().isAlreadyReq()) {
                // Both the auth code and the access token must be non-empty, meaning the user is
                // logged in, before the update service is started.
                if (!TextUtils.isEmpty(GlobalVariable.getAuthcodeCode())
                        && !TextUtils.isEmpty(GlobalVariable.getLoginAccessToken())) {
                    boolean isServiceStart = ServiceIsStart(UpdateVerService.class.getName());
                    if (!isServiceStart) {
                        // From Android O, a background app has to use startForegroundService to
                        // start a service.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            startForegroundService(new Intent(this, UpdateVerService.class));
                        else
                            startService(new Intent(this, UpdateVerService.class));
                    }
                }
            } else {
                mQDServiceUtil.stop();
            }
        });
        mQDServiceUtil.start();
    }

    private void initQD() {
        // Starts the Baidu map SDK, the chat client, smileys, WeChat sharing and notifications,
        // all with the application context.
        SDKInitializer.initialize(getApplicationContext());
        QDClient.getInstance().init(getApplicationContext());
        QDChatSmiley.getInstance().init(getApplicationContext());
        QDWXShare.getInstance().init(getApplicationContext());
        // Constructed only for the work its constructor does; the object itself is not kept.
        new NotificationHelper(getApplicationContext());
    }

    /**
     * Not called from onCreate, so X5 starts only when a caller asks for it.
     */
    public void delayX5() {
        QbSdk.initX5Environment(this, cb);
    }

    private void registerPush() {
        mQdAppHelp.registerPush(this);
    }

    /**
     * While this is true, QdAppHelp returns early from incoming call broadcasts.
     */
    public void setInCalling(boolean isInCalling) {
        mQdAppHelp.setInCalling(isInCalling);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mQdAppHelp.unregisterPush(this);
    }

    private RefWatcher setupLeakCanary() {
        // The analyzer process only needs to examine heap dumps, so the app's own setup is skipped
        // there.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return RefWatcher.DISABLED;
        }
        return LeakCanary.install(this);
    }

    public static RefWatcher getRefWatcher(Context context) {
        // Works only when the application context is a MyApplication, as declared for this app.
        MyApplication application = (MyApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    public boolean isNeedGetH5Ver() {
        return needGetH5Ver;
    }

    public void setNeedGetH5Ver(boolean needGetH5Ver) {
        this.needGetH5Ver = needGetH5Ver;
    }

    public static MyApplication getMyApp() {
        return mMyApp;
    }

    @Override
    public int getRefCount() {
        return refCount;
    }

    private void initLifeCycle() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Each start of a QDBaseActivity restarts the poller; its callback reloads the
                // chat client if it is offline, then stops itself, giving one check per start.
                if (activity instanceof QDBaseActivity) {
                    mQDAppUtil.stop();
                    mQDAppUtil.setQDCommInterface(() -> {
                        if (!QDClient.getInstance().isOnline()) {
                            QdHelper.getInstance().reload();
                        }
                        mQDAppUtil.stop();
                    });
                    mQDAppUtil.start();
                }
                // Runs on every activity start, so any pending update dialog shows on whichever
                // screen comes forward.
                UpdateVerDialog.getInstance().showUpdateDialog(activity);
                mRunningActCount++;
                // Coming back from the background: refCount is 0 and, if QDClient has no service,
                // the client is initialised again before the count becomes 1.
                if (refCount == 0 && QDClient.getInstance().getService() == null) {
                    QDClient.getInstance().init(getApplicationContext());
                }
                refCount++;
                QDClient.getInstance().setRefCount(refCount);
                QDLog.e("QDApplicaiton", "the count is:" + refCount);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // When switching from activity A to B, B starts before A stops, so the count goes
                // 1→2→1 and only reaches 0 when the app leaves the foreground.
                mRunningActCount--;
                if (mRunningActCount == 0) {
                    needGetH5Ver = true;
                }
                refCount--;
                QDClient.getInstance().setRefCount(refCount);
                QDLog.e("QDApplication", "the count is:" + refCount);
                // At 0 no activity of this app is visible: the speaker is turned off and a toast
                // says the app is running in the background.
                if (refCount == 0) {
                    QDUtils.setSpeakMode(getApplicationContext(), false);
                    QDUtil.showToast(getApplicationContext(), R.string.app_run_background);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cancels OkHttpUtils requests tagged with this activity's class name, so only
                // requests tagged that way are stopped.
                OkHttpUtils.getInstance().cancelTag(activity.getClass().getName());
                MyActivityManager.getInstance().destoryActTag(activity.getClass().getName());
            }
        });
    }

    private void initBugly() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash upload is enabled only in the main process (name equal to the package) or when the
        // process name could not be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline; trim removes the trailing NUL padding, so
     * "com.solsarix.szfjzxy\0" becomes the package name. Returns null on any error, and the reader
     * is closed in finally.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 判断service是否开启
     */
    private boolean ServiceIsStart(String serviceName) {
        ActivityManager myManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 40 running services are checked, so a service beyond that limit counts as
        // not running.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(40);
        for (int i = 0; i < runningService.size(); i++) {
            if (serviceName.equals(runningService.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports the crash screen's events through Logger, which the adapter set up in onCreate keeps
     * silent.
     */
    private static class CustomEventListener implements CustomActivityOnCrash.EventListener {
        @Override
        public void onLaunchErrorActivity() {
            Logger.e("程序崩溃回调()");
        }

        @Override
        public void onRestartAppFromErrorActivity() {
            Logger.e("重启程序时回调()");
        }

        @Override
        public void onCloseAppFromErrorActivity() {
            Logger.e("在崩溃提示页面关闭程序时回调");
        }
    }
}
