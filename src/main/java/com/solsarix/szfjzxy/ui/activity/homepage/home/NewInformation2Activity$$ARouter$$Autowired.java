/*
 * Fills NewInformation2Activity's pid, title and tabFlag from its intent extras whenever inject is
 * called with that activity.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewInformation2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewInformation2Activity substitute = (NewInformation2Activity)target;
    // A missing extra leaves pid or title null.
    substitute.pid = substitute.getIntent().getStringExtra("pid");
    substitute.title = substitute.getIntent().getStringExtra("title");
    // The current tabFlag value is passed as the default, so a missing extra keeps it unchanged.
    substitute.tabFlag = substitute.getIntent().getBooleanExtra("tabFlag", substitute.tabFlag);
  }
}
