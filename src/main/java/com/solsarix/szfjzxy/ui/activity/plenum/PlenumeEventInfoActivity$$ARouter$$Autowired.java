/*
 * Fills PlenumeEventInfoActivity's route fields from its launching intent: each string extra is
 * read under the same key name as the field's @Autowired name and written straight into the field.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlenumeEventInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlenumeEventInfoActivity substitute = (PlenumeEventInfoActivity)target;
    // getStringExtra returns null when the extra is absent, so a missing key overwrites the
    // field's "" default with null.
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.actMastitle = substitute.getIntent().getStringExtra("actMastitle");
    substitute.actBegintime = substitute.getIntent().getStringExtra("actBegintime");
    substitute.actAddress = substitute.getIntent().getStringExtra("actAddress");
    substitute.psnName = substitute.getIntent().getStringExtra("psnName");
    substitute.psnMobile = substitute.getIntent().getStringExtra("psnMobile");
  }
}
