/*
 * Each test logs in by itself, with argument 1 for office staff and 0 for a member, because the
 * files and actions differ by role. files walks from the duty home through activity management to
 * one activity's files. file goes further into a file of the member's activity and waits for its
 * detail. Distribution is checked on the server side, by the participant id stored in the
 * distribution record. Downloads are checked by comparing the saved bytes with the file under
 * stubs/data/files.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.dutyHome;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qd.teamwork.activity.QDFileDisplayThirdActivity;
import com.solsarix.szfjzxy.R;

import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActCommitteePerformActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActFileActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActFileAvInfoActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActFileDistributionActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActFileInfoActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActFileInfoViewActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.MyPerformActActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.jzvd.JzvdStd;

/**
 * An activity's files: office staff distribute one to a participant, who then finds it among
 * the activity's files; a member downloads a document and views it, and a recording and plays it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActFileActivityTest {

    /**
     * Each test gets a fresh folder for its DutyScreens, so the files downloaded in one test are
     * not there in another.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private DutyScreens duty;

    @Before
    public void start() throws Exception {
        duty = new DutyScreens(dir.getRoot());
    }

    @After
    public void stop() {
        duty.stop();
    }

    @Test
    public void staffDistributeAFileOfTheActivity() throws Exception {
        // Staff login: only staff see the distribute action used below.
        duty.login("13800000001", 1);
        ActFileActivity files = files("区政协专题视察");
        waitFor(files, "the activity's files", () -> shows(files, "视察点位说明"));
        click(files, "视察点位说明");

        ActFileInfoActivity file = next(files, ActFileInfoActivity.class);
        waitFor(file, "the file", () -> shows(file, "视察点位与路线"));
        click(file, "分发");

        ActFileDistributionActivity distribution = next(file, ActFileDistributionActivity.class);
        waitFor(distribution, "the participants", () -> shows(distribution, "赵六") && shows(distribution, "钱七"));
        click(distribution, "赵六");
        click(distribution, "发送");
        // The distribution screen closes itself once the send succeeds, so isFinishing is used as
        // the signal that the send completed.
        waitFor(distribution, "sent", distribution::isFinishing);
        assertEquals("材料分发成功", ShadowToast.getTextOfLatestToast());
        // Reads the distribution record back from the server using the current access token; its
        // person id must be the participant who was tapped.
        assertEquals("p401", duty.post("/a/api/duty/dutyActAttachcheck/detail", "accessToken=" + GlobalVariable.getLoginAccessToken() + "&id=af3")
                .get("psnId").getAsString());
    }

    @Test
    public void membersSeeOnlyTheFilesDistributedToThem() throws Exception {
        duty.login("13800000001", 0);
        ActFileActivity files = files("专题协商会");
        waitFor(files, "my files", () -> shows(files, "专题协商会议程"));
        // Waiting for the member's own file first means that the missing undistributed file is not
        // just a list still loading.
        assertFalse("a file not distributed to me", shows(files, "城市更新调研报告"));
    }

    @Test
    public void aMemberDownloadsADocumentAndViewsIt() throws Exception {
        duty.login("13800000001", 0);
        ActFileInfoActivity file = file("专题协商会议程");
        click(file, "下载");
        // The download does not move on without this call; the completion toast is then awaited.
        DutyScreens.downloadRuns();
        waitFor(file, "the download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        click(file, "查看");

        // the X5 reader can't open it here, so the viewer hands it to the file screen
        ActFileInfoViewActivity viewer = next(null, ActFileInfoViewActivity.class);
        // The viewer receives the downloaded file's path as an extra, so the check reads the file
        // the app actually saved.
        File saved = new File(viewer.getIntent().getStringExtra("filePath"));
        // Byte-for-byte equality with the served file shows that the download was written whole.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/duty/agenda.pdf").toPath()), Files.readAllBytes(saved.toPath()));
        QDFileDisplayThirdActivity shown = next(viewer, QDFileDisplayThirdActivity.class);
        assertTrue(shows(shown, "af1.pdf"));
    }

    @Test
    public void aRecordingPlaysOnceDownloadedAndOnlyOnce() throws Exception {
        duty.login("13800000001", 0);
        ActFileInfoActivity file = file("专题协商会发言录音");
        click(file, "查看");
        // Viewing before any download is refused with a toast and opens nothing.
        assertEquals("请先下载文件", ShadowToast.getTextOfLatestToast());
        click(file, "下载");
        DutyScreens.downloadRuns();
        waitFor(file, "the download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // A second download of a file already saved is refused with its own toast instead of
        // fetching the file again.
        click(file, "下载");
        assertEquals("文件已下载", ShadowToast.getTextOfLatestToast());
        click(file, "查看");

        ActFileAvInfoActivity player = next(null, ActFileAvInfoActivity.class);
        JzvdStd video = player.findViewById(R.id.act_file_av_info_video);
        // The player's current URL is the local path of the download, not a server address, so it
        // can be opened as a File.
        File saved = new File(String.valueOf(video.jzDataSource.getCurrentUrl()));
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/duty/briefing.wav").toPath()), Files.readAllBytes(saved.toPath()));
    }

    /** A file of the member's activity 专题协商会, opened from its list with its detail loaded. */
    private static ActFileInfoActivity file(String title) {
        ActFileActivity files = files("专题协商会");
        waitFor(files, "my files", () -> shows(files, title));
        click(files, title);
        ActFileInfoActivity file = next(files, ActFileInfoActivity.class);
        // The file's publisher line appears only once its detail has loaded, and the download and
        // view actions are used only after that.
        waitFor(file, "the file's detail", () -> shows(file, "编制单位：市政协办公厅"));
        return file;
    }

    /**
     * Starts from the duty home on each call, so it works right after a login and can be called
     * again within one test.
     */
    private static ActFileActivity files(String activity) {
        ResumptionActivity home = dutyHome();
        click(home, "活动管理");
        MyPerformActActivity acts = next(home, MyPerformActActivity.class);
        waitFor(acts, "the activities", () -> shows(acts, activity));
        click(acts, activity);
        ActCommitteePerformActivity act = next(acts, ActCommitteePerformActivity.class);
        click(act, "活动资料");
        return next(act, ActFileActivity.class);
    }
}
