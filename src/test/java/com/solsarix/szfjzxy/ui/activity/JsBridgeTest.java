/*
 * Calls each static JsBridge entry point in turn and checks which activity it starts. The setup is
 * a logged-in user, a backend in a temporary folder, and the chat server from ChatTestBase, whose
 * host and port reach the app through system properties. The mini-app container is opened first,
 * and the calls run only after the chat client reports online. The finally block clears the
 * properties and the needShowZWH flag and destroys the chat helper, all of which are static and
 * would otherwise carry into other tests.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.RestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.eldanix.base.ChatTestBase;
import com.eldanix.base.QDClient;
import com.qd.teamwork.activity.QDGroupChatActivity;
import com.qd.teamwork.activity.QDTypefaceSettingActivity;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.tool.utils.MyActivityManager;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QdHelper;
import com.solsarix.szfjzxy.ui.activity.base.CommX5WebActivity;
import com.solsarix.szfjzxy.ui.activity.base.ShengtuX5WebActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.QDCommunicationGroupActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.committeemotion.CommitteeMotionActivity2;
import com.solsarix.szfjzxy.ui.activity.homepage.home.NewInformation2Activity;
import com.solsarix.szfjzxy.ui.activity.homepage.home.WukaiweiNewInformationInfoActivity2;
import com.solsarix.szfjzxy.ui.activity.notice.NoticeActAgendaActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionActivity;
import com.solsarix.szfjzxy.ui.hbuilder.JsBridge;
import com.solsarix.szfjzxy.ui.hbuilder.SDK_WebAppActivity;
import com.solsarix.szfjzxy.ui.hbuilder.WssyActivity;
import com.solsarix.szfjzxy.ui.hbuilder.activity.HBChatActivity;
import com.solsarix.szfjzxy.ui.hbuilder.activity.HBResumptionScoreActivity;
import com.solsarix.szfjzxy.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The web app's calls into the app (JsBridge's static entry points, which the runtime's plugin
 * calls) from the mini-app container, logged in to the stand-in backend and chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest extends ChatTestBase {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * A new backend for each test, started in the folder the rule creates.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = RestSupport.startBackend(dir.getRoot());
    }

    @After
    public void stopBackend() {
        backend.stop();
        RestSupport.closeScreens();
    }

    @Test
    public void theWebAppsCallsReachTheScreensTheyName() throws Exception {
        RestSupport.login(backend, "13800000001");
        System.setProperty("chat.server", "127.0.0.1");
        // server here is the chat server inherited from ChatTestBase; its port is passed as text.
        System.setProperty("chat.port", String.valueOf(server.getPort()));
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // the mini-app container as the login opens it; it logs in to the chat server itself
            WssyActivity app = Robolectric.buildActivity(WssyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    WssyActivity.class).putExtra(SDK_WebAppActivity.INTENT_KEY_WEBAPP_ACTION, "16")).setup().get();
            waitFor("the chat login", () -> QDClient.getInstance().isOnline());
            // LinkedHashMap keeps insertion order, so the calls run in the listed order. Each key
            // is a separate lambda or method-reference object, so no two entries collide.
            Map<Runnable, Class<?>> calls = new LinkedHashMap<>();
            calls.put(JsBridge::toPublicOpinion, PublicOpinionActivity.class);
            calls.put(JsBridge::toActResumptionScore, HBResumptionScoreActivity.class);
            calls.put(JsBridge::toHBChat, HBChatActivity.class);
            calls.put(() -> JsBridge.toNewsInfo("nw1"), WukaiweiNewInformationInfoActivity2.class);
            calls.put(() -> JsBridge.toNewsModule("新闻资讯", "101"), NewInformation2Activity.class);
            calls.put(JsBridge::toCommitteeMotion, CommitteeMotionActivity2.class);
            calls.put(() -> JsBridge.toConfirmChOrQj("r1"), NoticeActAgendaActivity.class);
            calls.put(() -> JsBridge.toShengtu("省图书馆", backend.baseUrl() + "/static/yszc/yszc.html"), ShengtuX5WebActivity.class);
            // The same entry point opens CommX5WebActivity when given "4" and an HTML URL, and
            // CommVideoActivity when given "5" and an MP4 URL.
            calls.put(() -> JsBridge.dangshixuexiJumpTo("4", backend.baseUrl() + "/files/course/ls1.html", "党史学习"), CommX5WebActivity.class);
            calls.put(() -> JsBridge.dangshixuexiJumpTo("5", backend.baseUrl() + "/files/course/tian.mp4", "党史视频"), CommVideoActivity.class);
            calls.put(() -> JsBridge.toShareWx("点击可查看更多", backend.baseUrl() + "/news/nw1"), WXEntryActivity.class);
            calls.put(JsBridge::toTypefaceSetting, QDTypefaceSettingActivity.class);
            calls.put(JsBridge::toCommunicationGroup, QDCommunicationGroupActivity.class);
            calls.put(() -> JsBridge.InteractiveChat("g1", "调研组", ""), QDGroupChatActivity.class);
            calls.put(JsBridge::reLogin, LoginActivity.class);
            for (Map.Entry<Runnable, Class<?>> call : calls.entrySet()) {
                call.getKey().run();
                // A one-element array lets the lambda keep the intent it polled, since a lambda
                // cannot assign a local variable.
                Intent[] next = new Intent[1];
                // getNextStartedActivity removes each intent it returns, so every call is matched
                // only against what it started. A call that started two screens would leave the
                // second for the next check.
                waitFor(call.getValue().getSimpleName(), () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
                assertEquals(call.getValue().getName(), next[0].getComponent().getClassName());
            }

            // the committee guide, asked for from this container, waits for the web app's next start
            assertEquals(app, MyActivityManager.getInstance().getCurrentActivity());
            JsBridge.toActH5HintVCL();
            // The only visible effect here is the static flag being set.
            assertTrue(SDK_WebAppActivity.needShowZWH);
        } finally {
            // Reset in finally so that a failure partway through cannot leave the flag, the chat
            // helper or the properties set for later tests.
            SDK_WebAppActivity.needShowZWH = false;
            QdHelper.getInstance().onDestroy();
            System.clearProperty("chat.server");
            System.clearProperty("chat.port");
        }
    }

}
