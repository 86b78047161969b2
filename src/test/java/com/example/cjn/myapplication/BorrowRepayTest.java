/*
 * Robolectric tests of the borrow and repay screens. Each test starts screens on a fresh Device,
 * taps and types by view id, and checks screen texts, the latest toast, and the loans and users
 * stored in the Device's backend. A user is logged in by writing a seeded token before a screen
 * starts. Network failures are produced by stopping the backend just before the request that
 * should fail.
 */
package com.example.cjn.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.view.ViewGroup;

import com.example.cjn.myapplication.Activity.HuanKuan.AT_HuanKuan_Activity;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_HuanKuan_OK_Activity;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_HuanKuan_TiQian_Activity;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_XiangQing_Activity;
import com.example.cjn.myapplication.Activity.JieKuan.AT_JieKuan_Activity;
import com.example.cjn.myapplication.Activity.JieKuan.AT_JieKuan_OK_Activity;
import com.example.cjn.myapplication.Entry.AT_Check_Entry;
import com.example.cjn.myapplication.Fragment.HuanKuan.AT_My_JieKuan_HuanKuan_Fragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Borrowing and repaying (issue 14), each job driven on the device stand-in against the backend
 * stand-in with the area's seeded users: 13650000001 (judd, a loan in this period's bill and a
 * settled one), 13650000002 (bige, overdue), 13650000003 (baixin, no bill yet), 13650000004 (judd,
 * credit and a card, no loan).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BorrowRepayTest {
    /**
     * The toast that every request unable to reach the backend is expected to raise.
     */
    private static final String NET = "网络异常，请稍后重试";
    private Device d;

    @Before
    public void setUp() {
        // A new Device for each test, so no screen or backend state carries over; tearDown shuts
        // it down.
        d = new Device();
    }

    @After
    public void tearDown() {
        d.shutdown();
    }

    private void login(String phone) {
        // commit() writes synchronously, so the token is in place before the next screen reads it;
        // it matches the header openBorrow sends.
        App.editor.putString("accessToken", "seed-token-" + phone).commit();
    }

    private JsonObject loan(String loanNo) {
        // Reads the loan straight from backend state, so assertions see what the server stored
        // rather than what a screen shows.
        return d.backend.state().find("loans", "loanNo", loanNo);
    }

    private JsonObject user(String phone) {
        return d.backend.state().user(phone);
    }

    /** The last loan taken (an applied one comes after the seeded ones). */
    private JsonObject lastLoan() {
        JsonArray loans = d.backend.state().list("loans");
        return loans.get(loans.size() - 1).getAsJsonObject();
    }

    /** Types the SMS code the backend sent to phone into the code dialog and taps Next. */
    private void enterCode(String phone, String code) {
        // The dialog must already be open, and the screen texts become the failure message. A null
        // code types the one the backend recorded for phone.
        assertTrue(d.texts(), d.dialog() != null);
        d.type("at_ed_code", code == null ? d.backend.state().smsCode(phone) : code);
        d.tap("at_ed_next");
    }

    /** The borrow screen as the home tab opens it: usable amount and the /cashloan/check answer. */
    private Activity openBorrow(String phone) throws IOException {
        login(phone);
        // The check answer is fetched over plain HTTP first because the borrow screen takes it,
        // along with the usable amount, as extras.
        HttpURLConnection c = (HttpURLConnection) new URL(d.backend.url() + "/cashLoanApi/cashloan/check").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("accessToken", "seed-token-" + phone);
        // Sent as a form body with a fixed key16, alongside the token header.
        c.getOutputStream().write("key16=0123456789abcdef".getBytes(StandardCharsets.UTF_8));
        AT_Check_Entry check = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), AT_Check_Entry.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AT_JieKuan_Activity.class);
        // The usable amount comes from backend state, so the screen starts with what the server
        // holds.
        intent.putExtra("at_home_money", user(phone).getAsJsonObject("creditInfo").get("usableAmount").getAsString());
        intent.putExtra("at_check_entry", check);
        return d.start(intent);
    }

    private Activity openLoan(String phone, String loanNo) {
        login(phone);
        d.start(new Intent(RuntimeEnvironment.getApplication(), AT_My_JieKuan_Activity.class));
        String texts = d.texts();
        // The overdue seeded loan is listed as overdue and any other as repaying; the first row is
        // then tapped.
        assertTrue(texts, texts.contains(loanNo.equals("L202650000021") ? "已逾期" : "还款中"));
        d.tap("at_itemclick");
        // The tap must open the loan's detail, which is returned to the caller.
        assertTrue(d.describe(), d.top() instanceof AT_My_JieKuan_XiangQing_Activity);
        return d.top();
    }

    // ---- jobs ----

    @Test
    public void borrow() throws IOException {
        openBorrow("13650000004");
        String texts = d.texts();
        // card query, then the trial of the prefilled 8000 over the last period (12 months)
        assertTrue(texts, texts.contains("聚达贷") && texts.contains("中国银行(1234)") && texts.contains("12个月") && texts.contains("首期应还") && texts.contains("年利率18%"));

        // 9000 is over the seeded usable 8000, so the maximum toast is expected before a valid
        // 3000 is typed.
        d.type("at_jiekuan_money", "9000");
        assertEquals("最多可借8000元", ShadowToast.getTextOfLatestToast());
        d.type("at_jiekuan_money", "3000");

        d.tap("atjiekuan_time_ll");
        d.tap("at_itemclick", 2);                  // 6个月: a new trial
        assertTrue(d.texts(), d.texts().contains("6个月"));
        d.tap("atjiekuan_jihua_ll");               // the plan dialog
        // settle lets the plan dialog finish loading before its texts are read.
        d.settle();
        assertTrue(d.texts(), d.texts().contains("第1期") && d.texts().contains("526.58元"));
        d.tap("at_dia_back");

        // Counting stored loans shows whether an application was sent; without the agreement the
        // count must not move.
        int seeded = d.backend.state().list("loans").size();
        d.tap("at_main_huankuan");                 // agreement not checked: nothing happens
        assertEquals(seeded, d.backend.state().list("loans").size());
        d.tap("at_bangka_chebox");    // the agreement ticked
        d.tap("at_main_huankuan");
        // A null code types the one the backend sent, so this path confirms the loan.
        enterCode("13650000004", null);

        assertTrue(d.describe(), d.top() instanceof AT_JieKuan_OK_Activity);
        JsonObject loan = lastLoan();
        // After confirmation the loan is lending at 3000.00 with six periods, and usable credit
        // falls from 8000 to 5000.
        assertEquals("lending", loan.get("status").getAsString());
        assertEquals("3000.00", loan.get("amount").getAsString());
        assertEquals(6, loan.getAsJsonArray("schedule").size());
        assertEquals("5000.00", user("13650000004").getAsJsonObject("creditInfo").get("usableAmount").getAsString());
        assertEquals("30", user("13650000004").getAsJsonObject("loanInfo").get("isLoan").getAsString());

        d.tap("at_wxok_order");                    // on to my loans, which lists the new loan
        // The new loan appears in my loans formatted with a thousands separator.
        assertTrue(d.texts(), d.top() instanceof AT_My_JieKuan_Activity && d.texts().contains("3,000.00元"));
    }

    @Test
    public void amountRulesApplyWhenTheKeyboardCloses() throws IOException {
        openBorrow("13650000004");
        // 1550 is not a whole hundred, so closing the keyboard should leave 1500 and raise a
        // toast.
        d.type("at_jiekuan_money", "1550");
        d.back();                                  // puts the keyboard away: down to whole hundreds
        assertTrue(d.describe(), d.top() instanceof AT_JieKuan_Activity);
        assertEquals("请输入100的整数倍", ShadowToast.getTextOfLatestToast());
        assertEquals("1500", ((EditText) d.find("at_jiekuan_money", 1)).getText().toString());
        // 500 is a whole hundred but below the minimum of 1000.
        d.type("at_jiekuan_money", "500");
        d.back();                                  // below judd's minimum: raised to it
        assertEquals("最少借款金额为1000元", ShadowToast.getTextOfLatestToast());
        assertEquals("1000", ((EditText) d.find("at_jiekuan_money", 1)).getText().toString());
    }

    @Test
    public void myLoansAndDetail() {
        // The repaying loan's detail shows this period's due of 877.63 and the repay button.
        openLoan("13650000001", "L202650000011");
        String texts = d.texts();
        assertTrue(texts, texts.contains("本期应还(元)") && texts.contains("877.63") && texts.contains("已还款") && texts.contains("立即还款"));
        // the loan's description page: masked card and ID, name in clear
        d.tap("at_tab_top", 2);
        texts = d.texts();
        assertTrue(texts, texts.contains("6214********2345") && texts.contains("310101198805******") && texts.contains("李晓华"));
        d.back();
        d.tap("at_tab_top", 2);                    // the settled tab of my loans
        assertTrue(d.texts(), d.texts().contains("已结清") && d.texts().contains("2,000.00元"));
    }

    @Test
    public void repayThisPeriodThroughTheJuddPage() {
        openLoan("13650000001", "L202650000011");
        // For a loan with a bill due this period, at_next opens the this-period repay screen.
        d.tap("at_next");
        assertTrue(d.describe(), d.top() instanceof AT_HuanKuan_Activity);
        String texts = d.texts();
        assertTrue(texts, texts.contains("本期还款") && texts.contains("本期应还本金814.67元") && texts.contains("877.63元"));
        assertTrue(d.find("at_huankuan_principal", 1).getWidth() > 0);    // the header amount is laid out to show

        d.tap("at_next");
        enterCode("13650000001", null);
        // Period index 1 is marked "1" while index 2 has no status, so only this period was paid.
        assertEquals("1", loan("L202650000011").getAsJsonArray("schedule").get(1).getAsJsonObject().get("status").getAsString());
        assertTrue(loan("L202650000011").getAsJsonArray("schedule").get(2).getAsJsonObject().get("status") == null);
        // the channel's page opens on its result address: as it loads, the app shows the repay result
        assertTrue(d.describe(), d.top() instanceof AT_HuanKuan_OK_Activity);
    }

    @Test
    public void repayOverdueThenAll() {
        openLoan("13650000002", "L202650000021");
        assertTrue(d.texts(), d.texts().contains("逾期应还(元)") && d.texts().contains("已逾期"));
        d.tap("at_next");
        String texts = d.texts();
        // The overdue tab shows overdue principal of 980.26 and a penalty line before switching to
        // repay all.
        assertTrue(texts, texts.contains("逾期还款") && texts.contains("逾期待还本金980.26元") && texts.contains("罚息"));

        ((ViewGroup) d.find("hj_writer_title", 1)).getChildAt(1).performClick();   // 全部还款
        // The second child of hj_writer_title is the repay-all tab; settle waits for its trial
        // before the 3,000.00 total is checked.
        d.settle();
        assertTrue(d.texts(), d.texts().contains("3,000.00"));
        d.tap("at_next");
        enterCode("13650000002", null);

        assertTrue(d.describe(), d.top() instanceof AT_HuanKuan_OK_Activity);
        // Paying everything settles the loan, and my loans then shows the settled tab and an empty
        // repaying list.
        assertEquals("settled", loan("L202650000021").get("status").getAsString());
        assertEquals("10", user("13650000002").getAsJsonObject("loanInfo").get("isLoan").getAsString());
        d.tap("at_wxok_order");
        assertTrue(d.texts(), d.texts().contains("已结清") && d.texts().contains("暂无借款记录"));
    }

    @Test
    public void repayEarly() {
        openLoan("13650000003", "L202650000031");
        // A user with no bill yet sees the next period's due, and at_next opens early repayment
        // instead.
        assertTrue(d.texts(), d.texts().contains("下期应还(元)"));
        d.tap("at_next");
        assertTrue(d.describe(), d.top() instanceof AT_HuanKuan_TiQian_Activity);
        // Early repayment shows principal of 3000.00 and a total of 3038.50; afterwards usable
        // credit is back to 6000.00.
        assertTrue(d.texts(), d.texts().contains("3000.00") && d.texts().contains("3038.50元"));
        d.tap("at_next");
        enterCode("13650000003", null);
        assertTrue(d.describe(), d.top() instanceof AT_HuanKuan_OK_Activity);
        assertEquals("settled", loan("L202650000031").get("status").getAsString());
        assertEquals("6000.00", user("13650000003").getAsJsonObject("creditInfo").get("usableAmount").getAsString());
    }

    // ---- rules and error paths ----

    @Test
    public void wrongCodeKeepsTheLoanPending() throws IOException {
        openBorrow("13650000004");
        d.tap("at_bangka_chebox");    // the agreement ticked
        d.tap("at_main_huankuan");
        // A code the backend did not send: the error toast shows, the screen stays, and the loan
        // created by the application stays pending with credit still at 8000.00.
        enterCode("13650000004", "000000x");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(d.top() instanceof AT_JieKuan_Activity);
        assertEquals("pending", lastLoan().get("status").getAsString());
        assertEquals("8000.00", user("13650000004").getAsJsonObject("creditInfo").get("usableAmount").getAsString());
    }

    @Test
    public void aPullWhileTheListLoadsListsEachLoanOnce() {
        login("13650000001");
        // The list is started directly so its repaying fragment can be reached and its loader
        // called by hand.
        d.start(new Intent(RuntimeEnvironment.getApplication(), AT_My_JieKuan_Activity.class));
        AT_My_JieKuan_HuanKuan_Fragment tab = null;
        for (Fragment f : ((FragmentActivity) d.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof AT_My_JieKuan_HuanKuan_Fragment) {
                tab = (AT_My_JieKuan_HuanKuan_Fragment) f;
            }
        }
        RecyclerView rows = tab.getView().findViewById(R.id.at_my_jiekuan_huankuan_recy);
        // The row count after the first load is the baseline that a second, overlapping load must
        // not double.
        int loans = rows.getAdapter().getItemCount();
        assertTrue(loans > 0);
        tab.Api_cashList();            // a load still under way, as the screen's first one can be
        d.pull("srl_fresh", true);     // the user pulls the list down meanwhile
        // Both loads finishing must still leave one row per loan.
        assertEquals(loans, rows.getAdapter().getItemCount());
    }

    @Test
    public void aFailedEarlyRepayTrialSaysSo() {
        openLoan("13650000003", "L202650000031");
        d.backend.stop();    // the network is down
        d.tap("at_next");
        assertTrue(d.describe(), d.top() instanceof AT_HuanKuan_TiQian_Activity);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());    // the early-repay trial
    }

    @Test
    public void repayTrialsThatCannotBeSentSaySo() {
        openLoan("13650000001", "L202650000011");
        d.backend.stop();    // the network is down as the repay screen opens
        d.tap("at_next");
        assertTrue(d.describe(), d.top() instanceof AT_HuanKuan_Activity);
        assertEquals(NET, ShadowToast.getTextOfLatestToast());    // the trial of each tab
    }

    /** From the loan's detail to its repay screen and the code, which is sent while the network is down. */
    private void repayWithoutNetwork(String phone, String loanNo) {
        openLoan(phone, loanNo);
        d.tap("at_next");
        d.tap("at_next");
        // The code is typed while the backend is still up, so only the final repay request meets
        // the stopped network.
        d.type("at_ed_code", d.backend.state().smsCode(phone));
        d.backend.stop();
        d.tap("at_ed_next");
        assertEquals(NET, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRepaymentThatCannotBeSentSaysSo() {
        repayWithoutNetwork("13650000001", "L202650000011");
        assertTrue(d.describe(), d.top() instanceof AT_HuanKuan_Activity);
    }

    @Test
    public void anEarlyRepaymentThatCannotBeSentSaysSo() {
        repayWithoutNetwork("13650000003", "L202650000031");
        assertTrue(d.describe(), d.top() instanceof AT_HuanKuan_TiQian_Activity);
    }

    @Test
    public void aBorrowTrialOrApplicationThatCannotBeSentSaysSo() throws IOException {
        openBorrow("13650000004");
        d.backend.stop();
        // Stopping the backend before a new amount is entered makes the trial on keyboard close
        // fail first.
        d.type("at_jiekuan_money", "3000");
        d.back();    // the keyboard away: a new trial
        assertEquals(NET, ShadowToast.getTextOfLatestToast());
        // Clearing toasts lets the next assertion tell the application's message apart from the
        // trial's.
        ShadowToast.reset();
        d.tap("at_bangka_chebox");
        d.tap("at_main_huankuan");
        assertEquals(NET, ShadowToast.getTextOfLatestToast());    // the application, not an earlier message
    }

    @Test
    public void aBorrowConfirmationThatCannotBeSentSaysSo() throws IOException {
        openBorrow("13650000004");
        d.tap("at_bangka_chebox");
        d.tap("at_main_huankuan");
        // Typed before the backend stops, so only the borrow confirmation request fails and the
        // borrow screen stays.
        d.type("at_ed_code", d.backend.state().smsCode("13650000004"));
        d.backend.stop();
        d.tap("at_ed_next");
        assertEquals(NET, ShadowToast.getTextOfLatestToast());
        assertTrue(d.top() instanceof AT_JieKuan_Activity);
    }

    @Test
    public void settledLoanHasNoRepayButton() {
        login("13650000001");
        // Opened directly on the settled seeded loan with loanNo and type extras; only the settled
        // amount header shows, with no repay button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AT_My_JieKuan_XiangQing_Activity.class);
        intent.putExtra("loanNo", "L202650000012");
        intent.putExtra("type", "0");
        d.start(intent);
        assertTrue(d.texts(), d.texts().contains("已结清(元)"));
        assertFalse(d.texts(), d.texts().contains("立即还款"));
    }
}
