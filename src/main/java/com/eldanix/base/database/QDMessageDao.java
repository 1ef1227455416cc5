/*
 * Maps chat messages between QDMessage objects and rows of the Messages table, and hands every
 * read, write, count and delete to the shared QDDbHelper instance. messageToValues turns a message
 * into ContentValues for inserts and updates. cursorToMessage reads a row back by column position,
 * so it relies on rows being fetched in the PROJECTS column order. Several account-based calls
 * first compare the account with the logged-in user id, ignoring case, and switch to the helper's
 * self variants when they match. The two-argument paging loaders default to 20 rows per page.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.model.QDLoginInfo;

import java.util.ArrayList;
import java.util.List;

public class QDMessageDao {
    /**
     * Created lazily by getInstance on its first call and then reused; the class keeps no other
     * state, so every method works only through QDDbHelper.
     */
    private static QDMessageDao instance;
    // 表名
    public static final String TABLE_NAME = "Messages";
    // 表项
    public static final String CID = "CID";
    public static final String CTYPE = "CTYPE";
    public static final String MSG_ID = "MSG_ID";
    public static final String MSG_NUM = "MSG_NUM";
    public static final String TYPE = "TYPE";
    public static final String SUBJECT = "SUBJECT";
    public static final String FLAG = "FLAG";
    public static final String SENDER_ACCOUNT = "SENDER_ACCOUNT";
    public static final String SENDER_NAME = "SENDER_NAME";
    public static final String SENDER_INFO = "SENDER_INFO";
    public static final String TEXT = "TEXT";
    public static final String EXT_DATA = "EXT_DATA";
    public static final String CONTENT = "CONTENT";
    public static final String FILE_INFO = "FILE_INFO";
    public static final String FILE_PATH = "FILE_PATH";
    public static final String THUMB_PATH = "THUMB_PATH";
    public static final String STATUS = "STATUS";
    public static final String FILE_STATUS = "FILE_STATUS";
    public static final String RECEIVER_ACCOUNT = "RECEIVER_ACCOUNT";
    public static final String RECEIVER_NAME = "RECEIVER_NAME";
    public static final String CREATE_TIME = "CREATE_TIME";
    public static final String DIRECTION = "DIRECTION";
    public static final String IS_READ = "IS_READ";
    public static final String EXT_DATA1 = "EXT_DATA1";
    public static final String GROUP_ID = "GROUP_ID";
    public static final String GROUP_NAME = "GROUP_NAME";
    public static final String IS_AT_SELF = "IS_AT_SELF";
    public static final String SOURCE_MSG_ID = "SOURCE_MSG_ID";
    public static final String RECEIVER_INFO = "RECEIVER_INFO";

    /**
     * This order is the contract with cursorToMessage: position 0 is CID and position 28 is
     * RECEIVER_INFO, 29 columns in all. A query that passes this array returns rows that
     * cursorToMessage can read by index. Adding, removing or reordering a column means changing
     * this array and the indexes in cursorToMessage together.
     */
    public static final String[] PROJECTS = {CID, CTYPE, MSG_ID, MSG_NUM, TYPE, SUBJECT, FLAG, SENDER_ACCOUNT, SENDER_NAME, SENDER_INFO, TEXT, EXT_DATA, CONTENT, FILE_INFO, FILE_PATH, THUMB_PATH, STATUS, FILE_STATUS, RECEIVER_ACCOUNT, RECEIVER_NAME, CREATE_TIME, DIRECTION, IS_READ,
    EXT_DATA1, GROUP_ID, GROUP_NAME, IS_AT_SELF, SOURCE_MSG_ID, RECEIVER_INFO};

    /**
     * Returns the one shared DAO, building it on the first call; later calls return the same
     * object.
     */
    public static QDMessageDao getInstance() {
        if (null == instance) {
            instance = new QDMessageDao();
        }
        return instance;
    }

    /**
     * Copies all 29 message fields into ContentValues keyed by the column constants.
     * insertMessage, insertMessageList and updateMessage all use it, so an update rewrites every
     * column with the object's current values rather than only the fields that changed.
     */
    private ContentValues messageToValues(QDMessage message) {
        ContentValues values = new ContentValues();
        values.put(CID, message.getCid());
        values.put(CTYPE, message.getCtype());
        values.put(MSG_ID, message.getMsgId());
        values.put(MSG_NUM, message.getMsgNum());
        values.put(TYPE, message.getType());
        values.put(SUBJECT, message.getSubject());
        values.put(FLAG, message.getFlag());
        values.put(SENDER_ACCOUNT, message.getSenderAccount());
        values.put(SENDER_NAME, message.getSenderName());
        values.put(SENDER_INFO, message.getSenderInfo());
        values.put(TEXT, message.getText());
        values.put(EXT_DATA, message.getExtData());
        values.put(CONTENT, message.getContent());
        values.put(FILE_INFO, message.getFileInfo());
        values.put(FILE_PATH, message.getFilePath());
        values.put(THUMB_PATH, message.getThumbPath());
        values.put(STATUS, message.getStatus());
        values.put(FILE_STATUS, message.getFileStatus());
        values.put(RECEIVER_ACCOUNT, message.getReceiverAccount());
        values.put(RECEIVER_NAME, message.getReceiverName());
        values.put(CREATE_TIME, message.getCreateTime());
        values.put(DIRECTION, message.getDirection());
        values.put(IS_READ, message.getIsRead());
        values.put(EXT_DATA1, message.getExtData1());
        values.put(GROUP_ID, message.getGroupId());
        values.put(GROUP_NAME, message.getGroupName());
        values.put(IS_AT_SELF, message.getIsAtSelf());
        values.put(SOURCE_MSG_ID, message.getSourceMsgId());
        values.put(RECEIVER_INFO, message.getReceiverInfo());

        return values;
    }

    /**
     * Builds a message from the cursor's current row by fixed position, not by column name, so the
     * cursor must already sit on a row and its columns must follow PROJECTS. Type, flag, status,
     * file status, direction, read state, at-self flag, ctype and message number are read as int,
     * create time as long, and the rest as strings. The caller keeps the cursor: this method
     * neither moves nor closes it.
     */
    public QDMessage cursorToMessage(Cursor cursor) {
        QDMessage message = new QDMessage();
        message.setCid(cursor.getString(0));
        message.setCtype(cursor.getInt(1));
        message.setMsgId(cursor.getString(2));
        message.setMsgNum(cursor.getInt(3));
        message.setType(cursor.getString(4));
        message.setSubject(cursor.getString(5));
        message.setFlag(cursor.getInt(6));
        message.setSenderAccount(cursor.getString(7));
        message.setSenderName(cursor.getString(8));
        message.setSenderInfo(cursor.getString(9));
        message.setText(cursor.getString(10));
        message.setExtData(cursor.getString(11));
        message.setContent(cursor.getString(12));
        message.setFileInfo(cursor.getString(13));
        message.setFilePath(cursor.getString(14));
        message.setThumbPath(cursor.getString(15));
        message.setStatus(cursor.getInt(16));
        message.setFileStatus(cursor.getInt(17));
        message.setReceiverAccount(cursor.getString(18));
        message.setReceiverName(cursor.getString(19));
        message.setCreateTime(cursor.getLong(20));
        message.setDirection(cursor.getInt(21));
        message.setIsRead(cursor.getInt(22));
        message.setExtData1(cursor.getString(23));
        message.setGroupId(cursor.getString(24));
        message.setGroupName(cursor.getString(25));
        message.setIsAtSelf(cursor.getInt(26));
        message.setSourceMsgId(cursor.getString(27));
        message.setReceiverInfo(cursor.getString(28));

        return message;
    }

    /**
     * Asks the helper to delete the table named by TABLE_NAME; the effect on stored rows is
     * decided in QDDbHelper.
     */
    public void deleteTable() {
        QDDbHelper.getInstance().deleteTable(TABLE_NAME);
    }

    public void insertMessage(QDMessage message) {
        QDDbHelper.getInstance().insertMessage(messageToValues(message));
    }

    /**
     * Converts the whole list before making a single helper call, so the helper gets every row at
     * once. An empty list passes an empty values list through.
     */
    public void insertMessageList(List<QDMessage> messageList) {
        List<ContentValues> valuesList = new ArrayList<>();
        for (QDMessage message : messageList) {
            valuesList.add(messageToValues(message));
        }
        QDDbHelper.getInstance().insertMessageList(valuesList);
    }

    public List<QDMessage> getMessagesByAccount(String account) {
        return QDDbHelper.getInstance().getMessagesByAccount(account);
    }

    public List<QDMessage> getMessageBySelfPc() {
        return QDDbHelper.getInstance().getMessageBySelfPc();
    }

    /**
     * When the account equals the logged-in user id, ignoring case, the helper's self query is
     * used instead of the account-keyed one. For example, "ABC" against user id "abc" takes the
     * self branch. A null account throws NullPointerException at equalsIgnoreCase.
     */
    public int getLastUnreadMsgNumByAccount(String account) {
        if(account.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            return QDDbHelper.getInstance().getLastUnreadMsgNumBySelf();
        }

        return QDDbHelper.getInstance().getLastUnreadMsgNumByAccount(account);
    }

    /**
     * Uses the same case-insensitive self check as getLastUnreadMsgNumByAccount and picks the
     * helper's self variant on a match.
     */
    public int getLastSendOkMsgNumByAccount(String account) {
        if(account.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            return QDDbHelper.getInstance().getLastSendOkMsgNumBySelf();
        }
        return QDDbHelper.getInstance().getLastSendOkMsgNumByAccount(account);
    }

    public QDMessage getLastMessageByAccount(String account) {
        return QDDbHelper.getInstance().getLastMessageByAccount(account);
    }

    public QDMessage getLastMessageByGroupId(String groupId) {
        return QDDbHelper.getInstance().getLastMessageByGroupId(groupId);
    }

    public List<QDMessage> getSecretMessagesByAccount(String account) {
        return QDDbHelper.getInstance().getSecretMessagesByAccount(account);
    }

    public List<QDMessage> getMessageByAppCode(String appCode) {
        return QDDbHelper.getInstance().getMessagesByAppCode(appCode);
    }

    public List<QDMessage> getMessagesByGroupId(String groupId) {
        return QDDbHelper.getInstance().getMessagesByGroupId(groupId);
    }

    public int getLastUnreadMsgNumByGroupId(String groupId) {
        return QDDbHelper.getInstance().getLastUnreadMsgNumByGroupId(groupId);
    }

    public QDMessage getLastUnreadAtSelfMessageByGroupId(String groupId) {
        return QDDbHelper.getInstance().getLastUnreadAtSelfMessageByGroupId(groupId);
    }

    public int getCirclePoint() {
        return QDDbHelper.getInstance().getCirclePoint();
    }

    public QDMessage getLastUnreadCircleMessage() {
        return QDDbHelper.getInstance().getLastUnreadCircleMessage();
    }

    public void setCircleRead() {
        QDDbHelper.getInstance().setCircleRead();
    }

    /**
     * Counts unread messages with the same self check, so a chat with oneself is counted by the
     * helper's self query rather than by account.
     */
    public int getUnreadCountByAccount(String account) {
        if(account.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            return QDDbHelper.getInstance().getUnreadBySelf();
        }
        return QDDbHelper.getInstance().getUnreadByAccount(account);
    }

    public int getUnreadSecretCountByAccount(String account) {
        return QDDbHelper.getInstance().getUnreadSecretByAccount(account);
    }

    public int getUnreadCountByAppCode(String appCode) {
        return QDDbHelper.getInstance().getUnreadByAppCode(appCode);
    }

    public QDMessage getLastUnreadMessageByAppCode(String appCode) {
        return QDDbHelper.getInstance().getLastUnreadMessageByAppCode(appCode);
    }

    public int getUnreadCountByGroupId(String groupId) {
        return QDDbHelper.getInstance().getUnreadByGroupId(groupId);
    }

    /**
     * Marks messages read, choosing the self variant when the account is the logged-in user id,
     * ignoring case.
     */
    public void setMessageReadByAccount(String account) {
        if(account.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            QDDbHelper.getInstance().setMessageReadBySelf();
        } else {
            QDDbHelper.getInstance().setMessageReadByAccount(account);
        }

    }

    public void setSecretMessageReadByAccount(String account) {
        QDDbHelper.getInstance().setSecretMessageReadByAccount(account);
    }

    public void setMessageReadByAppCode(String appCode) {
        QDDbHelper.getInstance().setMessageReadByAppCode(appCode);
    }

    public void setMessageReadByGroupId(String groupId) {
        QDDbHelper.getInstance().setMessageReadByGroupId(groupId);
    }

    /**
     * Passes lessNum through unchanged. The self branch calls the one-argument helper overload
     * with no account, and the other branch passes the account as well.
     */
    public void setMessageSendAckLessNum(String account, int lessNum) {
        if(account.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            QDDbHelper.getInstance().setMessageSendAckLessNum(lessNum);
        } else {
            QDDbHelper.getInstance().setMessageSendAckLessNum(account, lessNum);
        }
    }

    public void setSecretMessageSendAckLessNum(String account, int lessNum) {
        QDDbHelper.getInstance().setSecretMessageSendAckLessNum(account, lessNum);
    }

    /**
     * Same self split as setMessageSendAckLessNum, applied to read state instead of send
     * acknowledgement.
     */
    public void setMessageReadLessNum(String account, int lessNum) {
        if(account.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            QDDbHelper.getInstance().setMessageReadLessNum(lessNum);
        } else {
            QDDbHelper.getInstance().setMessageReadLessNum(account, lessNum);
        }
    }

    public void setGMessageReadLessNum(String groupId, int lessNum) {
        QDDbHelper.getInstance().setGMessageReadLessNum(groupId, lessNum);
    }

    public List<QDMessage> getFileMessageList() {
        return QDDbHelper.getInstance().getFileMessageList();
    }

    public List<QDMessage> getFileMessageListIn() {
        return QDDbHelper.getInstance().getFileMessageListIn();
    }

    public List<QDMessage> getFileMessageListWithUserId(String userId) {
        return QDDbHelper.getInstance().getFileMessageListWithUserId(userId);
    }

    /**
     * Updates the row whose message id matches, writing every column produced by messageToValues,
     * so the message id is both the key and one of the written values.
     */
    public void updateMessage(QDMessage message) {
        QDDbHelper.getInstance().updateMessage(message.getMsgId(), messageToValues(message));
    }

    public void deleteMessageByAccount(String account) {
        QDDbHelper.getInstance().deleteMessageByAccount(account);
    }

    public void deleteMessageByGroupId(String groupId) {
        QDDbHelper.getInstance().deleteMessageByGroupId(groupId);
    }

    public void deleteMessageByAppCode(String appCode) {
        QDDbHelper.getInstance().deleteMessageByAppCode(appCode);
    }

    public void deleteMessageByMsgId(String msgId) {
        QDDbHelper.getInstance().deleteMessageByMsgId(msgId);
    }

    public void deleteMessageByMsgIdList(List<String> ids) {
        QDDbHelper.getInstance().deleteMessageByMsgIdList(ids);
    }

    public void deleteMessageTimeOut() {
        QDDbHelper.getInstance().deleteMessageTimeOut();
    }

    public void changeMessageRevoke(String msgId) {
        QDDbHelper.getInstance().changeMessageRevoke(msgId);
    }

    public QDMessage getMessageByMsgId(String msgId) {
        return QDDbHelper.getInstance().getMessagesByMsgId(msgId);
    }

    public List<QDMessage> searchMessageBySelfAccount(String key) {
        return QDDbHelper.getInstance().searchMessageBySelfAccount(key);
    }

    public List<QDMessage> searchGroupMessage(String key) {
        return QDDbHelper.getInstance().searchGroupMessage(key);
    }

    public List<QDMessage> searchMessageWithAccount(String account, String key) {
        return QDDbHelper.getInstance().searchMessageWithAccount(account, key);
    }

    public List<QDMessage> searchMessageWithGroupId(String groupId, String key) {
        return QDDbHelper.getInstance().searchMessageWithGroupId(groupId, key);
    }

    /**
     * Each two-argument loader below forwards to its three-argument form with a page length of 20.
     * For example, loadMoreMessageWithAccountAfterTime(a, t) returns the same as
     * loadMoreMessageWithAccountAfterTime(a, t, 20).
     */
    public List<QDMessage> loadMoreMessageWithAccountAfterTime(String account, long time) {
        return loadMoreMessageWithAccountAfterTime(account, time, 20);
    }

    public List<QDMessage> loadMoreMessageWithAccountAfterTime(String account, long time, int len) {
        return QDDbHelper.getInstance().loadMoreMsgWithAccountAfterTime(account, time, len);
    }

    public List<QDMessage> loadMoreMessageWithAccountBeforeTime(String account, long time) {
        return loadMoreMessageWithAccountBeforeTime(account, time, 20);
    }

    /**
     * Forwards account, time and page length to the helper unchanged; the helper decides how the
     * time bound and the ordering are applied.
     */
    public List<QDMessage> loadMoreMessageWithAccountBeforeTime(String account, long time, int len) {
        return QDDbHelper.getInstance().loadMoreMsgWithAccountBeforeTime(account, time, len);
    }

    public List<QDMessage> loadMoreMessageWithSelfBeforeTime(long time) {
        return loadMoreMessageWithSelfBeforeTime(time, 20);
    }

    public List<QDMessage> loadMoreMessageWithSelfBeforeTime(long time, int len) {
        return QDDbHelper.getInstance().loadMoreMsgWithSelfBeforeTime(time, len);
    }

    public List<QDMessage> loadMoreSecretMessageWithAccountBeforeTime(String account, long time) {
        return loadMoreSecretMessageWithAccountBeforeTime(account, time, 20);
    }

    public List<QDMessage> loadMoreSecretMessageWithAccountBeforeTime(String account, long time, int len) {
        return QDDbHelper.getInstance().loadMoreSecretMsgWithAccountBeforeTime(account, time, len);
    }

    public List<QDMessage> loadMoreMessageWithAppCodeBeforeTime(String appCode, long time) {
        return loadMoreMessageWithAppCodeBeforeTime(appCode, time, 20);
    }

    public List<QDMessage> loadMoreMessageWithAppCodeBeforeTime(String appCode, long time, int len) {
        return QDDbHelper.getInstance().loadMoreMessageWithAppCodeBeforeTime(appCode, time, len);
    }

    /**
     * Passes bt and et straight to the helper as the two time bounds for one person's messages; no
     * range check is done here.
     */
    public List<QDMessage> loadPersonMessageWithBtAndEt(String personId, long bt, long et) {
        return QDDbHelper.getInstance().loadPersonMessageWithBtAndEt(personId, bt, et);
    }

    /**
     * Same as loadPersonMessageWithBtAndEt, but keyed by group id.
     */
    public List<QDMessage> loadGroupMessageWithBtAndEt(String groupId, long bt, long et) {
        return QDDbHelper.getInstance().loadGroupMessageWithBtAndEt(groupId, bt, et);
    }

    public List<QDMessage> loadMoreMessageWithGroupIdAfterTime(String groupId, long time) {
        return loadMoreMessageWithGroupIdAfterTime(groupId, time, 20);
    }

    public List<QDMessage> loadMoreMessageWithGroupIdAfterTime(String groupId, long time, int len) {
        return QDDbHelper.getInstance().loadMoreMsgWithGroupIdAfterTime(groupId, time, len);
    }

    public List<QDMessage> loadMoreMessageWithGroupIdBeforeTime(String groupId, long time) {
        return loadMoreMessageWithGroupIdBeforeTime(groupId, time, 20);
    }

    public List<QDMessage> loadMoreMessageWithGroupIdBeforeTime(String groupId, long time, int len) {
        return QDDbHelper.getInstance().loadMoreMsgWithGroupIdBeforeTime(groupId, time, len);
    }

    /**
     * Passes the type string "image" to the helper's ascending query; the Desc variant below
     * passes the same string to the descending query.
     */
    public List<QDMessage> getImageMessageByAccount(String account) {
        return QDDbHelper.getInstance().getMessageListByAccountAndTypeAsc(account, "image");
    }

    public List<QDMessage> getImageMessageByAccountDesc(String account) {
        return QDDbHelper.getInstance().getMessageListByAccountAndTypeDesc(account, "image");
    }

    /**
     * Passes the type string "file" to the helper's descending query for an account.
     */
    public List<QDMessage> getFileMessageByAccountDesc(String account) {
        return QDDbHelper.getInstance().getMessageListByAccountAndTypeDesc(account, "file");
    }

    public List<QDMessage> getAtSelfMessagesAfterTime(long time) {
        return QDDbHelper.getInstance().getAtSelfMessageListAfterTime(time);
    }

    public int getAtSelfMessageUnreadCountAfterTime(long time) {
        return QDDbHelper.getInstance().getAtSelfMessageUnreadCountAfterTime(time);
    }

    public List<QDMessage> getImageMessageByGroupId(String groupId) {
        return QDDbHelper.getInstance().getMessageListByGroupIdAndTypeAsc(groupId, "image");
    }

    public List<QDMessage> getImageMessageByGroupIdDesc(String groupId) {
        return QDDbHelper.getInstance().getMessageListByGroupIdAndTypeDesc(groupId, "image");
    }

    /**
     * Uses the descending group query with type "file", matching the order of
     * getFileMessageByAccountDesc.
     */
    public List<QDMessage> getFileMessageByGroupId(String groupId) {
        return QDDbHelper.getInstance().getMessageListByGroupIdAndTypeDesc(groupId, "file");
    }

    public List<QDMessage> getAtSelfMessageByGroupId(String groupId) {
        return QDDbHelper.getInstance().getAtSelfMessageByGroupId(groupId);
    }

    /**
     * Writes only TYPE and FLAG for the given message id, so all other columns keep their stored
     * values. FLAG is reset to 0 whenever the type is changed through this method.
     */
    public void updateMessageType(String msgId, String type) {
        ContentValues values = new ContentValues();
        values.put(TYPE, type);
        values.put(FLAG, 0);
        QDDbHelper.getInstance().updateMessage(msgId, values);
    }

    /**
     * Updates only the EXT_DATA column of the row with the given message id, leaving every other
     * field as stored.
     */
    public void updateMessageExtData(String msgId, String extData) {
        ContentValues values = new ContentValues();
        values.put(EXT_DATA, extData);
        QDDbHelper.getInstance().updateMessage(msgId, values);
    }

    public QDMessage getUnreadNoticeMessageByGroupId(String groupId) {
        return QDDbHelper.getInstance().getUnreadNoticeMessageByGroupId(groupId);
    }

    /**
     * Forwards both the group id and the source message id, so the helper can narrow the delete to
     * rows matching both.
     */
    public void deleteMessageByGroupIdAndSourceId(String groupId, String sourceId) {
        QDDbHelper.getInstance().deleteMessageByGroupIdAndSourceId(groupId, sourceId);
    }

    public QDMessage getLastNoticeMessageByGroupId(String groupId) {
        return QDDbHelper.getInstance().getLastNoticeMessageByGroupId(groupId);
    }

    public void setNoticeMessageReadByGroupId(String groupId) {
        QDDbHelper.getInstance().setNoticeMessageReadByGroupId(groupId);
    }

    public void deleteNoticeMessageByGroupId(String groupId, String sourceId) {
        QDDbHelper.getInstance().deleteNoticeMesageByGroupId(groupId, sourceId);
    }

    /**
     * Forwards the message id to the helper, which applies the revoke change to messages citing
     * it.
     */
    public void updateCiteRevokeMessage(String msgId) {
        QDDbHelper.getInstance().updateCiteRevokeMessage(msgId);
    }
}
