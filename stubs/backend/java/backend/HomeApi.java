package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static backend.BackendServer.obj;
import static backend.BackendServer.pick;
import static backend.BackendServer.str;

/**
 * Stand-in for the app's backend: the home tab's account state (/customer/refresh), the check
 * before borrowing (/cashloan/check) and the money-channel switch
 * (/certifysecond/changeMoneyChannel), and the app update's package (a GET of the config's
 * updateUrl). The money channels are the credit area's "channelQuotas" list (the order a switch offers
 * them, with their names); their loan terms are the "channelTerms" section of seed-home.json.
 */
final class HomeApi implements BackendServer.Module {

    static final String NO_CREDIT = "9008";
    static final String LOAN_OPEN = "9009";
    static final String NO_CHANNEL = "9999";

    @Override
    public void register(BackendServer s) {
        s.state().seed("/backend/seed-home.json");
        s.route("/cashLoanApi/customer/refresh", this::refresh);
        s.route("/cashLoanApi/cashloan/check", this::check);
        s.route("/cashLoanApi/certifysecond/changeMoneyChannel", this::changeMoneyChannel);
        String updateUrl = str(s.state().config().getAsJsonObject("version"), "updateUrl");
        s.download(URI.create(updateUrl).getPath(), HomeApi::updatePackage);
    }

    /** The latest version's package: a zip whose manifest entry names the version and its notes. */
    static byte[] updatePackage(State state) {
        JsonObject latest = state.config().getAsJsonObject("version");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            String manifest = "Manifest-Version: 1.0\nVersion-Code: " + str(latest, "versionCode")
                    + "\nUpdate-Content: " + str(latest, "updateContent") + "\n";
            zip.write(manifest.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** The user's credit state as the home tab reads it (AT_Home_Entry). */
    private Object refresh(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        JsonObject data = pick(user, "identityType", "channelNo", "next", "nextch", "custName", "idCard", "certifyInfo", "creditInfo");
        data.add("loanInfo", loanInfo(user));
        data.addProperty("flag", str(user, "identityType").equals("6"));
        return data;
    }

    /** loanInfo as the borrow/repay handlers keep it; a user who never borrowed has isLoan "10". */
    static JsonObject loanInfo(JsonObject user) {
        JsonObject loan = user.has("loanInfo") ? user.getAsJsonObject("loanInfo").deepCopy() : new JsonObject();
        if (str(loan, "isLoan").isEmpty()) {
            loan.addProperty("isLoan", "10");
        }
        for (String name : new String[]{"amount", "repayDate"}) {
            if (!loan.has(name)) {
                loan.addProperty(name, "");
            }
        }
        return loan;
    }

    /**
     * Before borrowing: needs granted credit with an amount left and no loan overdue or being paid
     * out. xiaoy borrows on its own web page (loanUrl); the other channels answer their terms.
     */
    private Object check(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        JsonObject credit = user.getAsJsonObject("creditInfo");
        if (!str(user, "identityType").equals("6") || amount(str(credit, "usableAmount")) <= 0) {
            throw new ApiError(NO_CREDIT, "您暂无可用额度");
        }
        String isLoan = str(loanInfo(user), "isLoan");
        if (isLoan.equals("20") || isLoan.equals("30")) {
            throw new ApiError(LOAN_OPEN, "您尚有待结清借款，请还款后再借款");
        }
        String channelNo = str(user, "channelNo");
        JsonObject terms = r.state().section("channelTerms").getAsJsonObject(channelNo);
        JsonObject channel = r.state().find("channelQuotas", "channelNo", channelNo);
        if (terms == null || channel == null) {
            throw new ApiError(NO_CHANNEL, "资金渠道暂不可用");
        }
        if (channelNo.equals("xiaoy")) {
            return obj("loanUrl", str(terms, "loanUrl") + "?amount=" + str(credit, "usableAmount")
                    + "&order=" + State.randomHex(8));
        }
        JsonObject data = pick(terms, "purposeTypeList", "repaymentTypeList", "periodList");
        data.addProperty("channelName", str(channel, "name"));
        data.addProperty("channelNo", channelNo);
        return data;
    }

    /**
     * Moves the user to the recommended channel (nextch), or else the next channel not tried yet,
     * and goes on with that channel's credit steps (CreditApi.advance names the next one). An error
     * when no other channel is left.
     */
    private Object changeMoneyChannel(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        String current = str(user, "channelNo");
        JsonArray tried = user.has("triedChannels") ? user.getAsJsonArray("triedChannels") : new JsonArray();
        String target = str(user, "nextch");
        if (target.equals(current) || contains(tried, target) || r.state().find("channelQuotas", "channelNo", target) == null) {
            target = "";
            for (JsonElement c : r.state().list("channelQuotas")) {
                String channelNo = str(c.getAsJsonObject(), "channelNo");
                if (!channelNo.equals(current) && !contains(tried, channelNo)) {
                    target = channelNo;
                    break;
                }
            }
        }
        if (target.isEmpty()) {
            throw new ApiError(NO_CHANNEL, "暂无其他可匹配的资金渠道");
        }
        if (!current.isEmpty()) {
            tried.add(current);
        }
        user.add("triedChannels", tried);
        user.addProperty("channelNo", target);
        user.addProperty("nextch", target);
        user.addProperty("identityType", "4");
        return CreditApi.nextStep(r.state(), user);
    }

    private static boolean contains(JsonArray list, String value) {
        for (JsonElement e : list) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
