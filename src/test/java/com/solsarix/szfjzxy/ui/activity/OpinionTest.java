/*
 * Robolectric tests of the opinion screens for three accounts: a member list and form, a staff
 * list with search and first review, and a unit view with two tabs. Each test starts a
 * BackendServer in a new temporary folder, logs in one account and drives the screens through
 * RestSupport helpers, then checks the opinion records the server keeps. The type field of a
 * record tracks its state through these tests: "2" after saving a draft, "1" once it is reported,
 * "3" after first-review adoption. The server stops and all screens close after each test.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.RestSupport.clickText;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.follow;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.inRow;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.texts;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.pickOnWheels;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.str;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.text;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.type;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import com.solsarix.stubs.backend.BackendServer;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.opinion.DicListResp;
import com.solsarix.szfjzxy.tool.utils.AppStorageHelp;
import com.solsarix.szfjzxy.ui.activity.MainActivity.MainActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionInfoActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionOrganActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.PublicOpinionUnitActivity;
import com.solsarix.szfjzxy.ui.activity.opinion.ReflectOpinionActivity;
import com.solsarix.szfjzxy.ui.adapter.opinion.ReflectOpinionPsnTypeRvAdapter;
import com.solsarix.szfjzxy.ui.adapter.update.ImageUpdateRvAdapter;
import com.werb.pickphotoview.PickPhotoActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Opinions (社情民意): the member's list from the home tile, the staff's and the unit's views,
 * the detail with its first review, and the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class OpinionTest {

    /**
     * A plain Rule, so each test gets a new root; the photo files of the form test are also
     * created in it.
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
        // Closing screens after each test keeps opened forms and lists from leaking into the next
        // test.
        RestSupport.closeScreens();
    }

    @Test
    public void memberSeesCountsByStateAndDeletesADraft() throws Exception {
        RestSupport.login(server, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the opinions tile", () -> texts(main).contains("社情民意"));
        clickText(main, "社情民意");
        PublicOpinionActivity opinions = follow(main, PublicOpinionActivity.class);

        waitFor("reported opinions", () -> texts(opinions).contains("关于优化营商环境的建议"));
        List<String> shown = texts(opinions);
        assertTrue(shown.contains("关于发展数字经济的建议"));
        // The draft title must be missing from the reported list; it only shows up after switching
        // to the drafts tab.
        assertTrue("the draft is not among the reported", !shown.contains("关于老旧小区加装电梯的建议"));

        clickText(opinions, "草稿箱");
        waitFor("the drafts", () -> texts(opinions).contains("关于老旧小区加装电梯的建议"));
        // inRow finds the delete icon inside the row that carries the title, since every row has
        // an icon with the same id.
        inRow(opinions.getWindow().getDecorView(), "关于老旧小区加装电梯的建议", R.id.public_opinion_list_item_del_iv).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the draft gone", () -> !texts(opinions).contains("关于老旧小区加装电梯的建议"));
        // The positive button of the confirmation is what deletes; afterwards the backend no
        // longer holds record op1.
        assertNull(RestSupport.record(server, "opinion", "id", "op1"));
    }

    @Test
    public void memberSavesADraftThenReportsIt() throws Exception {
        RestSupport.login(server, "13800000001");
        // The controller is kept so the list can be paused and resumed later, as when returning
        // from the form.
        ActivityController<PublicOpinionActivity> list = Robolectric.buildActivity(PublicOpinionActivity.class).setup();
        PublicOpinionActivity opinions = list.get();
        waitFor("the counts", () -> texts(opinions).contains("草稿箱"));
        // the form shows the committee row by the area's setting, which this list fetches
        waitFor("the area's setting", () -> AppStorageHelp.getInstance().judgeSubmitZwh());
        // the drafts are shown before the form opens, so the reload on return is the only one asked for
        clickText(opinions, "草稿箱");
        waitFor("the drafts", () -> texts(opinions).contains("关于老旧小区加装电梯的建议"));
        clickText(opinions, "我要反映");
        ReflectOpinionActivity form = follow(opinions, ReflectOpinionActivity.class);
        waitFor("the form's choices", () -> texts(form).contains("政协委员") && texts(form).contains("社会法制委员会"));
        type(form, R.id.reflect_opinion_title_et, "关于完善夜间公交线路的建议");
        type(form, R.id.reflect_opinion_content_et, "市民反映夜间公交班次少，建议增开夜间线路。");
        // The file types load asynchronously into the private fileTypeList, and the wheel picker
        // only has choices once that list is filled.
        waitFor("the file types", () -> !((List<?>) ReflectionHelpers.getField(form, "fileTypeList")).isEmpty());
        form.findViewById(R.id.reflect_opinion_file_type_tv).performClick();
        // Index 1 on the first wheel and 0 on the second give the label checked below; the later
        // form test picks 0 and 1 instead.
        pickOnWheels(1, 0);
        assertEquals("社会民生-教育", ((TextView) form.findViewById(R.id.reflect_opinion_file_type_tv)).getText().toString());
        clickText(form, "政协委员");
        clickText(form, "添加其他反映人");
        // Names typed with a full-width comma are counted as two and stored joined by an ASCII
        // comma, as the sifAuthorOther assertion shows.
        type(RestSupport.dialog(), R.id.dialog_add_reflect_member_name_et, "李四，王五");
        clickText(RestSupport.dialog(), "确定");
        assertEquals("2", ((TextView) form.findViewById(R.id.reflect_opinion_number_tv)).getText().toString());
        clickText(form, "保存草稿");

        waitFor("the draft stored", () -> RestSupport.record(server, "opinion", "sifTitle", "关于完善夜间公交线路的建议") != null);
        JsonObject draft = RestSupport.record(server, "opinion", "sifTitle", "关于完善夜间公交线路的建议");
        // A saved draft is stored with type "2", the committee zwh2 from the area setting and the
        // file type st2 chosen on the wheels.
        assertEquals("2", str(draft, "type"));
        assertEquals("李四,王五", str(draft, "sifAuthorOther"));
        assertEquals("st2", str(draft, "sifType1"));
        assertEquals("zwh2", str(draft, "zwhId"));
        waitFor("the form closed", form::isFinishing);

        // back on the list: the drafts hold it; it opens in the form again and is reported
        list.pause().resume();
        waitFor("the new draft listed", () -> texts(opinions).contains("关于完善夜间公交线路的建议"));
        clickText(opinions, "关于完善夜间公交线路的建议");
        ReflectOpinionActivity edit = follow(opinions, ReflectOpinionActivity.class);
        RecyclerView identities = edit.findViewById(R.id.reflect_opinion_psn_type_rv);
        // The edit form is ready only when the title is filled from the draft and some identity in
        // the adapter is checked.
        waitFor("the draft loaded with its identity", () -> "关于完善夜间公交线路的建议".equals(text(edit, R.id.reflect_opinion_title_et))
                && ((ReflectOpinionPsnTypeRvAdapter) identities.getAdapter()).getData().stream().anyMatch(DicListResp.RowsBean::isCheck));
        // the saved position is checked once its list has arrived after the draft (blue when checked)
        waitFor("the saved position checked", () -> RestSupport.views(edit.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> "政协委员".contentEquals(t.getText()) && t.getCurrentTextColor() == 0xFF459BFC));
        type(edit, R.id.reflect_opinion_remark_et, "请尽快研究");
        clickText(edit, "提交");
        // draft is the object the server holds, so polling it sees the same record change from
        // draft type "2" to reported type "1".
        waitFor("reported", () -> "1".equals(str(draft, "type")));
        assertEquals("请尽快研究", str(draft, "remarks"));
        assertEquals("政协委员", str(draft, "sifAuthorPosName"));
    }

    @Test
    public void staffFiltersTheAreasReportedOpinions() throws Exception {
        RestSupport.login(server, "13800000005");
        PublicOpinionOrganActivity organ = Robolectric.buildActivity(PublicOpinionOrganActivity.class).setup().get();
        waitFor("the area's reported opinions", () -> texts(organ).containsAll(Arrays.asList(
                "关于优化营商环境的建议", "关于加强社区养老服务的建议", "关于规范校外培训的建议")));
        assertTrue("another's draft is not shown", !texts(organ).contains("关于老旧小区加装电梯的建议"));

        // The right title icon opens the search fields that the title filter is typed into.
        RestSupport.click(organ, R.id.black_common_title_right_iv);
        type(organ, R.id.public_opinion_organ_title_et, "养老");
        clickText(organ, "搜索");
        waitFor("only the matching one", () -> !texts(organ).contains("关于规范校外培训的建议"));
        assertTrue(texts(organ).contains("关于加强社区养老服务的建议"));
        assertTrue(texts(organ).contains("1"));
    }

    @Test
    public void staffAdoptsAReportedOpinionOnFirstReview() throws Exception {
        RestSupport.login(server, "13800000005");
        PublicOpinionOrganActivity organ = Robolectric.buildActivity(PublicOpinionOrganActivity.class).setup().get();
        waitFor("the list", () -> texts(organ).contains("关于加强社区养老服务的建议"));
        clickText(organ, "关于加强社区养老服务的建议");
        PublicOpinionInfoActivity info = follow(organ, PublicOpinionInfoActivity.class);
        waitFor("the detail", () -> texts(info).contains("填报人：周九"));
        assertTrue(texts(info).contains("稿件类型：社会民生-教育"));

        clickText(info, "初审采用");
        waitFor("the detail closed", info::isFinishing);
        // Adoption on first review stores type "3" on op4 before the detail screen closes.
        assertEquals("3", str(RestSupport.record(server, "opinion", "id", "op4"), "type"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unitSeesItsOwnAndItsMembersOpinionsOnTwoTabs() throws Exception {
        RestSupport.login(server, "13800000004");
        PublicOpinionUnitActivity unit = Robolectric.buildActivity(PublicOpinionUnitActivity.class).setup().get();
        waitFor("the unit's opinions", () -> texts(unit).contains("关于加强社区养老服务的建议"));
        List<ClipPagerTitleView> tabs = RestSupport.views(unit.findViewById(R.id.public_opinion_unit_indicator), ClipPagerTitleView.class);
        // Index 1 is the second tab, which lists the members' opinions instead of the unit's own.
        tabs.get(1).performClick();
        waitFor("the members' opinions", () -> texts(unit).contains("关于规范校外培训的建议"));
    }

    @Test
    public void formRefusesWhatIsMissingAndKeepsItsLimits() throws Exception {
        RestSupport.login(server, "13800000001");
        // Location permission is granted before the form opens, and the form is reached through
        // ARouter with loginIdentity "2", so follow takes it with no starting screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ARouter.getInstance().build("/home/ReflectOpinionActivity").withString("loginIdentity", "2").navigation();
        ReflectOpinionActivity form = follow(null, ReflectOpinionActivity.class);
        waitFor("the identities", () -> texts(form).contains("政协委员"));

        clickText(form, "提交");
        // Checks run in order: the title first, then, with title, file type and content filled,
        // the first reporter's identity.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(form, R.id.reflect_opinion_title_et, "关于增设社区图书室的建议");
        waitFor("the file types", () -> !((List<?>) ReflectionHelpers.getField(form, "fileTypeList")).isEmpty());
        RestSupport.click(form, R.id.reflect_opinion_file_type_tv);
        pickOnWheels(0, 1);
        type(form, R.id.reflect_opinion_content_et, "建议在各社区增设图书室。");
        clickText(form, "提交");
        assertEquals("请选择第一反映人身份", ShadowToast.getTextOfLatestToast());

        // at most ten other reporters
        clickText(form, "添加其他反映人");
        // Eleven names are one more than the limit of ten; the whole entry is refused and the
        // count stays "0".
        type(RestSupport.dialog(), R.id.dialog_add_reflect_member_name_et, "甲,乙,丙,丁,戊,己,庚,辛,壬,癸,子");
        clickText(RestSupport.dialog(), "确定");
        assertEquals("其他反映人不能超过10个", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(form, R.id.reflect_opinion_number_tv));

        // at most six pictures: with six uploaded the add tile goes
        RecyclerView images = form.findViewById(R.id.reflect_opinion_up_image_rv);
        // The first grid child is the add tile, which starts the photo picker for a result.
        images.getChildAt(0).performClick();
        RestSupport.idle();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PickPhotoActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            File photo = dir.newFile("photo" + i + ".png");
            // A few bytes are written so that each picked path names a real, non-empty file to
            // upload.
            Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            picked.add(photo.getPath());
        }
        // The result is delivered on the picker's intent with the six paths under the extra key
        // the form reads.
        shadowOf(form).receiveResult(pick.intent, 21793, new Intent().putExtra("intent_img_list_select", picked));
        ImageUpdateRvAdapter grid = (ImageUpdateRvAdapter) images.getAdapter();
        // With six pictures uploaded the grid holds six items and the sixth is a picture, not the
        // add button, so the add tile is gone.
        waitFor("six uploaded pictures", () -> grid.getItemCount() == 6 && !grid.getItem(5).isBtn());
        for (int i = 0; i < 6; i++) {
            // Every picture's URL points at the server's /files/ path, which shows it was uploaded
            // rather than kept as a local path.
            assertTrue(grid.getItem(i).getImageUrl().startsWith(server.baseUrl() + "/files/"));
        }
    }
}
