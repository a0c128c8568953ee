package com.example.ninerecovery;

import android.os.Looper;

import com.example.ninerecovery.utils.Prefer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the back-end replacement (stubs/server) once for the test JVM, and what the tests share:
 * waiting for replies on the paused main looper, the SMS outbox and the back office's routes.
 */
public final class BackEnd {
    /**
     * Each line holds mobile, type and code separated by tabs; the newest lines are at the end.
     */
    private static final File OUTBOX = new File("target/server/sms_outbox.txt");

    private BackEnd() {
    }

    /**
     * synchronized plus the isUp check mean that repeat calls from many tests start only one
     * server.
     */
    public static synchronized void start() throws Exception {
        if (isUp()) {
            return;
        }
        final Process server = new ProcessBuilder("python3", "stubs/server/server.py", "--certdir", "target/server")
                .redirectErrorStream(true).redirectOutput(new File("target/server/server.log")).start();
        // Stops the server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Waits up to 60 seconds, polling every 100 ms; a server that exits early fails at once.
        long end = System.currentTimeMillis() + 60000;
        while (!isUp()) {
            if (!server.isAlive() || System.currentTimeMillis() > end) {
                throw new IllegalStateException("back end did not start: see target/server/server.log");
            }
            Thread.sleep(100);
        }
    }

    private static boolean isUp() {
        // Up means something accepts connections on local port 443; a server still running from
        // earlier counts too.
        try (Socket ignored = new Socket("127.0.0.1", 443)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds (the replies arrive through it). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Waits 20 seconds at most. The looper runs between checks because replies are delivered
        // through it.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the back end's reply");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more run for whatever the last reply posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest SMS code sent to the mobile for the type (1 register, 2 recover). */
    public static String smsCode(String mobile, int type) throws IOException {
        List<String> lines = Files.readAllLines(OUTBOX.toPath());
        // Searched from the end, so a code sent again wins over an older one.
        for (int i = lines.size() - 1; i >= 0; i--) {
            String[] parts = lines.get(i).split("\t");
            if (parts[0].equals(mobile) && parts[1].equals(String.valueOf(type))) {
                return parts[2];
            }
        }
        throw new AssertionError("no SMS to " + mobile);
    }

    /** What the shop's staff do in the back office, e.g. "ship?orderno=..." . */
    public static String admin(String route) throws IOException {
        return get("admin/" + route);
    }

    /** A request of the tests' own, e.g. "api/pubindex/login?mobile=...&password=..."; the reply's text. */
    public static String get(String pathAndQuery) throws IOException {
        try (InputStream in = new URL("https://app.recycle-api.example/" + pathAndQuery).openStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    /** A new account (registered as RegistActivity does) whose token the app holds as after a login. */
    public static String newAccount(String password) throws Exception {
        // 10000000 + nextInt(90000000) is always eight digits (10000000 to 99999999), so the
        // mobile has 11 digits.
        String mobile = "139" + (10000000 + new Random().nextInt(90000000));
        get("api/pubindex/getsms?type=1&mobile=" + mobile);
        String token = new JSONObject(get("api/pubindex/register?mobile=" + mobile + "&password=" + password
                + "&code=" + smsCode(mobile, 1))).getString("info");
        // Both stores are set, so the requests and the screens that read Prefer see the login.
        Prefer.getInstance().setToken(token);
        MyApplication.getInstance().setToken(token);
        return mobile;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
