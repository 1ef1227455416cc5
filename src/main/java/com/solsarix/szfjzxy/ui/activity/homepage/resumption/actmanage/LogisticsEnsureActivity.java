/*
 * Shows the logistics arrangement screen for the activity id passed as "ACT_COMMITTEE_PERFORM_ID".
 * On first creation it adds a LogisticsArrangeFragment to R.id.content with the tag "tab". When
 * recreated with saved state, it skips this because the fragment manager restores the existing
 * fragment, and adding another would stack a second copy.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;
import com.solsarix.szfjzxy.ui.fragment.resumption.actmanage.LogisticsArrangeFragment;

public class LogisticsEnsureActivity extends AppCompatActivity {
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_ensure);
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this);
        // The extra's value goes unchanged into newInstance.
        mId = getIntent().getStringExtra("ACT_COMMITTEE_PERFORM_ID");
        if (savedInstanceState != null) {
            return;
        }
        LogisticsArrangeFragment  trialFragment = LogisticsArrangeFragment.newInstance(mId);
        //开启事务，把Fragment添加到容器中
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //使用add，而不是replace
        fragmentTransaction.add(R.id.content, trialFragment, "tab");
        fragmentTransaction.commit();
    }
}
