/*
 * Builds a two-level expandable list: RowsBean group rows at level 0 and
 * BasPlenSupportPersonListBean person rows at level 1, each level with its own layout. Tapping a
 * group row calls expand or collapse at its position, which inserts or removes that group's child
 * rows. The group phone icon is left to the host's child-click listener, while the child icons
 * dial directly.
 */
package com.solsarix.szfjzxy.ui.adapter.plenum.logisticsensure;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsEnsureResp2020;
import com.solsarix.szfjzxy.tool.utils.LogisticsEnsureUtil;
import com.solsarix.szfjzxy.tool.utils.MyActivityManager;

import java.util.List;

public class PlenumEnsureAdapter2020 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * convert casts each item by its view type, so a level 0 entity has to be a RowsBean and a
     * level 1 entity a BasPlenSupportPersonListBean, or a ClassCastException follows.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public PlenumEnsureAdapter2020(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.recycler_item_plenum_logistics_ensure_first);
        addItemType(TYPE_LEVEL_1, R.layout.recycler_item_plenum_logistics_ensure_child);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final PlenumLogisticsEnsureResp2020.RowsBean bean = (PlenumLogisticsEnsureResp2020.RowsBean) item;
                helper.setText(R.id.logistics_ensure_line1_Tv1, bean.getSgName());
                helper.setText(R.id.logistics_ensure_line1_Tv2, "联系电话");
                helper.setText(R.id.logistics_ensure_line2_Tv1, "房间号: "+bean.getSgRoom());
                helper.setText(R.id.logistics_ensure_line2_Tv2, bean.getSgLeadContact());

                // Only registers the icon for the adapter's child-click callback; the dialing is
                // left to the listener that the screen sets.
                helper.addOnClickListener(R.id.logistics_ensure_telIv);
                // Tapping a group row toggles its child rows
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured during bind, because
                        // expanding or collapsing earlier groups shifts later rows.
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);

                        if (bean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;

            case TYPE_LEVEL_1:
                final PlenumLogisticsEnsureResp2020.RowsBean.BasPlenSupportPersonListBean bean2 =
                        (PlenumLogisticsEnsureResp2020.RowsBean.BasPlenSupportPersonListBean) item;

                helper.setText(R.id.logistics_ensure_child_postTv, bean2.getSpPsnName() + "(" + bean2.getSpTypeDict() + ")");
                helper.setText(R.id.llogistics_ensure_child_telephoneTv, bean2.getSpLeadContact());
                helper.getView(R.id.logistics_ensure_child_telIv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the call with the activity that MyActivityManager reports as
                        // current.
                        LogisticsEnsureUtil.gotoSystemCallAct(MyActivityManager.getInstance().getCurrentActivity(), bean2.getSpLeadContact());
                    }
                });
                break;
        }

    }


}
