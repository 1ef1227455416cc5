/*
 * Shows first-level theme groups as rows, each with a name, an open icon and a nested grid of
 * second-level words. All rows share one selection map keyed by word id. Tapping a grid cell adds
 * or removes that word's entry and refreshes only that grid. The map can be seeded with addSelMap
 * and read back with getSelMap.
 */
package com.solsarix.szfjzxy.ui.adapter.committeemotion;

import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ThemeWordsResp;
import com.solsarix.szfjzxy.ui.view.MyGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <b>描    述：</b>提案、提诉的选择主题Rv <br>
 */

public class SubjectTermRvAdapter extends BaseQuickAdapter<ThemeWordsResp.ChildrenBeanX, BaseViewHolder> {
    private Map mSelMap = new HashMap();
    private int mPosition;


    public SubjectTermRvAdapter(List<ThemeWordsResp.ChildrenBeanX> data, int position) {
        super(R.layout.subject_term_item, data);
        mPosition = position;
    }

    /**
     * Returns the live map, not a copy, so later taps keep changing what the caller holds.
     */
    public Map getSelMap() {
        return mSelMap;
    }

    /**
     * 外界传入的选中的map
     */
    public void addSelMap(Map selMap) {
        // Merges entries in: existing ids are overwritten and nothing is removed.
        mSelMap.putAll(selMap);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ThemeWordsResp.ChildrenBeanX item) {
        MyGridView gridView = helper.getView(R.id.subject_term_item_gv);
        helper.addOnClickListener(R.id.subject_term_item_open_iv);
        // A new inner adapter is built on every bind, and each one is handed this same shared map.
        final SubjectTermRv2Adapter adapter2 = new SubjectTermRv2Adapter(mContext, item.getChildren(), mSelMap);
        //二级界面listView设置数据，即领域数据
        gridView.setAdapter(adapter2);
        //选项关键词  选中处理
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //拿到二级关键词ThemeWordsResp.ChildrenBeanX.ChildrenBean
                ThemeWordsResp.ChildrenBeanX.ChildrenBean bean = item.getChildren().get(position);
                // Toggles by id: tapping the word with id 7 once puts it in the map, and tapping
                // it again removes it.
                if (mSelMap.get(bean.getId()) == null) {
                    //没选中 选中
                    mSelMap.put(bean.getId(), bean);
                } else {
                    //选中了 取消选中
                    mSelMap.remove(bean.getId());
                }
                // Only this row's grid is redrawn; other rows read the shared map the next time
                // they are bound.
                adapter2.notifyDataSetChanged();
            }
        });
        // 这里一定是一级界面的listView设置数据，即领域名词
        helper.setText(R.id.subject_term_item_tv, item.getName() != null ? item.getName() : "");
        // Grid visibility depends only on item.isOpen, so opening or closing a group must change
        // that flag and rebind the row.
        gridView.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
    }
}
