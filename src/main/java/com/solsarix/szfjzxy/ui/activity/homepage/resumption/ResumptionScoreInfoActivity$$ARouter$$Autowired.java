/*
 * Copies the launch intent's extras into the matching fields of a ResumptionScoreInfoActivity, one
 * extra key per field. String and parcelable extras replace the field outright, so a missing key
 * leaves null. The boolean uses the field's current value as its default when the extra is absent.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionTimeResp;

public class ResumptionScoreInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResumptionScoreInfoActivity substitute = (ResumptionScoreInfoActivity)target;
    substitute.NDLZBG = substitute.getIntent().getStringExtra("NDLZBG");
    substitute.isHB = substitute.getIntent().getBooleanExtra("isHB", substitute.isHB);
    substitute.orgSessionId = substitute.getIntent().getStringExtra("orgSessionId");
    substitute.snYear = substitute.getIntent().getStringExtra("snYear");
    substitute.psnId = substitute.getIntent().getStringExtra("psnId");
    // The key differs from the field name, so callers must put the time list under "timeList" for
    // it to arrive.
    substitute.resumptionTimeResp = substitute.getIntent().getParcelableExtra("timeList");
  }
}
