package com.ixvera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvera.demo_base.app.BaseRequestApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * The stand-in back end (stubs/server) on a free port of this machine, seeded with a test's own data, and the
 * app's host setting pointed at it.
 */
public final class BackEnd implements AutoCloseable {
    private final Process process;
    public final String url;

    private BackEnd(Process process, String url) {
        this.process = process;
        this.url = url;
    }

    public static BackEnd start(String seedJson) throws IOException {
        try { // screens of earlier tests stay subscribed to the process-wide EventBus: each test starts with a new one,
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // and the in-memory IM service forgets the group listeners of earlier tests' live rooms, and their groups
            java.lang.reflect.Field groups = com.tencent.imsdk.v2.V2TIMManager.class.getDeclaredField("groupListeners");
            groups.setAccessible(true);
            ((java.util.List<?>) groups.get(com.tencent.imsdk.v2.V2TIMManager.getInstance())).clear();
            java.lang.reflect.Field held = com.tencent.imsdk.v2.V2TIMManager.class.getDeclaredField("groups");
            held.setAccessible(true);
            ((java.util.Map<?, ?>) held.get(com.tencent.imsdk.v2.V2TIMManager.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        File data = File.createTempFile("seed", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), seedJson.getBytes(StandardCharsets.UTF_8));
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/server/StubServer.java", "0", data.getPath()).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String first = out.readLine();
        if (first == null || !first.contains("http://")) {
            process.destroy();
            throw new IOException("the stand-in back end did not start: " + first);
        }
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) { }
            } catch (IOException ignored) { }
        });
        drain.setDaemon(true);
        drain.start();
        String url = first.substring(first.indexOf("http://")).trim();
        System.setProperty(BaseRequestApi.HOST_KEY, url);
        return new BackEnd(process, url);
    }

    /** Runs the main looper until the condition holds (the replies arrive on it), for at most twenty seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the back end's reply");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Requests still out when a test ends are answered within it, not in the next test, whose app isn't set up yet. */
    @Override
    public void close() throws InterruptedException {
        try {
            java.lang.reflect.Field pool = com.ixvera.network.ProRequest.class.getDeclaredField("EXECUTOR");
            pool.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor requests = (java.util.concurrent.ThreadPoolExecutor) pool.get(null);
            long end = System.currentTimeMillis() + 5_000;
            do {
                while (requests.getActiveCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            } while (requests.getActiveCount() > 0 && System.currentTimeMillis() < end);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        process.destroy();
        System.clearProperty(BaseRequestApi.HOST_KEY);
    }
}
