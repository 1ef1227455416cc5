/*
 * Maps group records between QDGroup objects and Android ContentValues or Cursor rows for the
 * GROUPS table, and hands every storage call to the QDDbHelper singleton. Writes go through
 * groupToValues, which keys each field by the column-name constants. Reads come back either as
 * QDGroup objects from the helper or through cursorToGroup, which relies on the column order of
 * PROJECTS. Callers reach the class through getInstance rather than by constructing it.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.eldanix.base.bean.QDGroup;

import java.util.ArrayList;
import java.util.List;

public class QDGroupDao {
    /**
     * Holds the one shared instance; it stays null until the first getInstance call.
     */
    private static QDGroupDao instance = null;

    static final String TABLE_NAME = "GROUPS";
    static final String ID = "ID";
    static final String NAME = "NAME";
    static final String DESCRIPTION = "DESCRIPTION";
    static final String ICON = "ICON";
    static final String NAMESP = "NAMESP";
    static final String USER_LIMIT = "USER_LIMIT";
    static final String USER_COUNT = "USER_COUNT";
    static final String BLOCK_COUNT = "BLOCK_COUNT";
    static final String IS_PUBLIC = "IS_PUBLIC";
    static final String IS_REQUEST = "IS_REQUEST";
    static final String INVITE_TYPE = "INVITE_TYPE";
    static final String IS_NEED_CONFIRM = "IS_NEED_CONFIRM";
    static final String STATUS = "STATUS";
    static final String OWNER = "OWNER";
    static final String CREATE_TIME = "CREATE_TIME";
    static final String USER_VER = "USER_VER";
    static final String GROUP_VER = "GROUP_VER";
    static final String IS_MUTE = "IS_MUTE";
    static final String IS_SHOW_NAME = "IS_SHOW_NAME";
    static final String TYPE = "TYPE";
    static final String EXT_DATA = "EXT_DATA";
    static final String EXT_DATA1 = "EXT_DATA1";
    static final String TARGET_ID = "TARGET_ID";
    static final String TARGET_INFO = "TARGET_INFO";
    static final String TARGET_TYPE = "TARGET_TYPE";
    static final String FLAG = "FLAG";
    static final String IS_ROBOT = "IS_ROBOT";
    /**
     * This order is the order cursorToGroup reads by position: index 0 is ID, 14 is CREATE_TIME
     * and 26 is IS_ROBOT. Inserting or reordering a name shifts every later index, so the array
     * and those reads must change together.
     */
    static final String[] PROJECTS = {ID, NAME, DESCRIPTION, ICON, NAMESP,
            USER_LIMIT, USER_COUNT, BLOCK_COUNT, IS_PUBLIC, IS_REQUEST,INVITE_TYPE, IS_NEED_CONFIRM,
            STATUS, OWNER, CREATE_TIME, USER_VER,
            GROUP_VER, IS_MUTE, IS_SHOW_NAME, TYPE, EXT_DATA, EXT_DATA1, TARGET_ID, TARGET_INFO, TARGET_TYPE, FLAG, IS_ROBOT};

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static QDGroupDao getInstance() {
        if (instance == null) {
            instance = new QDGroupDao();
        }
        return instance;
    }

    /**
     * Builds one ContentValues entry per column constant, 27 in all, covering every name in
     * PROJECTS. These keys are what QDDbHelper receives, so a new column needs both a constant and
     * a put here.
     */
    private ContentValues groupToValues(QDGroup group) {
        ContentValues values = new ContentValues();
        values.put(ID, group.getId());
        values.put(NAME, group.getName());
        values.put(DESCRIPTION, group.getDescription());
        values.put(ICON, group.getIcon());
        values.put(NAMESP, group.getNameSp());
        values.put(USER_LIMIT, group.getUserLimit());
        values.put(USER_COUNT, group.getUserCount());
        values.put(BLOCK_COUNT, group.getBlocksCount());
        values.put(IS_PUBLIC, group.getIsPublic());
        values.put(IS_REQUEST, group.getIsRequest());
        values.put(INVITE_TYPE, group.getInviteType());
        values.put(IS_NEED_CONFIRM, group.getIsNeedConfirm());
        values.put(STATUS, group.getStatus());
        values.put(OWNER, group.getOwner());
        values.put(CREATE_TIME, group.getCreateTime());
        values.put(USER_VER, group.getUserVer());
        values.put(GROUP_VER, group.getGroupVer());
        values.put(IS_MUTE, group.getIsMute());
        values.put(IS_SHOW_NAME, group.getIsShowName());
        values.put(TYPE, group.getType());
        values.put(EXT_DATA, group.getExtData());
        values.put(EXT_DATA1, group.getExtData1());
        values.put(TARGET_ID, group.getTargetId());
        values.put(TARGET_INFO, group.getTargetInfo());
        values.put(TARGET_TYPE, group.getTargetType());
        values.put(FLAG, group.getFlag());
        values.put(IS_ROBOT, group.getIsRobot());
        return values;
    }

    /**
     * Reads columns by index rather than by name, so the cursor must have been queried with the
     * PROJECTS column list in that order. It reads the cursor's current row and neither moves nor
     * closes the cursor. The getter follows the column: CREATE_TIME is read as a long, USER_VER
     * and GROUP_VER as strings, and counts and flags as ints.
     */
    public QDGroup cursorToGroup(Cursor cursor) {
        QDGroup group = new QDGroup();
        group.setId(cursor.getString(0));
        group.setName(cursor.getString(1));
        group.setDescription(cursor.getString(2));
        group.setIcon(cursor.getString(3));
        group.setNameSp(cursor.getString(4));
        group.setUserLimit(cursor.getInt(5));
        group.setUserCount(cursor.getInt(6));
        group.setBlocksCount(cursor.getInt(7));
        group.setIsPublic(cursor.getInt(8));
        group.setIsRequest(cursor.getInt(9));
        group.setInviteType(cursor.getInt(10));
        group.setIsNeedConfirm(cursor.getInt(11));
        group.setStatus(cursor.getInt(12));
        group.setOwner(cursor.getString(13));
        group.setCreateTime(cursor.getLong(14));
        group.setUserVer(cursor.getString(15));
        group.setGroupVer(cursor.getString(16));
        group.setIsMute(cursor.getInt(17));
        group.setIsShowName(cursor.getInt(18));
        group.setType(cursor.getInt(19));
        group.setExtData(cursor.getString(20));
        group.setExtData1(cursor.getString(21));
        group.setTargetId(cursor.getString(22));
        group.setTargetInfo(cursor.getString(23));
        group.setTargetType(cursor.getInt(24));
        group.setFlag(cursor.getInt(25));
        group.setIsRobot(cursor.getInt(26));
        return group;
    }

    public void insertGroup(QDGroup group) {
        // TextUtils.isEmpty is true for both null and "", so a group with no id is dropped and
        // nothing reaches the helper.
        if(TextUtils.isEmpty(group.getId())) return;
        QDDbHelper.getInstance().insertGroup(groupToValues(group));
    }

    /**
     * Converts only groups with a non-empty id; for a list of three where one has id "", the
     * helper receives two entries. The helper is still called when every group is skipped, in that
     * case with an empty list.
     */
    public void insertGroupList(List<QDGroup> groupList) {
        List<ContentValues> valuesList = new ArrayList<>();
        for (QDGroup group : groupList) {
            if(TextUtils.isEmpty(group.getId())) continue;
            valuesList.add(groupToValues(group));
        }
        QDDbHelper.getInstance().insertGroupList(valuesList);
    }

    public List<QDGroup> getAllGroup() {
        return QDDbHelper.getInstance().getAllGroup();
    }

    public QDGroup getGroupById(String groupId) {
        return QDDbHelper.getInstance().getGroupById(groupId);
    }

    public QDGroup getGroupByTargetIdAndType(String targetId,int type)
    {
        return QDDbHelper.getInstance().getGroupByTargetIdAndType(targetId,type);
    }

    /**
     * Overload that forwards a String array unchanged to the helper's array form of deleteGroup.
     */
    public void deleteGroup(String[] builder) {
        QDDbHelper.getInstance().deleteGroup(builder);
    }

    public void deleteGroup(String groupId) {
        QDDbHelper.getInstance().deleteGroup(groupId);
    }

    public List<QDGroup> searchGroup(String key) {
        return QDDbHelper.getInstance().searchGroup(key);
    }

    public List<String> getGroupIdList() {
        return QDDbHelper.getInstance().getGroupIdList();
    }

    public List<QDGroup> getSelfGroupList() {
        return QDDbHelper.getInstance().getSelfGroupList();
    }

    public List<QDGroup> getJoinedGroupList() {
        return QDDbHelper.getInstance().getJoinedGroupList();
    }

    /**
     * Passes every column of the group to the helper, including ID, whereas updateGroupOwner
     * passes only OWNER and ID.
     */
    public void updateGroup(QDGroup group) {
        QDDbHelper.getInstance().updateGroup(groupToValues(group));
    }

    public void updateGroupName(String groupId, String nameSp) {

    }

    /**
     * Builds a partial ContentValues holding only OWNER and ID and reuses the same helper update
     * as updateGroup, so the helper gets the group id under the ID key just as it does for a full
     * update.
     */
    public void updateGroupOwner(String groupId, String ownerAccount) {
        ContentValues values = new ContentValues();
        values.put(OWNER, ownerAccount);
        values.put(ID, groupId);
        QDDbHelper.getInstance().updateGroup(values);
    }
}
