/*
 * Converts chat conversation settings (pinning, do-not-disturb style, background) between
 * QDConversation beans and the CONVERSATIONS table, handing every database operation to the
 * QDDbHelper singleton. Beans become full five-column rows for single or batch inserts.
 * cursorToConversation rebuilds a bean from a row by column position in PROJECTS order.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDConversation;

import java.util.ArrayList;
import java.util.List;

public class QDConversationDao {

    private static QDConversationDao instance;

    static final String TABLE_NAME = "CONVERSATIONS";
    static final String ID = "ID";
    static final String TYPE = "TYPE";
    static final String IS_TOP = "IS_TOP";
    static final String DISTURB_STYLE = "DISTURB_STYLE";
    static final String BACKGROUND = "BACKGROUND";

    /**
     * Order matters: cursorToConversation reads ID at 0, TYPE at 1, IS_TOP at 2, DISTURB_STYLE at
     * 3 and BACKGROUND at 4.
     */
    static final String[] PROJECTS = {ID, TYPE, IS_TOP, DISTURB_STYLE, BACKGROUND};

    public static QDConversationDao getInstance() {
        if(instance == null)
            instance = new QDConversationDao();
        return instance;
    }

    private ContentValues conversationToValues(QDConversation conversation) {
        ContentValues values = new ContentValues();
        values.put(ID, conversation.getConversionId());
        values.put(TYPE, conversation.getConversionType());
        values.put(IS_TOP, conversation.getIsTop());
        values.put(DISTURB_STYLE, conversation.getNoDisturbingStyle());
        values.put(BACKGROUND, conversation.getBackground());
        return values;
    }

    /**
     * Expects a cursor already positioned on a row; IS_TOP and DISTURB_STYLE come back as ints and
     * BACKGROUND as a string.
     */
    public QDConversation cursorToConversation(Cursor cursor) {
        QDConversation conversation = new QDConversation();
        conversation.setConversionId(cursor.getString(0));
        conversation.setConversionType(cursor.getInt(1));
        conversation.setIsTop(cursor.getInt(2));
        conversation.setNoDisturbingStyle(cursor.getInt(3));
        conversation.setBackground(cursor.getString(4));
        return conversation;
    }

    /**
     * Converts every bean first and then hands the whole list to the helper in one call; an empty
     * input still reaches the helper as an empty list.
     */
    public void insertConversationList(List<QDConversation> conversationList){
        List<ContentValues> contentValuesList = new ArrayList<>();
        for (QDConversation conversation : conversationList){
            contentValuesList.add(conversationToValues(conversation));
        }
        QDDbHelper.getInstance().insertConversationList(contentValuesList);
    }

    public void insertConversation(QDConversation conversation){
        QDDbHelper.getInstance().insertConversation(conversationToValues(conversation));
    }

    public QDConversation getConversationByIdAndType(String conversationId, int type){
        return QDDbHelper.getInstance().getConversationByIdAndType(conversationId, type);
    }

    /**
     * Passes this class's table name to the generic helper method instead of calling a
     * conversation-specific delete.
     */
    public void deleteTable() {
        QDDbHelper.getInstance().deleteTable(QDConversationDao.TABLE_NAME);
    }

}
