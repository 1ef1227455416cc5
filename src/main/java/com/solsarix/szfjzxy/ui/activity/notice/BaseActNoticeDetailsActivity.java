/*
 * Shows one notice's title, send time and message. onCreate hides the bottom layout, creates
 * NoticeDetailsPresenter with this screen as its view, and requests the detail for the id taken
 * from the Intent. dataRefreshUI then fills the three text views from the reply. The public key
 * constants are also used by the shuttle and birthday screens to read their own Intent extras.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.NoticeDetailsResp;
import com.solsarix.szfjzxy.ui.contract.NoticeDetailsContract;
import com.solsarix.szfjzxy.ui.presenter.notice.NoticeDetailsPresenter;

public class BaseActNoticeDetailsActivity extends AppCompatActivity implements NoticeDetailsContract.View {

    @BindView(R.id.activity_notice_info_titleTv)
    TextView mActivity_notice_info_titleTv;

    @BindView(R.id.activity_notice_info_timeTv)
    TextView mActivity_notice_info_timeTv;

    @BindView(R.id.activity_notice_info_contentTv)
    TextView mActivity_notice_info_contentTv;

    @BindView(R.id.act_notice_info_btomLayout)
    LinearLayout act_notice_info_btomLayout;

    /**
     * Intent extra keys shared across these screens; each key string equals its constant's name.
     */
    public static final String Activity_Notice_dutyRootid = "Activity_Notice_dutyRootid";
    public static final String Activity_Notice_PSN_ID = "Activity_Notice_PSN_ID";
    public static final String Activity_Notice_Info_ID = "Activity_Notice_Info_ID";
    public NoticeDetailsPresenter mNoticeDetailsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_notice_info);
        ButterKnife.bind(this);
        // Always hidden here, whatever the notice holds.
        act_notice_info_btomLayout.setVisibility(View.GONE);
        mNoticeDetailsPresenter = new NoticeDetailsPresenter(this);
        getUIData();
    }

    private void getUIData() {
        Intent intent = getIntent();
        // Null when the extra is absent, and passed to the presenter as is.
        String sndId = intent.getStringExtra(Activity_Notice_Info_ID);
        mNoticeDetailsPresenter.getNoticeMsgDetail(sndId);
    }

    @Override
    public void dataRefreshUI(NoticeDetailsResp resp) {
        mActivity_notice_info_titleTv.setText(resp.getSndTitle());
        mActivity_notice_info_timeTv.setText(resp.getSndPretime());
        mActivity_notice_info_contentTv.setText(resp.getSndMessage());
    }
}
