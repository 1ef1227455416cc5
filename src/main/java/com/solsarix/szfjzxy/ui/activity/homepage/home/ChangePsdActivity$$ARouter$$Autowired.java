/*
 * When inject is called, it copies the "intoType" string extra from the launching intent into
 * ChangePsdActivity.intoType. getStringExtra returns null if the extra is absent, and that null
 * replaces the field's default "1", so initView then finishes the screen.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangePsdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangePsdActivity substitute = (ChangePsdActivity)target;
    substitute.intoType = substitute.getIntent().getStringExtra("intoType");
  }
}
