package com.solsarix.szfjzxy.ui.contract.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordEditMemberListResp;
import com.solsarix.szfjzxy.bean.response.update.ImageBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;

import java.io.File;
import java.util.Dictionary;
import java.util.List;

/**
 * Form contract for a record. The view exposes each field as a string getter, plus a donation
 * flag, image URLs, list size and tab index. The presenter loads dictionary types, takes an image
 * File, loads events and pages a member list. Results return through the view's add, open and
 * refresh callbacks.
 */
public class ResumptionRecordEditContract {
    public interface View extends IWaitView {
        String getPsnId();

        String getEventTypeTvStr();

        String getEventNameTvStr();

        String getTimeTvStr();

        String getTopicEtStr();

        String getDoneteContentEtStr();

        String getDonateMoneyEtStr();

        String getAddressEtStr();

        String getRemarkEtStr();

        boolean isDonate();

        String getImgUrls();

        int getRecyclerViewSize();

        int getTabIndex();

        void addImageUrlData(ImageBean imageBean);

        void openEventType(List<String> list);

        void openEventTypeData(List<String> list);

        /**
         * Overloads the List form with a Dictionary form, so the argument type picks which one
         * runs.
         */
        void openEventTypeData(Dictionary<String, String> dictionary);

        void showAgainDialog(String msg);

        void dataRefreshUI(ResumptionRecordEditMemberListResp resumptionRecordEditMemberListResp,Integer type);

        void dataLoadFinsh();

        void setEmptyView();

        void closeActivity();

        void loadOver();
    }

    public interface Presenter {
        void getDictTypeList(int type);

        void getImageUrl(File file);

        void getEventList();

        /**
         * Pairs with loadMoreData, and both take person id, page and row count.
         */
        void refreshDara(String psnId,int page,int rows);

        void loadMoreData(String psnId,int page,int rows);
    }
}
