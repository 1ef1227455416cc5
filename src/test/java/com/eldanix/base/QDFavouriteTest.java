/*
 * Sends a text message, collects it as a favourite, lists the favourites and deletes the entry,
 * all through QDClient calls that report into one shared results list. collecting() clears that
 * list each time it builds a callback. Each step therefore waits for a non-empty list and reads
 * element 0, and no two steps may overlap.
 */
package com.eldanix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldanix.base.bean.QDCollectMessage;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDResultCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QDFavouriteTest extends ChatTestBase {

    private final List<Object> results = new ArrayList<>();

    /**
     * Errors are stored as "error ..." strings, not thrown, so a failed step shows up as a wrong
     * value in the assertion that follows.
     */
    private QDResultCallBack<Object> collecting() {
        results.clear();
        return new QDResultCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                results.add(result);
            }

            @Override
            public void onError(String errorMsg) {
                results.add("error " + errorMsg);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private List<QDCollectMessage> favourites() throws InterruptedException {
        QDClient.getInstance().getCollections(collecting());
        await("favourites", () -> !results.isEmpty());
        // An error string here fails the cast with ClassCastException instead of returning a list.
        return (List<QDCollectMessage>) results.get(0);
    }

    @Test
    public void collectListDelete() throws Exception {
        loginAndWait("13800000001");
        QDMessage message = QDClient.getInstance().createTextMessage("u2", "李四", "请收藏");
        QDClient.getInstance().sendMessage(message, collecting());
        await("sent", () -> !results.isEmpty());

        // The favourite is named only by msgid in a hand-built JSON string. The listed entry is
        // expected to add the sender's name and the message text.
        QDClient.getInstance().collectMessage("{\"msgid\":\"" + message.getMsgId() + "\"}", collecting());
        await("collected", () -> !results.isEmpty());
        assertEquals(true, results.get(0));

        List<QDCollectMessage> list = favourites();
        assertEquals(1, list.size());
        assertEquals(message.getMsgId(), list.get(0).getMsgId());
        assertEquals("张三", list.get(0).getSenderName());
        assertTrue(list.get(0).getData().contains("请收藏"));

        QDClient.getInstance().deleteCollection(list.get(0).getGid(), collecting());
        await("deleted", () -> !results.isEmpty());
        assertEquals(true, results.get(0));
        assertTrue(favourites().isEmpty());
    }
}
