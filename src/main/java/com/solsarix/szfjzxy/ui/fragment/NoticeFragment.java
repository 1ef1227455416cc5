/*
 * Hosts the notice tabs: asks the presenter for the notice categories, then builds one
 * NoticeChildTabFragment per returned row, titled by the row's label and keyed by its value,
 * inside a NoScrollViewPager linked to a TabLayout. The request is made when the view is created
 * and again whenever the fragment is shown while no titles are held. A separate button opens
 * SubscribeServiceActivity.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.NoticeResp;
import com.solsarix.szfjzxy.ui.activity.notice.SubscribeServiceActivity;
import com.solsarix.szfjzxy.ui.adapter.CommentPagerAdapter;
import com.solsarix.szfjzxy.ui.contract.NoticeContract;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.fragment.base.MvpFragment;
import com.solsarix.szfjzxy.ui.presenter.notice.NoticePresenter;
import com.solsarix.szfjzxy.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends MvpFragment<IBaseView, NoticePresenter> implements NoticeContract.View {

    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mNoScrollViewPager;

    /**
     * Parallel lists: index i of titles and of fragmentList both come from row i, and the pager
     * adapter receives both.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    /**
     * Kept so onDestroyView can release the view bindings.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_notice, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.getDictTypeList();//通知公告类型列表
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible and no titles are held, e.g. an earlier response had
        // no rows, categories are requested again; existing tabs are kept otherwise.
        if (!hidden && titles.size() == 0) {
            mPresenter.getDictTypeList();
        }
    }

    /**
     * Replaces the contents of titles and fragmentList with the response rows.
     */
    private void initChildFragment(NoticeResp resp) {
        List<NoticeResp.RowsBean> rows = resp.getRows();
        titles.clear();
        fragmentList.clear();
        // Row order becomes tab order; an empty rows list leaves no tabs and an empty titles list,
        // which lets onHiddenChanged retry.
        int size = rows.size();
        for (int i = 0; i < size; i++) {
            NoticeResp.RowsBean dictBaseBean = rows.get(i);
            titles.add(dictBaseBean.getLabel());//列表名字
            fragmentList.add(NoticeChildTabFragment.newInstance(dictBaseBean.getValue()));//列表键值对
        }
        // A new adapter on the child fragment manager is set on every response, so the category
        // fragments are children of this fragment.
        CommentPagerAdapter commentPagerAdapter = new CommentPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        mNoScrollViewPager.setAdapter(commentPagerAdapter);
        // 将TabLayout和ViewPager进行关联，让两者联动起来
        mTabLayout.setupWithViewPager(mNoScrollViewPager);
    }

    @Override
    public NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    public void dataRefreshUI(NoticeResp noticeResp) {
        initChildFragment(noticeResp);
    }

    @OnClick({R.id.subscribeServiceIv})
    public void onViewClicked(View view) {
        // Only subscribeServiceIv is routed here; other ids fall through to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.subscribeServiceIv:
                Intent intent = new Intent(getActivity(), SubscribeServiceActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
