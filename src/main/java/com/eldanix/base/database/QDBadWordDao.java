/*
 * Converts bad words between QDBadWord objects and database rows and forwards all storage work to
 * QDDbHelper. Apart from the singleton, which is created on the first getInstance call, it holds
 * no data of its own.
 */
package com.eldanix.base.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.eldanix.base.bean.QDBadWord;

import java.util.ArrayList;
import java.util.List;

public class QDBadWordDao {
    private static QDBadWordDao instance;

    static final String TABLE_NAME = "BadWords";
    static final String WORD = "WORD";
    static final String LEVEL = "LEVEL";

    /**
     * The schema builder creates the table with these columns in this order. cursorToWord reads
     * WORD at index 0 and LEVEL at index 1, so the cursor it is given must follow the same order.
     */
    static final String[] PROJECTS = {WORD, LEVEL};

    public static QDBadWordDao getInstance() {
        if (instance == null)
            instance = new QDBadWordDao();
        return instance;
    }

    private ContentValues wordToValues(QDBadWord word) {
        ContentValues values = new ContentValues();
        values.put(WORD, word.getWord());
        values.put(LEVEL, word.getLevel());
        return values;
    }

    public QDBadWord cursorToWord(Cursor cursor) {
        QDBadWord word = new QDBadWord();
        word.setWord(cursor.getString(0));
        word.setLevel(cursor.getInt(1));
        return word;
    }

    public void insertWordList(List<QDBadWord> words) {
        List<ContentValues> list = new ArrayList<>();
        for (QDBadWord word : words) {
            list.add(wordToValues(word));
        }
        // The whole list goes in one call. Because the table's unique key is WORD, inserting a
        // word that is already stored replaces its level instead of adding a row.
        QDDbHelper.getInstance().insertWordList(list);
    }

    public List<QDBadWord> getAllWords() {
        return QDDbHelper.getInstance().getAllWords();
    }

    public void deleteTable() {
        QDDbHelper.getInstance().deleteTable(TABLE_NAME);
    }
}
