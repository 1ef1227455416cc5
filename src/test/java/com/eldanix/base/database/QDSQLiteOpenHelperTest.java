/*
 * Checks QDSQLiteOpenHelper against real SQLite files under Robolectric. One test builds a version
 * 1 store by hand and opens it through the helper. Messages and Sessions must then have exactly
 * the DAO column lists in order, the old row is kept, the dropped column is gone, the new column
 * is empty and MSG_ID acts as a unique key. The other test checks that numbers bound as strings
 * compare numerically in MSG_NUM.
 */
package com.eldanix.base.database;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QDSQLiteOpenHelperTest {

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> list = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        return list;
    }

    @Test
    public void anOlderStoreIsRebuiltToTheDaoColumnsKeepingItsRows() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("im_db_old_u1");
        file.getParentFile().mkdirs();
        // Older schema: Messages has an extra OBSOLETE column and no TYPE column, holds one row
        // m1, and has user version 1.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE Messages (MSG_ID TEXT, TEXT TEXT, MSG_NUM INTEGER, OBSOLETE TEXT)");
        old.execSQL("INSERT INTO Messages (MSG_ID, TEXT, MSG_NUM, OBSOLETE) VALUES (?, ?, ?, ?)", new Object[]{"m1", "你好", 3, "x"});
        old.setVersion(1);
        old.close();

        QDSQLiteOpenHelper helper = new QDSQLiteOpenHelper(RuntimeEnvironment.getApplication(), "im_db_old_u1");
        SQLiteDatabase db = helper.getWritableDatabase();
        // Exact list equality, so OBSOLETE must be gone and every DAO column present, in DAO
        // order.
        assertEquals(Arrays.asList(QDMessageDao.PROJECTS), columns(db, "Messages"));
        assertEquals(Arrays.asList(QDSessionDao.PROJECTS), columns(db, "Sessions"));
        try (Cursor cursor = db.rawQuery("SELECT TEXT, MSG_NUM, TYPE FROM Messages WHERE MSG_ID=?", new String[]{"m1"})) {
            cursor.moveToFirst();
            assertEquals("你好", cursor.getString(0));
            assertEquals(3, cursor.getInt(1));
            // TYPE did not exist before, yet the kept row reads it as "" rather than null.
            assertEquals("", cursor.getString(2));
        }
        // the key replaces a row with the same message id instead of adding one
        ContentValues values = new ContentValues();
        values.put("MSG_ID", "m1");
        values.put("TEXT", "再见");
        // Replacing on a clash with the existing MSG_ID must leave one row; if MSG_ID were not
        // unique, this insert would add a second row.
        db.insertWithOnConflict("Messages", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        try (Cursor cursor = db.rawQuery("SELECT TEXT FROM Messages", null)) {
            assertEquals(1, cursor.getCount());
        }
        helper.close();
    }

    @Test
    public void numbersBoundAsTextCompareAsNumbers() {
        QDSQLiteOpenHelper helper = new QDSQLiteOpenHelper(RuntimeEnvironment.getApplication(), "im_db_new_u1");
        SQLiteDatabase db = helper.getWritableDatabase();
        // MSG_NUM is bound as the strings "9" and "10". With numeric affinity they are stored as
        // integers, so only 10 > 9 matches. As text, "9" sorts above "10", so the query would
        // return a instead.
        db.execSQL("INSERT INTO Messages (MSG_ID, MSG_NUM) VALUES (?, ?)", new Object[]{"a", "9"});
        db.execSQL("INSERT INTO Messages (MSG_ID, MSG_NUM) VALUES (?, ?)", new Object[]{"b", "10"});
        try (Cursor cursor = db.rawQuery("SELECT MSG_ID FROM Messages WHERE MSG_NUM > ? ORDER BY MSG_NUM DESC", new String[]{"9"})) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("b", cursor.getString(0));
        }
        helper.close();
    }
}
