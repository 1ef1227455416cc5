/*
 * Shows the result of a sign-up request passed in as a NoticeActTakePartResp extra. fillUI picks
 * one of three displays from getAplyState. "1" fills the success panel with the activity title,
 * address, time, organiser and contact. "0" shows the submitted panel, and any other value, null
 * included, shows the failed panel. Images load through Glide by way of setImgIv. The two buttons
 * read the same response to open the activity details or the shuttle service request screen.
 */
package com.solsarix.szfjzxy.ui.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.NoticeActTakePartResp;
import com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage.ActCommitteePerformActivity;
import com.solsarix.szfjzxy.ui.view.commui.PromptLayout2;

public class SignUpSuccessActivity extends AppCompatActivity {

    @BindView(R.id.signup_topIv)
    ImageView mSignup_topIv;
    @BindView(R.id.signupSuccessLayout)
    ScrollView signupSuccessLayout;


    @BindView(R.id.sign_up_success_themeTv)
    TextView mSign_up_success_themeTv;
    @BindView(R.id.sign_up_success_addr_promptLayout)
    PromptLayout2 sign_up_success_addr_promptLayout;
    @BindView(R.id.sign_up_success_timeTv)
    TextView mSign_up_success_timeTv;
    @BindView(R.id.sign_up_success_contractorTv)
    TextView mSign_up_success_contractorTv;
    @BindView(R.id.sign_up_success_contactsTv)
    TextView mSign_up_success_contactsTv;


    @BindView(R.id.signupAlradySuBmitLayout)
    ScrollView signupAlradySuBmitLayout;
    @BindView(R.id.signup_AlreadyTitleTv)
    TextView signup_AlreadyTitleTv;
    @BindView(R.id.signup_AlreadyDesTv)
    TextView signup_AlreadyDesTv;
    @BindView(R.id.signup_AlreadyIv)
    ImageView signup_AlreadyIv;
    @BindView(R.id.signup_AlreadytopIv)
    ImageView signup_AlreadytopIv;

    /**
     * Null when the extra is missing, in which case fillUI changes neither panel's visibility.
     */
    private NoticeActTakePartResp mNoticeActTakePartResp;

    /**
     * Intent key shared with PerformActNoticeInfoActivity, which puts the response under it.
     */
    public static final String NOTICEACT_TAKEPARTRESP = "NoticeActTakePartResp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_success);

        ButterKnife.bind(this);
        fillUI();


    }

    private void fillUI() {
        Intent intent = getIntent();

        mNoticeActTakePartResp = (NoticeActTakePartResp) intent.getSerializableExtra(NOTICEACT_TAKEPARTRESP);


        if (mNoticeActTakePartResp != null) {
            // Putting the constant first keeps a null state from throwing, and a null state falls
            // through to the final branch.
            if ("1".equals(mNoticeActTakePartResp.getAplyState())) {
                signupSuccessLayout.setVisibility(View.VISIBLE);
                mSign_up_success_themeTv.setText(mNoticeActTakePartResp.getActMastitle());
                sign_up_success_addr_promptLayout.setRightText(mNoticeActTakePartResp.getActAddress());
                mSign_up_success_timeTv.setText(mNoticeActTakePartResp.getActBegintime());
                mSign_up_success_contractorTv.setText(mNoticeActTakePartResp.getOrgName());
                mSign_up_success_contactsTv.setText(mNoticeActTakePartResp.getPsnName());
                setImgIv(mNoticeActTakePartResp.getActImgurl(), mSignup_topIv);

            } else if ("0".equals(mNoticeActTakePartResp.getAplyState())) {
                setImgIv(mNoticeActTakePartResp.getActImgurl(), signup_AlreadytopIv);
                signupAlradySuBmitLayout.setVisibility(View.VISIBLE);
                setImgIv(mNoticeActTakePartResp.getActImgurl(), signup_AlreadyIv);
                // Clears the Glide load just started so it cannot later replace the fixed status
                // drawable set on the next line. signup_AlreadyIv therefore ends up showing that
                // drawable, not the activity image.
                Glide.with(this).clear(signup_AlreadyIv);
                signup_AlreadyIv.setImageResource(R.drawable.yitijiao);
                signup_AlreadyTitleTv.setText("报名已经提交");
                signup_AlreadyDesTv.setText("已收到您的报名申请，我们会在前一百八十名内筛选，请耐心等待。");

            } else {

                setImgIv(mNoticeActTakePartResp.getActImgurl(), signup_AlreadytopIv);
                signupAlradySuBmitLayout.setVisibility(View.VISIBLE);
                setImgIv(mNoticeActTakePartResp.getActImgurl(), signup_AlreadyIv);
                Glide.with(this).clear(signup_AlreadyIv);
                signup_AlreadyIv.setImageResource(R.drawable.shibai);

                signup_AlreadyTitleTv.setText("报名失败");
                signup_AlreadyDesTv.setText("您的报名失败，请重新尝试报名");
            }
        }
    }

    /**
     * Loads url into img, with act_placeholder on failure, only when the response's own image url
     * is non-empty. Every caller passes that same url. Any exception is printed and the image is
     * left unchanged.
     */
    private void setImgIv(String url, ImageView img) {
        try {
            if (!TextUtils.isEmpty(mNoticeActTakePartResp.getActImgurl())) {
                Glide.with(this).load(url).error(R.drawable.act_placeholder).into(img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.sign_up_success_seeActDetailTv, R.id.sign_up_success_apply_shuttle_serviceBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //查看详情
            case R.id.sign_up_success_seeActDetailTv:

                // Opens the activity detail screen keyed by the response's id.
                Intent actDetailIntent = new Intent(this, ActCommitteePerformActivity.class);
                actDetailIntent.putExtra("ACT_COMMITTEE_PERFORM_ID",
                        mNoticeActTakePartResp.getId());
                startActivity(actDetailIntent);
                break;
            //点击申请接送服务
            case R.id.sign_up_success_apply_shuttle_serviceBtn:
                Intent intent = new Intent(this, ApplyShuttleServiceActivity.class);
                // The act top id goes under the same root-id key that the notice screens read,
                // together with the person id.
                intent.putExtra("Activity_Notice_PSN_ID", mNoticeActTakePartResp.getPsnId());
                intent.putExtra("Activity_Notice_dutyRootid", mNoticeActTakePartResp.getActTopid());
                startActivity(intent);
                break;
        }
    }


}
