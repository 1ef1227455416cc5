/*
 * Reads three double extras from a ResumptionChatActivity's launching intent into its score
 * fields. Each field's current value, which is 0.0 from its initializer, is passed as the default,
 * so a missing extra keeps that value.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResumptionChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResumptionChatActivity substitute = (ResumptionChatActivity)target;
    // The extra must have been put as a double; an extra of any other type, such as an int or a
    // string, yields the default value instead.
    substitute.rankDutyscore1 = substitute.getIntent().getDoubleExtra("rankDutyscore1", substitute.rankDutyscore1);
    substitute.rankDutyscore2 = substitute.getIntent().getDoubleExtra("rankDutyscore2", substitute.rankDutyscore2);
    substitute.rankTotalScore = substitute.getIntent().getDoubleExtra("rankTotalScore", substitute.rankTotalScore);
  }
}
