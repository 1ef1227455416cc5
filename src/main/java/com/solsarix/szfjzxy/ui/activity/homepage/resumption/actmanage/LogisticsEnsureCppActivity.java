/*
 * Shows the logistics details of one activity (hotel and room, car, meals, arrival and return) and
 * lets the user open an edit screen for them. onCreate binds the views, creates the presenter and
 * reads actId from the launching intent. Every onResume asks the presenter for data with that id,
 * and the presenter answers through setData, which fills the text views and keeps the response.
 * The edit click reads only that kept response, so it does nothing until setData has delivered a
 * non-null one. Empty values are shown as a single dash.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.LogisticsEnsureCppResp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.activity.notice.ApplyShuttleServiceActivity;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.LogisticsEnsureCppContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage.LogisticsEnsureCppPresenter;

public class LogisticsEnsureCppActivity extends BaseActivity implements LogisticsEnsureCppContract.View {

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.logistics_ensure_cpp_hotel_tv)
    TextView logisticsEnsureCppHotelTv;
    @BindView(R.id.logistics_ensure_cpp_car_tv)
    TextView logisticsEnsureCppCarTv;
    @BindView(R.id.logistics_ensure_cpp_food_tv)
    TextView logisticsEnsureCppFoodTv;
    @BindView(R.id.logistics_ensure_cpp_daoda_tv)
    TextView logisticsEnsureCppDaodaTv;
    @BindView(R.id.logistics_ensure_cpp_huicheng_tv)
    TextView logisticsEnsureCppHuichengTv;

    private LogisticsEnsureCppPresenter presenter;
    /**
     * Defaults to an empty string, so getData never receives null when the intent has no extras or
     * no actId entry.
     */
    private String actId = "";
    private Unbinder unbinder;

    /**
     * Last response passed to setData, possibly null; the edit click copies its fields into the
     * next screen's extras.
     */
    private LogisticsEnsureCppResp mLogisticsEnsureCppResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_ensure_cpp);
        setImmersionStatus(false, 0.0f);
        // Binding must come before initView and setData, which write to these views; the returned
        // unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        presenter = new LogisticsEnsureCppPresenter(this);

        initView();


    }


    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        commonTitleTv.setText(R.string.logistics_guarantee);
        // Without extras actId stays empty, and the request in onResume is still made with the
        // empty id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actId = bundle.getString("actId", "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate fetches the data again each time the screen
        // returns to the foreground, including after the edit screen started below is closed.
        presenter.getData(actId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.common_back_iv,R.id.logistics_ensure_cpp_change_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_iv:
                finish();
                break;
            case R.id.logistics_ensure_cpp_change_tv://修改
                // No response yet, or a null one: there is nothing to pass on, so the click is
                // ignored.
                if(mLogisticsEnsureCppResp==null){
                    return;
                }
                Intent intent=new Intent(LogisticsEnsureCppActivity.this,ApplyShuttleServiceActivity.class);
                // The whole response travels as an extra, so its type must be Serializable or
                // Parcelable; the person id and the activity id are also sent under their own
                // keys.
                intent.putExtra("IntentKeyUtil_field_data", mLogisticsEnsureCppResp);
                intent.putExtra("Activity_Notice_PSN_ID",mLogisticsEnsureCppResp.getPsnId());
                intent.putExtra("Activity_Notice_dutyRootid",mLogisticsEnsureCppResp.getActId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(LogisticsEnsureCppResp resp) {
        // Stored before the null check, so a null response disables the edit click again while the
        // views keep their previous text.
        this.mLogisticsEnsureCppResp=resp;
        if (resp != null) {
            //酒店及房号信息
            StringBuffer buffer = new StringBuffer();
            // Name and room number are joined with no separator, and a null part becomes empty:
            // name "A" with room null gives "A", and both null give "", which getNilString turns
            // into "-".
            buffer.append(resp.getHotelName() != null ? resp.getHotelName() : "")
                    .append(resp.getRoomNum() != null ? resp.getRoomNum() : "");
            logisticsEnsureCppHotelTv.setText(getNilString(buffer.toString()));


            logisticsEnsureCppCarTv.setText(getNilString(DataHelp.getValue(resp.getActCarMemo())));
            logisticsEnsureCppFoodTv.setText(getNilString(DataHelp.getValue(resp.getActMealMemo())));

            Spannable mSpannableString;
            // The dash placeholder is used only when time and remarks are both null or empty; if
            // either has text, the two are appended directly after the prefix, with a null part
            // dropped.
            if (TextUtils.isEmpty(resp.getComeTrfTime()) && TextUtils.isEmpty(resp.getComeRemarks())) {
                String pre = "到达信息：";
                mSpannableString = new SpannableString(pre + "-");
            } else {
                String pre = "到达信息：";
                mSpannableString
                        = new SpannableString(pre
                        + (resp.getComeTrfTime() != null ? resp.getComeTrfTime() : "")
                        + (resp.getComeRemarks() != null ? resp.getComeRemarks() : ""));
            }

            // The prefix is five characters, so style0 covers exactly the label and style2 the
            // value; for the placeholder text of length 6, style2 spans index 5 to 6.
            if (mSpannableString.length() >= 5) {
                mSpannableString.setSpan(new TextAppearanceSpan(this, R.style.style0), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSpannableString.setSpan(new TextAppearanceSpan(this, R.style.style2), 5, mSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            logisticsEnsureCppDaodaTv.setText(mSpannableString, TextView.BufferType.SPANNABLE);


            // Built the same way as the arrival line, from the return time and the return remarks.
            if (TextUtils.isEmpty(resp.getToTrfTime()) && TextUtils.isEmpty(resp.getToRemarks())) {
                String pre = "回程信息：";
                mSpannableString = new SpannableString(pre + "-");
            } else {
                String pre = "回程信息：";
                mSpannableString
                        = new SpannableString(pre
                        + (resp.getToTrfTime() != null ? resp.getToTrfTime() : "")
                        + (resp.getToRemarks() != null ? resp.getToRemarks() : ""));
            }

            if (mSpannableString.length() >= 5) {
                mSpannableString.setSpan(new TextAppearanceSpan(this, R.style.style0), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mSpannableString.setSpan(new TextAppearanceSpan(this, R.style.style2), 5, mSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            logisticsEnsureCppHuichengTv.setText(mSpannableString, TextView.BufferType.SPANNABLE);


        }
    }

    /**
     * Maps null or empty text to "-" so an unfilled field still shows a mark; any other text, even
     * whitespace only, is returned unchanged.
     */
    private String getNilString(String content) {
        if (TextUtils.isEmpty(content)) {
            return "-";
        }
        return content;
    }
}
