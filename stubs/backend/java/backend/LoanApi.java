package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.BackendServer.obj;
import static backend.BackendServer.str;

/**
 * Stand-in for the app's backend: borrowing and repaying (/cashLoanApi/cashloan/trial, apply,
 * confirm; /cashLoanApi/repay/...). Each loan (state list "loans") holds its repayment schedule;
 * an applied loan is "pending" until confirmed with the SMS code, then "lending" (being paid out)
 * on that day, "repaying" from the next day, and "settled" once every period is repaid. The
 * user's loanInfo and creditInfo.usableAmount follow every change.
 */
final class LoanApi implements BackendServer.Module {

    /** A period whose due date is at most this many days ahead is this period's bill. */
    static final int BILL_DAYS = 10;
    /** Penalty per overdue day, on the overdue period's principal and interest. */
    static final BigDecimal PENALTY_PER_DAY = new BigDecimal("0.0005");
    static final String ERR = "9999";
    /** The home tab's isLoan values, the one that wins first: overdue, paid out, repaying, none. */
    static final List<String> LOAN_KINDS = Arrays.asList("20", "30", "40", "10");

    @Override
    public void register(BackendServer s) {
        State state = s.state();
        state.seed("/backend/seed-loan.json");
        for (JsonElement e : state.list("loans")) {
            seedDates(e.getAsJsonObject());
        }
        for (JsonElement e : state.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!loans(state, str(user, "phone")).isEmpty()) {
                updateLoanInfo(state, user);
            }
        }
        s.route("/cashLoanApi/cashloan/trial", this::trial);
        s.route("/cashLoanApi/cashloan/apply", this::apply);
        s.route("/cashLoanApi/cashloan/confirm", this::confirm);
        s.route("/cashLoanApi/repay/cashList", this::cashList);
        s.route("/cashLoanApi/repay/details", this::details);
        s.route("/cashLoanApi/repay/repayPlan", this::repayPlan);
        s.route("/cashLoanApi/repay/payTrial", this::payTrial);
        s.route("/cashLoanApi/repay/payApply", this::payApply);
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    // ---- borrowing ----

    /** data.loanInfo: the plan for applyAmount over applyDeadline months at the user's rate, and the contracts. */
    private Object trial(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        BigDecimal amount = checkAmount(r, user);
        int periods = checkPeriods(r);
        String rate = rate(r.state(), user);
        JsonArray schedule = schedule(amount, periods, rate, today());
        JsonObject info = obj(
                "amount", money(amount),
                "period", String.valueOf(periods),
                "executeRate", rate,
                "firstRepayment", str(schedule.get(0).getAsJsonObject(), "repaymentAmount"),
                "firstRepaymentDay", str(schedule.get(0).getAsJsonObject(), "repaymentDay"),
                "totalPrincipal", money(amount),
                "totalInterest", money(sum(schedule, "repaymentInterest")),
                "repaymentScheduleList", schedule,
                "contactList", contracts(r.state(), amount, periods));
        return obj("loanInfo", info);
    }

    /** A pending loan for the request's terms; data: phone (AES) to send the "loan" code to, applyNo. */
    private Object apply(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        BigDecimal amount = checkAmount(r, user);
        int periods = checkPeriods(r);
        String bankcard = r.param("bankcard", "").trim();
        if (bankcard.isEmpty() || bankcard.equals("null")) {
            throw new ApiError(ERR, "请绑定银行卡");
        }
        State state = r.state();
        String phone = str(user, "phone");
        JsonObject loan = new JsonObject();
        loan.addProperty("loanNo", "L" + today().toString().replace("-", "") + String.format("%04d", Integer.parseInt(state.nextId("loanNo"))));
        loan.addProperty("applyNo", "A" + State.randomHex(6));
        loan.addProperty("phone", phone);
        loan.addProperty("status", "pending");
        loan.addProperty("channelNo", str(user, "channelNo"));
        loan.addProperty("amount", money(amount));
        loan.addProperty("period", periods);
        loan.addProperty("loanPurpose", r.param("loanPurpose", ""));
        loan.addProperty("repayMethod", r.param("repayMethod", ""));
        loan.addProperty("rate", rate(state, user));
        loan.addProperty("bankcardNo", bankcard);
        loan.addProperty("bankName", bankName(state, phone, bankcard));
        state.list("loans").add(loan);
        return obj("phone", r.enc(phone), "applyNo", str(loan, "applyNo"));
    }

    /** Checks the "loan" SMS code, then pays out the pending loan: schedule from today, less usable credit. */
    private Object confirm(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        State state = r.state();
        JsonObject loan = state.find("loans", "applyNo", r.param("applyNo", ""));
        if (loan == null || !str(loan, "phone").equals(str(user, "phone")) || !str(loan, "status").equals("pending")) {
            throw new ApiError(ERR, "借款申请不存在");
        }
        LoginApi.useCode(r.state(), str(user, "phone"), r.param("authCode"));
        JsonObject credit = user.getAsJsonObject("creditInfo");
        BigDecimal amount = new BigDecimal(str(loan, "amount"));
        BigDecimal usable = number(str(credit, "usableAmount"));
        if (amount.compareTo(usable) > 0) {
            throw new ApiError(ERR, "借款金额超出可用额度");
        }
        LocalDate day = today();
        loan.addProperty("status", "lending");
        loan.addProperty("loanDate", day.toString());
        loan.add("schedule", schedule(amount, loan.get("period").getAsInt(), str(loan, "rate"), day));
        credit.addProperty("usableAmount", money(usable.subtract(amount)));
        updateLoanInfo(state, user);
        return obj("loanNo", str(loan, "loanNo"));
    }

    private static BigDecimal checkAmount(Request r, JsonObject user) throws ApiError {
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.param("applyAmount", "").trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ERR, "请输入借款金额");
        }
        if (amount.signum() <= 0) {
            throw new ApiError(ERR, "请输入借款金额");
        }
        if (amount.compareTo(number(str(user.getAsJsonObject("creditInfo"), "usableAmount"))) > 0) {
            throw new ApiError(ERR, "借款金额超出可用额度");
        }
        return amount;
    }

    private static int checkPeriods(Request r) throws ApiError {
        try {
            int n = Integer.parseInt(r.param("applyDeadline", "").trim());
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiError(ERR, "请选择借款期限");
    }

    /** The user's own rate, else the channel's in loanConfig.rates, else its "default". */
    private static String rate(State state, JsonObject user) {
        String own = str(user.getAsJsonObject("creditInfo"), "rate");
        if (!own.isEmpty()) {
            return own;
        }
        JsonObject rates = state.section("loanConfig").getAsJsonObject("rates");
        String byChannel = str(rates, str(user, "channelNo"));
        return byChannel.isEmpty() ? str(rates, "default") : byChannel;
    }

    private static JsonArray contracts(State state, BigDecimal amount, int periods) {
        JsonArray list = new JsonArray();
        for (JsonElement e : state.section("loanConfig").getAsJsonArray("contracts")) {
            JsonObject c = e.getAsJsonObject();
            list.add(obj("title", str(c, "title"), "url", str(c, "url") + "?amount=" + money(amount) + "&period=" + periods));
        }
        return list;
    }

    private static String bankName(State state, String phone, String cardNo) {
        for (JsonElement e : state.list("bankCards")) {
            JsonObject card = e.getAsJsonObject();
            if (str(card, "phone").equals(phone) && str(card, "bankcardNo").equals(cardNo)) {
                return str(card, "bankName");
            }
        }
        return "";
    }

    /**
     * Equal instalments (等额本息) at the annual rate ("18%") / 12 a month, due monthly from day;
     * the last period takes the rounding rest of the principal.
     */
    static JsonArray schedule(BigDecimal amount, int periods, String annualRate, LocalDate day) {
        BigDecimal monthly = number(annualRate.replace("%", "")).divide(new BigDecimal(1200), 10, RoundingMode.HALF_UP);
        BigDecimal payment;
        if (monthly.signum() == 0) {
            payment = amount.divide(new BigDecimal(periods), 2, RoundingMode.HALF_UP);
        } else {
            BigDecimal factor = BigDecimal.ONE.add(monthly).pow(periods, MathContext.DECIMAL64);
            payment = amount.multiply(monthly).multiply(factor).divide(factor.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP);
        }
        JsonArray list = new JsonArray();
        BigDecimal rest = amount;
        for (int k = 1; k <= periods; k++) {
            BigDecimal interest = rest.multiply(monthly).setScale(2, RoundingMode.HALF_UP);
            BigDecimal principal = k == periods ? rest : payment.subtract(interest);
            rest = rest.subtract(principal);
            list.add(obj(
                    "stage", String.valueOf(k),
                    "repaymentDay", day.plusMonths(k).toString(),
                    "repaymentPrincipal", money(principal),
                    "repaymentInterest", money(interest),
                    "repaymentAmount", money(principal.add(interest)),
                    "repaymentStatus", "待还款"));
        }
        return list;
    }

    // ---- my loans ----

    /**
     * The user's confirmed loans: those being paid out in myLoaningList (not yet repayable),
     * repaying ones in myLoanList, settled ones in myLoanClearList.
     */
    private Object cashList(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        JsonArray lending = new JsonArray(), repaying = new JsonArray(), settled = new JsonArray();
        for (JsonObject loan : loans(r.state(), str(user, "phone"))) {
            String status = status(loan);
            if (status.equals("lending")) {
                JsonObject row = row(loan);
                row.addProperty("loanStatus", "放款中");
                row.addProperty("isRepay", false);
                row.addProperty("isClear", "0");
                lending.add(row);
            } else if (status.equals("repaying")) {
                JsonObject row = row(loan);
                row.addProperty("loanStatus", overdue(loan).isEmpty() ? "还款中" : "已逾期");
                row.addProperty("isRepay", true);
                row.addProperty("isClear", "1");
                repaying.add(row);
            } else if (status.equals("settled")) {
                JsonObject row = row(loan);
                row.addProperty("isClear", "0");
                settled.add(row);
            }
        }
        return obj("loanCount", lending.size() + repaying.size(), "loanClearCount", settled.size(),
                "myLoaningList", lending, "myLoanList", repaying, "myLoanClearList", settled);
    }

    private static JsonObject row(JsonObject loan) {
        return obj("loanNo", str(loan, "loanNo"), "loanDate", str(loan, "loanDate"), "loanAmount", str(loan, "amount"),
                "loanDeadline", loan.get("period").getAsInt(), "channelNo", str(loan, "channelNo"), "repayUrl", "");
    }

    /** data.loanDetailsJson of one of the user's loans; card numbers, name and ID card AES with key16. */
    private Object details(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        JsonObject loan = ownLoan(r, user);
        JsonArray schedule = loan.getAsJsonArray("schedule");
        String last = str(schedule.get(schedule.size() - 1).getAsJsonObject(), "repaymentDay");
        BigDecimal dayRate = number(str(loan, "rate").replace("%", "")).divide(new BigDecimal(360), 4, RoundingMode.HALF_UP);
        String purpose = label(r.state(), loan, "purposeTypeList", str(loan, "loanPurpose"));
        String method = label(r.state(), loan, "repaymentTypeList", str(loan, "repayMethod"));
        JsonObject json = obj(
                "loanAmount", str(loan, "amount"),
                "bankcardNo", r.enc(str(loan, "bankcardNo")),
                "grantBankcardNo", r.enc(str(loan, "bankcardNo")),
                "custName", r.enc(str(user, "custName")),
                "idCard", r.enc(str(user, "idCard")),
                "dayRate", dayRate.stripTrailingZeros().toPlainString() + "%",
                "grantDate", str(loan, "loanDate"),
                "interestDate", str(loan, "loanDate"),
                "lastDate", last,
                "day", ChronoUnit.DAYS.between(LocalDate.parse(str(loan, "loanDate")), LocalDate.parse(last)) + "天",
                "loanDeadline", loan.get("period").getAsInt() + "个月",
                "loanPurpose", purpose,
                "repayMethod", method,
                "bank", str(loan, "bankName"));
        return obj("loanDetailsJson", json);
    }

    /** The value of code in the loan channel's list (the home area's "channelTerms" section), else the code. */
    private static String label(State state, JsonObject loan, String list, String code) {
        JsonObject channel = state.section("channelTerms").getAsJsonObject(str(loan, "channelNo"));
        if (channel != null && channel.has(list)) {
            for (JsonElement e : channel.getAsJsonArray(list)) {
                if (str(e.getAsJsonObject(), "code").equals(code)) {
                    return str(e.getAsJsonObject(), "value");
                }
            }
        }
        return code;
    }

    /**
     * data.repayPlan: what is due now (overdue periods, else this period's bill when due within
     * BILL_DAYS, else the next period) with repayWay "overdue", "period" or ""; and the schedule
     * with each period's state.
     */
    private Object repayPlan(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        JsonObject loan = ownLoan(r, user);
        LocalDate today = today();
        JsonArray rows = new JsonArray();
        for (JsonElement e : loan.getAsJsonArray("schedule")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = BackendServer.pick(p, "stage", "repaymentDay", "repaymentPrincipal", "repaymentInterest", "repaymentAmount");
            row.addProperty("repaymentStatus", paid(p) ? "已还款" : due(p).isBefore(today) ? "已逾期" : "待还款");
            rows.add(row);
        }
        String title, repayWay = "";
        List<JsonObject> periods = overdue(loan);
        if (str(loan, "status").equals("settled")) {
            title = "已结清(元)";
        } else if (!periods.isEmpty()) {
            title = "逾期应还(元)";
            repayWay = "overdue";
        } else {
            periods = firstUnpaid(loan);
            boolean bill = ChronoUnit.DAYS.between(today, due(periods.get(0))) <= BILL_DAYS;
            title = bill ? "本期应还(元)" : "下期应还(元)";
            repayWay = bill ? "period" : "";
        }
        Amounts a = new Amounts(periods, today);
        JsonObject plan = obj("title", title, "amount", money(a.total()), "interest", money(a.interest),
                "inpenalty", money(a.penalty), "repayWay", repayWay);
        return obj("repayPlan", plan, "repaymentScheduleList", rows);
    }

    // ---- repaying ----

    /**
     * data.repayTrial for repayWay: "overdue" the overdue periods, "period" this period (the first
     * unpaid), "clear" all that is left (principal, and the interest and penalty of the periods
     * due so far), "advance" the same before any bill is overdue (early repayment).
     */
    private Object payTrial(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        JsonObject loan = repayingLoan(r, user);
        String repayWay = r.param("repayWay", "");
        List<JsonObject> periods = periodsFor(loan, repayWay);
        LocalDate today = today();
        Amounts a = new Amounts(periods, today);
        List<JsonObject> current = overdue(loan).isEmpty() ? firstUnpaid(loan) : overdue(loan);
        JsonObject trial = obj(
                "phone", r.enc(str(user, "phone")),
                "loanNo", str(loan, "loanNo"),
                "channelNo", str(loan, "channelNo"),
                "period", stages(periods),
                "type", repayWay,
                "principal", money(a.principal),
                "currentPrincipal", money(new Amounts(current, today).principal),
                "totalPrincipal", money(new Amounts(unpaid(loan), today).principal),
                "interest", money(a.interest),
                "inpenalty", money(a.penalty),
                "totalAmount", money(a.total()));
        return obj("repayTrial", trial);
    }

    /**
     * Checks the "repay" SMS code and that the periods and total still match a fresh trial, then
     * marks the periods repaid; a loan with every period repaid is settled. The repaid principal
     * is usable credit again. data.repaymentAddress: the channel's result page.
     */
    private Object payApply(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        JsonObject loan = repayingLoan(r, user);
        String repayWay = r.param("repayWay", "");
        List<JsonObject> periods = periodsFor(loan, repayWay);
        LocalDate today = today();
        Amounts a = new Amounts(periods, today);
        if (!stages(periods).equals(r.param("periods", "")) || number(r.param("totalAmount", "")).compareTo(a.total()) != 0) {
            throw new ApiError(ERR, "还款金额已变化，请重新试算");
        }
        LoginApi.useCode(r.state(), str(user, "phone"), r.param("authCode"));
        for (JsonObject p : periods) {
            p.addProperty("status", "1");
            p.addProperty("repaidDate", today.toString());
        }
        if (unpaid(loan).isEmpty()) {
            loan.addProperty("status", "settled");
            loan.addProperty("settleDate", today.toString());
        }
        JsonObject record = State.record(r.params());
        record.addProperty("phone", str(user, "phone"));
        record.addProperty("date", today.toString());
        r.state().list("repayments").add(record);
        JsonObject credit = user.getAsJsonObject("creditInfo");
        BigDecimal usable = number(str(credit, "usableAmount")).add(a.principal);
        BigDecimal creditAmount = number(str(credit, "creditAmount"));
        credit.addProperty("usableAmount", money(usable.min(creditAmount)));
        updateLoanInfo(r.state(), user);
        return obj("repaymentAddress", str(r.state().section("loanConfig"), "repayResultUrl"));
    }

    private static List<JsonObject> periodsFor(JsonObject loan, String repayWay) throws ApiError {
        List<JsonObject> overdue = overdue(loan);
        switch (repayWay) {
            case "overdue":
                if (overdue.isEmpty()) {
                    throw new ApiError(ERR, "当前没有逾期账单");
                }
                return overdue;
            case "period":
                return overdue.isEmpty() ? firstUnpaid(loan) : overdue;
            case "clear":
                return unpaid(loan);
            case "advance":
                if (!overdue.isEmpty()) {
                    throw new ApiError(ERR, "您有逾期账单，请先还清逾期账单");
                }
                return unpaid(loan);
            default:
                throw new ApiError(ERR, "还款方式不正确");
        }
    }

    // ---- loans and periods ----

    private static List<JsonObject> loans(State state, String phone) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.list("loans")) {
            if (str(e.getAsJsonObject(), "phone").equals(phone)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject ownLoan(Request r, JsonObject user) throws ApiError {
        JsonObject loan = r.state().find("loans", "loanNo", r.param("loanNo", ""));
        if (loan == null || !str(loan, "phone").equals(str(user, "phone")) || str(loan, "status").equals("pending")) {
            throw new ApiError(ERR, "借款不存在");
        }
        return loan;
    }

    private static JsonObject repayingLoan(Request r, JsonObject user) throws ApiError {
        JsonObject loan = ownLoan(r, user);
        String status = status(loan);
        if (!status.equals("repaying")) {
            throw new ApiError(ERR, status.equals("lending") ? "借款放款中，暂不能还款" : "该借款已结清");
        }
        return loan;
    }

    /** The loan's status; a loan paid out ("lending") on an earlier day is "repaying". */
    private static String status(JsonObject loan) {
        String status = str(loan, "status");
        boolean paidOut = status.equals("lending") && LocalDate.parse(str(loan, "loanDate")).isBefore(today());
        return paidOut ? "repaying" : status;
    }

    private static boolean paid(JsonObject period) {
        return str(period, "status").equals("1");
    }

    private static LocalDate due(JsonObject period) {
        return LocalDate.parse(str(period, "repaymentDay"));
    }

    private static List<JsonObject> unpaid(JsonObject loan) {
        List<JsonObject> list = new ArrayList<>();
        if (loan.has("schedule")) {
            for (JsonElement e : loan.getAsJsonArray("schedule")) {
                if (!paid(e.getAsJsonObject())) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    private static List<JsonObject> overdue(JsonObject loan) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : unpaid(loan)) {
            if (due(p).isBefore(today())) {
                list.add(p);
            }
        }
        return list;
    }

    private static List<JsonObject> firstUnpaid(JsonObject loan) {
        List<JsonObject> all = unpaid(loan);
        return all.isEmpty() ? all : all.subList(0, 1);
    }

    private static String stages(List<JsonObject> periods) {
        StringBuilder s = new StringBuilder();
        for (JsonObject p : periods) {
            s.append(s.length() == 0 ? "" : ",").append(str(p, "stage"));
        }
        return s.toString();
    }

    /**
     * A period's interest is owed once its month has begun (it is the first unpaid period or
     * its due date is less than a month ahead); later periods' interest falls away when the
     * principal is repaid early.
     */
    private static BigDecimal interestDue(JsonObject p, LocalDate today) {
        return due(p).minusMonths(1).isAfter(today) ? BigDecimal.ZERO : number(str(p, "repaymentInterest"));
    }

    private static BigDecimal penalty(JsonObject p, LocalDate today) {
        long days = ChronoUnit.DAYS.between(due(p), today);
        if (days <= 0) {
            return BigDecimal.ZERO;
        }
        return number(str(p, "repaymentAmount")).multiply(PENALTY_PER_DAY).multiply(new BigDecimal(days)).setScale(2, RoundingMode.HALF_UP);
    }

    /** Principal, interest and penalty owed today for a set of periods. */
    private static final class Amounts {
        BigDecimal principal = BigDecimal.ZERO, interest = BigDecimal.ZERO, penalty = BigDecimal.ZERO;

        Amounts(List<JsonObject> periods, LocalDate today) {
            for (int i = 0; i < periods.size(); i++) {
                JsonObject p = periods.get(i);
                principal = principal.add(number(str(p, "repaymentPrincipal")));
                interest = interest.add(i == 0 ? number(str(p, "repaymentInterest")) : interestDue(p, today));
                penalty = penalty.add(penalty(p, today));
            }
        }

        BigDecimal total() {
            return principal.add(interest).add(penalty);
        }
    }

    /**
     * The user's loanInfo for the home tab: isLoan "20" with an overdue period, else "30" with a
     * loan being paid out, else "40" with a loan in repayment, else "10"; amount and repayDate of
     * what is due next on the loans of that kind.
     */
    static void updateLoanInfo(State state, JsonObject user) {
        String isLoan = "10", amount = "", repayDate = "";
        LocalDate today = today();
        for (JsonObject loan : loans(state, str(user, "phone"))) {
            String status = status(loan);
            if (!status.equals("lending") && !status.equals("repaying")) {
                continue;
            }
            List<JsonObject> overdue = overdue(loan);
            List<JsonObject> next = overdue.isEmpty() ? firstUnpaid(loan) : overdue;
            String day = str(next.get(0), "repaymentDay");
            String kind = !overdue.isEmpty() ? "20" : status.equals("lending") ? "30" : "40";
            // Kinds rank in LOAN_KINDS' order; among loans of one kind, the earliest date.
            int rank = Integer.compare(LOAN_KINDS.indexOf(kind), LOAN_KINDS.indexOf(isLoan));
            if (rank < 0 || rank == 0 && day.compareTo(repayDate) < 0) {
                isLoan = kind;
                amount = money(new Amounts(next, today).total());
                repayDate = day;
            }
        }
        user.add("loanInfo", obj("isLoan", isLoan, "amount", amount, "repayDate", repayDate));
    }

    /**
     * A seeded loan gives its loanDate as "daysAgo" (days before today) and its repaid periods
     * as "paidPeriods": its dates and schedule are made here, so the seed stays current.
     */
    private static void seedDates(JsonObject loan) {
        if (!loan.has("daysAgo")) {
            return;
        }
        LocalDate day = today().minusDays(loan.remove("daysAgo").getAsLong());
        int paidPeriods = loan.has("paidPeriods") ? loan.remove("paidPeriods").getAsInt() : 0;
        loan.addProperty("loanDate", day.toString());
        JsonArray schedule = schedule(new BigDecimal(str(loan, "amount")), loan.get("period").getAsInt(), str(loan, "rate"), day);
        for (int k = 0; k < paidPeriods; k++) {
            JsonObject p = schedule.get(k).getAsJsonObject();
            p.addProperty("status", "1");
            p.addProperty("repaidDate", str(p, "repaymentDay"));
        }
        loan.add("schedule", schedule);
        if (paidPeriods == schedule.size()) {
            loan.addProperty("status", "settled");
        }
    }

    private static BigDecimal sum(JsonArray rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : rows) {
            total = total.add(number(str(e.getAsJsonObject(), field)));
        }
        return total;
    }

    static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
