/*
 * Menu screen with three entries, each opening QDTypefaceDetailActivity in a different mode: font,
 * text color or text size.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;

public class QDTypefaceSettingActivity extends QDBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typeface_setting);
        initTitleView();
        tvTitleBack.setText(R.string.typeface_setting);

        findViewById(R.id.tv_typeface).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // No mode extra is sent, so the detail screen falls back to 0, the font list.
                startActivity(new Intent(context, QDTypefaceDetailActivity.class));
            }
        });

        findViewById(R.id.tv_typeface_color).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent(context, QDTypefaceDetailActivity.class);
                // Mode 1 opens the color list.
                intent.putExtra("mode", 1);
                startActivity(intent);
            }
        });

        findViewById(R.id.tv_typeface_size).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent(context, QDTypefaceDetailActivity.class);
                // Mode 2 opens the size slider.
                intent.putExtra("mode", 2);
                startActivity(intent);
            }
        });
    }
}
