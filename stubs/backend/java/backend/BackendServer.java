package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend server (the hosts its URLs name). A JDK HttpServer on 127.0.0.1
 * that takes the app's form POSTs, keeps its data in {@link State} and answers
 * {"code","msg","data"} JSON; it also serves the GETs of files the app downloads and of web
 * pages. Each area of the app is one {@link Module} listed in MODULES.
 */
public final class BackendServer {

    /** Answers one path: returns the "data" of a success answer, or throws ApiError. */
    public interface Handler {
        Object handle(Request r) throws ApiError;
    }

    /** A file served to a GET (what the app downloads rather than posts to): its bytes, made on each request. */
    public interface Download {
        byte[] bytes(State state);
    }

    /**
     * A web page the app's web view opens with GET (its URL's query as params, no accessToken):
     * it acts, then sends the page on to the URL it returns (a 302 redirect).
     */
    public interface Page {
        String redirect(Request r) throws ApiError;
    }

    /** One area of the app's API; registers its paths with {@link #route}. */
    public interface Module {
        void register(BackendServer server);
    }

    /** Every module of the stand-in. Adding an area = one class + one line here. */
    private static final Module[] MODULES = {
            new AppConfigApi(),
            new HomeApi(),
            new LoginApi(),
            new ShopApi(),
            new CreditApi(),
            new LoanApi(),
    };

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public static final String OK = "0000";

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Download> downloads = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final State state;
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        state = State.fromSeed();
        for (Module m : MODULES) {
            m.register(this);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with a fresh state from the seed. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public State state() {
        return state;
    }

    /** Registers the handler of one request path (the host is ignored). */
    public void route(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    /** Registers a file the app fetches with GET at that path (the host is ignored). */
    public void download(String path, Download download) {
        if (downloads.put(path, download) != null) {
            throw new IllegalStateException("download registered twice: " + path);
        }
    }

    /** Registers a web page the app's web view opens with GET at that path (the host is ignored). */
    public void page(String path, Page page) {
        if (pages.put(path, page) != null) {
            throw new IllegalStateException("page registered twice: " + path);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (downloads.containsKey(path) && "GET".equals(ex.getRequestMethod())) {
            byte[] file;
            synchronized (state) {
                file = downloads.get(path).bytes(state);
            }
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        int status = 200;
        JsonObject answer;
        try {
            Handler handler = routes.get(path);
            Page page = "GET".equals(ex.getRequestMethod()) ? pages.get(path) : null;
            if (page != null) {
                String query = ex.getRequestURI().getRawQuery();
                String location;
                synchronized (state) {
                    location = page.redirect(new Request(state, path, parseForm(query == null ? "" : query), null));
                }
                ex.getResponseHeaders().set("Location", location);
                ex.sendResponseHeaders(302, -1);
                ex.close();
                return;
            } else if (handler == null) {
                status = 404;
                answer = error("404", "no such path: " + path);
            } else if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                answer = error("405", "POST only: " + path);
            } else {
                Map<String, String> params = parseForm(readAll(ex.getRequestBody()));
                synchronized (state) {
                    Request r = new Request(state, path, params, ex.getRequestHeaders().getFirst("accessToken"));
                    answer = success(handler.handle(r));
                }
            }
        } catch (ApiError e) {
            answer = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = error("500", String.valueOf(e));
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject success(Object data) {
        if (data instanceof Reply) {
            Reply reply = (Reply) data;
            JsonObject answer = obj("code", OK, "msg", reply.msg);
            if (reply.data != null) {
                answer.add("data", GSON.toJsonTree(reply.data));
            }
            return answer;
        }
        return success(new Reply("成功", data));
    }

    private static JsonObject error(String code, String msg) {
        return obj("code", code, "msg", msg);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    // ---- helpers for modules ----

    /** A success answer with its own msg in place of "成功". */
    public static final class Reply {
        final String msg;
        final Object data;

        public Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A JSON object from name/value pairs; values go through Gson (strings, numbers, maps, lists, JsonElements ...). */
    public static JsonObject obj(Object... namesAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            o.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
        }
        return o;
    }

    /** A copy of the named fields of o (absent ones are left out). */
    public static JsonObject pick(JsonObject o, String... names) {
        JsonObject copy = new JsonObject();
        for (String name : names) {
            if (o != null && o.has(name)) {
                copy.add(name, o.get(name).deepCopy());
            }
        }
        return copy;
    }

    /** A field of o as text: "" when o or the field is absent or null. */
    public static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** AES/ECB/PKCS5Padding with key16's UTF-8 bytes, Base64 (standard, one line): what AESUtil.decrypt reverses. */
    public static String encrypt(String plain, String key16) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key16.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("AES with key16 " + key16, e);
        }
    }
}
