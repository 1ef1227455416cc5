/*
 * Shows a fixed list of three column entries and opens a shared news-list screen for the entry
 * that is tapped. onCreate sets the layout and binds views before initView runs, because initView
 * reads the bound title, status view and RecyclerView. initView creates the adapter over the list
 * field before initData fills that same list, so notifyDataSetChanged reaches an attached adapter.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.home.NewMemberInterviewBean;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.home.NewMemberInterviewRvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path so ARouter can open it by path string.
 */
@Route(path = "/home/NewMemberInterviewActivity")
public class NewMemberInterviewActivity extends BaseActivity {

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @BindView(R.id.new_member_interview_rv)
    RecyclerView mRecyclerView;
    /**
     * Backing list passed to the adapter by reference; initData changes it in place, so the
     * adapter sees new entries without being replaced.
     */
    private List<NewMemberInterviewBean> list = new ArrayList<>();
    private NewMemberInterviewRvAdapter adapter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_member_interview);
        setImmersionStatus(false, 0);

        unbinder = ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        commonTitleTv.setText(R.string.member_column);
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        initAdapter();
        initData();
    }

    private void initData() {
        // Clearing first means a repeated call still leaves exactly three entries instead of
        // appending duplicates.
        list.clear();
        // Each entry holds a pid string, an icon drawable and a display title; the pid and title
        // are what the click handler forwards.
        list.add(new NewMemberInterviewBean("113",R.drawable.member_interview_logo3_icon,"委员访谈"));
        list.add(new NewMemberInterviewBean("111",R.drawable.member_interview_logo1_icon,"委员风采"));
        list.add(new NewMemberInterviewBean("112",R.drawable.member_interview_logo2_icon,"漫画履职"));
        adapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        adapter = new NewMemberInterviewRvAdapter(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from list by adapter position, so list order and adapter
                // order must match; position 0 sends pid "113" with its title.
                ARouter.getInstance().build("/home/NewInformation2Activity")
                        .withString("pid", list.get(position).getpId())
                        .withString("title", list.get(position).getTitle())
                        .navigation();
            }
        });
    }

    /**
     * Both header icons come here, but only the back icon has a case, which closes the screen.
     */
    @OnClick({R.id.common_back_iv, R.id.common_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_iv:
                finish();
                break;
        }
    }
}
