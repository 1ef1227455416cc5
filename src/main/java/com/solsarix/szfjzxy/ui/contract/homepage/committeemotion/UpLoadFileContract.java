/*
 * The view receives upload data with its position and spanCount, or a position to delete. The
 * Model interface declares no methods.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.UpLoadFileData;

public class UpLoadFileContract {

    public interface View {
        public void dataRefreshUI(UpLoadFileData upLoadFileData, int position,int spanCount);
        public void dataDeleteUI(int position);
    }

    public interface Model {

    }
}
