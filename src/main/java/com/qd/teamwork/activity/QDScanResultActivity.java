/*
 * Shows the text from a scan, passed as the "info" extra, and offers to copy it or, when it looks
 * like a web address, to open it. onCreate chooses the heading and whether the visit button shows,
 * and onClick routes the two buttons.
 */
package com.qd.teamwork.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDUtils;

public class QDScanResultActivity extends QDBaseActivity implements View.OnClickListener {

    private TextView tvTitle, tvContent;
    private Button btnVisit, btnCopy;
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        initTitleView();
        initView();
        tvTitleBack.setText(R.string.scan_result);
        result = getIntent().getStringExtra("info");
        // The check ignores case and looks only at the prefix, so text starting with "HTTPS" also
        // counts as a website and gets the visit button.
        if (!result.isEmpty() && result.toLowerCase().startsWith("http")) {
            tvTitle.setText(R.string.str_website);
            btnVisit.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(R.string.str_text);
            btnVisit.setVisibility(View.GONE);
        }
        tvContent.setText(result);
        btnVisit.setOnClickListener(this);
        btnCopy.setOnClickListener(this);
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        btnVisit = (Button) findViewById(R.id.btn_visit);
        btnCopy = (Button) findViewById(R.id.btn_copy);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_visit) {
            // Opens the same string that is shown on screen.
            QDUtils.toWebActivity(context, result);
        } else if (id == R.id.btn_copy) {
            copyText();
        }
    }

    /**
     * 将内容复制到剪切板
     */
    private void copyText() {
        ClipboardManager cm = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
        // Copies the full result as plain text, then confirms with a toast.
        ClipData mClipData = ClipData.newPlainText("Label", result);
        cm.setPrimaryClip(mClipData);
        QDUtil.showToast(context, "已复制到剪切板");
    }
}
