/*
 * Shows one tab's list of theme-word categories, each row expanding to reveal a grid, with
 * selections kept by SubjectTermRvAdapter. newInstance packs the category list, the tab position
 * and a map of already selected entries into the arguments; onViewCreated reads them back and
 * initView passes them to the adapter, which is created only once. getSelMap lets the caller read
 * the adapter's current selections. The root view is cached and reused when the view is recreated.
 */
package com.solsarix.szfjzxy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ThemeWordsResp;
import com.solsarix.szfjzxy.bean.test.SubjectTermBean0;
import com.solsarix.szfjzxy.ui.adapter.committeemotion.SubjectTermRvAdapter;
import com.solsarix.szfjzxy.ui.fragment.base.BaseCacheFragment;
import com.solsarix.szfjzxy.ui.view.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectTermFragment extends BaseCacheFragment {
    /**
     * Inflated once and returned again on later onCreateView calls.
     */
    private View rootView;
    @BindView(R.id.subject_term_rv)
    RecyclerView mRecyclerView;
    private List<ThemeWordsResp.ChildrenBeanX> mCategoriesBeanList;
    private SubjectTermRvAdapter adapter;

    /*
     * 用来分辨fragment位置的标志
     */
    private int mPosition;
    /**
     * Selections passed in through the "map" argument and applied to the adapter only when it is
     * first created.
     */
    private Map mAlreadyMap;

    public static SubjectTermFragment newInstance(int position, List<ThemeWordsResp.ChildrenBeanX> categoriesBeanList, HashMap alreadyMap) {
        SubjectTermFragment subjectTermFragment = new SubjectTermFragment();
        Bundle args = new Bundle();
        // The list is cast to Serializable, so a List implementation that is not Serializable
        // throws ClassCastException here.
        args.putSerializable("value", (Serializable) categoriesBeanList);
        args.putInt("position", position);
        args.putSerializable("map", alreadyMap);
        subjectTermFragment.setArguments(args);
        return subjectTermFragment;
    }

    private List<Integer> ids = new ArrayList<>();
    private Integer tabId;

    /**
     *
     * @param tabPosition 选中的tab
     * @param categoriesBeanList
     * @param clearIds
     */
    public void setData(Integer tabPosition, List<SubjectTermBean0.SubjectTermBean> categoriesBeanList, List<Integer> clearIds) {
        tabId = tabPosition;
        ids = clearIds;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_subject_term, container, false);
        }
        // A view can have only one parent, so the cached root is detached from its old container;
        // returning it still attached would fail when the framework adds it again.
        ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
        if (null != mViewGroup) {
            mViewGroup.removeView(rootView);
        }
        // Binding again on each call points mRecyclerView into the cached root view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPosition = getArguments().getInt("position");
        mAlreadyMap = (HashMap) getArguments().getSerializable("map");
        mCategoriesBeanList = (List<ThemeWordsResp.ChildrenBeanX>) getArguments().getSerializable("value");
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Creating the adapter once keeps its selections across view recreation; the arguments map
        // is not reapplied later.
        if (adapter == null) {
            adapter = new SubjectTermRvAdapter(mCategoriesBeanList, mPosition);
            adapter.addSelMap(mAlreadyMap);
        }
        mRecyclerView.setAdapter(adapter);
        // Toggles the clicked row: the open flag is stored on the bean, the arrow rotates to 90
        // degrees when opening and back to 0 when closing, and the grid is shown or hidden to
        // match.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageView imageView = view.findViewById(R.id.subject_term_item_open_iv);
                MyGridView gv = view.findViewById(R.id.subject_term_item_gv);
                if (mCategoriesBeanList.get(position).isOpen()) {
                    mCategoriesBeanList.get(position).setOpen(false);
                    imageView.animate().rotation(0);
                    gv.setVisibility(View.GONE);
                } else {
                    mCategoriesBeanList.get(position).setOpen(true);
                    imageView.animate().rotation(90);
                    gv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Before the adapter exists a new empty HashMap is returned, so callers never receive null.
     */
    public Map getSelMap() {
        if (adapter != null) {
            return adapter.getSelMap();
        }
        return new HashMap();
    }

    @Override
    public void lazyInit() {

    }
}
