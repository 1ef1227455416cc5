/*
 * Each test builds the news share screen from a bundle (link, title, text and logo address), taps
 * one entry of the sheet that RestSupport.dialog() returns, then polls the main looper until the
 * screen finishes. The two WeChat targets are checked through the next intent the screen started:
 * it names the com.tencent.mm package, and no activity resolves it here. The QR-code test instead
 * waits until the dialog's code image has a drawable, then closes it.
 */
package com.solsarix.szfjzxy.ui.activity;

import static com.solsarix.szfjzxy.ui.activity.RestSupport.clickText;
import static com.solsarix.szfjzxy.ui.activity.RestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sharing a news link to WeChat through the real WeChat SDK, on a device without WeChat: the
 * share sheet, the message handed to WeChat (not installed), and the link's QR code instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static WXEntryActivity share() {
        return share("");
    }

    /**
     * The keys put here are the extras WXEntryActivity is started with; the screen sets itself up
     * from them at setup().
     */
    private static WXEntryActivity share(String logoUrl) {
        Bundle news = new Bundle();
        news.putString("url", "http://127.0.0.1/news/nw1");
        news.putString("title", "关于召开市政协全体会议的公告");
        news.putString("content", "点击可查看更多");
        news.putString("logoUrl", logoUrl);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(news);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void sharingToAFriendWithoutWeChatClosesTheSheet() {
        WXEntryActivity share = share();
        clickText(RestSupport.dialog(), "微信好友");
        // Finishing marks that the tap's work has run, so the started intent is only read after
        // this wait.
        waitFor("the share handed to the SDK", share::isFinishing);
        // the SDK hands the message to WeChat's own screen, which this device hasn't
        Intent toWeChat = shadowOf(share).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(toWeChat, 0));
    }

    @Test
    public void theLinksQrCodeIsShownInstead() {
        WXEntryActivity share = share();
        clickText(RestSupport.dialog(), "生成二维码");
        // Each check guards the next: dialog() is null until a dialog shows, and the image view
        // gets its drawable some time after the dialog appears.
        waitFor("the code", () -> RestSupport.dialog() != null
                && RestSupport.dialog().findViewById(R.id.dialog_news_code_content_code) != null
                && ((ImageView) RestSupport.dialog().findViewById(R.id.dialog_news_code_content_code)).getDrawable() != null);
        RestSupport.dialog().findViewById(R.id.dialog_news_code_close_iv).performClick();
        waitFor("closed", share::isFinishing);
    }

    @Test
    public void aNewsWhoseLogoCannotBeLoadedIsStillShared() {
        // The logo address is one the share cannot load from, so this checks that the share still
        // reaches the WeChat package without a logo.
        WXEntryActivity share = share("http://127.0.0.1:1/upload/logo.png");
        clickText(RestSupport.dialog(), "朋友圈");
        waitFor("the share handed to the SDK", share::isFinishing);
        assertEquals("com.tencent.mm", shadowOf(share).getNextStartedActivity().getComponent().getPackageName());
    }
}
