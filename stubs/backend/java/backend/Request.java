package backend;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the app's backend: one request as a handler sees it (form params, key16, the
 * user its accessToken header names).
 */
public final class Request {

    private final State state;
    private final String path;
    private final Map<String, String> params;
    private final String token;
    private final JsonObject user;

    Request(State state, String path, Map<String, String> params, String token) {
        this.state = state;
        this.path = path;
        this.params = Collections.unmodifiableMap(params);
        this.token = token == null ? "" : token;
        this.user = state.userByToken(this.token);
    }

    public State state() {
        return state;
    }

    public String path() {
        return path;
    }

    public Map<String, String> params() {
        return params;
    }

    /** The form param, or null when the request did not send it. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String absent) {
        String value = params.get(name);
        return value == null ? absent : value;
    }

    public String key16() {
        return params.get("key16");
    }

    /** The accessToken header ("" when absent). */
    public String token() {
        return token;
    }

    /** The user the accessToken names, or null. */
    public JsonObject user() {
        return user;
    }

    public JsonObject requireUser() throws ApiError {
        if (user == null) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "请先登录");
        }
        return user;
    }

    /** plain encrypted with this request's key16 (see BackendServer.encrypt). */
    public String enc(String plain) {
        return BackendServer.encrypt(plain, key16());
    }
}
