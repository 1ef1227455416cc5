/*
 * Copies the launching Intent's extras into the fields of WukaiweiNewInformationInfoActivity2 when
 * inject is given that activity.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WukaiweiNewInformationInfoActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WukaiweiNewInformationInfoActivity2 substitute = (WukaiweiNewInformationInfoActivity2)target;
    substitute.nwsId = substitute.getIntent().getStringExtra("nwsId");
    substitute.pageTitle = substitute.getIntent().getStringExtra("pageTitle");
    // A missing boolean extra leaves the field at its declared value: false for newUrlFlag, true
    // for shareBtnShow.
    substitute.newUrlFlag = substitute.getIntent().getBooleanExtra("newUrlFlag", substitute.newUrlFlag);
    substitute.shareBtnShow = substitute.getIntent().getBooleanExtra("shareBtnShow", substitute.shareBtnShow);
  }
}
