package com.eldanix.base.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QDGroup implements Serializable {
    /**
     * 群ID
     */
    @SerializedName("gid")
    private String id;
    /**
     * 群组名
     */
    private String name;
    /**
     * The JSON key is py_first, which differs from the field and accessor names.
     */
    @SerializedName("py_first")
    private String nameSp;
    /**
     * 群组头像
     */
    @SerializedName("avatar")
    private String icon;
    /**
     * 群组简介
     */
    private String description;
    /**
     * 群成员的最大数量
     */
    @SerializedName("user_limit")
    private int userLimit;
    /**
     * 群成员的数量
     */
    @SerializedName("user_count")
    private int userCount;
    /**
     * 群屏蔽的数量
     */
    @SerializedName("blocks_count")
    private int blocksCount;
    /**
     * 是否为公开群
     */
    @SerializedName("is_public")
    private int isPublic;
    /**
     * 是否需要验证
     */
    @SerializedName("is_request")
    private int isRequest;
    /**
     * 哪些用户可以邀请别人
     */
    @SerializedName("invite_type")
    private int inviteType;
    /**
     * 是否验证
     */
    @SerializedName("is_need_confirm")
    private int isNeedConfirm;
    /**
     * 群组状态
     */
    private int status;
    /**
     * 群主
     */
    private String owner;
    /**
     * 创建时间
     */
    @SerializedName("create_time")
    private long createTime;
    /**
     * 群成员信息版本标识
     */
    @SerializedName("user_ver")
    private String userVer;
    /**
     * 群组信息版本标识
     */
    @SerializedName("group_ver")
    private String groupVer;
    /**
     * 群是否被禁言 1禁言中 2解禁中
     */
    @SerializedName("is_mute")
    private int isMute;
    /**
     * 群组应用扩展字段1
     */
    private String extData;
    /**
     * 群组应用扩展字段2
     */
    private String extData1;
    /**
     * 是否现实群成员昵称(0：不显示；1：显示)
     */
    private int isShowName;
    /**
     * 群类型 8：代码扫描产生的组织架构群3：app目录应用自创建
     */
    private int type;
    /**
     * 关联ID
     */
    @SerializedName("target_id")
    private String targetId;
    /**
     * 关联类型
     */
    @SerializedName("target_type")
    private int targetType;
    /**
     * 关联信息
     */
    @SerializedName("target_info")
    private String targetInfo;
    /**
     * 群组标记 0未定义 1当前用户是群成员 2当前用户是群主
     */
    private int flag;
    /**
     *  是否开启机器人[0不开启,1开启]
     *  群主或管理员可以设置群机器人是否可以自动入群, 默认不开启
     */
    @SerializedName("enable_imrobot")
    private int isRobot;

    /**
     * 获取群组ID
     * @return
     */
    public String getId() {
        return id;
    }

    /**
     * 设置群组ID
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 获取群组名称
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * 设置群组名称
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取群组描述
     * @return
     */
    public String getDescription() {
        return description;
    }

    /**
     * 设置群组描述
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 获取群组头像
     * @return
     */
    public String getIcon() {
        return icon;
    }

    /**
     * 设置群组头像
     * @param icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the value read from py_first.
     */
    public String getNameSp() {
        return nameSp;
    }

    public void setNameSp(String nameSp) {
        this.nameSp = nameSp;
    }

    /**
     * 获取最大群成员数量
     * @return
     */
    public int getUserLimit() {
        return userLimit;
    }

    /**
     * 设置最大群成员数量
     * @param userLimit
     */
    public void setUserLimit(int userLimit) {
        this.userLimit = userLimit;
    }

    /**
     * 获取群成员数量
     * @return
     */
    public int getUserCount() {
        return userCount;
    }

    /**
     * 设置群成员数量
     * @param userCount
     */
    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * 获取屏蔽的群成员数量
     * @return
     */
    public int getBlocksCount() {
        return blocksCount;
    }

    /**
     * 设置屏蔽的群成员数量
     * @param blocksCount
     */
    public void setBlocksCount(int blocksCount) {
        this.blocksCount = blocksCount;
    }

    /**
     * 获取是否为公开群
     * @return 0：私有群（群成员不可见）；1：公开群
     */
    public int getIsPublic() {
        return isPublic;
    }

    /**
     * 是设置是否为公开群
     * @param isPublic
     */
    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * 获取群是否需要申请
     * @return 0需要申请  1不需要申请
     */
    public int getIsRequest() {
        return isRequest;
    }

    /**
     * 设置群是否需要申请
     * @param isRequest
     */
    public void setIsRequest(int isRequest) {
        this.isRequest = isRequest;
    }

    /**
     * 获取群的邀请方式
     * @return 0群主邀请，1群成员邀请
     */
    public int getInviteType() {
        return inviteType;
    }

    /**
     * 设置群的邀请方式
     * @param inviteType
     */
    public void setInviteType(int inviteType) {
        this.inviteType = inviteType;
    }

    /**
     * 获取群邀请是否需要确认
     * @return 0不需要确认  1需要确认
     */
    public int getIsNeedConfirm() {
        return isNeedConfirm;
    }

    /**
     * 设置群邀请是否需要确认
     * @param isNeedConfirm
     */
    public void setIsNeedConfirm(int isNeedConfirm) {
        this.isNeedConfirm = isNeedConfirm;
    }

    /**
     * 获取状态
     * @return 0 正常 2通知群主对邀请进行审核
     */
    public int getStatus() {
        // 0 also results when the key is absent, so a missing status reads as normal.
        return status;
    }

    /**
     * 设置状态
     * @param status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 获取群主
     * @return
     */
    public String getOwner() {
        return owner;
    }

    /**
     * 设置群主
     * @param owner
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * 获取创建时间
     * @return
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * 设置创建时间
     * @param createTime
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * 获取成员版本
     * @return
     */
    public String getUserVer() {
        // This is an opaque string. Nothing here orders or compares versions.
        return userVer;
    }

    /**
     * 设置成员版本
     * @param userVer
     */
    public void setUserVer(String userVer) {
        this.userVer = userVer;
    }

    /**
     * 获取群版本
     * @return
     */
    public String getGroupVer() {
        return groupVer;
    }

    /**
     * 设置群版本
     * @param groupVer
     */
    public void setGroupVer(String groupVer) {
        this.groupVer = groupVer;
    }

    /**
     * 获取禁言状态
     * @return 1禁言中 2解禁中
     */
    public int getIsMute() {
        // Only 1 and 2 are documented. 0 is what a missing is_mute key leaves.
        return isMute;
    }

    /**
     * 设置禁言状态
     * @param isMute
     */
    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    /**
     * 获取群扩展字段
     * @return
     */
    public String getExtData() {
        return extData;
    }

    /**
     * 设置群扩展字段
     * @param extData
     */
    public void setExtData(String extData) {
        this.extData = extData;
    }

    /**
     * 获取群扩展字段1
     * @return
     */
    public String getExtData1() {
        return extData1;
    }

    /**
     * 设置群扩展字段1
     * @param extData1
     */
    public void setExtData1(String extData1) {
        this.extData1 = extData1;
    }

    /**
     * 是否显示群昵称
     * @return
     */
    public int getIsShowName() {
        return isShowName;
    }

    /**
     * 设置是否显示群昵称
     * @param isShowName
     */
    public void setIsShowName(int isShowName) {
        this.isShowName = isShowName;
    }

    /**
     * 获取群类型
     * @return
     */
    public int getType() {
        // Only 8 and 3 are documented. Other values are stored and returned unchanged.
        return type;
    }

    /**
     * 设置群类型
     * @param type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获取关联ID
     * @return
     */
    public String getTargetId() {
        return targetId;
    }

    /**
     * 设置关联ID
     * @param targetId
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * 获取关联类型
     * @return
     */
    public int getTargetType() {
        return targetType;
    }

    /**
     * 设置关联类型
     * @param targetType
     */
    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    /**
     * 获取关联信息
     * @return
     */
    public String getTargetInfo() {
        return targetInfo;
    }

    /**
     * 设置关联信息
     * @param targetInfo
     */
    public void setTargetInfo(String targetInfo) {
        this.targetInfo = targetInfo;
    }

    /**
     * 获取群组标记
     * @return 0未定义 1当前用户是群成员 2当前用户是群主
     */
    public int getFlag() {
        // This is read from the key "flag", because it has no @SerializedName. An absent key gives
        // 0, the undefined case.
        return flag;
    }

    /**
     * 设置群组标记
     * @param flag
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Reads enable_imrobot. 1 lets robots join automatically. 0 means they may not, and 0 is also
     * the result when the key is absent, matching the documented default.
     */
    public int getIsRobot() {
        return isRobot;
    }

    public void setIsRobot(int isRobot) {
        this.isRobot = isRobot;
    }
}
