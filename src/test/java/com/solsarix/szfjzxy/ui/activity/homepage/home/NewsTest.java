package com.solsarix.szfjzxy.ui.activity.homepage.home;

import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.waitFor;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens;
import com.solsarix.szfjzxy.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The news channels as the home tab's channel buttons open them (route /home/NewInformation2Activity
 * with the channel's pid and title): their columns and lists, an article with its like, collection,
 * comments and sharing, and the replies to a comment, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NewsTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens(dir.getRoot());
    }

    @After
    public void tearDown() {
        home.stop();
    }

    /** The channel that the home tab's button of the name opens, tapped as the user taps it. */
    private static NewInformation2Activity channel(String button) {
        MainActivity main = HomeScreens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, button);
        return next(main, NewInformation2Activity.class);
    }

    /** Past the screens' guard against taps in quick succession. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Writes the text in the comment box the screen opened and sends it. */
    private static void send(String text) {
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.new_information_info_keyboard_et)).setText(text);
        box.findViewById(R.id.new_information_info_keyboard_send_tv).performClick();
        HomeScreens.idle();
    }

    /** The page the article's web view loads once the article's detail has come. */
    private static String page(Activity article) {
        List<WebView> body = new ArrayList<>();
        HomeScreens.collect(article.getWindow().getDecorView(), WebView.class, body);
        waitFor("the article's page", () -> shadowOf(body.get(0)).getLastLoadedUrl() != null);
        return shadowOf(body.get(0)).getLastLoadedUrl();
    }

    private JsonObject article(String id) throws Exception {
        return home.call("/a/api/news/newsInfo/detail", "id=" + id).getAsJsonObject("data");
    }

    @Test
    public void anArticleIsLikedCollectedCommentedAndARepliedTo() throws Exception {
        // the members' channel: its columns and their items
        NewInformation2Activity members = channel("委员风采");
        waitForText(members, "把委员工作站建在社区");
        assertTrue(shows(members, "履职故事") && shows(members, "界别风采"));
        NewInformation2Activity news = channel("新闻资讯");
        waitForText(news, "时政要闻");
        assertTrue(shows(news, "通知公告"));
        waitForText(news, "市政协召开“数字经济发展”专题协商会");
        click(news, "市政协召开“数字经济发展”专题协商会");

        WukaiweiNewInformationInfoActivity2 detail = next(null, WukaiweiNewInformationInfoActivity2.class);
        waitForText(detail, "全部评论（1）");
        waitForText(detail, "协商会开得很务实。");
        // the article's body: the backend's page of the item, with its title and content
        String url = page(detail);
        assertTrue(url, url.startsWith(home.server.baseUrl() + "/webpage/webpage_zxrh/onlyDetail.jsp?id=hn1&"));
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h3>市政协召开“数字经济发展”专题协商会</h3><p>市政协召开专题协商会，围绕数字经济发展协商议政。</p>"));
        }
        TextView likes = detail.findViewById(R.id.new_information_info_praise_count_tv);
        waitFor("the article's likes", () -> "0".equals(likes.getText().toString()));
        likes.performClick();
        waitFor("the like", () -> "1".equals(likes.getText().toString()));
        pause();
        detail.findViewById(R.id.new_information_info_collect_iv).performClick();
        waitFor("the collection", () -> {
            try {
                return "1".equals(article("hn1").get("isColl").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("1", article("hn1").get("isLike").getAsString());

        click(detail, "写评论…");
        send("建议持续跟进数字经济议题。");
        waitForText(detail, "全部评论（2）");
        assertTrue(shows(detail, "建议持续跟进数字经济议题。"));

        click(detail, "协商会开得很务实。");
        NewInformationReplyActivity replies = next(detail, NewInformationReplyActivity.class);
        // covered by the replies, the article stops, as on a device (which also ends its exit transition)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(detail);
        waitForText(replies, "协商会开得很务实。");
        click(replies, "写回复…");
        send("同意，效果不错。");
        waitForText(replies, "同意，效果不错。");
        assertEquals(1, home.rows("/a/api/news/newsComment/list", "nwsId=hn1&ncmtPid=nc1").size());
    }

    @Test
    public void thePromotionalVideosAndTheMorningNewsListTheirItemsAndOpenThem() throws Exception {
        // 履职宣传片: videos, each as its cover with its length
        NewInformation2Activity videos = channel("履职宣传片");
        waitForText(videos, "委员履职宣传片：倾听民声");
        assertTrue(shows(videos, "01:20") && shows(videos, "委员履职宣传片：协商为民") && shows(videos, "02:05"));
        String cover = home.rows("/a/api/news/newsInfo/list", "chnlId=c102&clmnId=cl7").get(0).getAsJsonObject().get("startUrl").getAsString();
        // a picture of the data on the stand-in (stubs/data/files, beside the data it runs on)
        assertEquals(home.server.baseUrl() + "/files/plenum/brief1.png", cover);
        click(videos, "委员履职宣传片：协商为民");
        String video = fetched(page(next(null, WukaiweiNewInformationInfoActivity2.class)));
        assertTrue(video, video.contains("<video src=\"/cpp_upload/mp4/apptian.mp4\""));

        // 新闻早播报: items with a picture each
        NewInformation2Activity morning = channel("新闻早播报");
        waitForText(morning, "早播报：市政协常委会议今日召开");
        assertTrue(shows(morning, "早播报：委员视察城市更新项目"));
        List<ImageView> pictures = new ArrayList<>();
        HomeScreens.collect(morning.getWindow().getDecorView(), ImageView.class, pictures);
        assertEquals(2, pictures.stream().filter(v -> v.getId() == R.id.new_information_item2_logo_iv).count());
        click(morning, "早播报：委员视察城市更新项目");
        String picture = fetched(page(next(null, WukaiweiNewInformationInfoActivity2.class)));
        assertTrue(picture, picture.contains("<img src=\"/files/duty/standard_2.png\"><p>委员视察城市更新项目"));
    }

    private static String fetched(String url) throws Exception {
        try (InputStream page = new URL(url).openStream()) {
            return new String(page.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void commentsLikesAndSharingFollowTheArticlesRules() throws Exception {
        // as the home tab's banner and the search results open an article
        ARouter.getInstance().build("/home/WukaiweiNewInfomationInfoActivity").withString("nwsId", "hn1").navigation();
        WukaiweiNewInformationInfoActivity article = next(null, WukaiweiNewInformationInfoActivity.class);
        waitForText(article, "协商会开得很务实。");
        page(article);
        // a comment's like is the user's own and is taken back by a second tap
        article.findViewById(R.id.new_information_comment_item_praise_tv).performClick();
        waitFor("the comment liked", () -> shows(article, "1"));
        assertEquals(1, home.call("/a/api/news/newsComment/detail", "id=nc1").getAsJsonObject("data").get("ncmtNumLike").getAsInt());
        pause();
        article.findViewById(R.id.new_information_comment_item_praise_tv).performClick();
        waitFor("the like taken back", () -> !shows(article, "1"));
        // blank comments are not sent
        click(article, "写评论…");
        send("   ");
        assertEquals("不允许发送仅为空格的评论", ShadowToast.getTextOfLatestToast());
        assertEquals(1, home.rows("/a/api/news/newsComment/list", "nwsId=hn1&ncmtPid=0").size());
        // sharing hands the article's page to WeChat's share screen
        article.findViewById(R.id.new_information_info_share_iv).performClick();
        Intent share = shadowOf(article).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("url").contains("/webpage/webpage_zxrh/onlyDetail.jsp?id=hn1"));
        assertEquals("市政协召开“数字经济发展”专题协商会", share.getStringExtra("title"));

        // an item opened from the channel's list shares its page too
        NewInformation2Activity news = channel("新闻资讯");
        waitForText(news, "市政协开展专题调研");
        click(news, "市政协开展专题调研");
        WukaiweiNewInformationInfoActivity2 item = next(null, WukaiweiNewInformationInfoActivity2.class);
        page(item);
        item.findViewById(R.id.new_information_info_share_iv).performClick();
        assertTrue(shadowOf(item).getNextStartedActivity().getStringExtra("url").endsWith("/webpage/webpage_zxrh/onlyDetail.jsp?id=nw2"));

        // a notice of the channel's notices column offers no sharing and, closed to comments, takes none
        click(news, "通知公告");
        waitForText(news, "关于报送年度履职情况的通知");
        click(news, "关于报送年度履职情况的通知");
        WukaiweiNewInformationInfoActivity2 notice = next(null, WukaiweiNewInformationInfoActivity2.class);
        waitForText(notice, "全部评论（0）");
        page(notice);
        assertEquals(View.GONE, notice.findViewById(R.id.new_information_info_share_iv).getVisibility());
        click(notice, "写评论…");
        assertEquals("当前新闻不支持评论", ShadowToast.getTextOfLatestToast());
    }
}
