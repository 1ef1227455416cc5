/*
 * Copies the launching Intent's string extras "id", "actId", "type" and "achkState" into the
 * matching fields of ActFileInfoActivity. inject must run after the Intent is set and before any
 * code reads those fields.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActFileInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActFileInfoActivity substitute = (ActFileInfoActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.actId = substitute.getIntent().getStringExtra("actId");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.achkState = substitute.getIntent().getStringExtra("achkState");
  }
}
