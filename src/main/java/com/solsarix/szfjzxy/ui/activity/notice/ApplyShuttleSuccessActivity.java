/*
 * Shows the shuttle request success screen. Its single bound click, on the upper-level text, only
 * shows a long centred toast and does not leave the screen.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;

/**
 *申请摆渡成功界面
 */
public class ApplyShuttleSuccessActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shuttle_success);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.apply_shuttle_upperLevelTv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_shuttle_upperLevelTv:
                ToastUtils.toastLongCenterMsg("返回上一级");
                break;
        }
    }
}
