/*
 * Drives the assistant's answer and search screens through their views against a test backend,
 * checking the replies, suggestions and screens each input leads to. Voice input is simulated by
 * writing, before the talk button is pressed, the text the test speech engine should hear into a
 * shared-preferences file named stubs; the press and release are synthesized touch events. Each
 * test builds a HomeScreens, which starts the backend and stores a login, and stops it afterward.
 * Before each press the test sleeps past the screen's press guard, which compares wall-clock
 * times.
 */
package com.solsarix.szfjzxy.ui.activity.fubao;

import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.start;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.texts;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens;
import com.solsarix.szfjzxy.ui.activity.homepage.committeemotion.MotionDetailActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.home.WukaiweiNewInformationInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/**
 * The assistant tab's screens: asking by text, by a suggested question and by voice (the iFlytek
 * stand-in hears its setting), and the search with its suggestions, hot words, history and tabbed
 * results, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FubaoTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        // HomeScreens copies the backend data into the test's folder, grants the permissions,
        // resets the tap guards and logs in with the account's first identity, so each test starts
        // logged in.
        home = new HomeScreens(dir.getRoot());
    }

    @After
    public void tearDown() {
        home.stop();
    }

    /** Past the screen's guard against presses in quick succession (it reads the wall clock). */
    private static void pastPressGuard() throws InterruptedException {
        // The 600 ms pass in real time rather than looper time because the guard reads the wall
        // clock; a press that comes too soon after the last one would be ignored.
        Thread.sleep(600);
    }

    private static void touch(View view, int action) {
        // Down time and event time are both the current time, and (10, 10) lies inside the view;
        // the looper is idled so the screen handles the event before the next step.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
        HomeScreens.idle();
    }

    @Test
    public void questionsAreAnsweredByTextBySuggestionAndByVoice() throws Exception {
        // the assistant button of the tab opens the chat with its welcome
        FubaoAnswerActivity answer = start(FubaoAnswerActivity.class, new Intent(RuntimeEnvironment.getApplication(), FubaoAnswerActivity.class));
        assertTrue(shows(answer, "欢迎使用智能语音福宝，您有什么问题可以问我！"));
        ((EditText) answer.findViewById(R.id.fubao_answer_contentEt)).setText("提案怎么提交");
        click(answer, "发送");
        // The answer arrives from the backend on another thread, so the test waits for it; once it
        // is there, the question and the suggestion heading are already shown.
        waitForText(answer, "在首页进入“委员提案”，点击“新建提案”填写后提交。");
        assertTrue(shows(answer, "提案怎么提交"));
        assertTrue(shows(answer, "您是不是想问："));

        // A question suggested with the earlier answer is tapped and gets its own answer.
        click(answer, "履职积分怎么计算？");
        waitForText(answer, "按参加会议、活动、提交提案和社情民意等项目累计，详见积分标准。");

        // by voice: what the speech stand-in hears is its setting
        RuntimeEnvironment.getApplication().getSharedPreferences("stubs", Context.MODE_PRIVATE).edit()
                .putString("iflytek.spoken_text", "如何修改登录密码").commit();
        // The voice toggle shows the talk button in place of the text box, which the next check
        // confirms is visible.
        answer.findViewById(R.id.fubao_answer_voiceOpenIv).performClick();
        HomeScreens.idle();
        View talk = answer.findViewById(R.id.fubao_answer_voiceLongPressIv);
        assertEquals(View.VISIBLE, talk.getVisibility());
        pastPressGuard();
        // While the button is held, the slide-up-to-cancel hint shows; releasing it sends what the
        // speech engine heard.
        touch(talk, MotionEvent.ACTION_DOWN);
        assertTrue(shows(answer, "上滑撤销语音"));
        touch(talk, MotionEvent.ACTION_UP);
        waitForText(answer, "在“我的”-“账号与安全”中修改密码。");
        assertTrue(shows(answer, "如何修改登录密码"));
    }

    @Test
    public void aSecondVoiceQuestionIsAskedAlone() throws Exception {
        FubaoAnswerActivity answer = start(FubaoAnswerActivity.class, new Intent(RuntimeEnvironment.getApplication(), FubaoAnswerActivity.class));
        answer.findViewById(R.id.fubao_answer_voiceOpenIv).performClick();
        HomeScreens.idle();
        View talk = answer.findViewById(R.id.fubao_answer_voiceLongPressIv);
        RuntimeEnvironment.getApplication().getSharedPreferences("stubs", Context.MODE_PRIVATE).edit()
                .putString("iflytek.spoken_text", "如何修改登录密码").commit();
        pastPressGuard();
        touch(talk, MotionEvent.ACTION_DOWN);
        touch(talk, MotionEvent.ACTION_UP);
        waitForText(answer, "在“我的”-“账号与安全”中修改密码。");

        // the next question is what was heard this time, not joined to the one before
        RuntimeEnvironment.getApplication().getSharedPreferences("stubs", Context.MODE_PRIVATE).edit()
                .putString("iflytek.spoken_text", "会议签到怎么操作").commit();
        // The guard counts the previous press, so the test waits past it again before pressing.
        pastPressGuard();
        touch(talk, MotionEvent.ACTION_DOWN);
        touch(talk, MotionEvent.ACTION_UP);
        waitForText(answer, "在首页点击扫一扫，扫描会场签到二维码即可。");
        // shows compares whole view texts, so finding exactly the second question proves it was
        // not joined to the first.
        assertTrue(shows(answer, "会议签到怎么操作"));
    }

    @Test
    public void searchSuggestsOpensAndListsResultsByKind() {
        // The route is navigated without a context, so next finds the started screen through the
        // application.
        ARouter.getInstance().build("/home/FubaoSearchActivity").navigation();
        FubaoSearchActivity search = next(null, FubaoSearchActivity.class);
        // A preset question appearing marks that the screen has loaded its opening content from
        // the backend.
        waitForText(search, "会议签到怎么操作？");
        // suggestions come as the user types; a motion opens its detail
        ((EditText) search.findViewById(R.id.fubao_search_search_et)).setText("公交");
        // Setting the text brings suggestions from the backend, so the test waits for the matching
        // motion title.
        waitForText(search, "关于优化公交线路的建议");
        click(search, "关于优化公交线路的建议");
        MotionDetailActivity motion = next(search, MotionDetailActivity.class);
        waitForText(motion, "提案号：第0012号");

        EditText box = search.findViewById(R.id.fubao_search_search_et);
        box.setText("数字经济");
        // The search action is handled as the keyboard's search key would be, and opens the
        // results screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FubaoSearchResultActivity results = next(null, FubaoSearchResultActivity.class);
        waitForText(results, "市政协召开“数字经济发展”专题协商会");
        assertTrue(shows(results, "# 新闻资讯 #"));
        click(results, "市政协召开“数字经济发展”专题协商会");
        // next checks that the tapped result opened the news detail screen.
        next(null, WukaiweiNewInformationInfoActivity.class);

        // the search is kept in the history the next search shows
        ARouter.getInstance().build("/home/FubaoSearchActivity").navigation();
        FubaoSearchActivity again = next(null, FubaoSearchActivity.class);
        waitForText(again, "数字经济");
        // Text that was only typed, with a suggestion tapped, stays out of the history; only the
        // searched text is kept.
        assertFalse(texts(again).contains("公交"));
    }

    @Test
    public void emptyUnknownAndCancelledQuestionsGetNoAnswer() throws Exception {
        FubaoAnswerActivity answer = start(FubaoAnswerActivity.class, new Intent(RuntimeEnvironment.getApplication(), FubaoAnswerActivity.class));
        click(answer, "发送");
        // An empty box is refused with a toast.
        assertEquals("请填写提问内容", ShadowToast.getTextOfLatestToast());
        ((EditText) answer.findViewById(R.id.fubao_answer_contentEt)).setText("天气");
        click(answer, "发送");
        // A question the backend cannot match gets the screen's fallback reply.
        waitForText(answer, "您说什么我听不懂！问福宝点别的东西吧");

        // a voice question slid up before letting go is dropped
        RuntimeEnvironment.getApplication().getSharedPreferences("stubs", Context.MODE_PRIVATE).edit()
                .putString("iflytek.spoken_text", "如何修改登录密码").commit();
        answer.findViewById(R.id.fubao_answer_voiceOpenIv).performClick();
        HomeScreens.idle();
        View talk = answer.findViewById(R.id.fubao_answer_voiceLongPressIv);
        pastPressGuard();
        touch(talk, MotionEvent.ACTION_DOWN);
        long now = SystemClock.uptimeMillis();
        // Event coordinates are relative to the view, so y = -400 puts the finger well above it,
        // which switches the hint to the cancel prompt.
        talk.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, -400, 0));
        assertTrue(shows(answer, "取消语音？"));
        touch(talk, MotionEvent.ACTION_UP);
        // Because the finger slid up before release, the heard text never enters the chat.
        assertFalse(shows(answer, "如何修改登录密码"));
    }
}
