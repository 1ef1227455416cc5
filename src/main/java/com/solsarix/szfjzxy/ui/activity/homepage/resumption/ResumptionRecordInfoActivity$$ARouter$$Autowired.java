/*
 * Copies the recordId, recSourceId and itemDicId string extras from the launching Intent into the
 * matching fields of ResumptionRecordInfoActivity.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResumptionRecordInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResumptionRecordInfoActivity substitute = (ResumptionRecordInfoActivity)target;
    // getStringExtra returns null for a missing extra, and the activity then falls back to
    // recSourceId.
    substitute.recordId = substitute.getIntent().getStringExtra("recordId");
    substitute.recSourceId = substitute.getIntent().getStringExtra("recSourceId");
    substitute.itemDicId = substitute.getIntent().getStringExtra("itemDicId");
  }
}
