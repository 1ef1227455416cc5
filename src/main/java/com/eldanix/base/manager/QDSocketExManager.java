/*
 * Opens its own socket for each use: connectServerEx must succeed before getSingleResponse is
 * called, and closeSocketEx ends the connection. Frames are written and read with QDSocketClient's
 * static helpers, so both connections share one wire format.
 */
package com.eldanix.base.manager;

import com.eldanix.base.command.request.QDRequest;
import com.eldanix.base.command.response.QDResponse;
import com.eldanix.base.model.QDServerInfo;
import com.eldanix.base.socket.QDSocketClient;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A short synchronous connection beside the main one: connect, send one request, read its answer,
 * close. Same framing as QDSocketClient.
 */
public class QDSocketExManager {

    private Socket socket;

    public boolean connectServerEx(QDServerInfo serverInfo) {
        try {
            socket = new Socket();
            // The connect gives up after 10 seconds. Each later read blocks for at most 30
            // seconds, after which getSingleResponse throws a SocketTimeoutException.
            socket.connect(new InetSocketAddress(serverInfo.getIp(), serverInfo.getPort()), 10 * 1000);
            socket.setSoTimeout(30 * 1000);
            return true;
        } catch (IOException e) {
            // Closes and nulls the half-open socket so that a failed connect leaves no socket
            // behind.
            closeSocketEx();
            return false;
        }
    }

    /**
     * Sends the request and returns the first answer with its sequence number.
     */
    public QDResponse getSingleResponse(QDRequest request) throws Exception {
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        DataInputStream in = new DataInputStream(socket.getInputStream());
        QDSocketClient.writeFrame(out, request.encode());
        while (true) {
            QDResponse response = new QDResponse(QDSocketClient.readFrame(in));
            // Frames with other sequence numbers, such as pushes, are read and dropped. The loop
            // ends only on a match or when a read throws.
            if (response.getHead().getCmdOrder() == request.getHead().getCmdOrder()) {
                return response;
            }
        }
    }

    public void closeSocketEx() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
