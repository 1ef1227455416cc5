/*
 * Its one method is empty, so it sends nothing and never calls the callback.
 */
package com.solsarix.szfjzxy.ui.model.homepage.committeemotion;

import com.solsarix.szfjzxy.ui.http.IUICallback;

public class MotionEditDetailsModel {


    public void getDistinctionList(String id,  IUICallback iUICallback) {

    }


}
