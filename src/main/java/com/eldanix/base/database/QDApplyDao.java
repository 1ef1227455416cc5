/*
 * Data-access object for friend and group application records in the Applies table. Entities are
 * turned into ContentValues before QDDbHelper inserts them, and cursorToApply rebuilds an entity
 * from a row that QDDbHelper reads. Friend and group records are handled by the same QDDbHelper
 * calls and are told apart by a code passed as the third argument. Friend records use 0 with the
 * current user's id, and group records use 1 with the group id.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDApply;
import com.eldanix.base.model.QDLoginInfo;

import java.util.ArrayList;
import java.util.List;

public class QDApplyDao {

    //表名
    static final String TABLE_NAME = "Applies";

    //列
    static final String ID = "ID";
    static final String ACCOUNT = "ACCOUNT"; // 创建者或邀请者
    static final String NAME = "NAME"; // 创建者名称或邀请者名称
    static final String VALIDATION = "VALIDATION";
    static final String TYPE = "TYPE";
    static final String STATUS = "STATUS";
    static final String IS_READ = "IS_READ";
    static final String TARGET_ID = "TARGET_ID"; // 群组或好友的ID
    static final String CREATE_TIME = "CREATE_TIME";
    static final String EXT_DATA = "EXT_DATA";

    //查询的列（不含 ID）
    static final String[] PROJECTS = new String[]{
            ACCOUNT, NAME, VALIDATION, TYPE, STATUS, IS_READ, TARGET_ID, CREATE_TIME, EXT_DATA};

    private static QDApplyDao instance;

    /**
     * Created on first call without a lock; it holds no state besides the shared instance.
     */
    public static QDApplyDao getInstance() {
        if (instance == null) {
            instance = new QDApplyDao();
        }
        return instance;
    }

    //将一条数据转成ContentValues类型数据，在添加数据时使用
    private ContentValues applyToValues(QDApply apply) {
        ContentValues values = new ContentValues();
        // The entity's id goes into ACCOUNT, not ID; ID is never set here, and cursorToApply reads
        // the id back from column 1.
        values.put(ACCOUNT, apply.getId());
        values.put(NAME, apply.getName());
        values.put(VALIDATION, apply.getValidation());
        values.put(TYPE, apply.getType());
        values.put(STATUS, apply.getStatus());
        values.put(IS_READ, apply.getIsRead());
        values.put(TARGET_ID, apply.getTargetId());
        values.put(CREATE_TIME, apply.getCreateTime());
        values.put(EXT_DATA, apply.getExtData());
        return values;
    }

    //将查询到的数据，转成一个实体类
    public QDApply cursorToApply(Cursor c) {
        // Expects column 0 to be ID and columns 1 to 9 to follow PROJECTS order, as selecting
        // every column gives; a cursor built from PROJECTS alone would shift every field by one.
        QDApply apply = new QDApply();
        apply.setId(c.getString(1));
        apply.setName(c.getString(2));
        apply.setValidation(c.getString(3));
        apply.setType(c.getInt(4));
        apply.setStatus(c.getInt(5));
        apply.setIsRead(c.getInt(6));
        apply.setTargetId(c.getString(7));
        apply.setCreateTime(c.getLong(8));
        apply.setExtData(c.getString(9));
        return apply;
    }

    /**
     * 插入多条数据
     *
     * @param applyList {@link QDApply} 列表
     */
    public void insertApplyList(List<QDApply> applyList) {
        // Every entity is converted first so QDDbHelper gets the whole batch in one call; an empty
        // list passes an empty batch through.
        List<ContentValues> valuesList = new ArrayList<>();
        for (QDApply apply : applyList) {
            valuesList.add(applyToValues(apply));
        }
        QDDbHelper.getInstance().insertApplyList(valuesList);
    }

    /**
     * 插入单条数据
     *
     * @param apply {@link QDApply} 实体
     */
    public void insertApply(QDApply apply) {
        QDDbHelper.getInstance().insertApply(applyToValues(apply));
    }

    /**
     * 获取所有未读的邀请数量
     */
    public int getUnreadApplyCount() {
        return QDDbHelper.getInstance().getUnreadApplyCount();
    }

    /**
     * @return {@link QDApply} 列表
     */
    public List<QDApply> getAllApply() {
        return QDDbHelper.getInstance().getAllApply();
    }

    /**
     * 设置申请为已读状态
     */
    public void setApplyRead() {
        QDDbHelper.getInstance().setApplyRead();
    }

    /**
     * 设置好友申请消息的状态
     *
     * @param applyId 申请 ID
     * @param status  申请状态
     */
    public void setFriendApplyStatus(String applyId, int status) {
        // For a friend request the current user's id goes where group requests pass a group id,
        // with code 0; applyId "a1" for user "u1" calls setApplyStatus("a1", "u1", 0, status).
        QDDbHelper.getInstance().setApplyStatus(applyId, QDLoginInfo.getInstance().getUserId(),
                0, status);
    }

    /**
     * 设置好友申请消息的状态，并设置为已读
     *
     * @param applyId 申请 ID
     * @param status  申请状态
     */
    public void setFriendApplyStatusAndRead(String applyId, int status) {
        QDDbHelper.getInstance().setApplyStatusAndRead(applyId, QDLoginInfo.getInstance().getUserId(),
                0, status);
    }

    /**
     * 设置群组消息的状态
     *
     * @param applyId 操作人的 ID
     * @param groupId 群组的 ID
     * @param status  申请状态
     */
    public void setGroupApplyStatus(String applyId, String groupId, int status) {
        // Group requests pass the group id and code 1, so the same applyId can exist in several
        // groups without conflict.
        QDDbHelper.getInstance().setApplyStatus(applyId, groupId, 1, status);
    }

    /**
     * 设置群组消息的状态，并设置为已读
     *
     * @param applyId 操作人的 ID
     * @param groupId 群组的 ID
     * @param status  申请状态
     */
    public void setGroupApplyStatusAndRead(String applyId, String groupId, int status) {
        QDDbHelper.getInstance().setApplyStatusAndRead(applyId, groupId,
                1, status);
    }

    /**
     * 根据 id 删除好友申请数据
     *
     * @param applyId 申请 id
     */
    public void removeFriendApply(String applyId) {
        // Uses the same id, current user and code 0 as setFriendApplyStatus, so an update and a
        // removal refer to the same record.
        QDDbHelper.getInstance().removeApply(applyId,
                QDLoginInfo.getInstance().getUserId(), 0);
    }

    /**
     * 根据 id 删除群组申请数据
     *
     * @param applyId 申请 id
     */
    public void removeGroupApply(String applyId, String groupId) {
        QDDbHelper.getInstance().removeApply(applyId, groupId, 1);
    }
}
