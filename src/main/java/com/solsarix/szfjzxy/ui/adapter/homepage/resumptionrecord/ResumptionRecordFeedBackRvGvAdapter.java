/*
 * Supplies the image cells for the attachment grid of one feedback row. Each attachment's URL is
 * loaded into an image view with all four corners rounded by 5 dp converted to pixels.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.resumptionrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.resumptionrecord.ResumptionRecordFeedBackListResp;
import com.solsarix.szfjzxy.tool.transformations.RoundedCornersTransformation;
import com.solsarix.szfjzxy.tool.utils.GlideAppUtils;
import com.solsarix.szfjzxy.tool.utils.UiUtil;
import com.solsarix.szfjzxy.ui.adapter.base.CommonAdapter;
import com.solsarix.szfjzxy.ui.adapter.base.GvViewHolder;

import java.util.List;

public class ResumptionRecordFeedBackRvGvAdapter extends CommonAdapter<ResumptionRecordFeedBackListResp.BasAttachListBean> {


    public ResumptionRecordFeedBackRvGvAdapter(Context context, List<ResumptionRecordFeedBackListResp.BasAttachListBean> ts) {
        super(context, ts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is. A new one is inflated only when none is passed in, and
        // it is not attached to the parent here, since the grid adds it itself.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.resumption_record_feedback_item_gv_item,parent,false);
        }
        ImageView mainImg = GvViewHolder.get(convertView, R.id.resumption_record_feedback_item_gv_item_iv);
        // A null URL is replaced with an empty string before it reaches the loader.
        GlideAppUtils.loadImageThree(context,datas.get(position).getAthUrl() != null ? datas.get(position).getAthUrl():"",mainImg, new RoundedCornersTransformation(UiUtil.dip2px(context, 5), 0, RoundedCornersTransformation.CornerType.ALL));
        return convertView;
    }
}
