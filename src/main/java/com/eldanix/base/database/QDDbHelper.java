/*
 * Keeps one SQLite database per login and gives a method for each read or write on its friend,
 * session, department, user, relation, message, group, member, conversation, apply, emoji,
 * cloud-transfer, attendance and punch tables. getInstance opens the database named after the
 * current login's ssid and user id, and reopens it when that name changes, so callers should fetch
 * the instance again rather than hold it across logins. Inserts go through an INSERT OR REPLACE
 * statement built by createSqlInsert and filled by bindValue, and list inserts run inside one
 * transaction. Other writes use update, delete or execSQL with ? arguments. Most reads go through
 * the doQuery overloads, loadAllData or rawQuery, map each row to a bean with the matching Dao's
 * cursor method, and close the cursor before returning. The database handle and open helper sit in
 * static fields shared by every caller.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDApply;
import com.eldanix.base.bean.QDAttendance;
import com.eldanix.base.bean.QDBadWord;
import com.eldanix.base.bean.QDCloudFileTrans;
import com.eldanix.base.bean.QDConversation;
import com.eldanix.base.bean.QDDept;
import com.eldanix.base.bean.QDEmoji;
import com.eldanix.base.bean.QDEmots;
import com.eldanix.base.bean.QDEmotsPath;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDPunch;
import com.eldanix.base.bean.QDPunchRule;
import com.eldanix.base.bean.QDRelation;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.bean.QDSourceMessage;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.command.response.QDResponseGMSG;
import com.eldanix.base.command.response.QDResponseMSG;
import com.eldanix.base.model.QDLoginInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Instance methods lock the singleton, but the data they touch lives in the static fields below,
 * so the singleton and those fields must change together; reset clears all three at once.
 */
public class QDDbHelper {
    /**
     * Created on the first getInstance call and cleared by reset; every caller shares this one
     * object.
     */
    private static QDDbHelper instance;
    /**
     * Writable handle opened from dbHelper that every method reads or writes through. It is null
     * between reset and the next getInstance, and any call in that window fails with a
     * NullPointerException.
     */
    private static SQLiteDatabase db;
    /**
     * Open helper for the file named in getInstance; getInstance compares its getDatabaseName()
     * with the current login's name to detect a switch of account.
     */
    private static QDSQLiteOpenHelper dbHelper;

    public static QDDbHelper getInstance() {
        // Locks the class object, not the instance that the other methods lock, so opening or
        // switching the database is serialized only against other getInstance calls.
        synchronized (QDDbHelper.class) {
            if (instance == null) {
                instance = new QDDbHelper();
            }
            // A context is needed to build the open helper; without one the call throws instead of
            // returning.
            if (QDClient.getInstance().getContext() == null) {
                throw new NullPointerException();
            }
            // The name ties the file to one login. For ssid "s1" and user id "u9" it is
            // im_db_s1_u9, so two accounts on one device never share tables.
            String dbName = "im_db"
                                + "_" + QDLoginInfo.getInstance().getSsid()
                                + "_" + QDLoginInfo.getInstance().getUserId();
            // Built only on first use; later calls reuse it unless the name check below replaces
            // it.
            if (dbHelper == null) {
                dbHelper = new QDSQLiteOpenHelper(QDClient.getInstance().getContext(), dbName);
            }
            // getWritableDatabase lets the SQLiteOpenHelper create or upgrade the file, so the
            // first call can be slow and can throw if the file cannot be opened.
            if (db == null) {
                db = dbHelper.getWritableDatabase();
            }
            // When the login has changed since the helper was built, the old handle and helper are
            // closed and a new pair is opened under the new name. For example, moving from
            // im_db_s1_u9 to user u10 makes the next call open im_db_s1_u10.
            if (!TextUtils.equals(dbName, dbHelper.getDatabaseName())) {
                // Closing both before nulling them releases the old file. Methods on the shared
                // instance then use the new handle at once, because the fields are static.
                db.close();
                dbHelper.close();
                db = null;
                dbHelper = null;
                dbHelper = new QDSQLiteOpenHelper(QDClient.getInstance().getContext(), dbName);
                db = dbHelper.getWritableDatabase();
            }
        }

        return instance;
    }

    /**
     * Needs an open database: db and dbHelper are used first, so a second reset before getInstance
     * throws a NullPointerException. Afterwards the next getInstance rebuilds the singleton,
     * helper and handle from the current login.
     */
    public void reset() {
        db.close();
        dbHelper.close();
        db = null;
        dbHelper = null;
        instance = null;
    }

    /**
     * Empties the FRIENDS table through deleteTable but keeps the table itself.
     */
    public synchronized void deleteFriendTable() {
        deleteTable("FRIENDS");
    }

    /**
     * Writes one row without a transaction, so any SQLite error reaches the caller. Columns follow
     * QDFriendDao.PROJECTS order, and because createSqlInsert builds INSERT OR REPLACE, a row that
     * clashes on a unique key replaces the existing one.
     */
    public synchronized void insertFriend(ContentValues values) {
        String sql = createSqlInsert("FRIENDS", QDFriendDao.PROJECTS);
        SQLiteStatement statement = db.compileStatement(sql);
        bindValue(statement, QDFriendDao.PROJECTS, values);
        statement.executeInsert();
        statement.close();
    }

    /**
     * Compiles one statement and reuses it for every row inside one transaction. If any insert
     * throws, the exception is printed, setTransactionSuccessful is skipped, and endTransaction
     * rolls back the whole list, so the list is stored whole or not at all. An empty list commits
     * an empty transaction.
     */
    public synchronized void insertFriendList(List<ContentValues> list) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("FRIENDS", QDFriendDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            // The transaction makes the batch atomic and saves a separate disk commit for every
            // row.
            db.beginTransaction();
            for (ContentValues values : list) {
                // bindValue rebinds every column index on each pass, so values from the previous
                // row cannot leak into this one, and no clearBindings call is needed.
                QDDbHelper.getInstance().bindValue(statement, QDFriendDao.PROJECTS, values);
                statement.executeInsert();
            }
            // Must come after the loop. Marking success earlier would commit a partial batch when
            // a later row fails.
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after success and after failure alike; without the success mark it rolls the
            // batch back.
            db.endTransaction();
        }
    }

    /**
     * Reads every FRIENDS row and maps each one with QDFriendDao. It returns an empty list, never
     * null, when the table is empty.
     */
    public synchronized List<QDFriend> getAllFriends() {
        List<QDFriend> list = new ArrayList<>();
        // loadAllData adds "desc", so friends come back in descending NAMESP order; for example a
        // NAMESP of "zhang" comes before "li".
        Cursor cursor = loadAllData("FRIENDS", "NAMESP");

        // A null cursor and an empty one both lead to the empty list, and the cursor is still
        // closed when one exists. The other read methods below follow the same guard.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return list;
        }

        // moveToFirst returns false when there are no rows, so this loop visits each row once and
        // stops after the last.
        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            list.add(QDFriendDao.getInstance().cursorToFriend(cursor));
        }
        cursor.close();

        return list;
    }

    /**
     * Projects only ACCOUNT and gives no ORDER BY, so the ids come back in the order SQLite scans
     * them.
     */
    public synchronized List<String> getAllFriendIds() {
        List<String> list = new ArrayList<>();
        String query[] = { "ACCOUNT" };
        Cursor cursor = doQuery("FRIENDS", query);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return list;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("ACCOUNT")));
        }
        cursor.close();

        return list;
    }

    /**
     * Deletes every row whose ACCOUNT matches; an unknown account deletes nothing and raises no
     * error.
     */
    public synchronized void deleteFriendByAccount(String account) {
        String[] args = { account };
        db.delete("FRIENDS", "ACCOUNT=?", args);
    }

    /**
     * Writes only the columns present in values; all other columns keep their data.
     */
    public synchronized void updateFriendInfo(String account, ContentValues values) {
        String[] args = { account };
        db.update("FRIENDS", values, "ACCOUNT=?", args);
    }

    /**
     * Builds the UPDATE so that a null or empty alias leaves NAMESP alone. With alias "Bo" the SQL
     * is UPDATE FRIENDS SET NAMESP=?, NICK_NAME=? WHERE ACCOUNT=? bound to {alias, nickname,
     * account}. Without an alias it is SET NICK_NAME=? WHERE ACCOUNT=? bound to {nickname,
     * account}.
     */
    public synchronized void updateFriendInfo(String account, String nickname, String alias) {
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE ").append("FRIENDS").append(" SET ");
        if (!TextUtils.isEmpty(alias)) {
            builder.append("NAMESP").append("=?, ");
        }
        builder.append("NICK_NAME").append("=? ")
                .append("WHERE ").append("ACCOUNT").append("=?");

        // The argument order must match the placeholder order built above, which is why the array
        // is chosen by the same isEmpty test.
        String[] args = null;
        if (!TextUtils.isEmpty(alias)) {
            args = new String[]{ alias, nickname, account };
        } else {
            args = new String[]{ nickname, account };
        }
        db.execSQL(builder.toString(), args);
    }

    /**
     * Wraps key in % so each of the three columns matches the key anywhere in its text. SQLite's
     * LIKE ignores case for ASCII letters by default, and a % or _ inside key acts as a wildcard.
     * With key "li", a NAME of "Oliver" matches.
     */
    public synchronized List<QDFriend> searchFriend(String key) {
        String[] args = { "%" + key + "%", "%" + key + "%", "%" + key + "%"};
        Cursor cursor = doQuery("FRIENDS", QDFriendDao.PROJECTS, "MOBILE LIKE ? OR NAME LIKE ? OR NAMESP LIKE ?", args);

        List<QDFriend> list = new ArrayList<>();
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return list;
        }

        for (boolean hasNext = cursor.moveToFirst(); hasNext; hasNext = cursor.moveToNext()) {
            list.add(QDFriendDao.getInstance().cursorToFriend(cursor));
        }
        cursor.close();

        return list;
    }

    /**
     * Maps the first matching row with QDFriendDao, or returns null when there is none. There is
     * no ORDER BY, so if an account appears twice, SQLite decides which row comes first.
     */
    public synchronized QDFriend getFriendByAccount(String account) {
        String[] args = { account };
        Cursor cursor = doQuery("FRIENDS", QDFriendDao.PROJECTS, "ACCOUNT=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDFriend friend = QDFriendDao.getInstance().cursorToFriend(cursor);
        cursor.close();

        return friend;
    }

    /**
     * Only the row count decides the answer; the full projection is fetched although no column is
     * read.
     */
    public synchronized boolean isFriend(String account) {
        String[] args = { account };
        Cursor cursor = doQuery("FRIENDS", QDFriendDao.PROJECTS, "ACCOUNT=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }

        cursor.close();

        return true;
    }

    /**
     * Same single-row INSERT OR REPLACE path as insertFriend, over the Sessions columns.
     */
    public synchronized void insertSession(ContentValues values) {
        String sql = createSqlInsert("Sessions", QDSessionDao.PROJECTS);
        SQLiteStatement statement = db.compileStatement(sql);
        bindValue(statement, QDSessionDao.PROJECTS, values);
        statement.executeInsert();
        statement.close();
    }

    /**
     * Same all-or-nothing batch as insertFriendList: one failing row rolls back the whole list.
     */
    public synchronized void insertSessions(List<ContentValues> list) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("Sessions", QDSessionDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : list) {
                QDDbHelper.getInstance().bindValue(statement, QDSessionDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns every session whose TYPE is not 4, pinned ones first. IS_TOP DESC puts larger IS_TOP
     * values ahead, and among equal IS_TOP values the newest CREATE_TIME comes first.
     */
    public synchronized List<QDSession> getAllSession() {
        List<QDSession> sessionList = new ArrayList<>();
        String[] args = { "4" };
        Cursor cursor = doQuery("Sessions", QDSessionDao.PROJECTS, "TYPE!= ?",
                            args, "IS_TOP DESC, CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return sessionList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            sessionList.add(QDSessionDao.getInstance().cursorToSession(cursor));
        }
        cursor.close();

        return sessionList;
    }

    /**
     * Like getAllSession but also leaves out TYPE 3, so only rows whose TYPE is neither 4 nor 3
     * remain, in the same pinned-then-newest order. A NULL TYPE fails both != tests and is left
     * out as well.
     */
    public synchronized List<QDSession> getSessionWithoutApp() {
        List<QDSession> sessionList = new ArrayList<>();
        String[] args = { "4", "3" };
        Cursor cursor = doQuery("Sessions", QDSessionDao.PROJECTS, "TYPE!= ? AND TYPE!= ?",
                args, "IS_TOP DESC, CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return sessionList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            sessionList.add(QDSessionDao.getInstance().cursorToSession(cursor));
        }
        cursor.close();

        return sessionList;
    }

    /**
     * Selects rows whose TYPE is 3 or 5, in the same pinned-then-newest order as getAllSession.
     */
    public synchronized List<QDSession> getAppSessionList() {
        List<QDSession> sessionList = new ArrayList<>();
        String[] args = { "3", "5" };
        Cursor cursor = doQuery("Sessions", QDSessionDao.PROJECTS, "TYPE=? OR TYPE=?",
                args, "IS_TOP DESC, CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return sessionList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            sessionList.add(QDSessionDao.getInstance().cursorToSession(cursor));
        }
        cursor.close();

        return sessionList;
    }

    /**
     * Selects only TYPE 4 rows, newest first. Unlike the other session lists, IS_TOP plays no part
     * in the order.
     */
    public synchronized List<QDSession> getSecretSession() {
        List<QDSession> sessionList = new ArrayList<>();
        String[] args = { "4" };
        Cursor cursor = doQuery("Sessions", QDSessionDao.PROJECTS, "TYPE= ?",
                            args, "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return sessionList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            sessionList.add(QDSessionDao.getInstance().cursorToSession(cursor));
        }
        cursor.close();

        return sessionList;
    }

    /**
     * General form of the lists above. type is turned into its decimal string for the ? argument,
     * so 2 becomes "2".
     */
    public synchronized List<QDSession> getSessionsByType(int type) {
        List<QDSession> sessionList = new ArrayList<>();
        String[] args = { type + "" };
        Cursor cursor = doQuery("Sessions", QDSessionDao.PROJECTS, "TYPE=?", args, "IS_TOP DESC, CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return sessionList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            sessionList.add(QDSessionDao.getInstance().cursorToSession(cursor));
        }
        cursor.close();

        return sessionList;
    }

    /**
     * Returns the first row with this ID mapped by QDSessionDao, or null.
     */
    public synchronized QDSession getSessionById(String id) {
        String[] args = { id };
        Cursor cursor = doQuery("Sessions", QDSessionDao.PROJECTS, "ID=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDSession session = QDSessionDao.getInstance().cursorToSession(cursor);
        cursor.close();

        return session;
    }

    /**
     * Collects the ID of every TYPE 0 session. Reading the column by name keeps this correct even
     * though ID is the only projected column.
     */
    public synchronized List<String> getPersonSessionIdList() {
        List<String> deleteList = new ArrayList<>();
        String[] args = { "0" };
        String[] projects = { "ID" };
        Cursor cursor = doQuery("Sessions", projects, "TYPE=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return deleteList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            deleteList.add(cursor.getString(cursor.getColumnIndex("ID")));
        }
        cursor.close();

        return deleteList;
    }

    /**
     * Rewrites the preview fields of one session from the bean. Numeric getters are joined with ""
     * because execSQL takes the array as its bind arguments, and the last argument, the session
     * id, picks the row.
     */
    public synchronized void updateSession(QDSession session) {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Sessions").append(" SET ")
                .append("MSG_ID").append("=?, ")
                .append("MSG_TYPE").append("=?, ")
                .append("NAME").append("=?, ")
                .append("SUBJECT").append("=?, ")
                .append("CREATE_TIME").append("=?, ")
                .append("POINT").append("=? ")
                .append("WHERE ").append("ID").append("=?");

        // The order must follow the SET list above: msgId, msgType, name, subject, createTime and
        // point, then id for the WHERE.
        String[] args = new String[] {
                session.getMsgId(), session.getMsgType(), session.getName(), session.getSubject(),
                session.getCreateTime() + "", session.getPoint() + "", session.getId()
        };
        
        db.execSQL(builder.toString(), args);
    }

    /**
     * Renames one session. execSQL returns nothing, so an id that matches no row changes nothing
     * and gives no sign of it.
     */
    public synchronized void updateSessionNameById(String id, String name) {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Sessions").append(" SET ")
                .append("NAME").append("=? ")
                .append("WHERE ").append("ID").append("=?");

        String[] args = new String[] { name, id };

        db.execSQL(builder.toString(), args);
    }

    /**
     * A point of 0 also clears IS_AT_SELF for the session; any other value leaves IS_AT_SELF as it
     * was.
     */
    public synchronized void updateSessionPoint(String id, int point) {
        String[] args = { id };
        ContentValues values = new ContentValues();
        values.put("POINT", point);
        if (point == 0) {
            values.put("IS_AT_SELF", 0);
        }

        db.update("Sessions", values, "ID=?", args);
    }

    /**
     * Changes only SUBJECT; the three-argument overload below also replaces MSG_ID.
     */
    public synchronized void updateSessionSubject(String id, String subject) {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Sessions").append(" SET ")
                .append("SUBJECT").append("=? ")
                .append("WHERE ").append("ID").append("=?");

        String[] args = new String[] { subject, id };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Arguments run msgId, subject, id to match MSG_ID, SUBJECT and then the WHERE on ID.
     */
    public synchronized void updateSessionSubject(String id, String subject, String msgId) {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Sessions").append(" SET ")
                .append("MSG_ID").append("=?, ")
                .append("SUBJECT").append("=? ")
                .append("WHERE ").append("ID").append("=?");

        String[] args = new String[] { msgId, subject, id };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Removes only the Sessions row; message rows are deleted separately by the deleteMessageBy
     * methods.
     */
    public synchronized void deleteSessionById(String id) {
        String[] args = { id };
        db.delete("Sessions", "ID=?", args);
    }

    /**
     * Stores isTop as given. getAllSession and the lists after it sort on IS_TOP descending, so a
     * larger value ranks higher.
     */
    public synchronized void updateSessionIsTop(String sessionId, int isTop) {
        ContentValues values = new ContentValues();
        values.put("IS_TOP", isTop);

        String[] args = { sessionId };
        db.update("Sessions", values, "ID=?", args);
    }

    /**
     * Sets IS_MUTE on the session row only; GROUPS has its own IS_MUTE, written by
     * updateGroupMute.
     */
    public synchronized void updateSessionIsMute(String sessionId, int isMute) {
        ContentValues values = new ContentValues();
        values.put("IS_MUTE", isMute);

        String[] args = { sessionId };
        db.update("Sessions", values, "ID=?", args);
    }

    /**
     * Writes both flags in one UPDATE so they change together.
     */
    public synchronized void updateSessionIsTopAndMute(String sessionId, int isTop, int isMute) {
        ContentValues values = new ContentValues();
        values.put("IS_TOP", isTop);
        values.put("IS_MUTE", isMute);

        String[] args = { sessionId };
        db.update("Sessions", values, "ID=?", args);
    }

    /**
     * Replaces ICON on the row with this ID.
     */
    public synchronized void updateSessionIcon(String id, String icon) {
        ContentValues values = new ContentValues();
        values.put("ICON", icon);

        String[] args = { id };
        db.update("Sessions", values, "ID=?", args);
    }

    /**
     * Stores an empty string, not NULL, in MSG_TYPE.
     */
    public synchronized void clearSessionMsgType(String id) {
        ContentValues values = new ContentValues();
        values.put("MSG_TYPE", "");

        String[] args = { id };
        db.update("Sessions", values, "ID=?", args);
    }

    /**
     * Has no WHERE clause: every session row gets POINT 0 and an empty SUBJECT.
     */
    public synchronized void clearSessionPointAndSubject() {
        ContentValues values = new ContentValues();
        values.put("POINT", 0);
        values.put("SUBJECT", "");

        db.update("Sessions", values, null, null);
    }

    /**
     * Touches only rows whose POINT is not already 0, so rows that are already zero are not
     * rewritten. The condition is literal and needs no arguments.
     */
    public synchronized void clearSessionPoint() {
        ContentValues values = new ContentValues();
        values.put("POINT", 0);

        db.update("Sessions", values, "POINT != 0", null);
    }

    /**
     * Batch insert of DEPTS rows, with the same roll-back-on-error behaviour as insertFriendList.
     */
    public synchronized void insertDeptList(List<ContentValues> deptList) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("DEPTS", QDDeptDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : deptList) {
                QDDbHelper.getInstance().bindValue(statement, QDDeptDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Single DEPTS insert; errors reach the caller.
     */
    public synchronized void insertDept(ContentValues values) {
        String sql = createSqlInsert("DEPTS", QDDeptDao.PROJECTS);
        SQLiteStatement statement = db.compileStatement(sql);
        bindValue(statement, QDDeptDao.PROJECTS, values);
        statement.executeInsert();
        statement.close();
    }

    /**
     * Returns the first DEPTS row with this ID mapped by QDDeptDao, or null.
     */
    public synchronized QDDept getDeptById(String id) {
        String[] args = { id };
        Cursor cursor = doQuery("DEPTS", QDDeptDao.PROJECTS, "ID=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDDept dept = QDDeptDao.getInstance().cursorToDept(cursor);
        cursor.close();

        return dept;
    }

    /**
     * Batch insert of USERS rows; a failure rolls back the whole list.
     */
    public synchronized void insertUserList(List<ContentValues> userList) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("USERS", QDUserDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : userList) {
                QDDbHelper.getInstance().bindValue(statement, QDUserDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Single USERS insert; a row clashing on a unique key replaces the stored one.
     */
    public synchronized void insertUser(ContentValues values) {
        String sql = createSqlInsert("USERS", QDUserDao.PROJECTS);
        SQLiteStatement statement = db.compileStatement(sql);
        bindValue(statement, QDUserDao.PROJECTS, values);
        statement.executeInsert();
        statement.close();
    }

    /**
     * Returns the first USERS row with this ID mapped by QDUserDao, or null.
     */
    public synchronized QDUser getUserById(String id) {
        String[] args = { id };
        Cursor cursor = doQuery("USERS", QDUserDao.PROJECTS, "ID=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDUser user = QDUserDao.getInstance().cursorToUser(cursor);
        cursor.close();

        return user;
    }

    /**
     * Batch insert of Relations rows, all or nothing.
     */
    public synchronized void insertRelationList(List<ContentValues> list) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("Relations", QDRelationDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : list) {
                QDDbHelper.getInstance().bindValue(statement, QDRelationDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Lists the children under a company parent: TYPE 0 or 2 rows whose PARENT_ID is cId. Sorting
     * by TYPE ASC puts every TYPE 0 row before any TYPE 2 row, then CHILD_SORT and CHILD_SP order
     * each type.
     */
    public synchronized List<QDRelation> getRelationByCompanyId(String cId) {
        List<QDRelation> list = new ArrayList<>();
        String[] args = { cId, "0", "2" };
        Cursor cursor = doQuery("Relations", QDRelationDao.PROJECTS, "PARENT_ID=? AND (TYPE=? OR TYPE=?)",
                args, "TYPE ASC, CHILD_SORT ASC, CHILD_SP ASC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return list;
        }

        for (boolean hasNext = cursor.moveToFirst(); hasNext; hasNext = cursor.moveToNext()) {
            list.add(QDRelationDao.getInstance().cursorToRelation(cursor));
        }
        cursor.close();

        return list;
    }

    /**
     * Same shape for a department parent with TYPE 1 or 3, so TYPE 1 rows come before TYPE 3 rows.
     */
    public synchronized List<QDRelation> getRelationByDeptId(String deptId) {
        List<QDRelation> list = new ArrayList<>();
        String[] args = { deptId, "1", "3" };
        Cursor cursor = doQuery("Relations", QDRelationDao.PROJECTS, "PARENT_ID=? AND (TYPE=? OR TYPE=?)",
                args, "TYPE ASC, CHILD_SORT ASC, CHILD_SP ASC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return list;
        }

        for (boolean hasNext = cursor.moveToFirst(); hasNext; hasNext = cursor.moveToNext()) {
            list.add(QDRelationDao.getInstance().cursorToRelation(cursor));
        }
        cursor.close();

        return list;
    }

    /**
     * Finds the parent of one child of the given type. It returns an empty string, not null, when
     * nothing matches, and the first row SQLite yields when several do.
     */
    public synchronized String getParenIdByChildIdAndType(String childId, int type) {
        String[] args = { childId, type + "" };
        String[] projects = { "PARENT_ID" };
        Cursor cursor = doQuery("Relations", projects, "CHILD_ID=? AND TYPE=?",
                args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return "";
        }

        cursor.moveToFirst();
        String id = cursor.getString(cursor.getColumnIndex("PARENT_ID"));
        cursor.close();

        return id;
    }

    /**
     * Batch insert of Messages rows; a failure rolls back the whole list.
     */
    public synchronized void insertMessageList(List<ContentValues> messageList) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("Messages", QDMessageDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : messageList) {
                QDDbHelper.getInstance().bindValue(statement, QDMessageDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Single Messages insert; errors reach the caller.
     */
    public synchronized void insertMessage(ContentValues values) {
        String sql = createSqlInsert("Messages", QDMessageDao.PROJECTS);
        SQLiteStatement statement = db.compileStatement(sql);
        bindValue(statement, QDMessageDao.PROJECTS, values);
        statement.executeInsert();
        statement.close();
    }

    /**
     * Gets the latest page of CTYPE 0 messages with account as sender or receiver. The query takes
     * the 20 newest by CREATE_TIME DESC, then Collections.reverse puts them oldest first. With
     * times 1 to 25 stored, rows 25 down to 6 are read and returned as 6 up to 25.
     */
    public synchronized List<QDMessage> getMessagesByAccount(String account) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "0", account, account };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?)",
                                    args, "CREATE_TIME DESC", "20");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();
        // The reversal happens in memory because the LIMIT must pick the newest rows; ordering ASC
        // in SQL would return the 20 oldest instead.
        Collections.reverse(messageList);

        return messageList;
    }

    /**
     * Same page, but both sender and receiver must be the logged-in user, so only messages
     * addressed to oneself match.
     */
    public synchronized List<QDMessage> getMessageBySelfPc() {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "0", QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getUserId() };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? AND RECEIVER_ACCOUNT=?)",
                args, "CREATE_TIME DESC", "20");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();
        Collections.reverse(messageList);

        return messageList;
    }

    /**
     * Looks at unread (IS_READ 0), DIRECTION 1, CTYPE 0 rows for this account, newest first, and
     * returns MSG_NUM of the newest one; -1 means no such row. The LIMIT 20 does not change the
     * result, since only the first row is read.
     */
    public synchronized int getLastUnreadMsgNumByAccount(String account) {
        String[] args = { "0", account, account, "0", "1" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) AND IS_READ=? AND "
                                    + "DIRECTION=?", args, "CREATE_TIME DESC", "20");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }

        // MSG_NUM is read by name from the first row, which is the newest because of the DESC
        // order.
        cursor.moveToFirst();
        int num = cursor.getInt(cursor.getColumnIndex("MSG_NUM"));
        cursor.close();

        return num;
    }

    /**
     * Self-addressed form of getLastUnreadMsgNumByAccount: sender and receiver must both equal the
     * logged-in user id.
     */
    public synchronized int getLastUnreadMsgNumBySelf() {
        String[] args = { "0", QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getUserId(), "0", "1" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? AND RECEIVER_ACCOUNT=?) AND IS_READ=? AND "
                                    + "DIRECTION=?", args, "CREATE_TIME DESC", "20");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }

        cursor.moveToFirst();
        int num = cursor.getInt(cursor.getColumnIndex("MSG_NUM"));
        cursor.close();

        return num;
    }

    /**
     * Returns the newest CTYPE 0 message with this account on either side, or null. LIMIT 1 makes
     * SQLite return at most that one row.
     */
    public synchronized QDMessage getLastMessageByAccount(String account) {
        String[] args = { "0", account, account };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) ",
                args, "CREATE_TIME DESC", "1");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDMessage message = QDMessageDao.getInstance().cursorToMessage(cursor);
        cursor.close();

        return message;
    }

    /**
     * Returns the newest CTYPE 1 message with this GROUP_ID, or null.
     */
    public synchronized QDMessage getLastMessageByGroupId(String groupId) {
        String[] args = { "1", groupId };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND GROUP_ID=?",
                args, "CREATE_TIME DESC", "1");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDMessage message = QDMessageDao.getInstance().cursorToMessage(cursor);
        cursor.close();

        return message;
    }

    /**
     * Mirror of getLastUnreadMsgNumByAccount for DIRECTION 0 rows with STATUS 1: it returns
     * MSG_NUM of the newest such row, or -1.
     */
    public synchronized int getLastSendOkMsgNumByAccount(String account) {
        String[] args = { "0", account, account, "1", "0" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) AND STATUS=? AND "
                                    + "DIRECTION=?", args, "CREATE_TIME DESC", "20");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }

        cursor.moveToFirst();
        int num = cursor.getInt(cursor.getColumnIndex("MSG_NUM"));
        cursor.close();

        return num;
    }

    /**
     * Self-addressed form of getLastSendOkMsgNumByAccount, matching the logged-in id on both
     * columns.
     */
    public synchronized int getLastSendOkMsgNumBySelf() {
        String[] args = { "0", QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getUserId(), "1", "0" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? AND RECEIVER_ACCOUNT=?) AND STATUS=? AND "
                                    + "DIRECTION=?", args, "CREATE_TIME DESC", "20");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }

        cursor.moveToFirst();
        int num = cursor.getInt(cursor.getColumnIndex("MSG_NUM"));
        cursor.close();

        return num;
    }

    /**
     * Same newest-20-then-reversed page as getMessagesByAccount, for CTYPE 4 rows.
     */
    public synchronized List<QDMessage> getSecretMessagesByAccount(String account) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "4", account, account };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?)",
                args, "CREATE_TIME DESC", "20");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();
        Collections.reverse(messageList);

        return messageList;
    }

    /**
     * Same page for CTYPE 3 rows, with appCode matched against both account columns.
     */
    public synchronized List<QDMessage> getMessagesByAppCode(String appCode) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "3", appCode, appCode };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?)",
                args, "CREATE_TIME DESC", "20");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();
        Collections.reverse(messageList);

        return messageList;
    }

    /**
     * Gets an older page for an app code: CTYPE 3 rows strictly before time, newest first and not
     * reversed. limit goes straight into the LIMIT clause, so it must be zero or more; unlike the
     * account forms, there is no -1 case here.
     */
    public synchronized List<QDMessage> loadMoreMessageWithAppCodeBeforeTime(String appCode, long time, int limit) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "3", appCode, appCode, time + "" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) AND CREATE_TIME<?",
                args, "CREATE_TIME DESC", limit + "");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Gets a forward page for an account: CTYPE 0 rows at or after time, oldest first. A limit of
     * -1 leaves out the LIMIT clause and returns every later row; any other value becomes the
     * LIMIT string.
     */
    public synchronized List<QDMessage> loadMoreMsgWithAccountAfterTime(String account, long time, int limit) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "0", account, account, time + "" };
        Cursor cursor;
        // A separate branch is needed because SQLiteDatabase.query rejects a LIMIT string that is
        // not made of digits, such as "-1", with an IllegalArgumentException.
        if (limit == -1) {
            cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) AND CREATE_TIME>= ?",
                    args, "CREATE_TIME ASC");
        } else {
            cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) AND CREATE_TIME>= ?",
                    args, "CREATE_TIME ASC", limit + "");
        }


        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Gets a backward page of CTYPE 4 rows strictly before time, newest first, where -1 drops the
     * LIMIT as in loadMoreMsgWithAccountAfterTime. Because the test is < and not <=, a row stamped
     * exactly at time is excluded: with time 500, a row at 500 is skipped and one at 499 is kept.
     */
    public synchronized List<QDMessage> loadMoreSecretMsgWithAccountBeforeTime(String account, long time, int limit) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "4", account, account, time + "" };
        Cursor cursor;
        if (limit == -1) {
            cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) AND CREATE_TIME< ?",
                    args, "CREATE_TIME DESC");
        } else {
            cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) AND CREATE_TIME< ?",
                    args, "CREATE_TIME DESC", limit + "");
        }

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * CTYPE 0 form of the backward page. The result stays newest first, the opposite of
     * getMessagesByAccount's order, so callers that append older pages must account for that.
     */
    public synchronized List<QDMessage> loadMoreMsgWithAccountBeforeTime(String account, long time, int limit) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "0", account, account, time + "" };
        Cursor cursor;
        if (limit == -1) {
            cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) AND CREATE_TIME< ?",
                    args, "CREATE_TIME DESC");
        } else {
            cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) AND CREATE_TIME< ?",
                    args, "CREATE_TIME DESC", limit + "");
        }

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Self-addressed backward page: both account columns must equal the logged-in id, with the
     * same -1 rule for limit.
     */
    public synchronized List<QDMessage> loadMoreMsgWithSelfBeforeTime(long time, int limit) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "0", QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getUserId(), time + "" };
        Cursor cursor;
        if (limit == -1) {
            cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? AND RECEIVER_ACCOUNT=?) AND CREATE_TIME< ?",
                    args, "CREATE_TIME DESC");
        } else {
            cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? AND RECEIVER_ACCOUNT=?) AND CREATE_TIME< ?",
                    args, "CREATE_TIME DESC", limit + "");
        }

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Returns one account's CTYPE 0 rows in the half-open window [bt, et), newest first, with no
     * row limit. With bt 100 and et 200, a row at 100 is included and one at 200 is not.
     */
    public synchronized List<QDMessage> loadPersonMessageWithBtAndEt(String account, long bt, long et) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "0", account, account, bt + "", et + "" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) AND "
                                + "CREATE_TIME>=? AND CREATE_TIME<?", args, "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Same half-open window for the CTYPE 1 rows of one group.
     */
    public synchronized List<QDMessage> loadGroupMessageWithBtAndEt(String groupId, long bt, long et) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "1", groupId, bt + "", et + "" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS , "CTYPE=? AND GROUP_ID=? AND "
                + "CREATE_TIME>=? AND CREATE_TIME<?", args, "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Forward page for a group: CTYPE 1 rows at or after time, oldest first; -1 means no LIMIT.
     */
    public synchronized List<QDMessage> loadMoreMsgWithGroupIdAfterTime(String groupId, long time, int limit) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "1", groupId, time + "" };
        Cursor cursor;
        if (limit == -1) {
            cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND GROUP_ID=? AND CREATE_TIME>=?",
                    args, "CREATE_TIME ASC");
        } else {
            cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND GROUP_ID=? AND CREATE_TIME>=?",
                    args, "CREATE_TIME ASC", limit + "");
        }

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Backward page for a group: rows strictly before time, newest first; -1 means no LIMIT.
     */
    public synchronized List<QDMessage> loadMoreMsgWithGroupIdBeforeTime(String groupId, long time, int limit) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "1", groupId, time + "" };
        Cursor cursor;
        if (limit == -1) {
            cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND GROUP_ID=? AND CREATE_TIME<?",
                    args, "CREATE_TIME DESC");
        } else {
            cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND GROUP_ID=? AND CREATE_TIME<?",
                    args, "CREATE_TIME DESC", limit + "");
        }


        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Looks up a message by MSG_ID and returns the first match, or null.
     */
    public synchronized QDMessage getMessagesByMsgId(String msgId) {
        String[] args = { msgId };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "MSG_ID=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDMessage message = QDMessageDao.getInstance().cursorToMessage(cursor);
        cursor.close();

        return message;
    }

    /**
     * Returns the newest CTYPE 1 row with TYPE "notify", the given GROUP_ID and EXT_DATA
     * "group_createnotice", or null. No LIMIT is set; only the first row of the DESC order is
     * mapped.
     */
    public synchronized QDMessage getLastNoticeMessageByGroupId(String groupId) {
        String[] args = { "1", "notify", groupId, "group_createnotice" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND " +
                "TYPE=? AND " +
                "GROUP_ID=? AND " +
                "EXT_DATA=?", args, "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDMessage message = QDMessageDao.getInstance().cursorToMessage(cursor);
        cursor.close();

        return message;
    }

    /**
     * Deletes rows that pass the same notice filter as getLastNoticeMessageByGroupId and whose
     * SOURCE_MSG_ID equals id; its effect is the same as deleteNoticeMesageByGroupId.
     */
    public synchronized void deleteMessageByGroupIdAndSourceId(String groupId, String id) {
        String[] args = { "1", "notify", groupId, "group_createnotice", id };
        db.delete("Messages", "CTYPE=? AND TYPE=? AND GROUP_ID" +
                "=? AND EXT_DATA=? AND SOURCE_MSG_ID=?", args);
    }

    /**
     * Adds an EXT_DATA1 of "0" to the notice filter. setNoticeMessageReadByGroupId turns those
     * rows to 1, after which this returns null for the group until a new "0" row arrives.
     */
    public synchronized QDMessage getUnreadNoticeMessageByGroupId(String groupId) {
        String[] args = { "1", "notify", groupId, "group_createnotice", "0" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND " +
                "TYPE=? AND " +
                "GROUP_ID=? AND " +
                "EXT_DATA=? AND " +
                "EXT_DATA1=?", args, "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDMessage message = QDMessageDao.getInstance().cursorToMessage(cursor);
        cursor.close();

        return message;
    }

    /**
     * Sets EXT_DATA1 to 1 on each matching notice row of the group that still holds "0"; rows with
     * any other EXT_DATA1 are left alone.
     */
    public synchronized void setNoticeMessageReadByGroupId(String groupId) {
        ContentValues values = new ContentValues();
        values.put("EXT_DATA1", 1);

        String[] args = { "1", "notify", groupId, "group_createnotice", "0" };
        db.update("Messages", values,
                "CTYPE=? AND " +
                "TYPE=? AND " +
                "GROUP_ID=? AND " +
                "EXT_DATA=? AND " +
                "EXT_DATA1=?", args);
    }

    /**
     * Same filter and effect as deleteMessageByGroupIdAndSourceId.
     */
    public synchronized void deleteNoticeMesageByGroupId(String groupId, String id) {
        String[] args = { "1", "notify", groupId, "group_createnotice", id };
        db.delete("Messages", "CTYPE=? AND TYPE=? AND GROUP_ID" +
                "=? AND EXT_DATA=? AND SOURCE_MSG_ID=?", args);
    }

    /**
     * Returns every TYPE "image", CTYPE 0 row with account on either side, oldest first, with no
     * limit.
     */
    public synchronized List<QDMessage> getImageMessageByAccount(String account) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "image", account, account, "0" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "TYPE=? AND ("
                + "SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) AND CTYPE"
                + "=?", args, "CREATE_TIME ASC");

        if (cursor == null ||  cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Generalises getImageMessageByAccount to any TYPE string, in ascending time order.
     */
    public synchronized  List<QDMessage> getMessageListByAccountAndTypeAsc(String account, String type) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { type, account, account, "0" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "TYPE=? AND ("
                + "SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) AND CTYPE"
                + "=?", args, "CREATE_TIME ASC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Same filter as getMessageListByAccountAndTypeAsc, newest first.
     */
    public synchronized  List<QDMessage> getMessageListByAccountAndTypeDesc(String account, String type) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { type, account, account, "0" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "TYPE=? AND ("
                + "SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) AND CTYPE"
                + "=?", args, "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Selects CTYPE 1 rows with IS_AT_SELF 1 whose CREATE_TIME is at or after time, newest first.
     */
    public synchronized List<QDMessage> getAtSelfMessageListAfterTime(long time) {
        // Each message goes through QDMessageDao.cursorToMessage, and an empty match gives an
        // empty list.
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "1", "1", time + "" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE"
                + "=? AND IS_AT_SELF=? AND CREATE_TIME>=?",
                args, "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Counts rows with the same filter as getAtSelfMessageListAfterTime plus IS_READ 0. Only
     * MSG_ID is projected because just the row count is used.
     */
    public synchronized int getAtSelfMessageUnreadCountAfterTime(long time) {
        // The time argument is joined with "" to become its decimal string, like the other numeric
        // arguments in this class.
        String[] args = { "1", "1", time+"", "0" };
        Cursor cursor = doQuery("Messages", new String[] {"MSG_ID"}, "CTYPE"
                + "=? AND IS_AT_SELF=? AND CREATE_TIME>=? AND IS_READ=?",
                args, "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }

        // getCount is read before close, because a closed cursor can no longer be asked.
        int count = cursor.getCount();

        cursor.close();

        return count;
    }

    /**
     * Returns one group's CTYPE 1 rows of a given TYPE, oldest first, with no limit.
     */
    public synchronized  List<QDMessage> getMessageListByGroupIdAndTypeAsc(String groupId, String type) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { type, groupId, "1" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "TYPE=? AND "
                + "GROUP_ID=? AND CTYPE=?", args, "CREATE_TIME ASC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Same filter as getMessageListByGroupIdAndTypeAsc, newest first.
     */
    public synchronized  List<QDMessage> getMessageListByGroupIdAndTypeDesc(String groupId, String type) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { type, groupId, "1" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "TYPE=? AND "
                + "GROUP_ID=? AND CTYPE=?", args, "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Returns every CTYPE 1 row of the group with IS_AT_SELF 1, read or not, newest first.
     */
    public synchronized  List<QDMessage> getAtSelfMessageByGroupId(String groupId) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { groupId, "1", "1" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "GROUP_ID=? AND "
                + "CTYPE=? AND IS_AT_SELF=?", args, "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Group counterpart of getMessagesByAccount: the 20 newest CTYPE 1 rows, reversed to oldest
     * first.
     */
    public synchronized List<QDMessage> getMessagesByGroupId(String groupId) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "1", groupId };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND "
                + "GROUP_ID=?", args, "CREATE_TIME DESC", "20");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();
        Collections.reverse(messageList);

        return messageList;
    }

    /**
     * Returns MSG_NUM of the newest unread DIRECTION 1 row in the group, or -1 when there is none.
     */
    public synchronized int getLastUnreadMsgNumByGroupId(String groupId) {
        String[] args = { "1", groupId, "0", "1" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND GROUP_ID=? AND "
                + "IS_READ=? AND DIRECTION=?", args, "CREATE_TIME DESC", "20");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }

        cursor.moveToFirst();
        int num = cursor.getInt(cursor.getColumnIndex("MSG_NUM"));
        cursor.close();

        return num;
    }

    /**
     * Returns the newest unread row in the group that has IS_AT_SELF 1, or null.
     */
    public synchronized QDMessage getLastUnreadAtSelfMessageByGroupId(String groupId) {
        String[] args = { "1", groupId, "0", "1" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND GROUP_ID=? AND "
                + "IS_READ=? AND IS_AT_SELF=?", args,
                "CREATE_TIME DESC", "1");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDMessage message = QDMessageDao.getInstance().cursorToMessage(cursor);
        cursor.close();

        return message;
    }

    /**
     * Applies the server's answer for a sent message: it stores CID, the send date as CREATE_TIME
     * and MSG_NUM, and sets STATUS to 1, finding the row by MSG_ID. A message id not in the table
     * updates nothing.
     */
    public synchronized void updateMessage(QDResponseMSG msg) {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("CID").append("=?, ")
                .append("CREATE_TIME").append("=?, ")
                .append("MSG_NUM").append("=?, ")
                .append("STATUS").append("=? ")
                .append("WHERE ").append("MSG_ID").append("=?");

        String[] args = new String[] {
                msg.getCid(), msg.getSendDate() + "", msg.getMsgNum() + "", "1", msg.getMsgId()
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Group answer: the same as the overload above without CID, and it uses the create date.
     */
    public synchronized void updateMessage(QDResponseGMSG gmsg) {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("CREATE_TIME").append("=?, ")
                .append("MSG_NUM").append("=?, ")
                .append("STATUS").append("=? ")
                .append("WHERE ").append("MSG_ID").append("=?");

        String[] args = new String[] {
                gmsg.getCreateDate() + "", gmsg.getMsgNum() + "", "1", gmsg.getMsgId()
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Blanks EXT_DATA on every row whose SOURCE_MSG_ID is sourceId, so several rows can change in
     * one call.
     */
    public synchronized void updateCiteRevokeMessage(String sourceId) {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("EXT_DATA").append("=? ")
                .append("WHERE ").append("SOURCE_MSG_ID").append("=?");

        String[] args = new String[] {
                "", sourceId
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Sets STATUS for one MSG_ID, passing status as its decimal string.
     */
    public void updateMessageStatus(String msgId, int status){
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("STATUS").append("=? ")
                .append("WHERE ").append("MSG_ID").append("=?");

        String[] args = new String[] {
                status + "", msgId
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * 反选已读
     * @param account
     */
    public void setMessageReadLessNum(String account, int msgNum) {
        // Marks incoming (DIRECTION 1) unread CTYPE 0 rows as read when their MSG_NUM is no
        // greater than msgNum and account is on either side; rows above msgNum stay unread.
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("IS_READ").append("=? ")
                .append("WHERE ").append("CTYPE").append("=? AND ")
                .append("DIRECTION").append("=? AND ")
                .append("IS_READ").append("=? AND ")
                .append("MSG_NUM").append("<=?")
                .append(" AND (").append("SENDER_ACCOUNT").append("=? OR ")
                .append("RECEIVER_ACCOUNT").append("=?)");

        // Arguments follow the SQL: IS_READ 1 for SET, then CTYPE 0, DIRECTION 1, IS_READ 0,
        // msgNum, and account twice.
        String[] args = new String[] {
                "1", "0", "1", "0", msgNum + "", account, account
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * 反选已读
     */
    public void setMessageReadLessNum(int msgNum) {
        // Self-addressed form: sender and receiver must both be the logged-in user.
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("IS_READ").append("=? ")
                .append("WHERE ").append("CTYPE").append("=? AND ")
                .append("DIRECTION").append("=? AND ")
                .append("IS_READ").append("=? AND ")
                .append("MSG_NUM").append("<=?")
                .append(" AND (").append("SENDER_ACCOUNT").append("=? AND ")
                .append("RECEIVER_ACCOUNT").append("=?)");

        String id = QDLoginInfo.getInstance().getUserId();
        String[] args = new String[] {
                "1", "0", "1", "0", msgNum + "", id, id
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Group form: CTYPE 1 rows of groupId, with the same DIRECTION, IS_READ and MSG_NUM tests as
     * the account form.
     */
    public void setGMessageReadLessNum(String groupId, int msgNum) {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("IS_READ").append("=? ")
                .append("WHERE ").append("CTYPE").append("=? AND ")
                .append("DIRECTION").append("=? AND ")
                .append("IS_READ").append("=? AND ")
                .append("MSG_NUM").append("<=?")
                .append(" AND ").append("GROUP_ID").append("=?");

        String[] args = new String[] {
                "1", "1", "1", "0", msgNum + "", groupId
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * 反选发送成功
     * @param account
     */
    public synchronized void setMessageSendAckLessNum(String account, int msgNum) {
        // Moves outgoing (DIRECTION 0) CTYPE 0 rows from STATUS 1 to STATUS 3 when MSG_NUM is not
        // above msgNum; rows in any other STATUS keep it.
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("STATUS").append("=? ")
                .append("WHERE ").append("CTYPE").append("=? AND ")
                .append("DIRECTION").append("=? AND ")
                .append("STATUS").append("=? AND ")
                .append("MSG_NUM").append("<=?")
                .append(" AND (").append("SENDER_ACCOUNT").append("=? OR ")
                .append("RECEIVER_ACCOUNT").append("=?)");

        // Arguments run: new STATUS 3, CTYPE 0, DIRECTION 0, old STATUS 1, msgNum, then account
        // for both account columns.
        String[] args = new String[] {
                "3", "0", "0", "1", msgNum + "", account, account
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * 反选发送成功
     */
    public synchronized void setMessageSendAckLessNum(int msgNum) {
        // Self-addressed form of the STATUS 1 to 3 change, with the logged-in id on both columns.
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("STATUS").append("=? ")
                .append("WHERE ").append("CTYPE").append("=? AND ")
                .append("DIRECTION").append("=? AND ")
                .append("STATUS").append("=? AND ")
                .append("MSG_NUM").append("<=?")
                .append(" AND (").append("SENDER_ACCOUNT").append("=? AND ")
                .append("RECEIVER_ACCOUNT").append("=?)");

        String id = QDLoginInfo.getInstance().getUserId();
        String[] args = new String[] {
                "3", "0", "0", "1", msgNum + "", id, id
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * 反选发送成功
     */
    public synchronized void setSecretMessageSendAckLessNum(String account, int msgNum) {
        // CTYPE 4 form that also stamps EXT_DATA1 with the current time in microseconds
        // (milliseconds × 1000). deleteMessageTimeOut later removes DIRECTION 0, STATUS 3 rows
        // whose stamp is at least 30 seconds old, so this stamp starts that count.
        StringBuilder builder = new StringBuilder();

        // This × 1000 scale must match the one deleteMessageTimeOut uses for its cutoff; changing
        // only one of them shifts the window by a factor of 1000.
        long nowTime = System.currentTimeMillis() * 1000;
        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("EXT_DATA1").append("=?, ")
                .append("STATUS").append("=? ")
                .append("WHERE ").append("CTYPE").append("=? AND ")
                .append("DIRECTION").append("=? AND ")
                .append("STATUS").append("=? AND ")
                .append("MSG_NUM").append("<=?")
                .append(" AND (").append("SENDER_ACCOUNT").append("=? OR ")
                .append("RECEIVER_ACCOUNT").append("=?)");

        String[] args = new String[] {
                nowTime + "", "3", "4", "0", "1", msgNum + "", account, account
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Counts unread CTYPE 100 rows. Only MSG_ID is projected, because getCount is all that is
     * used.
     */
    public synchronized int getCirclePoint() {
        String[] args = { "0", "100" };
        String[] projects = { "MSG_ID" };
        Cursor cursor = doQuery("Messages", projects, "IS_READ=? AND CTYPE=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }

        int num = cursor.getCount();
        cursor.close();

        return num;
    }

    /**
     * Returns the newest unread CTYPE 100 row, or null.
     */
    public synchronized QDMessage getLastUnreadCircleMessage() {
        String[] args = { "0", "100" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "IS_READ=? AND CTYPE=?", args, "CREATE_TIME DESC", "1");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDMessage message = QDMessageDao.getInstance().cursorToMessage(cursor);
        cursor.close();

        return message;
    }

    /**
     * Counts unread CTYPE 0 rows where account is sender or receiver, and returns 0 when there are
     * none.
     */
    public synchronized int getUnreadByAccount(String account) {
        String[] args = {  "0", "0", account, account };
        String[] projects = { "MSG_ID" };
        Cursor cursor = doQuery("Messages", projects, "IS_READ=? AND CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?)", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }

        int num = cursor.getCount();
        cursor.close();

        return num;
    }

    /**
     * Counts unread CTYPE 0 rows in which the logged-in user is sender or receiver.
     */
    public synchronized int getUnreadBySelf() {
        String[] args = {  "0", "0", QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getUserId() };
        String[] projects = { "MSG_ID" };
        Cursor cursor = doQuery("Messages", projects, "IS_READ=? AND CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?)", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }

        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Counts unread CTYPE 4 rows with account on either side.
     */
    public synchronized int getUnreadSecretByAccount(String account) {
        String[] args = {  "0", "4", account, account };
        String[] projects = { "MSG_ID" };
        Cursor cursor = doQuery("Messages", projects, "IS_READ=? AND CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?)", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }

        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Counts unread CTYPE 3 rows whose sender or receiver is the app code.
     */
    public synchronized int getUnreadByAppCode(String app) {
        String[] args = {  "0", "3", app, app };
        String[] projects = { "MSG_ID" };
        Cursor cursor = doQuery("Messages", projects, "IS_READ=? AND CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?)", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }

        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Returns the newest unread CTYPE 3 row for the app code, or null. No LIMIT is set, so the
     * whole set is queried and only the first row is read.
     */
    public synchronized QDMessage getLastUnreadMessageByAppCode(String appCode) {
        String[] args = {  "0", "3", appCode, appCode };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "IS_READ=? AND CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?)", args, "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDMessage message = QDMessageDao.getInstance().cursorToMessage(cursor);
        cursor.close();

        return message;
    }

    /**
     * Counts unread CTYPE 1 rows of one group.
     */
    public synchronized int getUnreadByGroupId(String groupId) {
        String[] args = {  "0", "1", groupId };
        String[] projects = { "MSG_ID" };
        Cursor cursor = doQuery("Messages", projects, "IS_READ=? AND CTYPE=? AND GROUP_ID=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }

        int num = cursor.getCount();
        cursor.close();

        return num;
    }

    /**
     * Returns rows of TYPE file, image or video from every CTYPE, newest first.
     */
    public synchronized List<QDMessage> getFileMessageList() {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "file", "image", "video" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "TYPE=? OR TYPE=? OR TYPE=?", args, "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Returns incoming (DIRECTION 1) TYPE file rows whose FILE_INFO is neither empty nor NULL,
     * newest first.
     */
    public synchronized List<QDMessage> getFileMessageListIn() {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "file", "1", "" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "TYPE=? AND DIRECTION=? AND FILE_INFO"
                + "!=? AND FILE_INFO NOT NULL", args, "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Returns CTYPE 0 file, image or video rows with userId on either side. The parentheses keep
     * each OR group from escaping the CTYPE test.
     */
    public synchronized List<QDMessage> getFileMessageListWithUserId(String userId) {
        List<QDMessage> messageList = new ArrayList<>();
        String[] args = { "0", "file", "image", "video", userId, userId };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (TYPE=? OR TYPE=? OR TYPE=?) AND ("
                + "SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?)", args, "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            messageList.add(QDMessageDao.getInstance().cursorToMessage(cursor));
        }
        cursor.close();

        return messageList;
    }

    /**
     * Marks every unread CTYPE 100 row read. The IS_READ 0 test keeps rows that are already read
     * from being rewritten.
     */
    public synchronized void setCircleRead() {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("IS_READ").append("=? ")
                .append("WHERE ").append("CTYPE").append("=? AND ")
                .append("IS_READ").append("=?");

        String[] args = new String[] {
                "1", "100", "0"
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Marks CTYPE 0 unread rows read for one account, whatever their DIRECTION or MSG_NUM.
     */
    public synchronized void setMessageReadByAccount(String account) {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("IS_READ").append("=? ")
                .append("WHERE ").append("CTYPE").append("=? AND ")
                .append("IS_READ").append("=? AND ")
                .append("(").append("SENDER_ACCOUNT").append("=? OR ")
                .append("RECEIVER_ACCOUNT").append("=?)");

        String[] args = new String[] {
                "1", "0", "0", account, account
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Marks read only the CTYPE 0 rows whose sender and receiver are both the logged-in user.
     */
    public synchronized void setMessageReadBySelf() {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("IS_READ").append("=? ")
                .append("WHERE ").append("CTYPE").append("=? AND ")
                .append("IS_READ").append("=? AND ")
                .append("(").append("SENDER_ACCOUNT").append("=? AND ")
                .append("RECEIVER_ACCOUNT").append("=?)");

        String[] args = new String[] {
                "1", "0", "0", QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getUserId()
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * CTYPE 4 form that also stamps EXT_DATA1 with the time in microseconds as it marks rows read.
     * For DIRECTION 1 rows, deleteMessageTimeOut counts its 30 seconds from this stamp.
     */
    public synchronized void setSecretMessageReadByAccount(String account) {
        StringBuilder builder = new StringBuilder();

        long nowTime = System.currentTimeMillis() * 1000;
        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("EXT_DATA1").append("=?, ")
                .append("IS_READ").append("=? ")
                .append("WHERE ").append("CTYPE").append("=? AND ")
                .append("IS_READ").append("=? AND ")
                .append("(").append("SENDER_ACCOUNT").append("=? OR ")
                .append("RECEIVER_ACCOUNT").append("=?)");

        String[] args = new String[] {
                nowTime + "", "1", "4", "0", account, account
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Marks unread CTYPE 3 rows read when the app code is sender or receiver.
     */
    public synchronized void setMessageReadByAppCode(String app) {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("IS_READ").append("=? ")
                .append("WHERE ").append("CTYPE").append("=? AND ")
                .append("IS_READ").append("=? AND ")
                .append("(").append("SENDER_ACCOUNT").append("=? OR ")
                .append("RECEIVER_ACCOUNT").append("=?)");

        String[] args = new String[] {
                "1", "3", "0", app, app
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Marks unread CTYPE 1 rows of one group read.
     */
    public synchronized void setMessageReadByGroupId(String groupId) {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Messages").append(" SET ")
                .append("IS_READ").append("=? ")
                .append("WHERE ").append("CTYPE").append("=? AND ")
                .append("IS_READ").append("=? AND ")
                .append("GROUP_ID").append("=?");

        String[] args = new String[] {
                "1", "1", "0", groupId
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Updates only the columns present in values on the row with this MSG_ID.
     */
    public synchronized void updateMessage(String msgId, ContentValues values) {
        String[] args = { msgId };
        db.update("Messages", values, "MSG_ID=?", args);
    }

    /**
     * Deletes the whole CTYPE 0 history with account on either side; the Sessions row stays.
     */
    public synchronized void deleteMessageByAccount(String account) {
        String[] args = { "0", account, account };
        db.delete("Messages", "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?)", args);
    }

    /**
     * Deletes every CTYPE 1 row of the group.
     */
    public synchronized void deleteMessageByGroupId(String groupId) {
        String[] args = { "1", groupId };
        db.delete("Messages", "CTYPE=? AND GROUP_ID=?", args);
    }

    /**
     * Deletes every CTYPE 3 row whose sender or receiver is the app code.
     */
    public synchronized void deleteMessageByAppCode(String appCode) {
        String[] args = { "3", appCode, appCode };
        db.delete("Messages", "CTYPE=? AND (SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?)", args);
    }

    /**
     * Deletes the row or rows with this MSG_ID.
     */
    public synchronized void deleteMessageByMsgId(String msgId) {
        String[] args = { msgId };
        db.delete("Messages", "MSG_ID=?", args);
    }

    /**
     * Builds MSG_ID IN (?,?,...) with one placeholder for each id and binds the ids in list order;
     * for ["a","b"] the clause is MSG_ID IN (?,?). The list must hold at least one id: with none,
     * lastIndexOf finds no comma and deleteCharAt(-1) throws.
     */
    public synchronized void deleteMessageByMsgIdList(List<String> msgIdList) {
        StringBuilder builder = new StringBuilder();
        builder.append("MSG_ID").append(" IN (");
        for (String cid : msgIdList) {
            builder.append("?,");
        }
        // Removes the trailing comma the loop leaves after the last placeholder.
        builder.deleteCharAt(builder.lastIndexOf(","));
        builder.append(")");
        db.delete("Messages", builder.toString(), msgIdList.toArray(new String[msgIdList.size()]));
    }

    /**
     * Removes CTYPE 4 rows whose EXT_DATA1 stamp, written by setSecretMessageSendAckLessNum or
     * setSecretMessageReadByAccount, has reached the cutoff.
     */
    public synchronized void deleteMessageTimeOut() {
        // The cutoff uses the raw currentTimeMillis(), the same clock the stamps are written with.
        long nowTime = System.currentTimeMillis();
        // Stamps in this table are microseconds (milliseconds × 1000), so 30000000L is 30 seconds.
        // For example, with a clock of 1,700,000,000,000 ms, timeLine is
        // 1,700,000,000,000,000 − 30,000,000 = 1,699,999,970,000,000, and any stamp at or below
        // that is removed.
        long timeLine = nowTime * 1000 - 30000000L;
        // 已读并且发送完成已经超过30s的
        StringBuilder builder = new StringBuilder();
        // The values are put in as literals, not bound, so delete gets null arguments. A CTYPE 4
        // row goes when it is outgoing with STATUS 3, or incoming with IS_READ 1, and in both
        // cases its EXT_DATA1 is at or below timeLine.
        builder.append("CTYPE").append("=").append(4).append(" AND ")
                .append("((").append("DIRECTION").append("=").append(0).append(" AND ")
                .append("STATUS").append("=").append(3).append(" AND ")
                .append("EXT_DATA1").append("<=").append(timeLine).append(") OR (")
                .append("DIRECTION").append("=").append(1).append(" AND ")
                .append("IS_READ").append("=").append(1).append(" AND ")
                .append("EXT_DATA1").append("<=").append(timeLine).append("))");
        db.delete("Messages", builder.toString(), null);
    }

    /**
     * Turns the row into TYPE "cancel" and marks it read, so the IS_READ 0 counters above stop
     * counting it.
     */
    public synchronized void changeMessageRevoke(String msgId) {
        ContentValues values = new ContentValues();
        values.put("TYPE", "cancel");
        values.put("IS_READ", 1);
        String[] args = { msgId };
        db.update("Messages", values, "MSG_ID=?", args);
    }

    /**
     * Searches one account's CTYPE 0, TYPE "text" rows. content is wrapped in % for a substring
     * LIKE, so "abc" matches any TEXT containing abc.
     */
    public synchronized List<QDMessage> searchMessageWithAccount(String account, String content) {
        String[] args = { "0", account, account, "%" + content + "%", "text" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND (" +
                "SENDER_ACCOUNT=? OR RECEIVER_ACCOUNT=?) AND " +
                "TEXT LIKE ? AND TYPE=?", args);

        List<QDMessage> messageList = new ArrayList<>();
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            QDMessage message = QDMessageDao.getInstance().cursorToMessage(cursor);
            // EXT_DATA1 is copied onto each bean by hand after mapping, the same way the grouped
            // searches below carry their counts.
            message.setExtData1(cursor.getString(cursor.getColumnIndex("EXT_DATA1")));
            messageList.add(message);
        }
        cursor.close();

        return messageList;
    }

    /**
     * Searches the CTYPE 1, TYPE "text" rows of one group for content anywhere in TEXT, copying
     * EXT_DATA1 onto each bean.
     */
    public synchronized List<QDMessage> searchMessageWithGroupId(String groupId, String content) {
        String[] args = { "1", groupId, "%" + content + "%", "text" };
        Cursor cursor = doQuery("Messages", QDMessageDao.PROJECTS, "CTYPE=? AND " +
                "GROUP_ID=? AND TEXT LIKE ? AND TYPE=?", args);

        List<QDMessage> messageList = new ArrayList<>();
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            QDMessage message = QDMessageDao.getInstance().cursorToMessage(cursor);
            message.setExtData1(cursor.getString(cursor.getColumnIndex("EXT_DATA1")));
            messageList.add(message);
        }
        cursor.close();

        return messageList;
    }

    /**
     * Returns one row for each chat partner whose text messages contain content. The inner UNION
     * gives each message a chatId: the sender when the sender is not the user, and the receiver
     * when the receiver is not the user; UNION also drops rows that are identical in every column.
     * GROUP BY chatId folds each partner's rows into one, whose plain columns come from one row of
     * that group.
     */
    public synchronized List<QDMessage> searchMessageBySelfAccount(String content) {
        List<QDMessage> messageList = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        // count(*) is aliased EXT_DATA1, and the loop below copies the EXT_DATA1 column into each
        // bean, which is how the match count for each partner reaches callers.
        builder.append("SELECT *, count(*) AS ").append("EXT_DATA1")
                .append(" FROM (SELECT *, ").append("SENDER_ACCOUNT").append(" AS chatId FROM ").append("Messages")
                .append(" WHERE ").append("SENDER_ACCOUNT").append("!=? UNION SELECT *, ")
                .append("RECEIVER_ACCOUNT").append(" AS chatId FROM ").append("Messages")
                .append(" WHERE ").append("RECEIVER_ACCOUNT").append("!=?) AS ChatTable WHERE ChatTable.")
                .append("CTYPE").append("=? AND ").append("TYPE").append("=? AND ")
                .append("TEXT").append(" LIKE ? GROUP BY ChatTable.chatId");
        // The user id fills both != placeholders, so messages from the user to themselves drop out
        // of both halves of the UNION.
        String account =  QDLoginInfo.getInstance().getUserId();
        String[] args = { account, account, "0", "text", "%" + content + "%" };
        Cursor cursor = db.rawQuery(builder.toString(), args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            QDMessage message = QDMessageDao.getInstance().cursorToMessage(cursor);
            message.setExtData1(cursor.getString(cursor.getColumnIndex("EXT_DATA1")));
            messageList.add(message);
        }
        cursor.close();

        return messageList;
    }

    /**
     * Group counterpart: CTYPE 1 text rows containing content, one result for each GROUP_ID, with
     * the match count aliased EXT_DATA1 as in searchMessageBySelfAccount.
     */
    public List<QDMessage> searchGroupMessage(String content) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT *, count(*) AS ").append("EXT_DATA1")
                .append(" FROM ").append("Messages").append(" WHERE ")
                .append("CTYPE").append("=? AND ").append("TYPE").append("=? AND ")
                .append("TEXT").append(" LIKE ? GROUP BY ").append("GROUP_ID");
        String[] args = { "1", "text", "%" + content + "%" };
        Cursor cursor = db.rawQuery(builder.toString(), args);

        List<QDMessage> messageList = new ArrayList<>();
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return messageList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            QDMessage message = QDMessageDao.getInstance().cursorToMessage(cursor);
            message.setExtData1(cursor.getString(cursor.getColumnIndex("EXT_DATA1")));
            messageList.add(message);
        }
        cursor.close();

        return messageList;
    }

    /**
     * Single GROUPS insert; a row clashing on a unique key replaces the stored one.
     */
    public synchronized void insertGroup(ContentValues values) {
        String sql = createSqlInsert("GROUPS", QDGroupDao.PROJECTS);
        SQLiteStatement statement = db.compileStatement(sql);
        bindValue(statement, QDGroupDao.PROJECTS, values);
        statement.executeInsert();
        statement.close();
    }

    /**
     * Batch insert of GROUPS rows; a failure rolls back the whole list.
     */
    public synchronized void insertGroupList(List<ContentValues> list) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("GROUPS", QDGroupDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : list) {
                QDDbHelper.getInstance().bindValue(statement, QDGroupDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns every GROUPS row. loadAllData with no order column adds no ORDER BY, so rows come
     * back in the order SQLite scans them.
     */
    public synchronized List<QDGroup> getAllGroup() {
        List<QDGroup> groupList = new ArrayList<>();
        Cursor cursor = loadAllData("GROUPS");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return groupList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            groupList.add(QDGroupDao.getInstance().cursorToGroup(cursor));
        }
        cursor.close();

        return groupList;
    }

    /**
     * Returns groups whose OWNER is the logged-in user, sorted by TYPE ascending.
     */
    public synchronized List<QDGroup> getSelfGroupList() {
        List<QDGroup> groupList = new ArrayList<>();
        String[] args = { QDLoginInfo.getInstance().getUserId() };
        Cursor cursor = doQuery("GROUPS", QDGroupDao.PROJECTS, "OWNER=?", args, "TYPE ASC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return groupList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            groupList.add(QDGroupDao.getInstance().cursorToGroup(cursor));
        }
        cursor.close();

        return groupList;
    }

    /**
     * Returns groups owned by anyone else. A row with a NULL OWNER matches neither this query nor
     * getSelfGroupList, since != against NULL is never true in SQL.
     */
    public synchronized List<QDGroup> getJoinedGroupList() {
        List<QDGroup> groupList = new ArrayList<>();
        String[] args = { QDLoginInfo.getInstance().getUserId() };
        Cursor cursor = doQuery("GROUPS", QDGroupDao.PROJECTS, "OWNER!=?", args, "TYPE ASC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return groupList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            groupList.add(QDGroupDao.getInstance().cursorToGroup(cursor));
        }
        cursor.close();

        return groupList;
    }

    /**
     * Reads column 0, which is ID because ID is the only projected column.
     */
    public synchronized List<String> getGroupIdList() {
        List<String> groupId = new ArrayList<>();
        String[] projects = { "ID" };
        Cursor cursor = doQuery("GROUPS", projects);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return groupId;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            groupId.add(cursor.getString(0));
        }
        cursor.close();

        return groupId;
    }

    /**
     * Builds ID=? OR ID=? ... with one term for each element and binds the array as the arguments;
     * for {"g1","g2"} the clause is ID=? OR ID=?. An empty array gives an empty where string,
     * which SQLiteDatabase.delete treats as no WHERE at all, so the array must hold at least one
     * id to limit the delete.
     */
    public synchronized void deleteGroup(String[] groupId) {
        int length = groupId.length;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append("ID").append("=?");
            if (i < length - 1) {
                builder.append(" OR ");
            }
        }
        db.delete("GROUPS", builder.toString(), groupId);
    }

    /**
     * Deletes the single group with this ID.
     */
    public synchronized void deleteGroup(String groupId) {
        String[] args = { groupId };
        db.delete("GROUPS", "ID=?", args);
    }

    /**
     * Returns the first GROUPS row with this ID mapped by QDGroupDao, or null.
     */
    public synchronized QDGroup getGroupById(String id) {
        String[] args = { id };
        Cursor cursor = doQuery("GROUPS", QDGroupDao.PROJECTS, "ID=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDGroup group = QDGroupDao.getInstance().cursorToGroup(cursor);
        cursor.close();

        return group;
    }

    /**
     * Matches TARGET_ID, TARGET_TYPE and a fixed TYPE 4, and returns the first match or null.
     */
    public synchronized QDGroup getGroupByTargetIdAndType(String targetId, int type) {
        String[] args = { targetId, type+"", "4" };
        Cursor cursor = doQuery("GROUPS", QDGroupDao.PROJECTS, "TARGET_ID=? AND TARGET_TYPE=? AND TYPE=?",
                args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDGroup group = QDGroupDao.getInstance().cursorToGroup(cursor);
        cursor.close();

        return group;
    }

    /**
     * Takes the row key from the ID entry inside values, so values must contain ID; that same
     * value is also written back to the ID column.
     */
    public synchronized void updateGroup(ContentValues values) {
        String[] args = { values.getAsString("ID") };
        db.update("GROUPS", values, "ID=?", args);
    }

    /**
     * Sets IS_MUTE on one group row.
     */
    public synchronized void updateGroupMute(String id, int mute) {
        ContentValues values = new ContentValues();
        values.put("IS_MUTE", mute);

        String[] args = { id };
        db.update("GROUPS", values, "ID=?", args);
    }

    /**
     * Updates many groups in one statement with a CASE. For {g1 → "3", g2 → "7"} the SQL is UPDATE
     * GROUPS SET USER_VER= CASE WHEN ID = ? THEN ? WHEN ID = ? THEN ? ELSE USER_VER END bound to
     * [g1, "3", g2, "7"]. There is no WHERE, so every row is visited, but the ELSE keeps the
     * USER_VER of unlisted groups. The map must not be empty, because a CASE with no WHEN is not
     * valid SQL.
     */
    public synchronized void updateGroupUserVer(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        List<String> args = new ArrayList<>();
        builder.append("UPDATE ").append("GROUPS").append(" SET ")
                    .append("USER_VER").append("= CASE");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.append(" WHEN ").append("ID")
                    .append(" = ?")
                    .append(" THEN ?");
            args.add(key);
            args.add(value);
        }
        builder.append(" ELSE ").append("USER_VER").append(" END");
        // The ids and versions are added in pairs as the entries are walked, so each THEN value
        // follows its own WHEN id whatever order the map iterates in.
        db.execSQL(builder.toString(), args.toArray());
    }

    /**
     * Matches key anywhere in NAME or NAMESP with LIKE, ignoring case for ASCII letters.
     */
    public synchronized List<QDGroup> searchGroup(String key) {
        String[] args = { "%" + key + "%", "%" + key + "%"};
        List<QDGroup> result = new ArrayList<>();
        Cursor cursor = doQuery("GROUPS", QDGroupDao.PROJECTS, "NAME LIKE ? OR NAMESP LIKE ?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return result;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            result.add(QDGroupDao.getInstance().cursorToGroup(cursor));
        }
        cursor.close();

        return result;
    }

    /**
     * Single GROUP_MEMBERS insert; errors reach the caller.
     */
    public synchronized void insertMember(ContentValues values) {
        String sql = createSqlInsert("GROUP_MEMBERS", QDGroupMemberDao.PROJECTS);
        SQLiteStatement statement = db.compileStatement(sql);
        bindValue(statement, QDGroupMemberDao.PROJECTS, values);
        statement.executeInsert();
        statement.close();
    }

    /**
     * Batch insert of GROUP_MEMBERS rows; a failure rolls back the whole list.
     */
    public synchronized void insertMemberList(List<ContentValues> list) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("GROUP_MEMBERS", QDGroupMemberDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : list) {
                QDDbHelper.getInstance().bindValue(statement, QDGroupMemberDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Arguments run account then groupId to match ACCOUNT=? AND GROUP_ID=?; returns the first
     * match or null.
     */
    public synchronized QDGroupMember getMemberByGroupIdAndAccount(String groupId, String account) {
        String[] args = { account, groupId };
        Cursor cursor = doQuery("GROUP_MEMBERS", QDGroupMemberDao.PROJECTS, "ACCOUNT=? AND GROUP_ID=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDGroupMember member = QDGroupMemberDao.getInstance().cursorToMember(cursor);
        cursor.close();

        return member;
    }

    /**
     * Returns members of the group whose ROLE differs from role, highest ROLE first.
     */
    public synchronized List<QDGroupMember> getMembersByGroupIdWithoutRole(String groupId, int role) {
        String[] args = { groupId, role + "" };
        List<QDGroupMember> memberList = new ArrayList<>();

        Cursor cursor = doQuery("GROUP_MEMBERS", QDGroupMemberDao.PROJECTS, "GROUP_ID=? AND ROLE!=?",
                args, "ROLE DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return memberList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            memberList.add(QDGroupMemberDao.getInstance().cursorToMember(cursor));
        }
        cursor.close();

        return memberList;
    }

    /**
     * Returns every member of the group, highest ROLE first; among equal roles SQLite decides the
     * order.
     */
    public synchronized List<QDGroupMember> getMembersByGroupId(String groupId) {
        String[] args = { groupId };
        List<QDGroupMember> memberList = new ArrayList<>();
        Cursor cursor = doQuery("GROUP_MEMBERS", QDGroupMemberDao.PROJECTS, "GROUP_ID=?", args, "ROLE DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return memberList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            memberList.add(QDGroupMemberDao.getInstance().cursorToMember(cursor));
        }
        cursor.close();

        return memberList;
    }


    /**
     * Returns the group's members with ROLE 1, in no set order.
     */
    public synchronized List<QDGroupMember> getManagerMembersByGroupId(String groupId) {
        String[] args = { groupId, "1" };
        List<QDGroupMember> memberList = new ArrayList<>();
        Cursor cursor = doQuery("GROUP_MEMBERS", QDGroupMemberDao.PROJECTS, "GROUP_ID=? AND ROLE=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return memberList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            memberList.add(QDGroupMemberDao.getInstance().cursorToMember(cursor));
        }
        cursor.close();

        return memberList;
    }

    /**
     * Projects only ACCOUNT, NAME and ICON, so members are built by hand here instead of through
     * QDGroupMemberDao, and their other fields keep the defaults of a new QDGroupMember. key is
     * matched anywhere in NAME, NAMESP or NICK_NAME.
     */
    public synchronized List<QDGroupMember> searchMemberWithGroupId(String groupId, String key) {
        String[] args = { groupId, "%" + key + "%", "%" + key + "%", "%" + key + "%" };
        List<QDGroupMember> memberList = new ArrayList<>();
        String[] projects = { "ACCOUNT", "NAME", "ICON" };
        Cursor cursor = doQuery("GROUP_MEMBERS", projects, "GROUP_ID=? AND (NAME LIKE ? OR " +
                "NAMESP LIKE ? OR NICK_NAME LIKE ?)", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return memberList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            QDGroupMember member = new QDGroupMember();
            member.setAccount(cursor.getString(cursor.getColumnIndex("ACCOUNT")));
            member.setName(cursor.getString(cursor.getColumnIndex("NAME")));
            member.setIcon(cursor.getString(cursor.getColumnIndex("ICON")));
            memberList.add(member);
        }
        cursor.close();

        return memberList;
    }

    /**
     * Sets NICK_NAME for one member of one group, leaving NAMESP unchanged.
     */
    public synchronized void updateMemberNickName(String groupId, String account, String name) {
        ContentValues values = new ContentValues();
        values.put("NICK_NAME", name);

        String[] args = { groupId, account };
        db.update("GROUP_MEMBERS", values, "GROUP_ID=? AND ACCOUNT=?", args);
    }

    /**
     * Writes isMute for one member of one group.
     */
    public synchronized void updateMemberMute(String groupId, String account, int mute) {
        ContentValues values = new ContentValues();
        values.put("isMute", mute);

        String[] args = { groupId, account };
        db.update("GROUP_MEMBERS", values, "GROUP_ID=? AND ACCOUNT=?", args);
    }

    /**
     * Sets NICK_NAME and NAMESP together for one member, so searchMemberWithGroupId matches the
     * new values.
     */
    public synchronized void updateMemberNickname(String groupId, String account, String nickname, String namesp) {
        ContentValues values = new ContentValues();
        values.put("NICK_NAME", nickname);
        values.put("NAMESP", namesp);

        String[] args = { groupId, account };
        db.update("GROUP_MEMBERS", values, "GROUP_ID=? AND ACCOUNT=?", args);
    }

    /**
     * For {"a","b","g1"} the clause is (ACCOUNT=? OR ACCOUNT=?) AND GROUP_ID=?, binding a and b to
     * ACCOUNT and g1 to GROUP_ID. The array needs at least two elements; with one, the parentheses
     * are left empty and the SQL is invalid.
     */
    public synchronized void updateMemberMute(String[] accountList, int mute) {
        ContentValues values = new ContentValues();
        values.put("isMute", mute);

        // The caller puts the group id last, after the accounts; it fills the GROUP_ID placeholder.
        int length = accountList.length - 1;
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        for (int i = 0; i < length; i++) {
            builder.append("ACCOUNT").append("=?");
            if (i < length - 1) {
                builder.append(" OR ");
            }
        }
        builder.append(") AND ").append("GROUP_ID").append("=?");

        db.update("GROUP_MEMBERS", values, builder.toString(), accountList);
    }

    /**
     * The first array element binds to GROUP_ID and the following elements bind to the ACCOUNT
     * terms in order.
     */
    public synchronized void deleteGroupMembers(String[] groupIds) {
        StringBuilder builder = new StringBuilder();
        int length = groupIds.length;
        builder.append("GROUP_ID")
                .append("=? AND").append(" (");
        for (int i = 0; i < length; i++) {
            builder.append("ACCOUNT")
                    .append("=?");
            if (i < length - 1) {
                builder.append(" OR ");
            }
        }
        builder.append(")");
        db.delete("GROUP_MEMBERS", builder.toString(), groupIds);
    }

    /**
     * Removes one member from one group.
     */
    public synchronized void deleteGroupMember(String groupId, String account) {
        String[] args = { groupId, account };
        db.delete("GROUP_MEMBERS", "GROUP_ID=? AND ACCOUNT=?", args);
    }

    /**
     * Removes every member row of the group.
     */
    public synchronized void deleteMembersByGroupId(String groupId) {
        String[] args = { groupId };
        db.delete("GROUP_MEMBERS", "GROUP_ID=?", args);
    }

    /**
     * Sets ROLE for one member of one group.
     */
    public synchronized void updateMemberRole(String groupId, String account, int role) {
        ContentValues values = new ContentValues();
        values.put("ROLE", role);

        String[] args = { groupId, account };
        db.update("GROUP_MEMBERS", values, "GROUP_ID=? AND ACCOUNT=?", args);
    }

    /**
     * Sets one ROLE for several members in one UPDATE. For ids [a, b] the clause is GROUP_ID=? AND
     * (ACCOUNT=? OR ACCOUNT=?) bound to [groupId, a, b]. memberIds must not be empty, or the
     * opening parenthesis is never closed.
     */
    public synchronized void updateMembersRole(String groupId, List<String> memberIds, int role) {
        ContentValues values = new ContentValues();
        values.put("ROLE", role);

        StringBuilder builder = new StringBuilder();
        builder.append("GROUP_ID").append("=? AND (");
        for (int i = 0; i < memberIds.size(); i++) {
            builder.append("ACCOUNT").append("=?");
            if (i != memberIds.size() - 1) {
                builder.append(" OR ");
            } else {
                builder.append(")");
            }
        }

        // Puts groupId at the front of the caller's own list, so that list has changed and is one
        // longer after the call; the array then lines up with GROUP_ID=? followed by the ACCOUNT
        // terms.
        memberIds.add(0, groupId);
        String[] args = memberIds.toArray(new String[memberIds.size()]);

        db.update("GROUP_MEMBERS", values, builder.toString(), args);
    }

    /**
     * Sets every ROLE 2 member of the group to ROLE 0 in one update.
     */
    public synchronized void changeOwnerToMember(String groupId) {
        ContentValues values = new ContentValues();
        values.put("ROLE", 0);
        String[] args = { groupId, 2+"" };
        db.update("GROUP_MEMBERS", values, "GROUP_ID=? AND ROLE=?", args);
    }

    /**
     * Batch insert of CONVERSATIONS rows; a failure rolls back the whole list.
     */
    public synchronized void insertConversationList(List<ContentValues> list) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("CONVERSATIONS", QDConversationDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : list) {
                QDDbHelper.getInstance().bindValue(statement, QDConversationDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Single CONVERSATIONS insert; a row clashing on a unique key replaces the stored one.
     */
    public synchronized void insertConversation(ContentValues values) {
        String sql = createSqlInsert("CONVERSATIONS", QDConversationDao.PROJECTS);
        SQLiteStatement statement = db.compileStatement(sql);
        bindValue(statement, QDConversationDao.PROJECTS, values);
        statement.executeInsert();
        statement.close();
    }

    /**
     * Matches on both ID and TYPE, with type turned into its decimal string; returns the first
     * match or null.
     */
    public synchronized QDConversation getConversationByIdAndType(String id, int type) {
        String[] args = { id, type + "" };
        Cursor cursor = doQuery("CONVERSATIONS", QDConversationDao.PROJECTS, "ID=? AND TYPE=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDConversation conversation = QDConversationDao.getInstance().cursorToConversation(cursor);
        cursor.close();

        return conversation;
    }

    /**
     * Batch insert of Applies rows; a failure rolls back the whole list.
     */
    public synchronized void insertApplyList(List<ContentValues> list) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("Applies", QDApplyDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : list) {
                QDDbHelper.getInstance().bindValue(statement, QDApplyDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Single Applies insert; errors reach the caller.
     */
    public synchronized void insertApply(ContentValues values) {
        String sql = createSqlInsert("Applies", QDApplyDao.PROJECTS);
        SQLiteStatement statement = db.compileStatement(sql);
        bindValue(statement, QDApplyDao.PROJECTS, values);
        statement.executeInsert();
        statement.close();
    }

    /**
     * Counts rows with IS_READ 0, projecting only ID because just the count is used.
     */
    public synchronized int getUnreadApplyCount() {
        String[] args = { "0" };
        String[] projects = { "ID" };
        Cursor cursor = doQuery("Applies", projects, "IS_READ=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }

        int num = cursor.getCount();
        cursor.close();

        return num;
    }

    /**
     * Returns every apply, newest CREATE_TIME first, because loadAllData appends desc.
     */
    public synchronized List<QDApply> getAllApply() {
        List<QDApply> applyList = new ArrayList<>();
        Cursor cursor = loadAllData("Applies", "CREATE_TIME");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return applyList;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            applyList.add(QDApplyDao.getInstance().cursorToApply(cursor));
        }
        cursor.close();

        return applyList;
    }

    /**
     * Marks every unread apply read; rows already read are not rewritten.
     */
    public synchronized void setApplyRead() {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Applies").append(" SET ")
                .append("IS_READ").append("=? ")
                .append("WHERE ").append("IS_READ").append("=?");

        String[] args = new String[] {
                "1", "0"
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Finds the row by ACCOUNT, TYPE and TARGET_ID and sets STATUS; the arguments follow the SQL
     * with status first.
     */
    public synchronized void setApplyStatus(String account, String targetId, int type, int status) {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Applies").append(" SET ")
                .append("STATUS").append("=? ")
                .append("WHERE ").append("ACCOUNT").append("=? AND ")
                .append("TYPE").append("=? AND ")
                .append("TARGET_ID").append("=?");

        String[] args = new String[] {
                status + "", account, type + "", targetId
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Same match as setApplyStatus, but also sets IS_READ to 1 in the same statement.
     */
    public synchronized void setApplyStatusAndRead(String account, String targetId, int type, int status) {
        StringBuilder builder = new StringBuilder();

        builder.append("UPDATE ").append("Applies").append(" SET ")
                .append("STATUS").append("=?, ")
                .append("IS_READ").append("=? ")
                .append("WHERE ").append("ACCOUNT").append("=? AND ")
                .append("TYPE").append("=? AND ")
                .append("TARGET_ID").append("=?");

        String[] args = new String[] {
                status + "", "1", account, type + "", targetId
        };

        db.execSQL(builder.toString(), args);
    }

    /**
     * Deletes the apply rows that match all three of account, target id and type.
     */
    public synchronized void removeApply(String account, String targetId, int type) {
        String[] args = { account, targetId, type + "" };
        db.delete("Applies", "ACCOUNT=? AND "
                + "TARGET_ID=? AND "
                + "TYPE=?", args);
    }

    /**
     * Single SourceMessage insert; a row clashing on a unique key replaces the stored one.
     */
    public synchronized void insertSourceMessage(ContentValues values) {
        String sql = createSqlInsert("SourceMessage", QDSourceMessageDao.PROJECTS);
        SQLiteStatement statement = db.compileStatement(sql);
        bindValue(statement, QDSourceMessageDao.PROJECTS, values);
        statement.executeInsert();
        statement.close();
    }

    /**
     * The id argument is compared with CHAT_ID; returns the first match or null.
     */
    public synchronized QDSourceMessage getSourceMessageById(String id) {
        String[] args = { id };
        Cursor cursor = doQuery("SourceMessage", QDSourceMessageDao.PROJECTS, "CHAT_ID=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDSourceMessage sourceMessage = QDSourceMessageDao.getInstance().cursorToSourceMessage(cursor);
        cursor.close();

        return sourceMessage;
    }

    /**
     * Deletes SourceMessage rows whose CHAT_ID equals id.
     */
    public synchronized void deleteSourceMessageById(String id) {
        String[] args = { id };
        db.delete("SourceMessage", "CHAT_ID=?", args);
    }

    /**
     * Single SYNCID insert; a row clashing on a unique key replaces the stored one.
     */
    public synchronized void insertSyncId(ContentValues values) {
        String sql = createSqlInsert("SYNCID", QDSyncIdDao.PROJECTS);
        SQLiteStatement statement = db.compileStatement(sql);
        bindValue(statement, QDSyncIdDao.PROJECTS, values);
        statement.executeInsert();
        statement.close();
    }

    /**
     * Matches GROUP_ID and TYPE and returns the second column of QDSyncIdDao.PROJECTS from the
     * first row, or an empty string when there is none. The index is by position, so it depends on
     * the order of that array.
     */
    public synchronized String getSyncIdByIdAndType(String id, int type) {
        String[] args = { id, type + "" };
        Cursor cursor = doQuery("SYNCID", QDSyncIdDao.PROJECTS, "GROUP_ID=? AND TYPE=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return "";
        }

        cursor.moveToFirst();
        String chatId = cursor.getString(1);
        cursor.close();

        return chatId;
    }

    /**
     * Batch insert of BadWords rows; a failure rolls back the whole list.
     */
    public synchronized void insertWordList(List<ContentValues> list) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("BadWords", QDBadWordDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : list) {
                QDDbHelper.getInstance().bindValue(statement, QDBadWordDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns every BadWords row in the order SQLite scans them.
     */
    public synchronized List<QDBadWord> getAllWords() {
        List<QDBadWord> result = new ArrayList<>();
        Cursor cursor = loadAllData("BadWords");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return result;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            result.add(QDBadWordDao.getInstance().cursorToWord(cursor));
        }
        cursor.close();

        return  result;
    }

    /**
     * Single Emoji insert; errors reach the caller.
     */
    public synchronized void insertEmoji(ContentValues values) {
        String sql = createSqlInsert("Emoji", QDEmojiDao.PROJECTS);
        SQLiteStatement statement = db.compileStatement(sql);
        bindValue(statement, QDEmojiDao.PROJECTS, values);
        statement.executeInsert();
        statement.close();
    }

    /**
     * Passes null where and args to return every row, ordered by SORT ascending and then by the
     * most recent TIME first.
     */
    public synchronized List<QDEmoji> getAllEmoji() {
        List<QDEmoji> result = new ArrayList<>();
        Cursor cursor = doQuery("Emoji", QDEmojiDao.PROJECTS, null, null, "SORT ASC," +
            "TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return result;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            result.add(QDEmojiDao.getInstance().cursorToEmoji(cursor));
        }
        cursor.close();

        return result;
    }

    /**
     * Stamps TIME with the current milliseconds, so this emoji moves ahead of others with the same
     * SORT in getAllEmoji.
     */
    public synchronized void updateEmojiTime(String name) {
        ContentValues values = new ContentValues();
        values.put("TIME", System.currentTimeMillis());

        String[] args = { name };
        db.update("Emoji", values, "NAME=?", args);
    }

    /**
     * Stamps several names in one statement. For ["a","b"] at time T the SQL is UPDATE Emoji SET
     * TIME= CASE NAME WHEN ? THEN T WHEN ? THEN T+1 ELSE TIME END, so a gets T, b gets T+1 and
     * sorts ahead of a, and other rows keep their TIME. The list must not be empty, because a CASE
     * with no WHEN is not valid SQL.
     */
    public synchronized void updateEmojiTime(List<String> nameList) {
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE ").append("Emoji").append(" SET ")
                    .append("TIME").append("= CASE ")
                    .append("NAME");
        long tempTime = System.currentTimeMillis();
        int length = nameList.size();
        for (int i = 0; i < length; i++) {
            builder.append(" WHEN ?")
                    .append(" THEN ").append(tempTime + i); //保证时间都不相同
        }
        builder.append(" ELSE ").append("TIME").append(" END");
        // The names fill the WHEN placeholders in list order, while the THEN times are literals
        // already in the SQL.
        db.execSQL(builder.toString(), nameList.toArray());
    }

    /**
     * Builds (NAME= ? OR NAME= ?) with one term for each name. An empty list leaves () with
     * nothing inside, which SQLite rejects.
     */
    public synchronized void deleteEmoji(List<String> nameList) {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        int length = nameList.size();
        for (int i = 0; i < length; i++) {
            builder.append("NAME").append("= ?");
            if (i < length-1) {
                builder.append(" OR ");
            }
        }
        builder.append(")");

        db.delete("Emoji", builder.toString(), nameList.toArray(new String[length]));
    }

    /**
     * Deletes the Emoji row or rows with this NAME.
     */
    public synchronized void deleteEmoji(String name) {
        String[] args = { name };
        db.delete("Emoji", "NAME=?", args);
    }

    /**
     * Single CloudFileTrans insert; a row clashing on a unique key replaces the stored one.
     */
    public synchronized void insertTrans(ContentValues values) {
        String sql = createSqlInsert("CloudFileTrans", QDCloudFileTransDao.PROJECTS);
        SQLiteStatement statement = db.compileStatement(sql);
        bindValue(statement, QDCloudFileTransDao.PROJECTS, values);
        statement.executeInsert();
        statement.close();
    }

    /**
     * The md5 argument is compared with the ID column.
     */
    public synchronized void deleteTransByMd5(String md5) {
        String[] args = { md5 };
        db.delete("CloudFileTrans", "ID=?", args);
    }

    /**
     * Updates only the columns present in values on the transfer with this ID.
     */
    public synchronized void updateTrans(String id, ContentValues values) {
        String[] args = { id };
        db.update("CloudFileTrans", values, "ID=?", args);
    }

    /**
     * Returns download rows (DIRECTION 0) with STATUS 4 or 5, newest first.
     */
    public synchronized List<QDCloudFileTrans> getDownloadingTrans() {
        List<QDCloudFileTrans> list = new ArrayList<>();
        String[] args = { "0", "4", "5" };
        Cursor cursor = doQuery("CloudFileTrans", QDCloudFileTransDao.PROJECTS, "DIRECTION=? AND (STATUS=? OR STATUS=?)", args,
                "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return list;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            list.add(QDCloudFileTransDao.getInstance().cursorToTrans(cursor));
        }
        cursor.close();

        return list;
    }

    /**
     * Removes every DIRECTION 0 transfer, whatever its STATUS.
     */
    public synchronized void deleteAllDownTrans() {
        String[] args = { "0" };
        db.delete("CloudFileTrans", "DIRECTION=?", args);
    }

    /**
     * Removes every DIRECTION 1 transfer, whatever its STATUS.
     */
    public synchronized void deleteAllUploadTrans() {
        String[] args = { "1" };
        db.delete("CloudFileTrans", "DIRECTION=?", args);
    }

    /**
     * Returns download rows with STATUS 6, newest first.
     */
    public synchronized List<QDCloudFileTrans> getDownloadedTrans() {
        List<QDCloudFileTrans> list = new ArrayList<>();
        String[] args = { "0", "6" };
        Cursor cursor = doQuery("CloudFileTrans", QDCloudFileTransDao.PROJECTS, "DIRECTION=? AND STATUS=?", args,
                "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return list;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            list.add(QDCloudFileTransDao.getInstance().cursorToTrans(cursor));
        }
        cursor.close();

        return list;
    }

    /**
     * Returns DIRECTION 1 rows whose STATUS is anything but 2. Together with getUploadedTrans this
     * splits the upload rows at STATUS 2, except that a NULL STATUS matches neither query.
     */
    public synchronized List<QDCloudFileTrans> getUploadingTrans() {
        List<QDCloudFileTrans> list = new ArrayList<>();
        String[] args = { "1", "2" };
        Cursor cursor = doQuery("CloudFileTrans", QDCloudFileTransDao.PROJECTS, "DIRECTION=? AND STATUS!=?", args,
                "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return list;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            list.add(QDCloudFileTransDao.getInstance().cursorToTrans(cursor));
        }
        cursor.close();

        return list;
    }

    /**
     * Returns DIRECTION 1 rows with STATUS 2, newest first.
     */
    public synchronized List<QDCloudFileTrans> getUploadedTrans() {
        List<QDCloudFileTrans> list = new ArrayList<>();
        String[] args = { "1", "2" };
        Cursor cursor = doQuery("CloudFileTrans", QDCloudFileTransDao.PROJECTS, "DIRECTION=? AND STATUS=?", args,
                "CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return list;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            list.add(QDCloudFileTransDao.getInstance().cursorToTrans(cursor));
        }
        cursor.close();

        return list;
    }

    /**
     * Sorts by STATUS ascending first, then newest first within each status.
     */
    public synchronized List<QDCloudFileTrans> getTransByDirection(int direction) {
        List<QDCloudFileTrans> list = new ArrayList<>();
        String[] args = { direction + "" };
        Cursor cursor = doQuery("CloudFileTrans", QDCloudFileTransDao.PROJECTS, "DIRECTION=?", args,
                "STATUS ASC,CREATE_TIME DESC");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return list;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            list.add(QDCloudFileTransDao.getInstance().cursorToTrans(cursor));
        }
        cursor.close();

        return list;
    }

    /**
     * Returns the first transfer with this ID mapped by QDCloudFileTransDao, or null.
     */
    public synchronized  QDCloudFileTrans getTransById(String id) {
        String[] args = { id };
        Cursor cursor = doQuery("CloudFileTrans", QDCloudFileTransDao.PROJECTS, "ID=?",
                args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDCloudFileTrans trans = QDCloudFileTransDao.getInstance().cursorToTrans(cursor);
        cursor.close();

        return trans;
    }

    /**
     * Batch insert of Attendance rows using QDAttendanceGroupDao's columns; a failure rolls back
     * the whole list.
     */
    public synchronized void insertAttendanceList(List<ContentValues> list) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("Attendance", QDAttendanceGroupDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : list) {
                QDDbHelper.getInstance().bindValue(statement, QDAttendanceGroupDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns every Attendance row in the order SQLite scans them.
     */
    public synchronized List<QDAttendance> getAttendanceList() {
        List<QDAttendance> result = new ArrayList<>();
        Cursor cursor = loadAllData("Attendance");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return result;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            result.add(QDAttendanceGroupDao.getInstance().cursorToAttendance(cursor));
        }
        cursor.close();

        return  result;
    }

    /**
     * Batch insert of PunchInfo rows; a failure rolls back the whole list.
     */
    public synchronized void insertPunchList(List<ContentValues> list) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("PunchInfo", QDPunchDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : list) {
                QDDbHelper.getInstance().bindValue(statement, QDPunchDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Single PunchInfo insert; a row clashing on a unique key replaces the stored one.
     */
    public synchronized void insertPunch(ContentValues values) {
        String sql = createSqlInsert("PunchInfo", QDPunchDao.PROJECTS);
        SQLiteStatement statement = db.compileStatement(sql);
        bindValue(statement, QDPunchDao.PROJECTS, values);
        statement.executeInsert();
        statement.close();
    }

    /**
     * Returns the first PunchInfo row for the group, or null.
     */
    public synchronized QDPunch getPunchByGroupId(String groupId) {
        String[] args = { groupId };
        Cursor cursor = doQuery("PunchInfo", QDPunchDao.PROJECTS, "GROUP_ID=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        cursor.moveToFirst();
        QDPunch punch = QDPunchDao.getInstance().cursorToPunch(cursor);
        cursor.close();

        return punch;
    }

    /**
     * Batch insert of PunchRule rows; a failure rolls back the whole list.
     */
    public synchronized void insertPunchRuleList(List<ContentValues> list) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("PunchRule", QDPunchRuleDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : list) {
                QDDbHelper.getInstance().bindValue(statement, QDPunchRuleDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns every PunchRule row of one punch, in no set order.
     */
    public synchronized List<QDPunchRule> getRuleListByPunchId(String punchId) {
        List<QDPunchRule> list = new ArrayList<>();
        String[] args = { punchId };
        Cursor cursor = doQuery("PunchRule", QDPunchRuleDao.PROJECTS, "PUNCH_ID=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return list;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            list.add(QDPunchRuleDao.getInstance().cursorToRule(cursor));
        }
        cursor.close();

        return list;
    }

    /**
     * Writes ON_PUNCH and ON_PUNCH_INFO on the rule row picked by RULE_INDEX and PUNCH_ID
     * together; curRuleIndex is passed as its decimal string.
     */
    public synchronized void updateOnPunchInfo(int curRuleIndex, String punchId, long onTime, String onPunchInfo) {
        ContentValues values = new ContentValues();
        values.put("ON_PUNCH", onTime);
        values.put("ON_PUNCH_INFO", onPunchInfo);
        String[] args = { curRuleIndex + "", punchId };
        db.update("PunchRule", values, "RULE_INDEX=? AND PUNCH_ID=?", args);
    }

    /**
     * Writes OFF_PUNCH and OFF_PUNCH_INFO on the rule row picked the same way as
     * updateOnPunchInfo.
     */
    public synchronized void updateOffPunchInfo(int curRuleIndex, String punchId, long offTime, String offPunchInfo) {
        ContentValues values = new ContentValues();
        values.put("OFF_PUNCH", offTime);
        values.put("OFF_PUNCH_INFO", offPunchInfo);
        String[] args = { curRuleIndex + "", punchId };
        db.update("PunchRule", values, "RULE_INDEX=? AND PUNCH_ID=?", args);
    }

    /**
     * Batch insert of Emots rows; a failure rolls back the whole list.
     */
    public synchronized void insertEmotsList(List<ContentValues> list) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("Emots", QDEmotsDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : list) {
                QDDbHelper.getInstance().bindValue(statement, QDEmotsDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns every Emots row in the order SQLite scans them.
     */
    public synchronized List<QDEmots> getEmotsList() {
        List<QDEmots> result = new ArrayList<>();
        Cursor cursor = loadAllData("Emots");

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return result;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            result.add(QDEmotsDao.getInstance().cursorToEmots(cursor));
        }
        cursor.close();

        return  result;
    }

    /**
     * Batch insert of EmotsPath rows; a failure rolls back the whole list.
     */
    public synchronized void insertEmotsPathList(List<ContentValues> list) {
        try {
            String sql = QDDbHelper.getInstance().createSqlInsert("EmotsPath", QDEmotsPathDao.PROJECTS);
            SQLiteStatement statement = db.compileStatement(sql);

            db.beginTransaction();
            for (ContentValues values : list) {
                QDDbHelper.getInstance().bindValue(statement, QDEmotsPathDao.PROJECTS, values);
                statement.executeInsert();
            }
            db.setTransactionSuccessful();
            statement.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns every EmotsPath row under one parent, in no set order.
     */
    public synchronized List<QDEmotsPath> getPathListByParentId(String parentId) {
        List<QDEmotsPath> result = new ArrayList<>();
        String[] args = { parentId };
        Cursor cursor = doQuery("EmotsPath", QDEmotsPathDao.PROJECTS, "PARENT_ID=?", args);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return result;
        }

        for (boolean hasData = cursor.moveToFirst(); hasData; hasData = cursor.moveToNext()) {
            result.add(QDEmotsPathDao.getInstance().cursorToEmotsPath(cursor));
        }
        cursor.close();

        return  result;
    }

    /**
     * Gives an empty order column, so no ORDER BY is added and rows come back in the order SQLite
     * scans them.
     */
    protected Cursor loadAllData(String table) {
        return loadAllData(table, "", "desc");
    }

    /**
     * Orders by the given column, descending.
     */
    protected Cursor loadAllData(String table, String order) {
        return loadAllData(table, order,"desc");
    }

    /**
     * table, order and sort are joined into the SQL text rather than bound, because table names,
     * column names and sort keywords cannot be ? parameters; they must come from this class's
     * constants. For example, ("Applies", "CREATE_TIME", "desc") gives SELECT * FROM Applies ORDER
     * BY CREATE_TIME desc.
     */
    protected Cursor loadAllData(String table, String order, String sort) {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT * FROM ").append(table);

        if (!TextUtils.isEmpty(order)) {
            sql.append(" ORDER BY ").append(order).append(" ").append(sort);
        }

        return db.rawQuery(sql.toString(), null);
    }

    /**
     * For table T and columns {A, B, C} the result is INSERT OR REPLACE INTO T(A,B,C) VALUES
     * (?,?,?). OR REPLACE means a row that clashes on a unique key deletes the stored one and
     * takes its place, so each insert here also serves as an update.
     */
    protected String createSqlInsert(String table, String[] projects) {
        StringBuilder sqlSb = new StringBuilder();
        sqlSb.append("INSERT OR REPLACE INTO ").append(table).append("(");
        appendColumns(sqlSb, projects);
        sqlSb.append(") VALUES (");
        appendPlaceholders(sqlSb, projects.length);
        sqlSb.append(")");
        return sqlSb.toString();
    }

    /**
     * Appends one set of columns to the given StringBuilder
     * @param builder the builder
     * @param columns the columns to append
     */
    private void appendColumns(StringBuilder builder, String[] columns) {
        // For {"A","B","C"} this appends A,B,C; a comma goes after every name but the last.
        int n = columns.length;
        for (int i = 0; i < n; i++) {
            builder.append(columns[i]);
            if (i != n - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * Appends a comma-separated list of ?'s to the given StringBuilder, without parens.
     * @param builder the builder
     * @param n the number of placeholders to add
     */
    private void appendPlaceholders(StringBuilder builder, int n) {
        // For n 3 this appends ?,?,? and for n 0 it appends nothing, which keeps the count in step
        // with appendColumns.
        for (int i = 0; i < n; i++) {
            if (i != n - 1) {
                builder.append("?,");
            } else {
                builder.append('?');
            }
        }
    }

    /**
     * Binds column i of projects to position i + 1, since SQLite positions start at 1, so the
     * order of projects must be the order used by createSqlInsert. Every value is bound as text
     * through getAsString, which turns numbers into their decimal string. Keys in values that are
     * not in projects are ignored.
     */
    protected void bindValue(SQLiteStatement statement, String[] projects, ContentValues values) {
        int num = projects.length;
        for (int i = 0; i < num; i++) {
            String key = projects[i];
            if (values.containsKey(key)) {
                String value = values.getAsString(key);
                if (TextUtils.isEmpty(value)) {
                    // Null and empty both become "", so columns written through this path hold an
                    // empty string rather than NULL.
                    statement.bindString(i + 1, "");
                } else {
                    statement.bindString(i + 1, value);
                }
            } else {
                // A column missing from values is also bound to "", which overwrites any binding
                // left from the previous row of a batch.
                statement.bindString(i + 1, "");
            }
        }
    }

    /**
     * Deletes every row but keeps the table and its schema; table is joined into the SQL text, so
     * it must be a table name constant.
     */
    protected void deleteTable(String table) {
        String sql = "DELETE FROM " + table;

        db.execSQL(sql);
    }

    /**
     * Each overload passes null for the parts it lacks and hands on to the next, ending in the
     * six-argument form.
     */
    protected Cursor doQuery(String table, String[] projects) {
        return doQuery(table, projects, null);
    }

    protected Cursor doQuery(String table, String[] projects, String where) {
        return doQuery(table, projects, where, null);
    }

    protected Cursor doQuery(String table, String[] projects, String where, String[] args) {
        return doQuery(table, projects, where, args, null);
    }

    protected Cursor doQuery(String table, String[] projects, String where, String[] args, String order){
        return doQuery(table, projects, where, args, order, null);
    }

    /**
     * No GROUP BY or HAVING is used. Null projects return every column, and a null order or limit
     * leaves that clause out.
     */
    protected Cursor doQuery(String table, String[] projects, String where, String[] args, String order, String limit) {
        return db.query(table, projects, where, args, null, null, order, limit);
    }
}
