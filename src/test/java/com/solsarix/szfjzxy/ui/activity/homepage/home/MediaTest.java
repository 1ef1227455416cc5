/*
 * Starts the media screens under Robolectric, either by ARouter route or with channel, which
 * passes serType and title as extras. Each test waits for rows by text, opens a row, and takes the
 * next screen with next. The like and collect test checks the detail screen's labels and then the
 * backend's isZan answer for project pj1. The video test copies a file into the served folder and
 * checks that the player points at the server's URL for it. It also checks that a GET on that URL
 * returns the same bytes.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.clickRow;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.collect;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.start;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The media lists: the members' column the home tab opens, and the media channel screens (opened
 * with a channel, serType, and a title) with their project details, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Root for this test's HomeScreens and for the video file the video test serves.
     */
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

    /**
     * Builds an explicit intent carrying the two extras each channel screen here is opened with,
     * serType and title.
     */
    private static <T extends Activity> T channel(Class<T> screen, String serType, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("serType", serType).putExtra("title", title);
        return start(screen, intent);
    }

    @Test
    public void theMembersColumnOpensItsInterviews() {
        // The column is reached by its route with no extras, so next receives null as the screen
        // it came from.
        ARouter.getInstance().build("/home/NewMemberInterviewActivity").navigation();
        NewMemberInterviewActivity column = next(null, NewMemberInterviewActivity.class);
        // Taps the first row of the column's list, which opens NewInformation2Activity.
        clickRow(column.findViewById(R.id.new_member_interview_rv), 0);
        NewInformation2Activity interviews = next(null, NewInformation2Activity.class);
        waitForText(interviews, "对话委员：把提案写在基层");
        assertTrue(shows(interviews, "委员访谈"));
    }

    @Test
    public void anInterviewIsReadLikedAndCollected() throws Exception {
        MemberInterviewActivity interviews = channel(MemberInterviewActivity.class, "3", "委员专访");
        waitForText(interviews, "委员风采：扎根基层的“老黄牛”");
        assertTrue(shows(interviews, "委员专访"));
        click(interviews, "委员风采：扎根基层的“老黄牛”");
        CommonInfoActivity detail = next(interviews, CommonInfoActivity.class);
        waitForText(detail, "委员深入基层调研二十年。");
        // the user collected it before
        waitForText(detail, "已收藏");
        // Liking turns the label to 已点赞; tapping 已收藏 then drops the collection, so that label
        // falls back to 收藏.
        click(detail, "点赞");
        waitForText(detail, "已点赞");
        click(detail, "已收藏");
        waitForText(detail, "收藏");
        // isZan reports dzScsuccess for the like and scSuccess for the collection, with 1 for set
        // and 0 for not, matching the labels.
        JsonObject status = home.call("/a/api/collectThumbApi/isZan", "proId=pj1").getAsJsonObject("data");
        assertEquals("1", status.get("dzScsuccess").getAsString());
        assertEquals("0", status.get("scSuccess").getAsString());
        // a second tap takes the like back
        click(detail, "已点赞");
        waitForText(detail, "点赞");
        assertEquals("0", home.call("/a/api/collectThumbApi/isZan", "proId=pj1").getAsJsonObject("data").get("dzScsuccess").getAsString());
    }

    @Test
    public void theVideoChannelListsEachKindAndPlaysItsVideo() throws Exception {
        // the video beside the data copy, where the stand-in serves its files from
        java.nio.file.Path video = java.nio.file.Paths.get("stubs/data/files/home/sample.mp4");
        java.nio.file.Path served = dir.getRoot().toPath().resolve("files/home/sample.mp4");
        java.nio.file.Files.createDirectories(served.getParent());
        // Files.copy fails if the target exists, which the fresh temporary folder rules out.
        java.nio.file.Files.copy(video, served);
        ResumptionAvActivity videos = channel(ResumptionAvActivity.class, "3", "履职视频");
        waitForText(videos, "委员风采：扎根基层的“老黄牛”");
        // The channel opens on its first kind, so the 党派工商联 video must not show yet.
        assertFalse(shows(videos, "党派工商联：民营经济座谈"));
        // the second tab of the strip, 党派工商联
        List<ClipPagerTitleView> tabs = new ArrayList<>();
        collect(videos.getWindow().getDecorView(), ClipPagerTitleView.class, tabs);
        // Index 1 is the second tab; idle lets the tab change run before the wait.
        tabs.get(1).performClick();
        HomeScreens.idle();
        waitForText(videos, "党派工商联：民营经济座谈");
        click(videos, "党派工商联：民营经济座谈");
        CommonInfoAvActivity detail = next(videos, CommonInfoAvActivity.class);
        waitForText(detail, "座谈会聚焦营商环境。");
        // The VideoView is the first child of the common_info_player container.
        android.widget.VideoView player = (android.widget.VideoView) ((ViewGroup) detail.findViewById(R.id.common_info_player)).getChildAt(0);
        // The URI must be the server's base URL joined with the served path. Fetching it over HTTP
        // must then give status 200 and the original file's bytes.
        assertEquals(home.server.baseUrl() + "/files/home/sample.mp4", shadowOf(player).getVideoURIString());
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(shadowOf(player).getVideoURIString()).openConnection();
        assertEquals(200, get.getResponseCode());
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(video), get.getInputStream().readAllBytes());
    }

    @Test
    public void theMediaChannelsTakeTheirKindsFromTheBackend() {
        ConvergenceMediaInfoActivity media = channel(ConvergenceMediaInfoActivity.class, "5", "融媒体");
        // The 专题 kind comes from the backend, so it is awaited before the rows under it.
        waitForText(media, "专题");
        waitForText(media, "融媒推荐：协商议事厅开讲");
        click(media, "融媒推荐：协商议事厅开讲");
        CommonInfoActivity detail = next(media, CommonInfoActivity.class);
        waitForText(detail, "协商议事厅第一期。");

        // A second channel in the same test; its rows also open CommonInfoActivity.
        NewInformationActivity projects = channel(NewInformationActivity.class, "3", "履职风采");
        waitForText(projects, "委员访谈：让数据多跑路");
        click(projects, "委员访谈：让数据多跑路");
        waitForText(next(projects, CommonInfoActivity.class), "谈政务服务数字化。");
    }
}
