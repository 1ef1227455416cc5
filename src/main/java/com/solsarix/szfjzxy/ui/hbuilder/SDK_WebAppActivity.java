package com.solsarix.szfjzxy.ui.hbuilder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.view.dialog.EnterHbuilderDialog;

/**
 * 名称：内嵌 Web 应用（DCloud）
 * Hosts the embedded web app (/apps/com.solsarix.szfjzxy) opened at the page of the extra
 * INTENT_KEY_WEBAPP_ACTION: WebappModeListener1 starts it once the runtime's core is up and puts
 * its view into this screen's root.
 */
public class SDK_WebAppActivity extends AppCompatActivity {

    public static final String INTENT_KEY_WEBAPP_ACTION = "INTENT_KEY_WEBAPP_ACTION";

    /**
     * A web app is being opened: further taps are ignored until its core is up.
     */
    public static boolean isOccur = false;
    /**
     * The special-committee guide is to be shown when the web app comes up.
     */
    public static boolean needShowZWH = false;

    private String mAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout rootView = new FrameLayout(this);
        setContentView(rootView);
        mAction = getIntent().getStringExtra(INTENT_KEY_WEBAPP_ACTION);
        WebappModeListener1 listener = new WebappModeListener1(this, rootView, mAction);
        listener.onCoreReady(null);
        listener.onCoreInitEnd(null);
    }

    public static void gotoHbuilderWebPage(Activity activity, String pageId) {
        gotoHbuilderWebPage(activity, pageId, null);
    }

    /**
     * Opens the web app at the page; the listener is told when the page may be asked for again.
     */
    public static void gotoHbuilderWebPage(Activity activity, String pageId, CanClickListener listener) {
        if (!isOccur) {
            isOccur = true;
            Intent intent = new Intent(activity, SDK_WebAppActivity.class);
            intent.putExtra(INTENT_KEY_WEBAPP_ACTION, pageId);
            activity.startActivity(intent);
        }
        if (listener != null) {
            listener.onCanClick();
        }
    }

    public static void showEnterHbuilderDialog(AppCompatActivity activity, String action) {
        needShowZWH = false;
        EnterHbuilderDialog.show(activity, GlobalVariable.getAuthcodeUserinfoName() + "，欢迎您！",
                GlobalVariable.getAuthcodeSpecialOfficeName(), GlobalVariable.getAuthcodeSpecialOfficeName());
    }

    public void showGuide() {
        showEnterHbuilderDialog(this, mAction);
    }
}
