/*
 * Copies the "did" string extra from the launching intent into the detail activity's did field
 * when ARouter injects into it. It also fetches the SerializationService from ARouter.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlenumEventMaterialInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlenumEventMaterialInfoActivity substitute = (PlenumEventMaterialInfoActivity)target;
    // When the extra is absent this reads null, and that null then reaches presenter.getData and
    // the download file names.
    substitute.did = substitute.getIntent().getStringExtra("did");
  }
}
