/*
 * Builds the settings screen from a series of rows that share one row layout; each row is wrapped
 * in a QDChatSettingHolder and given its label, arrow, divider or switch. Switch rows read their
 * starting state from QDSDKConfig and write each change straight back to it. Plain rows route taps
 * through onClick, which opens other screens, checks for updates, logs out, or opens the shared
 * warn dialog for the two clearing actions. isClearCache records which clearing action was asked
 * for, so the dialog's confirm listener runs clearCache or clearChatHistory. The cache row shows
 * the combined size of three directories, which is measured again after clearing.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDChatSettingHolder;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDWarnDialog;
import com.qd.teamwork.widget.QDUpgrade;

import java.io.File;

/**
 * 设置界面
 */
public class QDSettingActivity extends QDBaseActivity implements View.OnClickListener {
    private View viewAccount;//账号与安全
    private View viewVoice;//铃声配置
    private View viewVibrate;//震动配置
    private View viewDisturb;//消息免打扰配置
    private View viewEarphone;//耳机模式配置
    private View viewAppMerge;//此账号已在多台设备登录，是否合并显示
    private View viewBlack;//黑名单
    private View viewTypeface;//聊天界面字体设置
    private View viewClearCache;//清除缓存
    private View viewClearChatHistory;//清除聊天记录
    private View viewCheckUpdate;//检查更新
    private View viewAbout;//关于
    private TextView tvCache;//缓存显示
    private Button btnOut;
    /**
     * Loaded once in initView and shown as the waiting-dialog tip while an online logout runs.
     */
    private String strOutTip;
    private boolean isClearCache;//true-清除缓存;false-清除聊天记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // initView must run before the init methods below, because they wrap the views it looks
        // up.
        initView();
        initTitleView();
        tvTitleBack.setText(R.string.str_setting);
        // The warn dialog is configured once here with a cancel button and the confirm listener;
        // each clearing tap only changes its text before showing it.
        getWarnDialog().setHaveCancel(true);
        // listener is a field initialised when the activity is constructed, so it is already set
        // when onCreate passes it on.
        getWarnDialog().setListener(listener);

        initAccount();
        initVoice();
        initVibrate();
        initDisturb();
        initEarphone();
        initAppMerge();
        initBlack();
        initTypeface();
        initClearCache();
        initClearHistory();
        initCheckUpdate();
        initAbout();

        // Runs last, so the four rows are hidden after being set up; their click listeners stay
        // attached but cannot receive taps while the rows are gone.
        initSelf();
    }

    //隐藏无需显示的选项
    private void initSelf() {
        viewCheckUpdate.setVisibility(View.GONE);
        viewAccount.setVisibility(View.GONE);
        viewAbout.setVisibility(View.GONE);
        btnOut.setVisibility(View.GONE);
    }

    private void initView() {
        viewAccount = findViewById(R.id.view_account);
        viewVoice = findViewById(R.id.view_voice);
        viewVibrate = findViewById(R.id.view_vibrate);
        viewDisturb = findViewById(R.id.view_disturb);
        viewEarphone = findViewById(R.id.view_earphone);
        viewAppMerge = findViewById(R.id.view_app_merge);
        viewBlack = findViewById(R.id.view_black);
        viewTypeface = findViewById(R.id.view_typeface);
        btnOut = findViewById(R.id.btn_out);
        viewClearCache = findViewById(R.id.view_clear_cache);
        viewClearChatHistory = findViewById(R.id.view_clear_chat_history);
        viewCheckUpdate = findViewById(R.id.view_check_update);
        viewAbout = findViewById(R.id.view_about);
        strOutTip = getResources().getString(R.string.login_out_tip);

        btnOut.setOnClickListener(this);
        viewAccount.setOnClickListener(this);
        viewBlack.setOnClickListener(this);
        viewClearCache.setOnClickListener(this);
        viewClearChatHistory.setOnClickListener(this);
        viewAbout.setOnClickListener(this);
        viewCheckUpdate.setOnClickListener(this);
        viewTypeface.setOnClickListener(this);

    }

    private void initAccount() {
        // Navigation rows like this one show the arrow; making ivLine INVISIBLE keeps its space
        // but draws no divider.
        QDChatSettingHolder holder = new QDChatSettingHolder(viewAccount);
        holder.tvName.setText(R.string.account_safe);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initVoice() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewVoice);
        holder.tvName.setText(R.string.setting_voice);
        holder.mSwitch.setVisibility(View.VISIBLE);
        // The switch is set before its listener is attached, so restoring the saved value does not
        // write it back to the config.
        boolean isChecked = QDSDKConfig.getInstance().isHaveSound();
        holder.mSwitch.setChecked(isChecked);
        holder.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                QDSDKConfig.getInstance().setConfigSound(isChecked);
            }
        });
    }

    private void initVibrate() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewVibrate);
        holder.tvName.setText(R.string.str_vibrate);
        holder.mSwitch.setVisibility(View.VISIBLE);
        boolean isChecked = QDSDKConfig.getInstance().isHaveVibrate();
        holder.mSwitch.setChecked(isChecked);
        holder.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                QDSDKConfig.getInstance().setConfigVibrate(isChecked);
            }
        });
    }

    private void initDisturb() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewDisturb);
        holder.tvName.setText(R.string.msg_disturb);
        holder.mSwitch.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
        boolean isChecked = QDSDKConfig.getInstance().isHaveMute();
        holder.mSwitch.setChecked(isChecked);
        holder.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                QDSDKConfig.getInstance().setConfigMute(isChecked);
            }
        });
    }

    private void initEarphone() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewEarphone);
        holder.tvName.setText(R.string.earphone_mode);
        holder.mSwitch.setVisibility(View.VISIBLE);
        boolean isChecked = QDSDKConfig.getInstance().isHaveHook();
        holder.mSwitch.setChecked(isChecked);
        holder.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Besides saving the flag, the change is applied right away through
                // QDUtils.setSpeakMode.
                QDSDKConfig.getInstance().setConfigHook(isChecked);
                QDUtils.setSpeakMode(context,isChecked);
            }
        });
    }

    private void initAppMerge() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewAppMerge);
        holder.tvName.setText(R.string.app_merge);
        holder.mSwitch.setVisibility(View.VISIBLE);
        boolean isChecked = QDSDKConfig.getInstance().isAppMerge();
        holder.mSwitch.setChecked(isChecked);
        holder.ivLine.setVisibility(View.INVISIBLE);
        holder.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                QDSDKConfig.getInstance().setAppMerge(isChecked);
            }
        });
    }

    private void initBlack() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewBlack);
        holder.tvName.setText(R.string.contact_black);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initTypeface() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewTypeface);
        holder.tvName.setText(R.string.typeface_setting);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initClearCache() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewClearCache);
        holder.tvName.setText(R.string.clear_cache);
        holder.ivArrow.setVisibility(View.VISIBLE);
        // Adds up the sizes of the three cache directories; a directory that does not exist adds
        // nothing.
        long size = 0;
        //腾讯文档缓存路径
        String pathTemp = Environment.getExternalStorageDirectory() + File.separator + "TbsReaderTemp" + File.separator;
        //glide缓存路径
        String pathGlide = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "GlideCache" + File.separator;
        //文件缓存路径
        File externalFilesDir = context.getExternalFilesDir("");
        String name = QDStorePath.getInstance().getPathName();
        String pathCache;
        // With no configured path name, QDStorePath's own folder name is used instead.
        if (TextUtils.isEmpty(name)) {
            pathCache = externalFilesDir.getPath() + File.separator + "SampleChat" + File.separator;
        } else {
            pathCache = externalFilesDir.getPath() + File.separator + name + File.separator;
        }
        // The cache folder is per login: for user id 1001 and ssid 7 with no path name set, it
        // ends in SampleChat/1001_7/.
        pathCache = pathCache + QDLoginInfo.getInstance().getUserId() + "_" + QDLoginInfo.getInstance().getSsid() + File.separator;

        File cacheGlide = new File(pathGlide);
        File cacheTemp = new File(pathCache);
        File cacheTBS = new File(pathTemp);
        if (cacheGlide.exists())
            size = size + QDUtils.getFileOrDirectionSize(cacheGlide);
        if (cacheTemp.exists())
            size = size + QDUtils.getFileOrDirectionSize(cacheTemp);
        if (cacheTBS.exists())
            size = size + QDUtils.getFileOrDirectionSize(cacheTBS);
        // The formatted total is shown here, and the view is kept in tvCache so clearCache can
        // update the same row later.
        holder.tvInfo.setText(QDUtils.changFileSizeToString(size));
        tvCache = holder.tvInfo;
    }

    private void initClearHistory() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewClearChatHistory);
        holder.tvName.setText(R.string.clear_all_chat_history);
        holder.ivArrow.setVisibility(View.VISIBLE);
    }

    private void initCheckUpdate() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewCheckUpdate);
        holder.tvName.setText(R.string.check_update);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initAbout() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewAbout);
        holder.tvName.setText(R.string.str_about);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
        // Shows the app's version name in the row's info text through the current_version format
        // string.
        holder.tvInfo.setText(getResources().getString(R.string.current_version, QDUtils.getVersionName(context)));
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; the clearing branches set isClearCache before showing the dialog,
        // and onSure reads it when the user confirms.
        int i = view.getId();
        if (i == R.id.btn_out) {
            loginOut();
        } else if (i == R.id.view_account) {
            startActivity(new Intent(context, QDAccountSecurityActivity.class));
        } else if (i == R.id.view_black) {
            startActivity(new Intent(context, QDBlackListActivity.class));
        } else if (i == R.id.view_clear_cache) {
            isClearCache = true;
            getWarnDialog().setContent(R.string.warn_clear_cache);
            getWarnDialog().show();
        } else if (i == R.id.view_clear_chat_history) {
            isClearCache = false;
            getWarnDialog().setContent(R.string.warn_clear_chat_history);
            getWarnDialog().show();
        } else if (i == R.id.view_about) {//关于
            startActivity(new Intent(context, QDAboutActivity.class));
        } else if (i == R.id.view_check_update) {//检查更新
            checkUpdate();
        } else if (i == R.id.view_typeface) {//聊天界面字体大小设置
            startActivity(new Intent(context, QDTypefaceSettingActivity.class));
        }
    }

    /**
     * 检查版本信息
     */
    private void checkUpdate() {
        // The waiting dialog is dismissed on every path out of this method, either before handing
        // over to the upgrade or before the latest-version toast.
        getWaitingDialog().setTip(getResources().getString(R.string.checking_update));
        getWaitingDialog().show();
        String config = QDLoginInfo.getInstance().getConfig();
        JsonObject jsonObject = QDGson.getGson().fromJson(config, JsonObject.class);
        // A config without packver, with an empty value, or with a value that is not all digits
        // once the dots are removed falls through to the latest-version toast.
        if (jsonObject.has("packver")) {
            String versionCode = jsonObject.get("packver").getAsString();
            if (!TextUtils.isEmpty(versionCode)) {
                String code = versionCode.replace(".", "");
                //服务器版本为纯数字时才与当前版本比较
                if (TextUtils.isDigitsOnly(code)) {
                    int lastCode = Integer.valueOf(code);
                    // Both versions are compared as integers with their dots removed: server 1.2.5
                    // becomes 125 and a current 1.2.3 becomes 123, so 125 > 123 starts the
                    // upgrade; an equal or lower number counts as up to date.
                    int currentCode = Integer.valueOf(QDUtils.getVersionName(context).replace(".", ""));
                    if (lastCode > currentCode) {
                        getWaitingDialog().dismiss();
                        QDUpgrade upgrade = new QDUpgrade(context);
                        // Hands over to QDUpgrade, and the return skips the latest-version toast
                        // below.
                        upgrade.getUpgradeInfo();
                        return;
                    }
                }
            }
        }

        getWaitingDialog().dismiss();
        QDUtil.showToast(context, R.string.latest_version);

    }

    //退出登录
    private void loginOut() {
        // When online, the waiting dialog stays up after loginOut is requested; this method does
        // nothing further on that path.
        if (QDClient.getInstance().isOnline()) {
            getWaitingDialog().setTip(strOutTip);
            getWaitingDialog().show();
            QDClient.getInstance().loginOut();
        } else {//若未连接服务器,直接跳转登录
            // Offline, the login flag is cleared and saved locally before the login screen opens,
            // so no server call is made.
            QDLoginInfo.getInstance().setLogin(false);
            QDLoginInfo.getInstance().save();
            Intent intent = new Intent(context, QDLoginActivity.class);
            // NEW_TASK combined with CLEAR_TASK starts the login screen in a fresh task and
            // removes this activity and every other activity of the old task from the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // Rebuilds the same three paths as initClearCache; the two methods must stay in step, or
        // the size shown will not match what is deleted.
        getWaitingDialog().show();
        //腾讯文档缓存路径
        String pathTemp = Environment.getExternalStorageDirectory() + File.separator + "TbsReaderTemp" + File.separator;
        //glide缓存路径
        String pathGlide = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "GlideCache" + File.separator;
        //文件缓存路径
        File externalFilesDir = context.getExternalFilesDir("");
        String name = QDStorePath.getInstance().getPathName();
        String pathCache;
        if (TextUtils.isEmpty(name)) {
            pathCache = externalFilesDir.getPath() + File.separator + "SampleChat" + File.separator;
        } else {
            pathCache = externalFilesDir.getPath() + File.separator + name + File.separator;
        }
        pathCache = pathCache + QDLoginInfo.getInstance().getUserId() + "_" + QDLoginInfo.getInstance().getSsid() + File.separator;//可用路径

        File cacheGlide = new File(pathGlide);
        File cacheTemp = new File(pathCache);
        File cacheTBS = new File(pathTemp);

        // Deletion happens first and the sizes are then measured again, so anything that could not
        // be removed still shows in the cache row instead of a fixed zero.
        QDStorePath.getInstance().deleteDirectory(pathGlide);
        QDStorePath.getInstance().deleteDirectory(pathCache);
        QDStorePath.getInstance().deleteDirectory(pathTemp);

        long size = 0;
        if (cacheGlide.exists())
            size = size + QDUtils.getFileOrDirectionSize(cacheGlide);
        if (cacheTemp.exists())
            size = size + QDUtils.getFileOrDirectionSize(cacheTemp);
        if (cacheTBS.exists())
            size = size + QDUtils.getFileOrDirectionSize(cacheTBS);
        // Relies on tvCache, which initClearCache set during onCreate.
        tvCache.setText(QDUtils.changFileSizeToString(size));
        // Deleting and measuring both run inside this call, so the dialog is shown and dismissed
        // within the same call on the calling thread.
        getWaitingDialog().dismiss();
        QDUtil.showToast(context, R.string.clear_success);

    }

    //清除全部聊天记录
    private void clearChatHistory() {
        getWaitingDialog().show();
        // Drops the message table and the session table through their DAOs; nothing on this screen
        // shows them, so only the toast reports the result.
        QDMessageDao.getInstance().deleteTable();
        QDSessionDao.getInstance().deleteTable();
        getWaitingDialog().dismiss();
        QDUtil.showToast(context, R.string.clear_success);

    }

    private QDWarnDialog.OnSureClickListener listener = new QDWarnDialog.OnSureClickListener() {
        @Override
        public void onSure() {
            // isClearCache was set by the last clearing tap in onClick, so confirming runs the
            // action that the dialog text described.
            if (isClearCache) {
                clearCache();
            } else {
                clearChatHistory();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any waiting dialog left open, such as the one shown during an online logout, when
        // the screen goes into the background.
        if (getWaitingDialog() != null)
            getWaitingDialog().dismiss();
    }
}
