/*
 * Feeds a multi-type news list, where each row's view type selects one of four layouts registered
 * in the constructor, and convert switches on that same type. Type 1 is text only. Type 2 adds one
 * thumbnail from the first pipe-separated media URL. Type 3 shows a grid of up to three images.
 * Type 4 shows a cover image from the start URL with a media time. Titles and source names are
 * parsed as HTML and then flattened to plain strings before display.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.home;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsListResp;
import com.solsarix.szfjzxy.tool.utils.GlideAppUtils;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.view.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 资讯问政列表数据适配类
public class NewInformationRvAdapter extends BaseMultiItemQuickAdapter<NewsListResp.RowsBean, BaseViewHolder> {
    public NewInformationRvAdapter(List<NewsListResp.RowsBean> data) {
        super(data);
        // These four type numbers must match the values the beans report as their item type,
        // because convert handles only cases 1 to 4.
        addItemType(1, R.layout.newinformation_item1);
        addItemType(2, R.layout.newinformation_item2);
        addItemType(3, R.layout.newinformation_item3);
        addItemType(4, R.layout.newinformation_item4);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsListResp.RowsBean bean) {
        switch (holder.getItemViewType()) {
            case 1:
                // Html.fromHtml(...).toString() keeps only the text, so styling tags are dropped
                // and entities are decoded, for example "a&amp;b" shows as "a&b".
                holder.setText(R.id.new_information_item1_content_tv, Html.fromHtml(bean.getNwsTitle()).toString());
                holder.setText(R.id.new_information_item1_time_tv, bean.getNwsPubTime());
                holder.setText(R.id.new_information_item1_from_tv, Html.fromHtml(bean.getNwsSrcName()).toString());
                break;
            case 2:
                // 加载图片
                String imgUrl1 = "";
                // "[|]" is a regex that matches a literal pipe; a bare "|" would be an empty
                // alternation. For "a.jpg|b.jpg" the thumbnail URL is "a.jpg". A null field or a
                // blank first entry leaves the empty string for the loader.
                if (bean.getNwsMediaUrls() != null && bean.getNwsMediaUrls().split("[|]").length > 0 && MyStringUtils.isNotBlank(bean.getNwsMediaUrls().split("[|]")[0])) {
                    imgUrl1 = bean.getNwsMediaUrls().split("[|]")[0];
                }
                GlideAppUtils.loadImageThree(mContext, imgUrl1, (ImageView) holder.getView(R.id.new_information_item2_logo_iv));

                holder.setText(R.id.new_information_item2_content_tv, Html.fromHtml(bean.getNwsTitle()).toString());
                holder.setText(R.id.new_information_item2_time_tv, bean.getNwsPubTime());
                holder.setText(R.id.new_information_item2_from_tv, Html.fromHtml(bean.getNwsSrcName()).toString());
                break;
            case 3:
                holder.setText(R.id.new_information_item3_content_tv, Html.fromHtml(bean.getNwsTitle()).toString());
                MyGridView gridView = holder.getView(R.id.new_information_item3_images_gv);
                gridView.setNumColumns(3);
                List<String> urls = new ArrayList<>();
                // Only indices 0 to 2 are copied, so five URLs give a three-image grid and two
                // URLs give two.
                List<String> list = Arrays.asList(bean.getNwsMediaUrls().split("[|]"));
                for (int i =0; i < list.size(); i++) {
                    if (i < 3) {
                        urls.add(list.get(i));
                    }
                }
                // A new grid adapter is built on every bind, so a recycled row always shows the
                // current item's images.
                gridView.setAdapter(new NewInformationImagesGvAdapter(mContext, urls));
                // The grid is made non-clickable, unpressed and disabled so it does not react to
                // presses itself.
                gridView.setClickable(false);
                gridView.setPressed(false);
                gridView.setEnabled(false);
                holder.setText(R.id.new_information_item3_time_tv, bean.getNwsPubTime());
                holder.setText(R.id.new_information_item3_from_tv, Html.fromHtml(bean.getNwsSrcName()).toString());
                break;
            case 4:
                // 加载图片
                String imgUrl3 = "";
                // A null or blank start URL leaves the empty string for the loader.
                if (MyStringUtils.isNotBlank(bean.getStartUrl())) {
                    imgUrl3 = bean.getStartUrl();
                }
                GlideAppUtils.loadImageThree(mContext, imgUrl3, (ImageView) holder.getView(R.id.new_information_item4_logo_iv));

                // This row type shows the media time, not the publish time that the other three
                // types show.
                holder.setText(R.id.new_information_item4_time_tv, bean.getNwsMediaTime()); // 时间
                holder.setText(R.id.new_information_item4_content, Html.fromHtml(bean.getNwsTitle()).toString());

                LogUtil.d("视频截图 === " + Html.fromHtml(bean.getNwsTitle()).toString());

                break;
        }
    }
}
