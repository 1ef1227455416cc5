/*
 * Maps chat-session beans to and from rows of the Sessions table and routes every session query
 * and update through the QDDbHelper singleton. sessionToValues feeds both insert paths, single and
 * batch. cursorToSession rebuilds a bean by column position, so any cursor it reads must list its
 * columns in PROJECTS order. Most methods are one-line forwards, and each targeted update takes a
 * session ID plus only the fields that change, so callers need not rewrite a whole session.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDSession;

import java.util.ArrayList;
import java.util.List;

public class QDSessionDao {
    public static final String TABLE_NAME = "Sessions";

    public static final String ID = "ID";
    public static final String NAME = "NAME";
    public static final String ICON = "ICON";
    public static final String POINT = "POINT";
    public static final String TYPE = "TYPE";

    public static final String IS_TOP = "IS_TOP";

    public static final String SUBJECT = "SUBJECT";
    public static final String MSG_ID = "MSG_ID";
    public static final String MSG_TYPE = "MSG_TYPE";
    public static final String CREATE_TIME = "CREATE_TIME";

    public static final String EXT_DATA = "EXT_DATA";
    public static final String EXT_DATA1 = "EXT_DATA1";

    public static final String IS_MUTE = "IS_MUTE";
    public static final String IS_AT_SELF = "IS_AT_SELF";

    public static final String SENDER_ID = "SENDER_ID";
    public static final String SENDER_NAME = "SENDER_NAME";

    /**
     * This column order is the contract for cursorToSession: index 0 is ID and index 15 is
     * SENDER_NAME. Inserting or reordering a name here shifts every later field that
     * cursorToSession reads.
     */
    public final static String[] PROJECTS = {ID, NAME, ICON, POINT, TYPE, IS_TOP, SUBJECT, MSG_ID, MSG_TYPE, CREATE_TIME, EXT_DATA, EXT_DATA1, IS_MUTE, IS_AT_SELF, SENDER_ID, SENDER_NAME};

    private static QDSessionDao instance;

    /**
     * Created on the first call and shared afterwards; the DAO keeps no per-call state.
     */
    public static QDSessionDao getInstance() {
        if (instance == null) {
            instance = new QDSessionDao();
        }
        return instance;
    }

    /**
     * Unlike the punch-rule and relation mappers, this one also writes ID, so every insert carries
     * the session's own identifier. All sixteen PROJECTS columns are filled.
     */
    private ContentValues sessionToValues(QDSession session) {
        ContentValues values = new ContentValues();
        values.put(ID, session.getId());
        values.put(NAME, session.getName());
        values.put(ICON, session.getIcon());
        values.put(POINT, session.getPoint());
        values.put(TYPE, session.getType());
        values.put(IS_TOP, session.getIsTop());
        values.put(SUBJECT, session.getSubject());
        values.put(MSG_ID, session.getMsgId());
        values.put(MSG_TYPE, session.getMsgType());
        values.put(CREATE_TIME, session.getCreateTime());
        values.put(EXT_DATA, session.getExtData());
        values.put(EXT_DATA1, session.getExtData1());
        values.put(IS_MUTE, session.getIsMute());
        values.put(IS_AT_SELF, session.getIsAtSelf());
        values.put(SENDER_ID, session.getSenderId());
        values.put(SENDER_NAME, session.getSenderName());
        return values;
    }

    /**
     * Reads by fixed position rather than by name, so it is correct only when the cursor's columns
     * follow PROJECTS exactly, for example after a query that uses PROJECTS as its projection.
     * Position 9 (CREATE_TIME) is read as long, and positions 3, 4, 5, 12 and 13 as int. Only the
     * current row is read, and the cursor is left where it is.
     */
    public QDSession cursorToSession(Cursor cursor) {
        QDSession session = new QDSession();
        session.setId(cursor.getString(0));
        session.setName(cursor.getString(1));
        session.setIcon(cursor.getString(2));
        session.setPoint(cursor.getInt(3));
        session.setType(cursor.getInt(4));
        session.setIsTop(cursor.getInt(5));
        session.setSubject(cursor.getString(6));
        session.setMsgId(cursor.getString(7));
        session.setMsgType(cursor.getString(8));
        session.setCreateTime(cursor.getLong(9));
        session.setExtData(cursor.getString(10));
        session.setExtData1(cursor.getString(11));
        session.setIsMute(cursor.getInt(12));
        session.setIsAtSelf(cursor.getInt(13));
        session.setSenderId(cursor.getString(14));
        session.setSenderName(cursor.getString(15));
        return session;
    }

    public void deleteTable() {
        QDDbHelper.getInstance().deleteTable(TABLE_NAME);
    }

    public List<QDSession> getAllSession() {
        return QDDbHelper.getInstance().getAllSession();
    }

    public List<QDSession> getAppSessionList() {
        return QDDbHelper.getInstance().getAppSessionList();
    }

    public List<QDSession> getSecretSession() {
        return QDDbHelper.getInstance().getSecretSession();
    }

    public List<String> getPersonSessionIdList() {
        return QDDbHelper.getInstance().getPersonSessionIdList();
    }

    public List<QDSession> getSessionByType(int type) {
        return QDDbHelper.getInstance().getSessionsByType(type);
    }

    public QDSession getSessionById(String id) {
        return QDDbHelper.getInstance().getSessionById(id);
    }

    /**
     * Inserts a single row; insertSessionList below does the same conversion for a list but hands
     * the helper one batch.
     */
    public void insertSession(QDSession session) {
        QDDbHelper.getInstance().insertSession(sessionToValues(session));
    }

    /**
     * Keeps the list's order, and sends an empty batch when the list is empty.
     */
    public void insertSessionList(List<QDSession> sessionList) {
        List<ContentValues> valuesList = new ArrayList<>();
        for (QDSession session : sessionList) {
            valuesList.add(sessionToValues(session));
        }
        QDDbHelper.getInstance().insertSessions(valuesList);
    }

    /**
     * Passes the bean itself rather than ContentValues, so the column mapping for this update is
     * up to the helper, not sessionToValues.
     */
    public void updateSession(QDSession session) {
        QDDbHelper.getInstance().updateSession(session);
    }

    /**
     * isTop is passed as an int, matching the int that cursorToSession reads back for IS_TOP; the
     * IsMute variants below follow the same rule.
     */
    public void updateSessionIsTop(String sessionId, int isTop) {
        QDDbHelper.getInstance().updateSessionIsTop(sessionId, isTop);
    }

    public void updateSessionIsMute(String sessionId, int isMute) {
        QDDbHelper.getInstance().updateSessionIsMute(sessionId, isMute);
    }

    public void updateSessionIsTopAndMute(String sessionId, int isTop, int isMute) {
        QDDbHelper.getInstance().updateSessionIsTopAndMute(sessionId, isTop, isMute);
    }

    public void updateSessionNameById(String sessionId, String sessionName) {
        QDDbHelper.getInstance().updateSessionNameById(sessionId, sessionName);
    }

    public void updateSessionPoint(String sessionId, int point) {
        QDDbHelper.getInstance().updateSessionPoint(sessionId, point);
    }

    public void updateSessionSubject(String sessionId, String subject) {
        QDDbHelper.getInstance().updateSessionSubject(sessionId, subject);
    }

    /**
     * Overload that also passes msgId. The two-argument form does not pass msgId.
     */
    public void updateSessionSubject(String sessionId, String subject, String msgId) {
        QDDbHelper.getInstance().updateSessionSubject(sessionId, subject, msgId);
    }

    public void updateSessionIcon(String sessionId, String icon) {
        QDDbHelper.getInstance().updateSessionIcon(sessionId, icon);
    }

    public void clearSessionMsgType(String sessionId) {
        QDDbHelper.getInstance().clearSessionMsgType(sessionId);
    }

    /**
     * Takes no session ID, so this method does not limit the forwarded clearing to any one
     * session.
     */
    public void clearSessionPointAndSubject() {
        QDDbHelper.getInstance().clearSessionPointAndSubject();
    }

    public void clearSessionPoint() {
        QDDbHelper.getInstance().clearSessionPoint();
    }

    public void deleteSessionById(String sessionId) {
        QDDbHelper.getInstance().deleteSessionById(sessionId);
    }

}
