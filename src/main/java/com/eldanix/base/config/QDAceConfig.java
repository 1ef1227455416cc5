/*
 * Integer bit-flag constants for permission and feature switches, grouped by the mask each group
 * is tested against: chat level, message restrictions, profile viewing, profile edit bans, and one
 * company-wide flag word. Each value is a single bit, so callers combine flags with | and test one
 * with &, for example (mask & MSG_ACE_BAN_VIDEO) != 0.
 */
package com.eldanix.base.config;

public class QDAceConfig {

    /**
     * The LEVEL_ flags start again at bit 0x1, as do the MSG_ACE_, PROFILE_VIEW_ and
     * PROFILE_EDIT_BAN_ groups, so a flag only means something when tested against a mask of its
     * own group.
     */
    public static final int LEVEL_BAN_CHAT = 0X0001;// 禁止聊天
    public static final int LEVEL_BAN_SEE_INFO = 0X0002;// 禁止查看用户信息

    /**
     * Bits 0x08, 0x20 and 0x40 are not used in this group; a mask of 0x103 (0x100 + 0x2 + 0x1)
     * bans file sending, audio calls and voice messages together.
     */
    public static final int MSG_ACE_BAN_FILE = 0X00001;// 禁止发送文件
    public static final int MSG_ACE_BAN_AUDIO = 0X00002;// 禁止语音通话
    public static final int MSG_ACE_BAN_VIDEO = 0X00004;// 禁止视频通话
    public static final int MSG_ACE_BAN_MOBILE_DOWNLOAD_FILE = 0X00010;// 禁止移动网络下载文件和图片
    public static final int MSG_ACE_BAN_SHARE_TO_WECHAT = 0X00080;// 禁止分享到微信
    public static final int MSG_ACE_BAN_SEND_VOICE = 0X00100;// 禁止发送语音消息

    public static final int PROFILE_VIEW_MOBILE = 0X00001; // 查看手机号
    public static final int PROFILE_VIEW_OPHONE = 0X00002; // 查看电话
    public static final int PROFILE_VIEW_EMAIL = 0X00004; // 查看邮箱
    public static final int PROFILE_VIEW_JOB = 0X00008; // 查看职务

    /**
     * These reuse the PROFILE_VIEW_ bit values for mobile, phone and email but belong to a
     * separate edit mask, and 0x10 adds the job ban.
     */
    public static final int PROFILE_EDIT_BAN_MOBILE = 0X00001; // 禁止修改手机号
    public static final int PROFILE_EDIT_BAN_OPHONE = 0X00002; // 禁止修改座机号
    public static final int PROFILE_EDIT_BAN_EMAIL = 0X00004; // 禁止修改邮箱
    public static final int PROFILE_EDIT_BAN_ICON = 0X00008; // 禁止修改头像
    public static final int PROFILE_EDIT_BAN_JOB = 0X00010; // 禁止修改职务

    /**
     * The C_FLAG_OPEN_ constants here and the C_FLAG_ constants in the next block use distinct
     * bits, so all of them fit in one int word; for instance 0x30 sets both C_FLAG_BAN_AUDIO
     * (0x10) and C_FLAG_BAN_VIDEO (0x20).
     */
    public static final int C_FLAG_OPEN_GROUP_VOTE = 0X00000002; // 开启群投票
    public static final int C_FLAG_OPEN_GROUP_SCHEDULE = 0X00000004;// 开启群日程
    public static final int C_FLAG_OPEN_FRIEND_INVITE = 0X00000100;// 开启好友邀请
    public static final int C_FLAG_OPEN_LEVEL = 0X00000200; // 开启等级称号显示
    public static final int C_FLAG_OPEN_WATERMARK = 0X00000080;// 开启水印
    public static final int C_FLAG_HIDE_CONTACT = 0x00000400;//隐藏联系人
    public static final int C_FLAG_OPEN_CIRCLE = 0x00000800;//开启工作圈
    public static final int C_FLAG_OPEN_SECRET_CHAT = 0X00004000;// 是否开启阅后即焚
    public static final int C_FLAG_OPEN_GROUP_OWNER_DROP = 0X00002000;// 是否开启普通群主解散群组
    public static final int C_FLAG_OPEN_BAD_WORD = 0X00008000;// 是否开启敏感词
    public static final int C_FLAG_SHOW_ONLINE = 0X00010000;// 显示群组内成员在线状态

    public static final int C_FLAG_BAN_MODIFY_PWD = 0X00000001;//禁止修改密码
    public static final int C_FLAG_BAN_GROUP_FILE = 0X00000008;//禁止查找群文件
    public static final int C_FLAG_BAN_AUDIO = 0X00000010;// 禁止语音聊天
    public static final int C_FLAG_BAN_VIDEO = 0X00000020;// 禁止视频聊天
    public static final int C_FLAG_BAN_ONLINE_SORT = 0X00000040;// 禁止在线人员排序
    public static final int C_FLAG_USE_SIP = 0X00800000;//使用sip vertx通话
    public static final int C_FLAG_REMOTE_PREVIEW = 0X00100000;// 可以远程预览
    public static final int C_FLAG_DISABLE_SCREENSHOT = 0X00080000; // 禁止截屏
    public static final int C_FLAG_WORK_PAGE = 0X00040000;//设内部网页及审批
    public static final int C_FLAG_CANCEL_NOT_STORAGE = 0X02000000;//取消不存储到本地
    public static final int C_FLAG_OPEN_MSG_FILE_TO_CLOUD = 0X00200000;// 消息的文件是否可以上传到云盘
}
