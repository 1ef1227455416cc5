package com.solsarix.szfjzxy.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.database.QDSessionDao;
import com.google.gson.JsonObject;
import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDGroupActivity;
import com.qd.teamwork.activity.QDMainActivity;
import com.qd.teamwork.activity.QDPersonChatActivity;
import com.qd.teamwork.activity.QDSelectContactActivity;
import com.qd.teamwork.entity.QDContact;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.stubs.chat.Cmd;
import com.solsarix.szfjzxy.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Forwarding chat messages to contacts (QDBaseActivity's shared jobs), through the contact picker
 * that the app's backend filters by area.
 */
@RunWith(RobolectricTestRunner.class)
public class QDForwardTest extends ChatScreenTestBase {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer backend;

    @Before
    public void appLoggedIn() throws Exception {
        backend = AppTestSupport.startBackend(dir.getRoot(), json -> json);
        AppTestSupport.pointAppAt(backend);
        Constants.initSettings(app);
        StoredLogin.store(backend.baseUrl(), "13800000001", "123456");
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("cpp.domain");
    }

    /** The messages the group g1 holds that 李四 has not fetched yet. */
    private JsonObject lisiGetsInTheGroup() throws Exception {
        lisi.expect(804);
        JsonObject body = new JsonObject();
        body.addProperty("groupid", "g1");
        lisi.send(new Cmd(420, 0).content(body.toString()));
        return lisi.expect(420).json().getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void forwardsAMessageToAGroup() throws Exception {
        lisiSendsText("明天开会");
        await("the session", () -> QDSessionDao.getInstance().getSessionById("u2") != null);
        QDMainActivity main = mainScreen();
        QDPersonChatActivity chat = tapRow(main, main.findViewById(R.id.lv_list), 0);
        ListView messages = chat.findViewById(R.id.lv_list);
        tapMenu(messages.getAdapter().getView(0, null, messages).findViewById(R.id.tv_content), chat.getString(R.string.str_forward));

        QDSelectContactActivity select = (QDSelectContactActivity) startNext(chat);
        ListView contacts = select.findViewById(R.id.lv_list);
        await("the contacts", () -> contacts.getAdapter().getCount() > 0);
        int groups = 0;
        while (((QDContact) contacts.getAdapter().getItem(groups)).getType() != 11) {
            groups++;
        }
        QDGroupActivity pick = tapRow(select, contacts, groups);
        ListView ownGroups = pick.findViewById(R.id.lv_list);
        int row = 0;
        while (!"全体工作群".equals(((QDGroup) ownGroups.getAdapter().getItem(row)).getName())) {
            row++;
        }
        ownGroups.performItemClick(null, row, row);
        confirm();

        JsonObject got = lisiGetsInTheGroup();
        assertEquals("明天开会", got.get("text").getAsString());
        assertEquals("u1", got.getAsJsonObject("from").get("id").getAsString());
    }
}
