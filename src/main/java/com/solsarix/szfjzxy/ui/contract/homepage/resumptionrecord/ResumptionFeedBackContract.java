/*
 * Declares only a view: getters for the entered title and content, a hook that adds an ImageBean,
 * a count of images held, and closeActivity.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.resumptionrecord;

import com.solsarix.szfjzxy.bean.response.update.ImageBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;

public class ResumptionFeedBackContract {
    public interface View extends IWaitView {
        String getTitleEt();
        String getContentEt();
        void addImageUrlData(ImageBean imageBean);
        Integer getImageSize();
        void closeActivity();
    }
}
