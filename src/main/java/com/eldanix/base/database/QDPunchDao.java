/*
 * Maps punch records between QDPunch objects and the four-column PunchInfo table, and passes
 * inserts, a lookup by group id and table deletion to the shared QDDbHelper. punchToValues
 * supplies the values for inserts. cursorToPunch reads rows back by position, so they must be
 * fetched in PROJECTS order.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDPunch;

import java.util.ArrayList;
import java.util.List;

public class QDPunchDao {
    private static QDPunchDao instance;
    // 表名
    static final String TABLE_NAME = "PunchInfo";
    // 表项
    static final String ID = "ID";
    static final String NAME = "NAME";
    static final String PUNCH_RULE = "PUNCH_RULE";
    static final String GROUP_ID = "GROUP_ID";

    /**
     * The order ID, NAME, PUNCH_RULE, GROUP_ID matches indexes 0 to 3 in cursorToPunch, so the two
     * must change together.
     */
    static final String[] PROJECTS = {ID, NAME, PUNCH_RULE, GROUP_ID};

    public static QDPunchDao getInstance() {
        if (null == instance) {
            instance = new QDPunchDao();
        }
        return instance;
    }

    private ContentValues punchToValues(QDPunch punch) {
        ContentValues values = new ContentValues();
        values.put(ID, punch.getId());
        values.put(NAME, punch.getName());
        values.put(PUNCH_RULE, punch.getPunchRule());
        values.put(GROUP_ID, punch.getGroupId());
        return values;
    }

    /**
     * Reads the cursor's current row by position; the caller must position the cursor first and
     * remains responsible for closing it.
     */
    public QDPunch cursorToPunch(Cursor cursor) {
        QDPunch punch = new QDPunch();
        punch.setId(cursor.getString(0));
        punch.setName(cursor.getString(1));
        punch.setPunchRule(cursor.getString(2));
        punch.setGroupId(cursor.getString(3));
        return punch;
    }

    /**
     * Converts every punch first, then makes one helper insert call for the whole list; an empty
     * list is passed through as an empty values list.
     */
    public void insertPunchList(List<QDPunch> punchList) {
        List<ContentValues> valuesList = new ArrayList<>();
        for (QDPunch punch : punchList) {
            valuesList.add(punchToValues(punch));
        }
        QDDbHelper.getInstance().insertPunchList(valuesList);
    }

    public void insertPunch(QDPunch punch) {
        QDDbHelper.getInstance().insertPunch(punchToValues(punch));
    }

    public QDPunch getPunchByGroupId(String groupId) {
        return QDDbHelper.getInstance().getPunchByGroupId(groupId);
    }

    public void deleteTable() {
        QDDbHelper.getInstance().deleteTable(TABLE_NAME);
    }
}
