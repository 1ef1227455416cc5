/*
 * Lets the user set a chat's background from an album image or a camera photo. The chosen file is
 * uploaded as a "common" file, then the returned URL is saved as the conversation's "bgimg"
 * through the self manager. On success the activity posts a "changeBackground" string event on the
 * default EventBus and closes. The chat is identified by the "chatId" and "isGroup" extras of the
 * starting intent.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDConversation;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDFileModel;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.qd.teamwork.utils.QDReqCode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QDSetChatBackgroundActivity extends QDBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_chat_background);
		initTitleView();
		tvTitleBack.setText(R.string.set_chat_background);

		// OnMultiClickListener wraps both buttons; the album picker is limited to one image and
		// its result arrives under REQ_CODE_IMAGE.
		findViewById(R.id.tv_album).setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				Intent intent = new Intent(context, QDPhotosActivity.class);
				intent.putExtra("limit", 1);
				intent.putExtra("isOnlyImg", true);
				startActivityForResult(intent, QDReqCode.REQ_CODE_IMAGE);
			}
		});

		findViewById(R.id.tv_camera).setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				QDPhotoUtils.openCamera(context);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled, and the image is uploaded as it is, without a crop
		// step.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case QDReqCode.REQ_CODE_IMAGE:
					String path = QDPhotoUtils.selected.get(0).getPath();
					uploadIcon(path);
					break;
				case QDReqCode.REQ_CODE_CAMERA:
					String cameraPath = null;
					// Above Android 9 (API 29 and later) the camera result is read through the
					// context-based variant.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
						cameraPath = QDPhotoUtils.onCameraResultForQ(context);
					} else {
						cameraPath = QDPhotoUtils.onCameraResult();
					}
					uploadIcon(cameraPath);
					break;
			}
		}
	}

	private void uploadIcon(String path) {
		getWaitingDialog().show();
		File imgFile = new File(path);
		Map<String, String> map = new HashMap<>();
		map.put("type", "common");
		map.put("name", imgFile.getName());
		getWaitingDialog().show();
		// The waiting dialog stays open from the upload into setConversationImg and is dismissed
		// there, or here if the upload fails.
		QDClient.getInstance().getFileManager().uploadFile(imgFile, map, new QDFileCallBack<QDFileModel>() {
			@Override
			public void onUploading(String path, int completePer) {
			}

			@Override
			public void onUploadFailed(String errorInfo) {
				getWaitingDialog().dismiss();
				QDUtil.showToast(context, errorInfo);
			}

			@Override
			public void onUploadSuccess(QDFileModel result) {
				setConversationImg(result.getUrl());
			}
		});
	}

	private void setConversationImg(String img) {
		Map<String, Object> map = new HashMap<>();
		// A group chat is sent with conversion_type 1 and any other chat with 0; a missing
		// "isGroup" extra counts as a non-group chat.
		if (getIntent().getBooleanExtra("isGroup", false)) {
			map.put("conversion_type", 1);
		} else {
			map.put("conversion_type", 0);
		}
		map.put("conversion_id", getIntent().getStringExtra("chatId"));
		map.put("bgimg", img);
		QDClient.getInstance().getSelfManager().setConversation(map, new QDResultCallBack<QDConversation>() {
			@Override
			public void onSuccess(QDConversation result) {
				getWaitingDialog().dismiss();
				// Other components subscribed to String events on the default bus can react to
				// "changeBackground", for example by reloading the background.
				EventBus.getDefault().post("changeBackground");
				QDUtil.showToast(context, R.string.share_update_success);
				finish();
			}

			@Override
			public void onError(String errorMsg) {
				getWaitingDialog().dismiss();
				QDUtil.showToast(context, errorMsg);
			}
		});
	}
}
