/*
 * Lists attachments with their title, creation date and size, and shows a type icon and a type
 * label chosen from the attachment's type code. The title may contain HTML markup, which is
 * stripped to plain text before display. The other text fields are shown as they come.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.committeemotion;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ActFileListResp;

import java.util.List;

public class ActFlieListRvAdapter extends BaseQuickAdapter<ActFileListResp.RowsBean, BaseViewHolder> {


    public ActFlieListRvAdapter(List<ActFileListResp.RowsBean> data) {
        super(R.layout.act_file_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActFileListResp.RowsBean item) {
        ImageView act_file_list_item_type_iv = helper.getView(R.id.act_file_list_item_type_iv);
        TextView act_file_list_item_type_tv = helper.getView(R.id.act_file_list_item_type_tv);
        // Html.fromHtml returns styled text, and toString keeps only its characters. For example,
        // a title of <b>Plan</b> is shown as Plan.
        helper.setText(R.id.act_file_list_item_title_tv, Html.fromHtml(item.getAtchMastitle()).toString());
        helper.setText(R.id.act_file_list_item_time_tv, item.getCreateDate());
        helper.setText(R.id.act_file_list_item_size_tv, item.getFileSize());
        // The type code is a string compared by switch, so only the exact values "1", "2" and "3"
        // get their own icon and label.
        if (item.getAtchType() != null) {
            switch (item.getAtchType()) {
                // "1" is a document, "2" an image and "3" a video. Only the video case uses the
                // yellow tip background. Any other non-null code falls to the generic other-file
                // icon and label.
                case "1":
                    act_file_list_item_type_iv.setImageResource(R.drawable.file_document_icon);
                    act_file_list_item_type_tv.setText("文档");
                    act_file_list_item_type_tv.setBackgroundResource(R.drawable.blue_tip_8c);
                    break;
                case "2":
                    act_file_list_item_type_iv.setImageResource(R.drawable.file_image_icon);
                    act_file_list_item_type_tv.setText("图片");
                    act_file_list_item_type_tv.setBackgroundResource(R.drawable.blue_tip_8c);
                    break;
                case "3":
                    act_file_list_item_type_iv.setImageResource(R.drawable.file_av_icon);
                    act_file_list_item_type_tv.setText("视频");
                    act_file_list_item_type_tv.setBackgroundResource(R.drawable.yellow_tip_8c);
                    break;
                default:
                    act_file_list_item_type_iv.setImageResource(R.drawable.file_other_icon);
                    act_file_list_item_type_tv.setText("其他");
                    act_file_list_item_type_tv.setBackgroundResource(R.drawable.blue_tip_8c);
                    break;
            }
        }
    }

}
