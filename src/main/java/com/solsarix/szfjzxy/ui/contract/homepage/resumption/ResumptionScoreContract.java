package com.solsarix.szfjzxy.ui.contract.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreListResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.List;

/**
 * Score list contract with filters. The view supplies name, distinction, time, score and type
 * strings plus a sort flag. The model offers picker lists and a paged query, and the presenter
 * drives refresh, load-more and the pickers.
 */
public class ResumptionScoreContract {
    public interface Model {
        void getTeamList();

        void getTimeList(IUICallback callback);

        void getDistinctionList(IUICallback callback);

        /**
         * Ten paging, filter and sort values come before the callback, and most of them are
         * Strings. Arguments must follow the declared order exactly, because a swap of two Strings
         * still compiles.
         */
        void loadMoreData(int page, int rows, String personTeamCode, String scoreTime, String
                scoreType, String personIdOrName, String start, String end, boolean sort, IUICallback callback);
    }

    public interface View extends IWaitView {
        String getPsdName();

        String getDintiction();

        String getTime();

        String getScore();

        String getBigType();

        boolean isHbuilderOpen();//正序

        int getRecyclerViewSize();

        void showTimePick(List<String> list);

        void showDistinctionPick(List<String> list);

        void showScorePick(List<String> list);

        void setEmptyView();

        void loadOver();

        void dataLoadFinsh();

        void dataRefreshUI(ResumptionScoreListResp resumptionScoreListResp, Integer type);

    }

    public interface Presenter {
        void refreshDara(int page, int rows);

        void loadMoreData(int page, int rows);

        void timePickData();

        void distinctionPickData();

        void scorePickData();

        void showTimePick();

        void showDistinctionPick();

        /**
         * Both indices are boxed Integers, so null can be passed, unlike the int paging arguments.
         */
        void setSelectData(Integer timeIndex, Integer distinctionIndex);

    }
}
