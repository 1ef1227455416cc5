/*
 * Covers the pages reached from the mine tab. Each test starts a backend in a temporary folder,
 * saves a login, builds MainActivity and selects the mine tab once the user's details and name
 * have arrived. Tests move between screens with the RestSupport helpers, using follow to get the
 * next screen of a class. They check both what is shown and the backend's stored records, which
 * RestSupport.record returns and which some tests edit before opening a page. The @After methods
 * stop the server, close screens and reset the update dialog's shared state. The qualifier gives
 * each screen a 480 by 2000 dp size.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.RestSupport.click;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.clickText;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.follow;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.str;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.text;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.texts;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.type;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.solsarix.szfjzxy.ui.activity.base.UpdateVerDialog;
import com.solsarix.szfjzxy.ui.activity.homepage.home.ChangePsdActivity;
import com.solsarix.szfjzxy.ui.activity.mine.AboutAppActivity;
import com.solsarix.szfjzxy.ui.activity.mine.AccountSecurityActivity;
import com.solsarix.szfjzxy.ui.activity.mine.MyCollectionActivity;
import com.solsarix.szfjzxy.ui.activity.mine.QrCodeCardActivity;
import com.solsarix.szfjzxy.ui.activity.mine.perform.ObjectFbackInfoActivity;
import com.solsarix.szfjzxy.ui.activity.mine.perform.PerformObjectFbackActivity;
import com.solsarix.szfjzxy.ui.activity.mine.personal.PersonalInfoActivity;
import com.solsarix.szfjzxy.ui.activity.mine.personal.PersonalinfoModifyActivity;
import com.solsarix.szfjzxy.ui.activity.preview.ViewPagerActivity;
import com.werb.pickphotoview.PickPhotoActivity;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The mine tab's pages: about, personal info and its change request, the avatar, collections,
 * the duty feedback, account security and the QR card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class MineTest {

    /**
     * A fresh folder per test, deleted after it, so files the backend writes never carry over.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;
    private MainActivity main;

    @Before
    public void openTheMineTab() throws Exception {
        server = RestSupport.startBackend(dir.getRoot());
        RestSupport.login(server, "13800000001");
        // Built without an intent, unlike the splash route, relying on the login RestSupport
        // saved.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the tab fills its header from the user's details when it is shown: they must have come first
        waitFor("the user's details", () -> com.solsarix.szfjzxy.tool.utils.login.AccessHelp.getInstance().getUserInfoResp() != null);
        click(main, R.id.bottom_navigationRB_4);
        waitFor("the user's name", () -> "张三".equals(text(main, R.id.main_my_name_tv)));
    }

    @After
    public void stopBackend() {
        server.stop();
        RestSupport.closeScreens();
    }

    @Test
    public void aboutShowsTheVersionOpensTheTermsAndChecksForUpdates() throws Exception {
        clickText(main, "关于应用");
        AboutAppActivity about = follow(main, AboutAppActivity.class);
        // The version text is compared exactly, and the update test below raises the server's
        // version above it.
        assertEquals("V2.3.19", text(about, R.id.about_app_versionTv));

        clickText(about, "服务条款");
        CommonWebActivity terms = follow(about, CommonWebActivity.class);
        assertEquals("服务条款", text(terms, R.id.common_web_title_tv));
        // The URL comes from the WebView's shadow, and it is then fetched from the server to check
        // it serves the terms.
        String url = shadowOf((WebView) terms.findViewById(R.id.common_web_webview)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/static/yszc/fwxy.html", url);
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("服务条款"));

        clickText(about, "检查更新");
        waitFor("the answer", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void personalInfoShowsTheProfileAndSendsAChangeRequest() {
        click(main, R.id.personalInfoLayout);
        PersonalInfoActivity info = follow(main, PersonalInfoActivity.class);
        assertTrue(texts(info).contains("厦门市思明区"));
        assertTrue(texts(info).contains("中共党员"));

        clickText(info, "申请修改");
        PersonalinfoModifyActivity modify = follow(info, PersonalinfoModifyActivity.class);
        clickText(modify, "提交审核");
        // Submitting with nothing changed must raise this toast and leave the page open.
        waitFor("the refusal", () -> "请至少填写一项修改内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!modify.isFinishing());

        // Types into the line field inside the address row, since the row's id holds several
        // fields sharing one id.
        type(modify.findViewById(R.id.addressLayout), R.id.personalinfo_modify_lineEt, "厦门市湖里区");
        clickText(modify, "提交审核");
        waitFor("the request sent", modify::isFinishing);
        // The request is found by the person id p101, and checkState is compared as the string
        // "0".
        JsonObject request = RestSupport.record(server, "personChange", "psnId", "p101");
        assertEquals("厦门市湖里区", str(request, "psnAddress"));
        assertEquals("0", str(request, "checkState"));
    }

    @Test
    public void personalInfoOpenedBeforeTheUsersDetailsFillsItsHeaderWhenTheyCome() {
        // Clears the details saved during setup, so the info page opens without them and must fill
        // its header once they arrive.
        com.solsarix.szfjzxy.tool.utils.login.AccessHelp.getInstance().setUserInfoResp(null);
        click(main, R.id.personalInfoLayout);
        PersonalInfoActivity info = follow(main, PersonalInfoActivity.class);
        waitFor("the profile", () -> texts(info).contains("厦门市思明区"));
        assertEquals("张三", text(info, R.id.my_base_info_name_tv));
        // The phone is shown masked, middle four digits hidden.
        assertEquals("138****0001", text(info, R.id.my_base_info_phone_tv));
    }

    @Test
    public void avatarPickedOnTheMineTabIsUploadedAndKept() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.main_my_head_iv);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PickPhotoActivity.class.getName(), pick.intent.getComponent().getClassName());
        File photo = dir.newFile("head.png");
        // Four bytes are written; the stored file's length is compared to 4 below.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picked path goes back under the extra intent_img_list_select, with the request code
        // given as it stands.
        shadowOf(main).receiveResult(pick.intent, 21793, new Intent().putExtra("intent_img_list_select", picked));

        // Waits until the person record's userPhoto is a URL under the server's /files/, meaning
        // the upload was stored.
        waitFor("the photo stored", () -> str(RestSupport.record(server, "person", "id", "p101"), "userPhoto").startsWith(server.baseUrl() + "/files/"));
        String photoUrl = str(RestSupport.record(server, "person", "id", "p101"), "userPhoto");
        assertEquals(4, new URL(photoUrl).openStream().readAllBytes().length);
    }

    @Test
    public void collectionsAreSearchedAndRemovedTogether() {
        clickText(main, "我的收藏");
        MyCollectionActivity collection = follow(main, MyCollectionActivity.class);
        waitFor("the collected news", () -> texts(collection).contains("关于召开市政协全体会议的公告")
                && texts(collection).contains("市政协开展专题调研"));
        // A third title is asserted absent, so the page lists only collected items.
        assertTrue("not collected", !texts(collection).contains("委员履职平台使用指南"));

        type(collection, R.id.perform_filterEt, "调研");
        clickText(collection, "搜索");
        // Searching for the keyword must leave out the title that lacks it.
        waitFor("the match only", () -> !texts(collection).contains("关于召开市政协全体会议的公告"));

        // An empty search brings both titles back before they are selected.
        type(collection, R.id.perform_filterEt, "");
        clickText(collection, "搜索");
        waitFor("both again", () -> texts(collection).contains("关于召开市政协全体会议的公告"));
        clickText(collection, "编辑删除");
        for (String title : new String[]{"关于召开市政协全体会议的公告", "市政协开展专题调研"}) {
            // Each checkbox is found within the row that shows its title, so the selection doesn't
            // depend on row order.
            CheckBox box = (CheckBox) RestSupport.inRow(collection.getWindow().getDecorView(), title, R.id.checkBox);
            box.setPressed(true);
            box.performClick();
        }
        clickText(collection, "确认删除");
        waitFor("nothing left", () -> texts(collection).contains("暂无数据"));
        // Both collection records are gone from the backend, not just from the list.
        assertNull(RestSupport.record(server, "newsMark", "id", "nm1"));
        assertNull(RestSupport.record(server, "newsMark", "id", "nm2"));
    }

    @Test
    public void dutyFeedbackOpensItsReplyAndItsPictures() {
        JsonArray pictures = new JsonArray();
        for (String name : new String[]{"a.png", "b.png"}) {
            JsonObject picture = new JsonObject();
            picture.addProperty("athUrl", server.baseUrl() + "/files/" + name);
            pictures.add(picture);
        }
        // Two attachment URLs on the server are added to record fb1 before the page loads it.
        RestSupport.record(server, "dutyAssessBack", "id", "fb1").add("basAttachList", pictures);
        clickText(main, "我的反馈");
        PerformObjectFbackActivity feedback = follow(main, PerformObjectFbackActivity.class);
        waitFor("the feedback", () -> texts(feedback).contains("关于调研活动的意见") && texts(feedback).contains("关于会议材料的意见"));
        clickText(feedback, "关于调研活动的意见");
        ObjectFbackInfoActivity reply = follow(feedback, ObjectFbackInfoActivity.class);
        waitFor("the reply", () -> texts(reply).contains("已转有关部门研究"));
        assertTrue(texts(reply).contains("建议调研活动提前一周通知。"));

        RecyclerView grid = reply.findViewById(R.id.perform_object_info_recyclerview);
        // Polls until the grid has laid out both pictures; the second is clicked.
        waitFor("the pictures", () -> grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        ViewPagerActivity viewer = follow(reply, ViewPagerActivity.class);
        assertEquals("2/2", text(viewer, R.id.ltAddDot));
        // Opening the second picture shows 2/2 and the zero-based page 1.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void accountSecurityOpensThePasswordChange() {
        clickText(main, "账号与安全");
        AccountSecurityActivity security = follow(main, AccountSecurityActivity.class);
        assertEquals("zhangsan", text(security, R.id.accountSecurityAccountTv));
        clickText(security, "修改密码");
        // Taken from the application's queue, as the password screen's intent is recorded there.
        Intent change = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChangePsdActivity.class.getName(), change.getComponent().getClassName());
        // The screen is opened with intoType "2".
        assertEquals("2", change.getStringExtra("intoType"));
    }

    @Test
    public void qrCardShowsTheMembersCode() {
        click(main, R.id.main_my_code_iv);
        QrCodeCardActivity card = follow(main, QrCodeCardActivity.class);
        waitFor("the code", () -> ((android.widget.ImageView) card.findViewById(R.id.qrcodeIv)).getDrawable() != null);
        assertEquals("张三", text(card, R.id.nameTv));
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // Raising the server's version to 2.4.0 above the shown V2.3.19 makes the check offer an
        // update.
        RestSupport.record(server, "version", "id", "v1").addProperty("vsnVersion", "2.4.0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickText(main, "关于应用");
        AboutAppActivity about = follow(main, AboutAppActivity.class);
        clickText(about, "检查更新");
        waitFor("the update prompt", () -> RestSupport.dialog() != null && texts(RestSupport.dialog()).contains("立即更新"));
        clickText(RestSupport.dialog(), "立即更新");

        Class<FileDownloadService.SharedMainProcessService> service = FileDownloadService.SharedMainProcessService.class;
        Intent[] start = new Intent[1];
        // The array holds the intent the lambda finds, as a lambda can't assign a local.
        waitFor("the download service started", () -> (start[0] = AppTestSupport.startedService(service)) != null);
        // Robolectric records started services without running them, so the download service is
        // built from that intent and started by hand.
        Robolectric.buildService(service, start[0]).create().startCommand(0, 1);
        waitFor("the download done", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));

        // the right to install unknown apps is asked first, then the package goes to the installer
        UpdateVerActivity permission = follow(about, UpdateVerActivity.class);
        ShadowActivity.IntentForResult settings = shadowOf(permission).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // Install permission is granted before RESULT_OK is delivered, so the page then hands the
        // package on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(permission).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is shared through the app's file provider, with the package-archive MIME
        // type.
        assertEquals("com.solsarix.szfjzxy.fileprovider", install.getData().getAuthority());
        // the download service stops with the test's process (FileDownloader is process-wide)
        FileDownloader.getImpl().unBindService();
        // The downloaded file is read back from external storage to check its bytes match what the
        // server sent.
        File apk = new File(Environment.getExternalStorageDirectory(), "szfizxy/v1.apk");
        assertEquals("update package of the stand-in server (not an installable APK)\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @After
    public void forgetThePrompt() {
        // UpdateVerDialog is one shared instance; clearing its data and request flag keeps a
        // prompt from one test out of the next.
        UpdateVerDialog.getInstance().setUpdateVerActivityData(null);
        UpdateVerDialog.getInstance().setAlreadyReq(false);
    }
}
