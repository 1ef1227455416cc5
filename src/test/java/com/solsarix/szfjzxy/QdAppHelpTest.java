/*
 * Checks that starting the application registers exactly one receiver for the call broadcast
 * action. A video-request broadcast must then be handled without throwing, and onTerminate must
 * unregister the receiver.
 */
package com.solsarix.szfjzxy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.eldanix.base.model.QDAVCmd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app-wide receiver of the chat's call broadcasts, registered as the application starts.
 */
@RunWith(RobolectricTestRunner.class)
public class QdAppHelpTest {

    @Test
    public void theApplicationListensForCallsOnceAndStopsOnTerminate() {
        Application app = RuntimeEnvironment.getApplication();
        // Receivers are counted by their filter's action, so any other receivers the app registers
        // are ignored.
        long receivers = shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.getIntentFilter().hasAction("com.qd.eldanix.avcall")).count();
        assertEquals(1, receivers);
        QDAVCmd cmd = new QDAVCmd();
        cmd.setCmdName("VideoReq");
        app.sendBroadcast(new Intent("com.qd.eldanix.avcall").putExtra("AvCmd", cmd));
        // Idling delivers the broadcast; the test fails here only if handling it throws.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        app.onTerminate();
        assertEquals(0, shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.getIntentFilter().hasAction("com.qd.eldanix.avcall")).count());
    }
}
