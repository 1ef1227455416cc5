/*
 * Keeps one TCP connection to the chat server. connectServer starts a daemon thread that connects,
 * reports the result to the connect listener and then becomes the reader, turning each frame into
 * a QDResponse for the command processor. sendRequest queues writes on a single-thread executor,
 * so requests go out in call order, and reports each one to the event listener. The volatile
 * fields are shared by the reader, the writer and callers. stop sets stopped before closing, so
 * the reader's exit is not reported as a lost connection; after stop, every send fails.
 */
package com.eldanix.base.socket;

import com.eldanix.base.command.request.QDRequest;
import com.eldanix.base.command.response.QDResponse;
import com.eldanix.base.interfaces.QICmdProcess;
import com.eldanix.base.interfaces.QIConnectListener;
import com.eldanix.base.interfaces.QIEventListener;
import com.eldanix.base.model.QDServerInfo;
import com.eldanix.base.util.QDLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * TCP client of the chat server. Connects on its own thread, reads frames on it afterwards and
 * writes on a second thread. A frame is a 4-byte big-endian length and that many bytes of the
 * command's JSON (see QDBaseCommand).
 */
public class QDSocketClient {

    public static final String TAG = "QDSocketClient";
    /**
     * Milliseconds passed to Socket.connect; a server that does not answer within 10 000 ms ends
     * in the IOException branch and onConnect(false).
     */
    static final int CONNECT_TIME_OUT = 10 * 1000;
    /**
     * Frames longer than this are taken for a broken stream.
     */
    public static final int MAX_FRAME = 16 * 1024 * 1024;

    private volatile QIConnectListener connectListener;
    private volatile QIEventListener eventListener;
    private volatile QICmdProcess cmdResponse;
    private volatile Socket socket;
    /**
     * Also used as the lock around writeFrame, so a frame's length and body are never split by
     * another write on the same stream.
     */
    private volatile DataOutputStream out;
    private volatile boolean connected;
    private volatile boolean stopped;
    /**
     * One thread, so frames leave in the order sendRequest queued them; only stop() shuts it down,
     * and it is never recreated.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    public void setConnectListener(QIConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public void setEventListener(QIEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setCmdResponse(QICmdProcess cmdResponse) {
        this.cmdResponse = cmdResponse;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Returns at once; the outcome arrives through connectListener on the new thread, never on the
     * caller's thread.
     */
    public void connectServer(final QDServerInfo serverInfo) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                DataInputStream in;
                try {
                    Socket s = new Socket();
                    // Published before connect, so stop() can close a socket that is still
                    // connecting; that makes connect throw into the catch below.
                    socket = s;
                    s.connect(new InetSocketAddress(serverInfo.getIp(), serverInfo.getPort()), CONNECT_TIME_OUT);
                    // Disables Nagle's algorithm, so small command frames are sent at once instead
                    // of waiting to be batched.
                    s.setTcpNoDelay(true);
                    out = new DataOutputStream(s.getOutputStream());
                    in = new DataInputStream(s.getInputStream());
                    // Set only after both streams exist; because both fields are volatile, a
                    // sender that sees connected as true also sees this out.
                    connected = true;
                } catch (IOException e) {
                    QDLog.e(TAG, "connect " + serverInfo.getIp() + ":" + serverInfo.getPort() + " " + e);
                    connected = false;
                    // Stays silent after stop(), because closing the socket mid-connect also lands
                    // here and should not be reported as a failed connect.
                    if (!stopped && connectListener != null) {
                        connectListener.onConnect(false);
                    }
                    return;
                }
                // stop() may have run just as connect succeeded; the socket is closed without
                // reporting success or starting to read.
                if (stopped) {
                    close();
                    return;
                }
                // Copied to a local, so a concurrent setConnectListener(null) between the check
                // and the call cannot cause a NullPointerException.
                QIConnectListener listener = connectListener;
                if (listener != null) {
                    listener.onConnect(true);
                }
                // This thread now reads until the stream ends or fails, and returns only after
                // close().
                readLoop(in);
            }
        }, TAG);
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Each frame becomes one QDResponse, handed to the processor on this thread, so a slow
     * process() delays reading the next frame. Any IOException (end of stream, bad length, closed
     * socket) or RuntimeException ends the loop.
     */
    private void readLoop(DataInputStream in) {
        try {
            while (!stopped) {
                QDResponse response = new QDResponse(readFrame(in));
                QICmdProcess process = cmdResponse;
                if (process != null) {
                    process.process(response);
                }
            }
        } catch (IOException | RuntimeException e) {
            QDLog.i(TAG, "read ended: " + e);
        }
        // Read before close(). If stop() set stopped, the end was asked for and is not reported;
        // otherwise the connection dropped, and onLostConnection fires once for this loop.
        boolean lost = !stopped;
        close();
        QIConnectListener listener = connectListener;
        if (lost && listener != null) {
            listener.onLostConnection();
        }
    }

    /**
     * Reads one frame body.
     */
    public static byte[] readFrame(DataInputStream in) throws IOException {
        // readInt takes four bytes, big-endian; an EOFException here means the stream ended
        // between frames.
        int length = in.readInt();
        // Checked before allocating, so a corrupt prefix cannot demand a huge array: 20 000 000
        // exceeds MAX_FRAME (16 777 216) and throws, while 0 passes and yields an empty body.
        if (length < 0 || length > MAX_FRAME) {
            throw new IOException("bad frame length " + length);
        }
        byte[] body = new byte[length];
        // Blocks until the whole body has arrived, so a frame split across TCP segments is put
        // back together; a stream that ends early throws EOFException.
        in.readFully(body);
        return body;
    }

    /**
     * Writes one frame: the length, then the body.
     */
    public static void writeFrame(DataOutputStream out, byte[] body) throws IOException {
        // The same 4-byte big-endian prefix that readFrame expects; a 300-byte body is preceded by
        // the bytes 00 00 01 2C.
        out.writeInt(body.length);
        out.write(body);
        // Flushes each frame so none of it waits in a buffer.
        out.flush();
    }

    public void sendRequest(final QDRequest request) {
        // Fails fast on the caller's thread when not connected or after stop(), so onCmdSendFailed
        // can arrive on either the caller's thread or the writer thread.
        if (!connected || stopped) {
            QIEventListener listener = eventListener;
            if (listener != null) {
                listener.onCmdSendFailed(request);
            }
            return;
        }
        writer.execute(new Runnable() {
            @Override
            public void run() {
                QIEventListener listener = eventListener;
                try {
                    // Read once, so the null check and the write use the same stream even if
                    // connectServer replaces out in the meantime.
                    DataOutputStream stream = out;
                    if (stream == null) {
                        throw new IOException("not connected");
                    }
                    synchronized (stream) {
                        // encode() runs on the writer thread inside the lock; if the socket was
                        // closed in the meantime, the write throws and the request is reported as
                        // failed.
                        writeFrame(stream, request.encode());
                    }
                    // Means the bytes were handed to the socket, not that the server answered.
                    if (listener != null) {
                        listener.onCmdSendOK(request);
                    }
                } catch (IOException e) {
                    QDLog.e(TAG, "send " + request.getCmdCode() + " " + e);
                    if (listener != null) {
                        listener.onCmdSendFailed(request);
                    }
                }
            }
        });
    }

    private void close() {
        // Cleared first, so sendRequest starts refusing before the socket closes; closing also
        // wakes a reader blocked in readInt, which then leaves readLoop with an exception.
        connected = false;
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Closes the connection without reporting it as lost.
     */
    public void stop() {
        // Order matters: stopped must be true before close(), so the reader treats the exception
        // that follows as requested and skips onLostConnection. shutdown still runs writes already
        // queued, but they then fail on the closed socket and are reported through
        // onCmdSendFailed.
        stopped = true;
        close();
        writer.shutdown();
    }
}
