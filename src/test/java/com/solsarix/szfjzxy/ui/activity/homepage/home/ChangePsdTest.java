/*
 * Opens ChangePsdActivity by its ARouter route with intoType 2, which fills the phone field with
 * the user's number, then asks for an SMS code that home.smsCode reads from the backend. A wrong
 * code must be refused with 验证码错误或已失效. With the right code the backend still answers 新密码无效, and
 * the screen stays open.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.click;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.next;
import static com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.homepage.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Setting a new password by SMS code, as the account security page opens it (route
 * /my/ChangePsdActivity, intoType 2), against the stand-in backend. The app sends the new password
 * AES-encrypted under a key its source holds only as a placeholder, so the backend can't read it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePsdTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens(dir.getRoot());
    }

    @After
    public void tearDown() {
        home.stop();
    }

    private static void type(ChangePsdActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theCodeIsCheckedAndThePasswordCanNotBeRead() throws Exception {
        ARouter.getInstance().build("/my/ChangePsdActivity").withString("intoType", "2").navigation();
        // The screen is started by the router rather than by a test activity, so next is passed
        // null.
        ChangePsdActivity change = next(null, ChangePsdActivity.class);
        assertEquals("13800000001", ((EditText) change.findViewById(R.id.change_psd_tel_et)).getText().toString());
        click(change, "获取验证码");
        // smsCode throws checked exceptions, which the lambda cannot, so a failure is rethrown as
        // an AssertionError.
        waitFor("the SMS code", () -> {
            try {
                return home.smsCode("13800000001") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        type(change, R.id.change_psd_new_et1, "abc12345");
        type(change, R.id.change_psd_new_et2, "abc12345");
        // Picks a code certain to differ from the sent one: 111111 when the sent code is 000000,
        // else 000000.
        type(change, R.id.change_psd_code_et, "000000".equals(home.smsCode("13800000001")) ? "111111" : "000000");
        click(change, "提交");
        waitFor("the refusal", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh code is requested before the second try and read back afterwards, so the code
        // typed is the latest one.
        click(change, "获取验证码");
        type(change, R.id.change_psd_code_et, home.smsCode("13800000001"));
        click(change, "提交");
        waitFor("the answer", () -> "新密码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
    }
}
