package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.dutyHome;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.GlobalVariable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Record entry (J5): a member fills in a duty record of the first tab, picking its category, and
 * finds it among their records; the topic is required.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ResumptionRecordEditActivityTest {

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
    public void aMemberEntersADutyRecord() throws Exception {
        duty.login("13800000001", 0);
        ResumptionActivity home = dutyHome();
        click(home, "填报纪实");

        ResumptionRecordEditActivity entry = next(home, ResumptionRecordEditActivity.class);
        waitFor(entry, "the tab's categories", () -> duty.calls("/a/api/duty/dutyAssessRecord/assessItem") >= 1);
        DutyScreens.idle();
        click(entry, "选择履职活动类别");
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        DutyScreens.collect(picker.getWindow().getDecorView(), WheelView.class, wheels);
        for (int i = 0; i < wheels.get(0).getAdapter().getItemsCount(); i++) {
            if ("参加社会公益活动".equals(String.valueOf(wheels.get(0).getAdapter().getItem(i)))) {
                wheels.get(0).setCurrentItem(i);
            }
        }
        click(picker.getWindow().getDecorView(), "确定");
        assertEquals("参加社会公益活动", ((TextView) entry.findViewById(R.id.resumption_record_edit_event_type_tv)).getText().toString());

        click(entry, "提交");
        assertEquals("请输入履职活动主题", ShadowToast.getTextOfLatestToast());
        ((TextView) entry.findViewById(R.id.resumption_record_edit_topic_et)).setText("社区义务植树");
        ((TextView) entry.findViewById(R.id.resumption_record_edit_address_et)).setText("五缘湾公园");
        click(entry, "提交");
        waitFor(entry, "the record saved", entry::isFinishing);

        JsonArray mine = duty.post("/a/api/duty/assess/dutyAssessRecord/list", "accessToken=" + GlobalVariable.getLoginAccessToken())
                .getAsJsonArray("rows");
        JsonObject saved = null;
        for (int i = 0; i < mine.size(); i++) {
            if ("社区义务植树".equals(mine.get(i).getAsJsonObject().get("recSrcTitle").getAsString())) {
                saved = mine.get(i).getAsJsonObject();
            }
        }
        assertFalse("the new record among mine", saved == null);
        assertEquals("参加社会公益活动", saved.get("assessTypeName").getAsString());
        assertEquals("五缘湾公园", saved.get("place").getAsString());
        assertEquals("p101", saved.get("psnId").getAsString());
    }
}
