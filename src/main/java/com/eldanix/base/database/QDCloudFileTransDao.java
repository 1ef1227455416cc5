/*
 * Maps cloud-drive transfer records between QDCloudFileTrans beans and rows of the CloudFileTrans
 * table, and forwards every insert, update, query and delete to the QDDbHelper singleton. Inserts
 * go through transToValues, which fills all fourteen columns. Updates build a small ContentValues
 * holding only the changed columns and pass it to the helper together with the transfer's md5.
 * cursorToTrans is the reverse mapping: it turns one cursor row into a bean by column position, so
 * a cursor handed to it must follow PROJECTS order.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDCloudFileTrans;

import java.util.List;

/**
 * 云盘传输信息存储  增删改查
 */
public class QDCloudFileTransDao {

    /**
     * Created on the first getInstance call and reused afterwards; apart from this reference the
     * class holds only constant column names.
     */
    private static QDCloudFileTransDao instance;

    /**
     * Column names of the transfer table; the ID column is filled with the bean's md5, not with a
     * generated number.
     */
    static final String TABLE_NAME = "CloudFileTrans";
    static final String ID = "ID";
    static final String NAME = "NAME";
    static final String STATUS = "STATUS";
    static final String DIRECTION = "DIRECTION";
    static final String SIZE = "SIZE";
    static final String CREATE_TIME = "CREATE_TIME";
    static final String CREATE_ID = "CREATE_ID";
    static final String CREATE_NAME = "CREATE_NAME";
    static final String TOTAL = "TOTAL";
    static final String CHUNK = "CHUNK";
    static final String ROOT_ID = "ROOT_ID";
    static final String FOLDER_ID = "FOLDER_ID";
    static final String FILE_PATH = "FILE_PATH";
    static final String READ_LENGTH = "READ_LENGTH";

    /**
     * Column list in the order cursorToTrans expects, with ID at index 0 through READ_LENGTH at
     * index 13; reordering it without changing that method would shift every field.
     */
    static final String[] PROJECTS = {ID, NAME, STATUS, DIRECTION, SIZE, CREATE_TIME, CREATE_ID, CREATE_NAME, TOTAL,
            CHUNK, ROOT_ID, FOLDER_ID, FILE_PATH, READ_LENGTH};

    public static QDCloudFileTransDao getInstance() {
        if(instance == null)
            instance = new QDCloudFileTransDao();
        return instance;
    }


    /**
     * Builds a complete row with one put per column, so an insert writes all fourteen columns,
     * progress fields such as status, chunk and read length included.
     */
    private ContentValues transToValues(QDCloudFileTrans cloudFileTrans){
        ContentValues values = new ContentValues();
        values.put(ID, cloudFileTrans.getMd5());
        values.put(NAME, cloudFileTrans.getName());
        values.put(STATUS, cloudFileTrans.getStatus());
        values.put(DIRECTION, cloudFileTrans.getDirection());
        values.put(SIZE, cloudFileTrans.getSize());
        values.put(CREATE_TIME, cloudFileTrans.getCreateTime());
        values.put(CREATE_ID, cloudFileTrans.getCreateId());
        values.put(CREATE_NAME, cloudFileTrans.getCreateName());
        values.put(TOTAL, cloudFileTrans.getTotal());
        values.put(CHUNK, cloudFileTrans.getChunk());
        values.put(ROOT_ID, cloudFileTrans.getRootId());
        values.put(FOLDER_ID, cloudFileTrans.getFolderId());
        values.put(FILE_PATH, cloudFileTrans.getFilePath());
        values.put(READ_LENGTH, cloudFileTrans.getReadLength());
        return values;
    }

    /**
     * Reads the current row by fixed position: 0 is the md5, 4 and 5 are size and create time as
     * longs, 8 and 9 are total and chunk as ints, and 13 is the read length as a long. The cursor
     * must already sit on a row.
     */
    public QDCloudFileTrans cursorToTrans(Cursor cursor) {
        QDCloudFileTrans cloudFileTrans = new QDCloudFileTrans();
        cloudFileTrans.setMd5(cursor.getString(0));
        cloudFileTrans.setName(cursor.getString(1));
        cloudFileTrans.setStatus(cursor.getInt(2));
        cloudFileTrans.setDirection(cursor.getInt(3));
        cloudFileTrans.setSize(cursor.getLong(4));
        cloudFileTrans.setCreateTime(cursor.getLong(5));
        cloudFileTrans.setCreateId(cursor.getString(6));
        cloudFileTrans.setCreateName(cursor.getString(7));
        cloudFileTrans.setTotal(cursor.getInt(8));
        cloudFileTrans.setChunk(cursor.getInt(9));
        cloudFileTrans.setRootId(cursor.getString(10));
        cloudFileTrans.setFolderId(cursor.getString(11));
        cloudFileTrans.setFilePath(cursor.getString(12));
        cloudFileTrans.setReadLength(cursor.getLong(13));
        return cloudFileTrans;
    }

    /**
     * 插入传输对象
     * @param cloudFileTrans
     */
    public void insertTrans(QDCloudFileTrans cloudFileTrans){
        // The md5 goes into the ID column, and the update and delete methods below take an md5 as
        // their key.
        QDDbHelper.getInstance().insertTrans(transToValues(cloudFileTrans));
    }

    /**
     * 删除传输信息 - md5
     * @param md5
     */
    public void deleteTransByMd5(String md5) {
        QDDbHelper.getInstance().deleteTransByMd5(md5);
    }

    public void updateTransStatus(String md5, int status) {
        // Only STATUS is put, so the values handed to the helper for this md5 carry that single
        // column; the other update methods follow the same pattern with their own columns.
        ContentValues values = new ContentValues();
        values.put(STATUS, status);
        QDDbHelper.getInstance().updateTrans(md5, values);
    }

    public void updateTransPathAndStatus(String md5, String filePath, int status) {
        // Status and file path go into one ContentValues, so both are handed over in a single
        // update call.
        ContentValues values = new ContentValues();
        values.put(STATUS, status);
        values.put(FILE_PATH, filePath);
        QDDbHelper.getInstance().updateTrans(md5, values);
    }

    public void updateTransChunk(String md5, int chunk) {
        ContentValues values = new ContentValues();
        values.put(CHUNK, chunk);
        QDDbHelper.getInstance().updateTrans(md5, values);
    }

    public void updateTransReadLength(String md5, long readLength) {
        // readLength is put as a long, matching how cursorToTrans reads column 13 back.
        ContentValues values = new ContentValues();
        values.put(READ_LENGTH, readLength);
        QDDbHelper.getInstance().updateTrans(md5, values);
    }

    /**
     * 传输方向获取传输信息
     * @param direction
     * @return
     */
    public List<QDCloudFileTrans> getTransByDirection(int direction) {

        return QDDbHelper.getInstance().getTransByDirection(direction);
    }

    /**
     * These list queries take no arguments, so which transfers count as uploading, uploaded,
     * downloading or downloaded is decided inside QDDbHelper.
     */
    public List<QDCloudFileTrans> getUploadingTrans(){
        return QDDbHelper.getInstance().getUploadingTrans();
    }

    public List<QDCloudFileTrans> getUploadedTrans(){
        return QDDbHelper.getInstance().getUploadedTrans();
    }

    public List<QDCloudFileTrans> getDownloadingTrans(){
        return QDDbHelper.getInstance().getDownloadingTrans();
    }
    public List<QDCloudFileTrans> getDownloadedTrans(){
        return QDDbHelper.getInstance().getDownloadedTrans();
    }

    /**
     * 通过id获取传输信息
     * @param id
     * @return
     */
    public QDCloudFileTrans getTransById(String id) {
        return QDDbHelper.getInstance().getTransById(id);
    }

    /**
     * 删除全部下载传输信息
     */
    public void deleteAllDownTrans() {
        QDDbHelper.getInstance().deleteAllDownTrans();
    }

    public void deleteAllUploadTrans() {
        QDDbHelper.getInstance().deleteAllUploadTrans();
    }
}
