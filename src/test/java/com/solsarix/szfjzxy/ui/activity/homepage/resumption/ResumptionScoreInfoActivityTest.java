/*
 * Follows a committee member's own score screen out to each place it leads. These are the pie
 * chart of score parts, a category's items and their records, and the proposal tabs split into own
 * and seconded. They also include the practice groups with attendance, the remarks and advice
 * edited through a shared edit screen, and the annual report page fetched over HTTP. The myScore
 * helper logs in, opens the score row and waits for the session score, so most tests start from
 * the same loaded screen. One test rewrites the DutyScreens data file before logging in, to add a
 * practice group with no records. The page helper reads the texts of one ViewPager page through
 * its fragment.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.dutyHome;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.CommonWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * My score: the duty home's score row as a committee member, the session's score and rank,
 * its categories, a category's items and an item's record; my remarks and advice; the annual
 * report page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ResumptionScoreInfoActivityTest {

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
    public void myScoreLeadsThroughACategoryToARecord() throws Exception {
        duty.login("13800000001", 0);
        ResumptionActivity home = dutyHome();
        click(home, "履职积分");

        ResumptionScoreInfoActivity score = next(home, ResumptionScoreInfoActivity.class);
        // All five texts must show in one check: the score 86.50, the rank 2/2, the session year,
        // a category and its points.
        waitFor(score, "this session's score, rank and categories", () -> shows(score, "86.50") && shows(score, "2/2")
                && shows(score, "2026") && shows(score, "会议活动") && shows(score, "20分"));
        click(score, "积分构成");
        ResumptionChatActivity pie = next(score, ResumptionChatActivity.class);
        PieChart chart = pie.findViewById(R.id.resumption_pie_chat);
        // The pie has two slices. The screen shows 86.50 together with 80 and 6.50, and 80 + 6.50
        // = 86.50.
        assertEquals(2, chart.getData().getDataSet().getValues().size());
        assertTrue(shows(pie, "86.50") && shows(pie, "80") && shows(pie, "6.50"));

        // Clicks on the score screen, which is still there behind the chart screen.
        click(score, "会议活动");

        ResumptionScoreItem3Activity items = next(score, ResumptionScoreItem3Activity.class);
        // The meeting category's items screen counts two handled items and lists the session
        // meeting.
        waitFor(items, "the category's items", () -> shows(items, "经办事件：2件") && shows(items, "市政协十四届五次全体会议"));
        click(items, "市政协十四届五次全体会议");

        ResumptionRecordInfoActivity record = next(items, ResumptionRecordInfoActivity.class);
        waitFor(record, "the record", () -> shows(record, "市政协会议中心") && shows(record, "出席全体会议并参加分组讨论"));
    }

    @Test
    public void myProposalsAreSplitIntoMyOwnAndSecondedOnes() throws Exception {
        ResumptionScoreInfoActivity score = myScore();
        waitFor(score, "the categories", () -> shows(score, "提案工作"));
        click(score, "提案工作");

        ResumptionScoreItem2Activity proposals = next(score, ResumptionScoreItem2Activity.class);
        waitFor(proposals, "the two tabs", () -> shows(proposals, "个人提案（1）") && shows(proposals, "附议提案（1）"));
        ViewPager pager = proposals.findViewById(R.id.score_item2_vp);
        // A page's view exists only once its fragment has one, so the checks sit inside the wait;
        // page gives an empty list until then. The first page holds only the member's own
        // proposal, worth 10 points.
        waitFor(proposals, "my own proposal on the first page", () -> page(pager, 0).contains("关于加强老旧小区改造的提案")
                && page(pager, 0).contains("得分：10分") && !page(pager, 0).contains("关于发展社区养老服务的提案"));
        click(proposals, "附议提案（1）");
        // Tapping the seconded tab moves the pager to index 1.
        assertEquals(1, pager.getCurrentItem());
        waitFor(proposals, "the seconded one on the second", () -> page(pager, 1).contains("关于发展社区养老服务的提案")
                && !page(pager, 1).contains("关于加强老旧小区改造的提案"));
    }

    @Test
    public void myPracticeShowsItsAttendanceAndLeadsToARecord() throws Exception {
        ResumptionScoreInfoActivity score = myScore();
        waitFor(score, "the categories", () -> shows(score, "履职实践"));
        click(score, "履职实践");

        ResumptionScoreItem4Activity practice = next(score, ResumptionScoreItem4Activity.class);
        // The group header shows its points in brackets, each subgroup shows its count, and the
        // attendance and absence counts come from the same data.
        waitFor(practice, "the groups with their attendance and records", () -> shows(practice, "履职实践(30.50分)")
                && shows(practice, "社会服务(1次)") && shows(practice, "出席情况：1次") && shows(practice, "缺勤情况：0次")
                && shows(practice, "社区义诊活动") && shows(practice, "得分：30.5分"));
        GridView grid = practice.findViewById(R.id.resumption_score_item4_item_gv);
        // Fires the grid's item listener as a tap on the first record, with position 0.
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        ResumptionRecordInfoActivity record = next(practice, ResumptionRecordInfoActivity.class);
        waitFor(record, "the record", () -> shows(record, "鹭江街道社区") && shows(record, "组织医疗界委员开展义诊"));
    }

    @Test
    public void aPracticeGroupWithoutRecordsShowsNone() throws Exception {
        // a group of the practice category with no record yet, listed before the one with a record
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(duty.data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray items = db.getAsJsonObject("records").getAsJsonArray("dutyScoreItem");
        // Item 2 of dutyScoreItem is the practice group. Its deep copy keeps the other fields but
        // gets a new id, a different group name and an empty detail list.
        JsonObject practice = items.get(2).getAsJsonObject();
        JsonObject none = practice.deepCopy();
        none.addProperty("id", "si4");
        none.addProperty("parentName2", "专题调研");
        none.add("dutyDetail", new JsonArray());
        // The copy takes index 2 and the original moves to the end, so the empty group is listed
        // before the one with a record.
        items.set(2, none);
        items.add(practice);
        Files.write(duty.data.toPath(), db.toString().getBytes(StandardCharsets.UTF_8));

        ResumptionScoreInfoActivity score = myScore();
        waitFor(score, "the categories", () -> shows(score, "履职实践"));
        click(score, "履职实践");

        ResumptionScoreItem4Activity groups = next(score, ResumptionScoreItem4Activity.class);
        // A group with an empty detail list shows a count of 0.
        waitFor(groups, "the group without records", () -> shows(groups, "专题调研(0次)"));
    }

    /** The texts of the pager's page. */
    private static java.util.List<String> page(ViewPager pager, int index) {
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        // A null view gives an empty list, so a containment check fails and the surrounding wait
        // tries again.
        return view == null ? java.util.Collections.emptyList() : DutyScreens.texts(view);
    }

    @Test
    public void aMemberEditsTheRemarksOfMyInfo() throws Exception {
        // A second member's login, whose score screen shows 92.
        duty.login("13800000002", 0);
        ResumptionActivity home = dutyHome();
        click(home, "履职积分");
        ResumptionScoreInfoActivity score = next(home, ResumptionScoreInfoActivity.class);
        waitFor(score, "the score", () -> shows(score, "92"));
        click(score, "基础信息与政治思想表现情况");

        ResumptionMyInfoActivity info = next(score, ResumptionMyInfoActivity.class);
        waitFor(info, "my info and remarks", () -> shows(info, "李四") && shows(info, "坚持学习，作风务实。"));
        click(info, "编辑");

        ResumptionEditActivity edit = next(info, ResumptionEditActivity.class);
        assertEquals("坚持学习，作风务实。", ((TextView) edit.findViewById(R.id.resumption_edit_content_et)).getText().toString());
        ((TextView) edit.findViewById(R.id.resumption_edit_content_et)).setText("");
        click(edit, "保存");
        assertEquals("请输入文字内容", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.resumption_edit_content_et)).setText("参加调研三次。");
        click(edit, "保存");
        waitFor(edit, "saved", edit::isFinishing);

        // Calling onResume by hand reloads the info screen as coming back from the editor would,
        // so the saved remarks show.
        info.onResume();
        waitFor(info, "the new remarks", () -> shows(info, "参加调研三次。"));
    }

    @Test
    public void aMemberChangesTheirAdvice() throws Exception {
        ResumptionScoreInfoActivity score = myScore();
        click(score, "意见建议");

        ResumptionAdviceActivity advice = next(score, ResumptionAdviceActivity.class);
        waitFor(advice, "my advice", () -> shows(advice, "建议增加基层协商活动的频次。") && shows(advice, "提交人：张三"));
        // The advice screen reuses the same edit screen, reached here by the change button.
        click(advice, "修改");
        ResumptionEditActivity edit = next(advice, ResumptionEditActivity.class);
        ((TextView) edit.findViewById(R.id.resumption_edit_content_et)).setText("建议每季度开展一次基层协商。");
        click(edit, "保存");
        waitFor(edit, "saved", edit::isFinishing);

        // onResume is called by hand so the advice screen reloads after the save.
        advice.onResume();
        waitFor(advice, "the new advice", () -> shows(advice, "建议每季度开展一次基层协商。"));
    }

    @Test
    public void theAnnualReportPageShowsTheSessionsScore() throws Exception {
        ResumptionScoreInfoActivity score = myScore();
        click(score, "年度履职报告");

        CommonWebActivity report = next(score, CommonWebActivity.class);
        assertTrue(shows(report, "年度履职报告"));
        // The web view's last loaded URL is fetched directly over HTTP, so the report's content is
        // checked in its HTML rather than in the view.
        String url = shadowOf((WebView) report.findViewById(R.id.common_web_webview)).getLastLoadedUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertTrue(page.getContentType().startsWith("text/html"));
        String html = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The report prints the score as 86.5, while the score screen shows 86.50.
        for (String shown : new String[]{"2026年度履职报告", "张三（经济界）", "履职积分：86.5", "排名：2/2", "会议活动：20分"}) {
            assertTrue(shown, html.contains(shown));
        }
    }

    /** My score of this session, from the duty home's score row. */
    private ResumptionScoreInfoActivity myScore() throws Exception {
        duty.login("13800000001", 0);
        ResumptionActivity home = dutyHome();
        click(home, "履职积分");
        ResumptionScoreInfoActivity score = next(home, ResumptionScoreInfoActivity.class);
        // Waiting for the score and year means callers start with the session loaded. Category
        // rows may still arrive later, which is why callers wait again for their category.
        waitFor(score, "this session's score", () -> shows(score, "86.50") && shows(score, "2026"));
        return score;
    }
}
