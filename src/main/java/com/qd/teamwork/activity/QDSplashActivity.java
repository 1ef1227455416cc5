/*
 * Launch screen that fades in a splash image, then opens the main screen or the login screen. It
 * leaves only when two flags are both set: the fade has ended, and the permission request is
 * settled. toAnotherActivity is called from each of those events and goes on only once both hold.
 * Along the way it fills in missing chat domain, server and port values in the stored login info.
 * If an earlier login stored a config, it shows that config's splash image. When the push type is
 * 1, it fetches an HMS push token on a background thread.
 */
package com.qd.teamwork.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.ui.activity.MainActivity.QdHelper;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.view.QDWarnDialog;
import com.qd.teamwork.widget.QDAppStatusManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public class QDSplashActivity extends AppCompatActivity {

	private final static String TAG = "QDSplashActivity";
    private final String DOMAIN = "default";

	private Context context;
	private ImageView ivSplash;
	private Animation alphaSplash;
	/**
	 * Both flags are set in initData. The animation end and the permission results then raise
	 * them, and toAnotherActivity needs both.
	 */
	private boolean isAnimationEnd;
	private boolean isHavePermission;

	/**
	 * This full set is used below Android 10. From Android 10 on, the storage-only PERMISSION1 set
	 * is checked and requested instead.
	 */
	private final String[] PERMISSION = new String[]{
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_PHONE_STATE};

	private final String[] PERMISSION1 = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

	private QDWarnDialog warnDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The app status is set to 1 before the early-finish checks, so it is set even when this
		// splash closes at once.
		QDAppStatusManager.getInstance().setAppStatus(1);

		// 判断是不是首个activity
		if (!isTaskRoot()) {
			// When the launcher starts the app again while its task already exists, this extra
			// splash closes so the running task shows instead of starting over.
			Intent mainIntent = getIntent();
			String action = mainIntent.getAction();
			if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
					&& action != null && action.equals(Intent.ACTION_MAIN)) {
				finish();
				return;
			}
		}

		// Window flags are set before super.onCreate. Content is drawn under a transparent status
		// bar with dark icons, and the navigation bar is black.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(Color.TRANSPARENT);
		getWindow().setNavigationBarColor(Color.BLACK);

		super.onCreate(savedInstanceState);
		// A launch that only brought an existing task to the front closes straight away.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		context = QDSplashActivity.this;
		setContentView(R.layout.activity_splash);
		if (QDUtil.getPushType() == 1) {
			getHuaweiToken();
		}
		ivSplash = findViewById(R.id.iv_splash);
		alphaSplash = AnimationUtils.loadAnimation(this, R.anim.splash_alpha);

		//如果之前登录过，就拿之前的配置做启动页显示
		if (!TextUtils.isEmpty(QDLoginInfo.getInstance().getConfig())) {
			// client_ext is stored as a JSON string inside the config, so it is parsed a second
			// time. If the image fails to load, the bundled splash drawable is shown.
			JsonObject object = QDGson.getGson().fromJson(QDLoginInfo.getInstance().getConfig(), JsonObject.class);
			if (object.has("client_ext")) {
				JsonObject clientExt = QDGson.getGson().fromJson(object.get("client_ext").getAsString(), JsonObject.class);
				if (clientExt.has("ui_splash_screen_mobile")) {
					String url = clientExt.get("ui_splash_screen_mobile").getAsString();
					GlideEngine.getInstance().loadWithUrlAndFailResId(context, url, ivSplash, R.drawable.im_splash_activity_background);
				}
			}
		}

		initData();
	}

	public void initData() {
		boolean permission = false;
		// The check uses the same API-level split as the request in getPermission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			permission = AndPermission.hasPermissions(this, PERMISSION1);
		} else {
			permission = AndPermission.hasPermissions(this, PERMISSION);
		}
		isAnimationEnd = false;
		if (permission) {
			isHavePermission = true;
		} else {
			isHavePermission = false;
			getPermission();
		}
		// Setting the animation on the view starts it, and its end sets isAnimationEnd and tries
		// to leave.
		setViewAnimation();

		if (TextUtils.isEmpty(QDLoginInfo.getInstance().getDomain())) {
			QDLoginInfo.getInstance().setDomain(DOMAIN);
		}
		if (TextUtils.isEmpty(QDLoginInfo.getInstance().getLoginServer())) {
			QDLoginInfo.getInstance().setLoginServer(Constants.getSetting(context, "chat.server", "127.0.0.1"));
		}
		if (QDLoginInfo.getInstance().getLoginPort() == 0) {
			QDLoginInfo.getInstance().setLoginPort(Integer.parseInt(Constants.getSetting(context, "chat.port", "5771")));
		}
		// The login info is saved once, after all three checks.
		QDLoginInfo.getInstance().save();

	}

	private void setViewAnimation() {
		alphaSplash.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				Log.e(TAG, "animation start");
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Log.e(TAG, "animation end");
				isAnimationEnd = true;
				toAnotherActivity();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				Log.e(TAG, "animation repeat");
			}
		});
		ivSplash.setAnimation(alphaSplash);
	}

	/**
	 * The dialog is created on first use and then reused, so repeated rationale prompts share one
	 * dialog.
	 */
	private QDWarnDialog getWarnDialog() {
		if (warnDialog == null) {
			warnDialog = new QDWarnDialog(context);
		}
		return warnDialog;
	}

	private void getPermission() {
		AndPermission.with(this)
				.runtime()
				.permission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? PERMISSION1 : PERMISSION)
				.rationale(rationale)
				.onGranted(new Action<List<String>>() {
					@Override
					public void onAction(List<String> data) {
						// The grant result can come before or after the fade ends, and
						// toAnotherActivity moves on only once both have happened.
						isHavePermission = true;
						toAnotherActivity();
					}
				})
				.onDenied(new Action<List<String>>() {
					@Override
					public void onAction(List<String> data) {
						// Both permissions are checked directly whatever the API level. If either
						// is missing, the request starts over, so the user is asked again until
						// both are granted. One denied for good cannot be asked again, so the start
						// goes on without it, as the app's own splash does.
						boolean isRead = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
								== PackageManager.PERMISSION_GRANTED;
						boolean isWrite = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
								== PackageManager.PERMISSION_GRANTED;

						if ((isRead && isWrite) || AndPermission.hasAlwaysDeniedPermission(QDSplashActivity.this, data)) {
							isHavePermission = true;
							toAnotherActivity();
						} else {
							getPermission();
						}
					}
				}).start();
	}

	private void toAnotherActivity() {
		// Whichever of the animation end or the permission result comes second does the move.
		// finish keeps the splash out of the back stack.
		if (isHavePermission && isAnimationEnd) {
			// A stored chat login goes on to the main screen, else to the login screen. The chat
			// helper clears the stored flag when it is first made, in a new process (the app logs
			// the chat in from its own login); made before the check, a new start opens the login
			// screen (account filled in) rather than a main screen that stays offline.
			QdHelper.getInstance();
			startActivity(new Intent(context, QDLoginInfo.getInstance().isLogin() ? QDMainActivity.class : QDLoginActivity.class));
			finish();
		}
	}

	/**
	 * Shown when an explanation is due before asking again. Only the dialog's confirm resumes the
	 * request, through executor.execute.
	 */
	private Rationale rationale = new Rationale() {
		@Override
		public void showRationale(Context context, Object data, final RequestExecutor executor) {
			getWarnDialog().setContent(R.string.permission_warn);
			getWarnDialog().setListener(new QDWarnDialog.OnSureClickListener() {
				@Override
				public void onSure() {
					executor.execute();
				}
			});
			getWarnDialog().show();
		}
	};

	/**
	 * getToken blocks, so it runs on its own thread. The token is only logged as empty or received
	 * and is not stored here.
	 */
	private void getHuaweiToken() {
		new Thread() {
			@Override
			public void run() {
				try {
					// The app id is read from the agconnect services config bundled with the app.
					String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
					String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
					Log.i(TAG, "get token:" + (TextUtils.isEmpty(token) ? "empty" : "received"));
				} catch (ApiException e) {
					Log.e(TAG, "get token failed, " + e);
				}
			}
		}.start();
	}

}
