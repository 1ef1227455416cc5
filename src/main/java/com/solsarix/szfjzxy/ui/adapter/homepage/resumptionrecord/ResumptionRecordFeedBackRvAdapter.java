/*
 * Binds each feedback record into a row. The title and content are stripped of HTML to plain text,
 * the time is shown as given, and a missing value becomes an empty string. When the record has
 * attachments, a grid inside the row gets a fresh image adapter over that list. A parallel list of
 * preview entries is built in the same order, so a tapped grid position maps to the same image in
 * a full-screen preview.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumptionrecord;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.UserViewInfo;
import com.solsarix.szfjzxy.bean.response.homepage.resumptionrecord.ResumptionRecordFeedBackListResp;
import com.solsarix.szfjzxy.ui.view.MyGridView;
import com.solsarix.szfjzxy.ui.view.commui.CommonInfoItem;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

public class ResumptionRecordFeedBackRvAdapter extends BaseQuickAdapter<ResumptionRecordFeedBackListResp, BaseViewHolder> {

    public ResumptionRecordFeedBackRvAdapter(List<ResumptionRecordFeedBackListResp> rowsBeanList) {
        super(R.layout.resumption_record_feedback_item,rowsBeanList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ResumptionRecordFeedBackListResp resumptionRecordFeedBackListResp) {
        CommonInfoItem titleTv = helper.getView(R.id.resumption_record_feedback_item_title_tv);
        CommonInfoItem timeTv = helper.getView(R.id.resumption_record_feedback_item_time_tv);
        CommonInfoItem contentTv = helper.getView(R.id.resumption_record_feedback_item_intro_tv);

        titleTv.setRightText(resumptionRecordFeedBackListResp.getBackTitle() != null ? Html.fromHtml(resumptionRecordFeedBackListResp.getBackTitle()).toString() :"");
        timeTv.setRightText(resumptionRecordFeedBackListResp.getBackTime() != null ? resumptionRecordFeedBackListResp.getBackTime() :"");
        contentTv.setRightText(resumptionRecordFeedBackListResp.getBackContent() != null ? Html.fromHtml(resumptionRecordFeedBackListResp.getBackContent()).toString() :"");

        // With a null attachment list the grid's adapter and click listener are cleared, so a
        // recycled row does not keep the previous entry's images.
        MyGridView gridView = helper.getView(R.id.resumption_record_feedback_item_images_gv);
        if (resumptionRecordFeedBackListResp.getBasAttachList() != null){
            // A new grid adapter is created on every bind, so the grid shows only this record's
            // attachments.
            ResumptionRecordFeedBackRvGvAdapter adapter = new ResumptionRecordFeedBackRvGvAdapter(mContext,resumptionRecordFeedBackListResp.getBasAttachList());
            gridView.setAdapter(adapter);

            //遍历添加URL
            final ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<UserViewInfo>();
            mThumbViewInfoList.clear();   //清空是没必要的，每次convert都是用的不同的新建对象
            for (ResumptionRecordFeedBackListResp.BasAttachListBean basAttachListBean: resumptionRecordFeedBackListResp.getBasAttachList()) {
                Rect bounds = new Rect();
                // Each preview entry carries the attachment's URL and an empty Rect as its bounds.
                UserViewInfo item = new UserViewInfo(basAttachListBean.getAthUrl());
                item.setBounds(bounds);
                mThumbViewInfoList.add(item);
            }

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The row's context is cast to Activity, so this adapter must be used with an
                    // Activity context or a tap throws a ClassCastException. The tapped position i
                    // serves as the start index; it lines up because the grid adapter and the
                    // preview list come from the same attachment list in the same order.
                    GPreviewBuilder.from((Activity) mContext)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(i)  //当前显示的图片
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
        } else {
            gridView.setAdapter(null);
            gridView.setOnItemClickListener(null);
        }
    }
}
