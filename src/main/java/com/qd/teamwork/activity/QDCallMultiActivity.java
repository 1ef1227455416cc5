/*
 * Runs the multi-party voice call screen in three modes taken from the intent: outgoing (isOut),
 * joining an existing room (isJoin), or incoming. An outgoing call goes through createMedia. A
 * join goes through bindSipId. An incoming call waits for the accept button, which also calls
 * bindSipId. Both paths store the server-issued SIP id and server, then reach openLinServer and
 * loginSipServer. Once mCoreListener reports registration Ok, the SIP room is dialed and the call
 * timer starts. Meeting commands from QDMeetingCallBackManager redraw the member grid, and
 * onDestroy tears down the SIP call, server session and callback in that order.
 */
package com.qd.teamwork.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDMeetingCallBack;
import com.eldanix.base.callback.QDMeetingCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDAVCmd;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDCallMultiAdapter;
import com.qd.teamwork.entity.QDCallMember;
import com.qd.teamwork.service.LinphoneService;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.linphone.core.AccountCreator;
import org.linphone.core.Address;
import org.linphone.core.AuthInfo;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.LogCollectionState;
import org.linphone.core.PayloadType;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;

/**
 * 功能描述：Multi视频活动
 *
 */
public class QDCallMultiActivity extends QDBaseActivity implements View.OnClickListener, QDMeetingCallBack {
    private View viewBottom;
    private GridView gridView;
    private ImageView ivAccept;
    private ImageView ivMute;
    private ImageView ivCancel;
    private QDCallMultiAdapter adapter;
    private LinearLayout llAccept;
    private LinearLayout llCancel;
    private LinearLayout llMute;
    private ImageView ivSilence;
    private LinearLayout llSilence;

    /**
     * Linphone core taken from LinphoneService in loginSipServer; it stays null until then, so the
     * mute and speaker buttons do nothing and closeSipServer skips all cleanup.
     */
    private Core core;
    /**
     * True when the local user starts the call; it selects the createMedia path and the insertion
     * of the local user at index 0, and it makes the timer start on the first JoinedNotify rather
     * than on registration.
     */
    private boolean isOut;
    /**
     * True when entering an existing room, which leads to bindSipId and then joinMedia instead of
     * agreeMedia.
     */
    private boolean isJoin;
    /**
     * Server room id used by the agree, join, reject, invite and exit requests; it comes from the
     * intent, or from the createMedia response for outgoing calls.
     */
    private String roomId;
    /**
     * SIP address dialed through core.inviteAddress once registration reaches Ok.
     */
    private String sipRoomId;
    /**
     * Local SIP user name from createMedia or bindSipId; a non-empty value makes onDestroy release
     * it with unbindSipId.
     */
    private String selfSipId;
    private String sipServer;
    private String groupId;
    /**
     * Member list as passed in the intent; it must be present because onCreate iterates it, and
     * for outgoing calls index 0 holds the local user.
     */
    private List<QDCallMember> memberList;
    /**
     * Created with the activity, so ServiceWaitThread can post loginSipServer back to the thread
     * that created it.
     */
    private Handler mHandler = new Handler();
    private TextView tvCancel;
    /**
     * Set once the server has set up or accepted the session; it makes the cancel button just
     * finish and makes onDestroy send exitMedia.
     */
    private boolean isCalling;
    /**
     * Elapsed call seconds shown in the title, advanced once per tick of runnable.
     */
    private int index = 0;
    private Handler timeHandler = new Handler();
    // 判断扬声器是否打开
    private boolean isEarphone;

    /**
     * Caller card (icon and name) shown instead of the grid while an incoming call is unanswered.
     */
    private Group group;
    private TextView tvName;
    private ImageView ivIcon;

    /**
     * Reads the intent, builds the screen and shows members with status 0 or 1. It starts the
     * outgoing or join flow only if audio recording is already granted; otherwise
     * onRequestPermissionsResult starts it. An incoming call starts nothing here and waits for the
     * accept click. The meeting callback is registered last, so commands are only handled after
     * the adapter exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows over the lock screen and keeps the display on, so an incoming call can be seen and
        // answered without unlocking.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_call_multi);
        // The speaker flag starts true, matching the unselected speaker icon set in initView.
        isEarphone = true;
        initTitleView();
        viewTitle.setBackgroundColor(Color.TRANSPARENT);
        tvTitleBack.setVisibility(View.GONE);
        tvTitleName.setText(R.string.waiting_for_connect);
        ivTitleRight.setImageResource(R.mipmap.ic_add);
        ivTitleRight.setVisibility(View.VISIBLE);
        memberList = getIntent().getParcelableArrayListExtra("selectedUserList");
        groupId = getIntent().getStringExtra("groupId");
        isOut = getIntent().getBooleanExtra("isOut", false);
        isJoin = getIntent().getBooleanExtra("isJoin", false);
        roomId = getIntent().getStringExtra("roomId");
        sipRoomId = getIntent().getStringExtra("sipRoomId");
        initView();
        adapter = new QDCallMultiAdapter(context);
        gridView.setAdapter(adapter);
        // Puts the local user first with status 1, so they appear in the grid and createMedia can
        // drop them with subList(1, size).
        if (isOut) {
            QDCallMember member = new QDCallMember();
            member.setAvatar(QDLoginInfo.getInstance().getUserIcon());
            member.setId(QDLoginInfo.getInstance().getUserId());
            member.setName(QDLoginInfo.getInstance().getUserName());
            member.setStatus(1);
            memberList.add(0, member);
        }
        adapter.setMemberList(getOnlineMembers(memberList));
        if (checkPermission()) {
            if (isOut) {
                createMedia();
            } else if (isJoin) {
                bindSipId();
            }
        }
        QDMeetingCallBackManager.getInstance().addCallBack(this);
    }

    /**
     * Looks up the views and sets the bottom bar for the mode. Outgoing shows Cancel and joining
     * shows Hang up, both with the grid. Incoming shows Refuse, Accept and the caller card taken
     * from the "user" extra, and falls back to the grid when that extra is missing.
     */
    private void initView() {
        gridView = findViewById(R.id.grid_view);
        viewBottom = findViewById(R.id.view_bottom);
        ivMute = viewBottom.findViewById(R.id.iv_mute);
        ivCancel = viewBottom.findViewById(R.id.iv_cancel);
        ivAccept = viewBottom.findViewById(R.id.iv_accept);
        ivSilence = viewBottom.findViewById(R.id.iv_silence);
        llMute = viewBottom.findViewById(R.id.ll_mute);
        llCancel = viewBottom.findViewById(R.id.ll_cancel);
        llAccept = viewBottom.findViewById(R.id.ll_accept);
        llSilence = viewBottom.findViewById(R.id.ll_silence);
        tvCancel = viewBottom.findViewById(R.id.tv_cancel);
        tvName = findViewById(R.id.tv_name);
        ivIcon = findViewById(R.id.iv_icon);
        group = findViewById(R.id.group);

        ivSilence.setImageResource(R.mipmap.ic_silence_unselected);
        llCancel.setVisibility(View.VISIBLE);
        if (isOut || isJoin) {
            if (isOut) {
                tvCancel.setText(R.string.str_cancel);
            } else {
                tvCancel.setText(R.string.av_hang_up);
            }
        } else {
            gridView.setVisibility(View.GONE);
            group.setVisibility(View.VISIBLE);
            tvCancel.setText(R.string.str_refuse);
            llAccept.setVisibility(View.VISIBLE);
            QDCallMember member = getIntent().getParcelableExtra("user");
            if (member != null) {
                GlideEngine.getInstance().loadUserIcon(context, member.getId(), member.getName(), member.getAvatar(), ivIcon);
                tvName.setText(member.getName());
            } else {
                gridView.setVisibility(View.VISIBLE);
                group.setVisibility(View.GONE);
            }
        }
        ivCancel.setOnClickListener(this);
        ivAccept.setOnClickListener(this);
        ivMute.setOnClickListener(this);
        ivSilence.setOnClickListener(this);
        ivTitleRight.setOnClickListener(this);
    }

    /**
     * Keeps members whose status is 0 or 1 in a new list and leaves the input untouched; for
     * statuses [1, 0, 2] the first two are kept, and an empty input gives an empty list.
     */
    private List<QDCallMember> getOnlineMembers(List<QDCallMember> all) {
        List<QDCallMember> members = new ArrayList<>();
        for (QDCallMember member : all) {
            if (member.getStatus() == 0 || member.getStatus() == 1) {
                members.add(member);
            }
        }
        return members;
    }

    /**
     * Returns true when RECORD_AUDIO is already granted. Otherwise it asks for it with request
     * code 0 and returns false, leaving the call flow to the permission result.
     */
    private boolean checkPermission() {
        List<String> permissionList = new ArrayList<>();
        if (getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        } else {
            return true;
        }
        ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 0);
        return false;
    }

    /**
     * Asks the server to create a group audio session with the invited members; on error the
     * screen closes, and on success the returned room and SIP details are stored before logging in
     * to SIP.
     */
    private void createMedia() {
        Map<String, Object> params = new HashMap<>();
        params.put("media_type", 1);
        // Skips index 0, the local user inserted in onCreate, so only the invitees are sent as
        // members.
        List<QDCallMember> toList = memberList.subList(1, memberList.size());
        params.put("members", QDGson.getGson().toJson(toList));
        params.put("target_type", "group");
        params.put("target_id", groupId);
        params.put("platform", 5);
        params.put("create_uid", QDLoginInfo.getInstance().getUserId());
        params.put("create_uname", QDLoginInfo.getInstance().getUserName());
        params.put("create_uavatar", QDLoginInfo.getInstance().getUserIcon());
        QDClient.getInstance().getSelfManager().createMedia(params, new QDResultCallBack<String>() {
            @Override
            public void onError(String message) {
                finish();
            }

            @Override
            public void onSuccess(String result) {
                isCalling = true;
                // The response is read as a JSON object whose id, md_room_id, md_server and
                // create_mid fields are taken as strings.
                JsonObject json = QDGson.getGson().fromJson(result, JsonObject.class);
                roomId = json.get("id").getAsString();
                sipRoomId = json.get("md_room_id").getAsString();
                sipServer = json.get("md_server").getAsString();
                selfSipId = json.get("create_mid").getAsString();
                openLinServer();
            }
        });
    }

    /**
     * Gets a SIP id and server for the local user, starts the SIP login, then tells the server the
     * user accepted (incoming) or joined (isJoin); on error nothing changes and the screen stays
     * as it was.
     */
    private void bindSipId() {
        QDClient.getInstance().getSelfManager().bindSipId(new QDResultCallBack<String>() {
            @Override
            public void onError(String message) {

            }

            @Override
            public void onSuccess(String result) {
                JsonObject json = QDGson.getGson().fromJson(result, JsonObject.class);
                selfSipId = json.get("md_id").getAsString();
                sipServer = json.get("md_server").getAsString();
                openLinServer();
                isCalling = true;
                if (!isJoin) {
                    QDClient.getInstance().getSelfManager().agreeMedia(roomId);
                } else {
                    QDClient.getInstance().getSelfManager().joinMedia(roomId);
                }
            }
        });
    }

    /**
     * If the service is not ready yet, it starts the service and lets ServiceWaitThread call
     * loginSipServer once the service is up; otherwise it logs in at once.
     */
    private void openLinServer() {
        if (!LinphoneService.isReady()) {
            Intent intent = new Intent(this, LinphoneService.class);
            startService(intent);
            new ServiceWaitThread().start();
        } else {
            loginSipServer();
        }
    }

    /**
     * Registers the local SIP account; the outcome arrives in mCoreListener, which is attached
     * first so the Ok or Failed state is caught. With no default proxy config it creates a TCP
     * account for selfSipId on sipServer, prefers qvga video and turns off VP8. Otherwise it
     * reuses the existing config, swapping its credentials and identity user name to the current
     * selfSipId and refreshing registration.
     */
    private void loginSipServer() {
        try {
            String sipDomain = sipServer;
            core = LinphoneService.getCore();
            if (core == null) {
                return;
            }
            core.addListener(mCoreListener);
            Factory.instance().enableLogCollection(LogCollectionState.Enabled);
            Factory.instance().setDebugMode(true, getResources().getString(R.string.app_name));
            ProxyConfig config = core.getDefaultProxyConfig();
            if (config == null) {
                AccountCreator accountCreator = LinphoneService.getCore().createAccountCreator(null);
                accountCreator.setUsername(selfSipId);
                accountCreator.setPassword(getSipPwd(selfSipId));
                accountCreator.setDomain(sipDomain);
                accountCreator.setTransport(TransportType.Tcp);
                ProxyConfig prxCfg = accountCreator.createProxyConfig();
                core.setDefaultProxyConfig(prxCfg);
                core.setPreferredVideoDefinition(Factory.instance().createVideoDefinitionFromName("qvga"));
                PayloadType[] payloadTypes = core.getVideoPayloadTypes();
                for (PayloadType payloadType : payloadTypes) {
                    Log.e("1111", "title is:" + payloadType.getMimeType() + ", enable is: " + payloadType.enabled());
                    // VP8 is disabled by MIME type, case-insensitively, so other enabled video
                    // codecs remain for negotiation.
                    if (payloadType.getMimeType().equalsIgnoreCase("VP8")) {
                        payloadType.enable(false);
                    }
                }
            } else {
                AuthInfo authInfo = config.findAuthInfo();
                if (authInfo != null) {
                    authInfo.setUsername(selfSipId);
                    // The stored hash and algorithm are cleared so the new plain password from
                    // getSipPwd applies to the reused account.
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
                config.edit();
                Address address = config.getIdentityAddress();
                if (address != null) {
                    address.setUsername(selfSipId);
                }
                config.setIdentityAddress(address);
                config.done();
            }
        } catch (Exception exception) {
            core.uploadLogCollection();
        }
    }

    /**
     * Builds "Qd" followed by four digits, each the sum of a leading digit of sipId and the
     * matching digit of "1234", wrapped to 0 to 9. For sipId "5678" the digits are 5+1=6, 6+2=8,
     * 7+3=10→0, 8+4=12→2, giving "Qd6802". The first four characters of sipId must be digits.
     */
    private String getSipPwd(String sipId) {
        StringBuilder sb = new StringBuilder();
        sb.append("Qd");
        for (int i = 0; i < 4; i++) {
            int i1 = Integer.parseInt(String.valueOf(sipId.charAt(i)));
            int i2 = Integer.parseInt(String.valueOf("1234".charAt(i)));
            int i3 = i1 + i2;
            if (i3 >= 10) {
                i3 -= 10;
            }
            sb.append(i3);
        }
        return sb.toString();
    }

    /**
     * Dispatches the bottom-bar buttons and the title add button by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_mute) {
            if (core == null) return;
            // Flips the microphone and sets the icon from the new state read back from the core.
            core.enableMic(!core.micEnabled());
            if (core.micEnabled()) {
                ivMute.setImageResource(R.mipmap.ic_mute_selected);
            } else {
                ivMute.setImageResource(R.mipmap.ic_mute_unselected);
            }
        } else if (v.getId() == R.id.iv_silence) {
            if (core == null) return;
            // Toggles the speaker flag, swaps its icon, and hands the new value to
            // QDUtils.setSpeakMode.
            if (isEarphone) {
                //扬声器打开，变成关闭扬声器
                isEarphone = false;
                ivSilence.setImageResource(R.mipmap.ic_silence_selected);
            } else {
                isEarphone = true;
                ivSilence.setImageResource(R.mipmap.ic_silence_unselected);
            }
            //更改扬声器状态
            QDUtils.setSpeakMode(context, isEarphone);
        } else if (v.getId() == R.id.iv_accept) {
            // Accepting an incoming call starts bindSipId, which sends agreeMedia, and swaps the
            // caller card for the member grid.
            bindSipId();
            group.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.iv_cancel) {
            // After setup it only finishes, and onDestroy sends exitMedia. Before setup, an
            // incoming call is rejected with code 2, while an outgoing one waiting for createMedia
            // ignores the click.
            if (isCalling) {
                finish();
            } else {
                if (!isOut) {
                    QDClient.getInstance().getSelfManager().rejectMedia(roomId, 2);
                    finish();
                }
            }
        } else if (v.getId() == R.id.iv_title_right) {
            // Collects the ids already shown so the member picker can exclude them; the picked
            // users come back in onActivityResult under request code 1000.
            List<String> banIdList = new ArrayList<>();
            for (QDCallMember member : adapter.getMemberList()) {
                banIdList.add(member.getId());
            }
            Intent intent = new Intent(context, QDCallMultiMemberActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putStringArrayListExtra("banIdList", (ArrayList<String>) banIdList);
            intent.putExtra("isFromCall", true);
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * MeetClose closes the screen. LeavedNotify, JoinedNotify and RejectNotify replace the grid
     * with the body's users array, filtered by getOnlineMembers, so the server list replaces any
     * local changes.
     */
    @Override
    public void onMeetingReceive(QDAVCmd cmd) {
        String cmdName = cmd.getCmdName();
        JsonObject json = QDGson.getGson().fromJson(cmd.getBody(), JsonObject.class);
        if (cmdName.equalsIgnoreCase("MeetClose")) {
            finish();
        } else if (cmdName.equalsIgnoreCase("LeavedNotify")
                || cmdName.equalsIgnoreCase("JoinedNotify")
                || cmdName.equalsIgnoreCase("RejectNotify")) {
            List<QDCallMember> list = QDGson.getGson().fromJson(json.get("users").getAsJsonArray().toString(), new TypeToken<List<QDCallMember>>() {
            }.getType());
            adapter.setMemberList(getOnlineMembers(list));
            if (cmdName.equalsIgnoreCase("JoinedNotify")) {
                // The caller starts the timer on a JoinedNotify while no tick is pending; the
                // check keeps later joins from adding another runnable.
                if (isOut && !timeHandler.hasCallbacks(runnable)) {
                    // Shows the first second at once, so starting from 0 the title reads
                    // secondToMinutes(1) and the next tick 1000 ms later shows 2.
                    index = index + 1;
                    tvTitleName.setText(QDUtils.secondToMinutes(index));
                    timeHandler.postDelayed(runnable, 1000);
                }
            }
        }
    }

    /**
     * Advances the counter and reposts itself every 1000 ms, until onDestroy removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            index = index + 1;
            tvTitleName.setText(QDUtils.secondToMinutes(index));
            timeHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Logs each permission result and then runs the outgoing or join flow for each entry; since
     * only RECORD_AUDIO is requested this is one entry, and an empty result array starts nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < permissions.length; i++) {
            QDLog.i(
                    "QDCallActivity",
                    "[Permission] "
                            + permissions[i]
                            + " is "
                            + (grantResults[i] == PackageManager.PERMISSION_GRANTED
                            ? "granted"
                            : "denied"));
            if (isOut) {
                createMedia();
            } else if (isJoin) {
                bindSipId();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sends the users picked in QDCallMultiMemberActivity as invites to the current room; the
        // grid updates later through the meeting notifications.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            if (data != null) {
                ArrayList<QDCallMember> memberList = data.getParcelableArrayListExtra("selectedUserList");
                QDClient.getInstance().getSelfManager().inviteMembers(roomId, QDGson.getGson().toJson(memberList));
            }
        }
    }

    /**
     * Stops the timer, ends the SIP call, leaves the server session if one was set up, releases
     * the SIP id, restores speaker mode from QDSDKConfig.isHaveHook and removes the meeting
     * callback.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeHandler.removeCallbacks(runnable);
        closeSipServer();
        if (isCalling) {
            QDClient.getInstance().getSelfManager().exitMedia(roomId);
        }
        if (!TextUtils.isEmpty(selfSipId)) {
            QDClient.getInstance().getSelfManager().unbindSipId();
        }
        QDUtils.setSpeakMode(context, QDSDKConfig.getInstance().isHaveHook());
        QDMeetingCallBackManager.getInstance().removeCallBack(this);
    }

    /**
     * Ends the current call, or the conference if there is no current call, or else all calls; it
     * then detaches this screen's listener and video windows from the core, which the service
     * still holds.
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
     * Polls LinphoneService every 30 ms off the main thread, then posts loginSipServer through
     * mHandler so the login runs on the activity's thread.
     */
    private class ServiceWaitThread extends Thread {
        @Override
        public void run() {
            while (!LinphoneService.isReady()) {
                try {
                    sleep(30);
                } catch (InterruptedException e) {
                    // An interrupted sleep ends the thread with an unchecked exception, so no
                    // login is posted.
                    throw new RuntimeException("waiting thread sleep() has been interrupted");
                }
            }
            mHandler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            loginSipServer();
                        }
                    });
        }
    }

    /**
     * Reacts to SIP registration: Ok dials the room and switches to the in-call controls, and
     * Failed shows the reason and closes the screen, so onDestroy does the cleanup.
     */
    private CoreListenerStub mCoreListener =
            new CoreListenerStub() {
                @Override
                public void onRegistrationStateChanged(Core core, ProxyConfig proxyConfig, RegistrationState state, String s) {
                    super.onRegistrationStateChanged(core, proxyConfig, state, s);
                    if (state == RegistrationState.Ok) {
                        Log.e("11111", "connect success");
                        // Uses the activity's core field set in loginSipServer to resolve
                        // sipRoomId into an address and call it.
                        Address address = QDCallMultiActivity.this.core.interpretUrl(sipRoomId);
                        QDCallMultiActivity.this.core.inviteAddress(address);
                        tvCancel.setText(R.string.av_hang_up);
                        llAccept.setVisibility(View.GONE);
                        llMute.setVisibility(View.VISIBLE);
                        llSilence.setVisibility(View.VISIBLE);
                        // Applies the chosen speaker mode 2500 ms after dialing, through a new
                        // Handler that this screen never cancels.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                QDUtils.setSpeakMode(context, isEarphone);
                            }
                        }, 2500);
                        // Callers start the timer on JoinedNotify, so only joiners and accepted
                        // incoming calls start it here, again only when no tick is pending.
                        if (!isOut) {
                            if (!timeHandler.hasCallbacks(runnable)) {
                                index = index + 1;
                                tvTitleName.setText(QDUtils.secondToMinutes(index));
                                timeHandler.postDelayed(runnable, 1000);
                            }
                        }
                    } else if (state == RegistrationState.Failed) {
                        QDUtil.showToast(context, "Connect Failed:" + s);
                        finish();
                    }
                }

                // Call state changes are only logged; ending the screen relies on MeetClose or the
                // cancel button.
                @Override
                public void onCallStateChanged(Core core, Call call, Call.State state, String s) {
                    super.onCallStateChanged(core, call, state, s);
                    QDLog.e("111", "22222");
                }
            };
}
