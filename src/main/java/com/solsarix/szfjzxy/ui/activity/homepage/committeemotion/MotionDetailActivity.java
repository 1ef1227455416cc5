/*
 * Shows one motion's details, fetched by MotionDetailPresenter for the id in the intent, and lets
 * the user evaluate one assignment through a sliding-up panel. Tapping evaluate on an adapter row
 * stores that row's replybackId and opens the panel. The feedback action then asks the presenter
 * to submit, and the getters below supply the id, degree, remark and "need again" label through
 * the view contract. On success, evaluateUI hides the panel and reloads the details. The chosen
 * replybackId and the label text are saved and restored across recreation.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.committeemotion;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.MotionDetailResp;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.tool.utils.parse.SecurityList;
import com.solsarix.szfjzxy.ui.activity.base.MvpActivity;
import com.solsarix.szfjzxy.ui.adapter.committeemotion.MotionDetailAdapter;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.MotionDetailContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion.MotionDetailPresenter;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.xiao.bottomdialog.util.DensityUtil;

import java.util.List;

public class MotionDetailActivity extends MvpActivity<IBaseView,MotionDetailPresenter> implements MotionDetailContract.View{

    @BindView(R.id.motion_detail_recyclerview)
    RecyclerView mMotion_detail_recyclerview;

    @BindView(R.id.motion_detail_titleTv)
    TextView motion_detail_titleTv;

    @BindView(R.id.motion_detail_motionNumTv)
    TextView motion_detail_motionNumTv;

    @BindView(R.id.motion_detail_motionTimeTv)
    TextView motion_detail_motionTimeTv;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout sliding_layout;

    @BindView(R.id.degreeRG)
    RadioGroup degreeRG;

    @BindView(R.id.feedbackContentEt)
    EditText feedbackContentEt;

    @BindView(R.id.dragView)
    LinearLayout dragView;

    @BindView(R.id.xialaTv)
    TextView mNeedagainTv;

    /**
     * The adapter holds this same instance, so refreshes clear and refill it in place.
     */
    private List<MotionDetailResp.AssignAppListBean> mAssignList = new SecurityList();
    private MotionDetailAdapter mMotionDetailAdapter;
    /**
     * Null until the first dataRefreshUI. The evaluate callback and the see-detail action both
     * read it.
     */
    private MotionDetailResp mMotionDetailResp;

    /**
     * Set from the row whose evaluate action was tapped, and sent with the feedback.
     */
    private String mReplybackId;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motion_detail);
        ButterKnife.bind(this);
        mMotionDetailAdapter = new MotionDetailAdapter(this,mAssignList);
        mMotion_detail_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mMotion_detail_recyclerview.setAdapter(mMotionDetailAdapter);
        // The panel starts hidden and is opened only by the evaluate callback.
        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        mMotionDetailAdapter.setIEvaluate(new MotionDetailAdapter.IEvaluate() {

            @Override
            public void evaluate(int position) {
                // position indexes the response's own assignment list, whose content was copied
                // into mAssignList in the same order.
                mReplybackId = mMotionDetailResp.getAssignAppList().get(position).getReplybackId();
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });
        //获取service层数据
        mId = getIntent().getStringExtra("IntentKeyUtil_field_id");
        // Without an id no request is made, and the screen keeps its empty views.
        if (mId != null) {
            mPresenter.getDistinctionList(mId);
        }
        setDragViewClickListener();
    }

    private void setDragViewClickListener(){
        // Even with a null listener, setOnClickListener marks the view clickable, so taps on the
        // panel are consumed by it instead of reaching the views beneath.
        dragView.setOnClickListener(null);
    }

    @Override
    public MotionDetailPresenter createPresenter() {
        return new MotionDetailPresenter();
    }

    @OnClick({R.id.motion_detail_cancelTv,R.id.motion_detail_feedbackEvaluateTv,R.id.motion_detail_seeDetailTv,R.id.xialaIv,R.id.xialaTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.motion_detail_cancelTv:
                sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                break;
            case R.id.motion_detail_feedbackEvaluateTv:
                mPresenter.doFeedbackEvaluate();
                break;

            case R.id.motion_detail_seeDetailTv:
                Intent intent = new Intent(this,MotionDetailChildActivity.class);
                // Passes the whole response as the extra; it is null if the details have not
                // loaded yet.
                intent.putExtra("IntentKeyUtil_field_data",mMotionDetailResp);
                startActivity(intent);
                break;
            // The label and the arrow icon both open the same choice dialog.
            case R.id.xialaTv:
            case R.id.xialaIv:
                    show();
                break;
            default:
                break;
        }
    }

    @Override
    public void dataRefreshUI(MotionDetailResp motionDetailResp) {
        mMotionDetailResp = motionDetailResp;
        // A null assignment list leaves the previous rows in place.
        if (mMotionDetailResp.getAssignAppList() != null) {
            mAssignList.clear();
            mAssignList.addAll(mMotionDetailResp.getAssignAppList());
            mMotionDetailAdapter.notifyDataSetChanged();
        }
        motion_detail_titleTv.setText(DataHelp.getHtmlValue(mMotionDetailResp.getPropTitle()));
        // Shows the case number when present, otherwise falls back to the sequence number.
        if (!TextUtils.isEmpty(mMotionDetailResp.getPropCaseno())) {
            motion_detail_motionNumTv.setText("提案号："+mMotionDetailResp.getPropCaseno());
        } else {
            motion_detail_motionNumTv.setText("提案序号："+mMotionDetailResp.getPropNum());
        }
        String raiseDate = mMotionDetailResp.getPropRaisedate();
        // Keeps only the part before the first space. For example, "A B" shows "A", and a value
        // without a space is shown whole.
        String[] raiseDateParts = raiseDate.split(" ");
        if (raiseDate.split(" ").length > 1) {
            motion_detail_motionTimeTv.setText("提案时间："+raiseDateParts[0]);
        } else {
            motion_detail_motionTimeTv.setText("提案时间："+mMotionDetailResp.getPropRaisedate());
        }
    }

    @Override
    public void evaluateUI(String successMessage) {
        ToastUtils.toastShortCenterMsg(successMessage);
        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        if (mId != null) {
            mPresenter.getDistinctionList(mId); //刷新当前页面
        }
    }

    @Override
    public String getReplybackId() {
        return mReplybackId;
    }

    @Override
    public String getRbDegree() {
        //辨别当前选中是哪个
        String rbDegree;
        // Checks normalRB, then pleasedRB. Any other checked button, or none checked (-1), gives
        // "3".
        if (R.id.normalRB == degreeRG.getCheckedRadioButtonId()){ //值为2(一般)
            rbDegree = "2";
        } else {
            if (R.id.pleasedRB == degreeRG.getCheckedRadioButtonId()) { //值为1（满意)
                rbDegree = "1";
            } else {
                rbDegree = "3";/*不满意*/
            }
        }
        return rbDegree;
    }

    @Override
    public String getRbRemark() {
        return feedbackContentEt.getText().toString();
    }

    @Override
    public String getRbIsneedagain() {
        // The value sent is whatever xialaTv currently shows: the layout's initial text until the
        // dialog sets it, or the restored text.
        return mNeedagainTv.getText().toString();
    }

    /**
     * Builds a bottom-anchored dialog 16dp narrower than the screen and 8dp above the bottom edge.
     * Yes and no write their label into xialaTv, and all three buttons close the dialog.
     */
    private void show() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_motion_detail, null);
        bottomDialog.setContentView(contentView);
        // The params are read only after setContentView has attached the view to the dialog. A
        // view inflated with a null parent has no layout params before that.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 8f);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        contentView.findViewById(R.id.dialog_detail_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNeedagainTv.setText("是");
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.dialog_detail_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNeedagainTv.setText("否");
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.dialog_detail_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });
    }

    //防止状态丢失

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys written here must match the ones read in onRestoreInstanceState.
        outState.putString("mReplybackId",mReplybackId);
        outState.putString("RbIsneedagain",mNeedagainTv.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing label is restored as an empty string rather than null.
        mReplybackId = savedInstanceState.getString("mReplybackId");
        mNeedagainTv.setText(savedInstanceState.getString("RbIsneedagain") != null ? savedInstanceState.getString("RbIsneedagain") : "");
    }
}
