/*
 * Lets the user edit a text passed in as "remarks", shows a live character count out of 300, and
 * on commit sends the text together with "dutyType" to ResumptionEditPresenter. onCreate binds the
 * views before initView so that the watcher and the initial text can be set. The presenter reports
 * back through the contract methods: closeActivity finishes the screen with a success toast, and
 * the wait-dialog pair shows and hides progress.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionEditContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.ResumptionEditPresenter;

@Route(path = "/home/ResumptionEditActivity")
public class ResumptionEditActivity extends BaseActivity implements ResumptionEditContract.View {
    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.resumption_edit_content_et)
    EditText resumptionEditContentEt;
    @BindView(R.id.resumption_edit_count_tv)
    TextView resumptionEditCountTv;
    private Unbinder unbinder;

    /**
     * Filled from the Intent extra and passed unchanged to the presenter on commit; it is null
     * when the caller left the extra out.
     */
    @Autowired
    String dutyType;

    @Autowired
    String remarks;


    private ResumptionEditPresenter presenter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumption_edit);
        setImmersionStatus(false, 0);
        // Must follow setContentView, because binding looks views up in the inflated layout. It
        // must also precede initView, which uses the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        // Created after initView, so the watcher firing from setText(remarks) runs before any
        // presenter exists and does not need one.
        presenter = new ResumptionEditPresenter(this);
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        commonTitleTv.setText("编辑");

        // Registered before the text is set, so the prefilled remarks also update the counter: a
        // 12-character remarks shows "12/300" on open.
        resumptionEditContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    // Only displays the length against 300, for example 45 characters gives
                    // "45/300"; this callback does not limit input.
                    resumptionEditCountTv.setText(s.length() + "/300");
                } else {
                    resumptionEditCountTv.setText("0/300");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 设置文本
        resumptionEditContentEt.setText(remarks);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners; the binding throws if unbind is called
        // a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.common_back_iv, R.id.resumption_edit_commit_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.common_back_iv) {
            finish();
        } else if (id == R.id.resumption_edit_commit_tv) {
            // TextUtils.isEmpty only rejects a zero-length string, so text made only of spaces
            // still reaches the presenter.
            if (TextUtils.isEmpty(resumptionEditContentEt.getText().toString())) {
                showMyToast("请输入文字内容");
                return;
            }
            // The text is read again here rather than reused, and dutyType may be null if the
            // launcher omitted it.
            presenter.toChange(resumptionEditContentEt.getText().toString(), dutyType);
        }
    }

    @Override
    public void closeActivity() {
        finish();
        showMyToast("修改成功");
    }

    @Override
    public void showWaitDialog(String msg) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
    }
}
