/*
 * Holds the data for one row of a multi-type list. It implements MultiItemEntity, whose
 * getItemType lets a multi-item adapter of that library choose the row layout. The fields form
 * three groups: an untagged group (imageUrl, title, time, from), a tian-prefixed group and a
 * my-prefixed group with two file type names. The bean holds them all together and only stores and
 * returns them.
 */
package com.solsarix.szfjzxy.bean.test;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FubaoSearchResultListBean implements MultiItemEntity {
    /**
     * Candidate values for itemType. Nothing in this class checks that itemType holds one of them,
     * and an unset itemType stays 0, which matches none of TYPE1 to TYPE3.
     */
    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    public static final int TYPE3 = 3;
    private int itemType;
    private String imageUrl;
    private String title;
    private String time;
    private String from;
    /**
     * Start of the tian-prefixed group; the class does not tie these fields to any particular
     * itemType.
     */
    private String tianTitle;
    private String tianNo;
    private String tianAuthor;
    private String tianTime;
    private String tianType;

    /**
     * Start of the my-prefixed group; like the other groups, it is stored whatever itemType is.
     */
    private String myTitle;
    private String myType;
    /**
     * Field names are spelled as they stand, and the getters and setters repeat that spelling, so
     * renaming one means renaming its accessors too.
     */
    private String fileTypeNmae1;
    private String fileTypeNmae2;
    private String myTime;


    /**
     * A multi-item adapter calls this to choose the layout for this row, so it must return the
     * value set with setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTianTitle() {
        return tianTitle;
    }

    public void setTianTitle(String tianTitle) {
        this.tianTitle = tianTitle;
    }

    public String getTianNo() {
        return tianNo;
    }

    public void setTianNo(String tianNo) {
        this.tianNo = tianNo;
    }

    public String getTianAuthor() {
        return tianAuthor;
    }

    public void setTianAuthor(String tianAuthor) {
        this.tianAuthor = tianAuthor;
    }

    public String getTianTime() {
        return tianTime;
    }

    public void setTianTime(String tianTime) {
        this.tianTime = tianTime;
    }

    public String getTianType() {
        return tianType;
    }

    public void setTianType(String tianType) {
        this.tianType = tianType;
    }

    public String getMyTitle() {
        return myTitle;
    }

    public void setMyTitle(String myTitle) {
        this.myTitle = myTitle;
    }

    public String getMyType() {
        return myType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public String getFileTypeNmae1() {
        return fileTypeNmae1;
    }

    public void setFileTypeNmae1(String fileTypeNmae1) {
        this.fileTypeNmae1 = fileTypeNmae1;
    }

    public String getFileTypeNmae2() {
        return fileTypeNmae2;
    }

    public void setFileTypeNmae2(String fileTypeNmae2) {
        this.fileTypeNmae2 = fileTypeNmae2;
    }

    public String getMyTime() {
        return myTime;
    }

    public void setMyTime(String myTime) {
        this.myTime = myTime;
    }
}
