/*
 * Mutable carrier of one group change. The poster sets mode plus whichever fields that change
 * needs, and subscribers read mode to decide which fields to use. With no constructor arguments,
 * unset references stay null and mode and inviteType stay 0. A subscriber therefore must not
 * assume every field is filled.
 */
package com.qd.teamwork.event;

import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupMember;

import java.util.List;

/**
 * EventBus event of a change to a group (mode tells which), posted by the group screens to the
 * open group chat and settings.
 */
public class QDGroupEvent {
    private int mode;
    private String groupId;
    private QDGroup group;
    private QDGroupMember member;
    /**
     * The setter stores the list reference itself, so later changes the poster makes to that list
     * are visible to subscribers.
     */
    private List<QDGroupMember> memberList;
    private String ownerId;
    private int inviteType;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public QDGroup getGroup() {
        return group;
    }

    public void setGroup(QDGroup group) {
        this.group = group;
    }

    public QDGroupMember getMember() {
        return member;
    }

    public void setMember(QDGroupMember member) {
        this.member = member;
    }

    public List<QDGroupMember> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<QDGroupMember> memberList) {
        this.memberList = memberList;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getInviteType() {
        return inviteType;
    }

    public void setInviteType(int inviteType) {
        this.inviteType = inviteType;
    }
}
