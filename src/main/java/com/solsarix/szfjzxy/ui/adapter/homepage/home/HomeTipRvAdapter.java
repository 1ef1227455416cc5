/*
 * Shows home page function entries, each with an icon and a name, and puts an unread-count badge
 * only on entries whose pid is "411" or "414". The counts come from a WeiduResp snapshot taken
 * from HomeTabPresenter when the adapter is built. Callers refresh that snapshot with
 * updateWeiduResp and then rebind the rows, because convert reads only the stored snapshot.
 */
package com.solsarix.szfjzxy.ui.adapter.homepage.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.homepage.WeiduResp;
import com.solsarix.szfjzxy.ui.fragment.homepage.ConfigureData;
import com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home.HomeTabPresenter;

import java.util.List;

/**
 * 描述：主页功能入口
 */
public class HomeTipRvAdapter extends BaseQuickAdapter<ConfigureData, BaseViewHolder> {
    //主页面角标数据对象
    private WeiduResp mWeiduResp = HomeTabPresenter.getweiduQFKTNum();

    public HomeTipRvAdapter(List<ConfigureData> data) {
        super(R.layout.home_tip_item, data);
    }


    /**
     * 从HomeTabPresenter获取角标数据更新
     */
    public void updateWeiduResp() {
        // This only swaps the stored reference. Badges on screen change only when rows are bound
        // again.
        mWeiduResp = HomeTabPresenter.getweiduQFKTNum();
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigureData item) {
        helper.setImageResource(R.id.home_tip_item_iv, item.getIconRes());
        helper.setText(R.id.home_tip_item_tv, item.getName());
        //判断是否显示角标
        if ("411".equals(item.getPid()) || "414".equals(item.getPid())) {
            // In this adapter, setGone with false hides the badge and setGone with true shows it.
            if (mWeiduResp == null) helper.setGone(R.id.weiduCountTv, false);//不显示角标
            else {
                int num = getNum(item.getPid(), mWeiduResp);
                comm(helper, num);
            }
        } else {
            helper.setGone(R.id.weiduCountTv, false);//设置角标隐藏
        }

    }

    /**
     * 组装角标数据
     */
    private int getNum(String pid, WeiduResp mWeiduResp) {
        // Pid "411" reads the QFKT figure and "414" the HYXT figure. A null figure falls through
        // to 0, which comm turns into a hidden badge.
        if ("411".equals(pid) && mWeiduResp.getQFKTIndexData() != null) {
            return mWeiduResp.getQFKTIndexData();
        }
        if ("414".equals(pid) && mWeiduResp.getHYXTDataNumber() != null) {
            return mWeiduResp.getHYXTDataNumber();
        }
        return 0;
    }

    /**
     * 角标文字数字更新
     */
    private void comm(BaseViewHolder helper, int num) {
        // For example, 150 shows "99+", 7 shows "7", and 0 or a negative count hides the badge.
        if (num > 99) {
            helper.setGone(R.id.weiduCountTv, true);
            helper.setText(R.id.weiduCountTv, "99+");
        } else if (num > 0) {
            helper.setGone(R.id.weiduCountTv, true);
            helper.setText(R.id.weiduCountTv, "" + num);
        } else {
            helper.setGone(R.id.weiduCountTv, false);
        }
    }
}
