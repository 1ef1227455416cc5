package com.qd.teamwork.activity;

/**
 * 主页-通讯录接口
 */

public interface QDMainContaceImpl {

    /**
     * 显示好友申请记录点
     * @param num 记录数
     */
    public void showContactPoint(int num);
}
