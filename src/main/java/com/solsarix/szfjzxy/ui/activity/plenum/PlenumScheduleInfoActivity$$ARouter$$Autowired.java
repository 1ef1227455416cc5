/*
 * inject copies the "mbiId" intent extra into PlenumScheduleInfoActivity's field and leaves it
 * null when the extra is absent. The target must be that activity, or the cast throws.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlenumScheduleInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlenumScheduleInfoActivity substitute = (PlenumScheduleInfoActivity)target;
    substitute.mbiId = substitute.getIntent().getStringExtra("mbiId");
  }
}
