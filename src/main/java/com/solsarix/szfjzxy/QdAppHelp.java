package com.solsarix.szfjzxy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.eldanix.base.model.QDAVCmd;

/**
 * Holds one app-wide receiver for audio and video call broadcasts and a flag for an active call.
 */
public class QdAppHelp {
	private boolean isInCall;
	private boolean isRegister;
	/**
	 * APP全局广播，用于全局的响应如语音，视频呼叫等推送消息
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.qd.eldanix.avcall".equalsIgnoreCase(intent.getAction())) {
				QDAVCmd cmd = intent.getParcelableExtra("AvCmd");
				String cmdStr = cmd.getCmdName();
				// Call commands arriving during an active call are ignored.
				if (isInCall) {//正在通话时不处理呼叫
					return;
				}
				if (cmdStr.equalsIgnoreCase("VideoReq")) {
				} else if (cmdStr.equalsIgnoreCase("AudioReq")) {
				}
			}
		}
	};

	/**
	 * 注册音视频呼叫广播
	 */
	public void registerPush(Context context) {
		// Registers once only; unregisterPush acts only while registered, since unregistering an
		// unknown receiver throws.
		if (isRegister) {
			return;
		}
		isRegister = true;
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.qd.eldanix.avcall");
		// From Android 13 a receiver registered at run time must say whether other apps may reach
		// it (required from targetSdk 34); the call broadcasts come from this app's chat client.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
	}

	/**
	 * 取消音视频呼叫广播
	 */
	public void unregisterPush(Context context) {
		if (isRegister) {
			context.unregisterReceiver(receiver);
			isRegister = false;
		}
	}

	/**
	 * 设置音视频通话状态
	 */
	public void setInCalling(boolean isInCall) {
		this.isInCall = isInCall;
	}

}
