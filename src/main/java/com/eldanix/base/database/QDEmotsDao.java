/*
 * Caches emots records in the Emots table through QDDbHelper. clearTable empties the table,
 * insertEmotsList writes a batch of full eight-column rows and getAllEmots returns the helper's
 * list. cursorToEmots rebuilds one record from a row by position.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDEmots;

import java.util.ArrayList;
import java.util.List;

public class QDEmotsDao {
    private static QDEmotsDao instance;

    static final String TABLE_NAME = "Emots";
    static final String ID = "ID";
    static final String NAME = "NAME";
    static final String VERSION = "VERSION";
    static final String URL = "URL";
    static final String ICON = "ICON";
    static final String EXT_DATA = "EXT_DATA";
    static final String EXT_DATA1 = "EXT_DATA1";
    static final String EXT_DATA2 = "EXT_DATA2";

    /**
     * Positions used by cursorToEmots: ID at 0, NAME at 1, VERSION at 2 read as a long, then URL,
     * ICON and the three extra-data columns at 3 to 7.
     */
    static final String[] PROJECTS = {ID, NAME, VERSION, URL, ICON, EXT_DATA, EXT_DATA1, EXT_DATA2};

    public static QDEmotsDao getInstance() {
        if (instance == null) {
            instance = new QDEmotsDao();
        }
        return instance;
    }

    private ContentValues emotsToValues(QDEmots emots) {
        ContentValues values = new ContentValues();
        values.put(ID, emots.getId());
        values.put(NAME, emots.getName());
        values.put(VERSION, emots.getVersion());
        values.put(URL, emots.getUrl());
        values.put(ICON, emots.getIcon());
        values.put(EXT_DATA, emots.getExtData());
        values.put(EXT_DATA1, emots.getExtData1());
        values.put(EXT_DATA2, emots.getExtData2());
        return values;
    }

    /**
     * The cursor must sit on a row whose columns follow PROJECTS order; every column except
     * VERSION is read as a string.
     */
    public QDEmots cursorToEmots(Cursor cursor) {
        QDEmots emots = new QDEmots();
        emots.setId(cursor.getString(0));
        emots.setName(cursor.getString(1));
        emots.setVersion(cursor.getLong(2));
        emots.setUrl(cursor.getString(3));
        emots.setIcon(cursor.getString(4));
        emots.setExtData(cursor.getString(5));
        emots.setExtData1(cursor.getString(6));
        emots.setExtData2(cursor.getString(7));
        return emots;
    }

    /**
     * Goes through the generic deleteTable with this class's table name.
     */
    public void clearTable(){
        QDDbHelper.getInstance().deleteTable(QDEmotsDao.TABLE_NAME);
    }

    /**
     * Converts every record first and hands the helper a single list.
     */
    public void insertEmotsList(List<QDEmots> emotsList){
        List<ContentValues> contentValuesList = new ArrayList<>();
        for (QDEmots emots : emotsList){
            contentValuesList.add(emotsToValues(emots));
        }
        QDDbHelper.getInstance().insertEmotsList(contentValuesList);
    }

    public List<QDEmots> getAllEmots(){
        return QDDbHelper.getInstance().getEmotsList();
    }
}
