package com.solsarix.szfjzxy.ui.hbuilder;

import android.os.Bundle;

import com.solsarix.szfjzxy.ui.activity.MainActivity.QDCommUtil;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QdHelper;

public class WssyActivity extends SDK_WebAppActivity {

    private QDCommUtil mCreateReloadUtil;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QdHelper.getInstance().setContext(this);
        // Each instance wraps the shared QdHelper singleton in its own util. The util is
        // stopped in onDestroy before the singleton's own onDestroy runs.
        mCreateReloadUtil = new QDCommUtil(() -> QdHelper.getInstance().doLogin());
        mCreateReloadUtil.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCreateReloadUtil.stop();
        QdHelper.getInstance().onDestroy();
    }
}
