package com.solsarix.szfjzxy.bean.response.fubao;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A line of the assistant's chat: the user's question (type 1) or the assistant's answer
 * (type 2, with the answers it found or the welcome text).
 */
public class FubaoAnswerBean implements MultiItemEntity {

    private int itemType;
    private String content;
    private boolean welcome;
    private FubaoAnswerResp fubaoAnswerResp;

    public FubaoAnswerBean(int itemType) {
        this.itemType = itemType;
    }

    public FubaoAnswerBean(int itemType, String content) {
        this(itemType, content, false);
    }

    public FubaoAnswerBean(int itemType, String content, boolean welcome) {
        this.itemType = itemType;
        this.content = content;
        this.welcome = welcome;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }

    public boolean isWelcome() {
        return welcome;
    }

    public FubaoAnswerResp getFubaoAnswerResp() {
        return fubaoAnswerResp;
    }

    public void setFubaoAnswerResp(FubaoAnswerResp fubaoAnswerResp) {
        this.fubaoAnswerResp = fubaoAnswerResp;
    }
}
