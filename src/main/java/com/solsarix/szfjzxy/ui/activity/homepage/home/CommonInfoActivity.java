package com.solsarix.szfjzxy.ui.activity.homepage.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.CommonInfoOnResp;
import com.solsarix.szfjzxy.bean.home.CommonInfoStatusResp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.contract.homepage.home.CommonInfoContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home.CommonInfoPresenter;

/**
 * A media project's detail, opened from the media lists with the extras "id" and "title": the
 * article, and the like and collect buttons (zanZan type "1" like, "2" collect), whose state is
 * the user's own ("1" set).
 */
public class CommonInfoActivity extends BaseActivity implements CommonInfoContract.View {

    static final String TYPE_LIKE = "1";
    static final String TYPE_COLLECT = "2";

    protected CommonInfoPresenter presenter;
    private String id;
    private boolean liked;
    private boolean collected;
    private TextView likeTv;
    private TextView collectTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        setImmersionStatus(false, 0);
        setStatusView(findViewById(R.id.common_status_view), ContextCompat.getColor(this, R.color.color015293));
        Bundle extras = getIntent().getExtras();
        id = extras != null ? extras.getString("id", "") : "";
        ((TextView) findViewById(R.id.common_title_tv)).setText(extras != null ? extras.getString("title", "") : "");
        findViewById(R.id.common_back_iv).setOnClickListener(v -> finish());
        likeTv = findViewById(R.id.common_info_like_tv);
        collectTv = findViewById(R.id.common_info_collect_tv);
        likeTv.setOnClickListener(v -> presenter.ClickStatus(id, TYPE_LIKE));
        collectTv.setOnClickListener(v -> presenter.ClickStatus(id, TYPE_COLLECT));
        presenter = new CommonInfoPresenter(this);
        presenter.topInfoData(id);
        presenter.bottomInfoStatusData(id);
    }

    protected int layoutId() {
        return R.layout.activity_common_info;
    }

    @Override
    public void setTopInfo(CommonInfoOnResp info) {
        ((TextView) findViewById(R.id.common_info_title_tv)).setText(DataHelp.getHtmlValue(info.getTitle()));
        ((TextView) findViewById(R.id.common_info_from_tv)).setText("来源：" + (info.getSource() != null ? info.getSource() : "")
                + "  " + (info.getPushTime() != null ? info.getPushTime() : ""));
        ((TextView) findViewById(R.id.common_info_content_tv)).setText(DataHelp.getHtmlValue(info.getContent()));
    }

    @Override
    public void setBottomStatus(CommonInfoStatusResp status) {
        liked = "1".equals(status.getDzScsuccess());
        collected = "1".equals(status.getScSuccess());
        showStatus();
    }

    @Override
    public void ClickStatusStatus(String type) {
        if (TYPE_LIKE.equals(type)) {
            liked = !liked;
        } else {
            collected = !collected;
        }
        showStatus();
    }

    private void showStatus() {
        likeTv.setText(liked ? "已点赞" : "点赞");
        likeTv.setSelected(liked);
        collectTv.setText(collected ? "已收藏" : "收藏");
        collectTv.setSelected(collected);
    }
}
