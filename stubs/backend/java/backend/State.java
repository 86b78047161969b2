package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;

/**
 * Stand-in for the app's backend: its data, in memory. A copy of the seed file
 * (backend/seed.json): one JSON section per name, an object (config, tokens, smsCodes ...) or a
 * list (users, devices, loans, orders ...). Modules read and change their sections in place;
 * the helpers below are the ones the core (users, tokens, codes) needs.
 */
public final class State {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject root;
    /** The last text message sent: {phone, code} (the device shows it as the phone would). */
    public volatile String[] lastSms;

    public State(JsonObject seed) {
        root = seed.deepCopy();
    }

    public static State fromSeed() {
        try (InputStream in = State.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backend/seed.json is not on the class path");
            }
            return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Adds a module's own seed file (a class-path resource such as /backend/seed-shop.json): its
     * list sections are appended to the lists of the same name, its object sections' fields are
     * added to the objects of the same name.
     */
    public void seed(String resource) {
        try (InputStream in = State.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException(resource + " is not on the class path");
            }
            JsonObject more = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : more.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    list(e.getKey()).addAll(e.getValue().getAsJsonArray());
                } else if (e.getValue().isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                        section(e.getKey()).add(f.getKey(), f.getValue());
                    }
                } else {
                    root.add(e.getKey(), e.getValue());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The object section of that name (created empty when the seed has none). */
    public JsonObject section(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** The list section of that name (created empty when the seed has none). */
    public JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The first object of list `name` whose field equals value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            if (e.isJsonObject() && BackendServer.str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new id for list `name` (1, 2, ... per name, counted in section "ids"). */
    public String nextId(String name) {
        JsonObject ids = section("ids");
        long id = (ids.has(name) ? ids.get(name).getAsLong() : 0) + 1;
        ids.addProperty(name, id);
        return String.valueOf(id);
    }

    public JsonObject config() {
        return section("config");
    }

    // ---- users and tokens ----

    public JsonObject user(String phone) {
        return phone == null ? null : find("users", "phone", phone);
    }

    /** Registers a user: a copy of the seed's "newUser" template with phone and password. */
    public JsonObject addUser(String phone, String password) {
        JsonObject user = section("newUser").deepCopy();
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        list("users").add(user);
        return user;
    }

    /** The user an accessToken names, or null. */
    public JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return user(BackendServer.str(section("tokens"), token));
    }

    /** A new accessToken for the user with that phone. */
    public String issueToken(String phone) {
        String token = randomHex(16);
        section("tokens").addProperty(token, phone);
        return token;
    }

    public void dropToken(String token) {
        section("tokens").remove(token);
    }

    // ---- SMS codes ----

    /** "Sends" a code to phone: a fresh 6-digit code, kept as the phone's current one. */
    public String sendSmsCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        section("smsCodes").addProperty(phone, code);
        lastSms = new String[]{phone, code};
        return code;
    }

    /** The last code sent to phone, or null. */
    public String smsCode(String phone) {
        JsonObject codes = section("smsCodes");
        return codes.has(phone) ? codes.get(phone).getAsString() : null;
    }

    // ---- one-key login ----

    /**
     * The phone number the one-key sign-in SDK's token stands for: any non-empty token is the
     * number set for the run in system property onekey.phone (null when unset).
     */
    public String phoneForOneKeyToken(String token) {
        String phone = System.getProperty("onekey.phone");
        if (token == null || token.isEmpty() || phone == null || phone.isEmpty()) {
            return null;
        }
        return phone;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    /** Copies a request's form params into a new object (key16 left out). */
    public static JsonObject record(Map<String, String> params) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (!p.getKey().equals("key16")) {
                o.addProperty(p.getKey(), p.getValue());
            }
        }
        return o;
    }
}
