/*
 * Binds each course row with a thumbnail, the HTML-stripped course title, its publish time and its
 * source name. Empty text is shown where the time or source is null.
 */
package com.solsarix.szfjzxy.ui.adapter.learning;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.learning.LearningCourseListResp;
import com.solsarix.szfjzxy.tool.utils.GlideAppUtils;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;

import java.util.List;

public class LearningCourseListAdapter extends BaseQuickAdapter<LearningCourseListResp.RowsBean, BaseViewHolder> {
    public LearningCourseListAdapter(List<LearningCourseListResp.RowsBean> rowsBeans) {
        super(R.layout.newinformation_item2, rowsBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningCourseListResp.RowsBean rowsBean) {
        // The image field may hold several URLs separated by '|'; only the first is shown
        GlideAppUtils.loadImageThree(mContext, rowsBean.getCoursesImgurl() != null && rowsBean.getCoursesImgurl().split("[|]").length > 0 && MyStringUtils.isNotBlank(rowsBean.getCoursesImgurl().split("[|]")[0]) ? rowsBean.getCoursesImgurl().split("[|]")[0] : "", (ImageView) helper.getView(R.id.new_information_item2_logo_iv));
        helper.setText(R.id.new_information_item2_content_tv, Html.fromHtml(rowsBean.getCoursesTitle()).toString());
        helper.setText(R.id.new_information_item2_time_tv, rowsBean.getCoursesPubTime() != null ? rowsBean.getCoursesPubTime() : "");
        helper.setText(R.id.new_information_item2_from_tv, rowsBean.getCoursesSrcName() != null ? Html.fromHtml(rowsBean.getCoursesSrcName()).toString() : "");
    }
}
