// Backend replacement (stand-in for the real server): a small HTTP server on 127.0.0.1 answering the app's addresses.
package com.bridezo.wuxi.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {
    private static BackendServer running;

    private final HttpServer http;
    private final int port;
    private final Store store = new Store();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile String failing;

    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        store.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        this.port = http.getAddress().getPort();
    }

    /** Starts the server once per class loader; later calls return the running one. */
    public static synchronized BackendServer start(int port) {
        if (running == null) {
            try {
                running = new BackendServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static void main(String[] args) {
        BackendServer server = start(Integer.getInteger("wuxi.backend.port", 8089));
        System.out.println("backend replacement listening at http://127.0.0.1:" + server.port);
    }

    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    public void setOrderStatus(String orderId, int status) {
        store.setOrderStatus(orderId, status);
    }

    public void setApkVersion(int versionDigit, boolean forced) {
        store.setApkVersion(versionDigit, forced);
    }

    /** The next request whose path holds the text gets HTTP 500, as a failing network or server would give. */
    public void failNext(String pathPart) {
        failing = pathPart;
    }

    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void reset() {
        store.load();
        requests.clear();
        failing = null;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            requests.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (failing != null && path.contains(failing)) {
                failing = null;
                send(ex, 500, "text/plain", new byte[0]);
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path, false));
            } else if (path.startsWith("/qr/")) {
                String sn = store.orderSn(path.substring(4).replace(".png", ""));
                send(ex, sn == null ? 404 : 200, "image/png", sn == null ? new byte[0] : png(sn, true));
            } else if (path.startsWith("/files/")) {
                byte[] file = store.file(path.substring(7));
                send(ex, file == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", file == null ? new byte[0] : file);
            } else {
                Map<String, String> params = form(query);
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                String text = null;
                byte[] upload = null;
                if (type.startsWith("multipart/form-data")) {
                    upload = multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params);
                } else if (type.startsWith("application/x-www-form-urlencoded")) {
                    params.putAll(form(new String(body, StandardCharsets.UTF_8)));
                } else {
                    text = new String(body, StandardCharsets.UTF_8);
                }
                String auth = ex.getRequestHeaders().getFirst("authorization");
                String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
                JSONObject env = store.handle(ex.getRequestMethod(), path, params, text, upload, token);
                String json = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue).replace("{base}", base);
                send(ex, env.getIntValue("code") == 404 ? 404 : 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Puts the text parts into params (a file part as its file name) and answers the file part's bytes. */
    private static byte[] multipart(byte[] body, String boundary, Map<String, String> params) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        byte[] file = null;
        int i = s.indexOf(delimiter);
        while (i >= 0 && !s.startsWith("--", i + delimiter.length())) {
            int start = i + delimiter.length();
            int next = s.indexOf(delimiter, start);
            int headEnd = s.indexOf("\r\n\r\n", start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name"), fileName = attribute(head, "filename");
            if (fileName != null) {
                file = content;
                params.put(name, fileName);
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            i = next;
        }
        return file;
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** A picture made from the key: a colour panel, or a QR-like pattern for the payment stand-in. */
    private static byte[] png(String key, boolean qr) {
        Random random = new Random(key.hashCode());
        int cell = qr ? 8 : 20, n = qr ? 25 : 8;
        BufferedImage img = new BufferedImage(n * cell, (qr ? n : n / 2) * cell, BufferedImage.TYPE_INT_RGB);
        Color base = new Color(random.nextInt(0xffffff));
        boolean[] modules = new boolean[n * n];
        for (int i = 0; i < modules.length; i++) modules[i] = random.nextBoolean();
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                int cx = x / cell, cy = y / cell;
                Boolean finder = qr ? finder(cx, cy, n) : null;
                boolean dark = finder != null ? finder
                        : qr ? modules[cy * n + cx] : (cx + cy) % 2 == 0;
                img.setRGB(x, y, qr ? (dark ? 0 : 0xffffff) : (dark ? base.getRGB() : base.brighter().getRGB()));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The three QR finder squares (with their light border); null outside them. */
    private static Boolean finder(int x, int y, int n) {
        int fx = x < 8 ? x : x >= n - 8 ? x - (n - 7) : -9, fy = y < 8 ? y : y >= n - 8 ? y - (n - 7) : -9;
        if (fx == -9 || fy == -9 || (x >= n - 8 && y >= n - 8)) return null;
        if (fx < 0 || fy < 0 || fx > 6 || fy > 6) return false;
        return fx == 0 || fx == 6 || fy == 0 || fy == 6 || (fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4);
    }
}
