package backend;

import com.google.gson.JsonObject;

import static backend.BackendServer.obj;
import static backend.BackendServer.str;

/**
 * Stand-in for the app's backend: the app config area (/shopApi/appconfig/...). A run may set the
 * served config in system properties, read when the stand-in starts (unset: the seed's value):
 * served.version (the latest version), served.isForce, served.firstMenu and served.loanMarket.
 */
final class AppConfigApi implements BackendServer.Module {

    @Override
    public void register(BackendServer server) {
        server.route("/shopApi/appconfig/version", this::version);
        JsonObject config = server.state().config();
        JsonObject latest = config.getAsJsonObject("version");
        latest.addProperty("versionCode", System.getProperty("served.version", str(latest, "versionCode")));
        latest.addProperty("isForce", System.getProperty("served.isForce", str(latest, "isForce")));
        config.addProperty("firstMenu", System.getProperty("served.firstMenu", str(config, "firstMenu")));
        config.addProperty("loanMarket", System.getProperty("served.loanMarket", str(config, "loanMarket")));
    }

    /**
     * Start-up config and device report (splash; the home tab posts the same as a report).
     * data.version: the latest version from config, whether the sender's versionCode is older,
     * and the login state and credit of the user the accessToken names.
     */
    private Object version(Request r) {
        State state = r.state();
        JsonObject user = r.user();
        JsonObject report = State.record(r.params());
        report.addProperty("phone", str(user, "phone"));
        state.list("devices").add(report);

        JsonObject config = state.config();
        JsonObject latest = config.getAsJsonObject("version");
        JsonObject credit = user == null ? null : user.getAsJsonObject("creditInfo");
        JsonObject certify = user == null ? null : user.getAsJsonObject("certifyInfo");
        boolean older = compareVersions(r.param("versionCode", ""), str(latest, "versionCode")) < 0;
        return obj("version", obj(
                "versionCode", str(latest, "versionCode"),
                "isLogin", user == null ? 0 : 1,
                "hasUpdate", older ? "1" : "0",
                "isForce", str(latest, "isForce"),
                "updateUrl", str(latest, "updateUrl"),
                "updateContent", str(latest, "updateContent"),
                "firstMenu", str(config, "firstMenu"),
                "loanMarket", str(config, "loanMarket"),
                "usableAmount", str(credit, "usableAmount"),
                "creditStatus", str(credit, "creditStatus"),
                "creditAmount", str(credit, "creditAmount"),
                "realCertify", str(certify, "realCertify"),
                "registerSource", str(user, "registerSource")));
    }

    /** Compares dotted versions ("1.0" < "1.0.1" < "1.2"); parts that are not numbers compare as text. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(p.isEmpty() ? "0" : p), Long.parseLong(q.isEmpty() ? "0" : q));
            } catch (NumberFormatException e) {
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
