/*
 * Drives the motion form opened from the list screen. setUp starts CommitteeMotionActivity2 over a
 * fresh HomeScreens, newMotion opens MotionPublishActivity from it and taps 开始填写, and tests fill
 * fields by id with type. Each picker screen is opened by a click on the form, taken with next,
 * and closed with 完成 or 确定 so its choices come back to the form. The backend is read through
 * motion, which finds a motion by list state and title. That lets a test check what was saved, or
 * that nothing was.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.start;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.waitFor;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.filepicker.NormalFile;
import com.solsarix.szfjzxy.ui.activity.filepicker.FilePickerActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Writing a motion from the motions screen: the form, an attachment through the file picker,
 * saving it as a draft, opening the draft again and submitting it, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MotionPublishTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HomeScreens home;
    /**
     * Kept for the whole test, because the drafts and submitted lists are checked on it after the
     * form has finished.
     */
    private CommitteeMotionActivity2 motions;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens(dir.getRoot());
        // Started only after home exists, since the form and the list both work against what home
        // sets up.
        motions = start(CommitteeMotionActivity2.class, new Intent(RuntimeEnvironment.getApplication(), CommitteeMotionActivity2.class));
    }

    @After
    public void tearDown() {
        home.stop();
    }

    /**
     * Each call opens a new form. 提案申请 starts MotionPublishActivity, and 开始填写 is tapped before
     * returning, so callers get the fillable state.
     */
    private MotionPublishActivity newMotion() {
        click(motions, "提案申请");
        MotionPublishActivity publish = next(motions, MotionPublishActivity.class);
        click(publish, "开始填写");
        return publish;
    }

    /**
     * Sets the text straight on the view with no keyboard; the view at that id must be a TextView
     * or a subclass, or the cast throws.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The user's motions of a list state that the stand-in now holds, by title. */
    private JsonObject motion(String state, String title) throws Exception {
        // Fetches the rows again on each call, so the answer reflects the backend after the last
        // action. It returns the first row whose propTitle equals title, and null when none
        // matches, which the validation test relies on.
        for (JsonElement e : home.rows("/a/api/bill/billProposalInfo/list", "state=" + state)) {
            if (title.equals(e.getAsJsonObject().get("propTitle").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aDraftWithAnAttachmentIsSavedOpenedAgainAndSubmitted() throws Exception {
        // Fills reason and content, picks seconder 李四 and unit 市民政局, attaches a file and saves a
        // draft, then reopens the draft from 草稿箱, adds advice and submits. The draft in state 1
        // and the submitted motion in state 3 must share one id.
        MotionPublishActivity publish = newMotion();
        type(publish, R.id.motion_publish_motionReasonEt, "关于增设公共充电桩的建议");
        type(publish, R.id.motion_publish_motionContentEt, "新能源汽车增长快，公共充电桩不足。");
        // a seconder and a unit, each picked on its list
        click(publish, "选择附议人 ＋");
        SeconderActivity seconders = next(publish, SeconderActivity.class);
        waitForText(seconders, "李四/教育界");
        click(seconders, "李四/教育界");
        click(seconders, "完成");
        click(publish, "选择参建单位 ＋");
        ContractorActivity units = next(publish, ContractorActivity.class);
        waitForText(units, "市民政局");
        click(units, "市民政局");
        click(units, "完成");
        // Waiting on the form confirms both picks came back before the attachment is added.
        waitForText(publish, "李四/教育界");
        waitForText(publish, "市民政局");
        publish.findViewById(R.id.clickUploadIv).performClick();
        // Lets the upload control start the picker before the started intent is read.
        HomeScreens.idle();
        // Robolectric removes the intent from its queue when it is read, so it is taken once and
        // reused for the result below.
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(FilePickerActivity.class.getName(), picker.getComponent().getClassName());
        // A real file with content, so the form has something to upload; its name is what
        // atchMastitle must hold.
        File file = dir.newFile("调研报告.txt");
        Files.write(file.toPath(), "调研数据".getBytes(StandardCharsets.UTF_8));
        NormalFile picked = new NormalFile();
        picked.setPath(file.getPath());
        picked.setName(file.getName());
        ArrayList<NormalFile> files = new ArrayList<>();
        files.add(picked);
        // The form reads the picked files from an ArrayList of NormalFile under the extra
        // IntentKeyUtil_field_data.
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("IntentKeyUtil_field_data", files));
        // getFilesStr stays empty until the upload answers and holds 文件下载中 while it runs. Waiting
        // until it is neither makes 暂存 send the uploaded file.
        waitFor("the upload", () -> !publish.getFilesStr().isEmpty() && !publish.getFilesStr().contains("文件下载中"));
        click(publish, "暂存");

        // A saved draft closes the form, so finishing is the sign the save answered.
        waitFor("the draft saved", () -> publish.isFinishing());
        assertTrue(ShadowToast.showedToast("保存草稿成功"));
        JsonObject draft = motion("1", "关于增设公共充电桩的建议");
        assertEquals("调研报告.txt", draft.get("atchMastitle").getAsString());
        // The seconder picked as 李四/教育界 is stored by id, p201, not by name.
        assertEquals("p201", draft.get("proSecondedId").getAsString());
        assertEquals("市民政局", draft.get("untOrgName").getAsString());

        // the drafts list shows it; opening it fills the form again
        HomeScreens.idle();
        click(motions, "草稿箱");
        waitForText(motions, "案由：关于增设公共充电桩的建议");
        click(motions, "案由：关于增设公共充电桩的建议");
        MotionPublishActivity again = next(motions, MotionPublishActivity.class);
        // The draft's fields fill after a load, so the reason is polled instead of read at once.
        waitFor("the draft loaded", () -> "关于增设公共充电桩的建议".equals(again.getMotionReason()));
        assertEquals("新能源汽车增长快，公共充电桩不足。", again.getPublishMotionContent());
        waitForText(again, "调研报告.txt");
        // On the reopened form the seconder shows as 李四 alone.
        waitForText(again, "李四");
        type(again, R.id.motion_publish_motionAdviseEt, "建议在大型小区和停车场配建充电桩。");
        click(again, "提交");

        waitFor("the motion submitted", () -> again.isFinishing());
        JsonObject submitted = motion("3", "关于增设公共充电桩的建议");
        // Submitting updates the draft rather than creating a new motion, so the ids match, and
        // the motion gains a non-empty propNum.
        assertEquals(draft.get("id").getAsString(), submitted.get("id").getAsString());
        assertTrue(submitted.get("propNum").getAsString().length() > 0);
        // the submitted list, reloaded on the submit, shows it
        click(motions, "已提交");
        waitForText(motions, "案由：关于增设公共充电桩的建议");
    }

    @Test
    public void aUnitPickedBeforeASearchStaysPicked() {
        MotionPublishActivity publish = newMotion();
        click(publish, "选择参建单位 ＋");
        ContractorActivity units = next(publish, ContractorActivity.class);
        waitForText(units, "市民政局");
        click(units, "市民政局");
        // a search, and the box cleared again before its answer comes
        type(units, R.id.commsearch_filterEt, "交通");
        units.findViewById(R.id.commsearch_searchTv).performClick();
        // The box is cleared after the search was sent. 市民政局 dropping out of the rows is the sign
        // that the search's answer replaced them.
        type(units, R.id.commsearch_filterEt, "");
        waitFor("the search's answer", () -> !HomeScreens.shows(units, "市民政局"));
        click(units, "市交通运输局");
        click(units, "完成");
        waitForText(publish, "市交通运输局");
        assertTrue(HomeScreens.shows(publish, "市民政局"));
    }

    @Test
    public void aMotionWithoutReasonContentOrAdviceIsNotSent() throws Exception {
        MotionPublishActivity publish = newMotion();
        click(publish, "暂存");
        assertEquals("请填写案由", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.motion_publish_motionReasonEt, "关于夜间噪声治理的建议");
        click(publish, "提交");
        assertEquals("请填写背景、问题和分析信息", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.motion_publish_motionContentEt, "夜间施工噪声扰民。");
        click(publish, "提交");
        assertEquals("请填写建议意见信息", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        // Both states are checked, so neither a draft nor a submission got through.
        assertNull(motion("1", "关于夜间噪声治理的建议"));
        assertNull(motion("3", "关于夜间噪声治理的建议"));
    }

    @Test
    public void theEditingScreenPicksTheProposerAndSubjectTerms() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MotionEditDetailsActivity.class)
                .putExtra("IntentKeyUtil_field_id", "m5").putExtra("IntentKeyUtil_field_type", "2");
        MotionEditDetailsActivity edit = start(MotionEditDetailsActivity.class, intent);
        click(edit, "提案人：");
        MotionPeopleActivity people = next(edit, MotionPeopleActivity.class);
        waitForText(people, "李四/教育界");
        click(people, "李四/教育界");
        click(people, "完成");
        waitForText(edit, "李四/教育界");

        click(edit, "主题词 ＋");
        SubjectTermActivity terms = next(edit, SubjectTermActivity.class);
        waitForText(terms, "民生保障");
        click(terms, "民生保障");
        // The child term shows after its parent is tapped, so it is awaited before the tap.
        waitForText(terms, "养老服务");
        click(terms, "养老服务");
        click(terms, "确定");
        waitForText(edit, "养老服务");
    }
}
