/*
 * Generated ARouter injector that fills the activity's package-private courseId field from the
 * "courseId" string extra of the activity's current intent.
 */
package com.solsarix.szfjzxy.ui.activity.learning;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LearningDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LearningDetailActivity substitute = (LearningDetailActivity)target;
    // Null when the intent has no "courseId" extra.
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
  }
}
