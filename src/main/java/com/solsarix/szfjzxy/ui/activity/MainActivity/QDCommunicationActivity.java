package com.solsarix.szfjzxy.ui.activity.MainActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solsarix.szfjzxy.R;
import com.qd.teamwork.activity.QDMainImpl;
import com.qd.teamwork.fragment.QDMsgGroupFragment;

// 群聊界面
public class QDCommunicationActivity extends AppCompatActivity implements QDMainImpl {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);

        // fragment
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // 群聊列表fragment
        QDMsgGroupFragment fragment = QDMsgGroupFragment.newInstance(true);
        transaction.add(R.id.fl_container_layout, fragment, fragment.getClass().getName());

        transaction.commit();
    }

    @Override
    public void showMsgPoint(int num) {
        // 只有主界面需要 底栏显示未读消息
    }
}
