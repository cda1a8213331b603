/*
 * Stand-in for the firmware (OTA) server, which cannot be had here. It speaks the JSON exchange
 * the app's OTA code builds, on this machine only: a check request ("FUMO-REQ") is answered from a
 * folder of firmware packages named <version>.zip, offering the newest one above the version the
 * band runs; a package is served for download; a report ("NOTIFY-FUMO-REQ") is recorded. Values in
 * the requests are URL-encoded, as the app sends them.
 */
package com.renvedor.ota;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OtaServerStandIn {
    private static final String SUCCESS = "1500";
    private static final String NO_UPDATE = "1501";
    private static final int CHECK_CYCLE_MINUTES = 1440;

    private final File packages;
    private final HttpServer server;
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    public OtaServerStandIn(File packages) throws IOException {
        this.packages = packages;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/service/request", this::check);
        server.createContext("/service/report", this::report);
        server.createContext("/download/", this::download);
        server.start();
    }

    /** scheme, host and port, as the app's "ota_server" setting takes them */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** each report received, as "correlator:code" */
    public List<String> reports() {
        return reports;
    }

    public void stop() {
        server.stop(0);
    }

    private void check(HttpExchange exchange) throws IOException {
        try {
            JSONObject request = new JSONObject(body(exchange));
            String running = URLDecoder.decode(request.optString("swv", ""), "UTF-8");
            File newest = null;
            File[] files = packages.listFiles();
            if (files != null) {
                for (File file : files) {
                    String version = version(file);
                    if (version != null && compare(version, running) > 0
                            && (newest == null || compare(version, version(newest)) > 0)) {
                        newest = file;
                    }
                }
            }
            JSONObject response = new JSONObject();
            if (newest == null) {
                response.put("code", NO_UPDATE);
            } else {
                String version = version(newest);
                JSONObject fw = new JSONObject();
                fw.put("key", version);
                fw.put("correlator", "fw-" + version);
                fw.put("objecturi", url() + "/download/" + newest.getName());
                fw.put("objectsize", newest.length());
                fw.put("toversion", version);
                fw.put("brief", "Firmware " + version);
                response.put("code", SUCCESS);
                response.put("cycle", CHECK_CYCLE_MINUTES);
                response.put("fw", fw);
            }
            send(exchange, 200, response.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 400, new byte[0]);
        }
    }

    private void report(HttpExchange exchange) throws IOException {
        try {
            JSONObject status = new JSONObject(body(exchange)).getJSONObject("status");
            reports.add(status.optString("correlator") + ":" + status.getInt("code"));
            send(exchange, 200, new JSONObject().put("code", SUCCESS).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 400, new byte[0]);
        }
    }

    private void download(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/download/".length());
        File file = new File(packages, name);
        if (name.contains("/") || !file.isFile()) {
            send(exchange, 404, new byte[0]);
        } else {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        }
    }

    private static String version(File file) {
        String name = file.getName();
        return name.endsWith(".zip") ? name.substring(0, name.length() - 4) : null;
    }

    /** dotted versions compared part by part as numbers; an empty version is the older */
    static int compare(String a, String b) {
        if (a.isEmpty() || b.isEmpty()) {
            return a.isEmpty() == b.isEmpty() ? 0 : (a.isEmpty() ? -1 : 1);
        }
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
