/*
 * Stores the items of each emots group in the EmotsPath table, where PARENT_ID links an item to
 * its group, and leaves all database work to QDDbHelper. Items are written as batches of
 * five-column rows and fetched by parent id. cursorToEmotsPath maps columns by name rather than by
 * position.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDEmotsPath;

import java.util.ArrayList;
import java.util.List;

public class QDEmotsPathDao {
    private static QDEmotsPathDao instance;

    static final String TABLE_NAME = "EmotsPath";
    static final String ID = "ID";
    static final String PARENT_ID = "PARENT_ID";//父ID
    static final String ICON = "ICON";//图标
    static final String CODE = "CODE";//emots对应编码
    static final String TEXT = "TEXT";//图片描述
    static final String EXT_DATA = "EXT_DATA";

    /**
     * ID is declared but absent from this list, so beans built by cursorToEmotsPath never carry an
     * id.
     */
    static final String[] PROJECTS = {PARENT_ID, ICON, CODE, TEXT, EXT_DATA};

    public static QDEmotsPathDao getInstance() {
        if (instance == null) {
            instance = new QDEmotsPathDao();
        }
        return instance;
    }

    /**
     * ID is never set here.
     */
    private ContentValues emotsPathToValues(QDEmotsPath path) {
        ContentValues values = new ContentValues();
        values.put(PARENT_ID, path.getParentId());
        values.put(ICON, path.getIcon());
        values.put(CODE, path.getCode());
        values.put(TEXT, path.getText());
        values.put(EXT_DATA, path.getExtData());
        return values;
    }

    /**
     * Looks up columns by name, so their order is free, but each of the five PROJECTS columns must
     * be in the cursor because getColumnIndex returns -1 for a missing one.
     */
    public QDEmotsPath cursorToEmotsPath(Cursor cursor) {
        QDEmotsPath path = new QDEmotsPath();
        path.setParentId(cursor.getString(cursor.getColumnIndex(PARENT_ID)));
        path.setIcon(cursor.getString(cursor.getColumnIndex(ICON)));
        path.setCode(cursor.getString(cursor.getColumnIndex(CODE)));
        path.setText(cursor.getString(cursor.getColumnIndex(TEXT)));
        path.setExtData(cursor.getString(cursor.getColumnIndex(EXT_DATA)));
        return path;
    }

    public void clearTable(){
        QDDbHelper.getInstance().deleteTable(QDEmotsPathDao.TABLE_NAME);
    }

    /**
     * Builds every row before one helper call; each row carries the PARENT_ID taken from its own
     * bean.
     */
    public void insertEmotsPathList(List<QDEmotsPath> pathList){
        List<ContentValues> pathContent = new ArrayList<>();
        for (QDEmotsPath path : pathList){
            pathContent.add(emotsPathToValues(path));
        }
        QDDbHelper.getInstance().insertEmotsPathList(pathContent);
    }

    public List<QDEmotsPath> getPathListByParentId(String parentId){
        return QDDbHelper.getInstance().getPathListByParentId(parentId);
    }
}
