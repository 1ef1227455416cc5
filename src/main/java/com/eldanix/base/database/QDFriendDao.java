/*
 * Stores the user's friend list in the FRIENDS table, converting QDFriend beans to fourteen-column
 * rows and passing every query, insert, update and delete to the QDDbHelper singleton. Friends are
 * identified by account: both insert methods drop friends whose account is null or empty, and the
 * delete, lookup and update methods all take an account or contact id. cursorToFriend rebuilds a
 * bean from a row by column position, so a cursor handed to it must follow PROJECTS order.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.eldanix.base.bean.QDFriend;

import java.util.ArrayList;
import java.util.List;

public class QDFriendDao {
    private static QDFriendDao instance;

    static final String TABLE_NAME = "FRIENDS";
    static final String ACCOUNT = "ACCOUNT";
    static final String NAME = "NAME";
    static final String NICK_NAME = "NICK_NAME";
    static final String ICON = "ICON";
    static final String NOTE = "NOTE";
    static final String NAMESP = "NAMESP";
    static final String MOBILE = "MOBILE";
    static final String EMAIL = "EMAIL";
    static final String IS_TOP = "IS_TOP";
    static final String DISTURB_STYLE = "DISTURB_STYLE";
    static final String IS_BLACK = "IS_BLACK";
    static final String EXT_DATA = "EXT_DATA";
    static final String EXT_DATA1 = "EXT_DATA1";
    static final String LEVEL = "LEVEL";


    /**
     * cursorToFriend reads these by index, ACCOUNT at 0 through LEVEL at 13, with IS_TOP,
     * DISTURB_STYLE, IS_BLACK and LEVEL read as ints at 8, 9, 10 and 13.
     */
    static final String[] PROJECTS = {ACCOUNT, NAME, NICK_NAME, ICON, NOTE, NAMESP, MOBILE, EMAIL,
            IS_TOP, DISTURB_STYLE, IS_BLACK, EXT_DATA, EXT_DATA1, LEVEL};


    public static QDFriendDao getInstance() {
        if(instance == null)
            instance = new QDFriendDao();
        return instance;
    }

    private ContentValues friendToValues(QDFriend friend){
        ContentValues values = new ContentValues();
        values.put(ACCOUNT, friend.getAccount());
        values.put(NAME, friend.getName());
        values.put(NICK_NAME, friend.getNickName());
        values.put(ICON, friend.getIcon());
        values.put(NOTE, friend.getNote());
        values.put(NAMESP, friend.getNameSp());
        values.put(MOBILE, friend.getMobile());
        values.put(EMAIL, friend.getEmail());
        values.put(IS_TOP, friend.getIsTop());
        values.put(DISTURB_STYLE, friend.getDisturbStyle());
        values.put(IS_BLACK, friend.getIsBlack());
        values.put(EXT_DATA, friend.getExtData());
        values.put(EXT_DATA1, friend.getExtData1());
        values.put(LEVEL, friend.getLevel());
        return values;
    }

    /**
     * Needs a cursor already positioned on a row; the NAMESP column at 5 goes to the bean's nameSp
     * field.
     */
    public QDFriend cursorToFriend(Cursor cursor) {
        QDFriend qdFriend = new QDFriend();
        qdFriend.setAccount(cursor.getString(0));
        qdFriend.setName(cursor.getString(1));
        qdFriend.setNickName(cursor.getString(2));
        qdFriend.setIcon(cursor.getString(3));
        qdFriend.setNote(cursor.getString(4));
        qdFriend.setNameSp(cursor.getString(5));
        qdFriend.setMobile(cursor.getString(6));
        qdFriend.setEmail(cursor.getString(7));
        qdFriend.setIsTop(cursor.getInt(8));
        qdFriend.setDisturbStyle(cursor.getInt(9));
        qdFriend.setIsBlack(cursor.getInt(10));
        qdFriend.setExtData(cursor.getString(11));
        qdFriend.setExtData1(cursor.getString(12));
        qdFriend.setLevel(cursor.getInt(13));
        return qdFriend;
    }

    /**
     * Uses the helper's friend-specific delete rather than the generic deleteTable(TABLE_NAME)
     * that the other DAOs call.
     */
    public void deleteTable(){
        QDDbHelper.getInstance().deleteFriendTable();
    }

    public void insertFriends(List<QDFriend> qdFriendList){
        List<ContentValues> contentValuesList = new ArrayList<>();
        for (QDFriend friend : qdFriendList){
            // TextUtils.isEmpty treats null and "" alike, so a list of three friends with one
            // blank account sends two rows; if every account is blank, an empty list still reaches
            // the helper.
            if(TextUtils.isEmpty(friend.getAccount()))
                continue;
            ContentValues values = friendToValues(friend);
            contentValuesList.add(values);
        }
        QDDbHelper.getInstance().insertFriendList(contentValuesList);
    }

    public void insertFriend(QDFriend friend){
        // A blank account makes this call return without doing anything and without raising an
        // error.
        if(TextUtils.isEmpty(friend.getAccount()))
            return;
        QDDbHelper.getInstance().insertFriend(friendToValues(friend));
    }

    /**
     * 获取全部好友
     * @return
     */
    public List<QDFriend> getAllFriends(){
        return QDDbHelper.getInstance().getAllFriends();
    }

    /**
     * 获取全部好友id
     * @return
     */
    public List<String> getAllFriendIds(){
        return QDDbHelper.getInstance().getAllFriendIds();
    }

    /**
     * 通过id删除好友
     * @param contactId
     */
    public void deleteFriendByAccount(String contactId){
        QDDbHelper.getInstance().deleteFriendByAccount(contactId);
    }

    /**
     * Name and alias are passed straight to the helper. updateFriendIcon below sends only the ICON
     * column.
     */
    public void updateFriendInfo(String contactId, String name, String alias) {
        QDDbHelper.getInstance().updateFriendInfo(contactId, name, alias);
    }


    public void updateFriendIcon(String contactId, String icon) {
        ContentValues cv = new ContentValues();
        cv.put(ICON, icon);
        QDDbHelper.getInstance().updateFriendInfo(contactId, cv);
    }

    public List<QDFriend> searchFriend(String key){
        return QDDbHelper.getInstance().searchFriend(key);
    }

    public QDFriend getFriendByAccount(String account){
        return QDDbHelper.getInstance().getFriendByAccount(account);
    }
}
