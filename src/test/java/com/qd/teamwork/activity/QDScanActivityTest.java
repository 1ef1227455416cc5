/*
 * Checks where a scanned QR text leads. Each test answers the scan screen's camera request with a
 * result whose codedContent extra holds the text, then reads which activity the scan screen starts
 * next. A JSON card with app 1 leads to adding that contact, and JSON with app 2 and a guid leads
 * to code login. Links and other text lead to a result screen that shows them.
 */
package com.qd.teamwork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.qd.teamwork.ChatScreenTestBase;
import com.qd.teamwork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Scanning a QR code from the add menu of the chat module's sessions tab, and where what it holds
 * leads (QDBaseActivity.handleQrCode).
 */
@RunWith(RobolectricTestRunner.class)
public class QDScanActivityTest extends ChatScreenTestBase {

    /** The screen a scanned text leads to, through the camera screen's answer. */
    private static Intent scanned(String text) {
        // Setting up the scan screen starts the camera screen at once, and that intent is taken so
        // the result can be matched to it.
        QDScanActivity scan = Robolectric.buildActivity(QDScanActivity.class).setup().get();
        Intent camera = shadowOf(scan).getNextStartedActivity();
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("codedContent", text));
        // The scan screen finishes itself once it has handled the camera's answer.
        assertTrue(scan.isFinishing());
        return shadowOf(scan).getNextStartedActivity();
    }

    @Test
    public void aScannedCardOpensTheContactToAdd() throws Exception {
        QDMainActivity main = mainScreen();
        main.findViewById(R.id.iv_title_right).performClick();
        // The add menu is a popup window, and its scan entry is found by the text of the str_scan
        // string.
        tapText(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), main.getString(R.string.str_scan));
        QDScanActivity scan = (QDScanActivity) startNext(main);
        Intent camera = shadowOf(scan).getNextStartedActivity();
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "{\"app\":1,\"id\":\"u3\",\"name\":\"王五\",\"avatar\":\"\"}"));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(QDAddContactActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u3", next.getStringExtra("userId"));
    }

    @Test
    public void linksAndUnknownTextsShowAsTheyAre() {
        // A link is passed through unchanged as the info extra.
        Intent link = scanned("https://example.org/a");
        assertEquals(QDScanResultActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://example.org/a", link.getStringExtra("info"));
        assertEquals(QDScanResultActivity.class.getName(), scanned("不是名片").getComponent().getClassName());
        // JSON with app 2 marks a login code, and its guid goes to the login screen as the guid
        // extra.
        Intent login = scanned("{\"app\":2,\"guid\":\"g-9\"}");
        assertEquals(QDCodeLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("g-9", login.getStringExtra("guid"));
    }
}
