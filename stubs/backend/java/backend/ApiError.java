package backend;

/**
 * Stand-in for the app's backend: a business error, answered as {"code": code, "msg": msg}
 * with HTTP 200.
 */
public class ApiError extends Exception {

    /** The request needs a logged-in user and its accessToken is unknown. */
    public static final String NOT_LOGGED_IN = "4001";

    public final String code;

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
