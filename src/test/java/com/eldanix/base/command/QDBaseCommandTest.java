/*
 * Checks the command wire format without a server. throughFrame encodes a command, writes it with
 * QDSocketClient.writeFrame into memory, checks the 4-byte length prefix and decodes the frame
 * back into a QDResponse. Requests and responses therefore meet through the same encoding. Other
 * tests cover lenient reads of missing values, the sequence numbering of requests, rejected frame
 * lengths and how QDResponseRCM keeps string and object message content apart.
 */
package com.eldanix.base.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldanix.base.command.request.QDRequest;
import com.eldanix.base.command.request.QDRequestCCL;
import com.eldanix.base.command.request.QDRequestGUI;
import com.eldanix.base.command.response.QDResponse;
import com.eldanix.base.command.response.QDResponseRCM;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.socket.QDSocketClient;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class QDBaseCommandTest {

    private static QDResponse throughFrame(QDBaseCommand command) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        QDSocketClient.writeFrame(new DataOutputStream(bytes), command.encode());
        byte[] frame = bytes.toByteArray();
        // The first four bytes, read as a big-endian int, must equal the number of bytes after
        // them; for example, a 100-byte frame starts 0,0,0,96. Masking each byte with 0xff stops
        // sign extension for bytes above 127 from corrupting the shifts.
        assertEquals(frame.length - 4, ((frame[0] & 0xff) << 24) | ((frame[1] & 0xff) << 16) | ((frame[2] & 0xff) << 8) | (frame[3] & 0xff));
        return new QDResponse(QDSocketClient.readFrame(new DataInputStream(new ByteArrayInputStream(frame))));
    }

    @Test
    public void aCommandSurvivesTheFrame() throws IOException {
        // The user id becomes parameter 0 and the integer from setParam becomes parameter 1; the
        // decoded code 205 is the command code of QDRequestGUI.
        QDRequest request = new QDRequestGUI("u3");
        request.setParam(42);
        request.setProp("Subject", "视频");
        request.setProp("Content-Type", "Text/Text");
        request.setContent("{\"a\":1}");
        QDResponse decoded = throughFrame(request);
        assertEquals(205, decoded.getCmdCode());
        assertEquals(request.getHead().getCmdOrder(), decoded.getHead().getCmdOrder());
        // The decoded request reads as isCollect true, unlike the ok:false body in the next test.
        assertTrue(decoded.isCollect());
        assertEquals("u3", decoded.getParam(0));
        assertEquals(42, decoded.getParamToInt(1));
        // Property keys come back in the order they were set, Subject before Content-Type.
        assertEquals("[Subject, Content-Type]", decoded.getAllProps().keySet().toString());
        assertEquals("视频", decoded.getProp("Subject"));
        assertEquals("{\"a\":1}", decoded.getContent());
    }

    @Test
    public void missingAndMalformedValuesReadAsEmptyOrZero() throws IOException {
        // A body with ok false and a single parameter "x"; every getter below asks for something
        // absent or unparsable.
        QDResponse failed = new QDResponse("{\"code\":5,\"order\":7,\"ok\":false,\"params\":[\"x\"]}".getBytes(StandardCharsets.UTF_8));
        assertFalse(failed.isCollect());
        // An index past the end gives ""; the non-numeric "x" and a missing index read as 0. A
        // missing property is null, while its int form is 0, and absent content is "".
        assertEquals("", failed.getParam(3));
        assertEquals(0, failed.getParamToInt(0));
        assertEquals(0L, failed.getParamToLong(5));
        assertNull(failed.getProp("desc"));
        assertEquals(0, failed.getPropToInt("msgentype"));
        assertEquals("", failed.getContent());
    }

    @Test
    public void eachRequestTakesTheNextSequenceNumber() {
        // Two requests built back to back get orders n and n+1, so each new request takes the next
        // number from a shared counter.
        int first = new QDRequestCCL().getHead().getCmdOrder();
        assertEquals(first + 1, new QDRequestCCL().getHead().getCmdOrder());
    }

    @Test
    public void aBrokenLengthIsRefused() {
        // A negative length and MAX_FRAME + 1 must both raise an IOException mentioning "bad frame
        // length". Only the 4-byte header is written, so accepting either length still fails the
        // test.
        for (int length : new int[]{-1, QDSocketClient.MAX_FRAME + 1}) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                new DataOutputStream(bytes).writeInt(length);
                QDSocketClient.readFrame(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
                fail("length " + length + " accepted");
            } catch (IOException expected) {
                assertTrue(expected.getMessage().contains("bad frame length"));
            }
        }
    }

    @Test
    public void messageBodiesKeepTextAndObjectsApart() {
        // First entry: an empty string content stays "", extdata keeps its percent encoding and a
        // missing file is null. Second entry: object content stays a JsonObject and file keeps its
        // JSON text.
        QDResponseRCM rcm = QDGson.getGson().fromJson("{\"cid\":\"x_u1_u2\",\"list\":[{\"content\":\"\",\"extdata\":\"a%20b\"},"
                + "{\"content\":{\"optype\":\"user_cancelmsg\"},\"file\":{\"name\":\"f\"}}]}", QDResponseRCM.class);
        assertEquals("", rcm.getList().get(0).getContent());
        assertEquals("a%20b", rcm.getList().get(0).getExtdata());
        assertNull(rcm.getList().get(0).getFile());
        assertEquals("user_cancelmsg", ((JsonObject) rcm.getList().get(1).getContent()).get("optype").getAsString());
        assertEquals("{\"name\":\"f\"}", rcm.getList().get(1).getFile().toString());
    }
}
