/*
 * Sets the screen layout, binds the webView1 container, then passes it to addX5WebView from
 * BaseX5WebActivity; binding must come first, or the container would still be null.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.assessmethod;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.base.BaseX5WebActivity;

public class AssessMethodActivity extends BaseX5WebActivity {

    @BindView(R.id.webView1)
    ViewGroup mViewParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess_method);
        ButterKnife.bind(this);


        addX5WebView(mViewParent);
    }
}
