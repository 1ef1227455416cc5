/*
 * Declares a filtered, paged list with tips and a file-type list. The Presenter takes page
 * requests with ten arguments (page index and size plus eight filter strings), a tips request and
 * a file-type request. The View receives pages, tips, name-type choices and file types, and
 * supplies a start and end time plus title, name and name-type strings as filter input.
 */
package com.solsarix.szfjzxy.ui.contract.opinion;

import com.solsarix.szfjzxy.bean.response.opinion.FileTypeListResp;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionListResp;
import com.solsarix.szfjzxy.bean.response.opinion.PublicTipsResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;

import java.util.List;

/**
 * 公开征集意见
 */
public class PublicOpinionOrganContract {
    public interface View extends IWaitView {
        void dataRefreshUI(OpinionListResp resp, Integer pageIndex);
        void dataTipsUI(List<PublicTipsResp> tips);
        void showNameTypePick(List<String> items);
        void showFileTypeList1(List<FileTypeListResp> resp);
        void loadOver();
        void dataLoadFinsh();
        int getRecyclerViewSize();
        String getStartTime();
        String getEndTime();
        void setEmptyView();
        String titleStr();
        String nameStr();
        String nameTypeStr();
    }
    public interface  Presenter{
        /**
         * refreshDara and loadMoreDate take the same ten parameters in the same order, and all
         * eight filters are Strings, so the compiler cannot catch swapped arguments.
         */
        void refreshDara(int pageIndex, int pageSize,String state,String title,
                         String proposer_name,String proposer_type,
                         String type,String department,String name,String status);
        void loadMoreDate(int pageIndex, int pageSize,String state,String title,
                          String proposer_name,String proposer_type,
                          String type,String department,String name,String status);
        boolean canLoadMore();
        /**
         * Takes page size plus seven strings, which include the start and end time and name type
         * that the View can supply.
         */
        void getBaseTipData(int pageSize,String approveMastCode,String surplusIssues,String startTime,String endTime,String nameType,String department,String name);
        void getFileTypeList();
    }
}
