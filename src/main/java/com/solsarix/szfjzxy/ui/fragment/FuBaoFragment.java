/*
 * Builds a search page with a fixed three-item shortcut grid, a hot-question list filled by the
 * presenter, a tappable image and a search entry. The root view is inflated once and kept in
 * rootView, then detached from any old parent and bound again on each onCreateView. There initView
 * must run before initData, because initData uses the tip adapter that initTipRv creates. lazyInit
 * shows progress and asks the presenter for the list, which arrives in setList, and taps lead to
 * activities or ARouter paths.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.test.FubaoHotBean;
import com.solsarix.szfjzxy.bean.test.FubaoTipBean;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.ui.activity.fubao.FubaoAnswerActivity;
import com.solsarix.szfjzxy.ui.activity.learning.LearningChannelListActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.home.FubaoHotRvAdapter;
import com.solsarix.szfjzxy.ui.adapter.homepage.home.FubaoTipRvAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.fubao.FubaoFragmentContract;
import com.solsarix.szfjzxy.ui.fragment.base.BaseCacheFragment;
import com.solsarix.szfjzxy.ui.presenter.fubao.FubaoFragmentPresenter;
import com.solsarix.szfjzxy.ui.view.FullyGridLayoutManager;
import com.solsarix.szfjzxy.ui.view.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class FuBaoFragment extends BaseCacheFragment implements FubaoFragmentContract.View {
    @BindView(R.id.fubao_search_et)
    TextView searchEt;
    @BindView(R.id.fubao_search_tip_rv)
    RecyclerView tipRv;
    @BindView(R.id.fubao_search_hot_rv)
    RecyclerView hotRv;
    @BindView(R.id.fubao_search_fubao_iv)
    ImageView fubaoIv;

    private FubaoTipRvAdapter tipRvAdapter;
    private FubaoHotRvAdapter hotRvAdapter;
    private Unbinder unbinder;
    private List<FubaoTipBean> tipList = new ArrayList<>();
    /**
     * Both lists live as long as the fragment; each onCreateView wraps them in new adapters.
     */
    private List<FubaoHotBean.RowsBean> hotList = new ArrayList<>();
    /**
     * Cached root view, reused so that a recreated view does not inflate the layout again.
     */
    private View rootView;
    private FubaoFragmentPresenter presenter;

    public static FuBaoFragment newInstance() {
        FuBaoFragment fragment = new FuBaoFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fubao, container, false);
        }

        // A reused rootView may still be attached to the previous container; it is removed first
        // because a View can have only one parent, and adding it again would throw.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // A new presenter is created on every onCreateView, with this fragment as its view.
        presenter = new FubaoFragmentPresenter(this);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void lazyInit() {
        // The message text is ignored, because showWaitDialog only calls showProgress.
        showWaitDialog("加载中");
        presenter.getList();
    }

    private void initData() {
        // 视图重建时避免重复添加
        tipList.clear();
        // The order matters: the click handler below maps positions 0, 1 and 2 to these three
        // entries.
        tipList.add(new FubaoTipBean(R.drawable.search_tip_icon1, "在线学习"));
        tipList.add(new FubaoTipBean(R.drawable.search_tip_icon2, "委员访谈"));
        tipList.add(new FubaoTipBean(R.drawable.search_tip_icon3, "新闻早播报"));
        tipRvAdapter.notifyDataSetChanged();
        tipRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 opens the learning channel list, 1 goes to the interview route, and 2
                // goes to the information route with pid 103 and this title; other positions do
                // nothing.
                switch (position){
                    case 0:
                        Intent intent=new Intent(getActivity(), LearningChannelListActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        ARouter.getInstance().build("/home/NewMemberInterviewActivity").navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/home/NewInformation2Activity")
                                .withString("pid","103")
                                .withString("title","新闻早播报")
                                .navigation();
                        break;

                }


            }
        });
    }

    private void initView() {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(android.R.drawable.stat_notify_error)
                .priority(Priority.HIGH)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        try {
            // On failure the platform error icon set in the options is shown; both listener
            // callbacks return false, so Glide keeps its default handling and the failure is only
            // logged.
            Glide.with(this)
                    .load(R.drawable.fubao_ask)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            LogUtil.e("onLoadFailed1=====");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .apply(requestOptions)
                    .into(fubaoIv);
        } catch (Exception e) {
            // An exception while starting the image load is printed and does not stop the two
            // lists from being set up below.
            e.printStackTrace();
        }

        initTipRv();
        initHotRv();

    }

    private void initTipRv() {
        // Three spans, so the three shortcuts sit in one row.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(getActivityContext(), 3);
        tipRv.setLayoutManager(fullyGridLayoutManager);//设置布局管理器
        tipRvAdapter = new FubaoTipRvAdapter(tipList);
        tipRv.setAdapter(tipRvAdapter);
    }

    private void initHotRv() {
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getActivityContext());
        hotRv.setLayoutManager(fullyLinearLayoutManager);//设置布局管理器
        hotRvAdapter = new FubaoHotRvAdapter(hotList);
        hotRv.setAdapter(hotRvAdapter);
        hotRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivityContext(), FubaoAnswerActivity.class);
                // The tapped row's question text is passed as the data extra; position indexes
                // hotList, which setList keeps in step with the adapter.
                intent.putExtra("IntentKeyUtil_field_data", hotList.get(position).getFaqQuestion());
                startActivity(intent);
            }
        });
    }

    /**
     * The image and the search layout both arrive here and are told apart by view id.
     */
    @OnClick({R.id.fubao_search_fubao_iv, R.id.fubao_search_find_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fubao_search_fubao_iv:
                startActivity(new Intent(getActivity(), FubaoAnswerActivity.class));
                break;
            case R.id.fubao_search_find_layout:
                ARouter.getInstance().build("/home/FubaoSearchActivity").navigation();
                break;
        }
    }

    @Override
    public void setList(FubaoHotBean resp) {
        // The list is cleared before adding, so a repeated load replaces the rows instead of
        // appending them; a null response or null rows leave the list empty.
        hotList.clear();
        if (resp != null && resp.getRows() != null) {
            hotList.addAll(resp.getRows());
        }
        // The adapter is null only before the first onCreateView has run initHotRv.
        if (hotRvAdapter != null) hotRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void showWaitDialog(String msg) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        // Ends the progress shown by showWaitDialog.
        dismissProgress();
    }
}
