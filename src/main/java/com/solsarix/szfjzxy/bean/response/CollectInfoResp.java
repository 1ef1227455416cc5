/*
 * A plain holder for a reply with two message strings and two int status values; it has only
 * getters and setters and no logic.
 */
package com.solsarix.szfjzxy.bean.response;

/**
 * 收藏接口返回结果
 */

public class CollectInfoResp {

    /**
     * dzMsg :
     * dzScsuccess : 0
     * scMsg :
     * scSuccess : 0
     */

    private String dzMsg;
    /**
     * A primitive int reads 0 when never set, so an unset status cannot be told apart from a
     * reported 0.
     */
    private int dzScsuccess;
    private String scMsg;
    private int scSuccess;

    public String getDzMsg() {
        return dzMsg;
    }

    public void setDzMsg(String dzMsg) {
        this.dzMsg = dzMsg;
    }

    public int getDzScsuccess() {
        return dzScsuccess;
    }

    public void setDzScsuccess(int dzScsuccess) {
        this.dzScsuccess = dzScsuccess;
    }

    public String getScMsg() {
        return scMsg;
    }

    public void setScMsg(String scMsg) {
        this.scMsg = scMsg;
    }

    public int getScSuccess() {
        return scSuccess;
    }

    public void setScSuccess(int scSuccess) {
        this.scSuccess = scSuccess;
    }
}
