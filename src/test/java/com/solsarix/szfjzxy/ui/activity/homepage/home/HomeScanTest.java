package com.solsarix.szfjzxy.ui.activity.homepage.home;

import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.waitFor;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solsarix.stubs.chat.ChatServer;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab: its tiles' unread badges, and signing in and out of a meeting by scanning its code ("huiyi&<meeting id>") with the home tab's
 * scan button (the QR-scan stand-in answers the scanned text), against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScanTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HomeScreens home;
    private ChatServer chat;

    @Before
    public void setUp() throws Exception {
        chat = new ChatServer(ChatServer.load("stubs/data/chat.json"));
        chat.start(0);
        System.setProperty("chat.server", "127.0.0.1");
        System.setProperty("chat.port", String.valueOf(chat.getPort()));
        home = new HomeScreens(dir.getRoot());
    }

    @After
    public void tearDown() {
        home.stop();
        chat.stop();
        System.clearProperty("chat.server");
        System.clearProperty("chat.port");
    }

    /** Taps the scan button and answers the scanner's screen with the code. */
    private static void scan(MainActivity main, String code) {
        main.findViewById(R.id.fragment_hone_saoma_iv).performClick();
        ShadowActivity.IntentForResult[] scanner = new ShadowActivity.IntentForResult[1];
        waitFor("the scanner", () -> {
            scanner[0] = shadowOf(main).getNextStartedActivityForResult();
            return scanner[0] != null && scanner[0].intent.getComponent() != null
                    && CaptureActivity.class.getName().equals(scanner[0].intent.getComponent().getClassName());
        });
        shadowOf(main).receiveResult(scanner[0].intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
    }

    /** Waits for the scan's answer, shown in the result dialog, and closes it. */
    private static void answered(String text) {
        waitFor(text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_saoma_result_content)).getText().toString()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_saoma_result_ok).performClick();
        HomeScreens.idle();
    }

    /** The badge on the home tab's tile of the name, or null where none shows. */
    private static String badge(MainActivity main, String tile) {
        List<TextView> names = new ArrayList<>();
        HomeScreens.collect(main.getWindow().getDecorView(), TextView.class, names);
        for (TextView name : names) {
            if (name.getId() == R.id.home_tip_item_tv && tile.equals(name.getText().toString())) {
                TextView count = ((View) name.getParent()).findViewById(R.id.weiduCountTv);
                return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
            }
        }
        return null;
    }

    @Test
    public void theTilesShowTheUsersUnreadCounts() {
        MainActivity main = HomeScreens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the counts of the user (p101) in the stand-in's data; other tiles carry none
        waitFor("the badges", () -> "2".equals(badge(main, "清风课堂")) && "1".equals(badge(main, "会议管理")));
        assertNull(badge(main, "委员提案"));
    }

    @Test
    public void aMeetingsCodeSignsTheMemberInThenOut() throws Exception {
        MainActivity main = HomeScreens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        scan(main, "huiyi&ca1");
        answered("签到成功");
        scan(main, "huiyi&ca1");
        answered("签退成功");
        scan(main, "huiyi&nosuch");
        waitFor("refused", () -> "会议不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anOrdinaryLinkWithDownInItIsSentAsAnActivitysCode() {
        MainActivity main = HomeScreens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // not a download code ("down_<type>_<address>"), so the backend is asked and answers
        scan(main, "https://www.example.com/download.html");
        waitFor("refused", () -> "无效的签到码".equals(ShadowToast.getTextOfLatestToast()));
    }
}
