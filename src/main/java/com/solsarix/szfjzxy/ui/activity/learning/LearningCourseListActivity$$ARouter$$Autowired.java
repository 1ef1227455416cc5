/*
 * Fills LearningCourseListActivity's pId and title fields from the string extras of the same names
 * on its launching Intent when ARouter injects into it. A missing extra leaves its field null.
 */
package com.solsarix.szfjzxy.ui.activity.learning;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LearningCourseListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LearningCourseListActivity substitute = (LearningCourseListActivity)target;
    substitute.pId = substitute.getIntent().getStringExtra("pId");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
