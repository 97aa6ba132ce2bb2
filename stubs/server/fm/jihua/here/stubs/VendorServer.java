// Stand-in for the analytics vendor's circle-mode server (the real one can't be had): in memory on 127.0.0.1; HTTP for the sign-in (a plain stand-in accepting the one account given by growingio.account / growingio.password), the event list, save and chart; a websocket playing the web circle editor.
package fm.jihua.here.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class VendorServer {
    private static final int CHART_DAYS = 7;
    private final HttpServer http;
    private final EditorSocket socket = new EditorSocket();
    private final Set<String> sessions = new HashSet<String>();
    private final Map<String, JsonObject> events = new LinkedHashMap<String, JsonObject>();
    private final Map<String, List<Long>> saveTimes = new LinkedHashMap<String, List<Long>>();
    private final List<String> requests = new ArrayList<String>();
    private final Map<String, HttpExchange> lastExchanges = new LinkedHashMap<String, HttpExchange>();
    private final Map<String, JsonObject> lastBodies = new LinkedHashMap<String, JsonObject>();
    private final List<JsonObject> messages = new ArrayList<JsonObject>();
    private int nextId = 1;
    private final Set<WebSocket> openSockets = new HashSet<WebSocket>();

    private VendorServer(HttpServer http) {
        this.http = http;
    }

    public static VendorServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            VendorServer vendor = new VendorServer(http);
            http.createContext("/mobile/", vendor::handle);
            http.start();
            vendor.socket.start();
            if (!vendor.socket.started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("websocket server did not start");
            }
            return vendor;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + socket.getPort();
    }

    public void stop() {
        http.stop(0);
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** How many requests "METHOD /path" were received. */
    public synchronized int count(String request) {
        int n = 0;
        for (String r : requests) {
            n += r.equals(request) ? 1 : 0;
        }
        return n;
    }

    /** A header of the last request "METHOD /path", or null. */
    public synchronized String lastHeader(String request, String name) {
        HttpExchange exchange = lastExchanges.get(request);
        return exchange == null ? null : exchange.getRequestHeaders().getFirst(name);
    }

    /** The JSON body of the last request "METHOD /path", or null. */
    public synchronized JsonObject lastBody(String request) {
        return lastBodies.get(request);
    }

    /** Stores an event the way a save from another signed-in device does; returns it with its id. */
    public synchronized JsonObject addEvent(JsonObject event) {
        return save(null, new JsonParser().parse(event.toString()).getAsJsonObject());
    }

    /** The stored events, as GET /mobile/events lists them. */
    public synchronized JsonArray events() {
        return new JsonParser().parse(eventList().toString()).getAsJsonArray();
    }

    /** The web editor tells the connected devices it is ready. */
    public void editorReady() {
        socket.broadcast(message("android_editor_ready").toString());
    }

    /** The web editor quits. */
    public void editorQuit() {
        socket.broadcast(message("android_editor_quit").toString());
    }

    /** Waits for the first websocket message with this msgId from a device. */
    public synchronized JsonObject awaitMessage(String msgId) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (JsonObject m : messages) {
                if (msgId.equals(HereApi.str(m, "msgId"))) {
                    return m;
                }
            }
            wait(100);
        }
        throw new AssertionError("no websocket message " + msgId);
    }

    /** Waits until no device is connected to the websocket. */
    public synchronized boolean awaitSocketsClosed() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!openSockets.isEmpty() && System.currentTimeMillis() < end) {
            wait(100);
        }
        return openSockets.isEmpty();
    }

    private static JsonObject message(String msgId) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", msgId);
        return m;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            requests.add(method + " " + path);
            lastExchanges.put(method + " " + path, exchange);
            JsonObject body = readBody(exchange);
            lastBodies.put(method + " " + path, new JsonParser().parse(body.toString()).getAsJsonObject());
            if ("POST".equals(method) && "/mobile/sessions".equals(path)) {
                out = login(body);
            } else {
                if (!sessions.contains(exchange.getRequestHeaders().getFirst("token"))) {
                    throw new VendorError(403, "登录已过期，请重新登录");
                }
                if ("GET".equals(method) && "/mobile/events".equals(path)) {
                    out = eventList();
                } else if ("POST".equals(method) && "/mobile/events/chart".equals(path)) {
                    out = chart(body);
                } else if ("POST".equals(method) && "/mobile/events".equals(path)) {
                    out = save(null, body);
                } else if ("PUT".equals(method) && path.startsWith("/mobile/events/")) {
                    out = save(path.substring("/mobile/events/".length()), body);
                } else {
                    throw new VendorError(404, "not found");
                }
            }
        } catch (VendorError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("error", e.getMessage());
            out = error;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e));
            out = error;
        }
        ApiServer.send(exchange, status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(ApiServer.Request.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new VendorError(422, "请求格式错误");
        }
    }

    private JsonObject login(JsonObject body) {
        String account = System.getProperty("growingio.account");
        String password = System.getProperty("growingio.password");
        if (account == null || password == null || !account.equals(HereApi.str(body, "email")) || !password.equals(HereApi.str(body, "password"))) {
            throw new VendorError(422, "邮箱或密码错误");
        }
        String token = UUID.randomUUID().toString();
        sessions.add(token);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        return out;
    }

    private JsonArray eventList() {
        JsonArray list = new JsonArray();
        for (JsonObject event : events.values()) {
            list.add(event);
        }
        return list;
    }

    private JsonObject save(String id, JsonObject body) {
        if (id != null && !events.containsKey(id)) {
            throw new VendorError(422, "事件不存在");
        }
        String name = HereApi.str(body, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new VendorError(422, "事件名称不能为空");
        }
        for (Map.Entry<String, JsonObject> other : events.entrySet()) {
            if (!other.getKey().equals(id) && name.equals(HereApi.str(other.getValue(), "name"))) {
                throw new VendorError(422, "事件名称已存在");
            }
        }
        String type = HereApi.str(body, "eventType");
        JsonObject attrs = body.has("attrs") && body.get("attrs").isJsonObject() ? body.getAsJsonObject("attrs") : null;
        if (!("elem".equals(type) || "page".equals(type)) || attrs == null || HereApi.str(attrs, "domain") == null
                || HereApi.str(attrs, "path") == null || ("elem".equals(type) && HereApi.str(attrs, "xpath") == null)) {
            throw new VendorError(422, "事件定义不完整");
        }
        if (id == null) {
            id = String.valueOf(nextId++);
        }
        body.addProperty("id", id);
        events.put(id, body);
        saveTimes.computeIfAbsent(id, k -> new ArrayList<Long>()).add(System.currentTimeMillis());
        return body;
    }

    // One series per event: how many times it was saved on each of the last days (none yet for a new event).
    private JsonArray chart(JsonObject body) {
        List<Long> saves = saveTimes.get(HereApi.str(body, "id"));
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        JsonArray data = new JsonArray();
        for (int back = CHART_DAYS - 1; back >= 0; back--) {
            long start = today.minusDays(back).atStartOfDay(zone).toInstant().toEpochMilli();
            long end = today.minusDays(back - 1).atStartOfDay(zone).toInstant().toEpochMilli();
            int y = 0;
            if (saves != null) {
                for (long t : saves) {
                    y += t >= start && t < end ? 1 : 0;
                }
            }
            JsonObject point = new JsonObject();
            point.addProperty("x", start);
            point.addProperty("y", y);
            data.add(point);
        }
        JsonObject series = new JsonObject();
        series.addProperty("label", "保存次数");
        series.addProperty("color", "#2FA4E7");
        series.add("data", data);
        JsonArray out = new JsonArray();
        out.add(series);
        return out;
    }

    private static final class VendorError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        VendorError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The web circle editor's side of the websocket at /circle/socket/android. */
    private final class EditorSocket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        EditorSocket() {
            super(new InetSocketAddress("127.0.0.1", 0));
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            if (!handshake.getResourceDescriptor().startsWith("/circle/socket/android")) {
                conn.close(CloseFrame.POLICY_VALIDATION, "unknown path");
                return;
            }
            synchronized (VendorServer.this) {
                openSockets.add(conn);
            }
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            JsonObject message = new JsonParser().parse(text).getAsJsonObject();
            synchronized (VendorServer.this) {
                messages.add(message);
                VendorServer.this.notifyAll();
            }
            if ("heartbeat".equals(HereApi.str(message, "msgId"))) {
                conn.send(message("heartbeat").toString());
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            synchronized (VendorServer.this) {
                openSockets.remove(conn);
                VendorServer.this.notifyAll();
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }
    }
}
