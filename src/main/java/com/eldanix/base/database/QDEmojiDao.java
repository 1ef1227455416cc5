/*
 * Keeps the user's saved emoji favourites in the Emoji table, with QDDbHelper doing the database
 * work. Entries come either from a local file path or from a received QDMessage, whose JSON
 * payload is parsed with the shared Gson instance to fill the name and extra data. Rows are mapped
 * back by column name, so the cursor's column order does not matter. Time updates and deletes take
 * either a list of paths or a single string.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDEmoji;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.http.QDGson;

import java.io.File;
import java.util.List;

public class QDEmojiDao {
    private static QDEmojiDao instance;

    static final String TABLE_NAME = "Emoji";

    static final String PATH = "PATH";
    static final String SORT = "SORT";
    static final String TIME = "TIME";
    static final String GROUP = "GROUPS";
    static final String TYPE = "TYPE";
    static final String EXT_DATA = "EXT_DATA";
    static final String ID = "ID";
    static final String NAME = "NAME";

    /**
     * ID is declared but left out of this list and out of emojiToValues, so neither inserts nor
     * cursorToEmoji touch it.
     */
    static final String[] PROJECTS = {PATH, SORT, TIME, GROUP, TYPE, EXT_DATA, NAME};

    public static QDEmojiDao getInstance() {
        if (instance == null) {
            instance = new QDEmojiDao();
        }
        return instance;
    }

    private ContentValues emojiToValues(QDEmoji emoji) {
        ContentValues values = new ContentValues();
        values.put(PATH, emoji.getPath());
        values.put(SORT, emoji.getSort());
        values.put(TIME, emoji.getTime());
        values.put(GROUP, emoji.getGroup());
        values.put(TYPE, emoji.getType());
        values.put(EXT_DATA, emoji.getExtData());
        values.put(NAME, emoji.getName());
        return values;
    }

    /**
     * Looks up each column by name; getColumnIndex returns -1 for a column the query did not
     * select, so the cursor must include every column in PROJECTS.
     */
    public QDEmoji cursorToEmoji(Cursor cursor) {
        QDEmoji emoji = new QDEmoji();
        emoji.setPath(cursor.getString(cursor.getColumnIndex(PATH)));
        emoji.setSort(cursor.getInt(cursor.getColumnIndex(SORT)));
        emoji.setTime(cursor.getLong(cursor.getColumnIndex(TIME)));
        emoji.setGroup(cursor.getString(cursor.getColumnIndex(GROUP)));
        emoji.setType(cursor.getInt(cursor.getColumnIndex(TYPE)));
        emoji.setExtData(cursor.getString(cursor.getColumnIndex(EXT_DATA)));
        emoji.setName(cursor.getString(cursor.getColumnIndex(NAME)));
        return emoji;
    }

    public void insertEmoji(String path){
        // Only path and name are set, and the name is the last path segment, so
        // "/sdcard/emoji/smile.gif" is stored with the name "smile.gif"; the other fields keep the
        // bean's defaults.
        File file = new File(path);
        QDEmoji emoji = new QDEmoji();
        emoji.setPath(path);
        emoji.setName(file.getName());
        QDDbHelper.getInstance().insertEmoji(emojiToValues(emoji));
    }

    public void insertEmoji(QDMessage message){
        QDEmoji emoji = new QDEmoji();
        // The match ignores case, so "EMOTS" also takes this branch; getType must not return null.
        if(message.getType().equalsIgnoreCase("emots")){
            String extData = message.getContent();
            // The content must be a JSON object with a url member, whose string value becomes the
            // name: content {"url":"a.png"} is stored with the name a.png. The raw JSON is kept as
            // extra data, and the type is set to 2.
            emoji.setName(QDGson.getGson().fromJson(extData, JsonObject.class).get("url").getAsString());
            emoji.setExtData(extData);
            emoji.setType(2);
        }else {
            // Any other message type is treated as a file. The path is copied only when present,
            // and the name is taken from the parsed file info only when it is non-empty, so a
            // missing part leaves that field unset; the type is not set in this branch.
            if(!TextUtils.isEmpty(message.getFilePath())) {
                emoji.setPath(message.getFilePath());
            }
            // getFileInfo must hold JSON that maps to a QDFileBody; the same raw string is stored
            // unchanged as extra data.
            QDFileBody qdFileBody = QDGson.getGson().fromJson(message.getFileInfo(), QDFileBody.class);
            if(!TextUtils.isEmpty(qdFileBody.getName())){
                emoji.setName(qdFileBody.getName());
            }
            emoji.setExtData(message.getFileInfo());
        }
        QDDbHelper.getInstance().insertEmoji(emojiToValues(emoji));
    }

    /**
     * 获取收藏
     * @return
     */
    public List<QDEmoji> getAllEmoji() {
        return QDDbHelper.getInstance().getAllEmoji();
    }

    /**
     * 更新时间
     * @param pathList
     */
    public void updateEmojiTime(List<String> pathList) {
        QDDbHelper.getInstance().updateEmojiTime(pathList);
    }

    public void updateEmojiTime(String emoticon) {
        QDDbHelper.getInstance().updateEmojiTime(emoticon);
    }

    /**
     * 删除收藏
     * @param pathList
     */
    public void deleteEmoji(List<String> pathList) {
        QDDbHelper.getInstance().deleteEmoji(pathList);
    }

    public void deleteEmoji(String emoticon) {
        QDDbHelper.getInstance().deleteEmoji(emoticon);
    }

}
