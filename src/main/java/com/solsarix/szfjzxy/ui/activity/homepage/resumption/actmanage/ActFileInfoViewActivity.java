/*
 * Shows the document named by filePath inside the screen's layout, with a fallback screen for
 * documents the reader cannot open. onCreate binds the views, then initView makes sure a
 * TbsReaderTemp folder exists on external storage, adds a full-size TbsReaderView and asks it, by
 * file extension, whether it can open the file. If it can, the file and temp paths go to the
 * reader in a Bundle; otherwise the path is handed to QDFileDisplayThirdActivity. onDestroy stops
 * the reader and releases the bindings, and the back icon finishes the screen.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.qd.teamwork.activity.QDFileDisplayThirdActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

@Route(path = "/home/ActFileInfoViewActivity")
public class ActFileInfoViewActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

	/**
	 * Set from the "filePath" Intent extra by the ARouter injector, and it must be non-null by the
	 * time initView builds a File from it.
	 */
	String filePath;
	@BindView(R.id.common_status_view)
	View statusView;
	@BindView(R.id.common_title_tv)
	TextView commonTitleTv;
	@BindView(R.id.file_info_view_layout)
	RelativeLayout mRelativeLayout;
	private Unbinder unbinder;
	private TbsReaderView mTbsReaderView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_flileinfo_view);
		setImmersionStatus(false, 0.0f);
		// Binding has to come before initView, which uses statusView, commonTitleTv and
		// mRelativeLayout.
		unbinder = ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
		commonTitleTv.setText(R.string.file_info);
		// TbsReader 的临时目录
		String tempPath = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
		File bsPath = new File(tempPath);
		//判断文件夹是否存在，如果不存在就创建
		if (!bsPath.exists()) {
			Log.d("print", "准备创建/TbsReaderTemp！！");
			// mkdir makes only the last folder, and a failure is just logged; opening still goes
			// on with the same tempPath.
			if (!bsPath.mkdir()) {
				Log.d("print", "创建/TbsReaderTemp失败！！！！！");
			}
		}
		mTbsReaderView = new TbsReaderView(this, this);
		mRelativeLayout.addView(mTbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Bundle bundle = new Bundle();
		bundle.putString("filePath", filePath);
		bundle.putString("tempPath", tempPath);
		Log.d("filePath", "查看文档---" + filePath);
		// The reader is asked only by extension, so "report.docx" is checked as "docx" and a name
		// with no dot as "".
		boolean canOpen = mTbsReaderView.preOpen(getFileType(new File(filePath).getName()), false);
		Log.d("print", "查看文档---" + canOpen);
		if (canOpen) {
			mTbsReaderView.openFile(bundle);
		} else {
			// TbsReaderView 无法打开时交给第三方文件查看页
			Intent intent = new Intent(this, QDFileDisplayThirdActivity.class);
			intent.putExtra("filePath", filePath);
			startActivity(intent);
		}
	}

	@Override
	public void onCallBackAction(Integer integer, Object o, Object o1) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The check covers a destroy that happens before initView has created the reader.
		if (mTbsReaderView != null) {
			mTbsReaderView.onStop();
		}
		// Unbinding a second time throws IllegalStateException.
		unbinder.unbind();
	}

	/**
	 * Returns the text after the last dot, or "" for a null or empty name or one with no dot;
	 * "a.tar.gz" gives "gz" and "notes." gives "".
	 */
	private String getFileType(String fileName) {
		String fileType = "";
		if (TextUtils.isEmpty(fileName)) {
			Log.d("print", "fileName---->null");
			return fileType;
		}
		Log.d("print", "fileName:" + fileName);
		int i = fileName.lastIndexOf('.');
		if (i <= -1) {
			Log.d("print", "i <= -1");
			return fileType;
		}
		fileType = fileName.substring(i + 1);
		Log.d("print", "fileName.substring(i + 1)------>" + fileType);
		return fileType;
	}

	@OnClick({R.id.common_back_iv})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.common_back_iv) {
			finish();
		}
	}
}
