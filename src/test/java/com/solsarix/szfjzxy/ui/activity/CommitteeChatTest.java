/*
 * Each test gets a fresh backend over a temporary folder. The test seeds another member's message
 * from an hour ago, logs in and opens the chat by its ARouter route, then checks the seeded
 * message. It sends a message and checks the backend stored it under the logged-in sender. It then
 * advances the looper until the poll runs and checks the list holds two items, with the own
 * message shown once.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.RestSupport.clickText;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.follow;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.texts;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.type;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.solsarix.stubs.backend.BackendRecords;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.hbuilder.activity.HBChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The committee members' chat (委员互动), which the mini-app opens by its route: the last days'
 * messages, a message sent, and the poll that brings it back without showing it twice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class CommitteeChatTest {

    /**
     * The folder holds the backend's data copy and its log, which the poll check reads.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = RestSupport.startBackend(dir.getRoot());
    }

    @After
    public void stopBackend() {
        server.stop();
        RestSupport.closeScreens();
    }

    @Test
    public void memberReadsTheRecentMessagesAndSendsOne() throws Exception {
        JsonObject other = new JsonObject();
        other.addProperty("id", "chat-other");
        other.addProperty("areaId", "a1");
        other.addProperty("chtContent", "大家好，下周调研的材料已发群里");
        other.addProperty("chtSenderName", "李四");
        // One hour ago (3 600 000 ms) keeps the seeded message inside the recent days the chat
        // loads.
        other.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 3600_000)));
        JsonObject by = new JsonObject();
        by.addProperty("id", "u2");
        other.add("createBy", by);
        // Added to the live records before login, so the chat's first list request already returns
        // it.
        BackendRecords.of(server, "chatInfo").add(other);
        RestSupport.login(server, "13800000001");

        // Navigation without a context; follow(null, ...) then picks up the screen it started.
        ARouter.getInstance().build("/hbuild/HBChatActivity").navigation();
        HBChatActivity chat = follow(null, HBChatActivity.class);
        waitFor("another's message", () -> texts(chat).contains("大家好，下周调研的材料已发群里"));
        assertEquals(true, texts(chat).contains("李四"));

        type(chat, R.id.fubao_answer_contentEt, "收到，谢谢");
        clickText(chat, "发送");
        waitFor("the own message", () -> texts(chat).contains("收到，谢谢"));
        // The stored record is found by the logged-in account's sender name, and its content must
        // equal the typed text.
        assertEquals("收到，谢谢", RestSupport.str(RestSupport.record(server, "chatInfo", "chtSenderName", "张三"), "chtContent"));

        // the next poll brings the sent message back; it is shown once
        File log = new File(dir.getRoot(), "backend.log");
        // Six seconds of looper time let the poll timer fire. The first list request was the
        // initial load, so a count of 2 means one poll has gone out.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        waitFor("the poll", () -> {
            try {
                return AppTestSupport.requestsInLog(log, "/a/api/specialCommittee/chatInfo/list") == 2;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Extra idles let the poll's reply be processed before the list is counted.
        for (int i = 0; i < 10; i++) {
            RestSupport.idle();
        }
        // Two items, the seeded message and the own one, show that the polled copy was not added
        // again.
        assertEquals(2, ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(1, Collections.frequency(texts(chat), "收到，谢谢"));
    }
}
