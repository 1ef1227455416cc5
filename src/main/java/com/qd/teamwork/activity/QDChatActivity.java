/*
 * Runs one chat screen, single or group, that shows stored history in a QDChatAdapter list and
 * sends image, audio, video, file, location, card, sign and custom messages. Media first pass
 * through uploadFile; its success callback hands the message to doSendMessage or doSendGMessage,
 * whose callbacks replace the adapter row with the new status, and send or upload failures call
 * reload(), which posts a reconnect event when offline, throttled by a five-second window. The
 * bottom panel is llChatFuncLayout with up to three children: the smiley layout at index 0, the
 * function grid at 1 and the quick-reply list at 2. The show and hide methods keep those
 * children's visibility and the open flags consistent. Drafts, the cited source message and the
 * typing indicator are all keyed by chatId, so onCreate reads the intent extras before readDraft,
 * the source-message lookup and setBackground.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.event.QdReconnectEvent;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDConversation;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.bean.QDSourceMessage;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.command.response.QDResponseGMSG;
import com.eldanix.base.command.response.QDResponseMSG;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.database.QDConversationDao;
import com.eldanix.base.database.QDGroupMemberDao;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.database.QDSourceMessageDao;
import com.eldanix.base.http.QDFileManager;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDAtClickSpan;
import com.eldanix.base.util.QDBadWordUtil;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDChatAdapter;
import com.qd.teamwork.adapter.QDQuickReplyAdapter;
import com.qd.teamwork.entity.Photo;
import com.qd.teamwork.entity.QDCallMember;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.qd.teamwork.utils.QDRecordManager;
import com.qd.teamwork.utils.QDRecorderUtil;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDSortUtils;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.utils.QDWXShare;
import com.qd.teamwork.view.QDBottomDialog;
import com.qd.teamwork.view.QDChatSmileLayout;
import com.qd.teamwork.view.QDGridLayout;
import com.qd.teamwork.view.QDWarnDialog;
import com.qd.teamwork.widget.QDChatFunc;
import com.qd.teamwork.widget.QDChatSmiley;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.OnCompressListener;

public class QDChatActivity extends QDBaseActivity implements QDGridLayout.GridItemClickListener, View.OnClickListener, TextWatcher {

    private static final String TAG = "QDChatActivity";
    protected LinearLayout llChatFuncLayout;
    protected ImageView ivFace;
    protected EditText etInput;
    protected ImageView ivFunc;
    /**
     * Holds the draft text of every chat keyed by chatId. readDraft replaces it with the parsed
     * draft file, and writeDraft writes the whole map back, so other chats' drafts survive a save
     * from this screen.
     */
    protected HashMap<String, String> draftMap;
    protected Button btnSend;
    protected ListView lvList;
    protected SmartRefreshLayout refreshLayout;
    protected QDChatAdapter adapter;
    /**
     * Loaded from R.array.chat_msg_subject. Index 0 is the subject for image messages, 1 for
     * audio, 2 for file, 3 for video and 4 for location.
     */
    protected String[] msgType;

    protected String chatId;
    protected String chatName;
    protected String chatAvatar;
    /**
     * Read from the intent, with -1 when the extra is absent.
     */
    protected long messageTime;
    protected String roomId;
    protected String sipRoomId;
    protected boolean isSecret;
    protected boolean isGroup;
    protected QDGridLayout funcGrid;
    protected QDChatFunc chatFunc;
    protected Button btnVoice;
    protected ImageView ivSwitch;
    protected View viewNotice;
    protected View viewEvent;
    protected LinearLayout llDelLayout;
    protected TextView tvOnCalling;
    /**
     * Parsed from the "users" array in setOnCallingText and handed to QDCallMultiActivity when
     * joining a running call.
     */
    protected List<QDCallMember> callMembers;
    protected ImageView ivAt;
    protected TextView tvAtSelf;
    protected LinearLayout llBottomLayout;
    private ConstraintLayout clCiteLayout;
    protected ImageView ivReply;
    protected ImageView ivBack;
    protected boolean isReceive;
    /**
     * Adapter position to show once the list first overflows the screen; -1 means jump to the last
     * message instead.
     */
    protected int selection = -1;
    protected QDSourceMessage sourceMessage;
    /**
     * Time of the last accepted function-grid tap, used to drop taps that come within one second
     * of it.
     */
    private long itemLastClickTime;
    /**
     * These three flags record which bottom panel is open, so a second tap on the same icon closes
     * it; hideSmileAndFucLayout clears all three.
     */
    private boolean isFucOpen;
    private boolean isSmileOpen;
    private boolean isReplyOpen;
    private QDChatSmileLayout smileLayout;
    private QDBottomDialog bottomDialog;
    private TextView tvCiteSenderName;
    private TextView tvCiteContent;
    private ListView listView;
    /**
     * Views whose bounds count as input area in isShouldHideInput; while it is null, every touch
     * counts as outside.
     */
    private View[] filterView;
    /**
     * True only while a restored draft is being set into the input, so onTextChanged does not open
     * the member picker; onTextChanged clears it at the end of every call.
     */
    private boolean isDraft;
    /**
     * Posts writingRunnable, which re-enables the typing command three seconds after one is sent.
     */
    private Handler writingHandler;
    /**
     * Gate for sendCmdMessage; false for the three seconds after a typing command goes out.
     */
    private boolean isCanSendCmd;
    /**
     * One-shot flag: the first scroll callback that sees items clears it and decides whether to
     * stack the list from the bottom.
     */
    private boolean isSetStack = true;
    /**
     * True when the last adapter row is visible; kept current by the scroll listener and used to
     * skip needless scrolls.
     */
    private boolean isBottom = false;
    /**
     * Press and release times of the voice button; their difference is the clip duration in
     * milliseconds.
     */
    private long startTime;
    private long endTime;
    /**
     * Raw screen Y of the press and of the latest move or release; a gap over 50 pixels means
     * cancel.
     */
    private float startY;
    private float endY;
    /**
     * Re-read in onResume. While false, a touch on the voice button only asks for the permission.
     */
    private boolean isHaveAudioPermission;
    private QDQuickReplyAdapter replyAdapter;
    /**
     * Cursor position captured when the member picker opens; onAtResult inserts the mention there.
     */
    private int atIndex;
    /**
     * Message code that MyHandler matches to re-enable reload.
     */
    private static final int MSG_WHAT_START = 2863;
    /**
     * How long reload stays disabled after it posts a reconnect event.
     */
    private final long mIntervalMillis = 5000L;
    /**
     * Static, so one value is shared by all instances of this activity; onCreate sets it to true
     * and setUsable/getUsable expose it.
     */
    private static boolean mUsable = true;
    /**
     * Static gate for reload: reload clears it, and MyHandler sets it again after mIntervalMillis,
     * as does onResume.
     */
    private static boolean isCanReload;
    private Handler mHandler = new MyHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views and listeners are set up before the intent extras are read, so none of that setup
        // can use chatId directly; the listeners only read it later, when they fire.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Each new chat screen starts usable and allowed to send a typing command.
        mUsable = true;
        isCanSendCmd = true;
        writingHandler = new Handler();
        draftMap = new HashMap<>();
        initView();
        initTitleView();
        setListener();
        chatId = getIntent().getStringExtra("chatId");
        chatName = getIntent().getStringExtra("chatName");
        chatAvatar = getIntent().getStringExtra("chatAvatar");
        messageTime = getIntent().getLongExtra("messageTime", -1);
        msgType = context.getResources().getStringArray(R.array.chat_msg_subject);
        // Hands chatId to the client as the do-not-remind id while this screen is open; onDestroy
        // sets it back to an empty string.
        QDClient.getInstance().setDoNotRemindId(chatId);
        tvTitleBack.setText(R.string.str_back);
        tvTitleBack.setVisibility(View.VISIBLE);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.ic_title_more);
        // Must run before initReply: the smiley view and grid fill child indices 0 and 1, which
        // initReply's insert at index 2 depends on.
        initFaceAndFunc();
        initReply();
        // readDraft and the source-message lookup both key on chatId, which is read above.
        readDraft();
        // A cite saved earlier for this chat is restored and shown again, so a half-written reply
        // keeps its quoted message.
        sourceMessage = QDSourceMessageDao.getInstance().getSourceMessageById(chatId);
        if (sourceMessage != null) {
            setCiteLayout();
        }
        //关闭上拉加载
        refreshLayout.setEnableLoadMore(false);
        // Picks the watermark or the stored conversation background.
        setBackground();
        // Registers onForwardMessage and onBackgroundChange; onDestroy unregisters them.
        EventBus.getDefault().register(this);
    }

    /**
     * With the watermark flag set, the refresh layout gets a drawable built from the user name
     * over the activity background colour and no conversation background is loaded. Otherwise the
     * conversation row of type 1 for groups or 0 for single chats supplies a URL that Glide loads
     * into ivBack; a missing row or empty URL leaves ivBack as it was.
     */
    private void setBackground() {
        if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_OPEN_WATERMARK)) {
            refreshLayout.setBackground(QDUtils.addWaterMark(context, QDLoginInfo.getInstance().getUserName(),
                    getResources().getColor(R.color.colorActivityBackground)));
        } else {
            int type = isGroup ? 1 : 0;
            QDConversation conversation =
                    QDConversationDao.getInstance().getConversationByIdAndType(chatId, type);
            if (conversation != null) {
                String url = conversation.getBackground();
                if (!TextUtils.isEmpty(url)) {
                    GlideEngine.getInstance().loadWithUrl(context, url, ivBack);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload is allowed again each time the screen returns, even inside the five-second window
        // that reload started.
        isCanReload = true;
        // Re-checking here lets a permission granted in system settings take effect for the voice
        // button without restarting the screen.
        isHaveAudioPermission = AndPermission.hasPermissions(context, Permission.RECORD_AUDIO);
    }

    /**
     * Writes the static flag, so it changes the value every instance sees.
     */
    protected static void setUsable(boolean result) {
        mUsable = result;
    }

    public static boolean getUsable() {
        return mUsable;
    }

    /**
     * Looks up the views and routes their clicks to onClick; the voice button gets a touch
     * listener that implements press-to-record.
     */
    private void initView() {
        lvList = (ListView) findViewById(R.id.lv_list);
        etInput = (EditText) findViewById(R.id.et_input);
        btnSend = (Button) findViewById(R.id.btn_send);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        llChatFuncLayout = (LinearLayout) findViewById(R.id.ll_chat_face_and_func);
        llBottomLayout = (LinearLayout) findViewById(R.id.ll_bottom_layout);
        ivSwitch = (ImageView) findViewById(R.id.iv_switch);
        ivFace = (ImageView) findViewById(R.id.iv_face);
        ivAt = (ImageView) findViewById(R.id.iv_at);
        ivFunc = (ImageView) findViewById(R.id.iv_func);
        ivReply = (ImageView) findViewById(R.id.iv_reply);
        btnVoice = (Button) findViewById(R.id.btn_voice);
        viewNotice = findViewById(R.id.view_notice);
        viewEvent = findViewById(R.id.view_event);
        tvAtSelf = (TextView) findViewById(R.id.tv_at_self);
        clCiteLayout = (ConstraintLayout) findViewById(R.id.cl_cite_layout);
        tvCiteSenderName = (TextView) findViewById(R.id.tv_cite_sender_name);
        tvCiteContent = (TextView) findViewById(R.id.tv_cite_content);
        llDelLayout = (LinearLayout) findViewById(R.id.ll_del_layout);
        tvOnCalling = (TextView) findViewById(R.id.tv_on_calling);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        // The @ button appears only when isGroup is already true at this point.
        if (isGroup) {
            ivAt.setVisibility(View.VISIBLE);
        }
        ivAt.setOnClickListener(this);
        ivSwitch.setOnClickListener(this);
        ivFace.setOnClickListener(this);
        ivFunc.setOnClickListener(this);
        ivReply.setOnClickListener(this);
        etInput.setOnClickListener(this);
        tvOnCalling.setOnClickListener(this);
        findViewById(R.id.iv_cite_close).setOnClickListener(this);
        etInput.addTextChangedListener(this);
        findViewById(R.id.tv_del).setOnClickListener(this);
        findViewById(R.id.tv_forward).setOnClickListener(this);
        // Press starts a recording when none is running, a vertical drag over 50 pixels switches
        // the dialog to its cancel look, and release sends. Example: press at rawY 800 and release
        // at 780 after 2500 ms sends a 2500 ms clip; release at 700 deletes the file; release
        // after 600 ms shows the too-short toast and deletes it.
        btnVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Without the permission, touches only start the request and recording never
                // begins.
                if(!isHaveAudioPermission){
                    getAudioPermission();
                }else{
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Keeps a second ACTION_DOWN from starting another recording while one
                            // is running.
                            if (QDRecordManager.getInstance().isStop()) {
                                startY = event.getRawY();
                                startTime = System.currentTimeMillis();
                                QDRecordManager.getInstance().startRecorder(context);
                                btnVoice.setBackgroundResource(R.drawable.bg_chat_voice_pressed);
                                btnVoice.setText(R.string.release_end);
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (!QDRecordManager.getInstance().isStop()) {
                                endY = event.getRawY();
                                // The distance is measured in either direction from the press
                                // point, so dragging down also arms cancel.
                                if (Math.abs(endY - startY) > 50) {
                                    QDRecordManager.getInstance().updateDialogUi(true);
                                } else {
                                    QDRecordManager.getInstance().updateDialogUi(false);
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        // ACTION_CANCEL takes the same path as release, so the button look is
                        // reset and the clip is judged by the same rules.
                        case MotionEvent.ACTION_CANCEL:
                            // The button look is reset before the recorder check, so it resets
                            // even when no recording was running.
                            btnVoice.setBackgroundResource(R.drawable.bg_chat_voice);
                            btnVoice.setText(R.string.hold_to_talk);
                            if (!QDRecordManager.getInstance().isStop()) {
                                endY = event.getRawY();
                                QDRecordManager.getInstance().stopRecorder();
                                endTime = System.currentTimeMillis();
                                // The duration check comes before the distance check, so a short
                                // clip is discarded even when the finger stayed close.
                                if (endTime - startTime < 1000) {
                                    QDUtil.showToast(context, R.string.less_1_sec);
                                    QDRecordManager.getInstance().deleteRecorderFile();
                                } else {
                                    if (Math.abs(endY - startY) > 50) {
                                        QDRecordManager.getInstance().deleteRecorderFile();
                                    } else {
                                        String filePath = QDRecordManager.getInstance().getRecorderFile();
                                        File file = new File(filePath);
                                        // The clip is sent only when the recorder left a file,
                                        // with the press-to-release time as its length.
                                        if (file.exists()) {
                                            doSendAudioFile(filePath, endTime - startTime);
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
                // Returning true consumes every event, so the button's own click handling does not
                // run.
                return true;
            }
        });
    }

    private void setListener() {
        // Gaining focus scrolls to the newest message unless already there, and closes the smiley
        // and function panel so it and the keyboard do not show together.
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!isBottom) {
                        scrollerToBottom();
                    }
                    hideSmileAndFucLayout();
                }
            }
        });
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Both idle and touch-scroll states close the panels and the keyboard, so any drag
                // of the list dismisses the input UI.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    hideSmileAndFucLayout();
                    hideSoftInput();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last visible row is the last item: first 10 plus 8 visible equals
                // 18 total.
                isBottom = firstVisibleItem + visibleItemCount == totalItemCount;
                // Runs once, on the first callback that sees items. If the content overflows, the
                // list stacks from the bottom and jumps to selection or the last row; if every
                // item fits, stacking stays off and the flag is still cleared.
                if (totalItemCount > 0 && isSetStack) {
                    isSetStack = false;
                    if (totalItemCount > visibleItemCount) {
                        lvList.setStackFromBottom(true);
                        if (selection == -1) {
                            scrollerToBottom();
                        } else {
                            scrollerToSelection(selection);
                        }
                    }
                }
            }
        });
        // Pull-down loads messages older than the adapter's first row, checking isSecret before
        // isGroup to choose the query.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //没有消息时结束刷新并禁止下拉刷新
                if (adapter.getCount() == 0) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.setEnableRefresh(false);
                } else {
                    List<QDMessage> items;
                    // The oldest shown message's create time is the cut-off for the older-message
                    // query.
                    long messageTime = adapter.getItem(0).getCreateTime();
                    if (isSecret) {
                        items = QDMessageDao.getInstance()
                                .loadMoreSecretMessageWithAccountBeforeTime(chatId, messageTime);
                    } else if (isGroup) {
                        items = QDMessageDao.getInstance()
                                .loadMoreMessageWithGroupIdBeforeTime(chatId, messageTime);
                    } else {
                        items = QDMessageDao.getInstance()
                                .loadMoreMessageWithAccountBeforeTime(chatId, messageTime);
                    }
                    // A page shorter than 20 is taken as the end of history: a query returning 12
                    // rows loads them and then turns the pull-down off.
                    if (items.size() < 20) {
                        refreshLayout.setEnableRefresh(false);
                    }
                    adapter.addMessageListFirst(items);
                    // Selecting items.size() keeps the previously first message in place: after
                    // prepending 20 rows it sits at position 20.
                    lvList.setSelection(items.size());
                    refreshLayout.finishRefresh(true);
                }
            }
        });
    }

    /**
     * The draft file holds every chat's draft as one string that QDUtils.stringToMap parses.
     * Parsing and rewriting happen on a worker thread with UI work posted back. This chat's entry
     * is taken out of the map and the file once restored, so it lives only in the input box until
     * writeDraft saves it again on back press. An empty file skips all of this and draftMap stays
     * the empty map from onCreate.
     */
    private void readDraft() {
        String value = QDUtils.readDraftFile();
        if (!TextUtils.isEmpty(value)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    draftMap = QDUtils.stringToMap(value);
                    String draft = draftMap.get(chatId);
                    if (!TextUtils.isEmpty(draft)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Set before setText so the onTextChanged that setText triggers
                                // does not open the member picker for a restored "@".
                                isDraft = true;
                                etInput.setText(draft);
                                etInput.setSelection(etInput.length());
                            }
                        });
                    }
                    // Runs whether or not a draft was found, so the file is rewritten on every
                    // open that finds a non-empty file.
                    draftMap.remove(chatId);
                    String mapContent = QDUtils.mapToString(draftMap);
                    QDUtils.writeDraftFile(mapContent);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Calls clearSessionMsgType for this chat on the UI thread; writeDraft
                            // is where the session's msg type is set to "draft".
                            QDSessionDao.getInstance().clearSessionMsgType(chatId);
                        }
                    });
                }
            }).start();
        }
    }

    private void initFaceAndFunc() {
        smileLayout = new QDChatSmileLayout(context, getSupportFragmentManager());
        // The smiley view goes in at child index 0 of the panel.
        llChatFuncLayout.addView(smileLayout.getView(), 0);
        ArrayList<Integer> funcIds = initFunIds();
        initFunc(funcIds);
        smileLayout.setListener(new QDChatSmileLayout.GridItemClickListener() {
            @Override
            public void onGridItemClickListener(int gridIndex, int index, boolean isMax, String url) {
                // gridIndex 0 cells insert QDChatSmiley entries at the cursor, except the isMax
                // cell, which deletes one character. On gridIndex 1, cell 0 opens the custom emoji
                // screen and every other cell compresses and sends the image at url.
                if (gridIndex == 0) {
                    if (isMax) {
                        deleteAChar();
                    } else {
                        insertCharsToEditText(QDChatSmiley.getInstance().getSmileyByIndex(index));
                    }
                } else if (gridIndex == 1) {
                    if (index == 0) {
                        //自定义表情
                        Intent intent = new Intent(context, QDAddCustomEmojiActivity.class);
                        // The result returns under REQ_CODE_CUSTOM_EMOTIONS, which refreshes the
                        // custom page.
                        startActivityForResult(intent, QDReqCode.REQ_CODE_CUSTOM_EMOTIONS);
                    } else {
                        //发送自定义表情
                        compressImage(url);
                    }
                }
            }
        });
    }

    /**
     * An empty reply file hides the reply button and adds no list, so listView stays null. The
     * value "-1" selects the default resource list; any other content is split on '|', so "Yes|No"
     * gives two replies.
     */
    private void initReply() {
        String content = QDUtils.readReplyFile();
        if (TextUtils.isEmpty(content)) {
            ivReply.setVisibility(View.GONE);
        } else {
            //"-1" 表示使用默认的快捷回复
            List<String> items;
            if (content.equalsIgnoreCase("-1")) {
                String[] itemArray = getResources().getStringArray(R.array.quick_reply_list);
                List<String> list = Arrays.asList(itemArray);
                items = new ArrayList<>(list);
            } else {
                String[] itemArray = content.split("\\|");
                List<String> list = Arrays.asList(itemArray);
                items = new ArrayList<>(list);
            }
            listView = new ListView(context);
            listView.setDivider(null);
            listView.setVerticalScrollBarEnabled(false);
            replyAdapter = new QDQuickReplyAdapter(context, items, true);
            listView.setAdapter(replyAdapter);
            // Index 2 places the reply list after the smiley view and the function grid.
            llChatFuncLayout.addView(listView, 2);
            // Picking a reply appends it to the input instead of sending it, then closes the panel
            // and shows the keyboard.
            listView.setOnItemClickListener(new OnMultiItemClickListener() {
                @Override
                public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                    String reply = replyAdapter.getItem(position);
                    //只将内容填入输入框
                    etInput.append(reply);
                    hideSmileAndFucLayout();
                    showSoftInput(etInput);
                }
            });
        }
    }

    /**
     * Rebuilding removes the old grid view before adding the new one at index 1. QDChatFunc is
     * built from the same id list, so getFuncID(index) maps a grid cell back to the icon id that
     * onFuncItemClick switches on.
     */
    private void initFunc(ArrayList<Integer> funcIds) {
        if (funcGrid != null) {
            llChatFuncLayout.removeView(funcGrid.getGridView());
        }
        chatFunc = new QDChatFunc(this, funcIds);
        funcGrid = new QDGridLayout(QDChatActivity.this,
                2, funcIds, chatFunc.getFuncInfoList());
        funcGrid.setOnGridItemClickListener(QDChatActivity.this);
        llChatFuncLayout.addView(funcGrid.getGridView(), 1);
    }

    /**
     * List order is the grid order, and the icon resource ids double as function ids. Single chats
     * get sign first, voice and video unless banned by the C flag or the message ACE, and shake
     * last. Groups get voice only with SIP on and audio not banned, plus schedule and vote when
     * enabled. A group with no flags gets image, photo, shoot, file, card and collect.
     */
    private ArrayList<Integer> initFunIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        if (!isGroup) {
            ids.add(R.mipmap.im_chat_func_sgin);
        }
        ids.add(R.mipmap.im_chat_func_image);
        ids.add(R.mipmap.im_chat_func_photo);
        ids.add(R.mipmap.im_chat_func_shoot);
        if (!isGroup) {
            if (!QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_BAN_AUDIO) && !QDUtils.isMatchMsgAce(QDAceConfig.MSG_ACE_BAN_AUDIO)) {
                ids.add(R.mipmap.im_chat_func_voice);
            }
            if (!QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_BAN_VIDEO) && !QDUtils.isMatchMsgAce(QDAceConfig.MSG_ACE_BAN_VIDEO)) {
                ids.add(R.mipmap.im_chat_func_video);
            }
        } else {
            if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_USE_SIP) &&
                    !QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_BAN_AUDIO) && !QDUtils.isMatchMsgAce(QDAceConfig.MSG_ACE_BAN_AUDIO)) {
                ids.add(R.mipmap.im_chat_func_voice);
            }
        }
        ids.add(R.mipmap.im_chat_func_file);
        ids.add(R.mipmap.im_chat_func_card);
        ids.add(R.mipmap.im_chat_func_collect);
        if (isGroup) {
            if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_OPEN_GROUP_SCHEDULE)) {
                ids.add(R.mipmap.im_chat_func_schedule);
            }
            if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_OPEN_GROUP_VOTE)) {
                ids.add(R.mipmap.im_chat_func_vote);
            }
        } else {
            ids.add(R.mipmap.im_chat_func_shake);
        }
        return ids;
    }

    /**
     * Asks for confirmation. On confirm, a failed upload restarts at uploadFile, which sends on
     * success; otherwise the message is sent again directly.
     */
    public void resendMessage(QDMessage message) {
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setContent(R.string.is_resend_message);
        getWarnDialog().setListener(new QDWarnDialog.OnSureClickListener() {
            @Override
            public void onSure() {
                if (message.getFileStatus() == QDMessage.MSG_FILE_STATUS_UPLOAD_FAILED) {
                    uploadFile(message);
                } else {
                    // The path is chosen by whether the message carries a group id, not by
                    // isGroup.
                    if (!TextUtils.isEmpty(message.getGroupId())) {
                        doSendGMessage(message);
                    } else {
                        doSendMessage(message);
                    }
                }
            }
        });
        getWarnDialog().show();
    }

    /**
     * Refreshes the session icon, then sends. Callbacks can arrive off the UI thread, so adapter
     * updates are posted with runOnUiThread.
     */
    protected void doSendMessage(final QDMessage message) {
        if (!TextUtils.isEmpty(chatAvatar)) {
            QDSessionDao.getInstance().updateSessionIcon(chatId, chatAvatar);
        }
        QDClient.getInstance().sendMessage(message, new QDResultCallBack<QDResponseMSG>() {
            @Override
            public void onError(String errorMsg) {
                // On error the row is marked send-failed and reload() may start a reconnect.
                message.setStatus(QDMessage.MSG_STATUS_SEND_FAILED);
                reload();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.replaceMessage(message);
                    }
                });
            }

            @Override
            public void onSuccess(QDResponseMSG result) {
                // On success the server's cid, send date and message number overwrite the local
                // values.
                message.setCid(result.getCid());
                message.setCreateTime(result.getSendDate());
                message.setMsgNum(result.getMsgNum());
                message.setStatus(QDMessage.MSG_STATUS_SEND_OK);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.replaceMessage(message);
                    }
                });
            }
        });
    }

    /**
     * Same flow as doSendMessage for group messages, except that no cid is copied and the create
     * date comes from the group response.
     */
    protected void doSendGMessage(final QDMessage message) {
        if (!TextUtils.isEmpty(chatAvatar)) {
            QDSessionDao.getInstance().updateSessionIcon(chatId, chatAvatar);
        }
        QDClient.getInstance().sendGMessage(message, new QDResultCallBack<QDResponseGMSG>() {
            @Override
            public void onError(String errorMsg) {
                message.setStatus(QDMessage.MSG_STATUS_SEND_FAILED);
                reload();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.replaceMessage(message);
                    }
                });
            }

            @Override
            public void onSuccess(QDResponseGMSG result) {
                message.setCreateTime(result.getCreateDate());
                message.setMsgNum(result.getMsgNum());
                message.setStatus(QDMessage.MSG_STATUS_SEND_OK);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.replaceMessage(message);
                    }
                });
            }
        });
    }

    /**
     * The message is shown at once via addMessage, and uploadFile later updates that same object
     * with the upload outcome.
     */
    protected void doSendImage(String path) {
        QDMessage message;
        if (isGroup) {
            message = QDClient.getInstance().createGFileMessage(chatId, chatName,
                    "image", msgType[0], path);
        } else {
            message = QDClient.getInstance().createFileMessage(chatId, chatName,
                    "image", msgType[0], path);
        }
        adapter.addMessage(message);
        uploadFile(message);
    }

    /**
     * A missing or zero-length file is refused with a toast before any message is created.
     */
    private void doSendFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            QDUtil.showToast(context, R.string.file_not_exist);
            return;
        }
        if (file.length() == 0) {
            QDUtil.showToast(context, R.string.file_length_is_zero);
            return;
        }
        QDMessage message;
        if (isGroup) {
            message = QDClient.getInstance().createGFileMessage(chatId, chatName,
                    "file", msgType[2], path);
        } else {
            message = QDClient.getInstance().createFileMessage(chatId, chatName,
                    "file", msgType[2], path);
        }
        adapter.addMessage(message);
        uploadFile(message);
    }

    /**
     * Sends a message picked elsewhere whose file is already uploaded. It gets a fresh msg id and
     * is marked outgoing, sending, read and uploaded. Sender fields come from the login and
     * receiver or group fields from the chat kind. It is then stored, the session updated, and it
     * is shown and sent with no upload.
     */
    private void doSendFile(QDMessage message) {
        if (!isGroup) {
            message.setMsgId(QDUtil.newGuid());
            message.setCtype(QDMessage.CTYPE_USER);
            // Create time is (local ms plus server offset) times 1000: 5,000 ms with offset 200
            // gives 5,200,000.
            message.setCreateTime((System.currentTimeMillis() +
                    QDLoginInfo.getInstance().getOffsetTime()) * 1000L);
            message.setStatus(QDMessage.MSG_STATUS_SENDING);
            message.setSenderAccount(QDLoginInfo.getInstance().getUserId());
            message.setSenderName(QDLoginInfo.getInstance().getUserName());
            message.setIsRead(QDMessage.READ);
            message.setFileStatus(QDMessage.MSG_FILE_STATUS_UPLOADED);
            message.setDirection(QDMessage.DIRECTION_OUT);
            // Single-chat messages carry empty group fields, which resendMessage uses to pick the
            // single path.
            message.setGroupId("");
            message.setGroupName("");
            message.setReceiverAccount(chatId);
            message.setReceiverName(chatName);
            QDMessageDao.getInstance().insertMessage(message);
            QDClient.getInstance().replaceSession(message, chatId, chatName);
            adapter.addMessage(message);
            doSendMessage(message);
        } else {
            message.setMsgId(QDUtil.newGuid());
            message.setCtype(QDMessage.CTYPE_GROUP);
            message.setCreateTime((System.currentTimeMillis() +
                    QDLoginInfo.getInstance().getOffsetTime()) * 1000L);
            message.setStatus(QDMessage.MSG_STATUS_SENDING);
            message.setSenderAccount(QDLoginInfo.getInstance().getUserId());
            message.setSenderName(QDLoginInfo.getInstance().getUserName());
            message.setIsRead(QDMessage.READ);
            message.setFileStatus(QDMessage.MSG_FILE_STATUS_UPLOADED);
            message.setDirection(QDMessage.DIRECTION_OUT);
            message.setGroupId(chatId);
            message.setGroupName(chatName);
            // Group messages carry empty receiver fields.
            message.setReceiverAccount("");
            message.setReceiverName("");
            QDMessageDao.getInstance().insertMessage(message);
            QDClient.getInstance().replaceSession(message, chatId, chatName);
            adapter.addMessage(message);
            doSendGMessage(message);
        }
    }

    /**
     * The cover path and duration travel with the message; uploadFile's video branch uploads the
     * cover alongside the file.
     */
    private void doSendVideoFile(String path, long videoTime, String coverPath) {
        QDMessage message;
        if (isGroup) {
            message = QDClient.getInstance().createGVideoMessage(chatId, chatName,
                    msgType[3], path, coverPath, videoTime);
        } else {
            message = QDClient.getInstance().createVideoMessage(chatId, chatName,
                    msgType[3], path, coverPath, videoTime);
        }
        adapter.addMessage(message);
        uploadFile(message);
    }

    /**
     * Here videoTime carries the press-to-release duration in milliseconds from the voice button.
     */
    public void doSendAudioFile(String path, long videoTime) {
        QDMessage message;
        if (isGroup) {
            message = QDClient.getInstance().createGAudioMessage(chatId, chatName,
                    msgType[1], path, videoTime);
        } else {
            message = QDClient.getInstance().createAudioMessage(chatId, chatName,
                    msgType[1], path, videoTime);
        }
        adapter.addMessage(message);
        uploadFile(message);
    }

    /**
     * Custom messages carry no file, so they are sent right after being shown.
     */
    public void doSendCustom(String cmd, String pushContent) {
        QDMessage message;
        if (isGroup) {
            message = QDClient.getInstance().createGCustomMessage(chatId, chatName, cmd, pushContent);
        } else {
            message = QDClient.getInstance().createCustomMessage(chatId, chatName, cmd, pushContent);
        }
        adapter.addMessage(message);
        if (isGroup) {
            doSendGMessage(message);
        } else {
            doSendMessage(message);
        }
    }

    /**
     * Builds the upload params. The file body parsed from the message's file info supplies the
     * duration for audio and video. Types other than file, image, audio and video upload nothing
     * and leave the message as it is.
     */
    protected void uploadFile(final QDMessage message) {
        File file = new File(message.getFilePath());
        Map<String, String> params = new HashMap<>();
        params.put("name", file.getName());
        params.put("type", "file");
        final QDFileBody fileBody = QDGson.getGson().fromJson(message.getFileInfo(), QDFileBody.class);
        QDFileCallBack callBack = new QDFileCallBack<QDFileBody>() {
            @Override
            public void onUploading(String url, int progress) {
            }

            @Override
            public void onUploadFailed(String url) {
                if (!TextUtils.isEmpty(chatAvatar)) {
                    QDSessionDao.getInstance().updateSessionIcon(chatId, chatAvatar);
                }
                message.setFileStatus(QDMessage.MSG_FILE_STATUS_UPLOAD_FAILED);
                reload();
                QDMessageDao.getInstance().updateMessage(message);
                adapter.replaceMessage(message);
            }

            @Override
            public void onUploadSuccess(QDFileBody body) {
                // The server's file body, stamped with the own org id, replaces the local file
                // info before the message is stored and sent by chat kind.
                message.setFileStatus(QDMessage.MSG_FILE_STATUS_UPLOADED);
                body.setOrgId(QDUtil.getOwnOrgId());
                message.setFileInfo(body.toString());
                QDMessageDao.getInstance().updateMessage(message);
                if (isGroup) {
                    doSendGMessage(message);
                } else {
                    doSendMessage(message);
                }
            }
        };
        switch (message.getType()) {
            case "file":
            case "image":
            case "audio":
                if (message.getType().equalsIgnoreCase("image")) {
                    // Images are uploaded with is_thumb set to "1".
                    params.put("is_thumb", "1");
                } else if (message.getType().equalsIgnoreCase("audio")) {
                    params.put("duration", String.valueOf(fileBody.getDuration()));
                }
                QDClient.getInstance().getFileManager()
                        .uploadMsgFile(message.getMsgId(), file, params, callBack);
                break;
            case "video":
                params.put("duration", String.valueOf(fileBody.getDuration()));
                // Videos upload the cover from getThumbPath together with the video file.
                QDClient.getInstance().getFileManager()
                        .uploadVideoFile(message.getMsgId(), new File(message.getThumbPath()),
                                file, params, callBack);
                break;
        }
    }

    private void setFilterView(View... filterView) {
        this.filterView = filterView;
    }

    /**
     * 点击的是否是非输入区域
     */
    public boolean isShouldHideInput(MotionEvent event) {
        // Compares the event coordinates with each filter view's window rectangle using strict
        // inequalities, so an edge pixel counts as outside. Example: a view at (0,1000) sized
        // 1080x150 contains y 1070, so the method returns false.
        if (filterView == null) {
            return true;
        }
        for (View view : filterView) {
            int[] leftTop = {0, 0};
            //获取控件当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击位置在过滤控件的区域内，不收起键盘。
                return false;
            }
        }
        return true;
    }

    //底下功能项点击回调
    @Override
    public void onGridItemClickListener(int gridIndex, int index, boolean isMax) {
        // Taps within 1000 ms of the last accepted tap are dropped: a tap 400 ms later is ignored.
        // The timestamp moves only for accepted taps.
        long currentClickTime = System.currentTimeMillis();
        long timeSpan = currentClickTime - itemLastClickTime;
        if (timeSpan < 1000) {
            //不要重复点击
            return;
        }
        itemLastClickTime = currentClickTime;
        int id = chatFunc.getFuncID(index);
        onFuncItemClick(id);
    }

    /**
     * 删除图标执行删除
     */
    protected void deleteAChar() {
        // Feeds a delete key-down to the EditText, so it removes the character before the cursor
        // or the selection; the resulting text change passes through onTextChanged like a typed
        // deletion.
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        etInput.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
    }

    /**
     * 将字符插入到输入框光标位置
     */
    protected void insertCharsToEditText(CharSequence text) {
        // Selection ends are put in order first, so a reversed selection 7..3 deletes 3..7. The
        // text is then inserted at 3 and the cursor moves to 3 plus its length; a negative cursor
        // is clamped to 0.
        int iCursorStart = Math.min(etInput.getSelectionStart(), etInput.getSelectionEnd());
        int iCursorEnd = Math.max(etInput.getSelectionStart(), etInput.getSelectionEnd());
        if (iCursorStart != iCursorEnd) {
            etInput.getText().delete(iCursorStart, iCursorEnd);
        }
        int iCursor = iCursorStart;
        if (iCursor < 0) {
            iCursor = 0;
        }
        etInput.getText().insert(iCursor, text);
        etInput.setSelection(iCursor + text.length());
    }

    // 发送摇一摇自定义信息
    private void sendShakeCmdMessage(Map<String, Long> shakeMap) {
        // The time is recorded before sending so onFuncItemClick's ten-second check sees it; the
        // local cmd message is shown in the list.
        shakeMap.put(chatId, System.currentTimeMillis());
        QDUtils.setShakeMap(shakeMap);
        QDClient.getInstance().setCmdMessage(chatId, chatName, "shake");
        QDMessage message = QDClient.getInstance().createCmdMessage(chatId, chatName, "shake");
        adapter.addMessage(message);
    }

    //唤起功能页选择
    protected void onFuncItemClick(int id) {
        // Shake is allowed once per 10,000 ms per chat: a shake 4 s after the last one shows the
        // warning, one after 12 s is sent. With no recorded time it is sent at once.
        if (id == R.mipmap.im_chat_func_shake) {
            Map<String, Long> shakeMap = QDUtils.getShakeMap();
            if (shakeMap.containsKey(chatId)) {
                long value = shakeMap.get(chatId);
                long currentTime = System.currentTimeMillis();
                long timeSpan = currentTime - value;
                if (timeSpan > 10000) {
                    sendShakeCmdMessage(shakeMap);
                } else {
                    QDUtil.showToast(context, R.string.shake_warn);
                }
            } else {
                sendShakeCmdMessage(shakeMap);
            }
        } else if (id == R.mipmap.im_chat_func_photo) {
            QDPhotoUtils.openCamera(context);
        } else if (id == R.mipmap.im_chat_func_image) {
            Intent intent = new Intent(context, QDPhotosActivity.class);
            intent.putExtra("isFromChat", true);
            startActivityForResult(intent, QDReqCode.REQ_CODE_IMAGE);
        } else if (id == R.mipmap.im_chat_func_file) {
            // The message ACE file ban is checked before the picker opens.
            if (QDUtils.isMatchMsgAce(QDAceConfig.MSG_ACE_BAN_FILE)) {
                QDUtil.showToast(context, R.string.server_ban_send_file);
                return;
            }
            Intent intent = new Intent(context, QDFilesActivity.class);
            intent.putExtra("isFromChat", true);
            startActivityForResult(intent, QDReqCode.REQ_CODE_FILE);
        } else if (id == R.mipmap.im_chat_func_shoot) {
            // Shooting needs both audio and camera permission; a missing one goes through
            // getVideoPermission, which opens the shoot screen on grant.
            if (AndPermission.hasPermissions(context, Permission.RECORD_AUDIO, Permission.CAMERA)) {
                toShootActivity();
            } else {
                getVideoPermission();
            }
        } else if (id == R.mipmap.im_chat_func_card) {
            Intent intent = new Intent(context, QDSelectContactActivity.class);
            intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_SINGLE);
            startActivityForResult(intent, QDReqCode.REQ_CODE_CARD);
        } else if (id == R.mipmap.im_chat_func_location) {
            if (AndPermission.hasPermissions(context, Permission.Group.LOCATION)) {
                toLocationActivity();
            } else {
                getLocationPermission();
            }
        } else if (id == R.mipmap.im_chat_func_sgin) {
            Intent intent = new Intent(context, QDCreateSignActivity.class);
            startActivityForResult(intent, QDReqCode.REQ_CODE_SIGN);
        } else if (id == R.mipmap.im_chat_func_video || id == R.mipmap.im_chat_func_voice) {
            //判断是否是在群组里点击了多方通话
            if (isGroup && id == R.mipmap.im_chat_func_voice){
                if(tvOnCalling.getVisibility()==View.GONE){
                    Intent intent = new Intent(context, QDCallMultiMemberActivity.class);
                    intent.putExtra("groupId", chatId);
                    startActivity(intent);
                }
                return;
            }
            if (!QDUtil.isNetworkAvailable(context)) {
                QDUtil.showToast(context, context.getResources().getString(R.string.cannot_request_call_network_bad));
                return;
            }
            boolean isUseSip = QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_USE_SIP);
            // Unless the isUseSip flag is set, a media server address is required to place a
            // call.
            if (!isUseSip && TextUtils.isEmpty(QDLoginInfo.getInstance().getMediaServer())) {
                QDUtil.showToast(context, context.getResources()
                        .getString(R.string.cannot_request_call_service_empty));
                return;
            }
            // isVideo is false only for the voice icon. The SIP path opens QDCallActivity without
            // a permission check here; the other path needs audio and camera and passes !isVideo
            // as isAudio.
            boolean isVideo = id != R.mipmap.im_chat_func_voice;
            if (isUseSip) {
                Intent intent = new Intent(context, QDCallActivity.class);
                intent.putExtra("isOut", true);
                intent.putExtra("userId", chatId);
                intent.putExtra("isVideo", isVideo);
                startActivity(intent);
            } else if (AndPermission.hasPermissions(context, Permission.RECORD_AUDIO, Permission.CAMERA)) {
                toVideoActivity(!isVideo);
            } else {
                getAudioPermission(!isVideo);
            }
        } else if (id == R.mipmap.im_chat_func_collect) {
            Intent intent = new Intent(context, QDCollectionActivity.class);
            intent.putExtra("chatId", chatId);
            intent.putExtra("chatName", chatName);
            intent.putExtra("chatAvatar", chatAvatar);
            startActivityForResult(intent, QDReqCode.REQ_CODE_FORWARD);
        } else if (id == R.mipmap.im_chat_func_schedule) {
            Intent intent = new Intent(context, QDScheduleCreateActivity.class);
            intent.putExtra("groupId", chatId);
            startActivity(intent);
        } else if (id == R.mipmap.im_chat_func_vote) {
            // The text "[token]" is passed as is, along with the group id, to toWebActivity.
            String url = QDUtils.getWebApiServer() + "/app/#/vote/add?token=[token]&group_id=" + chatId;
            QDUtils.toWebActivity(context, url);
        }

    }

    /**
     * After a denial not marked permanent it asks again; a permanent denial ends the loop without
     * notice. getVideoPermission and getLocationPermission follow the same pattern.
     */
    private void getAudioPermission(boolean isAudio) {
        AndPermission.with(context)
                .runtime()
                .permission(Permission.RECORD_AUDIO, Permission.CAMERA)
                .rationale(QDPhotoUtils.rationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        toVideoActivity(isAudio);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (!AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            getAudioPermission(isAudio);
                        }
                    }
                })
                .start();
    }

    private void getVideoPermission() {
        AndPermission.with(context)
                .runtime()
                .permission(Permission.RECORD_AUDIO, Permission.CAMERA)
                .rationale(QDPhotoUtils.rationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        toShootActivity();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (!AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            getVideoPermission();
                        }
                    }
                })
                .start();
    }

    private void getLocationPermission() {
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .rationale(QDPhotoUtils.rationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        toLocationActivity();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (!AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            getLocationPermission();
                        }
                    }
                })
                .start();
    }

    private void toLocationActivity() {
        Intent intent = new Intent(context, QDGaodeLocationActivity.class);
        startActivityForResult(intent, QDReqCode.REQ_CODE_LOCATION);
    }

    private void toShootActivity() {
        Intent intent = new Intent(context, QDShootActivity.class);
        startActivityForResult(intent, QDReqCode.REQ_CODE_SHOOT);
    }

    private void toVideoActivity(boolean isAudio) {
        Intent intent = new Intent(context, QDAVActivity.class);
        intent.putExtra("isOut", true);
        intent.putExtra("userId", chatId);
        intent.putExtra("isAudio", isAudio);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Each panel icon toggles: the first tap opens its panel, and a second tap hides the whole
        // llChatFuncLayout, resets the icon and clears its flag.
        int id = v.getId();
        if (id == R.id.iv_switch) {
            changeBottomLayout();
        } else if (id == R.id.iv_reply) {
            if (!isReplyOpen) {
                isReplyOpen = true;
                showReplyLayout();
            } else {
                isReplyOpen = false;
                llChatFuncLayout.setVisibility(View.GONE);
                ivReply.setImageResource(R.mipmap.ic_chat_reply_close);
            }

        } else if (id == R.id.iv_face) {
            if (!isSmileOpen) {
                isSmileOpen = true;
                showSmileLayout();
            } else {
                isSmileOpen = false;
                llChatFuncLayout.setVisibility(View.GONE);
                ivFace.setImageResource(R.mipmap.ic_chat_face_close);
            }
        } else if (id == R.id.iv_func) {
            if (!isFucOpen) {
                isFucOpen = true;
                showFucLayout();
            } else {
                isFucOpen = false;
                llChatFuncLayout.setVisibility(View.GONE);
                ivFunc.setImageResource(R.mipmap.ic_chat_func_close);
            }
        } else if (id == R.id.et_input) {
            hideSmileAndFucLayout();
            scrollerToBottom();
        } else if (id == R.id.iv_cite_close) {
            goneCiteLayout();
        } else if (id == R.id.tv_del) {
            deleteMessageList();
        } else if (id == R.id.tv_forward) {
            showBottomDialog();
        } else if (id == R.id.iv_at) {
            toAtMemberActivity(true);
        } else if (id == R.id.tv_on_calling) {
            toMultiCallActivity();
        }
    }

    /**
     * Joins the running call with the roomId, sipRoomId and members stored by the last
     * setOnCallingText.
     */
    private void toMultiCallActivity() {
        Intent intent = new Intent(this, QDCallMultiActivity.class);
        intent.putExtra("groupId", chatId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("sipRoomId", sipRoomId);
        intent.putExtra("isJoin", true);
        // The cast works only when callMembers is an ArrayList, as Gson produces in
        // setOnCallingText.
        intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<? extends Parcelable>) callMembers);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    /**
     * 设置音视频通话状态
     */
    protected void setOnCallingText(JsonObject object){
        // An onlinecount of 0 returns before anything changes, leaving the banner and stored room
        // data as they were.
        int onlineCount = object.get("onlinecount").getAsInt();
        if (onlineCount == 0){ return; }
        tvOnCalling.setVisibility(View.VISIBLE);
        callMembers = QDGson.getGson().fromJson(
                object.get("users").getAsJsonArray().toString(),
                new TypeToken<List<QDCallMember>>(){}.getType());
        roomId = object.get("id").getAsString();
        sipRoomId = object.get("md_room_id").getAsString();
        boolean isMember = false;
        // The text depends on whether the current user is listed: if so, the creator name plus the
        // invite string; if not, the member-count string with onlineCount, such as 3.
        for (QDCallMember callMember : callMembers){
            if (callMember.getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())){
                isMember = true;
                break;
            }
        }
        if (isMember){
            tvOnCalling.setText(object.get("create_uname").getAsString() +
                    getResources().getString(R.string.invite_you_to_audio_call));
        }else {
            tvOnCalling.setText(getResources().getString(R.string.calling_member_count, onlineCount));
        }
    }

    /**
     * On confirm, the selected ids are deleted from the store first, then from the adapter, and
     * selection mode ends.
     */
    private void deleteMessageList() {
        getWarnDialog().setContent(R.string.is_del);
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setListener(new QDWarnDialog.OnSureClickListener() {
            @Override
            public void onSure() {
                QDMessageDao.getInstance().deleteMessageByMsgIdList(adapter.getSelectedIdList());
                adapter.deleteSelectId();
                visibleDelLayout(false);
            }
        });
        getWarnDialog().show();
    }

    /**
     * The dialog is built on first use and reused. Position 0 forwards item by item and any other
     * position forwards merged; messages are sorted with QDSortUtils first.
     */
    private void showBottomDialog() {
        if (bottomDialog == null) {
            bottomDialog = new QDBottomDialog.Builder()
                    .setContext(context)
                    .setSelectList(getResources().getString(R.string.forward_item_by_item),
                            getResources().getString(R.string.forward_merge))
                    .setDismissOutside(true)
                    .setOnStringItemClickListener(new QDBottomDialog.OnStringItemClickListener() {
                        @Override
                        public void onItemClick(String currentItem, int position) {
                            List<QDMessage> list = new ArrayList<>();
                            list.addAll(QDSortUtils.sortMessage(adapter.getSelectedMessageList()));
                            if (position == 0) {
                                forwardItem(list);
                            } else {
                                forwardMerge(list);
                            }
                            // Selection mode ends as soon as an option is picked, before the
                            // contact screen returns.
                            visibleDelLayout(false);
                        }
                    }).build();
        }
        bottomDialog.show();
    }

    /**
     * The list passes as a parcelable ArrayList extra, which works because showBottomDialog builds
     * an ArrayList.
     */
    private void forwardItem(List<QDMessage> messageList) {
        Intent intent = new Intent(context, QDSelectContactActivity.class);
        intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
        intent.putParcelableArrayListExtra("messageList", (ArrayList<? extends Parcelable>) messageList);
        startActivity(intent);
    }

    /**
     * Keeps only text, image, file, video and location messages and stops at 20 kept: 30 selected
     * texts yield the first 20 in sorted order. The merge message's subject is the chat_history
     * string.
     */
    private void forwardMerge(List<QDMessage> messageList) {
        List<QDMessage> list = new ArrayList<>();
        for (QDMessage message : messageList) {
            String type = message.getType();
            if (type.equalsIgnoreCase("text") ||
                    type.equalsIgnoreCase("image") ||
                    type.equalsIgnoreCase("file") ||
                    type.equalsIgnoreCase("video") ||
                    type.equalsIgnoreCase("location")) {
                list.add(message);
            }
            if (list.size() >= 20) { break; }
        }
        QDMessage messageForward = QDClient.getInstance().createMergeMessage(list, isGroup);
        messageForward.setSubject(getResources().getString(R.string.chat_history));
        Intent intent = new Intent(context, QDSelectContactActivity.class);
        intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
        intent.putExtra("message", messageForward);
        startActivity(intent);
    }

    /**
     * Switches between the voice button and the text field; returning to text mode requests focus
     * so typing can resume.
     */
    private void changeBottomLayout() {
        //切换语音和键盘
        hideSoftInput();
        hideSmileAndFucLayout();
        if (btnVoice.getVisibility() == View.GONE) {
            btnVoice.setVisibility(View.VISIBLE);
            etInput.setVisibility(View.GONE);
            ivSwitch.setImageResource(R.mipmap.ic_chat_text);
        } else {
            btnVoice.setVisibility(View.GONE);
            etInput.setVisibility(View.VISIBLE);
            ivSwitch.setImageResource(R.mipmap.ic_chat_voice);
            etInput.requestFocus();
        }
    }

    /**
     * 隐藏表情和补充功能栏
     */
    public void hideSmileAndFucLayout() {
        // Acts only while the panel is visible: it resets all three flags and their icons. The
        // function icon is left alone in secret mode.
        if (llChatFuncLayout.getVisibility() == View.VISIBLE) {
            llChatFuncLayout.setVisibility(View.GONE);
            isSmileOpen = false;
            isFucOpen = false;
            isReplyOpen = false;
            ivFace.setImageResource(R.mipmap.ic_chat_face_close);
            ivReply.setImageResource(R.mipmap.ic_chat_reply_close);
            if (!isSecret) {
                ivFunc.setImageResource(R.mipmap.ic_chat_func_close);
            }
        }
    }

    //聊天键盘只打开Reply
    private void showReplyLayout() {
        // Scrolls to the bottom if needed, hides the keyboard, grid and smileys, forces text mode
        // and shows the reply list.
        if (!isBottom) {
            scrollerToBottom();
        }
        hideSoftInput();
        if (llChatFuncLayout.getVisibility() == View.GONE) {
            llChatFuncLayout.setVisibility(View.VISIBLE);
        }
        if (funcGrid.getGridView().getVisibility() == View.VISIBLE) {
            funcGrid.getGridView().setVisibility(View.GONE);
        }
        if (smileLayout.getView().getVisibility() == View.VISIBLE) {
            smileLayout.getView().setVisibility(View.GONE);
        }
        if (btnVoice.getVisibility() == View.VISIBLE) {
            btnVoice.setVisibility(View.GONE);
            etInput.setVisibility(View.VISIBLE);
            ivSwitch.setImageResource(R.mipmap.ic_chat_voice);
        }
        listView.setVisibility(View.VISIBLE);
        ivFace.setImageResource(R.mipmap.ic_chat_face_close);
        ivReply.setImageResource(R.mipmap.ic_chat_reply_open);
        isSmileOpen = false;
        if (!isSecret) {
            ivFunc.setImageResource(R.mipmap.ic_chat_func_close);
            isFucOpen = false;
        }
    }

    //聊天键盘只打开表情
    private void showSmileLayout() {
        // Same steps as showReplyLayout but shows the smiley view; the function flag and icon are
        // reset only outside secret mode.
        if (!isBottom) {
            scrollerToBottom();
        }
        hideSoftInput();
        if (llChatFuncLayout.getVisibility() == View.GONE) {
            llChatFuncLayout.setVisibility(View.VISIBLE);
        }
        if (funcGrid.getGridView().getVisibility() == View.VISIBLE) {
            funcGrid.getGridView().setVisibility(View.GONE);
        }
        if (listView.getVisibility() == View.VISIBLE) {
            listView.setVisibility(View.GONE);
        }
        if (btnVoice.getVisibility() == View.VISIBLE) {
            btnVoice.setVisibility(View.GONE);
            etInput.setVisibility(View.VISIBLE);
            ivSwitch.setImageResource(R.mipmap.ic_chat_voice);
        }
        smileLayout.getView().setVisibility(View.VISIBLE);
        ivFace.setImageResource(R.mipmap.ic_chat_face_open);
        ivReply.setImageResource(R.mipmap.ic_chat_reply_close);
        isReplyOpen = false;
        if (!isSecret) {
            ivFunc.setImageResource(R.mipmap.ic_chat_func_close);
            isFucOpen = false;
        }
    }

    //聊天键盘只打开功能栏
    private void showFucLayout() {
        // Same steps again, showing the function grid and clearing both other flags.
        if (!isBottom) {
            scrollerToBottom();
        }
        hideSoftInput();
        if (llChatFuncLayout.getVisibility() == View.GONE) {
            llChatFuncLayout.setVisibility(View.VISIBLE);
        }
        if (smileLayout.getView().getVisibility() == View.VISIBLE) {
            smileLayout.getView().setVisibility(View.GONE);
        }
        if (listView.getVisibility() == View.VISIBLE) {
            listView.setVisibility(View.GONE);
        }
        if (btnVoice.getVisibility() == View.VISIBLE) {
            btnVoice.setVisibility(View.GONE);
            etInput.setVisibility(View.VISIBLE);
            ivSwitch.setImageResource(R.mipmap.ic_chat_voice);
        }
        funcGrid.getGridView().setVisibility(View.VISIBLE);
        ivFace.setImageResource(R.mipmap.ic_chat_face_close);
        ivFunc.setImageResource(R.mipmap.ic_chat_func_open);
        isSmileOpen = false;
        ivReply.setImageResource(R.mipmap.ic_chat_reply_close);
        isReplyOpen = false;
    }

    /**
     * Posted with a 100 ms delay, so it reads the adapter count at run time, after rows added in
     * the same UI pass.
     */
    protected void scrollerToBottom() {
        lvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                lvList.setSelection(adapter.getCount() - 1);
            }
        }, 100);
    }

    /**
     * An out-of-range position is clamped to the last row: selection 50 with 30 items selects 29.
     */
    protected void scrollerToSelection(final int selection) {
        lvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selection >= adapter.getCount()) {
                    lvList.setSelection(adapter.getCount() - 1);
                } else {
                    lvList.setSelection(selection);
                }
            }
        }, 100);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text swaps the function icon for the send button, and empty text swaps back.
        if (s.length() > 0) {
            btnSend.setVisibility(View.VISIBLE);
            ivFunc.setVisibility(View.GONE);
        } else {
            btnSend.setVisibility(View.GONE);
            ivFunc.setVisibility(View.VISIBLE);
        }
        if (isGroup) {
            // A deletion that ends exactly at a mention span's end removes the whole mention. With
            // "@Li " in the box, backspace removes the space at 3; the span "@Li" ends at 3, so
            // 0..3 is also deleted and the box empties.
            if (before != 0) {
                // 先将EditText中包含的全部QDAtClickSpan取出来
                QDAtClickSpan[] sp = etInput.getText().getSpans(0,
                        etInput.length(), QDAtClickSpan.class);
                for (QDAtClickSpan cs : sp) {
                    // 找到QDAtClickSpan的结束位置
                    int ex = etInput.getText().getSpanEnd(cs);
                    // 判断删除位置是不是在QDAtClickSpan结束位置上
                    if (ex == start) {
                        // 如果在结束位置上就将这整个QDAtClickSpan内容删除
                        int st = etInput.getText().getSpanStart(cs);
                        etInput.getText().delete(st, start);
                    }
                }
            } else {
                // Opens the member picker when exactly "@" was inserted, unless a draft is being
                // restored.
                if (s.length() > 0) {
                    String at = s.subSequence(start, start + count).toString();
                    if (at.equalsIgnoreCase("@")) {
                        if (!isDraft) {
                            toAtMemberActivity(false);
                        }
                    }
                }
            }
        } else {
            // In single chats every change, including deletions, may send a typing command, except
            // when chatting with yourself.
            if (!chatId.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                sendCmdMessage();
            }
        }
        isDraft = false;
    }

    private void toAtMemberActivity(boolean isWithoutSymbol) {
        // The cursor position is saved so onAtResult knows where to insert. isWithoutSymbol is
        // true from the @ button, where no "@" was typed, and false from a typed "@", which
        // onAtResult then removes.
        atIndex = etInput.getSelectionStart();
        if (atIndex < 0) {
            atIndex = 0;
        }
        Intent intent = new Intent(context, QDGroupMemberListActivity.class);
        intent.putExtra("groupId", chatId);
        intent.putExtra("selectMode", QDGroupMemberListActivity.MODE_OF_AT);
        intent.putExtra("isWithoutSymbol", isWithoutSymbol);
        startActivityForResult(intent, QDReqCode.REQ_CODE_AT);
    }

    /**
     * Sends at most one writing command per 3000 ms; writingRunnable reopens the gate.
     */
    private void sendCmdMessage() {
        if (isCanSendCmd) {
            isCanSendCmd = false;
            QDClient.getInstance().sendWritingCmd(chatId, chatName);
            writingHandler.postDelayed(writingRunnable, 3000);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case QDReqCode.REQ_CODE_SHOOT:
                    onShootResult(data.getStringExtra("filePath"), data.getIntExtra("duration", 0));
                    break;
                case QDReqCode.REQ_CODE_CAMERA:
                    onCameraResult();
                    break;
                case QDReqCode.REQ_CODE_FILE:
                    String newPath = data.getStringExtra("filePath");
                    // An empty path means the picker returned an already uploaded message instead
                    // of a local file.
                    if (TextUtils.isEmpty(newPath)) {
                        QDMessage message = data.getParcelableExtra("message");
                        if (message != null) {
                            doSendFile(message);
                        }
                    } else {
                        doSendFile(newPath);
                    }
                    break;
                case QDReqCode.REQ_CODE_IMAGE:
                    // Null data means the choice is in QDPhotoUtils.selected; otherwise a single
                    // path is compressed and sent.
                    if (data == null) {
                        onPhotoResult();
                    } else {
                        String filePath = data.getStringExtra("filePath");
                        if (TextUtils.isEmpty(filePath)) {
                            QDUtil.showToast(context, context.getResources().getString(R.string.camera_empty));
                        } else {
                            compressImage(filePath);
                        }
                    }
                    break;
                case QDReqCode.REQ_CODE_LOCATION:
                    PoiItem item = data.getParcelableExtra("locationInfo");
                    onLocationResult(item);
                    break;
                case QDReqCode.REQ_CODE_CARD:
                    QDContact contact = data.getParcelableExtra("contact");
                    onCardResult(contact);
                    break;
                case QDReqCode.REQ_CODE_AT:
                    onAtResult(data);
                    break;
                case QDReqCode.REQ_CODE_FORWARD:
                    QDMessage message = data.getParcelableExtra("message");
                    // The item chosen on the collection screen is turned into a message for this
                    // chat and sent.
                    QDMessage collection =
                            QDClient.getInstance().forwardMessage(chatId, chatName, isGroup, message);
                    adapter.addMessage(collection);
                    if (isGroup) {
                        doSendGMessage(collection);
                    } else {
                        doSendMessage(collection);
                    }
                    break;
                case QDReqCode.REQ_CODE_SIGN:
                    String info = data.getStringExtra("info");
                    // The sign function is offered only in single chats by initFunIds, so this
                    // sends through doSendMessage alone.
                    message = QDClient.getInstance().createSignMessage(chatId, chatName, info);
                    message.setFlag(4);
                    adapter.addMessage(message);
                    doSendMessage(message);
                    break;
                case QDReqCode.REQ_CODE_CUSTOM_EMOTIONS:
                    // Reloads the custom emoji page after the add screen returns.
                    smileLayout.refreshCustom();
                    break;
            }
        }
    }

    private void onCameraResult() {
        String path = "";
        // SDK levels above P read the photo through the Q-specific helper; an empty path shows the
        // camera toast.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            path = QDPhotoUtils.onCameraResultForQ(context);
        } else {
            path = QDPhotoUtils.onCameraResult();
        }
        QDLog.e(TAG, "the image path is:" + path);
        if (TextUtils.isEmpty(path)) {
            QDUtil.showToast(context, context.getResources().getString(R.string.camera_empty));
        } else {
            compressImage(path);
        }
    }

    private void onShootResult(String path, int duration) {
        // The cover comes from getVideoFirstPath with the file's name and path.
        doSendVideoFile(path, duration, QDUtils.getVideoFirstPath(new File(path).getName(), path));
    }

    private void onPhotoResult() {
        // Each selected item becomes its own message. Images are sent uncompressed when isArtWork
        // is set, otherwise compressed; videos get a cover extracted first.
        for (Photo photo : QDPhotoUtils.selected) {
            if (!photo.getType().contains("video")) {
                if (QDPhotoUtils.isArtWork) {
                    doSendImage(photo.getPath());
                } else {
                    compressImage(photo.getPath());
                }
            } else {
                // 视频
                String coverPath = QDUtils
                        .getVideoFirstPath(new File(photo.getPath()).getName(),
                                photo.getPath());
                doSendVideoFile(photo.getPath(), photo.getDuration(), coverPath);
            }
        }
    }

    /**
     * Latitude, longitude, title and snippet come from the picked point; msgType[4] is the
     * subject.
     */
    private void onLocationResult(PoiItem item) {
        QDMessage message;
        if (isGroup) {
            message = QDClient.getInstance()
                    .createGLocationMessage(chatId, chatName, item.getLatLonPoint().getLatitude(),
                            item.getLatLonPoint().getLongitude(), item.getTitle(), item.getSnippet(),
                            msgType[4]);
        } else {
            message = QDClient.getInstance()
                    .createLocationMessage(chatId, chatName, item.getLatLonPoint().getLatitude(),
                            item.getLatLonPoint().getLongitude(), item.getTitle(), item.getSnippet(),
                            msgType[4]);
        }
        adapter.addMessage(message);
        if (isGroup) {
            doSendGMessage(message);
        } else {
            doSendMessage(message);
        }
    }

    /**
     * Sends {type:"personcard", style:"", data:{name, title, desc, icon, ext_data, userid}} as a
     * custom message. The push content is infoTitles[7] in brackets, and an empty icon becomes "".
     */
    private void onCardResult(QDContact contact) {
        String[] infoTitles = context.getResources().getStringArray(R.array.im_chat_function_item_info);
        JsonObject data = new JsonObject();
        data.addProperty("name", infoTitles[7]);
        data.addProperty("title", contact.getName());
        data.addProperty("desc", "");
        if (TextUtils.isEmpty(contact.getIcon())) {
            data.addProperty("icon", "");
        } else {
            data.addProperty("icon", contact.getIcon());
        }
        data.addProperty("ext_data", "");
        data.addProperty("userid", contact.getId());
        JsonObject push = new JsonObject();
        push.addProperty("type", "personcard");
        push.addProperty("style", "");
        push.add("data", data);
        doSendCustom(push.toString(), "[" + infoTitles[7] + "]");
    }

    private void onAtResult(Intent data) {
        boolean isWithoutSymbol = data.getBooleanExtra("isWithoutSymbol", false);
        // For a typed "@", the character before atIndex is removed and atIndex moves back one:
        // cursor 5 deletes 4..5 and inserts at 4.
        if (!isWithoutSymbol) {
            Editable editable = etInput.getText();
            editable.delete(atIndex - 1, atIndex);
            atIndex = atIndex - 1;
        }
        etInput.setMovementMethod(LinkMovementMethod.getInstance());
        String userId = data.getStringExtra("userId");
        String userName = data.getStringExtra("userName");
        // An empty userId means everyone, so the mention becomes "*" with the all_people name.
        if (TextUtils.isEmpty(userId)) {
            userName = getResources().getString(R.string.all_people);
            userId = "*";
        }
        QDAtClickSpan atClickSpan = new QDAtClickSpan(getResources().getColor(R.color.colorBlue),
                userId, userName);
        SpannableString spanStr = new SpannableString("@" + userName + " ");
        // The span covers "@name" but not the trailing space: "@Li " gets span 0..3, so text typed
        // after it stays outside the mention.
        spanStr.setSpan(atClickSpan, 0, spanStr.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etInput.getText().insert(atIndex, spanStr);
    }

    public void atMember(String userId, String userName) {
        QDAtClickSpan atClickSpan = new QDAtClickSpan(getResources().getColor(R.color.colorBlue),
                userId, userName);
        SpannableString spanStr = new SpannableString("@" + userName);
        spanStr.setSpan(atClickSpan, 0, spanStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etInput.append(spanStr);
        etInput.append(" ");
    }

    /**
     * If compression fails, the original file is sent instead, so the image still goes out.
     */
    private void compressImage(final String path) {
        QDPhotoUtils.compressImg(context, path,
                QDStorePath.MSG_IMG_PATH, new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        doSendImage(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        doSendImage(path);
                    }
                });
    }

    public void dropGroupMessage(final QDMessage message) {
        QDClient.getInstance().dropGroupMessage(message, new QDResultCallBack() {
            @Override
            public void onError(final String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error message is parsed as an integer code with Integer.valueOf
                        // before lookup.
                        QDUtil.showToast(context, QDUtils.getErrorMsg(context, Integer.valueOf(errorMsg)));
                    }
                });
            }

            @Override
            public void onSuccess(Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.deleteMessage(message.getMsgId());
                        QDSession session = QDSessionDao.getInstance().getSessionById(chatId);
                        // If the session's last message was the dropped one, its msg id and
                        // subject are cleared.
                        if (session.getMsgId().equalsIgnoreCase(message.getMsgId())) {
                            session.setMsgId("");
                            session.setSubject("");
                            QDSessionDao.getInstance().updateSession(session);
                        }
                    }
                });
            }
        });
    }

    /**
     * Deletes from the store first, then from the list.
     */
    public void deleteMessage(String msgId) {
        QDMessageDao.getInstance().deleteMessageByMsgId(msgId);
        adapter.deleteMessage(msgId);
    }

    /**
     * The session is found by chat partner: in a single chat it is the receiver when you sent the
     * message, else the sender; groups use the group id.
     */
    public void revokeMessage(final QDMessage message) {
        QDClient.getInstance().revokeMessage(message, new QDResultCallBack() {
            @Override
            public void onError(final String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QDUtil.showToast(context, QDUtils.getErrorMsg(context, errorMsg));
                    }
                });
            }

            @Override
            public void onSuccess(Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.revokeMessage(message.getMsgId(), isGroup);
                        QDSession session;
                        if (TextUtils.isEmpty(message.getGroupId())) {
                            if (message.getSenderAccount()
                                    .equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                                session = QDSessionDao.getInstance()
                                        .getSessionById(message.getReceiverAccount());
                            } else {
                                session = QDSessionDao.getInstance()
                                        .getSessionById(message.getSenderAccount());
                            }
                        } else {
                            session = QDSessionDao.getInstance()
                                    .getSessionById(message.getGroupId());
                        }
                        // Only acts when the revoked message was the session's last one. With the
                        // not-storage flag in a single chat, the subject falls back to the
                        // adapter's last row, or blank when the list is empty; otherwise it
                        // becomes the self_revoke_msg text with the last row's id.
                        if (TextUtils.equals(session.getMsgId(), message.getMsgId())) {
                            if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_CANCEL_NOT_STORAGE) &&
                                    !isGroup) {
                                if (adapter.getCount() == 0) {
                                    QDSessionDao.getInstance()
                                            .updateSessionSubject(session.getId(), "", "");
                                } else {
                                    String subject = adapter.getItem(adapter.getCount()-1).getSubject();
                                    QDSessionDao.getInstance()
                                            .updateSessionSubject(session.getId(), subject,
                                                    adapter.getItem(adapter.getCount()-1).getMsgId());
                                }
                            } else {
                                String subject;
                                subject = getResources().getString(R.string.self_revoke_msg);
                                QDSessionDao.getInstance()
                                        .updateSessionSubject(session.getId(), subject,
                                                adapter.getItem(adapter.getCount()-1).getMsgId());
                            }
                        }
                    }
                });
            }
        });

    }

    public void forwardMessage(QDMessage message) {
        Intent intent = new Intent(context, QDSelectContactActivity.class);
        intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
        intent.putExtra("message", message);
        startActivity(intent);
    }

    /**
     * Copies the quoted fields, and in groups a member nickname, when present, replaces the sender
     * name. File names or location titles are appended to the subject. Text messages use their
     * text cut to 80 characters, so a 120-character text keeps its first 80. The cite is stored by
     * chat, so onCreate restores it.
     */
    public void citeMessage(QDMessage message) {
        sourceMessage = new QDSourceMessage();
        sourceMessage.setChatId(chatId);
        sourceMessage.setContent(message.getContent());
        sourceMessage.setMsgId(message.getMsgId());
        sourceMessage.setMsgType(message.getType());
        sourceMessage.setText(message.getText());
        sourceMessage.setExtData(message.getExtData());
        sourceMessage.setFile(message.getFileInfo());
        sourceMessage.setSenderName(message.getSenderName());
        if (isGroup) {
            QDGroupMember groupMember = QDGroupMemberDao.getInstance()
                    .getMemberByGroupIdAndAccount(chatId, message.getSenderAccount());
            if (groupMember != null && !TextUtils.isEmpty(groupMember.getNickName())) {
                sourceMessage.setSenderName(groupMember.getNickName());
            }
        }
        String sub = message.getSubject();
        if (message.getType().equalsIgnoreCase("file")) {
            String fileInfo = message.getFileInfo();
            if (!TextUtils.isEmpty(fileInfo)) {
                QDFileBody body = QDGson.getGson().fromJson(fileInfo, QDFileBody.class);
                sub += body.getName();
            }
        } else if (message.getType().equalsIgnoreCase("location")) {
            JsonObject object =
                    QDGson.getGson().fromJson(message.getContent(), JsonObject.class);
            sub += object.get("title").getAsString();
        }
        sourceMessage.setSubject(sub);
        if (message.getType().equalsIgnoreCase("text")) {
            String subject = message.getText();
            if (subject.length() > 80) {
                subject = subject.substring(0, 80);
                sourceMessage.setSubject(subject);
            } else {
                sourceMessage.setSubject(subject);
            }
        }
        QDSourceMessageDao.getInstance().insertSourceMessage(sourceMessage);
        setCiteLayout();
    }

    private void setCiteLayout() {
        clCiteLayout.setVisibility(View.VISIBLE);
        // The sender name gets a trailing colon, and the subject is rendered with smileys.
        tvCiteSenderName.setText(sourceMessage.getSenderName() + ":");
        tvCiteContent.setText(QDChatSmiley.getInstance().strToSmiley(sourceMessage.getSubject()));
    }

    /**
     * Clears the field, the stored row and the layout together, so a reopened screen does not
     * restore a dismissed cite.
     */
    protected void goneCiteLayout() {
        sourceMessage = null;
        QDSourceMessageDao.getInstance().deleteSourceMessageById(chatId);
        clCiteLayout.setVisibility(View.GONE);
    }

    /**
     * Without a cite the message is returned untouched. Otherwise the source msg id is set and
     * extData gets JSON with extdata, type, text, content, file, sendername and subject. content
     * and file are parsed as JSON so they nest. The message is stored and the cite is consumed, so
     * it applies to one message.
     */
    protected QDMessage insertSourceMessageInfo(QDMessage message) {
        if (sourceMessage == null) {
            return message;
        }
        message.setSourceMsgId(sourceMessage.getMsgId());
        JsonObject object = new JsonObject();
        object.addProperty("extdata", sourceMessage.getExtData());
        object.addProperty("type", sourceMessage.getMsgType());
        object.addProperty("text", sourceMessage.getText());
        JsonElement content = QDGson.getGson().fromJson(sourceMessage.getContent(), JsonElement.class);
        object.add("content", content);
        JsonElement file = QDGson.getGson().fromJson(sourceMessage.getFile(), JsonElement.class);
        object.add("file", file);
        object.addProperty("sendername", sourceMessage.getSenderName());
        object.addProperty("subject", sourceMessage.getSubject());
        String ext = QDGson.getGson().toJson(object);
        message.setExtData(ext);
        QDMessageDao.getInstance().insertMessage(message);
        goneCiteLayout();
        return message;
    }

    /**
     * Mode 1 is selection mode; visibleDelLayout and onBackPressed treat mode 0 as normal.
     */
    public void multiMessage(QDMessage message) {
        adapter.addSelectedId(message);
        adapter.setMode(1);
        adapter.notifyDataSetChanged();
        visibleDelLayout(true);
    }

    /**
     * Entering selection swaps the back text for cancel and hides input and the title button.
     * Leaving restores them, returns the adapter to mode 0 and empties both selection lists.
     */
    private void visibleDelLayout(boolean isVisible) {
        if (isVisible) {
            tvTitleBack.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvTitleBack.setText(R.string.str_cancel);
            llDelLayout.setVisibility(View.VISIBLE);
            llBottomLayout.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.GONE);
            hideSoftInput();
        } else {
            tvTitleBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_title_white_back, 0, 0, 0);
            tvTitleBack.setText(R.string.str_back);
            llDelLayout.setVisibility(View.GONE);
            llBottomLayout.setVisibility(View.VISIBLE);
            ivTitleRight.setVisibility(View.VISIBLE);
            adapter.setMode(0);
            adapter.getSelectedIdList().clear();
            adapter.getSelectedMessageList().clear();
            adapter.notifyDataSetChanged();
        }
    }

    public void saveToCloud(QDMessage message) {
        Intent intent = new Intent(context, QDCloudSelectActivity.class);
        intent.putExtra("message", message);
        startActivity(intent);
    }

    public void shareToOther(QDMessage message) {
        if (!QDWXShare.getInstance().getApi().isWXAppInstalled()) {
            QDUtil.showToast(context, R.string.install_wechat);
        }
        // A local file that exists is shared at once; otherwise the file is downloaded from the
        // server URL in the file info.
        String filePath = message.getFilePath();
        File file = new File(filePath);
        if (!TextUtils.isEmpty(filePath) && file.exists()) {
            shareToOther(filePath);
        } else {
            String fileInfo = message.getFileInfo();
            if (TextUtils.isEmpty(fileInfo)) {
                QDUtil.showToast(context, R.string.file_not_exist);
            } else {
                QDFileBody fileBody = QDGson.getGson().fromJson(fileInfo, QDFileBody.class);
                // Only the last path segment of the server name is used, so the download lands
                // directly in MSG_FILE_PATH; empty names, "." and ".." are refused.
                String fileName = fileBody.getName() == null ? "" : new File(fileBody.getName()).getName();
                if (fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) {
                    QDUtil.showToast(context, R.string.file_not_exist);
                    return;
                }
                String location = QDStorePath.MSG_FILE_PATH + fileName;
                // The waiting dialog is dismissed in both the success and the failure callback.
                getWaitingDialog().show();
                QDFileManager.getInstance()
                        .downloadFile(location, QDUtils.getImageUrl(fileBody.getUrl()),
                                new QDFileDownLoadCallBack() {
                                    @Override
                                    public void onDownLoading(int progress) {
                                    }

                                    @Override
                                    public void onDownLoadSuccess(String savePath) {
                                        getWaitingDialog().dismiss();
                                        shareToOther(savePath);
                                    }

                                    @Override
                                    public void onDownLoadFailed(String errMsg) {
                                        getWaitingDialog().dismiss();
                                        QDUtil.showToast(context, R.string.share_failed);
                                    }
                                });
            }
        }
    }

    /**
     * Builds an ACTION_SEND chooser with a content URI from AndPermission.getFileUri and a read
     * grant. The MIME type comes from the extension, so "report.pdf" gives application/pdf and an
     * unknown extension leaves the type null.
     */
    private void shareToOther(String filePath) {
        File file = new File(filePath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        Uri uri = AndPermission.getFileUri(context, file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        String suffix = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String mimetype = mime.getMimeTypeFromExtension(suffix);
        shareIntent.setType(mimetype);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_file)));
    }

    private static String getMimeType(String filePath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String mime = "*/*";
        if (filePath != null) {
            try {
                mmr.setDataSource(filePath);
                mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (RuntimeException e) {
            }
        }
        return mime;
    }

    /**
     * Asks for audio alone. A grant does nothing at once; onResume re-reads the permission flag.
     */
    private void getAudioPermission() {
        AndPermission.with(context)
                .runtime()
                .permission(Permission.RECORD_AUDIO)
                .rationale(QDPhotoUtils.rationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (!AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            getAudioPermission();
                        }
                    }
                })
                .start();
    }

    /**
     * Detection runs on the text with smileys converted, but the word list comes from the original
     * content, so masking matches what was typed. A hit reports the words and returns the masked
     * text; a clean text or a disabled flag returns content unchanged.
     */
    protected String checkBadWord(String content) {
        String changeStr = QDChatSmiley.getInstance().strToSmileyInfo(content);
        if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_OPEN_BAD_WORD)) {
            if (QDBadWordUtil.isContainBadWord(changeStr)) {
                //返回的敏感词不正确，需返回未修改表情前的
                List<String> badWordList = QDBadWordUtil.getBadWord(content);
                Iterator<String> it = badWordList.iterator();
                StringBuilder sb = new StringBuilder();
                int level = 0;
                String backStr = content;
                while (it.hasNext()) {
                    String word = it.next();
                    QDLog.e("111", "the bad word is: " + word);
                    // Spaces are stripped for the report and the level lookup, but masking uses
                    // the word as returned.
                    String trimWord = word.replaceAll(" ", "");
                    sb.append(trimWord);
                    sb.append("、");
                    int tempLevel = QDBadWordUtil.getLevel(trimWord);
                    // Only level-1 words are masked and set the reported level to 1; other words
                    // are only reported, with level 0 when none are level 1.
                    if (tempLevel == 1) {
                        level = 1;
                        backStr = replaceWord(backStr, word);
                    }
                }
                // Drops the trailing separator: words a and b become "a、b".
                String badWordStr = sb.toString().substring(0, (sb.toString().length() - 1));
                //上报
                Map<String, Object> params = new HashMap<>();
                params.put("send_id", QDLoginInfo.getInstance().getUserId());
                params.put("send_name", QDLoginInfo.getInstance().getUserName());
                params.put("send_dept", QDLoginInfo.getInstance().getScname());
                params.put("send_subject", badWordStr);
                params.put("send_content", content);
                params.put("recv_id", chatId);
                params.put("recv_name", chatName);
                // service_type is 1 for groups and 0 for single chats.
                if (isGroup) {
                    params.put("service_type", 1);
                } else {
                    params.put("service_type", 0);
                }
                params.put("level", level);
                QDClient.getInstance().getSelfManager().sendBadWordNotice(params);
                //backStr为屏蔽敏感词后的内容
                content = backStr;
            }
        }
        return content;
    }

    /**
     * Each pass masks the first remaining occurrence until none is left. Occurrences directly
     * after "/:" sit inside a smiley code, so they are restored afterwards: "ab/:xy" with word
     * "xy" records index 4, masks it, then writes "xy" back at 4.
     */
    private String replaceWord(String backStr, String word) {
        List<Integer> indexList = new ArrayList<>();
        while (backStr.contains(word)) {
            int index = backStr.indexOf(word);
            if ((index != 0) && (index != 1) &&
                    backStr.substring((index - 2), index).equalsIgnoreCase("/:")) {
                //表情中包含的敏感词
                indexList.add(index);
            }
            String replaceStr = QDBadWordUtil.getReplaceChars("*", word.length());
            backStr = backStr.replaceFirst(Pattern.quote(word), replaceStr);
        }
        //表情中包含的敏感词需还原，不做屏蔽处理
        if (indexList.size() != 0) {
            StringBuilder sb = new StringBuilder(backStr);
            for (int index : indexList) {
                sb.replace(index, (index + word.length()), word);
            }
            backStr = sb.toString();
        }
        return backStr;
    }

    /**
     * Writes msg as the session subject for this chat.
     */
    public void updateSessionSubject(String msg) {
        QDSessionDao.getInstance().updateSessionSubject(chatId, msg);
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back only leaves selection mode; otherwise the draft is saved before
        // the screen closes.
        if (adapter.getMode() != 0) {
            visibleDelLayout(false);
        } else {
            writeDraft();
            super.onBackPressed();
        }
    }

    /**
     * Adds a forwarded message only when its receiver is this chat.
     */
    @Subscribe
    public void onForwardMessage(final QDMessage message) {
        if (message.getReceiverAccount().equalsIgnoreCase(chatId)) {
            adapter.addMessage(message);
        }
    }

    /**
     * Reapplies the background when a "changeBackground" event arrives.
     */
    @Subscribe
    public void onBackgroundChange(String action) {
        if (action.equalsIgnoreCase("changeBackground")) {
            setBackground();
        }
    }

    @Override
    protected void onPause() {
        // Stops any voice playback when the screen goes to the background.
        QDRecorderUtil.stopPlay();
        super.onPause();
    }

    /**
     * Empty input writes nothing, so a draft taken out by readDraft stays removed. Otherwise the
     * map and file are updated and the session, created if absent, gets type 2 for groups or 0 for
     * single chats. It also gets the draft as extData, the current ms times 1000 as create time,
     * and msg type "draft".
     */
    private void writeDraft() {
        String draft = etInput.getText().toString();
        if (!TextUtils.isEmpty(draft)) {
            draftMap.put(chatId, draft);
            String mapContent = QDUtils.mapToString(draftMap);
            QDUtils.writeDraftFile(mapContent);
            //写入草稿箱
            QDSession session = QDSessionDao.getInstance().getSessionById(chatId);
            if (session == null) {
                session = new QDSession();
                session.setId(chatId);
                session.setName(chatName);
                session.setIcon(chatAvatar);
            }
            if (isGroup) {
                session.setType(2);
            } else {
                session.setType(0);
            }
            session.setExtData(draft);
            session.setCreateTime(System.currentTimeMillis() * 1000L);
            session.setMsgType("draft");
            QDSessionDao.getInstance().insertSession(session);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the do-not-remind id and unregisters events. Any pending re-enable message is
        // dropped, and onResume of the next screen restores isCanReload.
        QDClient.getInstance().setDoNotRemindId("");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mHandler.removeMessages(MSG_WHAT_START);
    }

    /**
     * Does nothing while online. Offline, it posts a reconnect event only when the gate is open,
     * closes the gate, schedules MyHandler to reopen it after mIntervalMillis and calls setOption.
     */
    private void reload() {
        if (!QDClient.getInstance().isOnline()) {
            if (isCanReload) {
                isCanReload = false;
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_START, mIntervalMillis);
                setOption();
                EventBus.getDefault().post(new QdReconnectEvent());
            }
        }
    }

    /**
     * A static nested class holds no reference to the activity; it only handles MSG_WHAT_START,
     * which reopens the reload gate.
     */
    private static class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_START:
                    isCanReload = true;
                    break;
            }
        }
    }

    /**
     * Reopens the typing-command gate; sendCmdMessage posts it 3000 ms after each command.
     */
    private Runnable writingRunnable = new Runnable() {
        @Override
        public void run() {
            isCanSendCmd = true;
        }
    };

}
