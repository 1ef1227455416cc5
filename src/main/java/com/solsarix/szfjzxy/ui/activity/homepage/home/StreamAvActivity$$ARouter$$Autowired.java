/*
 * Copies the launching Intent's "url" string extra into StreamAvActivity.url when ARouter calls
 * inject with that activity as the target.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StreamAvActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StreamAvActivity substitute = (StreamAvActivity)target;
    // If the extra is absent, getStringExtra returns null and url becomes null.
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
