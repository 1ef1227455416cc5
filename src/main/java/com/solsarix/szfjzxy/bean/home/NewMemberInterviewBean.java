package com.solsarix.szfjzxy.bean.home;

/**
 * One channel of the members' column: the channel id (pid) its news list is read with, its
 * picture and its title.
 */
public class NewMemberInterviewBean {
    private final String pId;
    private final int imageSrc;
    private final String title;

    public NewMemberInterviewBean(String pId, int imageSrc, String title) {
        this.pId = pId;
        this.imageSrc = imageSrc;
        this.title = title;
    }

    public String getpId() {
        return pId;
    }

    public int getImageSrc() {
        return imageSrc;
    }

    public String getTitle() {
        return title;
    }
}
