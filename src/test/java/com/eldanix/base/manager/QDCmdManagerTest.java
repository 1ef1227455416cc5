/*
 * Drives QDCmdManager directly, with Recorder managers that log each command they are handed.
 * Requests are added, answered with a hand-built response and expired through checkTimeOut with an
 * explicit clock value. Failed sends are passed down the managers in the order they were added
 * until one reports that it used the command.
 */
package com.eldanix.base.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.eldanix.base.command.QDBaseCommand;
import com.eldanix.base.command.request.QDRequest;
import com.eldanix.base.command.request.QDRequestCCL;
import com.eldanix.base.command.request.QDRequestGUI;
import com.eldanix.base.command.response.QDResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QDCmdManagerTest {

    /**
     * Records every command it is given and returns the fixed usesUp value, which decides whether
     * the chain stops at this manager.
     */
    private static class Recorder extends QDBaseManager {
        final List<QDBaseCommand> seen = new ArrayList<>();
        final boolean usesUp;

        Recorder(boolean usesUp) {
            super(null, null);
            this.usesUp = usesUp;
        }

        @Override
        public boolean process(QDBaseCommand command) {
            seen.add(command);
            return usesUp;
        }
    }

    private static QDResponse answer(QDRequest request) {
        // A matching response repeats the request's code and order, with ok set to true.
        String json = "{\"code\":" + request.getCmdCode() + ",\"order\":" + request.getHead().getCmdOrder() + ",\"ok\":true}";
        return new QDResponse(json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void onlyUnansweredRequestsTimeOut() {
        QDCmdManager manager = new QDCmdManager(null);
        Recorder recorder = new Recorder(true);
        manager.addResponse(recorder);
        QDRequest answered = new QDRequestGUI("u1");
        QDRequest unanswered = new QDRequestGUI("u2");
        QDRequest ack = new QDRequestCCL();
        // Marked as needing no reply, so it must never be reported as timed out.
        ack.setWaitReply(false);
        long sent = System.currentTimeMillis();
        manager.addRequest(answered);
        manager.addRequest(unanswered);
        manager.addRequest(ack);
        manager.process(answer(answered));
        // Cleared so that only timeout deliveries are counted from here on.
        recorder.seen.clear();

        // At half of TIME_OUT nothing has expired. One second past TIME_OUT, only the unanswered
        // request is handed on. At twice TIME_OUT it is not delivered again, so an expired request
        // is reported once and then dropped.
        manager.checkTimeOut(sent + QDCmdManager.TIME_OUT / 2);
        assertEquals(0, recorder.seen.size());
        manager.checkTimeOut(sent + QDCmdManager.TIME_OUT + 1000);
        assertEquals(1, recorder.seen.size());
        assertSame(unanswered, recorder.seen.get(0));
        manager.checkTimeOut(sent + 2 * QDCmdManager.TIME_OUT);
        assertEquals(1, recorder.seen.size());
        manager.exit();
    }

    @Test
    public void aCommandStopsAtTheFirstManagerThatUsesItUp() {
        QDCmdManager manager = new QDCmdManager(null);
        Recorder first = new Recorder(false);
        Recorder second = new Recorder(true);
        Recorder third = new Recorder(true);
        manager.addResponse(first);
        manager.addResponse(second);
        manager.addResponse(third);
        QDRequest failed = new QDRequestGUI("u1");
        manager.addRequest(failed);
        manager.onCmdSendFailed(failed);
        // The same request fails a second time but reaches no manager, as the single entries
        // counted below show; first passes on the first failure, second uses it up, and third
        // never sees it.
        manager.onCmdSendFailed(failed);
        assertEquals(1, first.seen.size());
        assertEquals(1, second.seen.size());
        assertEquals(0, third.seen.size());
        manager.exit();
    }
}
