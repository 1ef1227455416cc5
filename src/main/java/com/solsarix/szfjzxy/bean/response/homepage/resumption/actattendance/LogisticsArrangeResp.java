/*
 * Holds two free-text notes, one for cars and one for meals, each null until set. Nothing here
 * checks or formats them.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance;

/**
 * The car and meal arrangements of an activity.
 */
public class LogisticsArrangeResp {
    private String actCarMemo;
    private String actMealMemo;

    public String getActCarMemo() {
        return actCarMemo;
    }

    public void setActCarMemo(String actCarMemo) {
        this.actCarMemo = actCarMemo;
    }

    public String getActMealMemo() {
        return actMealMemo;
    }

    public void setActMealMemo(String actMealMemo) {
        this.actMealMemo = actMealMemo;
    }
}
