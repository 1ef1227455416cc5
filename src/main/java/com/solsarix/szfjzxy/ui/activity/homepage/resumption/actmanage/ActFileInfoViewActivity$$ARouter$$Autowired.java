/*
 * When ARouter injects an ActFileInfoViewActivity, this fills its filePath field from the
 * launching Intent's "filePath" string extra, looking up a SerializationService beforehand.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActFileInfoViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActFileInfoViewActivity substitute = (ActFileInfoViewActivity)target;
    // The field stays null when the Intent carries no "filePath" extra.
    substitute.filePath = substitute.getIntent().getStringExtra("filePath");
  }
}
