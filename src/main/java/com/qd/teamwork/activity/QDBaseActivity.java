/*
 * Base activity that app screens extend for shared setup and helpers. During creation it applies
 * status-bar styling, screenshot blocking and a portrait lock, and registers for client notices,
 * which onNotice shows in a reusable dialog until onDestroy unregisters. Its helpers confirm and
 * forward messages, upload and send images, videos and files, toggle task status, route scanned QR
 * text, build user-detail rows from field definitions and open remote file previews. Forwarding a
 * message list runs one send at a time: each send callback advances the shared counters index and
 * contactIndex and posts to the handler, which starts the next send or finishes the screen.
 */
package com.qd.teamwork.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solsarix.szfjzxy.tool.utils.QdCommColorUtils;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDNoticeCallBack;
import com.eldanix.base.callback.QDNoticeCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.command.response.QDResponseGMSG;
import com.eldanix.base.command.response.QDResponseMSG;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.database.QDFriendDao;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.database.QDUserDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDSystemOption;
import com.eldanix.base.model.QDTask;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.event.QDTaskUpdateEvent;
import com.qd.teamwork.holder.QDUserDetailHolder;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDHttpUtils;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDNoticeDialog;
import com.qd.teamwork.view.QDWaitingDialog;
import com.qd.teamwork.view.QDWarnDialog;
import com.qd.teamwork.widget.QDAppStatusManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.OnCompressListener;

public class QDBaseActivity extends AppCompatActivity implements QDNoticeCallBack, View.OnLayoutChangeListener {

    /**
     * Set to this activity in onCreate and used for toasts, intents and inflation, so it is null
     * until onCreate has run.
     */
    protected Context context;
    protected TextView tvTitleClose;
    protected TextView tvTitleBack;
    protected TextView tvTitleRight;
    protected ImageView ivTitleRight;
    protected TextView tvTitleName;
    protected TextView tvTitleStatus;
    protected TextView tvTitleFunc;
    protected ImageView ivTitleFunc;
    protected View viewSearch;
    protected View viewEmpty;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View viewTitle;
    /**
     * Read inside onCreate after super.onCreate, so a subclass has to set isDarkStatus and
     * isFullScreen in field initializers or before calling super.onCreate for them to take effect.
     */
    protected boolean isDarkStatus;
    protected boolean isFullScreen;
    /**
     * -1 means no fixed color; setStatusColor then repaints the status bar with the shared theme
     * color on every decor layout pass instead of setting a color once.
     */
    protected int statusColor = -1;
    /**
     * Created lazily by getNoticeDialog; onPause checks the field directly so that pausing never
     * creates a dialog just to dismiss it.
     */
    private QDNoticeDialog noticeDialog;
    protected QDWaitingDialog waitingDialog;
    /**
     * dataList, index and contactIndex hold the state of a running list forward: index is the
     * 1-based position of the message being sent and contactIndex the 0-based position of the
     * receiving contact. Because they are instance fields shared by every send callback, only one
     * list forward should run at a time.
     */
    private List<QDContact> dataList;
    private int index = 1;
    private int contactIndex = 0;
    /**
     * Drives forwarding a message list one send at a time. Every send callback, success or error,
     * posts here, so the next step runs on the thread that created this handler rather than the
     * client's callback thread. Both callbacks advance index; a failed message is reported and
     * skipped, so the next message is sent.
     */
    private Handler handler = new Handler() {
        // Each send callback sends a Message whose bundle names the chat that was just served and
        // whose obj is the whole message list, so this method can resend to the same chat or move
        // on.
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String chatId = bundle.getString("chatId");
            String chatName = bundle.getString("chatName");
            String chatAvatar = bundle.getString("chatAvatar");
            boolean isGroup = bundle.getBoolean("isGroup");
            final List<QDMessage> messageList = (List<QDMessage>) msg.obj;
            final int what = msg.what;
            // The decision is posted again as a Runnable to this same handler, so it runs on a
            // later turn of the handler's looper and not inside handleMessage itself.
            QDBaseActivity.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    // index is 1-based, so it passes the list size only after the last message
                    // was handled. With 3 messages it goes 1, 2, 3, 4, and at 4 the current chat is
                    // done.
                    if (index > messageList.size()) {
                        //把头像更新到的信息中心
                        if (!TextUtils.isEmpty(chatAvatar)) {
                            // The session icon is refreshed once per chat, after its whole list
                            // has been handled, and only when an avatar was supplied.
                            QDSessionDao.getInstance().updateSessionIcon(chatId, chatAvatar);
                        }
                        // Moves to the next contact and restarts at message 1. Later contacts are
                        // always sent as single chats (isGroup false), and they pass the same
                        // permission check as the first contact.
                        contactIndex++;
                        if (dataList != null && contactIndex < dataList.size()) {
                            index = 1;
                            QDContact contact = dataList.get(contactIndex);
                            QDUser user = QDUserDao.getInstance().getUserById(contact.getId());
                            // A contact with no local user record is let through. A known user
                            // must pass isSecretCanChat with their id, security level and
                            // department info.
                            if (user == null || QDUtils.isSecretCanChat(user.getId(), user.getSecLevel(), user.getDeptInfo())) {
                                forwardMessageList(contact.getId(), contact.getName(), contact.getIcon(), false, messageList);
                            } else {
                                // A refused contact ends the chain: the waiting dialog closes,
                                // later contacts are not tried, and the screen stays open.
                                getWaitingDialog().dismiss();
                                QDUtil.showToast(context, R.string.user_detail_no_permission_chat);
                            }
                        } else {
                            // Reached when dataList is null or every contact has been served.
                            // RESULT_OK is returned to the caller before the screen closes.
                            getWaitingDialog().dismiss();
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        // Messages remain for this chat, so the one at index - 1 is sent. For
                        // example, after two of three messages index is 3 and the third message
                        // goes out.
                        forwardMessageList(chatId, chatName, chatAvatar, isGroup, messageList);
                    }
                }
            });

        }
    };
    /**
     * Created lazily by getWarnDialog and shared by every confirm flow. Each showForwardDialog or
     * showShareDialog call replaces its listener, so only the latest flow answers the sure button.
     */
    protected QDWarnDialog warnDialog;
    /**
     * True from onCreate until the first onResume, so the offline check in onResume skips the
     * resume that directly follows creation.
     */
    private boolean isFromCreate;
    /**
     * Read once in onCreate and passed to Color.parseColor for the title bar and the status bar,
     * so it must be a color string parseColor accepts, such as "#RRGGBB". Otherwise those calls
     * throw IllegalArgumentException.
     */
    private String mQdCommColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme color is loaded before any view or status-bar code runs, because initTitleView
        // and initStatusBar both parse it.
        mQdCommColor = QdCommColorUtils.getValue();
        isFromCreate = true;
        // checkAppStatus reads getIntent, which is available here because the activity is already
        // attached.
        checkAppStatus();
        context = this;
        // Fullscreen screens get a transparent status bar drawn over their content. Other screens
        // get either a fixed statusColor or the theme color that onLayoutChange repaints.
        if (isFullScreen) {
            initStatusBarWithNative();
        } else {
            setStatusColor();
        }
        isDisableScreenshot();
        //禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // From here until onDestroy removes it, this activity receives onNotice calls from the
        // notice manager.
        QDNoticeCallBackManager.getInstance().addCallBack(this);
    }

    /**
     * Lets content extend under the status bar with LAYOUT_FULLSCREEN and LAYOUT_STABLE, and makes
     * that bar transparent. setStatusBarColor only takes effect with
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared, which is why both
     * flags are adjusted first.
     */
    private void initStatusBarWithNative() {
        // 去掉半透明效果
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decor = getWindow().getDecorView();
        if (isDarkStatus) {
            // 深色主题下文字图标反色以适应浅色背景
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // 浅色主题下文字图标不反色以适应深色背景
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The navigation bar is set to opaque black independently of isDarkStatus.
        getWindow().setNavigationBarColor(Color.BLACK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login and login-settings screens are exempt. Any other screen except the main one
        // finishes when the client service exists but is offline, unless this is the first resume
        // after creation. For example, a chat screen resumed after the connection dropped closes
        // at once. A null service skips the check.
        if (!(this instanceof QDLoginActivity) && !(this instanceof QDLoginSettingActivity)) {
            if (QDClient.getInstance().getService() != null && !QDClient.getInstance().isOnline() && !(this instanceof QDMainActivity) && !isFromCreate) {
                finish();
                return;
            }
            // Cleared on every resume that gets past the check, so only the very first resume is
            // spared.
            isFromCreate = false;
        }
    }

    protected void isDisableScreenshot() {
        // FLAG_SECURE blocks screenshots when the configured C flag matches or the screen is a
        // secret chat. Clearing it in the other branch means a later call can also lift the
        // protection.
        if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_DISABLE_SCREENSHOT) || this instanceof QDSecretChatActivity) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * With a fixed color, it is applied once. Otherwise the decor view's layout listener repaints
     * the status bar through initStatusBar, and onPause removes that listener when the activity is
     * finishing.
     */
    private void setStatusColor() {
        if (statusColor != -1) {
            getWindow().setStatusBarColor(statusColor);
        } else {
            getWindow().getDecorView().addOnLayoutChangeListener(this);
        }
    }

    // 管理状态栏
    private void initStatusBar() {
        // 通过Id得到活动状态栏的View
        @SuppressLint("InternalInsetResource") int statusBarID = getResources().getIdentifier("statusBarBackground", "id", "android");
        View statusBarView = getWindow().findViewById(statusBarID);

        if (statusBarView != null) {
            // 清除背景色
            statusBarView.setBackground(null);
            // The background is cleared before the solid theme color is set, and this repeats on
            // every decor layout pass through onLayoutChange.
            statusBarView.setBackgroundColor(Color.parseColor(mQdCommColor));

        }

    }

    // 管理状态栏
    protected void setStatusAlpha(float alpha) {
        // 通过Id得到活动状态栏的View
        @SuppressLint("InternalInsetResource") int statusBarID = getResources().getIdentifier("statusBarBackground", "id", "android");
        View statusBarView = getWindow().findViewById(statusBarID);
        if (statusBarView != null) {
            statusBarView.setAlpha(alpha);
        }

    }


    private void checkAppStatus() {
        Intent intent = getIntent();
        String action = intent.getAction();
        // Sets app status 1 when the select-contact screen is opened by a share intent (action
        // compared ignoring case, with null or empty actions skipped) or when the multi-member
        // call screen opens. Any other screen leaves the status as it was.
        if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase(Intent.ACTION_SEND) && this instanceof QDSelectContactActivity) {
            QDAppStatusManager.getInstance().setAppStatus(1);
        } else if (this instanceof QDCallMultiMemberActivity) {
            QDAppStatusManager.getInstance().setAppStatus(1);
        }
    }

    /**
     * Returns a readable file path for the Uri, or "" when none could be produced; sendUriMessage
     * treats "" as an unsupported source.
     */
    protected String getRealPathFromURI(Uri contentUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return uriToFilePathQ(contentUri);
        } else {
            return uriToFilePath(contentUri);
        }
    }

    /**
     * On Android Q and later, file Uris return their path directly, while content Uris are copied
     * into the temp folder so the caller gets a real file.
     */
    private String uriToFilePathQ(Uri uri) {
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            return uri.getPath();
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            String filePath = QDStorePath.TEMP_PATH + uri.getPath().substring(uri.getPath().lastIndexOf("/") + 1);
            InputStream is = null;
            try {
                is = getContentResolver().openInputStream(uri);
                if (QDUtils.copyFile(is, filePath)) {
                    return filePath;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Reached when the stream cannot be opened or QDUtils.copyFile reports failure.
            return "";
        } else {
            uriToFilePath(uri);
            return "";
        }
    }

    /**
     * Queries the MediaStore DATA column for the Uri. It returns the first row's value, or "" when
     * there is no cursor, no row or no such column, and closes the cursor on both return paths.
     */
    private String uriToFilePath(Uri uri) {
        String realPath = "";
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            if (cursor.getColumnIndex(MediaStore.Images.Media.DATA) != -1) {
                realPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
            return realPath;
        }
        if (cursor != null) {
            cursor.close();
        }
        return "";
    }

    /**
     * Requires the layout to contain view_stub holding tv_empty and iv_empty; if view_stub is
     * missing, findViewById returns null and the next line throws NullPointerException.
     */
    protected void initEmptyView(int resIcon, int resInfo) {
        viewEmpty = findViewById(R.id.view_stub);
        tvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        ivEmpty = viewEmpty.findViewById(R.id.iv_empty);
        tvEmpty.setText(resInfo);
        ivEmpty.setImageResource(resIcon);
    }

    /**
     * Requires view_title with all the listed children. The back button goes through
     * onBackPressed, so a subclass's back handling applies, whereas the close button calls finish
     * directly.
     */
    protected void initTitleView() {
        viewTitle = findViewById(R.id.view_title);
        tvTitleBack = viewTitle.findViewById(R.id.tv_title_back);
        tvTitleClose = viewTitle.findViewById(R.id.tv_title_close);
        tvTitleName = viewTitle.findViewById(R.id.tv_title_name);
        tvTitleStatus = viewTitle.findViewById(R.id.tv_title_status);
        tvTitleRight = viewTitle.findViewById(R.id.tv_title_right);
        ivTitleRight = viewTitle.findViewById(R.id.iv_title_right);
        tvTitleFunc = viewTitle.findViewById(R.id.tv_title_func);
        ivTitleFunc = viewTitle.findViewById(R.id.iv_title_func);
        viewTitle.setBackgroundColor(Color.parseColor(mQdCommColor));
        tvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTitleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Lazily creates the single warn dialog that all confirm flows reuse.
     */
    protected QDWarnDialog getWarnDialog() {
        if (warnDialog == null) {
            warnDialog = new QDWarnDialog(this);
        }
        return warnDialog;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The field is checked instead of calling getNoticeDialog, which would create a dialog
        // only to dismiss it.
        if (noticeDialog != null) {
            getNoticeDialog().dismiss();
        }
        // The layout listener is removed only when the activity is finishing, so paused screens
        // that come back keep repainting their status bar.
        if (isFinishing()) {
            getWindow().getDecorView().removeOnLayoutChangeListener(this);
        }
    }

    /**
     * Lazily creates the shared progress dialog; the send, upload, task and preview flows all show
     * and dismiss this same instance.
     */
    public QDWaitingDialog getWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = new QDWaitingDialog(this);
        }
        return waitingDialog;
    }

    /**
     * Sets this window's alpha to bgAlpha. Exactly 1 clears FLAG_DIM_BEHIND and any other value
     * sets it, so passing 0.5f dims and 1f restores the normal state.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }


    /**
     * Builds the client's connection option from the stored login info: domain, server and port,
     * entry true and login flag 2. It has to run after that login info has been filled.
     */
    protected void setOption() {
        QDSystemOption option = new QDSystemOption();
        option.setDomain(QDLoginInfo.getInstance().getDomain());
        option.setServer(QDLoginInfo.getInstance().getLoginServer());
        option.setPort(QDLoginInfo.getInstance().getLoginPort());
        option.setEntry(true);
        option.setLoginFlag(2);
        QDClient.getInstance().setOption(option);
    }

    /**
     * Public way to start the status-bar repaint loop, for example when a subclass set statusColor
     * and later wants the theme color applied on layout.
     */
    public void addLayoutChangeListener() {
        getWindow().getDecorView().addOnLayoutChangeListener(this);
    }

    /**
     * The coordinates are ignored; every layout pass of the decor view repaints the status bar
     * with the theme color.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        initStatusBar();
    }

    public void hideSoftInput() {
        // Uses the focused view's window token to close the keyboard, and does nothing when no
        // view has focus.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Makes the field focusable and focused before requesting the keyboard, then puts the cursor
     * at the end; text of length 5 gets selection 5.
     */
    public void showSoftInput(EditText etContent) {
        etContent.setFocusable(true);
        etContent.setFocusableInTouchMode(true);
        etContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(etContent, 0);
        }
        etContent.setSelection(etContent.length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate, so no notice is delivered to a destroyed
        // activity.
        QDNoticeCallBackManager.getInstance().removeCallBack(this);
    }

    @Override
    public void onNotice(QDMessage message) {
        // A single dialog is reused, so a newer notice replaces the message of one that is already
        // showing.
        getNoticeDialog().setMessage(message);
        getNoticeDialog().show();
    }

    protected QDNoticeDialog getNoticeDialog() {
        if (noticeDialog == null) {
            noticeDialog = new QDNoticeDialog(this);
        }
        return noticeDialog;
    }

    //转发消息
    protected void showForwardDialog(QDMessage message, List<QDContact> contactList) {
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setContent(R.string.is_forward_message);
        getWarnDialog().setListener(new QDWarnDialog.OnSureClickListener() {
            @Override
            public void onSure() {
                // The tip counts contacts, for example "1" of "3" at the start and "2" of "3" for
                // the second contact.
                getWaitingDialog().setTip(getString(R.string.sending_message_list, "1", String.valueOf(contactList.size())));
                getWaitingDialog().show();
                int size = contactList.size();
                for (int i = 0; i < size; i++) {
                    if (i != 0) {
                        getWaitingDialog().setTip(getString(R.string.sending_message_list, String.valueOf(i + 1), String.valueOf(contactList.size())));
                    }
                    QDContact contact = contactList.get(i);
                    QDUser user = QDUserDao.getInstance().getUserById(contact.getId());
                    // A contact without chat permission stops the loop. Earlier contacts already
                    // received the message, later ones do not, and the screen stays open.
                    if (user == null || QDUtils.isSecretCanChat(user.getId(), user.getSecLevel(), user.getDeptInfo())) {
                        forwardMessage(contact.getId(), contact.getName(), contact.getIcon(), false, message, false);
                    } else {
                        QDUtil.showToast(context, R.string.user_detail_no_permission_chat);
                        getWaitingDialog().dismiss();
                        return;
                    }
                }
                getWaitingDialog().dismiss();
                // The screen closes once every send has been started; results arrive later as
                // toasts through forwardMessage's callbacks.
                finish();
            }
        });
        getWarnDialog().show();
    }

    /**
     * Forwards one message to one chat after confirmation. The five-argument forwardMessage it
     * calls finishes the screen on success, while a refusal only shows a toast.
     */
    protected void showForwardDialog(QDMessage message, String chatId, String chatName, String chatAvatar, boolean isGroup) {
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setContent(R.string.is_forward_message);
        getWarnDialog().setListener(new QDWarnDialog.OnSureClickListener() {
            @Override
            public void onSure() {
                QDUser user = QDUserDao.getInstance().getUserById(chatId);
                if (user == null || QDUtils.isSecretCanChat(chatId, user.getSecLevel(), user.getDeptInfo())) {
                    forwardMessage(chatId, chatName, chatAvatar, isGroup, message);
                } else {
                    QDUtil.showToast(context, R.string.user_detail_no_permission_chat);
                }
            }
        });
        getWarnDialog().show();
    }

    /**
     * Shorthand that closes the screen with RESULT_OK once the forward succeeds.
     */
    protected void forwardMessage(String chatId, String chatName, String chatAvatar, boolean isGroup, QDMessage message) {
        forwardMessage(chatId, chatName, chatAvatar, isGroup, message, true);
    }

    /**
     * The client builds the forwarded copy for the target chat. On success, the server response
     * completes it: a group response supplies create date and message number, and a single-chat
     * response also supplies cid and send date. Any other result only marks it sent. The copy is
     * then posted on the default EventBus, and both callbacks switch to the UI thread before
     * touching views.
     */
    protected void forwardMessage(String chatId, String chatName, String chatAvatar, boolean isGroup, QDMessage message, boolean isFinish) {
        QDMessage msg = QDClient.getInstance().forwardMessage(chatId, chatName, isGroup, message);
        QDResultCallBack callBack = new QDResultCallBack() {
            @Override
            public void onError(String msg) {
                QDBaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QDUtil.showToast(context, R.string.forward_failed);
                    }
                });
            }

            @Override
            public void onSuccess(Object result) {
                QDBaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QDUtil.showToast(context, R.string.forward_success);
                        if (result instanceof QDResponseGMSG) {
                            QDResponseGMSG response = (QDResponseGMSG) result;
                            msg.setCreateTime(response.getCreateDate());
                            msg.setMsgNum(response.getMsgNum());
                            msg.setStatus(QDMessage.MSG_STATUS_SEND_OK);
                        } else if (result instanceof QDResponseMSG) {
                            QDResponseMSG response = (QDResponseMSG) result;
                            msg.setCid(response.getCid());
                            msg.setCreateTime(response.getSendDate());
                            msg.setMsgNum(response.getMsgNum());
                            msg.setStatus(QDMessage.MSG_STATUS_SEND_OK);
                        } else {
                            msg.setStatus(QDMessage.MSG_STATUS_SEND_OK);
                        }
                        EventBus.getDefault().post(msg);
                        if (isFinish) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
            }
        };
        // Group and single chats use different send calls on the client.
        if (isGroup) {
            QDClient.getInstance().sendGMessage(msg, callBack);
        } else {
            QDClient.getInstance().sendMessage(msg, callBack);
        }
        //把头像更新到的信息中心
        if (!TextUtils.isEmpty(chatAvatar)) {
            QDSessionDao.getInstance().updateSessionIcon(chatId, chatAvatar);
        }
    }

    //转发消息列表
    protected void showForwardDialog(List<QDMessage> messageList, List<QDContact> contactList) {
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setContent(R.string.is_forward_message_list);
        getWarnDialog().setListener(new QDWarnDialog.OnSureClickListener() {
            @Override
            public void onSure() {
                dataList = contactList;
                index = 1;
                contactIndex = 0;
                if (contactList != null && contactList.size() > 0) {
                    QDContact contact = contactList.get(contactIndex);
                    if (contact != null) {
                        QDUser user = QDUserDao.getInstance().getUserById(contact.getId());
                        if (user == null || QDUtils.isSecretCanChat(user.getId(), user.getSecLevel(), user.getDeptInfo())) {
                            // List forwards to contacts are always single chats; the handler
                            // continues with the remaining messages and contacts.
                            forwardMessageList(contact.getId(), contact.getName(), contact.getIcon(), false, messageList);
                        } else {
                            QDUtil.showToast(context, R.string.user_detail_no_permission_chat);
                        }
                    }
                }
            }
        });
        getWarnDialog().show();
    }

    /**
     * Forwards a message list to one chat, group or single. Only index is reset before the first
     * send, and the handler continues from there.
     */
    protected void showForwardDialog(List<QDMessage> messageList, String chatId, String chatName, String chatAvatar, boolean isGroup) {
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setContent(R.string.is_forward_message_list);
        getWarnDialog().setListener(new QDWarnDialog.OnSureClickListener() {
            @Override
            public void onSure() {
                QDUser user = QDUserDao.getInstance().getUserById(chatId);
                if (user == null || QDUtils.isSecretCanChat(chatId, user.getSecLevel(), user.getDeptInfo())) {
                    index = 1;
                    forwardMessageList(chatId, chatName, chatAvatar, isGroup, messageList);
                } else {
                    QDUtil.showToast(context, R.string.user_detail_no_permission_chat);
                }
            }
        });
        getWarnDialog().show();
    }

    /**
     * Sends only the message at index - 1, so index must be between 1 and the list size and the
     * list must not be empty. The tip shows contact number, message number and total; the second
     * message of three to the first contact reads "1", "2", "3".
     */
    private void forwardMessageList(String chatId, String chatName, String chatAvatar, boolean isGroup, List<QDMessage> messageList) {
        getWaitingDialog().setTip(String.format(getResources().getString(R.string.sending_message_list_with_users), String.valueOf(contactIndex + 1), String.valueOf(index), String.valueOf(messageList.size())));
        getWaitingDialog().show();

        QDMessage msg = QDClient.getInstance().forwardMessage(chatId, chatName, isGroup, messageList.get(index - 1));
        QDResultCallBack callBack = new QDResultCallBack() {
            @Override
            public void onError(String msg) {
                // Error path: the failure is reported and index is advanced, so the handler moves
                // on to the next message.
                QDBaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QDUtil.showToast(context, R.string.forward_failed);
                    }
                });
                // index is advanced on the failure path too, so a failed message is skipped and
                // the next one is tried.
                index++;
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("chatId", chatId);
                bundle.putString("chatName", chatName);
                bundle.putString("chatAvatar", chatAvatar);
                bundle.putBoolean("isGroup", isGroup);
                message.obj = messageList;
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(Object result) {
                // Advanced before the message is posted, so the handler sees the next position and
                // knows when this chat is done.
                index++;
                if (result instanceof QDResponseGMSG) {
                    QDResponseGMSG response = (QDResponseGMSG) result;
                    msg.setCreateTime(response.getCreateDate());
                    msg.setMsgNum(response.getMsgNum());
                    msg.setStatus(QDMessage.MSG_STATUS_SEND_OK);
                } else if (result instanceof QDResponseMSG) {
                    QDResponseMSG response = (QDResponseMSG) result;
                    msg.setCid(response.getCid());
                    msg.setCreateTime(response.getSendDate());
                    msg.setMsgNum(response.getMsgNum());
                    msg.setStatus(QDMessage.MSG_STATUS_SEND_OK);
                } else {
                    msg.setStatus(QDMessage.MSG_STATUS_SEND_OK);
                }
                // Every forwarded message that succeeds is posted separately on the EventBus with
                // its server-assigned fields.
                EventBus.getDefault().post(msg);
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("chatId", chatId);
                bundle.putString("chatName", chatName);
                bundle.putString("chatAvatar", chatAvatar);
                bundle.putBoolean("isGroup", isGroup);
                message.setData(bundle);
                message.obj = messageList;
                handler.sendMessage(message);

            }
        };
        if (isGroup) {
            QDClient.getInstance().sendGMessage(msg, callBack);
        } else {
            QDClient.getInstance().sendMessage(msg, callBack);
        }
    }

    /**
     * 发送图片
     */
    protected void showShareDialog(String path, String chatId, String chatName, String chatAvatar, boolean isGroup) {
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setContent(R.string.is_share);
        getWarnDialog().setListener(new QDWarnDialog.OnSureClickListener() {
            @Override
            public void onSure() {
                QDUser user = QDUserDao.getInstance().getUserById(chatId);
                if (user == null || QDUtils.isSecretCanChat(chatId, user.getSecLevel(), user.getDeptInfo())) {
                    QDMessage message = isGroup ?
                            QDClient.getInstance().createGFileMessage(chatId, chatName,
                                    "image", "[\u56fe\u7247]", path) :
                            QDClient.getInstance().createFileMessage(chatId, chatName,
                                    "image", "[\u56fe\u7247]", path);
                    uploadFile(message, isGroup);
                    //把头像更新到的信息中心
                    if (!TextUtils.isEmpty(chatAvatar)) {
                        QDSessionDao.getInstance().updateSessionIcon(chatId, chatAvatar);
                    }
                } else {
                    QDUtil.showToast(context, R.string.user_detail_no_permission_chat);
                }
            }
        });
        getWarnDialog().show();
    }


    /**
     * 根据Uri类型发送图片、视频、文件
     */
    protected void sendUriMessage(Uri uri, String type, String chatId, String chatName, String chatAvatar, boolean isGroup) {
        File file;
        String path = getRealPathFromURI(uri);
        // An empty path means the Uri could not be turned into a file, so nothing is sent.
        if (TextUtils.isEmpty(path)) {
            QDUtil.showToast(context, R.string.not_support);
            return;
        } else {
            file = new File(path);
        }

        // The subject array must hold at least four entries: index 3 is used for video, 0 for
        // image and 2 for other files.
        String[] subjects = getResources().getStringArray(R.array.chat_msg_subject);
        // The MIME type is matched by substring with video tested first, so "video/mp4" becomes a
        // video message and any type matching neither branch is sent as a plain file.
        if (type.contains("video")) {
            getWaitingDialog().show();
            String thumb = QDUtils.getVideoFirstPath(file.getName(), path);
            // The duration from QDUtils is scaled by 1000 before it is stored on the message and
            // sent as the upload's duration; 12 becomes 12000.
            long duration = QDUtils.getRecordFileDuration(path) * 1000;
            QDMessage message = isGroup ?
                    QDClient.getInstance().createGVideoMessage(chatId, chatName, subjects[3], path, thumb, duration) :
                    QDClient.getInstance().createVideoMessage(chatId, chatName, subjects[3], path, thumb, duration);
            uploadVideo(message, duration, isGroup);
        } else if (type.contains("image")) {
            QDMessage message = isGroup ?
                    QDClient.getInstance().createGFileMessage(chatId, chatName, "image", subjects[0], path) :
                    QDClient.getInstance().createFileMessage(chatId, chatName, "image", subjects[0], path);
            // Images are compressed before upload; compressImage falls back to the original file
            // when compression fails.
            compressImage(message, path, isGroup);
        } else {
            QDMessage message = isGroup ?
                    QDClient.getInstance().createGFileMessage(chatId, chatName, "file", subjects[2], path) :
                    QDClient.getInstance().createFileMessage(chatId, chatName, "file", subjects[2], path);
            uploadFile(message, isGroup);
        }
        //把头像更新到的信息中心
        if (!TextUtils.isEmpty(chatAvatar)) {
            QDSessionDao.getInstance().updateSessionIcon(chatId, chatAvatar);
        }
    }

    /**
     * Shows the waiting dialog before compressing. On success, the message's path is switched to
     * the compressed copy in the message image folder. On error, the original path is uploaded, so
     * an image is sent either way.
     */
    private void compressImage(QDMessage message, String path, boolean isGroup) {
        getWaitingDialog().show();
        QDPhotoUtils.compressImg(context, path, QDStorePath.MSG_IMG_PATH, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                message.setFilePath(file.getPath());
                uploadFile(message, isGroup);
            }

            @Override
            public void onError(Throwable e) {
                uploadFile(message, isGroup);
            }
        });
    }

    /**
     * Uploads the video file under the message id with name, type, thumbnail flag and duration. On
     * success, it stores the file info, saves the message and sends it. An upload failure marks
     * the message failed and saves it, while the screen stays open.
     */
    protected void uploadVideo(QDMessage message, long duration, boolean isGroup) {
        File file = new File(message.getFilePath());
        Map<String, String> params = new HashMap<>();
        params.put("name", file.getName());
        params.put("type", "file");
        params.put("is_thumb", "1");
        params.put("duration", String.valueOf(duration));
        QDFileCallBack callBack = new QDFileCallBack<QDFileBody>() {

            @Override
            public void onUploadFailed(String msg) {
                getWaitingDialog().dismiss();
                message.setFileStatus(QDMessage.MSG_FILE_STATUS_UPLOAD_FAILED);
                QDMessageDao.getInstance().updateMessage(message);
                QDUtil.showToast(context, R.string.file_upload_failed);
            }

            @Override
            public void onUploadSuccess(QDFileBody result) {
                message.setFileStatus(QDMessage.MSG_FILE_STATUS_UPLOADED);
                // The own organisation id is set on the file body before toString serializes it
                // into the message's file info.
                result.setOrgId(QDUtil.getOwnOrgId());
                message.setFileInfo(result.toString());
                QDMessageDao.getInstance().updateMessage(message);
                QDResultCallBack callBack = new QDResultCallBack() {
                    @Override
                    public void onError(String msg) {
                        getWaitingDialog().dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                QDUtil.showToast(context, R.string.send_failed);
                                // Both send outcomes set RESULT_OK and close the screen, because
                                // the message was already saved with its upload info.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(Object result) {
                        getWaitingDialog().dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                QDUtil.showToast(context, R.string.send_success);
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }
                };
                if (isGroup) {
                    QDClient.getInstance().sendGMessage(message, callBack);
                } else {
                    QDClient.getInstance().sendMessage(message, callBack);
                }
            }

            @Override
            public void onUploading(String msg, int progress) {

            }
        };
        QDClient.getInstance().getFileManager().uploadMsgFile(message.getMsgId(), file, params, callBack);
    }

    /**
     * Same upload-then-send flow as uploadVideo but without a duration. The dialog is shown only
     * if it is not already visible, because compressImage and the video path may have shown it.
     */
    protected void uploadFile(QDMessage message, boolean isGroup) {
        if (!getWaitingDialog().isShow()) {
            getWaitingDialog().show();
        }
        File file = new File(message.getFilePath());
        Map<String, String> params = new HashMap<>();
        params.put("name", file.getName());
        params.put("type", "file");
        params.put("is_thumb", "1");
        QDFileCallBack callBack = new QDFileCallBack<QDFileBody>() {

            @Override
            public void onUploadFailed(String msg) {
                getWaitingDialog().dismiss();
                message.setFileStatus(QDMessage.MSG_FILE_STATUS_UPLOAD_FAILED);
                QDMessageDao.getInstance().updateMessage(message);
                QDUtil.showToast(context, R.string.file_upload_failed);
            }

            @Override
            public void onUploadSuccess(QDFileBody result) {
                message.setFileStatus(QDMessage.MSG_FILE_STATUS_UPLOADED);
                result.setOrgId(QDUtil.getOwnOrgId());
                // The saved message carries the uploaded file info before sending, so a failed
                // send still leaves the upload recorded.
                message.setFileInfo(result.toString());
                QDMessageDao.getInstance().updateMessage(message);
                QDResultCallBack callBack = new QDResultCallBack() {
                    @Override
                    public void onError(String msg) {
                        getWaitingDialog().dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                QDUtil.showToast(context, R.string.send_failed);
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(Object result) {
                        getWaitingDialog().dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                QDUtil.showToast(context, R.string.send_success);
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }
                };
                if (isGroup) {
                    QDClient.getInstance().sendGMessage(message, callBack);
                } else {
                    QDClient.getInstance().sendMessage(message, callBack);
                }
            }

            @Override
            public void onUploading(String msg, int progress) {
            }
        };
        QDClient.getInstance().getFileManager().uploadMsgFile(message.getMsgId(), file, params, callBack);
    }

    /**
     * 更新任务状态
     */
    public void updateTask(QDTask task, boolean isAssign) {
        // Toggles a task between states 0 and 1: any nonzero status becomes 0 and 0 becomes 1, so
        // status 2 turns into 0. The creator changes the task's overall status; another user
        // changes only their own deal status, and only when isAssign is true.
        int currentStatus = task.getStatus();
        //判断自己是否创建者
        boolean isCreator = task.getCreator().getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId());

        if (isCreator) {
            final int status;
            if (currentStatus != 0) {
                status = 0;
            } else {
                status = 1;
            }
            getWaitingDialog().show();
            QDClient.getInstance().getWorkManager().setTaskStatus(task.getId(), status, new QDResultCallBack() {
                @Override
                public void onError(String error) {
                    getWaitingDialog().dismiss();
                    QDUtil.showToast(context, error);
                }

                @Override
                public void onSuccess(Object result) {
                    getWaitingDialog().dismiss();
                    // Only a change to status 1 sets the new-deal-message config flag.
                    if (status == 1) {
                        QDSDKConfig.getInstance().setConfigNewDealMsg(true);
                    }
                    // The task is changed in place only after the server accepts, and a
                    // QDTaskUpdateEvent carries it to subscribers.
                    task.setStatus(status);
                    EventBus.getDefault().post(new QDTaskUpdateEvent(task));
                }
            });
        } else {
            //处于已完成状态就不在变化
            if (currentStatus == 1) {
                return;
            }
            if (isAssign) {
                int status = 0;
                List<QDTask.Bean> beans = task.getAssign();
                // The loop looks for the current user's assignee entry by id ignoring case. If
                // none matches, status and index both stay 0.
                int index = 0;
                for (int i = 0; i < beans.size(); i++) {
                    QDTask.Bean bean = beans.get(i);
                    if (bean.getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                        status = bean.getStatus();
                        index = i;
                        break;
                    }
                }

                final int dealStatus;
                if (status != 0) {
                    dealStatus = 0;
                } else {
                    dealStatus = 1;
                }
                getWaitingDialog().show();
                // The loop's index is copied into an effectively final local so the callback can
                // use it.
                int finalIndex = index;
                QDClient.getInstance().getWorkManager().setTaskDealStatus(task.getId(), dealStatus, new QDResultCallBack() {
                    @Override
                    public void onError(String error) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, error);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        getWaitingDialog().dismiss();
                        if (dealStatus == 1) {
                            QDSDKConfig.getInstance().setConfigNewDealMsg(true);
                        }
                        QDTask.Bean bean = beans.get(finalIndex);
                        bean.setStatus(dealStatus);
                        // Removing and re-adding at the same position keeps the assignee order
                        // while storing the updated bean.
                        beans.remove(finalIndex);
                        beans.add(finalIndex, bean);
                        task.setAssign(beans);
                        EventBus.getDefault().post(new QDTaskUpdateEvent(task));
                    }
                });
            }

        }
    }

    protected void handleQrCode(String info) {
        // An empty scan result is logged and reported; anything else is routed by operationData.
        if (TextUtils.isEmpty(info)) {
            QDLog.d("QDBaseActivity", "scanner result is null");
            QDUtil.showToast(context, R.string.zxing_qr_can_not_recognized);
        } else {
            operationData(info);
        }
    }

    private void operationData(String info) {
        // Text that starts with "http", in any case and including "https", is shown on the result
        // screen. Other text is parsed as JSON whose "app" field picks the action.
        if (info.toLowerCase().startsWith("http")) {
            toResultActivity(info);
            finish();
        } else {
            try {
                JsonObject jsonObject = QDGson.getGson().fromJson(info, JsonObject.class);
                int app = jsonObject.get("app").getAsInt();
                // app 2 with a guid opens code login. For example, {"app":2,"guid":"g1"} starts
                // QDCodeLoginActivity with guid "g1".
                if (app == 2 && jsonObject.has("guid")) {
                    String guid = jsonObject.get("guid").getAsString();
                    Intent intent = new Intent(context, QDCodeLoginActivity.class);
                    intent.putExtra("guid", guid);
                    startActivity(intent);
                } else {
                    // Other apps need id, name and avatar. A missing field returns null from get,
                    // which throws and is caught below, so the text goes to the result screen.
                    String uuid = jsonObject.get("id").getAsString();
                    String name = jsonObject.get("name").getAsString();
                    String avatar = jsonObject.get("avatar").getAsString();
                    String desc = "";
                    if (jsonObject.has("desc"))
                        desc = jsonObject.get("desc").getAsString();
                    if (!TextUtils.isEmpty(uuid)) {
                        // app 1 opens add-contact normally and app 3 opens it with mode 1; any
                        // other app value, or an empty id, shows the raw text on the result
                        // screen.
                        if (app == 1) {
                            Intent intent = new Intent(context, QDAddContactActivity.class);
                            intent.putExtra("userId", uuid);
                            intent.putExtra("userName", name);
                            intent.putExtra("userAvatar", avatar);
                            startActivity(intent);
                        } else if (app == 3) {
                            Intent intent = new Intent(context, QDAddContactActivity.class);
                            intent.putExtra("userId", uuid);
                            intent.putExtra("userName", name);
                            intent.putExtra("userAvatar", avatar);
                            intent.putExtra("mode", 1);
                            startActivity(intent);
                        } else {
                            toResultActivity(info);
                        }
                    } else {
                        toResultActivity(info);
                    }
                }
                // The scanner screen closes after every outcome, including the parse-failure path
                // in the catch block.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                toResultActivity(info);
                finish();
            }
        }
    }

    private void toResultActivity(String info) {
        Intent intent = new Intent(context, QDScanResultActivity.class);
        intent.putExtra("info", info);
        startActivity(intent);
    }

    /**
     * Clears the container, lets a subclass add leading rows through addViewBefore, and then
     * builds one row per field definition from login info. Any exception while parsing or building
     * switches to getFields(true).
     */
    protected void setUserDetailLayout(Map<String, Object> infoMap, LinearLayout container) {
        container.removeAllViews();
        addViewBefore();
        String fieldJson = QDLoginInfo.getInstance().getFields();
        try {
            JsonArray array = QDGson.getGson().fromJson(fieldJson, JsonArray.class);
            addDetailView(array, container, infoMap);
        } catch (Exception e) {
            e.printStackTrace();
            String fieldJsonOld = QDLoginInfo.getInstance().getFields(true);
            JsonArray array = QDGson.getGson().fromJson(fieldJsonOld, JsonArray.class);
            addDetailView(array, container, infoMap);
        }
    }

    /**
     * Hook that does nothing by default; it runs after the container is cleared and before the
     * field rows are added.
     */
    protected void addViewBefore() {

    }

    private void addDetailView(JsonArray array, LinearLayout container, Map<String, Object> infoMap) {
        // infoMap must hold a non-null "id". A friend record is looked up only for other users,
        // because viewing your own profile needs none.
        boolean isSelf = TextUtils.equals(QDLoginInfo.getInstance().getUserId(), infoMap.get("id").toString());
        QDFriend friend = isSelf ? null : QDFriendDao.getInstance().getFriendByAccount(infoMap.get("id").toString());
        int arraySize = array.size();
        for (int i = 0; i < arraySize; i++) {
            // Only the last row is flagged, so it hides its divider line.
            View view = getDetailView(array.get(i).getAsJsonObject(), infoMap, i == arraySize - 1, friend, isSelf);
            container.addView(view);
        }
    }

    private View getDetailView(JsonObject object, Map<String, Object> infoMap, boolean isLastLine, QDFriend friend, boolean isSelf) {
        View viewView = LayoutInflater.from(context).inflate(R.layout.layout_user_detail, null);
        QDUserDetailHolder holder = new QDUserDetailHolder(viewView);
        holder.tvTitle.setText(object.get("title").getAsString());
        String key = object.get("field").getAsString();
        // The field name "job_number" is read from infoMap under the key "empcode".
        if (TextUtils.equals(key, "job_number")) {
            key = "empcode";
        }

        // The map value is cast to String, with null or empty giving "". A non-String value would
        // throw ClassCastException here.
        final String value = TextUtils.isEmpty((String) infoMap.get(key)) ? "" : (String) infoMap.get(key);
        final String finalKey = key;
        final JsonObject dataObject = object;
        // Your own profile shows an arrow and opens the edit screen on click. Other users' rows
        // have no click action and go through the masking rules in setContentText.
        if (isSelf) {
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.tvInfo.setText(value);
            viewView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    onDetailViewClick(finalKey, value, dataObject.get("title").getAsString());
                }
            });
        } else {
            holder.ivArrow.setVisibility(View.GONE);
            setContentText(finalKey, value, infoMap, holder, friend);
        }

        if (isLastLine) {
            holder.ivLine.setVisibility(View.INVISIBLE);
        }
        return viewView;
    }

    /**
     * Email, phone and mobile are masked as "******" when the matching view flag is set, whatever
     * the security check says. Without the flag, they are shown only if isSecretCanSee allows it.
     * Every other field is shown as is.
     */
    private void setContentText(String key, String value, Map<String, Object> infoMap, QDUserDetailHolder holder, QDFriend friend) {
        if (TextUtils.equals(key, "email") || TextUtils.equals(key, "phone") || TextUtils.equals(key, "mobile")) {

            // For these three keys, infoMap must contain seclevel_info and dept_info, because
            // toString is called on both.
            boolean isSecCanSee = QDUtils.isSecretCanSee(infoMap.get("seclevel_info").toString(), infoMap.get("dept_info").toString(), friend);
            if (TextUtils.equals(key, "email")) {
                if (QDUtils.isMatchView(QDAceConfig.PROFILE_VIEW_EMAIL)) {
                    holder.tvContent.setText("******");
                } else {
                    if (isSecCanSee) {
                        holder.tvContent.setText(value);
                    } else {
                        holder.tvContent.setText("******");
                    }
                }
            }
            if (TextUtils.equals(key, "phone")) {
                if (QDUtils.isMatchView(QDAceConfig.PROFILE_VIEW_OPHONE)) {
                    holder.tvContent.setText("******");
                } else {
                    if (isSecCanSee) {
                        holder.tvContent.setText(value);
                    } else {
                        holder.tvContent.setText("******");
                    }
                }
            }
            if (TextUtils.equals(key, "mobile")) {
                if (QDUtils.isMatchView(QDAceConfig.PROFILE_VIEW_MOBILE)) {
                    holder.tvContent.setText("******");
                } else {
                    if (isSecCanSee) {
                        holder.tvContent.setText(value);
                    } else {
                        holder.tvContent.setText("******");
                    }

                }
            }
        } else {
            holder.tvContent.setText(value);
        }
    }

    /**
     * Editing email, phone or mobile is refused with its own toast when the matching ban flag is
     * set; every other field opens the edit screen.
     */
    private void onDetailViewClick(String key, String value, String title) {
        if (TextUtils.equals(key, "email") && QDUtils.isMatchEdit(QDAceConfig.PROFILE_EDIT_BAN_EMAIL)) {
            QDUtil.showToast(context, R.string.server_ban_email);
            return;
        } else if (TextUtils.equals(key, "phone") && QDUtils.isMatchEdit(QDAceConfig.PROFILE_EDIT_BAN_OPHONE)) {
            QDUtil.showToast(context, R.string.server_ban_ophone);
            return;
        } else if (TextUtils.equals(key, "mobile") && QDUtils.isMatchEdit(QDAceConfig.PROFILE_EDIT_BAN_MOBILE)) {
            QDUtil.showToast(context, R.string.server_ban_mobile);
            return;
        }
        toUpdateInfoActivity(value, key, title);
    }

    /**
     * Opened for a result with REQ_CODE_UPDATE_SELF_INFO, so a subclass that wants the edited
     * value handles it in onActivityResult.
     */
    protected void toUpdateInfoActivity(String value, String key, String title) {
        Intent intent = new Intent(context, QDUpdateSelfInfoActivity.class);
        intent.putExtra("info", value);
        intent.putExtra("mode", key);
        intent.putExtra("title", title);
        startActivityForResult(intent, QDReqCode.REQ_CODE_UPDATE_SELF_INFO);
    }

    /**
     * The HTTP request runs in doInBackground off the UI thread, and onPostExecute returns to the
     * UI thread. The response is expected to look like {"data":{"wpsUrl":"..."}}, whose URL opens
     * in the web activity. An empty response only closes the dialog.
     */
    public void remotePreviewFile(String fileId) {
        getWaitingDialog().show();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return QDHttpUtils.remotePreviewFile(fileId);
            }

            @Override
            protected void onPostExecute(String response) {
                super.onPostExecute(response);

                getWaitingDialog().dismiss();
                if (!TextUtils.isEmpty(response)) {
                    JsonObject jsonObject = QDGson.getGson().fromJson(response, JsonObject.class);
                    JsonObject data = jsonObject.get("data").getAsJsonObject();
                    String url = data.get("wpsUrl").getAsString();
                    QDUtils.toWebActivity(context, url);
                }
            }
        }.execute();
    }
}
