/*
 * Serves HTTP on 127.0.0.1. Paths starting with v1/ or common/ go to the first registered route
 * whose method and regex both match. Query parameters and the fields of a JSON object body are
 * merged into one parameter object, and each handler runs while holding the store's lock. The
 * result or the error is wrapped in resultStatus/resultData/errorMessage JSON and always sent with
 * status 200. Any other path is a file store: PUT saves the bytes, and GET returns them, or else a
 * generated PNG for files/seed/ images or HTML for page/ paths.
 */
package com.veldavio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend (the server behind RetrofitManager's base URL), which can't be
 * had: the JDK's HTTP server on 127.0.0.1 answering every path of base/constant/*Service.java
 * with CommonResponse JSON from an in-memory store, taking object-storage uploads by PUT and
 * serving files, seeded images and the QR images it makes of share links by GET. Start:
 * java ... StubServer [port] (default 8080).
 */
public final class StubServer {
    private record Route(String method, Pattern path, Function<Req, Object> handler) {
    }

    private static final Map<String, byte[]> SEED_IMAGES = new ConcurrentHashMap<>();

    final Store store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        new AccountApi(this);
        new CourseApi(this);
        new FindApi(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Qixing backend stand-in on " + server.baseUrl());
    }

    /** The base URL to give the app (the system property qixing.baseUrl), ending in "/". */
    public String baseUrl() {
        return store.base;
    }

    /** Puts the store back to the seed. */
    public void reset() {
        synchronized (store) {
            store.load();
        }
    }

    /** The last SMS code /common/code issued for a phone, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** Logs a user in by phone and password; the reply is the UserInfoBean JSON with its accessToken. */
    public String login(String phone, String password) {
        synchronized (store) {
            JsonObject u = store.find("users", "phone", phone);
            if (u == null || !password.equals(Store.s(u, "password"))) throw new IllegalArgumentException(phone);
            return store.session(u).toString();
        }
    }

    /** A field of a stored row, e.g. ("users", "userId", 1, "balance"), or null. */
    public String field(String table, String key, Object value, String field) {
        synchronized (store) {
            return Store.s(store.find(table, key, value), field);
        }
    }

    void on(String method, String path, Function<Req, Object> handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath().substring(1);
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (!path.startsWith("v1/") && !path.startsWith("common/")) {
                files(ex, method, path, body);
                return;
            }
            JsonObject reply = new JsonObject();
            try {
                Object data = call(ex, method, path, body);
                reply.addProperty("resultStatus", true);
                reply.add("resultData", Store.GSON.toJsonTree(data));
            } catch (Fail f) {
                reply.addProperty("resultStatus", false);
                reply.addProperty("errorMessage", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.addProperty("resultStatus", false);
                reply.addProperty("errorMessage", "请求有误");
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object call(HttpExchange ex, String method, String path, byte[] body) {
        for (Route r : routes) {
            Matcher m = r.path.matcher(path);
            if (!r.method.equals(method) || !m.matches()) continue;
            JsonObject p = new JsonObject();
            String query = ex.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                p.addProperty(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
            if (body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            }
            String[] parts = new String[m.groupCount()];
            for (int g = 0; g < parts.length; g++) parts[g] = m.group(g + 1);
            synchronized (store) {
                return r.handler.apply(new Req(store, p, parts, ex.getRequestHeaders().getFirst("accessToken")));
            }
        }
        throw new Fail("接口不存在: " + method + " " + path);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Object storage and plain files: PUT stores the bytes at the path, GET serves them back. */
    private void files(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        if (method.equals("PUT")) {
            synchronized (store) {
                store.files.put(path, body);
            }
            // The ETag is the hex of Arrays.hashCode of the body, whereas object storage gives the
            // MD5 digest of an object uploaded by a simple PUT.
            ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            // The request id is the same fixed text on every reply, where object storage gives
            // each request its own unique id.
            ex.getResponseHeaders().add("x-oss-request-id", "stand-in");
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] data;
        synchronized (store) {
            data = store.files.get(path);
        }
        if (data == null && path.startsWith("files/seed/") && path.endsWith(".png")) {
            data = SEED_IMAGES.computeIfAbsent(path, StubServer::png);
        }
        if (data == null && path.startsWith("page/")) {
            String html;
            synchronized (store) {
                html = CourseApi.html(store, path);
            }
            if (html != null) {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", data);
        }
    }

    /** A plain image in a colour of its own for each seeded image path. */
    private static byte[] png(String path) {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        var g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 240, 160);
        g.dispose();
        return write(img);
    }

    /** A QR code of the text, black on white. */
    static byte[] qr(String text) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage img = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                img.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        return write(img);
    }

    private static byte[] write(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.getResponseHeaders().add("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) ex.getResponseBody().write(data);
    }
}
