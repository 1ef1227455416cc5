/*
 * Copies the "psnId" and "orgSessionId" string extras from the Intent into a
 * ResumptionMyInfoActivity. A missing extra makes getStringExtra return null, which overwrites the
 * activity's "" default for that field.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResumptionMyInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResumptionMyInfoActivity substitute = (ResumptionMyInfoActivity)target;
    substitute.psnId = substitute.getIntent().getStringExtra("psnId");
    substitute.orgSessionId = substitute.getIntent().getStringExtra("orgSessionId");
  }
}
