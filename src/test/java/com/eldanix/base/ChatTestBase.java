package com.eldanix.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.widget.ListView;

import com.eldanix.base.callback.QDLoginCallBack;
import com.eldanix.base.client.QDIMClient;
import com.eldanix.base.database.QDDbHelper;
import com.eldanix.base.model.QDSystemOption;
import com.eldanix.base.service.QDIMService;
import com.qd.teamwork.entity.QDContact;
import com.solsarix.stubs.chat.ChatServer;
import com.solsarix.stubs.chat.Cmd;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * Starts the stand-in chat server on a free port and the SDK the way the app does
 * (QDClient.init binds QDIMService, then setOption and login). The SDK keeps its state in
 * singletons, so one JVM holds one QDClient: the other party of a test is a Peer, a plain socket
 * client speaking the same framing.
 */
public abstract class ChatTestBase {

    protected ChatServer server;
    protected Application app;
    protected final List<String> loginEvents = new ArrayList<>();

    @Before
    public void startServerAndSdk() throws Exception {
        server = new ChatServer(ChatServer.load("stubs/data/chat.json"));
        server.start(0);
        resetSingletons();
        app = RuntimeEnvironment.getApplication();
        startSdk();
    }

    /** Binds the SDK's service and inits the client, as the application's start does. */
    protected void startSdk() {
        QDIMService service = Robolectric.setupService(QDIMService.class);
        Intent intent = new Intent(app, QDIMService.class);
        IBinder binder = service.onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, QDIMService.class), binder);
        QDClient.getInstance().init(app);
        idle();
    }

    @After
    public void stopServerAndSdk() throws Exception {
        server.stop();
        stopSdk();
    }

    /** Closes the SDK's connection and database and clears its singletons. */
    protected void stopSdk() throws Exception {
        if (QDIMClient.getInstance().getLoginManager() != null) {
            QDIMClient.getInstance().exit();
            QDIMClient.getInstance().getLoginManager().exit();
            QDDbHelper.getInstance().reset();
        }
        resetSingletons();
    }

    /**
     * Clears the SDK's singletons (and its open database) so each test starts as a new process
     * would, whatever an earlier test or the application's start left in them.
     */
    private static void resetSingletons() throws Exception {
        Path root = Paths.get("target/classes/com/eldanix/base");
        List<Path> classes = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(root)) {
            walk.filter(p -> p.toString().endsWith(".class") && !p.getFileName().toString().contains("$")).forEach(classes::add);
        }
        for (Path p : classes) {
            String name = Paths.get("target/classes").relativize(p).toString().replace(File.separatorChar, '.').replace(".class", "");
            Class<?> c = Class.forName(name);
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                String type = f.getType().getName();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && (type.startsWith("com.eldanix.base.") || type.startsWith("android.database."))) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** The row of a contact list (the chat module's contacts and pickers) that shows this name, or -1. */
    protected static int contactRow(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((QDContact) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (10 s at most).
     */
    protected static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    protected QDLoginCallBack loginCallBack() {
        return new QDLoginCallBack() {
            @Override
            public void onLoginSuccess() {
                loginEvents.add("success");
            }

            @Override
            public void onLoginFailed(int errorCode, String msg) {
                loginEvents.add("failed " + errorCode);
            }

            @Override
            public void onLostConnect() {
                loginEvents.add("lost");
            }

            @Override
            public void onComplete() {
                loginEvents.add("complete");
            }

            @Override
            public void onProcess(String info) {
            }
        };
    }

    /**
     * Logs the SDK in as the app does and waits for the whole login (socket and web calls).
     */
    protected void login(String account, String password) throws InterruptedException {
        loginEvents.clear();
        QDSystemOption option = new QDSystemOption();
        option.setDomain("default");
        option.setServer("127.0.0.1");
        option.setPort(server.getPort());
        option.setEntry(true);
        option.setLoginFlag(0);
        QDClient.getInstance().setOption(option);
        QDClient.getInstance().login(account, password, loginCallBack());
    }

    protected void loginAndWait(String account) throws InterruptedException {
        login(account, "123456");
        await("login complete", () -> loginEvents.contains("complete"));
    }

    /**
     * The other party: a plain socket client with the chat framing.
     */
    protected class Peer implements AutoCloseable {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;
        final BlockingQueue<Cmd> received = new LinkedBlockingQueue<>();
        int order = 1;

        public Peer() throws IOException {
            socket = new Socket("127.0.0.1", server.getPort());
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
            Thread reader = new Thread(() -> {
                try {
                    while (true) {
                        received.add(Cmd.read(in));
                    }
                } catch (IOException e) {
                    // closed
                }
            });
            reader.setDaemon(true);
            reader.start();
        }

        public Cmd send(Cmd cmd) throws IOException {
            cmd.order = order++;
            cmd.write(out);
            return cmd;
        }

        /**
         * The next received command with this code (others are dropped); fails after 10 s.
         */
        public Cmd expect(int code) throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < end) {
                idle();
                Cmd cmd = received.poll(20, TimeUnit.MILLISECONDS);
                if (cmd != null && cmd.code == code) {
                    return cmd;
                }
            }
            throw new AssertionError("no command " + code);
        }

        /** The login answer: user id, then the session's ssid. */
        Cmd session;

        public Peer login(String account) throws Exception {
            send(new Cmd(5, 0).param(account).param("123456").prop("platform", 2));
            Cmd reply = expect(5);
            assertTrue(reply.ok);
            session = reply;
            return this;
        }

        /** A web call of the server's API as this peer, signed as the SDK signs it; the answer's JSON. */
        public String post(String path, String form) throws IOException {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(
                    "http://127.0.0.1:" + server.getHttpPort() + "/" + path).openConnection();
            String timestamp = String.valueOf(System.currentTimeMillis());
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.setRequestProperty("uid", session.arg(0));
            http.setRequestProperty("timestamp", timestamp);
            try {
                byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest((session.arg(1) + timestamp).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                http.setRequestProperty("authen", String.format("%064x", new java.math.BigInteger(1, hash)));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            http.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
