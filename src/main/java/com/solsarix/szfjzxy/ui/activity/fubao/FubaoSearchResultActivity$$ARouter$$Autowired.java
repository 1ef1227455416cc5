/*
 * Copies the launching intent's "keyword" string extra into the activity's keyword field; the
 * router's serialization service is looked up first.
 */
package com.solsarix.szfjzxy.ui.activity.fubao;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FubaoSearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FubaoSearchResultActivity substitute = (FubaoSearchResultActivity)target;
    // getStringExtra returns null when the extra is absent, so the field's empty-string default is
    // replaced by null in that case.
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
  }
}
