package com.solsarix.szfjzxy;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.eldanix.base.service.QDIMService;

import org.robolectric.Robolectric;

/**
 * The application under Robolectric (which picks a Test-prefixed subclass by name): the chat
 * client binds its service while the app starts, so the service's binder is made known first,
 * as the system would hand it over on a device.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        QDIMService service = Robolectric.setupService(QDIMService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, QDIMService.class),
                service.onBind(new Intent(this, QDIMService.class)));
        // ARouter's statics outlive a test: its init runs again for this application, as in a new
        // process, so that routes start screens on the current application
        try {
            for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
                java.lang.reflect.Field hasInit = Class.forName(router).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The app's HTTP client outlives a test too: calls an earlier test left running against its
        // stopped backend would hold the client's few slots per host, as in a new process they can't
        com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        super.onCreate();
        // The crash screen's handler that the app installs ends the process after a crash on any
        // thread, which here would end the whole test run: a background thread's crash is printed
        // as the JVM does by default instead (the crash screen itself is tested directly).
        Thread.setDefaultUncaughtExceptionHandler(null);
    }
}
