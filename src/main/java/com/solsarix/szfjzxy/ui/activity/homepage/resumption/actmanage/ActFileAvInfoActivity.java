package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;

/**
 * Plays an activity file that is a video, from the downloaded path given as "filePath".
 */
@Route(path = "/home/ActFileAvInfoActivity")
public class ActFileAvInfoActivity extends BaseActivity {

	@BindView(R.id.common_status_view)
	View statusView;
	@BindView(R.id.common_back_iv)
	ImageView backIv;
	@BindView(R.id.common_title_tv)
	TextView commonTitleTv;
	@BindView(R.id.act_file_av_info_video)
	JzvdStd jzvdStd;
	private Unbinder unbinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_file_av_info);
		setImmersionStatus(false, 0.0f);
		unbinder = ButterKnife.bind(this);
		setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
		commonTitleTv.setText(R.string.file_info);
		backIv.setOnClickListener(v -> finish());
		String filePath = getIntent().getStringExtra("filePath");
		if (filePath != null) {
			jzvdStd.setUp(filePath, "");
		}
	}

	@Override
	public void onBackPressed() {
		// The player leaves full screen first; only then does back close the screen.
		if (Jzvd.backPress()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Jzvd.releaseAllVideos();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}
}
