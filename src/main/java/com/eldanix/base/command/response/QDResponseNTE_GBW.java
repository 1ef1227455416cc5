/*
 * Turns a bad-word sync push into stored words. The base constructor calls transResponse, which
 * first builds the ack through the superclass and then parses the content JSON. Each list entry
 * becomes a QDBadWord, and the words are written in one batch through QDBadWordDao. The sync id is
 * kept for the caller to read with getSyncId.
 */
package com.eldanix.base.command.response;

import com.eldanix.base.bean.QDBadWord;
import com.eldanix.base.database.QDBadWordDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDCmdUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Bad-word sync (852): content {"syncid", "list":[{"word","level"},...]}; the words are stored for
 * QDBadWordUtil.
 */
public class QDResponseNTE_GBW extends QDResponseBaseNte {

    /**
     * Has no initializer on purpose: transResponse sets it while the super constructor runs, and
     * an initializer would run afterwards and overwrite that value.
     */
    private String syncId;

    public QDResponseNTE_GBW(QDResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(QDResponse response) {
        // Runs first so that the ack getAck returns exists even when the content yields no JSON
        // object and parsing stops early.
        super.transResponse(response);
        QDCmdUtil.parseCmdContent(response, new QDCmdUtil.JsonContent() {
            @Override
            public void parseJson(String json) {
                JsonObject object = QDGson.getGson().fromJson(json, JsonObject.class);
                if (object == null) {
                    return;
                }
                // A missing syncid key gives an empty string, so getSyncId returns null only when
                // the content produced no object.
                syncId = object.has("syncid") ? object.get("syncid").getAsString() : "";
                if (object.has("list") && object.get("list").isJsonArray()) {
                    List<QDBadWord> words = new ArrayList<>();
                    for (JsonElement element : object.getAsJsonArray("list")) {
                        JsonObject item = element.getAsJsonObject();
                        QDBadWord word = new QDBadWord();
                        // Each entry must carry a word; level falls back to 0 when absent.
                        word.setWord(item.get("word").getAsString());
                        word.setLevel(item.has("level") ? item.get("level").getAsInt() : 0);
                        words.add(word);
                    }
                    // Runs only when list is a JSON array; an empty array still makes the call,
                    // with no words.
                    QDBadWordDao.getInstance().insertWordList(words);
                }
            }
        });
    }

    public String getSyncId() {
        return syncId;
    }
}
