/*
 * Pairs a reply count with a list index, both boxed Integers set in the constructor and
 * replaceable through setters. Either may be null, and unboxing a null into an int throws
 * NullPointerException.
 */
package com.solsarix.szfjzxy.event.home.newsinformation;

public class NewsInformationCommentReplyCountEvent {
    private Integer replyCount;
    private Integer listIndex;

    public NewsInformationCommentReplyCountEvent(Integer replyCount, Integer listIndex) {
        this.replyCount = replyCount;
        this.listIndex = listIndex;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    public Integer getListIndex() {
        return listIndex;
    }

    public void setListIndex(Integer listIndex) {
        this.listIndex = listIndex;
    }
}
