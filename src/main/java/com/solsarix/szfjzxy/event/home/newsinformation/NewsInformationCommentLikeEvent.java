/*
 * Carries two like-state strings, intoIsLike and isLike, together with a list index. All three are
 * set by the constructor and can be replaced through setters.
 */
package com.solsarix.szfjzxy.event.home.newsinformation;

public class NewsInformationCommentLikeEvent {

    private String intoIsLike;
    private String isLike;
    /**
     * A boxed Integer, so it may be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer listIndex;


    public NewsInformationCommentLikeEvent(String intoIsLike, String isLike, Integer listIndex) {
        this.intoIsLike = intoIsLike;
        this.isLike = isLike;
        this.listIndex = listIndex;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public Integer getListIndex() {
        return listIndex;
    }

    public void setListIndex(Integer listIndex) {
        this.listIndex = listIndex;
    }

    public String getIntoIsLike() {
        return intoIsLike;
    }

    public void setIntoIsLike(String intoIsLike) {
        this.intoIsLike = intoIsLike;
    }
}
