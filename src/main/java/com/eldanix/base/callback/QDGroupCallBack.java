/*
 * Listener for group changes, each method taking the group id first: members joined or removed, a
 * manager role or owner change, group-wide or per-member mute, a member's nickname, and updated
 * group info.
 */
package com.eldanix.base.callback;

import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupMember;

import java.util.List;

public interface QDGroupCallBack {
    void memberJoined(String groupId, List<QDGroupMember> members);

    void memberRemoved(String groupId, List<String> userIds);

    void managerChange(String groupId, String userId, int role);

    void ownerChange(String groupId, String owner);

    void muteChange(String groupId, int mute);

    void memberMuteChange(String groupId, List<String> userIds, int mute);

    void updateNickName(String groupId, String userId, String nickName);

    void updateGroupInfo(String groupId, QDGroup group);
}
