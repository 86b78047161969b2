package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static backend.BackendServer.obj;
import static backend.BackendServer.str;

/**
 * Stand-in for the app's backend: the credit (certification) steps. Each user keeps their
 * certification state (certifyInfo, plus channelRealCertify, phoneCertify and xyApply of this
 * area) and money channel; {@link #advance} names the next step from it: real, mate, then the
 * steps of the user's channel (section "channelSteps"), then finish.
 *
 * OCR: the stand-in cannot read a picture. A "picture" whose bytes are text with the card's labels
 * (姓名=, 公民身份号码=, 住址= on the front, 签发机关=, 有效期限= on the back, one per line) is read as
 * that text; a picture without its side's fields fails recognition. The real name takes only a
 * card that was read.
 */
final class CreditApi implements BackendServer.Module {

    static final String BASE = "/cashLoanApi";
    static final String DONE = "11";
    /** Where the app sends the operator's page back to when it is finished (AT_XY_Phone_Web_Activity). */
    static final String BACK_PHONE = "https://www.lender.example/otherpage/#/pages/index/jumpingPhone";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    @Override
    public void register(BackendServer s) {
        s.state().seed("/backend/seed-credit.json");
        s.route(BASE + "/certifyThrid/ocrCardThrid", r -> ocr(r, "ocr"));
        s.route(BASE + "/certifyThrid/channelOcrCardThrid", r -> ocr(r, "channelOcr"));
        s.route(BASE + "/certifyThrid/realNameThrid", this::realName);
        s.route(BASE + "/certifyThrid/channelRealNameThrid", this::channelRealName);
        s.route(BASE + "/certifysecond/mateMoneyChannel", this::mateMoneyChannel);
        s.route(BASE + "/certifyThrid/getFacePage", this::getFacePage);
        s.route(BASE + "/certify/face", this::face);
        s.route(BASE + "/public/dictionary", this::dictionary);
        s.route(BASE + "/public/dictionaryList", this::dictionaryList);
        s.route(BASE + "/customer/contact", this::contact);
        s.route(BASE + "/certifyThrid/phone", this::phone);
        s.route("/operator/notify", this::operatorNotify);
        s.page("/operator/finish", this::operatorFinish);
        s.route(BASE + "/customer/contract", this::contract);
        s.route(BASE + "/cashloan/xycheck", this::xycheck);
        s.route(BASE + "/cashloan/xyApply", this::xyApply);
    }

    // ---- the steps ----

    /** Whether the user has done that step. */
    static boolean done(JsonObject user, String step) {
        JsonObject certify = user.getAsJsonObject("certifyInfo");
        switch (step) {
            case "real": return DONE.equals(str(certify, "realCertify"));
            case "mate": return !str(user, "channelNo").isEmpty();
            case "channelreal": return DONE.equals(str(user, "channelRealCertify"));
            case "face": return DONE.equals(str(certify, "faceCertify"));
            case "bankcard": return DONE.equals(str(certify, "bankcardCertify"));
            case "contact": return DONE.equals(str(certify, "contactCertify"));
            case "phone": return DONE.equals(str(user, "phoneCertify"));
            case "contract": return DONE.equals(str(certify, "contractCertify"));
            case "loan": return user.has("xyApply");
            default: return false;
        }
    }

    /**
     * Names the user's next step from their state, stores it in user.next (identityType: 2 before
     * the real name, 4 while steps remain, 5 in review once all are done) and returns it.
     */
    static String advance(State state, JsonObject user) {
        String next = null;
        if (!done(user, "real")) {
            next = "real";
        } else if (!done(user, "mate")) {
            next = "mate";
        } else {
            JsonArray steps = state.section("channelSteps").getAsJsonArray(str(user, "channelNo"));
            for (JsonElement step : steps == null ? new JsonArray() : steps) {
                if (!done(user, step.getAsString())) {
                    next = step.getAsString();
                    break;
                }
            }
        }
        if (next == null) {
            next = "finish";
        }
        String identityType = str(user, "identityType");
        if (identityType.equals("2") || identityType.equals("3") || identityType.equals("4")) {
            user.addProperty("identityType", next.equals("real") ? "2" : next.equals("finish") ? "5" : "4");
        }
        user.addProperty("next", next);
        return next;
    }

    /** {next, channelNo} after the user's state changed. */
    static JsonObject nextStep(State state, JsonObject user) {
        return obj("next", advance(state, user), "channelNo", str(user, "channelNo"));
    }

    /** The step must be the user's current one. */
    private static void requireStep(Request r, JsonObject user, String step) throws ApiError {
        if (!advance(r.state(), user).equals(step)) {
            throw new ApiError("4000", "请按顺序完成认证，当前步骤：" + str(user, "next"));
        }
    }

    // ---- ID card ----

    /** OCR of one side: "id_card" (name, ID number, address) or "id_card_backside" (office, validity). */
    private Object ocr(Request r, String kind) throws ApiError {
        JsonObject user = r.requireUser();
        State state = r.state();
        String today = LocalDate.now().toString();
        if (!today.equals(str(user, "ocrFailDay"))) {
            user.addProperty("ocrFailDay", today);
            user.addProperty("ocrFails", 0);
        }
        int fails = user.get("ocrFails").getAsInt();
        if (fails >= Integer.parseInt(str(state.config(), "ocrDailyTries"))) {
            throw new ApiError("9009", "今日识别失败次数过多，请明日再试");
        }
        String side = r.param("side", "");
        Map<String, String> card = readCard(r.param("image", ""));
        if (side.equals("id_card")) {
            String name = card.getOrDefault("姓名", "");
            String idCard = card.getOrDefault("公民身份号码", "");
            if (name.isEmpty() || birth(idCard) == null) {
                user.addProperty("ocrFails", fails + 1);
                throw new ApiError("4102", "身份证识别失败");
            }
            if (age(idCard) < 18) {
                throw new ApiError("9008", "您还未满18岁");
            }
            JsonObject other = state.find("users", "idCard", idCard);
            if (other != null && other != user) {
                throw new ApiError("4103", "该身份证已被其他账号认证");
            }
            String address = card.getOrDefault("住址", "");
            user.add(kind + "Front", obj("custName", name, "idCard", idCard, "address", address));
            return obj("custName", r.enc(name), "idCard", r.enc(idCard), "address", address);
        }
        if (side.equals("id_card_backside")) {
            JsonObject front = user.getAsJsonObject(kind + "Front");
            if (front == null) {
                throw new ApiError("4102", "请先拍摄身份证正面");
            }
            String issued = card.getOrDefault("签发机关", "");
            String validDate = card.getOrDefault("有效期限", "");
            if (issued.isEmpty() || validDate.isEmpty()) {
                user.addProperty("ocrFails", fails + 1);
                throw new ApiError("4102", "身份证识别失败");
            }
            user.add(kind + "Back", obj("issued", issued, "validDate", validDate));
            return obj("issued", issued, "validDate", validDate);
        }
        throw new ApiError("4102", "身份证识别失败");
    }

    /** The card's text lines "label=value" when the picture's bytes are such text, else empty. */
    static Map<String, String> readCard(String image) {
        Map<String, String> card = new HashMap<>();
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            return card;
        }
        for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                card.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return card;
    }

    /** Birth date of an 18-character ID number, or null when it is not one. */
    static LocalDate birth(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[0-9Xx]")) {
            return null;
        }
        try {
            return LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static int age(String idCard) {
        return java.time.Period.between(birth(idCard), LocalDate.now()).getYears();
    }

    /** Real name from the reviewed card fields, once both sides of the card were read. */
    private Object realName(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        requireStep(r, user, "real");
        JsonObject front = user.getAsJsonObject("ocrFront");
        if (front == null || !user.has("ocrBack")) {
            throw new ApiError("4000", "请拍摄身份证正反面");
        }
        String name = r.param("custName", "").trim();
        String idCard = r.param("idCard", "").trim().toUpperCase();
        String start = r.param("validDateStart", "");
        String end = r.param("validDateEnd", "");
        if (name.isEmpty() || r.param("address", "").trim().isEmpty() || r.param("issued", "").trim().isEmpty()) {
            throw new ApiError("4000", "请完善身份证信息");
        }
        if (birth(idCard) == null) {
            throw new ApiError("4000", "身份证号码格式有误");
        }
        if (!date(start) || !(end.equals("长期") || date(end))) {
            throw new ApiError("4000", "请选择身份证有效期");
        }
        if (age(idCard) < 18) {
            throw new ApiError("9008", "您还未满18岁");
        }
        String registered = str(user, "idCard");
        if (!str(front, "idCard").equalsIgnoreCase(idCard)) {
            throw new ApiError("4104", "身份证号与识别结果不一致");
        }
        if (!registered.isEmpty() && !registered.equalsIgnoreCase(idCard)) {
            throw new ApiError("4104", "身份证号与注册信息不一致");
        }
        JsonObject other = r.state().find("users", "idCard", idCard);
        if (other != null && other != user) {
            throw new ApiError("4103", "该身份证已被其他账号认证");
        }
        user.addProperty("custName", name);
        user.addProperty("idCard", idCard);
        user.addProperty("address", r.param("address").trim());
        user.addProperty("issued", r.param("issued").trim());
        user.addProperty("idValidStart", start);
        user.addProperty("idValidEnd", end);
        user.getAsJsonObject("certifyInfo").addProperty("realCertify", DONE);
        user.addProperty("mateWait", Integer.parseInt(str(r.state().config(), "mateRetries")));
        return realNameAnswer(r, user);
    }

    private static boolean date(String s) {
        try {
            LocalDate.parse(s, DAY);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private static JsonObject realNameAnswer(Request r, JsonObject user) {
        JsonObject next = nextStep(r.state(), user);
        return obj("idCard", r.enc(str(user, "idCard")), "custName", r.enc(str(user, "custName")),
                "waitTime", str(r.state().config(), "mateWaitTime"),
                "next", str(next, "next"), "channelNo", str(next, "channelNo"));
    }

    /** The channel's re-upload of the card: both sides read, the same person, a valid card. */
    private Object channelRealName(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        JsonObject front = user.getAsJsonObject("channelOcrFront");
        JsonObject back = user.getAsJsonObject("channelOcrBack");
        if (front == null || back == null) {
            throw new ApiError("4000", "请拍摄身份证正反面");
        }
        if (!str(front, "idCard").equalsIgnoreCase(str(user, "idCard"))) {
            throw new ApiError("4104", "身份证与实名信息不一致");
        }
        String[] valid = str(back, "validDate").split("-", 2);
        String end = valid.length < 2 ? "" : valid[1].equals("长期") ? "长期" : valid[1].replace('.', '-');
        if (!end.equals("长期") && (!date(end) || LocalDate.parse(end, DAY).isBefore(LocalDate.now()))) {
            throw new ApiError("4102", "身份证已过期，请使用有效期内的身份证");
        }
        user.addProperty("idValidStart", valid[0].replace('.', '-'));
        user.addProperty("idValidEnd", end);
        user.addProperty("channelRealCertify", DONE);
        return realNameAnswer(r, user);
    }

    // ---- money channel ----

    /**
     * Matches a money channel: 9999 while the match is still pending (mateRetries answers after the
     * real name), 4008 for a rejected user, 4102 when the card on file has expired (re-upload),
     * 4008 again when every channel has turned the user down before (triedChannels, as a channel
     * switch leaves them): the user is rejected (identityType 8); 9008 when no other channel has
     * quota left today; else the user's preferred channel (nextch) if it has quota, otherwise the
     * first that has.
     */
    private Object mateMoneyChannel(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        State state = r.state();
        if (done(user, "mate")) {
            return nextStep(state, user);
        }
        requireStep(r, user, "mate");
        int wait = user.has("mateWait") ? user.get("mateWait").getAsInt() : 0;
        if (wait > 0) {
            user.addProperty("mateWait", wait - 1);
            throw new ApiError("9999", "资金渠道匹配中");
        }
        String identityType = str(user, "identityType");
        if (identityType.equals("8") || identityType.equals("9") || identityType.equals("10")) {
            throw new ApiError("4008", "暂无可匹配的资金渠道");
        }
        String end = str(user, "idValidEnd");
        if (!end.equals("长期") && (!date(end) || LocalDate.parse(end, DAY).isBefore(LocalDate.now()))) {
            user.remove("channelOcrFront");
            user.remove("channelOcrBack");
            throw new ApiError("4102", "身份证已过期，请重新上传");
        }
        JsonArray tried = user.has("triedChannels") ? user.getAsJsonArray("triedChannels") : new JsonArray();
        JsonObject chosen = null;
        boolean untried = false;
        for (JsonElement e : state.list("channelQuotas")) {
            JsonObject channel = e.getAsJsonObject();
            if (tried.contains(channel.get("channelNo"))) {
                continue;
            }
            untried = true;
            if (channel.get("used").getAsInt() >= channel.get("quota").getAsInt()) {
                continue;
            }
            if (chosen == null || str(channel, "channelNo").equals(str(user, "nextch"))) {
                chosen = channel;
            }
        }
        if (!untried) {
            user.addProperty("identityType", "8");
            throw new ApiError("4008", "暂无可匹配的资金渠道");
        }
        if (chosen == null) {
            throw new ApiError("9008", "今日放款额度已用完");
        }
        chosen.addProperty("used", chosen.get("used").getAsInt() + 1);
        user.addProperty("channelNo", str(chosen, "channelNo"));
        user.addProperty("nextch", str(chosen, "channelNo"));
        return nextStep(state, user);
    }

    // ---- face ----

    /** A one-time liveness token for the user's face check, and the name to show. */
    private Object getFacePage(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        requireStep(r, user, "face");
        String token = State.randomHex(12);
        user.addProperty("faceToken", token);
        return obj("bizToken", token, "custName", r.enc(str(user, "custName")));
    }

    /** The liveness result: accepted with the token getFacePage gave (once). */
    private Object face(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        requireStep(r, user, "face");
        String token = str(user, "faceToken");
        if (token.isEmpty() || !token.equals(r.param("bizToken", ""))) {
            throw new ApiError("4105", "人脸识别已失效，请重新识别");
        }
        user.remove("faceToken");
        user.addProperty("face", "1");
        user.getAsJsonObject("certifyInfo").addProperty("faceCertify", DONE);
        return nextStep(r.state(), user);
    }

    // ---- personal information ----

    private static JsonArray dict(State state, String type) {
        return state.section("dictionaries").getAsJsonArray(type);
    }

    private static boolean inDict(State state, String type, String code) {
        JsonArray list = dict(state, type);
        for (JsonElement e : list == null ? new JsonArray() : list) {
            if (str(e.getAsJsonObject(), "code").equals(code)) {
                return true;
            }
        }
        return false;
    }

    private Object dictionary(Request r) throws ApiError {
        JsonArray list = dict(r.state(), r.param("type", ""));
        if (list == null) {
            throw new ApiError("4000", "没有该字典类型");
        }
        return obj("dictList", list);
    }

    private Object dictionaryList(Request r) {
        State state = r.state();
        return obj("monthlyIncomeLeverList", dict(state, "monthlyIncomeLever"),
                "linkInfoFList", dict(state, "linkInfoF"), "linkInfoTList", dict(state, "linkInfoT"));
    }

    /** The fields each channel's form sends, and the dictionary each coded field takes. */
    private static final String[][] CONTACT_FIELDS = {
            {"baixin", "jobCode:jobType", "workName", "workArea", "workAddress", "homeArea", "homeAddress", "contactName", "contactPhone", "contactRelation:relationType"},
            {"xiaoy", "homeProcode", "homeCitycode", "homeArea", "homeAddress", "contactName", "contactPhone", "contactRelation:linkInfoF",
                    "contactNameTwo", "contactPhoneTwo", "contactRelationTwo:linkInfoT", "monthlyIncomeLever:monthlyIncomeLever"},
            {"judd", "marriage:marriageType", "education:educationType", "degree:degreeType", "liveType:liveType", "homeProcode", "homeCitycode", "homeArea", "homeAddress", "qq", "wechat"},
            {"bige", "marriage:marriageType", "education:educationType", "degree:degreeType", "liveType:liveType", "homeProcode", "homeCitycode", "homeArea", "homeAddress", "qq", "wechat"},
    };

    private Object contact(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        State state = r.state();
        requireStep(r, user, "contact");
        String channel = str(user, "channelNo");
        for (String[] form : CONTACT_FIELDS) {
            if (!form[0].equals(channel)) {
                continue;
            }
            for (int i = 1; i < form.length; i++) {
                String[] field = form[i].split(":");
                String value = r.param(field[0], "").trim();
                if (value.isEmpty() || field.length > 1 && !inDict(state, field[1], value)) {
                    throw new ApiError("4000", "请完善个人信息（" + field[0] + "）");
                }
            }
        }
        for (String phone : new String[]{r.param("contactPhone"), r.param("contactPhoneTwo")}) {
            if (phone == null) {
                continue;
            }
            if (!phone.trim().matches("1\\d{10}")) {
                throw new ApiError("4000", "联系人手机号有误");
            }
            if (phone.trim().equals(str(user, "phone"))) {
                throw new ApiError("4000", "联系人不能是本人手机号");
            }
        }
        if (r.param("contactPhoneTwo") != null && r.param("contactPhoneTwo").trim().equals(r.param("contactPhone", "").trim())) {
            throw new ApiError("4000", "两位联系人手机号不能相同");
        }
        user.add("contactInfo", State.record(r.params()));
        user.getAsJsonObject("certifyInfo").addProperty("contactCertify", DONE);
        return nextStep(state, user);
    }

    // ---- operator (phone) authorisation ----

    /**
     * The operator step: while it is the user's step, names the operator's page for a new task
     * (flag 1), or flag 0 while a finished task is being checked; once the operator has reported
     * the task done (/operator/notify, or its user finished the page: /operator/finish), the step
     * is done and the next one is named.
     */
    private Object phone(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        State state = r.state();
        String next = advance(state, user);
        if (!next.equals("phone")) {
            return obj("next", next, "channelNo", str(user, "channelNo"), "phone", obj("flag", "0", "callUrl", ""));
        }
        JsonObject task = user.getAsJsonObject("phoneTask");
        if (task != null && str(task, "status").equals("success")) {
            user.addProperty("phoneCertify", DONE);
            user.remove("phoneTask");
            return obj("next", advance(state, user), "channelNo", str(user, "channelNo"), "phone", obj("flag", "0", "callUrl", ""));
        }
        if (task != null && str(task, "status").equals("processing")) {
            return obj("next", "phone", "channelNo", str(user, "channelNo"), "phone", obj("flag", "0", "callUrl", ""));
        }
        String taskId = state.nextId("phoneTasks");
        user.add("phoneTask", obj("taskId", taskId, "status", "new"));
        return obj("next", "phone", "channelNo", str(user, "channelNo"),
                "phone", obj("flag", "1", "callUrl", "https://www.lender.example/operator/#/auth?taskId=" + taskId + "&mobile=" + str(user, "phone")));
    }

    /** The operator's report on a task: status success, processing or failed. */
    private Object operatorNotify(Request r) throws ApiError {
        return report(r.state(), r.param("taskId", ""), r.param("status", ""));
    }

    /**
     * The operator's page, finished by its user (GET /operator/finish?taskId=...): the task is done,
     * as the operator reports it, and the page goes on to the back URL the app gave it.
     */
    private String operatorFinish(Request r) throws ApiError {
        report(r.state(), r.param("taskId", ""), "success");
        return BACK_PHONE;
    }

    private static JsonObject report(State state, String taskId, String status) throws ApiError {
        for (JsonElement e : state.list("users")) {
            JsonObject task = e.getAsJsonObject().getAsJsonObject("phoneTask");
            if (task != null && str(task, "taskId").equals(taskId)) {
                task.addProperty("status", status.equals("failed") ? "new" : status);
                return obj("taskId", taskId);
            }
        }
        throw new ApiError("4000", "没有该任务");
    }

    // ---- contract, pre-loan apply ----

    private Object contract(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        requireStep(r, user, "contract");
        user.getAsJsonObject("certifyInfo").addProperty("contractCertify", DONE);
        return nextStep(r.state(), user);
    }

    /** The largest amount: the limit of the user's monthly income band. */
    private static int maxAmount(State state, JsonObject user) {
        String lever = str(user.getAsJsonObject("contactInfo"), "monthlyIncomeLever");
        for (JsonElement e : dict(state, "monthlyIncomeLever")) {
            if (str(e.getAsJsonObject(), "code").equals(lever)) {
                return e.getAsJsonObject().get("limit").getAsInt();
            }
        }
        return state.section("xyProduct").get("minAmount").getAsInt();
    }

    /** Equal monthly instalments of amount over months at the monthly rate, to the cent. */
    static String monthly(int amount, int months, double rate) {
        double pay = amount * rate * Math.pow(1 + rate, months) / (Math.pow(1 + rate, months) - 1);
        return String.format("%.2f", pay);
    }

    private Object xycheck(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        State state = r.state();
        requireStep(r, user, "loan");
        JsonObject product = state.section("xyProduct");
        int min = product.get("minAmount").getAsInt();
        int max = maxAmount(state, user);
        int amount;
        int months;
        try {
            amount = Math.max(min, Math.min(max, Integer.parseInt(r.param("applyAmount", "").trim())));
            months = Integer.parseInt(r.param("applyDeadline", "").trim());
        } catch (NumberFormatException e) {
            throw new ApiError("4000", "借款金额或期限有误");
        }
        return obj("productInfo", obj(
                "loanIntentions", product.get("loanIntentions"),
                "loanPeriods", product.get("loanPeriods"),
                "loanAmountRange", obj("min", min, "max", max),
                "compute", obj("repayType", str(product, "repayType"),
                        "repayAmountInMonth", monthly(amount, months, Double.parseDouble(str(product, "monthRate"))))));
    }

    private Object xyApply(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        State state = r.state();
        requireStep(r, user, "loan");
        JsonObject product = state.section("xyProduct");
        int amount;
        try {
            amount = Integer.parseInt(r.param("applyAmount", "").trim());
        } catch (NumberFormatException e) {
            throw new ApiError("4000", "请输入借款金额");
        }
        if (amount < product.get("minAmount").getAsInt() || amount > maxAmount(state, user) || amount % 100 != 0) {
            throw new ApiError("4000", "借款金额不在可借范围内");
        }
        boolean period = false;
        for (JsonElement e : product.getAsJsonArray("loanPeriods")) {
            period |= e.getAsString().equals(r.param("applyDeadline", "").trim());
        }
        boolean purpose = false;
        for (JsonElement e : product.getAsJsonArray("loanIntentions")) {
            purpose |= str(e.getAsJsonObject(), "value").equals(r.param("loanPurpose", ""));
        }
        if (!period || !purpose) {
            throw new ApiError("4000", "请选择借款期限和用途");
        }
        user.add("xyApply", State.record(r.params()));
        return nextStep(state, user);
    }
}
