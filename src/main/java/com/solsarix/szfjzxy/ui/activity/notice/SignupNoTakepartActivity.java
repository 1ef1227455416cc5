/*
 * Shows a fixed layout and nothing else: no views are bound, no data is loaded and no clicks are
 * handled.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solsarix.szfjzxy.R;

/**
 * 类描述： 活动报名页面：活动通知应你参加用户没有报名该需求的活动/ 管理员发布的活动你并未参加
 */
public class SignupNoTakepartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_notakepart);
    }
}
