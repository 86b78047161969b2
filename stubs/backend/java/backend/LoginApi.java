package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.obj;
import static backend.BackendServer.pick;
import static backend.BackendServer.str;

/**
 * Stand-in for the app's backend: log in, register, passwords and the My tab.
 *
 * Error codes: 4001 not logged in; 4002 phone number malformed; 4003 number already registered;
 * 4004 number not registered; 4005 wrong SMS code (or no code asked for the card/reset step);
 * 9999 no valid SMS code for that phone (never sent or already used); 4006 wrong password;
 * 4007 password is not 8-16 letters and digits; 4008 the two new passwords differ; 4009 one-key
 * token not valid; 4010 feedback not 5-200 characters; 4011 new password equals the old one;
 * 4101 card number malformed; 4104 bank not supported; 4105 real name not certified yet.
 *
 * Card binding (also used by the credit steps' screen): /certify/bindApply {custName, idCard,
 * bankcardNo, phone = the card's reserved mobile} sends an SMS code to that mobile;
 * /certify/bindConfirm {the same + authCode, type "1" = replace the user's cards, else add}
 * binds it, sets certifyInfo.bankcardCertify "11" and moves next "bankcard" on to "contact".
 */
final class LoginApi implements BackendServer.Module {
    private static final String BASE = "/cashLoanApi";

    @Override
    public void register(BackendServer s) {
        s.state().seed("/backend/seed-login.json");
        s.route("/shopApi/passport/usernameIsExist", this::usernameIsExist);
        s.route(BASE + "/public/authCode", this::authCode);
        s.route(BASE + "/public/checkAuth", this::checkAuth);
        s.route(BASE + "/customer/loginByAuthCode", this::loginByAuthCode);
        s.route(BASE + "/customer/loginByPassword", this::loginByPassword);
        s.route(BASE + "/customer/passLogin", this::passLogin);
        s.route(BASE + "/customer/register", this::register);
        s.route(BASE + "/customer/forgetPassword", this::forgetPassword);
        s.route(BASE + "/customer/updatePassword", this::updatePassword);
        s.route(BASE + "/customer/logout", this::logout);
        s.route(BASE + "/customer/close", this::close);
        s.route(BASE + "/customer/bankCard", this::bankCard);
        s.route(BASE + "/customer/supportBankCardList", this::supportBankCardList);
        s.route(BASE + "/certify/bindApply", this::bindApply);
        s.route(BASE + "/certify/bindConfirm", this::bindConfirm);
        s.route("/shopApi/appconfig/opinion", this::opinion);
        s.route("/shopApi/appconfig/msgCenter", this::msgCenter);
    }

    // ---- phone, SMS codes ----

    private static String mobile(Request r) throws ApiError {
        String phone = r.param("phone", "").trim();
        if (!phone.matches("^1[3-9]\\d{9}$")) {
            throw new ApiError("4002", "请输入正确的手机号");
        }
        return phone;
    }

    /** data.flag: whether the number is registered. */
    private Object usernameIsExist(Request r) throws ApiError {
        return obj("flag", r.state().user(mobile(r)) != null);
    }

    /** Sends a fresh code to the phone's inbox (printed to the log); finding a password needs a registered number. */
    private Object authCode(Request r) throws ApiError {
        String phone = mobile(r);
        if ("findpwd".equals(r.param("authType")) && r.state().user(phone) == null) {
            throw new ApiError("4004", "该手机号未注册");
        }
        sms(r.state(), phone);
        return new BackendServer.Reply("验证码已发送", null);
    }

    private static void sms(State state, String phone) {
        String code = state.sendSmsCode(phone);
        System.out.println("[SMS to " + phone + "] 您的验证码为 " + code + "，5分钟内有效");
    }

    /** Checks and uses up the phone's current code. */
    static void useCode(State state, String phone, String code) throws ApiError {
        String sent = state.smsCode(phone);
        if (sent == null) {
            throw new ApiError("9999", "验证码已失效，请重新获取");
        }
        if (!sent.equals(code == null ? "" : code.trim())) {
            throw new ApiError("4005", "验证码错误");
        }
        state.section("smsCodes").remove(phone);
    }

    /** Forgot password, step 1: the code proves the number; step 2 (forgetPassword) needs that proof. */
    private Object checkAuth(Request r) throws ApiError {
        String phone = mobile(r);
        useCode(r.state(), phone, r.param("authCode"));
        if ("findpwd".equals(r.param("authType"))) {
            r.state().section("findpwdChecked").addProperty(phone, true);
        }
        return new BackendServer.Reply("验证成功", null);
    }

    // ---- log in, register ----

    /** Logs in by code; a number not yet registered is registered (no password) on the way. */
    private Object loginByAuthCode(Request r) throws ApiError {
        String phone = mobile(r);
        useCode(r.state(), phone, r.param("authCode"));
        JsonObject user = r.state().user(phone);
        if (user == null) {
            user = newUser(r, phone, "");
        }
        return login(r, user);
    }

    private Object loginByPassword(Request r) throws ApiError {
        JsonObject user = r.state().user(mobile(r));
        String password = r.param("password", "");
        if (user == null || str(user, "password").isEmpty() || !str(user, "password").equals(password)) {
            throw new ApiError("4006", "手机号或密码错误");
        }
        return login(r, user);
    }

    /** One-key login: the SDK token stands for the run's number; a new number is registered. */
    private Object passLogin(Request r) throws ApiError {
        String phone = r.state().phoneForOneKeyToken(r.param("token"));
        if (phone == null) {
            throw new ApiError("4009", "一键登录失败，请使用其他手机号登录");
        }
        JsonObject user = r.state().user(phone);
        if (user == null) {
            user = newUser(r, phone, "");
        }
        return login(r, user);
    }

    private Object register(Request r) throws ApiError {
        String phone = mobile(r);
        if (r.state().user(phone) != null) {
            throw new ApiError("4003", "该手机号已注册，请直接登录");
        }
        String password = r.param("password", "");
        checkRule(password);
        useCode(r.state(), phone, r.param("authCode"));
        return login(r, newUser(r, phone, password));
    }

    private static JsonObject newUser(Request r, String phone, String password) {
        JsonObject user = r.state().addUser(phone, password);
        user.addProperty("registerSource", r.param("registerSource", "android"));
        user.addProperty("phoneChannelCode", r.param("phoneChannelCode", ""));
        return user;
    }

    /** The AT_Login_Entry answer with a new token; phone, idCard, custName and the token encrypted with key16. */
    private static Object login(Request r, JsonObject user) {
        String phone = str(user, "phone");
        String token = r.state().issueToken(phone);
        JsonObject base = obj(
                "face", str(user, "face"),
                "phone", enc(r, phone),
                "idCard", enc(r, str(user, "idCard")),
                "nickName", str(user, "nickName"),
                "accessToken", enc(r, token),
                "custName", enc(r, str(user, "custName")),
                "registerSource", str(user, "registerSource"));
        JsonObject certify = pick(user.getAsJsonObject("certifyInfo"),
                "realCertify", "faceCertify", "bankcardCertify", "contactCertify", "contractCertify");
        return new BackendServer.Reply("登录成功", obj("baseInfo", base, "certifyInfo", certify));
    }

    private static String enc(Request r, String plain) {
        return plain.isEmpty() ? "" : r.enc(plain);
    }

    // ---- passwords ----

    private static void checkRule(String password) throws ApiError {
        if (!password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{8,16}$")) {
            throw new ApiError("4007", "密码需由8-16位数字及字母组成");
        }
    }

    private static String newPassword(Request r) throws ApiError {
        String one = r.param("onePassword", "");
        if (!one.equals(r.param("twoPassword", ""))) {
            throw new ApiError("4008", "两次新密码输入不一致，请重新输入");
        }
        checkRule(one);
        return one;
    }

    /** Forgot password, step 2: the number must have passed checkAuth (findpwd) just before. */
    private Object forgetPassword(Request r) throws ApiError {
        String phone = mobile(r);
        JsonObject user = r.state().user(phone);
        if (user == null) {
            throw new ApiError("4004", "该手机号未注册");
        }
        JsonObject checked = r.state().section("findpwdChecked");
        if (!checked.has(phone)) {
            throw new ApiError("4005", "请先验证手机号");
        }
        String password = newPassword(r);
        checked.remove(phone);
        user.addProperty("password", password);
        return new BackendServer.Reply("密码重置成功", null);
    }

    private Object updatePassword(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        if (!str(user, "password").equals(r.param("password", ""))) {
            throw new ApiError("4006", "原密码错误");
        }
        String password = newPassword(r);
        if (password.equals(str(user, "password"))) {
            throw new ApiError("4011", "新密码不能和原密码一样");
        }
        user.addProperty("password", password);
        return new BackendServer.Reply("修改成功", null);
    }

    // ---- log out, close the account ----

    private Object logout(Request r) throws ApiError {
        r.requireUser();
        r.state().dropToken(r.token());
        return new BackendServer.Reply("退出成功", null);
    }

    /** Removes the user and every token of that number. */
    private Object close(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        String phone = str(user, "phone");
        r.state().list("users").remove(user);
        Iterator<Map.Entry<String, JsonElement>> tokens = r.state().section("tokens").entrySet().iterator();
        while (tokens.hasNext()) {
            if (tokens.next().getValue().getAsString().equals(phone)) {
                tokens.remove();
            }
        }
        return new BackendServer.Reply("注销成功", null);
    }

    // ---- bank cards ----

    /** data.bankCards of the user: bankName, bankcardNo (encrypted with key16), url, color. */
    private Object bankCard(Request r) throws ApiError {
        String phone = str(r.requireUser(), "phone");
        JsonArray cards = new JsonArray();
        for (JsonElement e : r.state().list("bankCards")) {
            JsonObject card = e.getAsJsonObject();
            if (str(card, "phone").equals(phone)) {
                JsonObject c = pick(card, "bankName", "url", "color");
                c.addProperty("bankcardNo", r.enc(str(card, "bankcardNo")));
                cards.add(c);
            }
        }
        return obj("bankCards", cards);
    }

    /** data.bankList: the banks cards can be bound from (bankName, url). */
    private Object supportBankCardList(Request r) {
        JsonArray banks = new JsonArray();
        for (JsonElement e : r.state().list("supportBanks")) {
            banks.add(pick(e.getAsJsonObject(), "bankName", "url"));
        }
        return obj("bankList", banks);
    }

    /** The user, the card's bank (by its first digits) and the reserved mobile, checked. */
    private static JsonObject bank(Request r, JsonObject user) throws ApiError {
        if (str(user, "custName").isEmpty()) {
            throw new ApiError("4105", "请先完成实名认证");
        }
        String no = r.param("bankcardNo", "");
        if (!no.matches("^\\d{16,19}$")) {
            throw new ApiError("4101", "请输入正确的银行卡号");
        }
        mobile(r);
        for (JsonElement e : r.state().list("supportBanks")) {
            for (JsonElement bin : e.getAsJsonObject().getAsJsonArray("bin")) {
                if (no.startsWith(bin.getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new ApiError("4104", "暂不支持该银行卡，请更换其他银行卡");
    }

    /** Sends the binding code to the card's reserved mobile and keeps the card as the user's pending one. */
    private Object bindApply(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        bank(r, user);
        r.state().section("bindApply").add(str(user, "phone"),
                obj("bankcardNo", r.param("bankcardNo"), "phone", r.param("phone")));
        sms(r.state(), r.param("phone"));
        return new BackendServer.Reply("验证码已发送", null);
    }

    private Object bindConfirm(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        String phone = str(user, "phone");
        JsonObject bank = bank(r, user);
        JsonObject pending = r.state().section("bindApply").getAsJsonObject(phone);
        if (pending == null || !str(pending, "bankcardNo").equals(r.param("bankcardNo"))
                || !str(pending, "phone").equals(r.param("phone"))) {
            throw new ApiError("4005", "请先获取验证码");
        }
        useCode(r.state(), r.param("phone"), r.param("authCode"));
        r.state().section("bindApply").remove(phone);
        JsonArray cards = r.state().list("bankCards");
        List<JsonElement> own = new ArrayList<>();
        for (JsonElement e : cards) {
            if (str(e.getAsJsonObject(), "phone").equals(phone)
                    && ("1".equals(r.param("type")) || str(e.getAsJsonObject(), "bankcardNo").equals(r.param("bankcardNo")))) {
                own.add(e);
            }
        }
        for (JsonElement e : own) {
            cards.remove(e);
        }
        cards.add(obj("phone", phone, "bankName", str(bank, "bankName"), "bankcardNo", r.param("bankcardNo"),
                "url", str(bank, "url"), "color", str(bank, "color"), "reservedPhone", r.param("phone")));
        user.getAsJsonObject("certifyInfo").addProperty("bankcardCertify", CreditApi.DONE);
        if ("bankcard".equals(str(user, "next"))) {
            user.addProperty("next", "contact");
        }
        return new BackendServer.Reply("绑卡成功", CreditApi.nextStep(r.state(), user));
    }

    // ---- feedback, messages ----

    private Object opinion(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        String content = r.param("content", "").trim();
        if (content.length() < 5 || content.length() > 200) {
            throw new ApiError("4010", "反馈内容需为5-200个字");
        }
        r.state().list("opinions").add(obj("phone", str(user, "phone"), "content", content,
                "versionCode", r.param("versionCode", ""), "createTime", now()));
        return new BackendServer.Reply("提交成功", null);
    }

    /** data.msgList: the user's own messages and those for everyone (phone ""), newest first. */
    private Object msgCenter(Request r) throws ApiError {
        String phone = str(r.requireUser(), "phone");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.state().list("messages")) {
            String to = str(e.getAsJsonObject(), "phone");
            if (to.isEmpty() || to.equals(phone)) {
                list.add(pick(e.getAsJsonObject(), "title", "content", "createTime"));
            }
        }
        list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return obj("msgList", list);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
