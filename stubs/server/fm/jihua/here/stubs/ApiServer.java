package fm.jihua.here.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory stand-in for the app's API server on 127.0.0.1: every HereService endpoint under /v2
 * (also reachable through JsonRequestSender), plus /files/... for uploaded and generated images.
 */
public final class ApiServer {
    private HttpServer server;
    private final HereApi api;
    private final Map<String, Request> lastRequests = new HashMap<String, Request>();

    private ApiServer(HttpServer server, HereApi api) {
        this.server = server;
        this.api = api;
    }

    public static ApiServer start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            final ApiServer apiServer = new ApiServer(server, new HereApi(HereApi.loadData()));
            server.createContext("/", apiServer::handle);
            server.start();
            return apiServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Listens again on the same port after stop(), with the state kept (the server was down meanwhile). */
    public void resume() {
        try {
            server = HttpServer.create(server.getAddress(), 0);
            server.createContext("/", this::handle);
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The last request received on a decoded path such as "/v2/posts", or null. */
    public synchronized Request lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** The security code last generated for a mobile number and not yet used, or null. */
    public synchronized String securityCode(String mobileNumber) {
        return api.securityCodes.get(mobileNumber);
    }

    /** Lowercase hex of the 64-bit FNV-1a hash of the UTF-8 bytes, as NUtils.sign computes it. */
    public static String sign(String text) {
        long hash = 0xcbf29ce484222325L;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            hash ^= (b & 0xff);
            hash *= 0x100000001b3L;
        }
        return String.format("%016x", hash);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Request request = Request.read(exchange);
            lastRequests.put(request.path, request);
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host : url();
            HereApi.Blob blob = api.blobs.get(request.path);
            if (blob != null && "GET".equals(request.method)) {
                type = blob.type;
                out = blob.bytes;
            } else {
                checkSignature(request, base);
                out = api.handle(request, base).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = e.toJson().toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = new ApiError(500, "server_error", String.valueOf(e)).toJson().toString().getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, status, type, out);
    }

    static void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        try {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            OutputStream body = exchange.getResponseBody();
            body.write(out);
            body.close();
        } finally {
            exchange.close();
        }
    }

    // JsonRequestSender signs the complete URL it built: endpoint + /v2/path + ? + query.
    private void checkSignature(Request request, String base) {
        String signature = request.headers.getFirst("signature");
        if (signature == null) {
            return;
        }
        String signed = base + request.rawUri;
        if (signature.equals(sign(signed)) || signature.equals(sign(signed.replace("%27", "'")))) {
            return;
        }
        throw new ApiError(401, "invalid_signature", "signature does not match the request url");
    }

    /** An error answered as the app's ErrorResult JSON {error, type} with an HTTP error status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String type;

        ApiError(int status, String type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("error", getMessage());
            o.addProperty("type", type);
            return o;
        }
    }

    /** One uploaded file part of a multipart request. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A received request: query, text fields (form, multipart or flattened JSON body) and files. */
    public static final class Request {
        private static final Pattern CONTENT_TYPE = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$");

        public final String method;
        public final String path;
        public final String rawUri;
        public final Headers headers;
        public final Map<String, List<String>> query = new LinkedHashMap<String, List<String>>();
        public final Map<String, List<String>> fields = new LinkedHashMap<String, List<String>>();
        public final List<Part> files = new ArrayList<Part>();

        private Request(String method, String path, String rawUri, Headers headers) {
            this.method = method;
            this.path = path;
            this.rawUri = rawUri;
            this.headers = headers;
        }

        public String query(String key) {
            List<String> values = query.get(key);
            return values == null ? null : values.get(0);
        }

        public String field(String key) {
            List<String> values = fields.get(key);
            return values == null ? null : values.get(0);
        }

        public List<String> fieldValues(String key) {
            List<String> values = fields.get(key);
            return values == null ? Collections.<String>emptyList() : values;
        }

        static Request read(HttpExchange exchange) throws IOException {
            URI uri = exchange.getRequestURI();
            String rawUri = uri.getRawQuery() == null ? uri.getRawPath() : uri.getRawPath() + "?" + uri.getRawQuery();
            Request r = new Request(exchange.getRequestMethod(), uri.getPath(), rawUri, exchange.getRequestHeaders());
            parseUrlEncoded(uri.getRawQuery(), r.query);
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = r.headers.getFirst("Content-Type");
            String ct = contentType == null ? "" : contentType.toLowerCase();
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.fields);
            } else if (ct.startsWith("multipart/")) {
                parseMultipart(body, contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), r);
            } else if (ct.startsWith("application/json") && body.length > 0) {
                flatten("", new JsonParser().parse(new String(body, StandardCharsets.UTF_8)), r.fields);
            }
            return r;
        }

        private static void add(Map<String, List<String>> map, String key, String value) {
            List<String> values = map.get(key);
            if (values == null) {
                values = new ArrayList<String>();
                map.put(key, values);
            }
            values.add(value);
        }

        private static void parseUrlEncoded(String text, Map<String, List<String>> out) throws UnsupportedEncodingException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                add(out, URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        // Nested objects become key[child] and arrays key[], the names the app's forms use.
        private static void flatten(String key, JsonElement e, Map<String, List<String>> out) {
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                    flatten(key.isEmpty() ? entry.getKey() : key + "[" + entry.getKey() + "]", entry.getValue(), out);
                }
            } else if (e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    flatten(key + "[]", item, out);
                }
            } else if (!e.isJsonNull()) {
                add(out, key, e.getAsString());
            }
        }

        private static void parseMultipart(byte[] body, String boundary, Request r) {
            byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, first, 0);
            if (pos < 0) {
                return;
            }
            pos += first.length;
            while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
                int start = pos + 2;
                int end = indexOf(body, next, start);
                int split = indexOf(body, headerEnd, start);
                if (end < 0 || split < 0 || split > end) {
                    return;
                }
                String headers = new String(body, start, split - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, split + headerEnd.length, end);
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (fileName != null) {
                    Matcher m = CONTENT_TYPE.matcher(headers);
                    r.files.add(new Part(name, fileName, m.find() ? m.group(1) : "application/octet-stream", content));
                } else {
                    add(r.fields, name, new String(content, StandardCharsets.UTF_8));
                }
                pos = end + next.length;
            }
        }

        private static String attribute(String headers, String key) {
            Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
