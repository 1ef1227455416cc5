/*
 * Contracts for loading a column list by a type string: Presenter.ColumnsList takes the type,
 * Model.getColumnsList adds an IUICallback, and View.setColumnsList receives the rows as a List.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.home;

import com.solsarix.szfjzxy.bean.response.homepage.newinformation.ColumnsListResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.List;

/**
 * 新闻资讯
 */
public class ColumnsListContract {


    public interface View extends IWaitView {

        void setColumnsList(List<ColumnsListResp.RowsBean> columnsListResp);
    }


    /**
     * 2.定义  presenter
     * 定义涉及抽象方法规范--->交互方法
     */
    public interface Presenter {


        /**
         * The upper-case name and single type argument must match in the implementing presenter
         * exactly, since interface methods are matched by signature.
         */
        void ColumnsList( String type);

    }
    /**
     * 1.定义Model 数据交互层
     * 规范  model 方法 规范接口
     */
    public interface Model{
        void getColumnsList(String type,IUICallback callback);
    }
}
