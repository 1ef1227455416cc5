/*
 * Stores department records in the DEPTS table through the QDDbHelper singleton. QDDept beans
 * become full rows for batch inserts, and rows are read back into beans by column position.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDDept;

import java.util.ArrayList;
import java.util.List;

public class QDDeptDao {
    private static QDDeptDao instance;

    static final String TABLE_NAME = "DEPTS";
    static final String ID = "ID";
    static final String NAME = "NAME";
    static final String SORT = "SORT";
    static final String CREATE_DATE = "CREATE_DATE";
    static final String CODE = "CODE";
    static final String COUNT = "COUNT";
    static final String FULL_NAME = "FULL_NAME";

    /**
     * cursorToDept relies on this order; deptToValues puts FULL_NAME before COUNT, which has no
     * effect there because ContentValues are keyed by name.
     */
    static final String[] PROJECTS = {ID, NAME, SORT, CREATE_DATE, CODE, COUNT, FULL_NAME};

    public static QDDeptDao getInstance() {
        if(instance == null)
            instance = new QDDeptDao();
        return instance;
    }


    /**
     * The bean's index is stored in the SORT column, and its create date is read back as a long by
     * cursorToDept.
     */
    private ContentValues deptToValues(QDDept dept){
        ContentValues values = new ContentValues();
        values.put(ID, dept.getId());
        values.put(NAME, dept.getName());
        values.put(SORT, dept.getIndex());
        values.put(CREATE_DATE, dept.getCreateDate());
        values.put(CODE, dept.getCode());
        values.put(FULL_NAME, dept.getFullName());
        values.put(COUNT, dept.getCount());
        return values;
    }

    /**
     * Position 5 is COUNT and position 6 is FULL_NAME, following PROJECTS rather than the put
     * order in deptToValues.
     */
    public QDDept cursorToDept(Cursor cursor) {
        QDDept dept = new QDDept();
        dept.setId(cursor.getString(0));
        dept.setName(cursor.getString(1));
        dept.setIndex(cursor.getInt(2));
        dept.setCreateDate(cursor.getLong(3));
        dept.setCode(cursor.getString(4));
        dept.setCount(cursor.getInt(5));
        dept.setFullName(cursor.getString(6));
        return dept;
    }

    /**
     * Builds all rows before a single helper call, so the batch is handed over as one list.
     */
    public void insertDeptList(List<QDDept> deptList){
        List<ContentValues> contentValuesList = new ArrayList<>();
        for (QDDept dept : deptList){
            contentValuesList.add(deptToValues(dept));
        }
        QDDbHelper.getInstance().insertDeptList(contentValuesList);
    }

    public QDDept getDeptById(String orgId){
        return QDDbHelper.getInstance().getDeptById(orgId);
    }

    public void deleteTable() {
        QDDbHelper.getInstance().deleteTable(QDDeptDao.TABLE_NAME);
    }
}
