package com.qd.teamwork.activity;

/**
 * 主页-消息界面接口
 */

public interface QDMainImpl {

    /**
     * 显示未读消息条数
     * @param num 未读条数
     */
    public void showMsgPoint(int num);

}
