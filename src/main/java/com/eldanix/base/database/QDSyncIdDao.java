/*
 * Stores and looks up sync ids through QDDbHelper, building each row's values from a QDSyncId and
 * reading one back by id and type.
 */
package com.eldanix.base.database;

import android.content.ContentValues;

import com.eldanix.base.bean.QDSyncId;

/**
 * Version marks of cached server data (type 0: a group's member list, 1: the emots list), keyed by
 * id and type.
 */
public class QDSyncIdDao {
    private static QDSyncIdDao instance;

    static final String TABLE_NAME = "SYNCID";
    static final String GROUP_ID = "GROUP_ID";
    static final String SYNC_ID = "SYNC_ID";
    static final String TYPE = "TYPE";

    /**
     * The schema's unique key is GROUP_ID, TYPE, so a second insert for the same pair replaces the
     * stored sync id instead of adding a row.
     */
    static final String[] PROJECTS = {GROUP_ID, SYNC_ID, TYPE};

    public static QDSyncIdDao getInstance() {
        if (instance == null)
            instance = new QDSyncIdDao();
        return instance;
    }

    public void insertSyncId(QDSyncId syncId) {
        ContentValues values = new ContentValues();
        values.put(GROUP_ID, syncId.getGroupId());
        values.put(SYNC_ID, syncId.getSyncId());
        // TYPE is an INTEGER column in the schema, so lookups by an int type compare as numbers.
        values.put(TYPE, syncId.getType());
        QDDbHelper.getInstance().insertSyncId(values);
    }

    public String getSyncIdByIdAndType(String id, int type) {
        return QDDbHelper.getInstance().getSyncIdByIdAndType(id, type);
    }
}
