/*
 * Shows and edits the logged-in user's profile: avatar, name, sex, job, intro and department rows,
 * taken from QDLoginInfo. Each edit goes through updateSelfInfo. It sends a key-value map to the
 * self manager and, on success, writes each sent key back to QDLoginInfo and refreshes that row.
 * It also merges the keys into userMap, stores the merged user in QDUserDao and redraws the detail
 * fields. An avatar change takes a longer path: camera or album, crop into tempPath, file upload,
 * then updateSelfInfo with the returned URL. The full user record comes from the local database
 * or, if it is absent there, from a server request answered through onGetUserInfo, which is
 * registered with the callback manager in onCreate and removed in onDestroy.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.callback.QDUserInfoCallBack;
import com.eldanix.base.callback.QDUserInfoCallBackManager;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.database.QDUserDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDFileModel;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDStringUtil;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDUserDetailHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDBottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息
 */
public class QDSelfDetailActivity extends QDBaseActivity implements View.OnClickListener,
QDUserInfoCallBack {
	private ImageView ivSelfIcon;
	private ConstraintLayout layoutIcon;
	private LinearLayout layoutContainer;
	private TextView tvName, tvSex, tvNote, tvJob;
	private View viewName, viewSex, viewNote, viewJob;
	/**
	 * Two pickers built once in onCreate: one chooses the avatar source (camera or album), the
	 * other chooses the sex value.
	 */
	private QDBottomDialog bottomDialog, sexDialog;
	private String strCamera, strAlbum, strMale, strFemale;
	private String tempPath;//裁剪后图片路径
	private QDUser user;
	/**
	 * Set only when an avatar, name or intro update succeeds; onBackPressed then returns RESULT_OK
	 * to the caller.
	 */
	private boolean isUpdate;
	private LinearLayout layoutField;
	/**
	 * The cached user record as a field-name-to-value map; it stays null until the database or
	 * onGetUserInfo supplies a user, and updateSelfInfo merges into it only when it is set.
	 */
	private Map<String, Object> userMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_self_detail);
		initView();
		initTitleView();
		tvTitleBack.setText(R.string.self_info);
		GlideEngine.getInstance().loadUserIcon(context, QDLoginInfo.getInstance().getUserId(),
				QDLoginInfo.getInstance().getUserName(), QDLoginInfo.getInstance().getUserIcon(), ivSelfIcon);

		// These labels must be loaded before initBottomDialog and initSexDialog, because the
		// builders take them as the list items.
		strCamera = context.getResources().getString(R.string.str_camera);
		strAlbum = context.getResources().getString(R.string.str_album);
		strMale = getResources().getString(R.string.str_male);
		strFemale = getResources().getString(R.string.str_female);
		initBottomDialog();
		initSexDialog();

		// The database copy is used first; if it is missing, the server request reports back
		// through onGetUserInfo, which fills userMap and the field layout.
		user = QDUserDao.getInstance().getUserById(QDLoginInfo.getInstance().getUserId());
		if (user == null) {
			QDClient.getInstance().getUserInfo(QDLoginInfo.getInstance().getUserId());
		} else {
			// The Gson round trip turns the QDUser into a map keyed by its serialized field names,
			// the same keys that updateSelfInfo later overwrites.
			String userJson = QDGson.getGson().toJson(user);
			userMap = QDGson.getGson().fromJson(userJson, Map.class);
			setUserDetailLayout(userMap, layoutField);
		}
		QDUserInfoCallBackManager.getInstance().addCallBack(this);
	}

	private void initView() {
		ivSelfIcon = findViewById(R.id.iv_self_icon);
		layoutIcon = findViewById(R.id.layout_icon);
		layoutContainer = findViewById(R.id.layout_container);
		viewName = findViewById(R.id.view_name);
		viewSex = findViewById(R.id.view_sex);
		viewJob = findViewById(R.id.view_job);
		viewNote = findViewById(R.id.view_note);
		// layoutField receives the detail fields drawn by setUserDetailLayout, while
		// layoutContainer receives one row per department from addSelfDeptUi.
		layoutField = findViewById(R.id.ll_container);

		initName();
		initSex();
		initJob();
		initNote();

		addSelfDeptUi();
		layoutIcon.setOnClickListener(this);
		viewSex.setOnClickListener(this);
		viewJob.setOnClickListener(this);
		viewNote.setOnClickListener(this);
		ivSelfIcon.setOnClickListener(this);
	}

	private void initName() {
		QDUserDetailHolder detailHolder = new QDUserDetailHolder(viewName);
		detailHolder.tvTitle.setText(R.string.self_name);
		detailHolder.tvInfo.setText(QDLoginInfo.getInstance().getUserName());
		detailHolder.ivArrow.setVisibility(View.GONE);
		tvName = detailHolder.tvInfo;
	}

	private void initSex() {
		QDUserDetailHolder detailHolder = new QDUserDetailHolder(viewSex);
		detailHolder.tvTitle.setText(R.string.self_sex);
		tvSex = detailHolder.tvInfo;
		setSex();
	}

	private void initNote() {
		QDUserDetailHolder detailHolder = new QDUserDetailHolder(viewNote);
		detailHolder.tvTitle.setText(R.string.self_note);
		detailHolder.ivLine.setVisibility(View.INVISIBLE);
		tvNote = detailHolder.tvInfo;
		detailHolder.tvInfo.setText(QDLoginInfo.getInstance().getIntro());
	}

	/**
	 * Maps the stored sex code to a label: 2 shows female, 1 shows male, and any other value,
	 * including 0, shows unknown.
	 */
	private void setSex() {
		int sex = QDLoginInfo.getInstance().getSex();
		if (sex == 2)
			tvSex.setText(R.string.str_female);
		else if (sex == 1)
			tvSex.setText(R.string.str_male);
		else
			tvSex.setText(R.string.str_unknown);
	}

	private void initJob() {
		QDUserDetailHolder detailHolder = new QDUserDetailHolder(viewJob);
		detailHolder.tvTitle.setText(R.string.self_job);
		// An empty or null job shows the "none" string rather than a blank row; updateSelfInfo
		// applies the same rule after a change.
		if (!TextUtils.isEmpty(QDLoginInfo.getInstance().getJob())) {
			detailHolder.tvInfo.setText(QDLoginInfo.getInstance().getJob());
		} else {
			detailHolder.tvInfo.setText(R.string.str_none);
		}
		tvJob = detailHolder.tvInfo;
	}

	private void initBottomDialog() {
		bottomDialog = new QDBottomDialog.Builder()
				.setContext(context)
				.setSelectList(strCamera, strAlbum)
				.setDismissOutside(true)
				.setOnStringItemClickListener(new QDBottomDialog.OnStringItemClickListener() {
					@Override
					public void onItemClick(String result, int position) {
						// Position 0 is the camera. Any other position opens the album picker,
						// limited to one image, whose result arrives under REQ_CODE_IMAGE.
						if (position == 0) {
							QDPhotoUtils.openCamera(context);
						} else {
							Intent intent = new Intent(context, QDPhotosActivity.class);
							intent.putExtra("limit", 1);
							intent.putExtra("isOnlyImg", true);
							startActivityForResult(intent, QDReqCode.REQ_CODE_IMAGE);
						}
					}
				}).build();
	}

	private void initSexDialog() {
		sexDialog = new QDBottomDialog.Builder()
				.setContext(context)
				.setSelectList(strMale, strFemale)
				.setDismissOutside(true)
				.setOnStringItemClickListener(new QDBottomDialog.OnStringItemClickListener() {
					@Override
					public void onItemClick(String result, int position) {
						Map<String, String> map = new HashMap<>();
						// Position 0 (male) sends "1" and anything else sends "2", which matches
						// the codes that setSex decodes.
						if (position == 0) {
							map.put("sex",  "1");
						} else {
							map.put("sex", "2");
						}
						updateSelfInfo(map);
					}
				}).build();
	}

	/**
	 * "|" separates the user's groups, and each part becomes its own row; an empty string adds no
	 * rows.
	 */
	private void addSelfDeptUi() {
		String dept = QDLoginInfo.getInstance().getOwnDeptInfo();

		if (TextUtils.isEmpty(dept)) {
			return;
		}
		String[] depts = null;
		if (dept.contains("|")){
			depts = dept.split("\\|");
			for (String info : depts){
				splitDeptInfo(info);
			}
		} else {
			splitDeptInfo(dept);
		}
	}

	/**
	 * Worked example: "1,GroupA/2,Sales;3,Ops" gives the group "GroupA" (the text after the first
	 * comma of the part before "/"). Splitting on ";" gives "1,GroupA/2,Sales" and "3,Ops", whose
	 * last comma parts are "Sales" and "Ops", so the row shows "Sales、Ops".
	 */
	private void splitDeptInfo(String dept){
		View selectView = LayoutInflater.from(context).inflate(R.layout.layout_self_job, null);
		TextView tvGroup = selectView.findViewById(R.id.tv_name);
		TextView tvDept = selectView.findViewById(R.id.tv_info);
		String group = dept.split("/")[0].split(",")[1];
		tvGroup.setText(group);
		StringBuilder sb = new StringBuilder();
		if (dept.contains(";")){
			for (String myDeptId : dept.split(";")){
				sb.append(getSelfDept(myDeptId));
				sb.append("、");
			}
			// Drops the single trailing "、" that the loop appends after the last department.
			sb = new StringBuilder(sb.substring(0, sb.length() - 1));
		} else {
			sb = new StringBuilder(getSelfDept(dept));
		}
		tvDept.setText(sb.toString());
		layoutContainer.addView(selectView);
	}

	/**
	 * Returns the text after the last comma; with no comma it returns the whole string.
	 */
	private String getSelfDept(String deptId){
		String[] ids = deptId.split(",");
		return ids[ids.length - 1];
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Tapping the avatar image previews it full-screen; with no icon URL nothing opens.
		if (id == R.id.iv_self_icon) {
			String url = QDLoginInfo.getInstance().getUserIcon();
			if (TextUtils.isEmpty(url)) {
				return;
			}
			List<String> imgList = new ArrayList<>(1);
			imgList.add(QDUtils.getImageUrl(url));
			Intent intent = new Intent(context, QDPreviewImgActivity.class);
			// The cast holds because imgList was created as an ArrayList.
			intent.putStringArrayListExtra("imgList", (ArrayList<String>) imgList);
			QDUser user = new QDUser();
			user.setId(QDLoginInfo.getInstance().getUserId());
			user.setName(QDLoginInfo.getInstance().getUserName());
			user.setAvatar(QDLoginInfo.getInstance().getUserIcon());
			intent.putExtra("user", user);
			startActivity(intent);
		} else if (id == R.id.layout_icon) {
			// A server-side profile setting can block avatar edits; in that case only a toast is
			// shown instead of the source picker.
			if (QDUtils.isMatchEdit(QDAceConfig.PROFILE_EDIT_BAN_ICON)){
				QDUtil.showToast(context, R.string.server_ban_icon);
			} else {
				bottomDialog.show();
			}
		} else if (id == R.id.view_sex) {
			sexDialog.show();
		} else if (id == R.id.view_name) {
			toUpdateInfoActivity(QDLoginInfo.getInstance().getUserName(), "name",
					getResources().getString(R.string.self_name));
		} else if (id == R.id.view_note) {
			toUpdateInfoActivity(QDLoginInfo.getInstance().getIntro(), "intro",
					getResources().getString(R.string.self_note));
		} else if (id == R.id.view_job) {
			if (QDUtils.isMatchEdit(QDAceConfig.PROFILE_EDIT_BAN_JOB)){
				QDUtil.showToast(context, R.string.server_ban_job);
			} else {
				toUpdateInfoActivity(QDLoginInfo.getInstance().getJob(), "position",
						getResources().getString(R.string.self_job));
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, which leaves tempPath and the profile
		// unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case QDReqCode.REQ_CODE_IMAGE:
					String path = QDPhotoUtils.selected.get(0).getPath();
					// The crop runs as a separate result, so its output path is kept in tempPath
					// until REQ_CODE_CROP arrives.
					tempPath = QDUtils.startPhotoZoom(this, new File(path));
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
					tempPath = QDUtils.startPhotoZoom(this, new File(cameraPath));
					break;
				case QDReqCode.REQ_CODE_CROP:
					// The camera's temporary file is removed before the cropped image at tempPath
					// is uploaded.
					QDPhotoUtils.deleteCameraFile();
					uploadIcon(tempPath);
					break;
				case QDReqCode.REQ_CODE_UPDATE_SELF_INFO:
					if (data == null){
						return;
					} else {
						Map<String, String> map = new HashMap<>();
						String value = data.getStringExtra("info");
						String key = data.getStringExtra("mode");
						// The edit screen reports the employee code as "empcode", but the server
						// key sent is "job_number"; updateSelfInfo maps it back when merging into
						// userMap.
						if (TextUtils.equals(key, "empcode")){
							map.put("job_number", value);
						} else {
							map.put(key, value);
						}
						updateSelfInfo(map);
					}
					break;
			}
		}
	}

	private void uploadIcon(String path) {
		File imgFile = new File(path);
		Map<String, String> map = new HashMap<>();
		map.put("type", "avatar");
		map.put("name", imgFile.getName());
		// The waiting dialog stays up through the upload and into updateSelfInfo, which shows it
		// only if it is not already showing, so the whole chain uses one dialog. A failed upload
		// dismisses it here.
		getWaitingDialog().show();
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
				Map<String, String> map = new HashMap<>();
				map.put("avatar", result.getUrl());
				updateSelfInfo(map);
			}
		});
	}

	private void updateSelfInfo(final Map<String, String> map) {
		// The check avoids a second show when an avatar upload has already opened the dialog.
		if (!getWaitingDialog().isShow()) {
			getWaitingDialog().show();
		}
		QDClient.getInstance().getSelfManager().setUserInfo(map, new QDResultCallBack() {
			@Override
			public void onSuccess(Object result) {
				// Each branch runs only for a key that was actually sent. A map holds any mix of
				// keys, so several rows can update from one call.
				if (map.containsKey("avatar")){
					isUpdate = true;
					QDLoginInfo.getInstance().setUserIcon(map.get("avatar"));
					// The stored avatar value is relative, so the web file server address is
					// prefixed before loading it.
					GlideEngine.getInstance().loadUserIcon(context, QDLoginInfo.getInstance().getUserId(),
							QDLoginInfo.getInstance().getUserName(), QDUtils.getWebFileServer()
									+ QDLoginInfo.getInstance().getUserIcon(), ivSelfIcon);
				}
				if (map.containsKey("name")){
					isUpdate = true;
					QDLoginInfo.getInstance().setUserName(map.get("name"));
					tvName.setText(map.get("name"));
				}
				if (map.containsKey("mobile")){
					QDLoginInfo.getInstance().setMobile(map.get("mobile"));
				}
				if (map.containsKey("email")){
					QDLoginInfo.getInstance().setEmail(map.get("email"));
				}
				if (map.containsKey("phone")){
					QDLoginInfo.getInstance().setPhone(map.get("phone"));
				}
				// The sex string is converted to an int for QDLoginInfo, and setSex then redraws
				// the label from that stored value.
				if (map.containsKey("sex")){
					QDLoginInfo.getInstance().setSex(QDStringUtil.strToInt(map.get("sex")));
					setSex();
				}
				if (map.containsKey("intro")){
					isUpdate = true;
					QDLoginInfo.getInstance().setIntro(map.get("intro"));
					tvNote.setText(map.get("intro"));
				}
				if (map.containsKey("position")){
					QDLoginInfo.getInstance().setJob(map.get("position"));
					if (!TextUtils.isEmpty(QDLoginInfo.getInstance().getJob())) {
						tvJob.setText(QDLoginInfo.getInstance().getJob());
					} else {
						tvJob.setText(R.string.str_none);
					}
				}

				// userMap is filled from the database in onCreate or from onGetUserInfo; until then
				// there is no user to merge into. Sent keys overwrite it, with "job_number" stored
				// back under "empcode". The merged map is then written to QDUserDao and redrawn.
				if (userMap != null) {
					for (String key : map.keySet()) {
						String value = map.get(key);
						if (TextUtils.equals(key, "job_number")){
							key = "empcode";
						}
						userMap.put(key, value);
					}
					String userJson = QDGson.getGson().toJson(userMap);
					QDUser user = QDGson.getGson().fromJson(userJson, QDUser.class);
					QDUserDao.getInstance().insertUser(user);
					setUserDetailLayout(userMap, layoutField);
				}
				// QDLoginInfo is saved whether or not userMap exists, so the login-level fields
				// persist even before the full user record has loaded.
				QDLoginInfo.getInstance().save();
				getWaitingDialog().dismiss();
			}

			@Override
			public void onError(String errorMsg) {
				getWaitingDialog().dismiss();
				QDUtil.showToast(context, errorMsg);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Returns RESULT_OK only when an avatar, name or intro change succeeded; otherwise back
		// behaves normally.
		if (isUpdate) {
			setResult(RESULT_OK);
			finish();
		} else
			super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Unregistering from the shared manager stops onGetUserInfo from reaching this activity
		// after it is destroyed.
		QDUserInfoCallBackManager.getInstance().removeCallBack(this);
		super.onDestroy();
	}

	/**
	 * Status and info-change events are not used here; only onGetUserInfo updates the screen.
	 */
	@Override
	public void onUserStatusChange(String userId, int status) {

	}

	@Override
	public void onUserInfoChange(String userId) {

	}

	@Override
	public void onGetUserInfo(QDUser user) {
		// The callback manager is shared, so only the logged-in user's info is applied. Ids are
		// compared case-insensitively. A failed request reports null.
		if (user != null && user.getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
			String userJson = QDGson.getGson().toJson(user);
			userMap = QDGson.getGson().fromJson(userJson, Map.class);
			setUserDetailLayout(userMap, layoutField);
		}
	}
}
