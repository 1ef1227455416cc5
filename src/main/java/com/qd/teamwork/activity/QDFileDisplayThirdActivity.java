/*
 * Shows one local file, given by the "filePath" extra, as an icon and a name. The open button
 * hands that path to another app to open it.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDUtils;

import java.io.File;

/**
 * 单个文件显示
 */
public class QDFileDisplayThirdActivity extends QDBaseActivity {
    private ImageView ivIcon;
    private TextView tvName;
    private Button btnOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display_third);
        initTitleView();
        ivIcon = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_name);
        btnOpen = findViewById(R.id.btn_open);
        String filePath = getIntent().getStringExtra("filePath");
        File file = new File(filePath);
        // The icon is chosen from the file name alone, e.g. by its extension, so only the name is
        // used here.
        int iconResId = QDUtils.getFileIconByName(context, file.getName());
        ivIcon.setImageResource(iconResId);
        tvName.setText(file.getName());
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the original path string from the intent, not the File object built
                // above.
                QDUtils.openFileByThirdPart(context, filePath);
            }
        });
    }
}
