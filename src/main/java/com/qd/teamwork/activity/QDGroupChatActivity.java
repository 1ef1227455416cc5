/*
 * A group chat screen built on QDChatActivity. onCreate loads messages from the local message
 * store, either a window around messageTime or the whole group history, and marks them read. It
 * then loads the group and its members and registers for message, group and meeting callbacks,
 * which onDestroy removes again. Group callbacks and QDGroupEvent keep group, selfRole,
 * nickNameMap and iconMap current, and each change switches the bottom input bar between muted,
 * unmuted and hidden. The presenter's group status feeds dataRefreshDictTypeUI, which can reveal a
 * side panel whose buttons open web pages (with login fields in the query string) or a message
 * search.
 */
package com.qd.teamwork.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.commx5web.Commx5webData;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.ui.contract.QdGroupActiveContract;
import com.solsarix.szfjzxy.ui.presenter.QdGroupActivePresenter;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDGroupCallBack;
import com.eldanix.base.callback.QDGroupCallBackManager;
import com.eldanix.base.callback.QDMeetingCallBack;
import com.eldanix.base.callback.QDMeetingCallBackManager;
import com.eldanix.base.callback.QDMessageCallBack;
import com.eldanix.base.callback.QDMessageCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDGroupDao;
import com.eldanix.base.database.QDGroupMemberDao;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDAVCmd;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDAtClickSpan;
import com.eldanix.base.util.QDUtil;
import com.qd.eldanix.view.QDAlertView2;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDChatAdapter;
import com.qd.teamwork.event.QDGroupEvent;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;
import com.zhy.http.okhttp.DebugUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Builds on fields inherited from QDChatActivity (chatId, chatName, chatAvatar, messageTime,
 * adapter, lvList and the input views); this class adds the group-specific state and all group,
 * member, mute and meeting listeners.
 */
public class QDGroupChatActivity extends QDChatActivity implements QDMessageCallBack, QDGroupCallBack, QDMeetingCallBack, QdGroupActiveContract.View {
    /**
     * Intent extra key sent to QDGroupSettingActivity, carrying the value of isShowWssyBtns() at
     * click time.
     */
    public static final String IS_WSSY = "IS_WSSY";
    private QDGroup group;
    /**
     * Both maps are keyed by member account and filled from the member table in
     * getGroupInfoSuccess; updateNickName patches single entries, and the adapter gets the same
     * map objects each time.
     */
    private Map<String, String> nickNameMap;
    private Map<String, String> iconMap;
    /**
     * Current user's role in this group; 0 is the only role that a whole-group mute silences, and
     * ownerChange sets it to 2 when this user becomes owner.
     */
    private int selfRole;
    /**
     * Touch Y positions captured by the list touch listener to detect a downward drag that hides
     * the @ banner.
     */
    private float startY, endY;
    /**
     * Set by setMsgRead when an unread @ to this user is inside the loaded list; isHave then uses
     * atSelfIndex to decide whether the banner is needed.
     */
    private boolean isHaveAtSelf;
    /**
     * Fallback looked up only when no unread @ is in the loaded list; isHave prepends the messages
     * between it and the oldest loaded one.
     */
    private QDMessage lastAtSelfMessage;
    private int atSelfIndex = -1;
    /**
     * Position tvAtSelf scrolls to when tapped; stays -1 until isHave assigns it.
     */
    private int scrollIndex = -1;
    /**
     * Created in onCreate on the UI thread, so the delayed isHave runnable runs on that same
     * thread and may touch views.
     */
    private Handler mHandler;
    private QdGroupActivePresenter mQdGroupActivePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any read of isGroup during the base class setup
        // already sees true.
        isGroup = true;
        super.onCreate(savedInstanceState);
        //获取这个群的群状态，以便判断到底是哪个状态
        mQdGroupActivePresenter = new QdGroupActivePresenter(this);
        // Asks the presenter for this group's status; isOver and isShowWssyBtns report what it
        // yields, and dataRefreshDictTypeUI reapplies the bottom bar from it.
        mQdGroupActivePresenter.getGroupDetail(chatId);
        tvTitleName.setText(DataHelp.getHtmlValue(chatName));
        tvTitleName.setVisibility(View.VISIBLE);
        adapter = new QDChatAdapter(context);
        adapter.setChatAvatar(chatAvatar);
        lvList.setAdapter(adapter);
        mHandler = new Handler();
        List<QDMessage> list;
        // A message time was passed in: the list is built from a batch before that time (count 5
        // passed) plus the batch after it (-1 passed), so the screen opens near that message
        // instead of showing the full history.
        if (messageTime != -1) {
            list = new ArrayList<>();
            List<QDMessage> beforeList = QDMessageDao.getInstance().loadMoreMessageWithGroupIdBeforeTime(chatId, messageTime, 5);
            List<QDMessage> afterList = QDMessageDao.getInstance().loadMoreMessageWithGroupIdAfterTime(chatId, messageTime, -1);
            list.addAll(beforeList);
            list.addAll(afterList);
            adapter.setMessageList(list);
            // The first message after the earlier batch sits at index beforeList.size(). Example: with
            // 5 earlier messages loaded, selection is 5.
            selection = beforeList.size();
        } else {
            // No target time, so the whole stored history of the group is shown.
            list = QDMessageDao.getInstance().getMessagesByGroupId(chatId);
            adapter.setMessageList(list);
        }
        // An unread group notice stored locally shows the notice banner at once; it is hidden
        // again when the user opens it.
        QDMessage noticeMessage = QDMessageDao.getInstance().getUnreadNoticeMessageByGroupId(chatId);
        if (noticeMessage != null) {
            setNoticeView(noticeMessage);
        }
        // The maps must exist before getGroupInfoSuccess runs below, including on its synchronous
        // fallback path.
        nickNameMap = new HashMap<>();
        iconMap = new HashMap<>();
        // setMsgRead reverses this list in place and sets isHaveAtSelf, atSelfIndex and
        // lastAtSelfMessage, which the delayed runnable from isHave reads, so this call must come
        // first.
        setMsgRead(list);
        setListener();
        isHave();
        // Read from the local group table; null means this user is no longer in the group or it no
        // longer exists locally.
        group = QDGroupDao.getInstance().getGroupById(chatId);
        //防止断线，重启发现群已经不存在了
        if (group == null) {
            // Without a group the right title icon and bottom bar are hidden and input is
            // disabled.
            dealllBottomLayout();
        } else {
            // Type 4 groups carry event data in targetInfo, which setEventView turns into a
            // banner.
            if (group.getType() == 4) {
                setEventView();
            }
            // Keeps the session row's icon in step with the group's current icon so the session
            // list shows the same picture.
            if (!TextUtils.equals(chatAvatar, group.getIcon())) {
                chatAvatar = group.getIcon();
                QDSessionDao.getInstance().updateSessionIcon(chatId, chatAvatar);
            }
            //强制刷新群详情
            try {
                // Refreshes members from the server; if the call throws before returning, the
                // catch still builds names, icons and role from the members already stored.
                getGroupInfo();
            } catch (Exception e) {
                e.printStackTrace();
                getGroupInfoSuccess();
            }
        }
        // Asks whether the group has an active call so the calling banner can be shown on entry.
        getChat();
        //群公告点击
        viewNotice.findViewById(R.id.tv_catch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QDMessageDao.getInstance().setNoticeMessageReadByGroupId(chatId);
                Intent intent = new Intent(context, QDGroupNoticeActivity.class);
                intent.putExtra("groupId", chatId);
                intent.putExtra("groupRole", selfRole);
                startActivity(intent);
                viewNotice.setVisibility(View.GONE);
            }
        });
        // All three registrations are undone in onDestroy; without that the managers would keep
        // calling into a finished activity.
        QDMessageCallBackManager.getInstance().addCallBack(this);
        QDGroupCallBackManager.getInstance().addCallBack(this);
        QDMeetingCallBackManager.getInstance().addCallBack(this);
    }

    /**
     * In debug builds, tapping the title shows a dialog with the group id, whether the group was
     * found and the presenter status. In all builds the right icon and bottom bar are hidden and
     * input disabled when the group is null or the presenter reports it over, and shown otherwise.
     */
    private void dealllBottomLayout() {
        if (DebugUtils.isDebug()) {
            StringBuffer sb = new StringBuffer();
            sb.append("企达群id= "+chatId+"\n");
            if (group!=null) {
                sb.append("企达群创建成功\n");
            }else{
                sb.append("企达群创建失败\n");
            }
            sb.append("status = "+mQdGroupActivePresenter.getStatus()+"\n");
            if (mQdGroupActivePresenter.isOver()) {
                sb.append( "我们返回:  已结束");
            } else {
                sb.append( "我们返回:  未结束");
            }
            tvTitleName.setOnClickListener(view -> new QDAlertView2.Builder().setContext(this)
                    .setContent(sb.toString())
                    .isHaveCancelBtn(false)
                    .setOnButtonClickListener(isLeft -> {

                    }).build().show());
        }
        // Either condition alone is enough to lock the chat; both must be false for input to be
        // enabled.
        if (group == null || mQdGroupActivePresenter.isOver()) {
            ivTitleRight.setVisibility(View.GONE);
            llBottomLayout.setVisibility(View.GONE);
            setUsable(false);
        } else {
            ivTitleRight.setVisibility(View.VISIBLE);
            llBottomLayout.setVisibility(View.VISIBLE);
            setUsable(true);
        }
    }

    /**
     * Shows the extra panel with its right part collapsed; tapping the left part toggles the right
     * part's width between 0 and 89 dp over 300 ms and turns the arrow.
     */
    private void wssyNeed() {
        findViewById(R.id.wssy_layout).setVisibility(View.VISIBLE);
        View rightPart = findViewById(R.id.wssy_rightpart);
        rightPart.setVisibility(View.GONE);
        View leftPart = findViewById(R.id.wssy_leftpart);
        View arrowIv = findViewById(R.id.arrowIv);
        int width = QDUtils.dp2px(this, 89);
        leftPart.setOnClickListener(v -> {
            ValueAnimator dropAnimator;
            // Collapse: the view is set to GONE only in onAnimationEnd so the shrinking width is
            // drawn before it disappears.
            if (rightPart.getVisibility() == View.VISIBLE) {
                dropAnimator = createDropAnimator(rightPart, width, 0);
                dropAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        rightPart.setVisibility(View.GONE);
                    }
                });
                animationIvClose(arrowIv);
            } else {
                // Expand: made visible first at width 0 so growth to full width is drawn.
                rightPart.setVisibility(View.VISIBLE);
                dropAnimator = createDropAnimator(rightPart, 0, width);
                animationIvOpen(arrowIv);
            }
            dropAnimator.setDuration(300);
            dropAnimator.start();
        });
        // Both web buttons go through gotoPage, whose title string also picks the URL path.
        findViewById(R.id.wssy_cyzlLayout).setOnClickListener(v -> {
            Log.d("LogUtil", "参阅资料");
            gotoPage("参阅资料");
        });
        findViewById(R.id.wssy_jhqLayout).setOnClickListener(v -> {
            gotoPage("精华区");
            Log.d("LogUtil", "精华区");
        });
        // Message search opens only while the group is known, passing its id with the group flag.
        findViewById(R.id.wssy_xxczLayout).setOnClickListener(v -> {
            Log.d("LogUtil", "消息查找");
            if (group != null) {
                Intent intent = new Intent(context, QDGroupSearchActivity.class);
                intent.putExtra("chatId", group.getId());
                intent.putExtra("isGroup", true);
                startActivity(intent);
            }

        });
    }

    /**
     * Builds a web URL from a base domain, a path chosen by the title and query fields from the
     * login state, then opens it through the ARouter route with a Commx5webData holding title,
     * layout options and URL. Any exception is printed and nothing opens.
     */
    private void gotoPage(String msg) {
        try {
            String tempUrl = "";
            Commx5webData mCommx5webData = new Commx5webData();
            mCommx5webData.setTitleStr(msg);
            mCommx5webData.setTextPos(1);
            mCommx5webData.setBgcolor(3);
            StringBuffer sb = new StringBuffer();
            if (DebugUtils.isDebug()) {
                if (Constants.KURLCppDomain.contains("portal.example")) {
                    sb.append(Constants.KURLCppDomain);
                } else {
                    int index = Constants.KURLCppDomain.indexOf("/", 7);
                    if (index > -1) {
                        String domain = Constants.KURLCppDomain.substring(0, index);
                        sb.append(domain);
                        int length = Constants.KURLCppDomain.length();
                        if (length > index + 1) {
                            tempUrl = Constants.KURLCppDomain.substring(index + 1, length);
                        }
                    } else {
                        sb.append(Constants.KURLCppDomain);
                    }
                }
            } else {
                sb.append(Constants.KURLCppDomain);
            }
            // Every title other than 参阅资料, including 精华区, gets the second path.
            if ("参阅资料".equals(msg)) {
                sb.append("/h5app-zxy-web/#/pages/wangShangShuYuan/canyuecailiao/canyuecailiao");
            } else {
                sb.append("/h5app-zxy-web/#/pages/wangShangShuYuan/jingHuaQu/jingHuaQu");
            }
            //登录token
            sb.append("?token=" + GlobalVariable.getLoginAccessToken()
                    //人员id
                    + "&psnId=" + GlobalVariable.getAuthcodeUserPsId()
                    //基层组织基础id
                    + "&areaId=" + GlobalVariable.getAuthcodeAreaId()
                    //基层组织code
                    + "&areaCode=" + GlobalVariable.getAuthcodeAreaCode()
                    //身份类型
                    + "&identityType=" + GlobalVariable.getAuthcodeUserOfiiceType()
                    //人员姓名
                    + "&loginName=" + GlobalVariable.getAuthcodeUserinfoName()
                    //授权码
                    + "&code=" + GlobalVariable.getAuthcodeCode()
                    //登录账户名
                    + "&psnName=" + GlobalVariable.getAuthcodeUserinfoLoginName()
                    //是否需要切换岗位 0 不需要
                    + "&isSpecial=" + GlobalVariable.getAuthcodeIsSpecial()
                    //当前特殊岗位名称
                    + "&specialOfficeName=" + GlobalVariable.getAuthcodeSpecialOfficeName()
                    //手机号
                    + "&mobile=" + GlobalVariable.getAuthcodeUserinfoMobile()
                    //普通岗位ID
                    + "&office_id=" + GlobalVariable.getAuthcodeUserOfiiceId()
                    //普通岗位联系人ID
                    + "&office_contractId=" + GlobalVariable.getAuthcodeUserOfiiceContactId()
                    //特殊岗位ID
                    + "&specialOfficeId=" + GlobalVariable.getAuthcodeUserSpecialOfficeId()
                    //特殊岗位角色
                    + "&specialRole=" + GlobalVariable.getAuthcodeUserSpecialRole()
                    //权限角色，就是上面的特殊岗位角色
                    + "&role=" + GlobalVariable.getAuthcodeUserSpecialRole()
                    //标记参数
                    + "&qdGroupId=" + chatId);
            //额外参数处理
            AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean areaPsnIdentityListBean = AccessHelp.getInstance().getAreaPsnIdentityListBean();
            // The flag is 1 only when an identity entry exists and allows group replies; a missing
            // entry counts as 0.
            if (areaPsnIdentityListBean != null) {
                if (areaPsnIdentityListBean.isIsReplyGroup()) {
                    sb.append("&isReplyGroup=1");
                } else {
                    sb.append("&isReplyGroup=0");
                }
            } else {
                sb.append("&isReplyGroup=0");
            }
            // Only the debug split can fill tempUrl, so g_webContext is added only in debug builds
            // with a context path.
            if (!TextUtils.isEmpty(tempUrl)) {
                sb.append("&g_webContext=" + tempUrl);
            }
            mCommx5webData.setUrl(sb.toString());
            ARouter.getInstance().build("/common/CommX5WebActivity")
                    .withSerializable("mCommx5webData", mCommx5webData)
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates a view's layout width frame by frame between two pixel values; each setLayoutParams
     * call triggers a relayout. The caller sets duration and listeners and starts it.
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = value;
            view.setLayoutParams(layoutParams);
        });
        return animator;
    }

    /**
     * Turns the arrow from 0 to 180 degrees about its centre in 100 ms; fillAfter keeps it turned,
     * and animationIvClose turns it back.
     */
    private void animationIvOpen(View iv) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(100);

        iv.startAnimation(rotateAnimation);
    }

    /**
     * ImageView  转动动画（关闭）
     */
    private void animationIvClose(View iv) {
        /**
         * 第一个参数：动画开始时的旋转角度     从180°转到0°
         * 第二个参数：动画结束后的旋转角度
         * 最后四个参数是选择旋转的方式，
         * 这里相对自身中心点
         */
        RotateAnimation rotateAnimation = new RotateAnimation(180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 动画结束后是否需要停留在结束位置上
        rotateAnimation.setFillAfter(true);
        //动画执行的时间，单位是毫秒
        rotateAnimation.setDuration(100);
        //开始动画
        iv.startAnimation(rotateAnimation);
    }


    // 消息列表初始化的时候，展示最后@当前用户的消息
    // 如果@消息展示在屏幕内，则不显示说明，否则，输入框上方有说明提醒。点击会跳转到@当前用户的消息
    private void isHave() {
        // Posted 300 ms later so the list has had time to lay out before getFirstVisiblePosition
        // is read.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int index = lvList.getFirstVisiblePosition();
                if (isHaveAtSelf) {
                    // The @ message lies above the first visible row. Example: atSelfIndex 3 with
                    // first visible row 10 shows the banner and sets scrollIndex to 3; atSelfIndex
                    // 12 hides it.
                    if (atSelfIndex < index) {
                        // 说明消息在屏幕外
                        tvAtSelf.setVisibility(View.VISIBLE);
                        scrollIndex = atSelfIndex;
                    } else {
                        tvAtSelf.setVisibility(View.GONE);
                    }
                } else {
                    // The unread @ was outside the loaded messages, so everything from its time up
                    // to the oldest loaded item is prepended, putting it at the top; scrollIndex 0
                    // then scrolls there. Reading item 0 expects the list to be non-empty.
                    if (lastAtSelfMessage != null) {
                        scrollIndex = 0;
                        long bt = lastAtSelfMessage.getCreateTime();
                        long et = adapter.getItem(0).getCreateTime();
                        List<QDMessage> list = QDMessageDao.getInstance().loadGroupMessageWithBtAndEt(chatId, bt, et);
                        adapter.addMessageListFirst(list);
                    } else {
                        tvAtSelf.setVisibility(View.GONE);
                    }
                }
            }
        }, 300);
    }

    /**
     * Fetches group info from the server; an error is shown as a toast, and success rebuilds
     * names, icons and role from the stored members.
     */
    private void getGroupInfo() {
        QDClient.getInstance().getGroupManager().getGroupInfo(chatId, new QDResultCallBack() {
            @Override public void onError(String error) {
                QDUtil.showToast(context, error);
            }

            @Override public void onSuccess(Object data) {
                getGroupInfoSuccess();
            }
        });
    }

    /**
     * Fills the name and icon maps, takes selfRole from the row matching the login account
     * (case-insensitive) and locks input if that member is muted. A whole-group mute then applies
     * only to a non-owner with role 0.
     */
    private void getGroupInfoSuccess() {
        List<QDGroupMember> list = QDGroupMemberDao.getInstance().getMembersByGroupId(chatId);
        for (QDGroupMember member : list) {
            nickNameMap.put(member.getAccount(), member.getNickName());
            iconMap.put(member.getAccount(), member.getIcon());
            if (member.getAccount().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                selfRole = member.getRole();
            }
            if (member.getAccount().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId()) && member.getIsMute() != 0) {
                setMuteBottomLayout();
            }
        }
        adapter.setNickNameMap(nickNameMap);
        adapter.setIconMap(iconMap);
        // The adapter gets the filled maps and redraws, so names and icons resolved here appear on
        // existing rows.
        adapter.notifyDataSetChanged();
        if (group != null) {
            if (group.getIsMute() != 0) {
                // The owner and non-zero roles are exempt from a whole-group mute; only an
                // ordinary member with role 0 is locked.
                if (!group.getOwner().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId()) && selfRole == 0) {
                    setMuteBottomLayout();
                }
            }
        }
    }

    private void getChat() {
        // Asks for this group's chat state; only a "media" object in the JSON reply shows the
        // calling text, and errors are ignored.
        QDClient.getInstance().getSelfManager().getChat("group", chatId, new QDResultCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                JsonObject jsonObject = QDGson.getGson().fromJson(response, JsonObject.class);
                if (jsonObject.has("media")) {
                    JsonObject media = jsonObject.get("media").getAsJsonObject();
                    setOnCallingText(media);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * After reversing, the first unread found is the last unread in the original order, and only
     * that message gets a read receipt through setGMsgRead. Every group message is then marked
     * read locally and the session badge reset, even when nothing was unread.
     */
    private void setMsgRead(List<QDMessage> list) {
        Collections.reverse(list);
        QDMessage message = null;
        for (QDMessage qDMessage : list) {
            if (qDMessage.getIsRead() == QDMessage.UNREAD) {
                message = qDMessage;
                break;
            }
        }
        if (message != null) {
            // The unread @ search runs only for a normal open; for a target-time open the list is
            // a partial window, so no banner state is set.
            if (messageTime == -1) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    QDMessage m = list.get(i);
                    if (m.getIsAtSelf() == 1 && m.getIsRead() == QDMessage.UNREAD) {
                        isHaveAtSelf = true;
                        // Converts a reversed index back to the original order: with 20 messages
                        // and a match at i = 2, atSelfIndex is 17.
                        atSelfIndex = size - 1 - i;
                        break;
                    }
                }
                if (!isHaveAtSelf) {
                    // No unread @ in the loaded list, so the stored one is fetched for isHave to
                    // prepend.
                    lastAtSelfMessage = QDMessageDao.getInstance().getLastUnreadAtSelfMessageByGroupId(chatId);
                }
            }
            QDClient.getInstance().setGMsgRead(message);
        }
        QDMessageDao.getInstance().setMessageReadByGroupId(chatId);
        QDSessionDao.getInstance().updateSessionPoint(chatId, 0);
    }

    private void setListener() {
        ivTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, QDGroupSettingActivity.class);
                intent.putExtra("groupId", chatId);
                // The settings screen gets the current panel flag from the presenter.
                intent.putExtra(IS_WSSY, isShowWssyBtns());
                startActivity(intent);
            }
        });
        btnSend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Whitespace-only input sends nothing; checkBadWord then filters the trimmed text
                // before a message is built.
                String content = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                content = checkBadWord(content);
                QDMessage message;
                Editable edit = etInput.getText();
                // @ mentions live as QDAtClickSpan spans in the input; with none, a plain text
                // message is made.
                QDAtClickSpan[] list = edit.getSpans(0, etInput.length(), QDAtClickSpan.class);
                if (list.length == 0) {
                    message = QDClient.getInstance().createGTextMessage(chatId, chatName, content);
                } else {
                    for (QDAtClickSpan span : list) {
                        // Records each mention's position and length in the input text on the
                        // span. Example: a mention covering characters 0 to 3 gets start 0 and
                        // length 3.
                        int start = etInput.getText().getSpanStart(span);
                        int end = etInput.getText().getSpanEnd(span);
                        int length = end - start;
                        span.setStartIndex(start);
                        span.setLength(length);
                    }
                    message = QDClient.getInstance().createGAtMessage(chatId, chatName, content, list);
                }
                // Source info is added before sending; the input is cleared and the message shown
                // locally straight away.
                message = insertSourceMessageInfo(message);
                doSendGMessage(message);
                etInput.setText("");
                adapter.addMessage(message);
            }
        });
        tvAtSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAtSelf.setVisibility(View.GONE);
                // Scrolls to the position isHave stored: the @ message itself, or 0 after
                // prepending.
                lvList.smoothScrollToPosition(scrollIndex);
            }
        });
        // Active only while the @ banner shows; a downward drag of more than 100 px hides it.
        // Returning false leaves normal list scrolling intact.
        lvList.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if (tvAtSelf.getVisibility() == View.GONE) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        endY = event.getY();
                        if (startY < endY) {
                            //说明是下拉
                            if (endY - startY > 100) {
                                tvAtSelf.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QDMessageCallBackManager.getInstance().removeCallBack(this);
        QDGroupCallBackManager.getInstance().removeCallBack(this);
        QDMeetingCallBackManager.getInstance().removeCallBack(this);
    }

    /**
     * Ignores events for other groups. Mode 6 drops the group, locks the bar and closes the
     * screen. Mode 0 renames the title, mode 7 applies a new owner, and mode 5 empties the message
     * list.
     */
    @Subscribe
    public void onGroupEvent(QDGroupEvent event) {
        if (!chatId.equalsIgnoreCase(event.getGroupId()))
            return;
        switch (event.getMode()) {
            case 6:
                group = null;
                dealllBottomLayout();
                finish();
                break;
            case 0:
                if (chatId.equalsIgnoreCase(event.getGroup().getId())) {
                    chatName = event.getGroup().getName();
                    tvTitleName.setText(chatName);
                }
                break;
            case 7:
                // The owner id comes from the event; selfRole goes back to 0 and the user's stored
                // mute flag picks the bar layout.
                group.setOwner(event.getOwnerId());
                selfRole = 0;
                QDGroupMember mem = QDGroupMemberDao.getInstance().getMemberByGroupIdAndAccount(chatId, QDLoginInfo.getInstance().getUserId());
                if (mem.getIsMute() != 0)
                    setMuteBottomLayout();
                else
                    setUnMuteBottomLayout();
                adapter.notifyDataSetChanged();
                break;
            case 5:
                adapter.clearData();
                break;
        }
    }


    /**
     * Hides the text field and shows the voice button as a disabled "muted" label, with every
     * input control disabled; setUnMuteBottomLayout restores each of these.
     */
    private void setMuteBottomLayout() {
        etInput.setVisibility(View.GONE);
        btnVoice.setVisibility(View.VISIBLE);
        ivSwitch.setImageResource(R.mipmap.ic_chat_text);
        btnVoice.setEnabled(false);
        ivSwitch.setEnabled(false);
        ivFace.setEnabled(false);
        ivFunc.setEnabled(false);
        ivAt.setEnabled(false);
        ivReply.setEnabled(false);
        btnVoice.setText(R.string.self_mute);
    }

    private void setUnMuteBottomLayout() {
        etInput.setVisibility(View.VISIBLE);
        btnVoice.setVisibility(View.GONE);
        ivSwitch.setImageResource(R.mipmap.ic_chat_voice);
        btnVoice.setEnabled(true);
        ivSwitch.setEnabled(true);
        ivFace.setEnabled(true);
        ivFunc.setEnabled(true);
        ivAt.setEnabled(true);
        ivReply.setEnabled(true);
        btnVoice.setText(R.string.hold_to_talk);
    }

    /**
     * Fills the shared notice banner with the notice title and the message text.
     */
    private void setNoticeView(QDMessage message) {
        viewNotice.setVisibility(View.VISIBLE);
        TextView tvName = (TextView) viewNotice.findViewById(R.id.tv_name);
        TextView tvTitle = (TextView) viewNotice.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.group_notice1);
        tvName.setText(message.getText());
    }

    /**
     * Parses targetInfo as JSON; a "name" shows the event banner, and tapping it opens "url" in a
     * web screen only if present. Parse errors are printed and the banner stays hidden.
     */
    private void setEventView() {
        String targetInfo = group.getTargetInfo();
        if (!TextUtils.isEmpty(targetInfo)) {
            try {
                final JsonObject data = QDGson.getGson().fromJson(targetInfo, JsonObject.class);
                if (data != null && data.has("name")) {
                    viewEvent.setVisibility(View.VISIBLE);
                    TextView tvName = (TextView) viewEvent.findViewById(R.id.tv_name);
                    TextView tvTitle = (TextView) viewEvent.findViewById(R.id.tv_title);
                    tvTitle.setText(R.string.group_event);
                    tvName.setText(data.get("name").getAsString());
                    viewEvent.findViewById(R.id.tv_catch).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data.has("url")) {
                                QDUtils.toWebActivity(context, data.get("url").getAsString());
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 新消息接收监听
     *
     * @param list
     * @param fromId
     */
    @Override
    public void onReceiveMsg(List<QDMessage> list, String fromId) {
        // Only batches for this group are handled; isReceive tells onPause to mark them read. The
        // read receipt goes for the last message of the batch, so the batch is expected to be
        // non-empty.
        if (fromId.equalsIgnoreCase(chatId)) {
            isReceive = true;
            adapter.addMessageList(list);
            QDClient.getInstance().setGMsgRead(list.get(list.size() - 1));
            for (QDMessage message : list) {
                // Group-creation notices arriving live reuse the notice banner, like the stored
                // unread notice in onCreate.
                if (message.getType().equalsIgnoreCase("notify") && message.getExtData().equalsIgnoreCase("group_createnotice")) {
                    setNoticeView(message);
                }
            }
            scrollerToBottom();
        }
    }

    /**
     * 对方撤回消息监听
     *
     * @param fromId
     * @param msgId
     */
    @Override
    public void onMessageCanceled(String fromId, String msgId) {
        // Revoked messages are replaced in place through the adapter; only this group's ids are
        // handled.
        if (fromId.equalsIgnoreCase(chatId)) {
            adapter.revokeMessage(msgId, true);
        }
    }

    /**
     * 其他端删除信息监听
     *
     * @param fromId
     * @param msgId
     */
    @Override
    public void onDeleteMessage(String fromId, String msgId) {
        // Messages deleted on another device are removed from the list.
        if (fromId.equalsIgnoreCase(chatId)) {
            adapter.deleteMessage(msgId);
        }
    }

    /**
     * 单聊没有此回调
     *
     * @param fromId   单聊没用
     * @param readline
     */
    @Override
    public void onMessageRead(String fromId, int readline) {

    }

    @Override
    public void onMessageConfirmed(String id) {

    }

    /**
     * 清空消息监听
     */
    @Override
    public void onMessageClear() {
        // Clears the shown list for any clear event; no group id is checked.
        adapter.clearData();
    }

    /**
     * 加密消息阅读回执监听
     *
     * @param msgId
     * @param time
     */
    @Override
    public void onSecretMessageRead(String msgId, int time) {

    }

    /**
     * 消息置顶监听
     *
     * @param account
     */
    @Override
    public void onMessageSetTopOrUnTop(String account) {

    }

    /**
     * 透传消息已读回执接口
     *
     * @param account
     * @param msgId
     */
    @Override
    public void onCmdMessageRead(String account, String msgId) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Messages from onCreate were already marked read, so this only runs when new ones arrived
        // while the screen was open.
        if (isReceive) {
            QDMessageDao.getInstance().setMessageReadByGroupId(chatId);
            QDSessionDao.getInstance().updateSessionPoint(chatId, 0);
        }
    }

    /**
     * 成员被移除群组
     *
     * @param groupId
     * @param ids     移除成员id集合
     */
    @Override
    public void memberRemoved(String groupId, List<String> ids) {
        // The current user being among the removed ids drops the group, which hides the bar and
        // disables input.
        if (chatId.equalsIgnoreCase(groupId)) {
            if (ids.contains(QDLoginInfo.getInstance().getUserId())) {
                group = null;
                dealllBottomLayout();
            }
        }
    }

    /**
     * 成员被邀请进群
     *
     * @param groupId
     * @param list
     */
    @Override
    public void memberJoined(String groupId, List<QDGroupMember> list) {
        // A group that was null is reloaded and the bar re-evaluated, so being invited back
        // re-enables input without reopening.
        if (groupId.equalsIgnoreCase(chatId)) {
            if (group == null) {
                group = QDGroupDao.getInstance().getGroupById(groupId);
                dealllBottomLayout();
            }
        }
    }

    /**
     * 群成员设置管理员监听
     *
     * @param groupId
     * @param id
     * @param role
     */
    @Override
    public void managerChange(String groupId, String id, int role) {
        // Handles role changes for the current user only. Dropping to role 0 locks input if the
        // whole group is muted; any other role unlocks it.
        if (id.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId()) && groupId.equalsIgnoreCase(chatId)) {
            selfRole = role;
            if (selfRole == 0) {
                if (group!=null) {
                    if (group.getIsMute() != 0) {
                        //不能说话，不能发语音，不允许@、回复
                        setMuteBottomLayout();
                    }
                }
            } else {
                setUnMuteBottomLayout();
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 群组所有者转让监听
     *
     * @param groupId
     * @param id
     */
    @Override
    public void ownerChange(String groupId, String id) {
        // Becoming owner sets role 2 and unlocks input. Otherwise role and mute state are reread
        // from the stored member row, and the adapter redraws only when the role changed.
        if (groupId.equalsIgnoreCase(chatId)) {
            if (id.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                selfRole = 2;
                setUnMuteBottomLayout();
                adapter.notifyDataSetChanged();
            } else {
                QDGroupMember member = QDGroupMemberDao.getInstance().getMemberByGroupIdAndAccount(chatId, QDLoginInfo.getInstance().getUserId());
                if (selfRole != member.getRole())
                    adapter.notifyDataSetChanged();
                selfRole = member.getRole();
                if (member.getIsMute() != 0)
                    setMuteBottomLayout();
                else
                    setUnMuteBottomLayout();
            }
        }
    }

    /**
     * 群组全员禁言监听
     *
     * @param groupId
     * @param muteType
     */
    @Override
    public void muteChange(String groupId, int muteType) {
        // A repeated value is ignored and the owner is never locked. Example: muteType 1 with role
        // 0 locks input; muteType 0, or a non-zero role, falls back to the member's own mute flag.
        if (chatId.equalsIgnoreCase(groupId)) {
            if (group!=null){
                if (group.getIsMute() == muteType)
                    return;
                group.setIsMute(muteType);
                if (!group.getOwner().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                    if (muteType != 0 && selfRole == 0) {
                        setMuteBottomLayout();
                    } else {
                        QDGroupMember mem = QDGroupMemberDao.getInstance().getMemberByGroupIdAndAccount(chatId, QDLoginInfo.getInstance().getUserId());
                        if (mem.getIsMute() != 0)
                            setMuteBottomLayout();
                        else
                            setUnMuteBottomLayout();
                    }
                }
            }
        }
    }

    /**
     * 群成员禁言监听
     *
     * @param groupId
     * @param list
     * @param muteType
     */
    @Override
    public void memberMuteChange(String groupId, List<String> list, int muteType) {
        // A per-member mute naming the current user applies directly: non-zero locks, zero
        // unlocks.
        if (chatId.equalsIgnoreCase(groupId) && list.contains(QDLoginInfo.getInstance().getUserId())) {
            if (muteType != 0) {
                setMuteBottomLayout();
            } else {
                setUnMuteBottomLayout();
            }
        }
    }

    /**
     * 群成员信息更新监听
     *
     * @param groupId
     * @param id
     * @param nickName
     */
    @Override
    public void updateNickName(String groupId, String id, String nickName) {
        // Stores the new nickname and redraws so existing rows show it.
        if (groupId.equalsIgnoreCase(chatId)) {
            nickNameMap.put(id, nickName);
            adapter.setNickNameMap(nickNameMap);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 群信息更新回调
     *
     * @param groupId
     * @param group
     */
    @Override
    public void updateGroupInfo(String groupId, QDGroup group) {
        // The stored group is replaced; the title changes only when the name differs ignoring
        // case.
        if (groupId.equalsIgnoreCase(chatId)) {
            this.group = group;
            if (!chatName.equalsIgnoreCase(this.group.getName())) {
                chatName = group.getName();
                tvTitleName.setText(group.getName());
            }
        }
    }

    /**
     * 指令消息接收监听
     *
     * @param message
     */
    @Override
    public void onMeetingReceive(QDAVCmd message) {
        // The body is parsed as JSON. MeetClose hides the calling banner, join or leave updates
        // the online count, and MeetReq shows the call unless this user created it.
        String msgCmd = message.getCmdName();
        JsonObject data = QDGson.getGson().fromJson(message.getBody(), JsonObject.class);
        if (msgCmd.equalsIgnoreCase("MeetClose")) {
            tvOnCalling.setVisibility(View.GONE);
        } else if (msgCmd.equalsIgnoreCase("LeavedNotify") || msgCmd.equalsIgnoreCase("JoinedNotify")) {
            tvOnCalling.setText(getResources().getString(R.string.calling_member_count, data.get("onlinecount").getAsString()));
        } else if (msgCmd.equalsIgnoreCase("MeetReq")) {
            String uid = data.get("create_uid").getAsString();
            if (uid.equals(QDLoginInfo.getInstance().getUserId())) {
                return;
            }
            setOnCallingText(data);
        }

    }

    @Override
    public void dataRefreshDictTypeUI() {
        dealllBottomLayout();
        if (mQdGroupActivePresenter.isShowWssyBtns()) {
            wssyNeed();
        }
    }

    /**
     * Delegates to the presenter; also used for the IS_WSSY extra sent to the settings screen.
     */
    public boolean isShowWssyBtns() {
        return mQdGroupActivePresenter.isShowWssyBtns();
    }
}
