/*
 * Drops u1's server connection and checks that the SDK reports the loss and goes offline. Once the
 * main looper is advanced by five seconds, it must log in again as the same user with a different
 * ssid.
 */
package com.eldanix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldanix.base.model.QDLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QDReconnectTest extends ChatTestBase {

    @Test
    public void aLostConnectionIsLoggedInAgainWithTheLoginToken() throws Exception {
        loginAndWait("13800000001");
        String firstSsid = QDLoginInfo.getInstance().getSsid();
        // Cleared so that the "lost" event awaited next can only come from the drop below.
        loginEvents.clear();

        server.dropConnection("u1");
        await("lost connection", () -> loginEvents.contains("lost"));
        assertFalse(QDClient.getInstance().isOnline());

        // the service retries 5 s after the loss
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await("logged in again", () -> QDClient.getInstance().isOnline() && server.isOnline("u1"));
        assertEquals("u1", QDLoginInfo.getInstance().getUserId());
        // A changed ssid shows that a fresh login happened rather than the old session carrying
        // on.
        assertFalse(firstSsid.equals(QDLoginInfo.getInstance().getSsid()));
    }
}
