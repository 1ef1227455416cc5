/*
 * Walks the learning flow to a single course: the channel list, one channel's courses, then a web
 * page or the video player depending on the course. Each test logs in against a backend created
 * for that test and uses follow to move from a screen to the activity it started. The class
 * qualifier gives a tall 480 by 2000 dp screen to lay out on. The third test opens a course page
 * directly by id, checks the backend log for exactly one detail request, and calls the page's
 * JavaScript interface to start the picture preview.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.RestSupport.click;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.clickText;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.follow;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.text;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.texts;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.jzvd.JzvdStd;

import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.solsarix.szfjzxy.ui.activity.base.CommX5WebActivity;
import com.previewlibrary.GPreviewActivity;
import com.solsarix.szfjzxy.ui.activity.learning.LearningChannelListActivity;
import com.solsarix.szfjzxy.ui.activity.learning.LearningCourseListActivity;
import com.solsarix.szfjzxy.ui.activity.learning.LearningDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * Online learning, from the assistant tab's shortcut and the home tab's tile: channels, a channel's
 * courses, and a course opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class LearningTest {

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
    public void memberOpensACourseOfAChannelFromTheAssistantTab() throws Exception {
        RestSupport.login(server, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The assistant tab's icon in the bottom navigation; the wait that follows covers its
        // shortcuts appearing.
        click(main, R.id.bottom_navigation_fubao_iv);
        waitFor("the assistant's shortcuts", () -> texts(main).contains("在线学习"));
        clickText(main, "在线学习");
        LearningChannelListActivity channels = follow(main, LearningChannelListActivity.class);
        // Both channels must show before one is tapped.
        waitFor("the channels", () -> texts(channels).contains("理论学习") && texts(channels).contains("履职培训"));

        clickText(channels, "理论学习");
        LearningCourseListActivity courses = follow(channels, LearningCourseListActivity.class);
        waitFor("the channel's courses", () -> texts(courses).contains("学习新思想") && texts(courses).contains("政协章程讲解"));
        // A course from the other channel must be absent, which shows the list is limited to the
        // tapped channel.
        assertTrue("another channel's course", !texts(courses).contains("如何撰写提案"));

        clickText(courses, "学习新思想");
        CommX5WebActivity page = follow(courses, CommX5WebActivity.class);
        // The WebView sits inside webView1's layout, so the first one found under it is used; its
        // last loaded URL must be the course's HTML on the backend.
        WebView web = RestSupport.views(page.findViewById(R.id.webView1), WebView.class).get(0);
        assertEquals(server.baseUrl() + "/files/course/ls1.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aVideoCourseOfTheHomeTabsTileOpensInThePlayer() throws Exception {
        RestSupport.login(server, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the assistant tab, the home tab's tile offers the same text.
        waitFor("the home tab's tile", () -> texts(main).contains("在线学习"));
        clickText(main, "在线学习");
        LearningChannelListActivity channels = follow(main, LearningChannelListActivity.class);
        waitFor("the channels", () -> texts(channels).contains("履职培训"));
        // The channel screen has no action bar; its own title bar carries the title checked here
        // and the back control tapped at the end.
        assertNull(channels.getSupportActionBar());
        assertEquals("在线学习", text(channels, R.id.common_title_tv));
        clickText(channels, "履职培训");
        LearningCourseListActivity courses = follow(channels, LearningCourseListActivity.class);
        waitFor("the channel's course", () -> texts(courses).contains("如何撰写提案"));
        clickText(courses, "如何撰写提案");
        CommVideoActivity player = follow(courses, CommVideoActivity.class);
        JzvdStd video = player.findViewById(R.id.common_info_av_video);
        // jzDataSource stays null until the player has been given its source.
        waitFor("the course's video", () -> video.jzDataSource != null);
        assertEquals(server.baseUrl() + "/files/course/tian.mp4", video.jzDataSource.getCurrentUrl().toString());
        // Fetches the video URL directly to confirm the backend serves it: status 200 and the same
        // bytes as stubs/data/files/course/tian.mp4, resolved against the working directory.
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(video.jzDataSource.getCurrentUrl().toString()).openConnection();
        assertEquals(200, get.getResponseCode());
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(new File("stubs/data/files/course/tian.mp4").toPath()), get.getInputStream().readAllBytes());
        // the channels' own back control returns to the home tab
        click(channels, R.id.common_back_iv);
        // The later screens were only recorded intents, so channels is still the live instance
        // that the back tap finishes.
        assertTrue(channels.isFinishing());
    }

    @Test
    public void coursePageAsksForItsCourseAndItsScriptOpensAPicture() throws Exception {
        RestSupport.login(server, "13800000001");
        // Opened directly with the id extra "ls1", skipping the lists.
        LearningDetailActivity page = Robolectric.buildActivity(LearningDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LearningDetailActivity.class).putExtra("id", "ls1")).setup().get();
        File log = new File(dir.getRoot(), "backend.log");
        waitFor("the course asked for", () -> {
            try {
                // Requiring exactly 1 fails on a repeated request as well as on a missing one.
                return AppTestSupport.requestsInLog(log, "/a/api/elearning/learningCoursesInfo/detail") == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Robolectric's WebView shadow keeps interfaces registered by name; the method is invoked
        // by reflection because the test holds the object only as Object.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("JsBridge");
        bridge.getClass().getMethod("previewPicture", String.class).invoke(bridge, server.baseUrl() + "/files/a.png");
        // The picture URL results in GPreviewActivity being started from the page.
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }
}
