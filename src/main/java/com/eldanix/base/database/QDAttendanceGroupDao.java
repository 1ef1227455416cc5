/*
 * Data-access object for attendance groups stored in the Attendance table. QDAttendance entities
 * are turned into ContentValues for QDDbHelper to insert and rebuilt from cursor rows, and listing
 * and clearing are handed to QDDbHelper. Members, GPS, Wi-Fi and shift lists are written and read
 * as plain strings, so any format inside them is decided outside this class.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDAttendance;

import java.util.ArrayList;
import java.util.List;

public class QDAttendanceGroupDao {

    //表名
    static final String TABLE_NAME = "Attendance";

    //列
    static final String ID = "ID";
    static final String NAME = "NAME";
    static final String IS_PUBLIC = "IS_PUBLIC";
    static final String STATUS = "STATUS";
    static final String MEMBERS = "MEMBERS";
    static final String GPS_STATUS = "GPS_STATUS";
    static final String GPS_LIST = "GPS_LIST";
    static final String WIFI_STATUS = "WIFI_STATUS";
    static final String WIFI_LIST = "WIFI_LIST";
    static final String SHIFT_LIST = "SHIFT_LIST";


    //所有列，等同于 "select * from"
    static final String[] PROJECTS = new String[]{
            ID, NAME, IS_PUBLIC, STATUS, MEMBERS, GPS_STATUS, GPS_LIST, WIFI_STATUS, WIFI_LIST, SHIFT_LIST};

    private static QDAttendanceGroupDao instance;

    /**
     * Created on first call without a lock; the class keeps no state besides this instance.
     */
    public static QDAttendanceGroupDao getInstance() {
        if (instance == null) {
            instance = new QDAttendanceGroupDao();
        }
        return instance;
    }

    //将一条数据转成ContentValues类型数据，在添加数据时使用
    private ContentValues attendanceToValues(QDAttendance attendance) {
        ContentValues values = new ContentValues();
        // Unlike QDApplyDao, the entity id is written to the ID column itself, so ID holds the
        // attendance group id.
        values.put(ID, attendance.getId());
        values.put(NAME, attendance.getName());
        values.put(IS_PUBLIC, attendance.getIsPublic());
        values.put(STATUS, attendance.getStatus());
        values.put(MEMBERS, attendance.getMembers());
        values.put(GPS_STATUS, attendance.getGpsStatus());
        values.put(GPS_LIST, attendance.getGpsList());
        values.put(WIFI_STATUS, attendance.getWifiStatus());
        values.put(WIFI_LIST, attendance.getWifiList());
        values.put(SHIFT_LIST, attendance.getShiftList());
        return values;
    }

    //将查询到的数据，转成一个实体类
    public QDAttendance cursorToAttendance(Cursor c) {
        QDAttendance attendance = new QDAttendance();
        // Indexes 0 to 9 follow PROJECTS order, so the cursor must list those columns in that
        // order; reordering PROJECTS without changing these indexes would mix up fields.
        attendance.setId(c.getString(0));
        attendance.setName(c.getString(1));
        attendance.setIsPublic(c.getInt(2));
        attendance.setStatus(c.getInt(3));
        attendance.setMembers(c.getString(4));
        attendance.setGpsStatus(c.getInt(5));
        attendance.setGpsList(c.getString(6));
        attendance.setWifiStatus(c.getInt(7));
        attendance.setWifiList(c.getString(8));
        attendance.setShiftList(c.getString(9));
        return attendance;
    }

    /**
     * 插入多条数据
     *
     * @param attendanceList {@link QDAttendance} 列表
     */
    public void insertAttendanceList(List<QDAttendance> attendanceList) {
        // An empty input list still reaches QDDbHelper, as an empty batch.
        List<ContentValues> valuesList = new ArrayList<>();
        for (QDAttendance attendance : attendanceList) {
            valuesList.add(attendanceToValues(attendance));
        }
        QDDbHelper.getInstance().insertAttendanceList(valuesList);
    }

    /**
     * @return {@link QDAttendance} 列表
     */
    public List<QDAttendance> getAttendanceList() {
        return QDDbHelper.getInstance().getAttendanceList();
    }

    /**
     * 清空数据
     */
    public void deleteTable() {
        // Passes this class's TABLE_NAME to QDDbHelper's generic deleteTable, so the table name is
        // defined in one place.
        QDDbHelper.getInstance().deleteTable(TABLE_NAME);
    }

}
