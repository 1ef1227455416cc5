/*
 * Maps QDUser beans to and from rows of the USERS table and hands the storage work to the
 * QDDbHelper singleton. Writes go through userToValues, which builds one ContentValues per user.
 * Reads come back through cursorToUser, which reads columns by position, so both depend on the
 * column order fixed in PROJECTS. Both insert paths skip users whose id is empty, and lookup and
 * table deletion are passed straight to QDDbHelper.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.eldanix.base.bean.QDUser;

import java.util.ArrayList;
import java.util.List;

public class QDUserDao {
    /**
     * Created lazily and shared through getInstance.
     */
    private static QDUserDao instance;
    static final String ID = "ID";
    static final String NAME = "NAME";
    static final String LOGIN = "LOGIN";
    static final String AVATAR = "AVATAR";
    static final String PHONE = "PHONE";
    static final String MOBILE = "MOBILE";
    static final String SHORT_NUM = "SHORT_NUM";
    static final String EMAIL = "EMAIL";
    static final String TITLE = "TITLE";
    static final String ROOM_NUM = "ROOM_NUM";
    static final String FIRST_SPELL = "FIRST_SPELL";
    static final String FULL_SPELL = "FULL_SPELL";
    static final String SEX = "SEX";
    static final String BIRTHDAY = "BIRTHDAY";
    static final String STATUS = "STATUS";
    static final String DEPT_ID = "DEPT_ID";
    static final String SEC_LEVEL = "SEC_LEVEL";
    static final String INTRO = "INTRO";
    static final String DEPT_NAME = "DEPT_NAME";
    static final String EMP_CODE = "EMP_CODE";
    static final String LAST_OFF_TIME = "LAST_OFF_TIME";
    static final String SORT = "SORT";
    static final String EXT_DATA1 = "EXT_DATA1";
    static final String EXT_DATA2 = "EXT_DATA2";
    static final String EXT_DATA3 = "EXT_DATA3";
    static final String EXT_DATA4 = "EXT_DATA4";
    static final String EXT_DATA5 = "EXT_DATA5";
    static final String TABLE_NAME = "USERS";
    /**
     * Column order for queries. cursorToUser reads index 0 as ID through index 26 as EXT_DATA5, so
     * adding, removing or reordering a name here shifts every field read after it.
     */
    static final String[] PROJECTS = new String[]{ID, NAME, LOGIN, AVATAR, PHONE, MOBILE,
            SHORT_NUM, EMAIL, TITLE, ROOM_NUM, FIRST_SPELL, FULL_SPELL, SEX, BIRTHDAY, STATUS, DEPT_ID,
            SEC_LEVEL, INTRO, DEPT_NAME, EMP_CODE, LAST_OFF_TIME, SORT, EXT_DATA1, EXT_DATA2, EXT_DATA3, EXT_DATA4, EXT_DATA5};

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static QDUserDao getInstance() {
        if (instance == null) {
            instance = new QDUserDao();
        }

        return instance;
    }

    /**
     * Copies every bean field into the column named above. The room number comes from getRootNum,
     * the department name column from getDeptInfo, and SORT stores getIndex.
     */
    private ContentValues userToValues(QDUser user) {
        ContentValues values = new ContentValues();
        values.put(ID, user.getId());
        values.put(NAME, user.getName());
        values.put(LOGIN, user.getLogin());
        values.put(AVATAR, user.getAvatar());
        values.put(PHONE, user.getPhone());
        values.put(MOBILE, user.getMobile());
        values.put(SHORT_NUM, user.getShortNum());
        values.put(EMAIL, user.getEmail());
        values.put(TITLE, user.getTitle());
        values.put(ROOM_NUM, user.getRootNum());
        values.put(FIRST_SPELL, user.getFirstSpell());
        values.put(FULL_SPELL, user.getFullSpell());
        values.put(SEX, user.getSex());
        values.put(BIRTHDAY, user.getBirthday());
        values.put(STATUS, user.getStatus());
        // An empty or null department id is stored as an empty string, so rows written here keep a
        // non-null DEPT_ID.
        if (!TextUtils.isEmpty(user.getDeptId())) {
            values.put(DEPT_ID, user.getDeptId());
        }else{
            values.put(DEPT_ID, "");
        }

        values.put(SEC_LEVEL, user.getSecLevel());
        values.put(INTRO, user.getIntro());
        values.put(DEPT_NAME, user.getDeptInfo());
        values.put(EMP_CODE, user.getEmpCode());
        values.put(LAST_OFF_TIME, user.getLastOffTime());
        values.put(SORT, user.getIndex());

        values.put(EXT_DATA1, user.getExtData1());
        values.put(EXT_DATA2, user.getExtData2());
        values.put(EXT_DATA3, user.getExtData3());
        values.put(EXT_DATA4, user.getExtData4());
        values.put(EXT_DATA5, user.getExtData5());
        return values;
    }

    /**
     * Builds a user from the cursor's current row by column position, so the cursor must have been
     * queried with PROJECTS in its exact order. STATUS and SORT are read as ints and every other
     * column as a string.
     */
    public QDUser cursorToUser(Cursor cursor) {
        QDUser user = new QDUser();
        user.setId(cursor.getString(0));
        user.setName(cursor.getString(1));
        user.setLogin(cursor.getString(2));
        user.setAvatar(cursor.getString(3));
        user.setPhone(cursor.getString(4));
        user.setMobile(cursor.getString(5));
        user.setShortNum(cursor.getString(6));
        user.setEmail(cursor.getString(7));
        user.setTitle(cursor.getString(8));
        user.setRootNum(cursor.getString(9));
        user.setFirstSpell(cursor.getString(10));
        user.setFullSpell(cursor.getString(11));
        user.setSex(cursor.getString(12));
        user.setBirthday(cursor.getString(13));
        user.setStatus(cursor.getInt(14));
        user.setDeptId(cursor.getString(15));
        user.setSecLevel(cursor.getString(16));
        user.setIntro(cursor.getString(17));
        user.setDeptInfo(cursor.getString(18));
        user.setEmpCode(cursor.getString(19));
        user.setLastOffTime(cursor.getString(20));
        user.setIndex(cursor.getInt(21));
        user.setExtData1(cursor.getString(22));
        user.setExtData2(cursor.getString(23));
        user.setExtData3(cursor.getString(24));
        user.setExtData4(cursor.getString(25));
        user.setExtData5(cursor.getString(26));

        return user;
    }

    /**
     * Converts the list into ContentValues and passes the whole batch to QDDbHelper in one call. A
     * user with an empty id is dropped, so a list made only of such users still yields a call with
     * an empty batch.
     */
    public void insertUserList(List<QDUser> users) {
        List<ContentValues> pairs = new ArrayList<>();
        ContentValues values;
        for (QDUser user : users) {
            if (TextUtils.isEmpty(user.getId())) {
                continue;
            }

            values = userToValues(user);
            pairs.add(values);
        }

        QDDbHelper.getInstance().insertUserList(pairs);
    }

    /**
     * Returns without writing when the id is empty, the same filter insertUserList applies.
     */
    public void insertUser(QDUser user) {
        if (TextUtils.isEmpty(user.getId())) {
            return;
        }
        QDDbHelper.getInstance().insertUser(userToValues(user));
    }

    public QDUser getUserById(String id) {
        return QDDbHelper.getInstance().getUserById(id);
    }


    public void deleteTable() {
        QDDbHelper.getInstance().deleteTable(TABLE_NAME);
    }
}
