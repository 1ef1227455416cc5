/*
 * Shows a birthday greeting notice. onCreate makes the content text scrollable and requests the
 * notice for the id in the Intent through CommitteeBirthdayNoticePresenter. refreshNoticeMsgDetail
 * puts the prefix, the suffix and the content into the name, office and content views.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.NoticeDetailsResp;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.notice.CommitteeBirthdayNoticeContract;
import com.solsarix.szfjzxy.ui.presenter.notice.CommitteeBirthdayNoticePresenter;

/**
 * 职委会生日祝贺
 */
public class CommitteeBirthdayNoticeActivity extends MvpActivity<IBaseView, CommitteeBirthdayNoticePresenter> implements CommitteeBirthdayNoticeContract.View {

    @BindView(R.id.committee_birthady_nameTv)
    TextView mCommittee_birthady_nameTv;

    @BindView(R.id.committee_birthady_contentTv)
    TextView mCommittee_birthady_contentTv;

    @BindView(R.id.birthday_officeTv)
    TextView birthday_officeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee_birthday_notice);
        ButterKnife.bind(this);
        // Lets long greeting text scroll inside the view itself.
        mCommittee_birthady_contentTv.setMovementMethod(new ScrollingMovementMethod());
        Intent intent = getIntent();
        String sndId = intent.getStringExtra(BaseActNoticeDetailsActivity.Activity_Notice_Info_ID);
        mPresenter.getNoticeMsgDetail(sndId);
    }

    /**
     * append keeps any text the view already holds. For example, existing "A" plus "B" shows "AB",
     * and a second refresh adds the text again.
     */
    private void setContent(TextView textView, String mHealthCheckContent) {
        textView.append(mHealthCheckContent);
    }

    @Override
    public CommitteeBirthdayNoticePresenter createPresenter() {
        return new CommitteeBirthdayNoticePresenter();
    }

    @Override
    public void refreshNoticeMsgDetail(NoticeDetailsResp info) {
        setContent(mCommittee_birthady_nameTv, info.getSmsPrefix());
        // Unlike the other two fields, the suffix replaces the view's text.
        birthday_officeTv.setText(info.getSmSuffix());
        setContent(mCommittee_birthady_contentTv, info.getSmsContent());
    }

}
