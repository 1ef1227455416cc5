/*
 * Covers QDClient's login lifecycle against the chat server, and a login through QDClientSec. The
 * first test runs one sequence in order. A wrong password must fail with code 2 and leave the
 * client offline. A correct login must fill QDLoginInfo and mark u1 online at the server. loginOut
 * must fire the logout callback and clear both sides. A second login of the same account from a
 * peer socket must then kick the SDK with code 1.
 */
package com.eldanix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eldanix.base.callback.QDLoginOutCallBack;
import com.eldanix.base.callback.QDLoginOutCallBackManager;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSystemOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QDClientLoginTest extends ChatTestBase {

    /**
     * Events from the logout callback: "out" or "kick " followed by the code.
     */
    private final List<String> outEvents = new ArrayList<>();

    private void listenLoginOut() {
        QDLoginOutCallBackManager.getInstance().setCallBack(new QDLoginOutCallBack() {
            @Override
            public void onLoginOut() {
                outEvents.add("out");
            }

            @Override
            public void onKickOut(int code) {
                outEvents.add("kick " + code);
            }
        });
    }

    @Test
    public void loginWrongPasswordLogoutAndKick() throws Exception {
        listenLoginOut();
        login("13800000001", "wrong");
        await("login failed", () -> loginEvents.contains("failed 2"));
        assertFalse(QDClient.getInstance().isOnline());

        loginAndWait("13800000001");
        assertTrue(QDClient.getInstance().isOnline());
        assertEquals("u1", QDLoginInfo.getInstance().getUserId());
        assertEquals("张三", QDLoginInfo.getInstance().getUserName());
        assertTrue(server.isOnline("u1"));

        QDClient.getInstance().loginOut();
        await("logout", () -> outEvents.contains("out"));
        assertFalse(QDClient.getInstance().isOnline());
        assertFalse(server.isOnline("u1"));

        loginAndWait("13800000001");
        try (Peer elsewhere = new Peer().login("13800000001")) {
            // The kick reaches the SDK while the peer's session is still open inside the try
            // block.
            await("kicked", () -> outEvents.contains("kick 1"));
            assertFalse(QDClient.getInstance().isOnline());
        }
    }

    @Test
    public void theSecondClientLogsInThroughTheBoundService() throws Exception {
        // The option is set on QDClient, but the login runs through QDClientSec, and the shared
        // loginCallBack is expected to report completion. Unlike the base login(), no login flag
        // is set.
        QDSystemOption option = new QDSystemOption();
        option.setDomain("default");
        option.setServer("127.0.0.1");
        option.setPort(server.getPort());
        option.setEntry(true);
        QDClient.getInstance().setOption(option);
        QDClientSec.getInstance().init(app);
        QDClientSec.getInstance().login("13800000001", "123456", loginCallBack());
        await("login complete", () -> loginEvents.contains("complete"));
        assertTrue(QDClientSec.getInstance().isOnline());
        assertTrue(server.isOnline("u1"));
    }
}
