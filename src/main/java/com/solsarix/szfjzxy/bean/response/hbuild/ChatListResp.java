package com.solsarix.szfjzxy.bean.response.hbuild;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One message of the committee chat (specialCommittee/chatInfo): its sender (createBy), name,
 * text and time; the item type (1 own, 2 another's) is set by the screen.
 */
public class ChatListResp implements MultiItemEntity {

    private String id;
    private String chtContent;
    private String chtSenderName;
    private String createDate;
    private CreateByBean createBy;
    private int itemType;

    public String getId() {
        return id;
    }

    public String getChtContent() {
        return chtContent;
    }

    public String getChtSenderName() {
        return chtSenderName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public static class CreateByBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
