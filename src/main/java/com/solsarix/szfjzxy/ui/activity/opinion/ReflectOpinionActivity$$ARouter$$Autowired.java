/*
 * Copies string extras from the target activity's launching intent into its package-visible fields
 * each time inject is called.
 */
package com.solsarix.szfjzxy.ui.activity.opinion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReflectOpinionActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a ReflectOpinionActivity; any other type throws ClassCastException
        // here.
        ReflectOpinionActivity substitute = (ReflectOpinionActivity)target;
        // getStringExtra returns null for an absent key, so each missing extra replaces the
        // field's default with null.
        substitute.loginIdentity = substitute.getIntent().getStringExtra("loginIdentity");
        substitute.sifAuthorType = substitute.getIntent().getStringExtra("sifAuthorType");
        substitute.id = substitute.getIntent().getStringExtra("id");
        substitute.inStartTime = substitute.getIntent().getStringExtra("inStartTime");
        substitute.inEndTime = substitute.getIntent().getStringExtra("inEndTime");
        substitute.inType = substitute.getIntent().getStringExtra("inType");
    }
}
