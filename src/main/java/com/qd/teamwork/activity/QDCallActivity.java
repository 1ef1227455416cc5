/*
 * Runs a one-to-one audio or video call screen. It is started with a peer user id, a direction
 * flag (isOut) and a video flag, and shows ringing or waiting controls. A caller sends an invite
 * through QDClient and gets the SIP details back in onAvResponse; a callee gets them from
 * createSipId after tapping accept. Both sides then go through openLinServer and loginSipServer,
 * and mCoreListener places or answers the SIP call once registration succeeds, after which
 * connectedServer switches the UI and starts the timer. Hang-up, remote end, timeout and
 * destruction all lead to finishActivity or onDestroy, which use the shared flags isCalling and
 * isExitNormal to decide what the peer still needs to be told.
 */
package com.qd.teamwork.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.callback.QDAvCallBack;
import com.eldanix.base.callback.QDAvCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.callback.QDUserInfoCallBack;
import com.eldanix.base.callback.QDUserInfoCallBackManager;
import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.database.QDUserDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDAVCmd;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDSoundHelper;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.service.LinphoneService;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.widget.Camera2Helper;

import java.util.ArrayList;
import java.util.List;

import org.linphone.core.AccountCreator;
import org.linphone.core.Address;
import org.linphone.core.AuthInfo;
import org.linphone.core.Call;
import org.linphone.core.CallParams;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.LogCollectionState;
import org.linphone.core.PayloadType;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;

public class QDCallActivity extends AppCompatActivity implements QDUserInfoCallBack, QDAvCallBack {
    private Context context;
    private String userId;
    /**
     * True when this device started the call; it selects between the invite path and the reply
     * path in almost every method below.
     */
    private boolean isOut;
    private boolean isVideo;
    private QDUser user;
    /**
     * Signaling command for this call: for a callee it comes from the intent, for a caller it is
     * returned by doAVCall in setViewValue. hangUp and onDestroy pass it back to QDClient to
     * cancel or refuse.
     */
    private QDAVCmd cmd;
    private TextureView remoteView;
    private TextureView localView;
    private View viewAudioCalling;
    private View viewVideoCalling;

    private ImageView ivSwitch;
    private ImageView ivMute;
    private ImageView ivCancel;
    private ImageView ivAccept;
    private ImageView ivClose;
    private ImageView ivIcon;
    private LinearLayout llMute;
    private LinearLayout llCancel;
    private LinearLayout llAccept;
    private LinearLayout llSilence;
    private LinearLayout llSwitch;
    private TextView tvName;
    private TextView tvInfo;
    private TextView tvCancel;
    private TextView tvTime;
    private ImageView ivSilence;
    private View viewBottom;
    /**
     * Passed to QDUtils.setSpeakMode; onCreate sets it true for audio-only calls, and the silence
     * button toggles it.
     */
    private boolean isEarphone = false;
    /**
     * Set by finishActivity and by hangUp's early exit so that onDestroy knows the peer was
     * already told and sends no further hang-up or refusal.
     */
    private boolean isExitNormal;
    /**
     * Holds timeOutRunnable, which is posted 40 seconds after onCreate and removed once the call
     * connects or the activity is destroyed.
     */
    private Handler timeOutHandler = new Handler();
    /**
     * The three SIP fields are filled either from the createSipId response (callee) or from the
     * onAvResponse body (caller) before openLinServer runs.
     */
    private String sipServer;
    private String selfSipId;
    private String toSipId;
    private Camera2Helper helper;
    private Handler mHandler;
    private Core core;
    /**
     * True from connectedServer until hangUpInCalling; it gates the in-call buttons and selects
     * the branch taken in hangUp and onDestroy.
     */
    private boolean isCalling;
    private long startTime;
    private Handler timeHandler;
    private QDSoundHelper soundHelper;
    /**
     * Lets only the first successful registration act, so later Ok reports do not dial or reply a
     * second time.
     */
    private boolean isRegistered;


    /**
     * Added to the core in loginSipServer and removed in closeSipServer; its two callbacks carry
     * the call from SIP registration to connection and end.
     */
    private CoreListenerStub mCoreListener = new CoreListenerStub() {
        @Override
        public void onRegistrationStateChanged(Core core, ProxyConfig cfg, RegistrationState state, String message) {
            super.onRegistrationStateChanged(core, cfg, state, message);
            // On the first Ok the caller dials toSipId with video set from isVideo. The callee
            // does not dial; it answers the signaling command so the caller learns where to dial.
            if (state == RegistrationState.Ok && !isRegistered) {
                isRegistered = true;
                Log.e("11111", "connect success");
                if (isOut) {
                    final Address address = QDCallActivity.this.core.interpretUrl(toSipId);
                    CallParams params = QDCallActivity.this.core.createCallParams(null);
                    params.enableVideo(isVideo);
                    if (address != null) {
                        QDCallActivity.this.core.inviteAddressWithParams(address, params);
                    }
                } else {
                    // The callee writes the ids from the caller's point of view: sip_id carries
                    // toSipId and to_sip_id carries selfSipId. onAvResponse reads sip_id into
                    // selfSipId and to_sip_id into toSipId, so each side ends up with its own id
                    // as self. Reply code 1 matches the nReturn == 1 branch there.
                    JsonObject bodyObj = new JsonObject();
                    bodyObj.addProperty("sip_id", toSipId);
                    bodyObj.addProperty("sip_server", sipServer);
                    bodyObj.addProperty("to_sip_id", selfSipId);
                    cmd.setBody(bodyObj.toString());
                    QDClient.getInstance().replyAVCall(cmd, userId, isVideo, "", 1);
                }
            } else if (state == RegistrationState.Failed) {
                // isCalling is still false here, so hangUp takes its not-connected branch and
                // sends a cancel or refusal.
                QDUtil.showToast(context, "Connect Failed:" + message);
                hangUp();
            }
        }

        @Override
        public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
            super.onCallStateChanged(core, call, state, message);
            // Only the caller acts on Connected; the callee switches its UI in the
            // IncomingReceived branch when it auto-accepts.
            if (state == Call.State.Connected) {
                Log.e("11111", "connected");
                if (isOut) {
                    connectedServer();
                    // The caller applies its speaker mode 1500 ms after connecting; the callee
                    // applies it right away in the branch below.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            QDUtils.setSpeakMode(context, QDCallActivity.this.isEarphone);
                        }
                    }, 1500);
                    // Stops the 40-second no-answer timeout so an established call is not closed.
                    timeOutHandler.removeCallbacks(timeOutRunnable);
                }
            } else if (state == Call.State.IncomingReceived) {
                Log.e("11111", "call incoming");
                // The callee accepts the incoming SIP call without asking again, because the user
                // already tapped accept before registration began. Params are built from the
                // incoming call with video forced to isVideo.
                CallParams params = LinphoneService.getCore().createCallParams(call);
                params.enableVideo(isVideo);

                call.acceptWithParams(params);

                connectedServer();
                QDUtils.setSpeakMode(context, QDCallActivity.this.isEarphone);
                timeOutHandler.removeCallbacks(timeOutRunnable);
            } else if (state == Call.State.End || state == Call.State.Released) {
                hangUpInCalling();
            }
        }
    };

    /**
     * Switches the screen from ringing to in-call. It sets isCalling and startTime, which
     * timeRunnable and hangUpInCalling both read. For video it hands the views to Linphone and
     * makes the local preview draggable.
     */
    private void connectedServer() {
        isCalling = true;
        startTime = System.currentTimeMillis();
        tvCancel.setText(R.string.av_hang_up);
        if (isVideo) {
            if (isOut) {
                llMute.setVisibility(View.VISIBLE);
                llSwitch.setVisibility(View.VISIBLE);
            } else {
                llAccept.setVisibility(View.GONE);
                llMute.setVisibility(View.VISIBLE);
                llSwitch.setVisibility(View.VISIBLE);
            }
            viewVideoCalling.setBackgroundColor(Color.TRANSPARENT);
            tvInfo.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            ivIcon.setVisibility(View.GONE);
            // The camera must be released first because openCamera bound Camera2Helper to
            // remoteView, and that same view now becomes Linphone's remote video window.
            closeCamera();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Sizes the remote buffer to the full display, for example 1080 by 2340 pixels on a
            // screen of that size.
            remoteView.getSurfaceTexture().setDefaultBufferSize(metrics.widthPixels, metrics.heightPixels);
            localView.setVisibility(View.VISIBLE);
            core.setNativeVideoWindowId(remoteView);
            core.setNativePreviewWindowId(localView);
            localView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return moveLocalPreview(localView, event);
                }
            });
        } else {
            // A caller on an audio call already shows mute and silence from initView, so only the
            // callee's buttons change here.
            if (!isOut) {
                llAccept.setVisibility(View.GONE);
                llMute.setVisibility(View.VISIBLE);
                llSilence.setVisibility(View.VISIBLE);
            }
            viewVideoCalling.setBackgroundColor(Color.TRANSPARENT);
            tvInfo.setVisibility(View.GONE);
        }
        // The first tick comes one second after connecting; timeRunnable then reposts itself every
        // second.
        timeHandler.postDelayed(timeRunnable, 1000);
    }

    /**
     * Offset between the preview's position and the finger, captured on ACTION_DOWN so the view
     * does not jump to the touch point.
     */
    private float mPreviewX, mPreviewY;

    /**
     * Returns true for DOWN and MOVE so the touch stream keeps arriving, and false otherwise.
     * Example: a view at x=100 with the finger down at rawX=150 stores -50; moving the finger to
     * 300 places the view at 250.
     */
    private boolean moveLocalPreview(View localPreview, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Save X and Y delta between the view position and the touch point
                mPreviewX = localPreview.getX() - motionEvent.getRawX();
                mPreviewY = localPreview.getY() - motionEvent.getRawY();

                break;

            case MotionEvent.ACTION_MOVE:
                localPreview
                        .animate()
                        .x(motionEvent.getRawX() + mPreviewX)
                        .y(motionEvent.getRawY() + mPreviewY)
                        .setDuration(0)
                        .start();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            default:
                return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These window flags let the call screen appear over the lock screen, wake the display and
        // keep it on while ringing.
        setStatusColor();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_call);
        context = this;
        // The intent extras must be read before initView, which branches on isVideo and isOut.
        userId = getIntent().getStringExtra("userId");
        isOut = getIntent().getBooleanExtra("isOut", false);
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        cmd = getIntent().getParcelableExtra("avCmd");
        mHandler = new Handler();
        timeHandler = new Handler();
        // Audio-only calls start in earpiece mode; video calls start with isEarphone false.
        if (!isVideo) {
            isEarphone = true;
        }
        initView();
        // An empty peer id ends the screen at once, before any sound, camera or signaling starts.
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        // Only incoming calls get a sound helper; stopSound checks for null, so outgoing calls
        // skip it.
        if (!isOut) {
            soundHelper = new QDSoundHelper(context, 0);
        }
        // If permissions are missing they are requested, and the camera opens later in
        // onRequestPermissionsResult. While ringing, the camera preview is drawn into remoteView.
        if (checkPermission() && isVideo) {
            openCamera();
        }
        // A cached user is shown at once. Otherwise the info is fetched and onGetUserInfo calls
        // setViewValue. For a caller, setViewValue also sends the invite, so nothing is dialed
        // until user info is known.
        user = QDUserDao.getInstance().getUserById(userId);
        if (user == null) {
            QDClient.getInstance().getUserInfo(userId);
        } else {
            setViewValue();
        }
        ivSwitch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Camera switching is ignored until the call is connected.
                if (!isCalling) {
                    return;
                }
                switchCamera();
            }
        });
        ivMute.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (core == null || !isCalling) {
                    return;
                }
                // Toggles the microphone and then picks the icon from the new state: the selected
                // mute icon is shown while the mic is enabled.
                core.enableMic(!core.micEnabled());
                if (core.micEnabled()) {
                    ivMute.setImageResource(R.mipmap.ic_mute_selected);
                } else {
                    ivMute.setImageResource(R.mipmap.ic_mute_unselected);
                }
            }
        });
        ivSilence.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (core == null || !isCalling) {
                    return;
                }
                // Flips between earpiece and speaker and applies the new mode at once.
                if (isEarphone) {
                    isEarphone = false;
                    ivSilence.setImageResource(R.mipmap.ic_silence_selected);
                } else {
                    isEarphone = true;
                    ivSilence.setImageResource(R.mipmap.ic_silence_unselected);
                }
                QDUtils.setSpeakMode(context, isEarphone);
            }
        });
        ivAccept.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // On the callee side the accept button is replaced by mute and switch. The
                // ringtone stops, and accept starts fetching SIP ids.
                if (!isOut) {
                    llAccept.setVisibility(View.GONE);
                    llMute.setVisibility(View.VISIBLE);
                    llSwitch.setVisibility(View.VISIBLE);
                }
                stopSound();
                accept();
            }
        });
        ivCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                hangUp();
            }
        });
        // If nothing connects within 40 seconds, timeOutRunnable closes the screen.
        timeOutHandler.postDelayed(timeOutRunnable, 40000);
        // Registers for user-info and AV-signaling callbacks; onDestroy removes both.
        QDUserInfoCallBackManager.getInstance().addCallBack(this);
        QDAvCallBackManager.getInstance().addCallBack(this);
    }

    private void stopSound() {
        if (soundHelper != null) {
            soundHelper.stopAll();
        }
    }

    /**
     * Picks the first listed device that differs from the current one, skipping the static-picture
     * pseudo device. With only one real camera no switch happens. call.update(null) then
     * renegotiates the running call so the new device is used.
     */
    public void switchCamera() {
        if (core == null) {
            return;
        }
        String currentDevice = core.getVideoDevice();
        org.linphone.core.tools.Log.i("[Call Manager] Current camera device is " + currentDevice);

        String[] devices = core.getVideoDevicesList();
        for (String device : devices) {
            if (!device.equals(currentDevice)) {
                if (device.equals("StaticImage: Static picture")) {
                    continue;
                }
                org.linphone.core.tools.Log.i(
                        "[Call Manager] New camera device will be " + device);
                core.setVideoDevice(device);
                break;
            }
        }

        Call call = core.getCurrentCall();
        if (call == null) {
            org.linphone.core.tools.Log.i("[Call Manager] Switching camera while not in call");
            return;
        }
        call.update(null);
    }

    private void setStatusColor() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
    }

    /**
     * Returns true only when both microphone and camera are already granted. Otherwise it requests
     * the missing ones with request code 0 and returns false.
     */
    private boolean checkPermission() {
        List<String> permissionList = new ArrayList<>();
        int permissionAudio = getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName());
        int permissionCamera = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName());
        if (permissionAudio != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        }
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (permissionList.size() > 0) {
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
            ActivityCompat.requestPermissions(this, permissions, 0);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Binds the widgets from whichever container matches isVideo. initVideoView or initAudioView
     * must run first because they set viewBottom, which every lookup below uses.
     */
    private void initView() {
        remoteView = findViewById(R.id.remote_view);
        localView = findViewById(R.id.local_view);
        viewAudioCalling = findViewById(R.id.view_audio_calling);
        viewVideoCalling = findViewById(R.id.view_video_calling);
        if (isVideo) {
            initVideoView();
        } else {
            initAudioView();
            remoteView.setVisibility(View.GONE);
        }

        // This replaces the tvTime set by the container init, so the connecting text and the call
        // timer appear in the bottom bar's tv_info.
        tvTime = viewBottom.findViewById(R.id.tv_info);
        tvCancel = viewBottom.findViewById(R.id.tv_cancel);
        ivMute = viewBottom.findViewById(R.id.iv_mute);
        ivCancel = viewBottom.findViewById(R.id.iv_cancel);
        ivAccept = viewBottom.findViewById(R.id.iv_accept);
        ivSilence = viewBottom.findViewById(R.id.iv_silence);
        ivSwitch = viewBottom.findViewById(R.id.iv_switch);
        llMute = viewBottom.findViewById(R.id.ll_mute);
        llCancel = viewBottom.findViewById(R.id.ll_cancel);
        llAccept = viewBottom.findViewById(R.id.ll_accept);
        llSilence = viewBottom.findViewById(R.id.ll_silence);
        llSwitch = viewBottom.findViewById(R.id.ll_switch);
        // Initial controls: a caller sees cancel (and for audio also mute and silence); a callee
        // sees refuse and accept.
        if (isVideo) {
            if (isOut) {
                llCancel.setVisibility(View.VISIBLE);
                tvCancel.setText(R.string.str_cancel);
            } else {
                llCancel.setVisibility(View.VISIBLE);
                llAccept.setVisibility(View.VISIBLE);
                tvCancel.setText(R.string.str_refuse);
            }
        } else {
            ivSilence.setImageResource(R.mipmap.ic_silence_unselected);
            if (isOut) {
                llMute.setVisibility(View.VISIBLE);
                llCancel.setVisibility(View.VISIBLE);
                llSilence.setVisibility(View.VISIBLE);
                tvCancel.setText(R.string.str_cancel);
            } else {
                llCancel.setVisibility(View.VISIBLE);
                llAccept.setVisibility(View.VISIBLE);
                tvCancel.setText(R.string.str_refuse);
            }
        }
        // The close button behaves like back, which hangs up with signaling.
        ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initVideoView() {
        viewVideoCalling.setVisibility(View.VISIBLE);
        ivClose = viewVideoCalling.findViewById(R.id.iv_close);
        ivIcon = viewVideoCalling.findViewById(R.id.iv_icon);
        tvName = viewVideoCalling.findViewById(R.id.tv_name);
        tvInfo = viewVideoCalling.findViewById(R.id.tv_info);
        tvTime = viewVideoCalling.findViewById(R.id.tv_time);
        viewBottom = viewVideoCalling.findViewById(R.id.view_bottom);
        // Incoming calls get a dimmed background, which connectedServer later clears to
        // transparent.
        if (!isOut) {
            viewVideoCalling.setBackgroundColor(Color.parseColor("#99000000"));
        }
    }

    private void initAudioView() {
        viewAudioCalling.setVisibility(View.VISIBLE);
        ivClose = viewAudioCalling.findViewById(R.id.iv_close);
        ivIcon = viewAudioCalling.findViewById(R.id.iv_icon);
        tvName = viewAudioCalling.findViewById(R.id.tv_name);
        tvInfo = viewAudioCalling.findViewById(R.id.tv_info);
        tvTime = viewAudioCalling.findViewById(R.id.tv_time);
        viewBottom = viewAudioCalling.findViewById(R.id.view_bottom);
        if (!isOut) {
            viewAudioCalling.setBackgroundColor(Color.parseColor("#99000000"));
        }
    }

    /**
     * Requires user to be non-null. For a caller, doAVCall sends the invite here, and its returned
     * cmd is what hangUp and onDestroy later cancel.
     */
    private void setViewValue() {
        GlideEngine.getInstance().loadUserIcon(context, userId, user.getName(), user.getAvatar(), ivIcon);
        tvName.setText(user.getName());
        if (isOut) {
            tvInfo.setText(R.string.waiting_for_other_to_accept);
            cmd = QDClient.getInstance().doAVCall(user, isVideo, "", "");
        } else {
            if (isVideo) {
                tvInfo.setText(R.string.invite_you_to_video_call);
            } else {
                tvInfo.setText(R.string.invite_you_to_audio_call);
            }
        }
    }

    /**
     * Shows a local camera preview in remoteView while ringing; closeCamera releases it and clears
     * helper, so calling it again does nothing.
     */
    private void openCamera() {
        helper = new Camera2Helper(this, remoteView);
        helper.init();
    }

    private void closeCamera() {
        if (helper != null) {
            helper.releaseCamera();
            helper = null;
        }
    }

    /**
     * When connected, it terminates the current call (or the first one listed) and sends the
     * duration summary. When not connected, it cancels or refuses through signaling and sends a
     * matching summary message.
     */
    private void hangUp() {
        if (isCalling) {
            if (core.getCallsNb() > 0) {
                Call call = core.getCurrentCall();
                if (call == null) {
                    // Falls back to the first call when the core reports no current one.
                    call = core.getCalls()[0];
                }
                call.terminate();
            }
            hangUpInCalling();
        } else {
            String content;
            if (isOut) {
                // A caller whose invite was never sent just exits, marked as normal so onDestroy
                // sends nothing.
                if (cmd == null) {
                    isExitNormal = true;
                    finish();
                    return;
                }
                QDClient.getInstance().doAVHangUp(cmd.getGuid(), user, isVideo, "");
                content = getResources().getString(R.string.av_self_cancel);
            } else {
                QDClient.getInstance().replyAVCall(cmd, userId, isVideo, "", 0);
                content = getResources().getString(R.string.av_self_refuse);
            }
            QDMessage message = QDClient.getInstance().createAVMessage(userId, user.getName(), user.getAvatar(), content, isVideo, isOut);
            finishActivity(message);
        }
    }

    /**
     * Runs once per call because of the isCalling guard. The elapsed milliseconds since startTime
     * are formatted by msToHours into the call_time string for the summary message.
     */
    private void hangUpInCalling() {
        if (!isCalling) {
            return;
        }
        isCalling = false;
        long now = System.currentTimeMillis();
        String content = getResources().getString(R.string.call_time);
        QDMessage message = QDClient.getInstance().createAVMessage(user.getId(), user.getName(), user.getAvatar()
                , String.format(content, QDUtils.msToHours(now - startTime)), isVideo, isOut);
        finishActivity(message);
    }

    private void accept() {
        tvTime.setText(R.string.str_connecting);
        createSipId();
    }

    /**
     * Requests SIP ids for the callee, type 1 for audio and 2 for video. A missing key in the
     * response throws, and the catch ends the call through hangUp.
     */
    private void createSipId() {
        int type = 1;
        if (isVideo) {
            type = 2;
        }
        QDClient.getInstance().getSelfManager().createSipId(userId, user.getName(), type, new QDResultCallBack<String>() {
            @Override
            public void onError(String error) {
                QDUtil.showToast(context, error);
                hangUp();
            }

            @Override
            public void onSuccess(String response) {
                JsonObject object = QDGson.getGson().fromJson(response, JsonObject.class);
                try {
                    selfSipId = object.get("from_md_id").getAsString();
                    toSipId = object.get("to_md_id").getAsString();
                    sipServer = object.get("md_server").getAsString();
                    openLinServer();
                } catch (Exception e) {
                    e.printStackTrace();
                    hangUp();
                }
            }
        });
    }

    /**
     * If the service is not ready, it is started and ServiceWaitThread polls until it is, then
     * logs in on the main thread.
     */
    private void openLinServer() {
        if (LinphoneService.isReady()) {
            loginSipServer();
        } else {
            startService(new Intent(this, LinphoneService.class));
            new ServiceWaitThread().start();
        }
    }

    /**
     * The outcome is reported later through mCoreListener. On first use, with no default proxy
     * config, it creates a TCP account, prefers qvga video and enables VP8. Otherwise it rewrites
     * the stored credentials and identity for the new SIP id and refreshes registration.
     */
    private void loginSipServer() {
        try {
            core = LinphoneService.getCore();
            if (core == null) {
                hangUp();
                return;
            }
            core.addListener(mCoreListener);
            Factory.instance().enableLogCollection(LogCollectionState.Enabled);
            Factory.instance().setDebugMode(true, getResources().getString(R.string.app_name));
            ProxyConfig proxyConfig = core.getDefaultProxyConfig();
            if (proxyConfig == null) {
                AccountCreator accountCreator = LinphoneService.getCore().createAccountCreator(null);
                accountCreator.setUsername(selfSipId);
                accountCreator.setPassword(getSipPwd(selfSipId));
                accountCreator.setDomain(sipServer);
                accountCreator.setTransport(TransportType.Tcp);
                ProxyConfig cfg = accountCreator.createProxyConfig();
                core.setDefaultProxyConfig(cfg);
                core.setPreferredVideoDefinition(Factory.instance()
                        .createVideoDefinitionFromName("qvga"));
                PayloadType[] videoPayloadTypes = core.getVideoPayloadTypes();
                for (PayloadType videoPayloadType : videoPayloadTypes) {
                    Log.e("1111", "title is:" + videoPayloadType.getMimeType() + ", enable is: " + videoPayloadType.enabled());
                    if (videoPayloadType.getMimeType().equalsIgnoreCase("VP8")) {
                        if (!videoPayloadType.enabled()) {
                            videoPayloadType.enable(true);
                        }
                    }
                }
            } else {
                // Clearing ha1 and the algorithm ensures the new password is used instead of a
                // stored hash.
                AuthInfo authInfo = proxyConfig.findAuthInfo();
                if (authInfo != null) {
                    authInfo.setUsername(selfSipId);
                    authInfo.setHa1(null);
                    authInfo.setPassword(getSipPwd(selfSipId));
                    authInfo.setAlgorithm(null);
                    if (core != null) {
                        core.addAuthInfo(authInfo);
                        core.refreshRegisters();
                    }
                }

                // The identity change is wrapped in edit and done so the proxy config applies it
                // as one update.
                proxyConfig.edit();
                Address address = proxyConfig.getIdentityAddress();
                if (address != null) {
                    address.setUsername(selfSipId);
                }
                proxyConfig.setIdentityAddress(address);
                proxyConfig.done();
            }
        } catch (Exception e) {
            // Any failure during setup uploads the collected logs; no hang-up happens here.
            core.uploadLogCollection();
        }
    }

    // "Qd" followed by each of the first four digits of the SIP id plus the matching digit of the key, modulo 10
    private String getSipPwd(String sipId) {
        String srcKey = "1234";
        StringBuilder sb = new StringBuilder();
        sb.append("Qd");
        // Requires sipId to have at least four characters, each a decimal digit; otherwise charAt
        // or parseInt throws. A digit sum of 13 becomes 3.
        for (int i = 0; i < 4; i++) {
            char c1 = sipId.charAt(i);
            char c2 = srcKey.charAt(i);
            int a1 = Integer.parseInt(String.valueOf(c1));
            int a2 = Integer.parseInt(String.valueOf(c2));
            int a3 = a1 + a2;
            if (a3 >= 10) {
                a3 = a3 - 10;
            }
            sb.append(a3);
        }
        return sb.toString();
    }

    /**
     * Ends whatever is active (the current call, else a conference, else all calls). It then
     * detaches the listener and both video windows so the core stops rendering into this
     * activity's views.
     */
    private void closeSipServer() {
        if (core != null) {
            Call call = core.getCurrentCall();

            if (call != null) {
                call.terminate();
            } else if (core.isInConference()) {
                core.terminateConference();
            } else {
                core.terminateAllCalls();
            }

            core.removeListener(mCoreListener);
            core.setNativeVideoWindowId(null);
            core.setNativePreviewWindowId(null);
        }
    }

    /**
     * Polls every 30 ms; loginSipServer is posted back through mHandler so it runs on the thread
     * that created the activity.
     */
    private class ServiceWaitThread extends Thread {
        @Override
        public void run() {
            while (!LinphoneService.isReady()) {
                try {
                    sleep(30);
                } catch (InterruptedException e) {
                    throw new RuntimeException("waiting thread sleep() has been interrupted");
                }
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    loginSipServer();
                }
            });
        }
    }

    /**
     * Marks the exit as normal, stops the ringtone and broadcasts the summary message under the
     * action string before finishing.
     */
    private void finishActivity(QDMessage message) {
        isExitNormal = true;
        stopSound();
        Intent intent = new Intent("com.qd.eldanix.avend");
        intent.putExtra("message", message);
        sendBroadcast(intent);
        finish();
    }

    /**
     * Back never leaves silently; it always goes through hangUp.
     */
    @Override
    public void onBackPressed() {
        hangUp();
    }

    /**
     * Logs each permission result; for video calls it then opens the camera preview.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            QDLog.i("QDCallActivity", "[Permission] " + permissions[i] + " is " + (grantResults[i] == PackageManager.PERMISSION_GRANTED ? "granted" : "denied"));
        }
        if (isVideo) {
            openCamera();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        QDLog.e("1111", "+++++++++++++++++++++++++++");
        timeOutHandler.removeCallbacks(timeOutRunnable);
        if (isCalling) {
            hangUp();
        } else {
            if (!isExitNormal) {
                if (isOut) {
                    if (cmd != null) {
                        QDClient.getInstance().doAVHangUp(cmd.getGuid(), user, isVideo, "");
                    }
                } else {
                    QDClient.getInstance().replyAVCall(cmd, userId, isVideo, "", 0);
                }
            }
        }
        closeSipServer();
        if (!TextUtils.isEmpty(selfSipId)) {
            QDClient.getInstance().getSelfManager().unbindSipId();
        }
        QDUtils.setSpeakMode(context, QDSDKConfig.getInstance().isHaveHook());
        timeHandler.removeCallbacks(timeRunnable);
        super.onDestroy();
        QDUserInfoCallBackManager.getInstance().removeCallBack(this);
        QDAvCallBackManager.getInstance().removeCallBack(this);
    }

    @Override
    public void onGetUserInfo(QDUser user) {
        if (userId.equalsIgnoreCase(user.getId())) {
            this.user = user;
            setViewValue();
        }
    }

    @Override
    public void onUserInfoChange(String userId) {

    }

    @Override
    public void onUserStatusChange(String userId, int status) {

    }

    @Override
    public void onAvCall(QDAVCmd cmd) {
        if (cmd.getCmdName().equalsIgnoreCase("VideoEnd")
                || cmd.getCmdName().equalsIgnoreCase("AudioEnd")) {
            QDMessage message = QDClient.getInstance().createAVMessage(userId, user.getName(), user.getAvatar()
                    , getResources().getString(R.string.av_had_cancel), isVideo, isOut);
            finishActivity(message);
        }
    }

    @Override
    public void onAvResponse(QDAVCmd cmd) {
        int nReturn = cmd.getnReturn();
        if (nReturn == 1) {
            tvTime.setText(R.string.str_connecting);
            String body = cmd.getBody();
            JsonObject object = QDGson.getGson().fromJson(body, JsonObject.class);
            selfSipId = object.get("sip_id").getAsString();
            sipServer = object.get("sip_server").getAsString();
            toSipId = object.get("to_sip_id").getAsString();
            openLinServer();
        } else if (nReturn == 0) {
            QDMessage message = QDClient.getInstance().createAVMessage(userId, user.getName(), user.getAvatar()
                    , getResources().getString(R.string.av_had_refuse), isVideo, isOut);
            finishActivity(message);
        } else if (nReturn == 2) {
            String content = cmd.getSubject();
            QDMessage message = QDClient.getInstance().createAVMessage(userId, user.getName(), user.getAvatar()
                    , content, isVideo, isOut);
            finishActivity(message);
        }
    }

    @Override
    public void onAvOtherPlatformResponse() {
        finish();
    }

    /**
     * Shows elapsed time as minutes and seconds with zero padding: 125 seconds gives "02 : 05".
     * Minutes are not capped, so 3700 seconds gives "61 : 40".
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            int time = (int) ((now - startTime) / 1000);
            int minute = time / 60;
            int second = time % 60;
            String callTime = "";
            if (minute < 10) {
                callTime = callTime + "0" + minute + " : ";
            } else {
                callTime = callTime + minute + " : ";
            }
            if (second < 10) {
                callTime = callTime + "0" + second;
            } else {
                callTime = callTime + second;
            }
            tvTime.setText(callTime);
            timeHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Fires 40 seconds after onCreate unless the call connected. It stops the ringtone, shows a
     * toast and finishes; because isExitNormal is false, onDestroy then sends the cancel or
     * refusal.
     */
    private Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            stopSound();
            QDUtil.showToast(context, "用户无应答");
            finish();
        }
    };
}
