/*
 * Converts group member records between QDGroupMember objects and ContentValues or Cursor rows for
 * the GROUP_MEMBERS table, and forwards each query, insert, delete and update to the QDDbHelper
 * singleton. Writes go through memberToValues, and reads by position go through cursorToMember,
 * which depends on the PROJECTS order. Most lookups and changes take a group id, often paired with
 * a member account.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDGroupMember;

import java.util.ArrayList;
import java.util.List;

public class QDGroupMemberDao {
    /**
     * Shared instance, created by the first getInstance call and reused after that.
     */
    private static QDGroupMemberDao instance = null;

    static final String TABLE_NAME = "GROUP_MEMBERS";
    static final String ACCOUNT = "ACCOUNT";
    static final String GROUP_ID = "GROUP_ID";
    static final String NAME = "NAME";
    static final String NAMESP = "NAMESP";
    static final String NICK_NAME = "NICK_NAME";
    static final String ICON = "ICON";
    static final String ID = "ID";
    static final String ROLE = "ROLE";
    /**
     * Unlike the other constants, its value is the mixed-case "isMute" rather than an upper-case
     * name.
     */
    static final String IS_MUTE = "isMute";
    static final String EXT_DATA = "EXT_DATA";
    /**
     * This order matches the indexes in cursorToMember: ACCOUNT is at 0, ROLE at 6, IS_MUTE at 7
     * and EXT_DATA at 8.
     */
    static final String[] PROJECTS = {ACCOUNT, GROUP_ID, NAME, NAMESP, NICK_NAME,
            ICON, ROLE, IS_MUTE, EXT_DATA};

    public static QDGroupMemberDao getInstance() {
        if (instance == null) {
            instance = new QDGroupMemberDao();
        }
        return instance;
    }

    /**
     * Puts nine keys, one for each PROJECTS entry, so adding a column means adding it both to
     * PROJECTS and here.
     */
    private ContentValues memberToValues(QDGroupMember member) {
        ContentValues values = new ContentValues();
        values.put(ACCOUNT, member.getAccount());
        values.put(GROUP_ID, member.getGroupId());
        values.put(NAME, member.getName());
        values.put(NAMESP, member.getNameSp());
        values.put(NICK_NAME, member.getNickName());
        values.put(ICON, member.getIcon());
        values.put(ROLE, member.getRole());
        values.put(IS_MUTE, member.getIsMute());
        values.put(EXT_DATA, member.getExtData());
        return values;
    }

    /**
     * Reads by position, assuming the PROJECTS column order. Role and the mute flag come back as
     * ints and the other fields as strings. It uses the cursor's current row without moving it.
     */
    public QDGroupMember cursorToMember(Cursor cursor) {
        QDGroupMember member = new QDGroupMember();
        member.setAccount(cursor.getString(0));
        member.setGroupId(cursor.getString(1));
        member.setName(cursor.getString(2));
        member.setNameSp(cursor.getString(3));
        member.setNickName(cursor.getString(4));
        member.setIcon(cursor.getString(5));
        member.setRole(cursor.getInt(6));
        member.setIsMute(cursor.getInt(7));
        member.setExtData(cursor.getString(8));
        return member;
    }

    /**
     * Unlike insertGroup, this does no id check; every member is converted and passed on.
     */
    public void insertMember(QDGroupMember member) {
        QDDbHelper.getInstance().insertMember(memberToValues(member));
    }

    /**
     * No member is skipped, so the helper gets as many entries as the input has; an empty input
     * gives an empty list.
     */
    public void insertMemberList(List<QDGroupMember> memberList) {
        List<ContentValues> valuesList = new ArrayList<>();
        for(QDGroupMember member : memberList) {
            valuesList.add(memberToValues(member));
        }
        QDDbHelper.getInstance().insertMemberList(valuesList);
    }

    public QDGroupMember getMemberByGroupIdAndAccount(String groupId,String account)
    {
        return QDDbHelper.getInstance().getMemberByGroupIdAndAccount(groupId,account);
    }

    public List<QDGroupMember> getMembersByGroupId(String groupId)
    {
        return QDDbHelper.getInstance().getMembersByGroupId(groupId);
    }

    /**
     * One-line forwarder that passes the role argument unchanged to the helper.
     */
    public List<QDGroupMember> getMembersByGroupIdWithoutRole(String groupId, int role){return QDDbHelper.getInstance().getMembersByGroupIdWithoutRole(groupId,role);}
    public List<QDGroupMember> getManagerMembersByGroupId(String groupId)
    {
        return QDDbHelper.getInstance().getManagerMembersByGroupId(groupId);
    }

    public void deleteMembersByGroupId(String groupId) {
        QDDbHelper.getInstance().deleteMembersByGroupId(groupId);
    }

    public void deleteGroupMember(String groupId, String account) {
        QDDbHelper.getInstance().deleteGroupMember(groupId, account);
    }

    /**
     * isMute is an int, which matches how cursorToMember reads the IS_MUTE column.
     */
    public void updateMemberMute(String groupId, String account,int isMute)
    {
        QDDbHelper.getInstance().updateMemberMute(groupId,account,isMute);
    }

    /**
     * Forwards the new nickname together with nameSp for the given group id and account.
     */
    public void updateMemberNickname(String groupId, String account, String nickname, String nameSp)
    {
        QDDbHelper.getInstance().updateMemberNickname(groupId,account,nickname,nameSp);
    }

    public List<QDGroupMember> searchMemberWithGroupId(String groupId,String key) {
        return QDDbHelper.getInstance().searchMemberWithGroupId(groupId,key);
    }
}
