/*
 * Hosts a single group-message fragment under a status bar styled by ImmersionBar. onCreate sets
 * the layout, colours the status bar, and adds the fragment only when the activity is first
 * created.
 */
package com.solsarix.szfjzxy.ui.activity.homepage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.QdCommColorUtils;
import com.qd.teamwork.activity.QDMainImpl;
import com.qd.teamwork.fragment.QDCommunicationGroupMsgFragment;

public class QDCommunicationGroupActivity extends AppCompatActivity implements QDMainImpl {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        initStatusBar();
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void initFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        QDCommunicationGroupMsgFragment msgFragment = QDCommunicationGroupMsgFragment.newInstance(true);
        // The tag is the fragment's class name, so the restored instance can be found again by
        // that tag.
        fragmentTransaction.add(R.id.fl_container_layout, msgFragment, msgFragment.getClass().getName());
        fragmentTransaction.commit();
    }

    private void initStatusBar() {
        // fitsSystemWindows(true) keeps the content below the status bar, whose colour comes from
        // QdCommColorUtils.getValue().
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(QdCommColorUtils.getValue())
                .flymeOSStatusBarFontColor(android.R.color.white)
                .init();
    }

    @Override
    public void showMsgPoint(int count) {

    }

}
