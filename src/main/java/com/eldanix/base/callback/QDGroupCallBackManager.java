/*
 * Relays group membership and settings changes to every registered QDGroupCallBack through one
 * shared instance. All eight notify methods follow one pattern: the arguments are captured as
 * finals, one task is posted to the inherited handler, and that task walks callBackList in order.
 * Lists and the group object are passed by reference to each listener, so a listener that changes
 * them changes what later listeners see.
 */
package com.eldanix.base.callback;

import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupMember;

import java.util.List;

public class QDGroupCallBackManager extends QDCallBackManager<QDGroupCallBack> {

    private static QDGroupCallBackManager instance;

    public static QDGroupCallBackManager getInstance() {

        if (instance == null) {
            instance = new QDGroupCallBackManager();
        }
        return instance;
    }

    /**
     * Delivers full member objects, whereas memberRemoved delivers only account strings.
     */
    public void memberJoined(final String groupId, final List<QDGroupMember> memberList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDGroupCallBack callBack : callBackList) {
                    callBack.memberJoined(groupId, memberList);
                }
            }
        });

    }

    public void memberRemoved(final String groupId, final List<String> memberAccountList) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                for (QDGroupCallBack callBack : callBackList) {
                    callBack.memberRemoved(groupId, memberAccountList);
                }
            }
        });

    }

    /**
     * The role integer is forwarded unchanged; no value is checked or mapped here.
     */
    public void managerChange(final String groupId, final String memberAccount, final int role) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDGroupCallBack callBack : callBackList) {
                    callBack.managerChange(groupId, memberAccount, role);
                }
            }
        });

    }

    public void ownerChange(final String groupId, final String newOwnerId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDGroupCallBack callBack : callBackList) {
                    callBack.ownerChange(groupId, newOwnerId);
                }
            }
        });

    }

    /**
     * Mute flag for the whole group; memberMuteChange below carries the same kind of value for a
     * list of accounts.
     */
    public void muteChange(final String groupId, final int mute) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDGroupCallBack callBack : callBackList) {
                    callBack.muteChange(groupId, mute);
                }
            }
        });

    }

    public void memberMuteChange(final String groupId, final List<String> accountList, final int mute) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDGroupCallBack callBack : callBackList) {
                    callBack.memberMuteChange(groupId, accountList, mute);
                }

            }
        });

    }

    /**
     * Nickname change for one account within one group.
     */
    public void updateNickName(final String groupId, final String account, final String nickName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDGroupCallBack callBack : callBackList) {
                    callBack.updateNickName(groupId, account, nickName);
                }
            }
        });

    }

    /**
     * Listeners receive the id and the updated group object together in one call.
     */
    public void updateGroupInfo(final String groupId, final QDGroup group) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDGroupCallBack callBack : callBackList) {
                    callBack.updateGroupInfo(groupId, group);
                }
            }
        });

    }
}
