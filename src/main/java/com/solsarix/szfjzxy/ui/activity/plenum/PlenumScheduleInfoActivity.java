/*
 * Shows the details of one meeting, reached through the router path on the class and keyed by
 * mbiId. onCreate binds the views, builds the list and adapter, and then asks
 * PlenumScheduleInfoPresenter for the record. The presenter's answer arrives in setInfo, which
 * turns the first record into labelled text lines in list.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListInfoBean;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.plenum.PlenumScheduleInfoAdapter;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumScheduleInfoContract;
import com.solsarix.szfjzxy.ui.presenter.plenum.PlenumScheduleInfoPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/PlenumScheduleInfoActivity")
public class PlenumScheduleInfoActivity extends BaseActivity implements PlenumScheduleInfoContract.View {

    @BindView(R.id.black_common_title_tv)
    TextView titleTv;
    @BindView((R.id.common_status_view))
    View statusView;
    @BindView(R.id.plenum_schedule_info_rv)
    RecyclerView mRecyclerView;

    private PlenumScheduleInfoAdapter adapter;
    private Unbinder unbinder;
    private PlenumScheduleInfoPresenter presenter;

    private List<String> list = new ArrayList<>();

    /**
     * Package-private and assigned from outside the class by the Autowired injector. getInfo
     * receives it unchecked, so it may be null.
     */
    String mbiId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_schedule_info);
        setImmersionStatus(true, 0f);
        unbinder = ButterKnife.bind(this);

        // initView runs before the presenter is created, so the adapter already exists when
        // setInfo is called.
        initView();

        presenter = new PlenumScheduleInfoPresenter(this);
        presenter.getInfo(mbiId);
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this,R.color.white));
        titleTv.setText(R.string.meeting_info);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PlenumScheduleInfoAdapter(list);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate; after this the bound view fields are null.
        unbinder.unbind();
    }

    @OnClick({R.id.black_common_back_iv})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.black_common_back_iv) {	//返回键
            finish();
        }
    }

    @Override
    public void setInfo(List<PlenumDateListInfoBean> lst) {
        // Only the first record is shown, and a null, empty or null-first list leaves the screen
        // unchanged. Rows are appended without clearing list, so each accepted call adds five more
        // lines.
        if(null != lst && lst.size() > 0 && null != lst.get(0)) {
            list.add("时间：" + lst.get(0).getMeetingTime());
            list.add("项目：" + lst.get(0).getMasterTitle());
            list.add("地点：" + lst.get(0).getMeetAddr());
            list.add("主持人：" + lst.get(0).getJoinYN());
            list.add("内容：" + lst.get(0).getMeetAgenda());
            if(null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
