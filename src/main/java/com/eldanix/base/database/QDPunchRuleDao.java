/*
 * Maps punch-rule beans to and from rows of the PunchRule table and hands all storage work to the
 * QDDbHelper singleton. Writes go from each bean through ruleToValues into a list of
 * ContentValues, which is passed to the helper in one call. Reads come back from the helper
 * already as beans, while cursorToRule turns a single cursor row into a bean. The column-name
 * constants are the shared contract for both directions, so a column added to one mapping must
 * also be added to the other and to PROJECTS.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDPunchRule;

import java.util.ArrayList;
import java.util.List;

public class QDPunchRuleDao {
    private static QDPunchRuleDao instance;

    /**
     * Created on the first call and reused afterwards; the object has no fields of its own beyond
     * this reference, so all callers share one stateless mapper.
     */
    public static QDPunchRuleDao getInstance() {
        if (instance == null) {
            instance = new QDPunchRuleDao();
        }
        return instance;
    }

    static final String TABLE_NAME = "PunchRule";
    static final String ON_TIME = "ON_TIME";
    static final String OFF_TIME = "OFF_TIME";
    static final String ON_LATE = "ON_LATE";
    static final String ON_LACK = "ON_LACK";
    static final String OFF_EARLY = "OFF_EARLY";
    static final String OFF_LACK = "OFF_LACK";
    static final String RULE_INDEX = "RULE_INDEX";
    static final String ON_PUNCH = "ON_PUNCH";
    static final String OFF_PUNCH = "OFF_PUNCH";
    static final String ON_PUNCH_INFO = "ON_PUNCH_INFO";
    static final String OFF_PUNCH_INFO = "OFF_PUNCH_INFO";
    static final String STATUS = "STATUS";
    static final String PUNCH_ID = "PUNCH_ID";
    static final String ID = "ID";

    /**
     * Lists every mapped column except ID, in the same order that ruleToValues writes them; ID is
     * neither written nor read anywhere in this class.
     */
    final static String[] PROJECTS = {ON_TIME, OFF_TIME, ON_LATE, ON_LACK, OFF_EARLY, OFF_LACK,
            RULE_INDEX, ON_PUNCH, OFF_PUNCH, ON_PUNCH_INFO, OFF_PUNCH_INFO, STATUS, PUNCH_ID};

    /**
     * Copies all thirteen bean fields into one ContentValues keyed by column name. ID is never set
     * here, so an insert built from this map does not choose the row's ID.
     */
    private ContentValues ruleToValues(QDPunchRule rule) {
        ContentValues values = new ContentValues();
        values.put(ON_TIME, rule.getOnTime());
        values.put(OFF_TIME, rule.getOffTime());
        values.put(ON_LATE, rule.getOnLate());
        values.put(ON_LACK, rule.getOnLack());
        values.put(OFF_EARLY, rule.getOffEarly());
        values.put(OFF_LACK, rule.getOffLack());
        values.put(RULE_INDEX, rule.getRuleIndex());
        values.put(ON_PUNCH, rule.getOnPunch());
        values.put(OFF_PUNCH, rule.getOffPunch());
        values.put(ON_PUNCH_INFO, rule.getOnPunchInfo());
        values.put(OFF_PUNCH_INFO, rule.getOffPunchInfo());
        values.put(STATUS, rule.getStatus());
        values.put(PUNCH_ID, rule.getPunchId());
        return values;
    }

    /**
     * Reads only the row the cursor is currently on and does not move the cursor, so the caller
     * must position it first. Each column is looked up by name, so the query's column order does
     * not matter, but every named column must be present. ON_PUNCH and OFF_PUNCH are read as long,
     * and the lateness, lack, index and status fields as int.
     */
    public QDPunchRule cursorToRule(Cursor cursor) {
        QDPunchRule rule = new QDPunchRule();
        rule.setOnTime(cursor.getString(cursor.getColumnIndex(ON_TIME)));
        rule.setOffTime(cursor.getString(cursor.getColumnIndex(OFF_TIME)));
        rule.setOnLate(cursor.getInt(cursor.getColumnIndex(ON_LATE)));
        rule.setOnLack(cursor.getInt(cursor.getColumnIndex(ON_LACK)));
        rule.setOffEarly(cursor.getInt(cursor.getColumnIndex(OFF_EARLY)));
        rule.setOffLack(cursor.getInt(cursor.getColumnIndex(OFF_LACK)));
        rule.setRuleIndex(cursor.getInt(cursor.getColumnIndex(RULE_INDEX)));
        rule.setOnPunch(cursor.getLong(cursor.getColumnIndex(ON_PUNCH)));
        rule.setOffPunch(cursor.getLong(cursor.getColumnIndex(OFF_PUNCH)));
        rule.setOnPunchInfo(cursor.getString(cursor.getColumnIndex(ON_PUNCH_INFO)));
        rule.setOffPunchInfo(cursor.getString(cursor.getColumnIndex(OFF_PUNCH_INFO)));
        rule.setStatus(cursor.getInt(cursor.getColumnIndex(STATUS)));
        rule.setPunchId(cursor.getString(cursor.getColumnIndex(PUNCH_ID)));
        return rule;
    }

    /**
     * Converts each rule, in list order, into one ContentValues and sends the whole batch to the
     * helper in a single call. An empty list still reaches the helper as an empty batch, and a
     * null list throws NullPointerException in the loop before the helper is called.
     */
    public void insertPunchRuleList(List<QDPunchRule> ruleList) {
        List<ContentValues> valuesList = new ArrayList<>();
        for (QDPunchRule rule : ruleList) {
            valuesList.add(ruleToValues(rule));
        }
        QDDbHelper.getInstance().insertPunchRuleList(valuesList);
    }

    public void deleteTable() {
        QDDbHelper.getInstance().deleteTable(TABLE_NAME);
    }

    public List<QDPunchRule> getRuleListByPunchId(String punchId) {
        return QDDbHelper.getInstance().getRuleListByPunchId(punchId);
    }

    /**
     * Only the on-side time and info are passed here; updateOffPunchInfo carries the same
     * ruleIndex and punchId pair for the off side.
     */
    public void updateOnPunchInfo(int ruleIndex, String punchId, long onPunchTime, String onPunchInfo) {
        QDDbHelper.getInstance().updateOnPunchInfo(ruleIndex, punchId, onPunchTime, onPunchInfo);
    }

    public void updateOffPunchInfo(int ruleIndex, String punchId, long offPunchTime, String offPunchInfo) {
        QDDbHelper.getInstance().updateOffPunchInfo(ruleIndex, punchId, offPunchTime, offPunchInfo);
    }

}
