/*
 * Runs the speed tests against a local HTTP server. Each page button must try its region's servers
 * in order, showing Retry after each failure. The label must show 0%, then progress percentages,
 * and finally the speeds from the last download's size and time. A direct run on an empty URL must
 * continue with the region's servers and leave no downloaded files behind. Three jobs aimed at a
 * 404, a closed port and a good path must all finish, and only the good one may succeed.
 */
package com.obtafen.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

@RunWith(RobolectricTestRunner.class)
public class SpeedTest {
    HttpServer server;
    String url;

    /** Serves 200 kB in ten parts at each path but /missing, which answers 404. */
    @Before
    public void serve() throws Exception {
        // Port 0 takes a free port, which is read back to build url; a backlog of 0 leaves the
        // queue size to the system.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            boolean missing = x.getRequestURI().getPath().equals("/missing");
            // For the 404, -1 means no body is sent. For the others, 200000 goes out as
            // Content-Length, so the client sees a known total and can work out percentages.
            x.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : 200000);
            try (OutputStream o = x.getResponseBody()) {
                // Each part is flushed, then a short sleep follows, so the client reads the body
                // in several pieces and raises several progress events.
                for (int i = 0; i < 10 && !missing; i++) {
                    o.write(new byte[20000]);
                    o.flush();
                    Thread.sleep(2);
                }
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        // A stop delay of 0 closes the server at once.
        server.stop(0);
    }

    /** The test's own target of a download: it keeps each job that is done. */
    public static class Probe {
        public static BA processBA;
        static final ArrayList<httpjob> done = new ArrayList<>();

        public static void _jobdone(httpjob j) {
            done.add(j);
        }
    }

    static List<String> logged(String prefix) {
        ArrayList<String> found = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A"))
            if (l.msg.startsWith(prefix)) found.add(l.msg.substring(prefix.length()));
        return found;
    }

    /**
     * Starts a test and returns what the label shows until it ends: the servers tried must be
     * the given ones, and the last text the speeds from the last download's bytes and time.
     */
    static List<String> run(Callable<?> start, LabelWrapper label, String... servers) throws Exception {
        ArrayList<String> texts = new ArrayList<>();
        ((TextView) label.getObject()).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) {
                texts.add(s.toString());
            }
        });
        ShadowLog.clear();
        start.call();
        // The wait ends at one "Job completed" line per listed server, or after ten seconds.
        App.until(() -> logged("Job completed").size() == servers.length);
        assertEquals(Arrays.asList(servers), logged("Start:"));
        // The size and time of the last server are the ones the final speeds use.
        long size = Long.parseLong(logged("Size:").get(servers.length - 1));
        long time = Long.parseLong(logged("Time:").get(servers.length - 1));
        assertEquals(200000, size);
        // There is one Retry text per server before the last; three servers give two Retry texts.
        assertEquals(servers.length - 1, texts.stream().filter("Retry"::equals).count());
        // At least one text must show a percentage from 1% to 99%.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("[1-9][0-9]?%")));
        // The final text is MB/s (bytes*1000/1024/1024/ms) followed directly by Mbit/s
        // (bytes*8000/...), each with 1 to 2 decimals. For example, 200000 bytes in 100 ms give
        // 1.91 and 15.26, shown as "1.9115.26".
        assertEquals(Common.NumberFormat(size * 1000L / 1024.0 / 1024.0 / time, 1, 2)
                + Common.NumberFormat(size * 8000L / 1024.0 / 1024.0 / time, 1, 2), texts.get(texts.size() - 1));
        return texts;
    }

    @Test
    public void eachButtonRunsItsServersInTurnAndShowsTheSpeed() throws Exception {
        main m = App.start();
        // The server URLs are static fields set after start; the US test URL answers 404.
        main._ustesturl = url + "missing";
        main._usfallbackurl = url + "us2";
        main._usbackupurl = url + "us3";
        main._eutesturl = url + "eu1";
        main._eufallbackurl = url + "eu2";
        main._eubackupurl = url + "eu3";
        main._apactesturl = url + "ap1";
        main._apacfallbackurl = url + "ap2";
        assertEquals("0%", run(m._button1.getObject()::performClick, m._label3, url + "missing", url + "us2", url + "us3").get(0));
        assertEquals("0%", run(m._button3.getObject()::performClick, m._label4, url + "eu1", url + "eu2", url + "eu3").get(0));
        assertEquals("0%", run(m._button5.getObject()::performClick, m._label5, url + "ap1", url + "ap2").get(0));
        // a run on the empty URL fails, and APAC goes on with its test URL
        run(() -> main._starttest("apac", ""), m._label5, "", url + "ap1", url + "ap2");
        assertEquals(0, RuntimeEnvironment.getApplication().getFilesDir().list().length);
        // a download that fails, on a 404 or a closed port, is done all the same, without success
        Probe.processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.obtafen.internet.speed.test", Probe.class.getName());
        Probe.processBA.loadHtSubs(Probe.class);
        Probe.processBA.setActivityPaused(false);
        int closed;
        // Binding a socket and closing it leaves a loopback port with no listener, so connecting
        // to it is refused.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = s.getLocalPort();
        }
        for (String u : new String[]{url + "missing", "http://127.0.0.1:" + closed + "/", url + "ok"}) {
            httpjob j = new httpjob();
            j._initialize(Probe.processBA, u, Probe.class);
            j._download(u);
        }
        App.until(() -> Probe.done.size() == 3);
        for (httpjob j : Probe.done)
            assertEquals(j._jobname, j._jobname.endsWith("/ok"), j._success);
    }
}
