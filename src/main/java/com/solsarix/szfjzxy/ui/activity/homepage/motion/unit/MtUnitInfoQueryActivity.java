/*
 * Shows the unit information query screen: inflates its layout, binds annotated fields with
 * ButterKnife, then applies the white status bar style through StatusbarUtil.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.motion.unit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.tool.utils.statusbar.StatusbarUtil;

public class MtUnitInfoQueryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt_unit_info_query);
        ButterKnife.bind(this);
        StatusbarUtil.initWhiteStatusBar(this);
    }
}
