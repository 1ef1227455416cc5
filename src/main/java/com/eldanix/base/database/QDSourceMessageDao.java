/*
 * Maps source-message beans to and from rows of the SourceMessage table, storing and fetching them
 * one at a time through the QDDbHelper singleton. sourceMessageToValues feeds insertSourceMessage.
 * cursorToSourceMessage reads a row by column position in PROJECTS order.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDSourceMessage;

public class QDSourceMessageDao {
    public static final String TABLE_NAME = "SourceMessage";

    public static final String CHAT_ID = "CHAT_ID";
    public static final String MSG_ID = "MSG_ID";
    public static final String MSG_TYPE = "MSG_TYPE";
    public static final String CONTENT = "CONTENT";
    public static final String SENDER_NAME = "SENDER_NAME";
    public static final String SUBJECT = "SUBJECT";
    public static final String FILE = "FILE";
    public static final String TEXT = "TEXT";
    public static final String EXT_DATA = "EXT_DATA";

    /**
     * Order matters here: cursorToSourceMessage reads index 0 as CHAT_ID through index 8 as
     * EXT_DATA, so any change here must be mirrored there.
     */
    public final static String[] PROJECTS = {CHAT_ID, MSG_ID, MSG_TYPE, CONTENT,
        SENDER_NAME, SUBJECT, FILE, TEXT, EXT_DATA};

    private static QDSourceMessageDao instance;

    /**
     * Created lazily on first use and then shared by all callers.
     */
    public static QDSourceMessageDao getInstance() {
        if (instance == null) {
            instance = new QDSourceMessageDao();
        }
        return instance;
    }

    /**
     * Fills all nine PROJECTS columns, so the stored row matches what cursorToSourceMessage later
     * reads back.
     */
    private ContentValues sourceMessageToValues(QDSourceMessage message) {
        ContentValues values = new ContentValues();
        values.put(CHAT_ID, message.getChatId());
        values.put(MSG_ID, message.getMsgId());
        values.put(MSG_TYPE, message.getMsgType());
        values.put(CONTENT, message.getContent());
        values.put(SENDER_NAME, message.getSenderName());
        values.put(SUBJECT, message.getSubject());
        values.put(FILE, message.getFile());
        values.put(TEXT, message.getText());
        values.put(EXT_DATA, message.getExtData());
        return values;
    }

    /**
     * Reads every column as String by fixed index, so the cursor must come from a query that
     * selects PROJECTS in this order. Only the current row is read, and the cursor is not moved.
     */
    public QDSourceMessage cursorToSourceMessage(Cursor cursor) {
        QDSourceMessage message = new QDSourceMessage();
        message.setChatId(cursor.getString(0));
        message.setMsgId(cursor.getString(1));
        message.setMsgType(cursor.getString(2));
        message.setContent(cursor.getString(3));
        message.setSenderName(cursor.getString(4));
        message.setSubject(cursor.getString(5));
        message.setFile(cursor.getString(6));
        message.setText(cursor.getString(7));
        message.setExtData(cursor.getString(8));
        return message;
    }

    public void insertSourceMessage(QDSourceMessage message) {
        QDDbHelper.getInstance().insertSourceMessage(sourceMessageToValues(message));
    }

    public QDSourceMessage getSourceMessageById(String msgId) {
        return QDDbHelper.getInstance().getSourceMessageById(msgId);
    }

    public void deleteSourceMessageById(String msgId) {
        QDDbHelper.getInstance().deleteSourceMessageById(msgId);
    }
}
