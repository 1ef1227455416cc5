/*
 * Shows one cloud file with its icon, name and a download button. The QDCloud it receives carries
 * readLength, the bytes already on disk. Pressing the button opens the md5-named local file if it
 * is complete. Otherwise it hands the url, size and resume offset to QDCloudFileManager and
 * mirrors the progress callbacks in the bar.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.http.QDCloudFileManager;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDCloud;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;

import java.io.File;

public class QDCloudFileDownloadActivity extends QDBaseActivity {


    private Button btnDownload;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvInfo;
    private QDCloud cloud;
    private int power;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_file_download);
        initTitleView();
        initView();
        tvTitleBack.setText(R.string.cloud_file_detail);
        cloud = getIntent().getParcelableExtra("cloud");
        power = getIntent().getIntExtra("power", 0);
        // Shows the progress of a partial file. Example: readLength 400 and size 1000 give
        // 400*100/1000 = 40. Multiplying first keeps integer division from truncating to 0.
        if (cloud.getReadLength() != 0){
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress((int) (cloud.getReadLength()*100/cloud.getSize()));
        }
        ivIcon.setImageResource(QDUtils.getFileIconByName(context, cloud.getName()));
        tvName.setText(cloud.getName());
        btnDownload.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Disabled so repeated taps start no second download. Every outcome below enables
                // it again.
                btnDownload.setEnabled(false);
                startDownload();
            }
        });
    }

    private void initView() {
        ivIcon = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_name);
        tvInfo = findViewById(R.id.tv_info);
        progressBar = findViewById(R.id.pb_cf_bar);
        btnDownload = findViewById(R.id.btn_download);
    }

    private void startDownload() {

        // Always uses the md5-named path, unlike QDCloudActivity, which falls back to the plain
        // name when md5 is empty.
        String filePath = QDStorePath.CLOUD_PATH +  cloud.getMd5() + QDUtils.getFileExt(cloud.getName());
        File file = new File(filePath);
        // Uses >= so a file larger than the recorded size also counts as complete.
        if (file.exists() && file.length() >= cloud.getSize()) {//if exists
            btnDownload.setEnabled(true);
            QDUtils.openFile(context,filePath,cloud.getName());
        } else {
            btnDownload.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            QDCloudFileManager.getInstance().downloadFile(cloud.getMd5(), filePath, cloud.getUrl(), cloud.getSize(), cloud.getReadLength(), new QDFileDownLoadCallBack() {
                @Override
                public void onDownLoading(int progress) {
                    progressBar.setProgress(progress);
                }

                @Override
                public void onDownLoadSuccess(String filePath) {
                    btnDownload.setEnabled(true);
                    btnDownload.setVisibility(View.VISIBLE);
                    btnDownload.setText(R.string.cloud_open_file);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onDownLoadFailed(String errorMsg) {
                    btnDownload.setEnabled(true);
                    QDUtil.showToast(context, R.string.file_download_failed);
                    btnDownload.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            });

        }
    }
}
