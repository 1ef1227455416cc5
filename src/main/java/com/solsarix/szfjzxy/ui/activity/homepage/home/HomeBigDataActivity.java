/*
 * Shows a fixed list of tool entries, each with an icon, a label and a URL, in a RecyclerView.
 * Tapping an entry with a non-blank URL opens that URL in CommX5WebActivity, while the entry named
 * "全会服务", whose URL is empty, opens an HBuilder web page instead. initData must fill list before
 * initView hands it to BigDataRvAdapter, and the click handler reads items back from that same
 * list by position. The screen is registered with ARouter under "/home/HomeBigDataActivity".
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.commx5web.Commx5webData;
import com.solsarix.szfjzxy.bean.home.MyBigDataBean;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.activity.base.CommX5WebActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.home.BigDataRvAdapter;
import com.solsarix.szfjzxy.ui.hbuilder.SDK_WebAppActivity;

import java.util.ArrayList;
import java.util.List;

/**
*   大数据 界面
*/

@Route(path = "/home/HomeBigDataActivity")
public class HomeBigDataActivity extends BaseActivity {

    private Unbinder unbinder;

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @BindView(R.id.big_data_rv)
    RecyclerView mRecyclerView;
    private BigDataRvAdapter adapter;

    /**
     * Shared by the adapter and the click handler, so an adapter position indexes the same bean
     * here.
     */
    private List<MyBigDataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_big_data);
        setImmersionStatus(false, 0);
        unbinder = ButterKnife.bind(this);

        // Order matters: the adapter created in initView takes the list as it stands.
        initData();
        initView();
    }


    private void initData() {
        // 资源库 * 3
        list.add( new MyBigDataBean(R.drawable.big_data_icon0, getResources().getString(R.string.resumption_database),"http://zxlzta.cnki.net/") );
        list.add( new MyBigDataBean(R.drawable.big_data_icon1, getResources().getString(R.string.found_party_database),"http://dysw.cnki.net/mobile/") );
        list.add( new MyBigDataBean(R.drawable.big_data_icon3, getResources().getString(R.string.provincial_library),"http://www.fjlib.net/m/m/#!/"));
        // Built from the "consult.server" setting. When that setting is unset, the result is just
        // the path starting with "/rc/", which is still non-blank, so a tap still tries to open
        // it.
        list.add( new MyBigDataBean(R.drawable.big_data_icon4, getResources().getString(R.string.instead_check),Constants.getSetting(this, "consult.server", "") + "/rc/web/chat/consult/chatframe.html?unitNo=U051"));
        list.add( new MyBigDataBean(R.drawable.big_data_icon5, getResources().getString(R.string.china_net),"https://www.cnki.net/") );

        // 全会专区
        list.add( new MyBigDataBean(R.drawable.big_data_icon6, "全会服务","") );
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        commonTitleTv.setText("履职工具箱");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        adapter = new BigDataRvAdapter(list);
        // The list never changes after creation, so RecyclerView can skip re-measuring itself on
        // item updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                MyBigDataBean item = list.get(position);

                // Entries whose URL passes MyStringUtils.isNotBlank go to the web view, with their
                // label as the page title.
                if(MyStringUtils.isNotBlank(item.getUrl())){
                    Commx5webData commx5webData = new Commx5webData();
                    commx5webData.setTitleStr(item.getName());
                    commx5webData.setTextPos(1);
                    commx5webData.setBgcolor(1);
                    commx5webData.setUrl(item.getUrl());

                    CommX5WebActivity.startCommX5Web(HomeBigDataActivity.this, commx5webData);
                }else if("全会服务".equals(item.getName())){
                    SDK_WebAppActivity.gotoHbuilderWebPage(HomeBigDataActivity.this, "15");
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings after the activity is destroyed; a second call would
        // throw.
        unbinder.unbind();
    }

    @OnClick(R.id.common_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_iv:
                finish();
                break;
        }
    }

}
