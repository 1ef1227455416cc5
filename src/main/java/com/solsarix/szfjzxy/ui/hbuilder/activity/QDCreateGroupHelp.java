/*
 * Provides one lazily created shared instance through double-checked locking, holds several status
 * message strings, and offers a static helper that opens a group chat screen.
 * openGroupChatActivity is static and does not use the instance.
 */
package com.solsarix.szfjzxy.ui.hbuilder.activity;

import android.content.Context;
import android.content.Intent;

import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.database.QDGroupDao;
import com.qd.teamwork.activity.QDGroupChatActivity;

import java.util.List;
import java.util.Map;

public class QDCreateGroupHelp {
    /**
     * volatile is required for the double-checked locking below, so another thread cannot see a
     * partly constructed instance.
     */
    private static volatile QDCreateGroupHelp mInstance = null;

    public static QDCreateGroupHelp getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from creating two instances.
        if (mInstance == null) {
            synchronized (QDCreateGroupHelp.class) {
                if (mInstance == null) {
                    mInstance = new QDCreateGroupHelp();
                }
            }
        }
        return mInstance;
    }

    // 创建群组失败提示
    String strCreateGroupError = "创建群组失败: ";
    String groupName = "";
    // 正在创建群组
    String strLoading = "正在创建群组";
    // 上传头像失败
    String strUploadError = "上传头像失败";


    private void createGroup(final List<Map<String, String>> joinGroupMembers, String path) {

    }

    public void interactiveChat(String[] arr, String[] nameArr, String myName) {
    }

    private void toPersonChatActivity(List<Map<String, String>> arrayList) {

    }

    private void addGroupMembersExceptOneself(List<Map<String, String>> arrayList) {

    }

    /**
     * Opens the chat of a group by its id, named as the chat SDK knows it.
     */
    public static void openGroupChatActivity(final Context context, final String groupId) {
        QDGroup group = QDGroupDao.getInstance().getGroupById(groupId);
        Intent intent = new Intent(context, QDGroupChatActivity.class);
        intent.putExtra("chatId", groupId);
        // chatId is always set from the argument, but chatName is added only when the local lookup
        // finds the group, so an unknown id still opens the chat without a name extra.
        if (group != null) {
            intent.putExtra("chatName", group.getName());
        }
        context.startActivity(intent);
    }

}
