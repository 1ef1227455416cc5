/*
 * Renders the second-level theme words of one group as grid cells, each with a check icon and a
 * name. The selection map is the one passed in, shared with the outer adapter. A cell shows as
 * checked whenever that map holds a non-null value for its id. Toggles made by the outer click
 * handler appear once this adapter is notified.
 */
package com.solsarix.szfjzxy.ui.adapter.committeemotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ThemeWordsResp;
import com.solsarix.szfjzxy.ui.adapter.base.CommonAdapter;
import com.solsarix.szfjzxy.ui.adapter.base.GvViewHolder;

import java.util.List;
import java.util.Map;

/**
 * <b>描    述：</b>提案、提诉的选择主题选中gv <br>
 */
public class SubjectTermRv2Adapter extends CommonAdapter<ThemeWordsResp.ChildrenBeanX.ChildrenBean> {
    /**
     * Raw map keyed by word id; a non-null value under an id marks that word as selected.
     */
    private Map mSelMap;

    public SubjectTermRv2Adapter(Context context, List<ThemeWordsResp.ChildrenBeanX.ChildrenBean> mDatas, Map selMap) {
        super(context, mDatas);
        mSelMap = selMap;
    }

    /**
     * 重写getView方法,纯手工进行GridView的更新
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when the grid has no view to recycle; the two children are then fetched
        // through the tag cache in GvViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.subject_term_item_rv_item, parent, false);
        }
        ImageView imageView = GvViewHolder.get(convertView, R.id.subject_term_item_rv_item_select_iv);
        TextView textView = GvViewHolder.get(convertView, R.id.subject_term_item_rv_item_select_tv);
        ThemeWordsResp.ChildrenBeanX.ChildrenBean bean = datas.get(position);
        imageView.setImageResource(mSelMap.get(bean.getId()) != null ? R.drawable.blue_check_icon : R.drawable.blue_uncheck_icon);
        // A null name is shown as an empty string.
        textView.setText(bean.getName() != null ? datas.get(position).getName() : "");

        return convertView;
    }
}
