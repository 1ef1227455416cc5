package com.eldanix.base.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The schema of the per-login chat store. Each table has exactly the columns of its DAO's
 * PROJECTS, in that order (the DAOs read rows by position), plus the key that makes the DAOs'
 * INSERT OR REPLACE replace a row instead of adding a second one. Integer columns have INTEGER
 * affinity so that values bound as text compare and sort as numbers.
 * Upgrading from an older version rebuilds every table whose columns differ, keeping the values of
 * the columns the old and new table share.
 */
public class QDSQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on databases made with a lower value.
     * onUpgrade ignores the two version numbers and works only from the live columns.
     */
    public static final int DB_VERSION = 3;

    static final class Table {
        final String name;
        final String[] columns;
        /**
         * Columns named here get INTEGER DEFAULT 0 and every other column gets TEXT DEFAULT ''.
         * The set lookup is case-sensitive, so a name must match the column exactly or the column
         * becomes TEXT.
         */
        final Set<String> integers;
        /**
         * Comma-separated column list placed as is inside UNIQUE (...).
         */
        final String key;

        Table(String name, String[] columns, String key, String... integers) {
            this.name = name;
            this.columns = columns;
            this.key = key;
            this.integers = new HashSet<>(Arrays.asList(integers));
        }

        /**
         * Takes the table name as a parameter so that rebuild can create the _new copy from the
         * same definition. For BadWords it yields CREATE TABLE IF NOT EXISTS BadWords (WORD TEXT
         * DEFAULT '', LEVEL INTEGER DEFAULT 0, UNIQUE (WORD) ON CONFLICT REPLACE).
         */
        String createSql(String tableName) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
            for (String column : columns) {
                sql.append(column).append(integers.contains(column) ? " INTEGER DEFAULT 0, " : " TEXT DEFAULT '', ");
            }
            // The comma left after the last column is closed by this UNIQUE clause, so every Table
            // needs a non-empty key.
            return sql.append("UNIQUE (").append(key).append(") ON CONFLICT REPLACE)").toString();
        }
    }

    static final Table[] TABLES = {
            // QDApplyDao counts its rows by ID and reads them from index 1: a leading ID column
            new Table(QDApplyDao.TABLE_NAME, new String[]{QDApplyDao.ID, QDApplyDao.ACCOUNT, QDApplyDao.NAME,
                    QDApplyDao.VALIDATION, QDApplyDao.TYPE, QDApplyDao.STATUS, QDApplyDao.IS_READ, QDApplyDao.TARGET_ID,
                    QDApplyDao.CREATE_TIME, QDApplyDao.EXT_DATA}, "ACCOUNT, TYPE, TARGET_ID",
                    "ID", "TYPE", "STATUS", "IS_READ", "CREATE_TIME"),
            new Table(QDAttendanceGroupDao.TABLE_NAME, QDAttendanceGroupDao.PROJECTS, "ID",
                    "IS_PUBLIC", "STATUS", "GPS_STATUS", "WIFI_STATUS"),
            new Table(QDBadWordDao.TABLE_NAME, QDBadWordDao.PROJECTS, "WORD", "LEVEL"),
            new Table(QDCloudFileTransDao.TABLE_NAME, QDCloudFileTransDao.PROJECTS, "ID",
                    "STATUS", "DIRECTION", "SIZE", "CREATE_TIME", "TOTAL", "CHUNK", "READ_LENGTH"),
            new Table(QDConversationDao.TABLE_NAME, QDConversationDao.PROJECTS, "ID, TYPE",
                    "TYPE", "IS_TOP", "DISTURB_STYLE"),
            new Table(QDDeptDao.TABLE_NAME, QDDeptDao.PROJECTS, "ID", "SORT", "CREATE_DATE", "COUNT"),
            new Table(QDEmojiDao.TABLE_NAME, QDEmojiDao.PROJECTS, "PATH", "SORT", "TIME", "TYPE"),
            new Table(QDEmotsDao.TABLE_NAME, QDEmotsDao.PROJECTS, "ID", "VERSION"),
            new Table(QDEmotsPathDao.TABLE_NAME, QDEmotsPathDao.PROJECTS, "PARENT_ID, CODE"),
            new Table(QDFriendDao.TABLE_NAME, QDFriendDao.PROJECTS, "ACCOUNT",
                    "IS_TOP", "DISTURB_STYLE", "IS_BLACK", "LEVEL"),
            new Table(QDGroupDao.TABLE_NAME, QDGroupDao.PROJECTS, "ID",
                    "USER_LIMIT", "USER_COUNT", "BLOCK_COUNT", "IS_PUBLIC", "IS_REQUEST", "INVITE_TYPE",
                    "IS_NEED_CONFIRM", "STATUS", "CREATE_TIME", "IS_MUTE", "IS_SHOW_NAME", "TYPE",
                    "TARGET_TYPE", "FLAG", "IS_ROBOT"),
            new Table(QDGroupMemberDao.TABLE_NAME, QDGroupMemberDao.PROJECTS, "GROUP_ID, ACCOUNT",
                    "ROLE", "isMute"),
            new Table(QDMessageDao.TABLE_NAME, QDMessageDao.PROJECTS, "MSG_ID",
                    "CTYPE", "MSG_NUM", "FLAG", "STATUS", "FILE_STATUS", "CREATE_TIME", "DIRECTION",
                    "IS_READ", "IS_AT_SELF"),
            new Table(QDPunchDao.TABLE_NAME, QDPunchDao.PROJECTS, "ID"),
            new Table(QDPunchRuleDao.TABLE_NAME, QDPunchRuleDao.PROJECTS, "PUNCH_ID, RULE_INDEX",
                    "ON_LATE", "ON_LACK", "OFF_EARLY", "OFF_LACK", "RULE_INDEX", "ON_PUNCH", "OFF_PUNCH",
                    "STATUS"),
            new Table(QDRelationDao.TABLE_NAME, QDRelationDao.PROJECTS, "PARENT_ID, CHILD_ID",
                    "CHILD_COUNT", "TYPE", "CHILD_SORT", "CHILD_SEX"),
            new Table(QDSessionDao.TABLE_NAME, QDSessionDao.PROJECTS, "ID",
                    "POINT", "TYPE", "IS_TOP", "CREATE_TIME", "IS_MUTE", "IS_AT_SELF"),
            new Table(QDSourceMessageDao.TABLE_NAME, QDSourceMessageDao.PROJECTS, "CHAT_ID"),
            new Table(QDSyncIdDao.TABLE_NAME, QDSyncIdDao.PROJECTS, "GROUP_ID, TYPE", "TYPE"),
            new Table(QDUserDao.TABLE_NAME, QDUserDao.PROJECTS, "ID", "STATUS", "SORT"),
    };

    public QDSQLiteOpenHelper(Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a database where some of the tables already exist.
        for (Table table : TABLES) {
            db.execSQL(table.createSql(table.name));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper runs onUpgrade inside one transaction, so a failure on any table rolls
        // back the changes to all of them.
        for (Table table : TABLES) {
            List<String> old = columnsOf(db, table.name);
            if (old.isEmpty()) {
                db.execSQL(table.createSql(table.name));
            } else if (!old.equals(Arrays.asList(table.columns))) {
                rebuild(db, table, old);
            }
        }
    }

    private static List<String> columnsOf(SQLiteDatabase db, String table) {
        List<String> columns = new ArrayList<>();
        // Try-with-resources closes the cursor even if reading it throws.
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            int name = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(name));
            }
        }
        return columns;
    }

    private static void rebuild(SQLiteDatabase db, Table table, List<String> old) {
        String temp = table.name + "_new";
        // Clears any leftover table of that name so the copy below starts empty.
        db.execSQL("DROP TABLE IF EXISTS " + temp);
        db.execSQL(table.createSql(temp));
        StringBuilder shared = new StringBuilder();
        for (String column : table.columns) {
            if (old.contains(column)) {
                // Only columns present in both lists are copied: new columns take their DEFAULT
                // and dropped ones are lost. For example, old (WORD) and new (WORD, LEVEL) copies
                // WORD and sets LEVEL to 0.
                shared.append(shared.length() == 0 ? "" : ", ").append(column);
            }
        }
        // With no shared column, the old rows are discarded.
        if (shared.length() > 0) {
            // Rows that collide under the new unique key collapse through ON CONFLICT REPLACE, and
            // the row inserted last is kept.
            db.execSQL("INSERT INTO " + temp + " (" + shared + ") SELECT " + shared + " FROM " + table.name);
        }
        db.execSQL("DROP TABLE " + table.name);
        // Dropping first frees the name for the rename, which puts the new table in place of the
        // old one.
        db.execSQL("ALTER TABLE " + temp + " RENAME TO " + table.name);
    }
}
