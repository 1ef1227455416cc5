/*
 * Declares an entry form with lookups. The Presenter fetches file types, importance entries, a
 * record by id and identity entries by pid, and saves through toSave. The View returns each
 * field's text, is handed the lookup lists, the record and added images, and can close itself.
 */
package com.solsarix.szfjzxy.ui.contract.opinion;

import com.solsarix.szfjzxy.bean.response.opinion.DicListResp;
import com.solsarix.szfjzxy.bean.response.opinion.FileTypeListResp;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionInfoResp;
import com.solsarix.szfjzxy.bean.response.update.ImageBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;

import java.util.List;

public class ReflectOpinionContract {
    public interface View extends IWaitView {
        void closeActivity();
        void setInfo(OpinionInfoResp resp);
        void addImageUrlData(ImageBean bean);
        String getTitleEt();
        String getContentEt();
        String getFristNameEt();
        String getPhoneEt();
        String getNumEt();
        String getRemarkEt();
        String getIdentityTv();
        String getFlieTypeTv();
        String belongtoTv();
        void onRefreshBelongto();
        /**
         * Returns a boxed Integer, so callers that unbox it must handle null.
         */
        Integer getImageSize();
        void setFileTypeListData(List<FileTypeListResp> bean);
        void setImportListData(List<DicListResp.RowsBean> bean);
        /**
         * Receives identity rows together with a pidOne string; Presenter.getReflectIdentityList
         * is the matching request, taking a pid.
         */
        void setReflectIdentityList(List<DicListResp.RowsBean> bean,String pidOne);
        void openIdentityTypeDate(List<String> items);
    }
    public interface  Presenter{
        void getFileTypeList();
        void getImportanceList();
        void getInfo(String id);
        void getReflectIdentityList(String pid);
        /**
         * Takes fifteen String parameters in a fixed order: user code, title, user name,
         * one/two/three type, phone, proposed number, email, unit id, code and name, remarks,
         * attachment and status. Because every one is a String, a swapped argument still compiles.
         */
        void toSave(String be_user_code,String title,String be_user_name,
                    String one_type,String two_type,String three_type,
                    String be_user_phone, String proposed_number,
                    String email,String unit_id,String unit_code,
                    String unit_name,String remarks, String attachment,String status);
    }
}
