package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.dutyHome;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.shows;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.texts;
import static com.solsarix.szfjzxy.ui.activity.homepage.resumption.DutyScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.base.BasePicActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.SomeoneDetailActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.addressbook.CommitteeAddrBookActivity;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.assessstandard.ScoreStandardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;
import java.util.List;

/**
 * The duty home's address book and scoring standard as a committee member.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommitteeAddrBookActivityTest {

    /**
     * Each test gets its own folder, so the backend data a test changes is gone before the next
     * test starts.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private DutyScreens duty;
    private ResumptionActivity home;

    @Before
    public void start() throws Exception {
        duty = new DutyScreens(dir.getRoot());
        // Index 0 picks the first entry of the account's identity list, which the login stores as
        // the app does.
        duty.login("13800000001", 0);
        home = dutyHome();
    }

    @After
    public void stop() {
        duty.stop();
    }

    @Test
    public void theAddressBookIsSortedBySoundSearchedByNameAndCalls() {
        click(home, "通讯录");

        CommitteeAddrBookActivity book = next(home, CommitteeAddrBookActivity.class);
        // The list arrives from the backend, so the rows are read only after one expected name
        // shows.
        waitFor(book, "the area's members", () -> shows(book, "张三"));
        List<String> shown = texts(book);
        // indexOf gives -1 for a missing name and get(-1) throws, so this line fails unless all
        // three names are shown.
        assertEquals(Arrays.asList("李四", "张三", "周八"), Arrays.asList(shown.get(shown.indexOf("李四")),
                shown.get(shown.indexOf("张三")), shown.get(shown.indexOf("周八"))));
        // The order follows the pinyin of the names: Li before Zhang before Zhou, even though 张
        // and 周 share the initial Z.
        assertEquals(true, shown.indexOf("李四") < shown.indexOf("张三") && shown.indexOf("张三") < shown.indexOf("周八"));
        // The backend data has 赵六 in another area, so the book must list only the logged-in area's
        // members.
        assertFalse("another area's member", shows(book, "赵六"));

        ((TextView) book.findViewById(R.id.commsearch_filterEt)).setText("周");
        // The filter "周" leaves only 周八, so the first call button below belongs to that row.
        click(book, "搜索");
        assertFalse(shows(book, "张三"));
        book.findViewById(R.id.rvItem_committee_addressbook_callTv).performClick();
        // Tapping call opens a confirmation dialog first; only its positive button starts the
        // dialer.
        androidx.appcompat.app.AlertDialog call = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        call.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posts that the button's click queued on the main looper, so the dial intent has
        // been started.
        DutyScreens.idle();
        Intent dial = org.robolectric.Shadows.shadowOf(book).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000008", dial.getDataString());
        click(book, "周八");
        SomeoneDetailActivity someone = next(book, SomeoneDetailActivity.class);
        // The row passes the member's person id to the detail screen under this extra key.
        assertEquals("p501", someone.getIntent().getStringExtra("IntentKeyUtil_field_id"));
    }

    @Test
    public void aMembersDetailShowsTheirPartyCircleAndMobileInTheirRows() {
        click(home, "通讯录");
        CommitteeAddrBookActivity book = next(home, CommitteeAddrBookActivity.class);
        waitFor(book, "the area's members", () -> shows(book, "李四"));
        click(book, "李四");

        SomeoneDetailActivity someone = next(book, SomeoneDetailActivity.class);
        // The detail loads from the backend; the party name showing means all of its rows are
        // filled.
        waitFor(someone, "李四's detail", () -> shows(someone, "民盟"));
        assertEquals("民盟", row(someone, R.id.someone_partyLayout));
        assertEquals("教育界", row(someone, R.id.someone_departmentLayout));
        assertEquals("13800000002", row(someone, R.id.someone_contactNumberLayout));
    }

    /** The content of the detail's row. */
    private static String row(SomeoneDetailActivity someone, int id) {
        // Every row reuses the id contentTv, so the lookup is scoped to the row's layout to get
        // that row's value.
        return ((TextView) someone.findViewById(id).findViewById(R.id.contentTv)).getText().toString();
    }

    @Test
    public void theScoringStandardOfPicturesOpensThemOneByOne() {
        // The tile turns clickable only once the rule files have been fetched.
        waitFor(home, "the rule files", () -> home.findViewById(R.id.assessment_standard_layout).isClickable());
        // An early click may start nothing until the files' answer is in, so the click is
        // repeated. peek leaves the intent in place for next() below.
        DutyScreens.waitFor("the rule files' answer", () -> {
            click(home, "计分标准");
            return org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null;
        });

        ScoreStandardActivity standard = next(home, ScoreStandardActivity.class);
        // The two picture URLs travel in one extra, joined by '|'.
        assertEquals(duty.server.baseUrl() + "/files/duty/standard_1.png|" + duty.server.baseUrl() + "/files/duty/standard_2.png",
                standard.getIntent().getStringExtra("IntentKeyUtil_field_t_data"));
        androidx.recyclerview.widget.RecyclerView pictures = standard.findViewById(R.id.imgRv);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // Taps the second picture, so the viewer must open at index 1 with both pictures
        // available.
        pictures.getChildAt(1).performClick();
        BasePicActivity viewer = next(standard, BasePicActivity.class);
        Intent shown = viewer.getIntent();
        assertEquals(1, shown.getIntExtra("index", -1));
        assertEquals(2, shown.getStringArrayListExtra("selectedPhotos").size());
    }
}
