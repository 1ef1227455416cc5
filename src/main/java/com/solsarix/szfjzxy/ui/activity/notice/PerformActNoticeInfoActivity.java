/*
 * Duty activity notice detail screen that adds join and decline buttons to
 * BaseActNoticeDetailsActivity. onCreate reads the activity and person ids, registers itself as
 * the presenter's take-part view and shows the bottom button row. A join result opens
 * SignUpSuccessActivity with the response, and a decline result opens SignupNoTakepartActivity.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.NoticeActTakePartResp;
import com.solsarix.szfjzxy.ui.contract.NoticeDetailsContract;

/**
 * 履职活动通知详情
 */
public class PerformActNoticeInfoActivity extends BaseActNoticeDetailsActivity implements NoticeDetailsContract.TakePartView {

    /**
     * Either id is null if its extra is absent. Both are passed unchanged to the presenter for
     * join and decline.
     */
    private String mActId, mPsnId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mActId = intent.getStringExtra("Activity_Notice_dutyRootid");
        mPsnId = intent.getStringExtra("Activity_Notice_PSN_ID");
        //设置参会未参会监听
        mNoticeDetailsPresenter.setTakePartView(this);
        //设置底部参会操作UI显示
        act_notice_info_btomLayout.setVisibility(View.VISIBLE);

    }


    @OnClick({R.id.activity_notice_info_joinTv, R.id.activity_notice_info_takenopartTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_notice_info_joinTv:
                mNoticeDetailsPresenter.noticeActTakePart(mActId, mPsnId);
                break;
            case R.id.activity_notice_info_takenopartTv:
                mNoticeDetailsPresenter.noticeActTakeNoPart(mActId, mPsnId);
                break;
        }
    }

    @Override
    public void dataTakePartUI(NoticeActTakePartResp noticeActTakePartResp) {
        Intent intent = new Intent(this, SignUpSuccessActivity.class);
        // SignUpSuccessActivity reads this back with getSerializableExtra under the same key.
        intent.putExtra(SignUpSuccessActivity.NOTICEACT_TAKEPARTRESP, noticeActTakePartResp);
        startActivity(intent);
    }

    @Override
    public void dataTakeNoPartUI() {
        startActivity(new Intent(this, SignupNoTakepartActivity.class));
    }


}
