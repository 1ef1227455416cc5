/*
 * Renders mixed search results, where each row's item type selects one of the layouts registered
 * in the constructor. Type 1 shows text only, type 2 adds a cover image, type 3 adds a grid of up
 * to three images, and type 4 uses a separate image field and media time. Titles and source names
 * are reduced to plain text by Html.fromHtml, and update dates go through
 * DateFormatUtils.showTime.
 */
package com.solsarix.szfjzxy.ui.adapter.fubao;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoSearchResultResp;
import com.solsarix.szfjzxy.tool.utils.DateFormatUtils;
import com.solsarix.szfjzxy.tool.utils.GlideAppUtils;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.adapter.homepage.home.NewInformationImagesGvAdapter;
import com.solsarix.szfjzxy.ui.view.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FubaoSearchResultListRvAdapter extends BaseMultiItemQuickAdapter<FubaoSearchResultResp.RowsBean, BaseViewHolder> {

    /**
     * These numbers are the item-type values the row beans must report for their layout to be
     * chosen.
     */
    public FubaoSearchResultListRvAdapter(List<FubaoSearchResultResp.RowsBean> data) {
        super(data);
        addItemType(1,R.layout.fubao_search_result_item1);
        addItemType(2,R.layout.fubao_search_result_item2);
        addItemType(3,R.layout.fubao_search_result_item3);
        addItemType(4,R.layout.fubao_search_result_item4);
        addItemType(5,R.layout.fubao_search_result_item5);
        addItemType(6,R.layout.fubao_search_result_item6);
    }

    @Override
    protected void convert(BaseViewHolder helper, FubaoSearchResultResp.RowsBean item) {
        switch (helper.getItemViewType()){
            case 1:
                helper.setText(R.id.new_information_item1_content_tv, Html.fromHtml(item.getNwsTitle()).toString());
                helper.setText(R.id.new_information_item1_time_tv, DateFormatUtils.showTime(item.getUpdateDate()));
                helper.setText(R.id.new_information_item1_from_tv, Html.fromHtml(item.getNwsSrcName()).toString());
                break;
            case 2:
                // 取第一张图片作为封面
                String media_url2 = "";
                // "[|]" is a character class, so the pipe is split on literally. Splitting a
                // non-null string always yields at least one element, so for "a.jpg|b.jpg" the
                // cover is "a.jpg", and for "" it is "".
                if (item.getNwsMediaUrls() != null && item.getNwsMediaUrls().split("[|]").length > 0) {
                    media_url2 = getLogoUrl(item.getNwsMediaUrls().split("[|]")[0]);
                }
                GlideAppUtils.loadImageThree(mContext,media_url2,
                        (ImageView)helper.getView(R.id.new_information_item2_logo_iv));
                helper.setText(R.id.new_information_item2_content_tv, Html.fromHtml(item.getNwsTitle()).toString());
                helper.setText(R.id.new_information_item2_time_tv, DateFormatUtils.showTime(item.getUpdateDate()));
                helper.setText(R.id.new_information_item2_from_tv, Html.fromHtml(item.getNwsSrcName()).toString());
                break;
            case 3:
                helper.setText(R.id.new_information_item3_content_tv, Html.fromHtml(item.getNwsTitle()).toString());
                MyGridView images_gv3 = helper.getView(R.id.new_information_item3_images_gv);
                images_gv3.setNumColumns(3);
                // The list is copied into an ArrayList because the list from Arrays.asList is
                // fixed-size, and the removals below would throw on it.
                List<String> temp3 = new ArrayList<>(Arrays.asList(item.getNwsMediaUrls().split("[|]")));//按 | 拆分图片地址
                // Removes from the end down to index 3, leaving at most three URLs. A list of
                // exactly three stays whole.
                if(temp3!=null&&temp3.size()>3){
                    for (int i = temp3.size() - 1; i >= 3; i--) {
                        temp3.remove(i);
                    }
                }
                NewInformationImagesGvAdapter adapter3 = new NewInformationImagesGvAdapter(mContext, temp3);
                images_gv3.setAdapter(adapter3);
                // The grid's clickable, pressed and enabled states are all turned off.
                images_gv3.setClickable(false);
                images_gv3.setPressed(false);
                images_gv3.setEnabled(false);
                helper.setText(R.id.new_information_item3_time_tv, DateFormatUtils.showTime(item.getUpdateDate()));
                helper.setText(R.id.new_information_item3_from_tv, Html.fromHtml(item.getNwsSrcName()).toString());
                break;
            case 4:
                String media_url4=getLogoUrl(item.getNwsImgurl());
                GlideAppUtils.loadImageThree(mContext,media_url4,
                        (ImageView)helper.getView(R.id.new_information_item4_logo_iv));
                // The media time is shown as given, without the date formatting that the other
                // types use.
                helper.setText(R.id.new_information_item4_time_tv, item.getNwsMediaTime());
                helper.setText(R.id.new_information_item4_content, Html.fromHtml(item.getNwsTitle()).toString());
                break;
        }
    }

    /**
     * Returns the URL unchanged when it is not blank and "" otherwise, so the image loader is
     * passed an empty string rather than the original value.
     */
    private String getLogoUrl(String logoUrl){
        String result = "";
        if (MyStringUtils.isNotBlank(logoUrl)) {
            result = logoUrl;
        }
        return result;
    }
}
