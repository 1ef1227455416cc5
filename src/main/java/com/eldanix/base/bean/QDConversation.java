/*
 * Holds one conversation's per-user settings as a Gson-mapped bean. Each field is filled from the
 * JSON key named in its @SerializedName. The getters and setters only read and overwrite those
 * fields, with no checks and no shared state.
 */
package com.eldanix.base.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 会话实体
 */
public class QDConversation {
    /**
     * gid/uid
     */
    @SerializedName("conversion_id")
    private String conversionId;
    /**
     * 0单聊，1群聊
     */
    @SerializedName("conversion_type")
    private int conversionType;
    /**
     * 是否置顶[0不置顶,1置顶]
     */
    @SerializedName("is_top")
    private int isTop;
    /**
     *  消息通知样式
     */
    @SerializedName("no_disturbing_style")
    private int noDisturbingStyle;
    /**
     *  背景路径
     */
    @SerializedName("bgimg")
    private String background;

    public String getConversionId() {
        return conversionId;
    }

    public void setConversionId(String conversionId) {
        this.conversionId = conversionId;
    }

    public int getConversionType() {
        return conversionType;
    }

    public void setConversionType(int conversionType) {
        this.conversionType = conversionType;
    }

    /**
     * Pinning is kept as an int rather than a boolean, so any value from JSON or from a caller is
     * stored as given; a fresh instance reads 0.
     */
    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getNoDisturbingStyle() {
        return noDisturbingStyle;
    }

    public void setNoDisturbingStyle(int noDisturbingStyle) {
        this.noDisturbingStyle = noDisturbingStyle;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

}
