/*
 * Holds two status pairs, each a success value and a message: scSuccess with scMsg, and
 * dzScsuccess with dzMsg. All four are strings, so success is kept as text rather than as a
 * boolean.
 */
package com.solsarix.szfjzxy.bean.home;

public class CommonInfoStatusResp {
    private String scSuccess;
    private String scMsg;
    private String dzScsuccess;
    private String dzMsg;

    public String getDzMsg() {
        return dzMsg;
    }

    public void setDzMsg(String dzMsg) {
        this.dzMsg = dzMsg;
    }

    public String getDzScsuccess() {
        return dzScsuccess;
    }

    public void setDzScsuccess(String dzScsuccess) {
        this.dzScsuccess = dzScsuccess;
    }

    public String getScMsg() {
        return scMsg;
    }

    public void setScMsg(String scMsg) {
        this.scMsg = scMsg;
    }

    public String getScSuccess() {
        return scSuccess;
    }

    public void setScSuccess(String scSuccess) {
        this.scSuccess = scSuccess;
    }
}
