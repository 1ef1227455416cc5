/*
 * Maps parent–child relation beans to and from rows of the Relations table and delegates all
 * queries, inserts and table deletion to the QDDbHelper singleton. Inserts flow through
 * relationToValues into a batch of ContentValues. cursorToRelation rebuilds a bean from the
 * current cursor row, looking up each column by name. The lookup methods return beans or an ID
 * straight from the helper and add no filtering of their own.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDRelation;

import java.util.ArrayList;
import java.util.List;

public class QDRelationDao {

    private static QDRelationDao instance;

    /**
     * Created lazily on the first call; every caller then shares the one instance, which carries
     * no state beyond this reference.
     */
    public static QDRelationDao getInstance() {
        if (instance == null) {
            instance = new QDRelationDao();
        }
        return instance;
    }

    static final String TABLE_NAME = "Relations";
    static final String ID = "ID";
    static final String PARENT_ID = "PARENT_ID";
    static final String PARENT_NAME = "PARENT_NAME";
    static final String CHILD_ID = "CHILD_ID";
    static final String CHILD_NAME = "CHILD_NAME";
    static final String CHILD_ICON = "CHILD_ICON";
    static final String CHILD_COUNT = "CHILD_COUNT";
    static final String TYPE = "TYPE";
    static final String CHILD_SORT = "CHILD_SORT";
    static final String CHILD_SP = "CHILD_SP";
    static final String CHILD_DEPT_INFO = "CHILD_DEPT_INFO";
    static final String CHILD_SEC_LEVEL_INFO = "CHILD_SEC_LEVEL_INFO";
    static final String CHILD_SEX = "CHILD_SEX";

    /**
     * Holds the twelve mapped columns. ID is declared but left out, and neither relationToValues
     * nor cursorToRelation touches it.
     */
    final static String[] PROJECTS = {PARENT_ID, PARENT_NAME, CHILD_ID, CHILD_NAME, CHILD_ICON, CHILD_COUNT,
            TYPE, CHILD_SORT, CHILD_SP, CHILD_DEPT_INFO, CHILD_SEC_LEVEL_INFO, CHILD_SEX};

    /**
     * The keys written here must match the names cursorToRelation reads back, or that field is
     * lost on a round trip through the table.
     */
    private ContentValues relationToValues(QDRelation relation) {
        ContentValues values = new ContentValues();
        values.put(PARENT_ID, relation.getParentId());
        values.put(PARENT_NAME, relation.getParentName());
        values.put(CHILD_ID, relation.getChildId());
        values.put(CHILD_NAME, relation.getChildName());
        values.put(CHILD_ICON, relation.getChildIcon());
        values.put(CHILD_COUNT, relation.getChildCount());
        values.put(TYPE, relation.getType());
        values.put(CHILD_SORT, relation.getChildSort());
        values.put(CHILD_SP, relation.getChildSp());
        values.put(CHILD_DEPT_INFO, relation.getChildDeptInfo());
        values.put(CHILD_SEC_LEVEL_INFO, relation.getChildSecLevelInfo());
        values.put(CHILD_SEX, relation.getChildSex());
        return values;
    }

    /**
     * Uses getColumnIndex for every field, so it works with any projection that contains these
     * twelve columns, in any order. It reads the cursor's current row without advancing it.
     * CHILD_COUNT, TYPE, CHILD_SORT and CHILD_SEX are read as int, and the rest as String.
     */
    public QDRelation cursorToRelation(Cursor cursor) {
        QDRelation relation = new QDRelation();
        relation.setParentId(cursor.getString(cursor.getColumnIndex(PARENT_ID)));
        relation.setParentName(cursor.getString(cursor.getColumnIndex(PARENT_NAME)));
        relation.setChildId(cursor.getString(cursor.getColumnIndex(CHILD_ID)));
        relation.setChildName(cursor.getString(cursor.getColumnIndex(CHILD_NAME)));
        relation.setChildIcon(cursor.getString(cursor.getColumnIndex(CHILD_ICON)));
        relation.setChildCount(cursor.getInt(cursor.getColumnIndex(CHILD_COUNT)));
        relation.setType(cursor.getInt(cursor.getColumnIndex(TYPE)));
        relation.setChildSort(cursor.getInt(cursor.getColumnIndex(CHILD_SORT)));
        relation.setChildSp(cursor.getString(cursor.getColumnIndex(CHILD_SP)));
        relation.setChildDeptInfo(cursor.getString(cursor.getColumnIndex(CHILD_DEPT_INFO)));
        relation.setChildSecLevelInfo(cursor.getString(cursor.getColumnIndex(CHILD_SEC_LEVEL_INFO)));
        relation.setChildSex(cursor.getInt(cursor.getColumnIndex(CHILD_SEX)));
        return relation;
    }

    /**
     * Builds one ContentValues per relation, keeping list order, and sends them to the helper as a
     * single batch. A null list throws NullPointerException in the loop before the helper is
     * reached.
     */
    public void insertRelationList(List<QDRelation> relationList) {
        List<ContentValues> valuesList = new ArrayList<>();
        for (QDRelation relation : relationList) {
            valuesList.add(relationToValues(relation));
        }
        QDDbHelper.getInstance().insertRelationList(valuesList);
    }

    public List<QDRelation> getRelationByCompanyId(String companyId) {
        return QDDbHelper.getInstance().getRelationByCompanyId(companyId);
    }

    public List<QDRelation> getRelationByDeptId(String deptId) {
        return QDDbHelper.getInstance().getRelationByDeptId(deptId);
    }

    /**
     * Delegates to the helper method spelled getParenIdByChildIdAndType and returns its string
     * unchanged.
     */
    public String getParentIdByChildIdAndType(String childId, int type) {
        return QDDbHelper.getInstance().getParenIdByChildIdAndType(childId, type);
    }

    public void deleteTable() {
        QDDbHelper.getInstance().deleteTable(TABLE_NAME);
    }
}
