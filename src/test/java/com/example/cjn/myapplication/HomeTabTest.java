/*
 * Tests the home tab as the backend's user state changes. It covers the amount panel and main
 * button per identityType and loanInfo, the loan markets and carousel, the recommendation popup
 * and channel switch, the reject screens, the next-step router, location gating and the guide
 * links. Most tests start logged in through home(), then edit that user's JSON in
 * d.backend.state() and reload by pulling or tapping the tab. Each result is read from the text
 * dump, the top activity and its extras, toasts, dialogs and backend click counts. setUp grants
 * location and seeds a fix before any launch, so location blocks nothing unless a test removes the
 * fix.
 */
package com.example.cjn.myapplication;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.cjn.myapplication.Activity.AT_Home_Activity;
import com.example.cjn.myapplication.Activity.AT_OK_Activity;
import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.Activity.AT_Webcs_Activity;
import com.example.cjn.myapplication.Activity.Home.AT_Home_Reject7_Activity;
import com.example.cjn.myapplication.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.myapplication.Activity.JieKuan.AT_JieKuan_Activity;
import com.example.cjn.myapplication.Activity.Loan.AT_Loan_Web_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Phone_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_PhotoID_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_ShouXin_OK_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_XY_Phone_Web_Activity;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 9: the home tab by the user's state, its loan markets and carousel, the main button, the
 * recommendation popup and channel switch, the reject screens, the operator-phone step and the
 * links; from the app's start on the device stand-in against the backend stand-in. The phone has
 * location on (permission given, a last known fix), as a user who allowed it earlier.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabTest {
    private Device d;

    @Before
    public void setUp() {
        d = new Device();
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted up front, so no permission prompt interrupts the
        // home flows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // A last known GPS fix; tests that need no fix set it back to null before launching.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @After
    public void tearDown() {
        d.shutdown();
    }

    /** Starts the app as the seeded user with that phone (null: logged out), past the consent dialog. */
    private JsonObject home(String phone) {
        if (phone != null) {
            // The token "seed-token-" + phone picks that seeded user at start; with a null phone
            // nothing is written and the app starts logged out.
            App.editor.putString("accessToken", "seed-token-" + phone).commit();
        }
        d.launch();
        // Refuses the consent dialog; the app goes on to MainActivity all the same.
        d.tap("at_bay_btn2");
        assertTrue(d.top() instanceof MainActivity);
        // Returns the user's JSON held by the backend; tests edit it and then reload to see the
        // change.
        return phone == null ? null : d.backend.state().user(phone);
    }

    /** The user's state changed on the server: the home tab, pulled down at its top, reloads it. */
    private String refresh() {
        // Triggers the swipe-refresh layout srl_fresh and returns the text dump after the reload.
        d.pull("srl_fresh", true);
        return d.texts();
    }

    /**
     * Takes path and value pairs, so it needs an even count. A dotted path sets one level down:
     * "creditInfo.usableAmount" splits into creditInfo and usableAmount and sets usableAmount on
     * user.creditInfo. Only the first and last segments are used. Values are always written as
     * JSON strings.
     */
    private void set(JsonObject user, String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            String[] path = namesAndValues[i].split("\\.");
            JsonObject o = path.length > 1 ? user.getAsJsonObject(path[0]) : user;
            o.addProperty(path[path.length - 1], namesAndValues[i + 1]);
        }
    }

    private void loan(JsonObject user, String isLoan, String amount, String repayDate) {
        // Replaces loanInfo whole with three string fields built by plain concatenation, so values
        // must not contain quotes; loan(u, "10", "", "") writes empty amount and date.
        user.add("loanInfo", JsonParser.parseString("{\"isLoan\":\"" + isLoan + "\",\"amount\":\"" + amount + "\",\"repayDate\":\"" + repayDate + "\"}"));
    }

    /** Leaves no product in the reject list, so states 7 to 10 use the popup and dialog. */
    private void noRejectList() {
        for (JsonElement m : d.backend.state().list("loanMarkets")) {
            JsonArray types = m.getAsJsonObject().getAsJsonArray("types");
            // Walks backwards so removing an entry doesn't shift the indexes still to visit.
            for (int i = types.size() - 1; i >= 0; i--) {
                if (types.get(i).getAsString().equals("reject")) {
                    types.remove(i);
                }
            }
        }
    }

    /** Turns the carousel to a slide (in the answer's order, of the three seeded for home) and taps it. */
    private void tapSlide(int slide) {
        // The ViewPager is the first child of the at_home_lunbo view.
        ViewPager pager = (ViewPager) ((ViewGroup) d.find("at_home_lunbo", 1)).getChildAt(0);
        // The pager's index runs on past three for looping. current - current % 3 is the start of
        // the current cycle, plus slide picks the one wanted: current 7, slide 2 gives 7 - 1 + 2 =
        // 8, and 8 % 3 = 2. No smooth scroll is used.
        pager.setCurrentItem(pager.getCurrentItem() - pager.getCurrentItem() % 3 + slide, false);
        // Robolectric draws no frames, so measure and layout are run by hand to place the children
        // for the new item.
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on show is the child whose left edge equals the pager's scroll position; if
            // none matches, the method fails.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                d.settle();
                return;
            }
        }
        throw new AssertionError("no slide shown");
    }

    private String notice() {
        // Returns the first dump line containing the withdrawal-notice phrase, or an empty string
        // if no line has it.
        for (String line : d.texts().split("\n")) {
            if (line.contains("成功提现")) {
                return line;
            }
        }
        return "";
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static String extra(Activity a, String name) {
        // Reads a string extra from the intent that started the activity.
        return a.getIntent().getExtras().getString(name);
    }

    @Test
    public void loggedOutShowsPlaceholdersTheNoticeAndGoesToLogin() {
        home(null);
        String t = d.texts();
        // Logged out, the panel shows fixed placeholder text and a 200,000 ceiling instead of a
        // user's credit.
        assertTrue(t, t.contains("最高可借额度(元)") && t.contains("200,000") && t.contains("申请提现") && t.contains("极速审批"));
        String notice = notice();
        assertTrue(t, notice.endsWith("元"));
        d.waitFor(Duration.ofSeconds(3));    // the notice turns every 3 s
        // Three simulated seconds later the scrolling notice shows a different line.
        assertFalse(notice.equals(notice()));

        d.tap("at_home_btn1");    // no one-key number on this phone: the phone login, once
        assertTrue(d.top() instanceof AT_Phone_Activity);
        assertEquals("0", extra(d.top(), "login_my_phone"));
        d.back();
        assertTrue(d.top() instanceof MainActivity);
        // The first product row; logged out, it goes to login instead of the product page.
        d.tap("at_itemclick", 1);    // a product while logged out: login first
        assertTrue(d.top() instanceof AT_Phone_Activity);
    }

    @Test
    public void homeShowsEachStateTheServerHolds() {
        JsonObject u = home("13610000006");
        String t = d.texts();
        // This seeded user starts granted, with 5,000.00 usable of 8,000.00; amounts show
        // thousands separators and two decimals.
        assertTrue(t, t.contains("您还可以借(元)") && t.contains("5,000.00") && t.contains("总额度8,000.00元") && t.contains("立即提现"));

        set(u, "identityType", "2");
        // The tap is made while the home tab is showing and at its top, which reloads it.
        d.tap("at_home_rl");    // a tap on the showing home tab at its top reloads it too
        assertTrue(d.texts().contains("申请提现  <at_home_btn>"));
        set(u, "identityType", "3");
        assertTrue(refresh().contains("匹配中  <at_home_btn>"));
        set(u, "identityType", "5");
        assertTrue(refresh().contains("审核中  <at_home_btn>"));
        set(u, "identityType", "8");
        t = refresh();
        assertTrue(t, t.contains("查看结果  <at_home_btn>") && t.contains("推荐  <at_home_btn_tag>"));
        set(u, "identityType", "11", "creditInfo.usableAmount", "0.00");
        assertTrue(refresh().contains("放款中  <at_home_btn>"));
        set(u, "identityType", "13");
        assertTrue(refresh().contains("补充信息  <at_home_btn>"));

        set(u, "identityType", "6", "creditInfo.usableAmount", "2000.00");
        loan(u, "20", "3000.00", "2026-11-20");
        t = refresh();
        // isLoan 20 gives the overdue line, yet the withdraw button stays.
        assertTrue(t, t.contains("您当前有逾期订单") && t.contains("立即提现"));
        loan(u, "40", "3150.00", "2026-12-20");
        // isLoan 40 shows the repayment date and amount on at_home_hktext.
        assertTrue(refresh().contains("2026-12-20应还3,150.00元  <at_home_hktext>"));
        d.tap("at_home_hktext");    // the repayment line: my loans
        assertTrue(d.top() instanceof AT_My_JieKuan_Activity);
        d.back();
        loan(u, "30", "5000.00", "2026-12-25");
        set(u, "channelNo", "baixin", "creditInfo.usableAmount", "1000.00");
        t = refresh();
        assertTrue(t, t.contains("应还5,000.00元") && !t.contains("立即提现  <at_home_btn>"));    // paying out: baixin may not borrow
        loan(u, "10", "", "");
        // isLoan 10 with empty fields reads as no loan, and the line shows the rate instead.
        assertTrue(refresh().contains("年利率18%"));
    }

    @Test
    public void xiaoyCreditCountsDownAndRefreshesWhenItLapses() {
        JsonObject u = home("13610000016");
        // A due time 3 s from now, in the yyyy-MM-dd HH:mm:ss form the app reads.
        String due = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date(System.currentTimeMillis() + 3000));
        set(u, "creditInfo.dueDate", due);
        assertTrue(refresh().contains("后失效  <at_home_hktext>"));
        set(u, "identityType", "7", "nextch", "judd");    // lapsed: the server recommends another channel
        // Polls every 200 ms for up to 15 s of real time, settling each round so queued
        // main-thread work runs.
        long end = System.currentTimeMillis() + 15000;    // the countdown ticks in real seconds
        while (System.currentTimeMillis() < end && !d.texts().contains("继续申请")) {
            sleep(200);
            d.settle();
        }
        assertTrue(d.texts().contains("继续申请  <at_home_btn>"));
    }

    @Test
    public void loanMarketsOpenTheirPagesAndTheCarouselByType() {
        // An extra product of type home with an empty icon and an empty remark list, so it shows
        // with no tag.
        JsonObject market = JsonParser.parseString("{\"loanMarketId\":\"LM91\",\"dcName\":\"无标签贷\",\"dcPath\":\"https://www.lender.example/market/none.html\","
                + "\"androidStatus\":\"app\",\"icon\":\"\",\"loanPeople\":\"12\",\"maxAmt\":\"3000\",\"dayInterestRate\":\"0.03%\",\"isHot\":\"0\",\"remark\":\"[]\","
                + "\"types\":[\"home\"],\"clicks\":0}").getAsJsonObject();
        d.backend.state().list("loanMarkets").add(market);
        home("13610000006");
        assertTrue(Constant.Home_loanMarket);    // the reject probe found products
        String t = d.texts();
        // The seeded home products and the added one are listed, with the tag from the first
        // product's remark; 安心借 is not among them.
        assertTrue(t, t.contains("速享贷") && t.contains("放款快  <at_loan_tag1>") && t.contains("无标签贷") && !t.contains("安心借"));

        d.tap("at_itemclick", 1);
        assertTrue(d.top() instanceof AT_Loan_Web_Activity);
        assertEquals("https://www.lender.example/market/suxiang.html", extra(d.top(), "url"));
        // Opening a product counts one click on its backend record.
        assertEquals(1, d.backend.state().find("loanMarkets", "loanMarketId", "LM01").get("clicks").getAsInt());
        d.back();
        d.tap("at_itemclick", 2);    // a download product: the browser
        assertTrue(d.describe().contains("sent outside the app: Intent { act=android.intent.action.VIEW dat=https://www.partner.example/"));

        // Slides are tapped in the answer's order: 0 opens a web page with a title, 1 a shop page
        // with a shopId, 2 the browser.
        tapSlide(0);
        assertTrue(d.top() instanceof AT_Web_Activity);
        assertEquals("新人福利", extra(d.top(), "title"));
        d.back();
        tapSlide(1);
        assertEquals("S003", extra(d.top(), "shopId"));
        d.back();
        assertTrue(d.top() instanceof MainActivity);
        tapSlide(2);    // a download: the browser
        // A browser download leaves MainActivity on top; only the outside intent shows it.
        assertTrue(d.top() instanceof MainActivity);
        String shown = d.describe();
        assertTrue(shown, shown.contains("act=android.intent.action.VIEW dat=https://www.partner.example/"));
    }

    @Test
    public void mainButtonGoesWhereTheStateSays() {
        JsonObject u = home("13610000006");
        d.tap("at_home_btn1");    // granted, judd: the check, then the borrow page with the channel's terms
        assertTrue(d.top() instanceof AT_JieKuan_Activity);
        assertEquals("5000.00", extra(d.top(), "at_home_money"));
        d.back();

        set(u, "channelNo", "bige", "creditInfo.usableAmount", "800.00");
        refresh();
        d.tap("at_home_btn1");
        assertTrue(d.texts().contains("最小借款金额为1000元"));
        // Closes the minimum-amount dialog.
        d.tap("at_bay_btn2");

        loan(u, "20", "3000.00", "2026-11-20");
        refresh();
        d.tap("at_home_btn1");    // overdue: the reminder, then my loans
        // at_bay_btn1 on the overdue reminder goes to my loans.
        d.tap("at_bay_btn1");
        assertTrue(d.top() instanceof AT_My_JieKuan_Activity);
        d.tap("at_title_back");
        d.tap("at_bay_btn2");    // the reminder stays until closed

        loan(u, "30", "5000.00", "2026-12-25");
        refresh();
        d.tap("at_home_btn1");
        // isLoan 30 refuses a new loan with a toast.
        assertTrue(d.describe().contains("toast: 您尚有待结清借款，请还款后再借款"));

        loan(u, "10", "", "");
        set(u, "identityType", "5");
        refresh();
        d.tap("at_home_btn1");
        assertTrue(d.describe().contains("toast: 额度审核中，请稍后"));

        set(u, "identityType", "2", "next", "real");
        refresh();
        d.tap("at_home_btn1");    // credit steps to do: the router opens the step the answer names
        assertTrue(d.top() instanceof AT_PhotoID_Activity);
        assertEquals("real", Constant.next);
    }

    @Test
    public void locationServicesOffAskToTurnThemOnOrGoOnWithout() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // GPS off and no last fix, so the borrow check asks about location services.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);    // services off: no fix
        home("13610000006");
        d.tap("at_home_btn1");
        assertTrue(d.texts(), d.texts().contains("定位服务未开启"));
        d.tap("at_bay_btn1");                      // 去开启: the phone's location settings
        // The settings intent is the latest one sent outside the app.
        assertTrue(d.external.get(d.external.size() - 1).contains("android.settings.LOCATION_SOURCE_SETTINGS"));
        d.tap("at_home_btn1");
        d.tap("at_bay_btn2");                      // 暂不开启: on without a fix
        assertTrue(d.top() instanceof AT_JieKuan_Activity);
    }

    @Test
    public void theAppListensForALocationOnlyUntilTheFirstFix() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);    // location on, no fix yet
        home("13610000006");
        d.tap("at_home_btn1");
        // A second tap while waiting for a fix does not add a listener.
        d.tap("at_home_btn1");
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());    // one listener, however many taps
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // setTime gives the fix a current timestamp.
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        d.settle();
        // The listener is removed once the first fix arrives.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void xiaoyBorrowsOnItsWebPageWhileCreditIsLeft() {
        JsonObject u = home("13610000016");
        d.tap("at_home_btn1");
        Activity web = d.top();
        assertTrue(web instanceof AT_XY_Phone_Web_Activity);
        // For this user the main button opens the lender's borrow page, passing the usable amount
        // 3000.00 in its url.
        assertTrue(extra(web, "url"), extra(web, "url").startsWith("https://www.lender.example/otherpage/#/pages/index/xyLoan?amount=3000.00"));
        assertEquals(API.Uri + "otherpage/#/pages/index/jumpingLoan", extra(web, "backUrl"));
        d.tap("at_title_back");

        set(u, "creditInfo.usableAmount", "0.00");    // xiaoy has no minimum: the check itself refuses
        refresh();
        d.tap("at_home_btn1");
        // The refusal keeps MainActivity on top.
        assertTrue(d.describe().contains("toast: 您暂无可用额度"));
        assertTrue(d.top() instanceof MainActivity);
    }

    /** The next-step router: each step the server names opens its screen (contact by channel). */
    @Test
    public void routerOpensTheScreenOfEachStep() {
        home(null);
        Activity main = d.top();
        // Each row holds the next step, the channel and the expected activity's simple name; null
        // means the step starts nothing, as for "close".
        String[][] steps = {{"none", "", "AT_Home_Reject_Activity"}, {"real", "", "AT_PhotoID_Activity"},
                {"mate", "", "AT_Matching_Activity"}, {"channelreal", "baixin", "AT_Again_Photo"}, {"face", "judd", "AT_FaceID_Activity"},
                {"contact", "bige", "AT_JDD_Message_Activity"}, {"contact", "baixin", "AT_Message_Activity"},
                {"contact", "xiaoy", "AT_XiaoYing_Message_Activity"}, {"contract", "judd", "AT_ShouQuan_Web_Activity"},
                {"finish", "judd", "AT_ShouXin_OK_Activity"}, {"bankcard", "judd", "AT_BangKa_Activity"},
                {"loan", "xiaoy", "AT_JieKuan_Apply_Activity"}, {"close", "judd", null}};
        for (String[] step : steps) {
            // The router is called directly with the main activity rather than through a tap.
            com.example.cjn.myapplication.Utils.AT_Next_ChannelNo.Next(main, step[0], step[1]);
            // getNextStartedActivity takes the start off the queue, so each row sees only its own.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Strips the package from the short class name; the step name is the failure message.
            assertEquals(step[0], step[2], started == null ? null : started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // The router also sets Constant.ChannelNo to the channel it was given, including the
            // empty string.
            assertEquals(step[1], Constant.ChannelNo);
        }
    }

    @Test
    public void recommendationPopupSwitchesTheChannelOrIsNeverShownAgain() {
        d.backend.state().user("13610000007");
        noRejectList();
        JsonObject u = home("13610000007");
        // With no reject-list products the flag is false, so the popup appears on the home tab.
        assertFalse(Constant.Home_loanMarket);
        assertNotNull(d.dialog());
        assertTrue(d.texts().contains("为您推荐新的借款渠道"));
        assertEquals(R.mipmap.at_yj20, shadowOf(((ImageView) d.find("img", 1)).getDrawable()).getCreatedFromResId());
        d.tap("at_home_tuijian_btn3");    // never for this channel
        // Refusing saves the current channel under at_home_tuijian, so a reload shows no popup for
        // it.
        assertEquals("judd", App.settings.getString("at_home_tuijian", ""));
        refresh();
        assertNull(d.dialog());

        set(u, "channelNo", "baixin", "nextch", "bige");    // a new recommendation: the popup again
        refresh();
        d.tap("at_home_tuijian_btn1");
        // Switching changes the user's channel on the backend and records the previous one in
        // triedChannels.
        assertEquals("bige", u.get("channelNo").getAsString());
        assertEquals("baixin", u.getAsJsonArray("triedChannels").get(0).getAsString());
        assertTrue(d.top() instanceof AT_ShouXin_OK_Activity);    // all bige steps are done: in review
        assertEquals("5", u.get("identityType").getAsString());
    }

    @Test
    public void rejectScreensListProductsAndReject7SwitchesOnContinue() {
        JsonObject u = home("13610000007");
        // With reject-list products present the flag is true and the popup stays away.
        assertTrue(Constant.Home_loanMarket);
        assertNull(d.dialog());    // with a reject list no popup: the button leads to the list
        d.tap("at_home_btn1");
        Activity reject7 = d.top();
        assertTrue(reject7 instanceof AT_Home_Reject7_Activity);
        assertEquals(R.mipmap.at_yj20, shadowOf(((ImageView) d.find("img", 1)).getDrawable()).getCreatedFromResId());
        assertTrue(d.texts().contains("安心借"));
        // at_finsh continues on the reject screen and switches the channel as the popup would.
        d.tap("at_finsh");
        assertEquals("bige", u.get("channelNo").getAsString());
        assertTrue(d.top() instanceof AT_ShouXin_OK_Activity);
        d.back();

        set(u, "identityType", "8");
        refresh();
        d.tap("at_home_btn1");
        assertTrue(d.top() instanceof AT_Home_Reject_Activity);
        // The title's right image shows a notice about partner products; at_dia_back closes it.
        d.tap("at_title_right_img");
        assertTrue(d.texts().contains("以下产品由合作机构提供"));
        d.tap("at_dia_back");
        // The second row is opened, counting a click on LM02.
        d.tap("at_itemclick", 2);
        assertTrue(d.top() instanceof AT_Loan_Web_Activity);
        assertEquals("安心借", extra(d.top(), "title"));
        assertEquals(1, d.backend.state().find("loanMarkets", "loanMarketId", "LM02").get("clicks").getAsInt());
        d.back();
        // at_jump_loan leaves the reject screen for the main screen.
        d.tap("at_jump_loan");
        assertTrue(d.top() instanceof MainActivity);
    }

    /** Issue 18: a sign-in or sign-out in the same run reloads the tab as on opening, at its top. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)    // text measures as on a phone, so the lists fill the page
    public void signInAndSignOutReloadTheTab() {
        // Starts logged out, so signIn goes through the login bar.
        home(null);
        signIn("13610000046");
        String t = d.texts();
        assertTrue(t, t.contains(bill("L202610000461") + "  <at_home_hktext>"));
        // After sign-in the home scroll view is back at its top.
        assertEquals(0, d.find("at_home_sll", 1).getScrollY());
        d.tap("at_my_rl");
        d.tap("at_title_right_img2");
        // Signs out through the My tab's settings; the home tab reloads as logged out.
        d.tap("at_more_tuichu");
        t = d.texts();
        assertTrue(t, t.contains("最高可借额度(元)") && !t.contains("应还"));

        signIn("13610000008");    // the reject list is probed for the new user
        assertTrue(Constant.Home_loanMarket);
        d.tap("at_home_btn1");
        assertTrue(d.top() instanceof AT_Home_Reject_Activity);
    }

    /** What the home line says is due on a loan: its first unpaid period's date and amount. */
    private String bill(String loanNo) {
        // Uses the first period of the loan's schedule. The amount goes through %,.2f, so "3000"
        // becomes "3,000.00" and sits between the date and the closing 元.
        JsonObject period = d.backend.state().find("loans", "loanNo", loanNo).getAsJsonArray("schedule").get(0).getAsJsonObject();
        return period.get("repaymentDay").getAsString() + "应还"
                + String.format("%,.2f", new java.math.BigDecimal(period.get("repaymentAmount").getAsString())) + "元";
    }

    /** Issue 20: the home users who borrowed have their loans: the home line and my loans agree. */
    @Test
    public void homeLoanLinesLeadToTheLoansBehindThem() {
        home("13610000036");
        assertTrue(d.texts().contains("您当前有逾期订单  <at_home_hktext>"));
        d.tap("at_home_btn1");    // overdue: the reminder, then my loans
        d.tap("at_bay_btn1");
        assertTrue(d.top() instanceof AT_My_JieKuan_Activity);
        String t = d.texts();
        // The overdue user's loan of 3,000.00 shows as overdue in my loans.
        assertTrue(t, t.contains("3,000.00元") && t.contains("已逾期"));
        d.tap("at_title_back");
        // Closes the reminder, which stays until closed.
        d.tap("at_bay_btn2");

        d.tap("at_my_rl");
        d.tap("at_title_right_img2");
        d.tap("at_more_tuichu");
        signIn("13610000046");
        d.tap("at_home_hktext");    // the repayment line: the loan it names
        assertTrue(d.top() instanceof AT_My_JieKuan_Activity);
        t = d.texts();
        assertTrue(t, t.contains("3,000.00元") && !t.contains("已逾期"));
    }

    /**
     * Issue 23: a loan in repayment (isLoan 40) lets the user borrow again; the new loan is being
     * paid out (30): the main button refuses, and it heads my loans with no repay button.
     */
    @Test
    public void aLoanInRepaymentAllowsBorrowingAndOneBeingPaidOutDoesNot() {
        home("13650000001");
        assertTrue(d.texts(), d.texts().contains("立即提现  <at_home_btn>"));
        d.tap("at_home_btn1");
        assertTrue(d.top() instanceof AT_JieKuan_Activity);
        // Types the borrow amount; the back press that follows hides the keyboard so a new trial
        // is computed.
        d.type("at_jiekuan_money", "1000");
        d.back();    // the keyboard away: a new trial
        // Ticks the agreement, submits, then enters the SMS code the backend issued for this
        // phone.
        d.tap("at_bangka_chebox");
        d.tap("at_main_huankuan");
        d.type("at_ed_code", d.backend.state().smsCode("13650000001"));
        d.tap("at_ed_next");
        d.back();
        d.tap("at_home_btn1");
        assertTrue(d.describe().contains("toast: 您尚有待结清借款，请还款后再借款"));

        d.tap("at_home_hktext");
        String t = d.texts();
        // The new 1,000.00 loan is listed above the older 5,000.00 one and is being paid out.
        assertTrue(t, t.indexOf("1,000.00元") < t.indexOf("5,000.00元") && t.contains("放款中"));
        d.tap("at_itemclick");
        // The paying-out loan's detail has no next (repay) button.
        assertFalse(d.texts(), d.texts().contains("<at_next>"));
    }

    /** Issue 20: matching turns down a user every channel turned down before; the reject list follows. */
    @Test
    public void matchingRejectsAUserNoChannelTakesAndTheRejectListFollows() {
        JsonObject u = home("13640000013");
        assertTrue(Constant.Home_loanMarket);
        d.tap("at_home_btn1");    // at the matching step
        assertTrue(d.top() instanceof AT_Home_Reject_Activity);
        // Matching moved the user to identityType 8 on the backend.
        assertEquals("8", u.get("identityType").getAsString());
        d.back();
        assertTrue(refresh().contains("查看结果  <at_home_btn>"));
    }

    private void signIn(String phone) {
        // Starts from the logged-out login bar, switches the login page to password mode and signs
        // in with the seeded password; MainActivity must end on top.
        d.tap("at_home_btn1");
        d.type("at_login_phone_et", phone);
        d.tap("at_login");
        d.tap("at_sign_text_mima");
        d.type("at_login_password_et_pass", "abc12345");
        d.tap("at_login_pass");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void switchWithNoChannelLeftFallsBackToTheRejection() {
        noRejectList();
        JsonObject u = home("13610000007");
        // All three other channels are marked tried, so the switch has none left to offer.
        JsonArray tried = new JsonArray();
        for (String c : new String[]{"bige", "baixin", "xiaoy"}) {
            tried.add(c);
        }
        u.add("triedChannels", tried);
        d.tap("at_home_tuijian_btn1");
        // The channel stays as it was, and the rejection text shows.
        assertEquals("judd", u.get("channelNo").getAsString());
        assertTrue(d.texts().contains("很抱歉，您的综合评分不足"));
    }

    @Test
    public void operatorPhoneStepOpensItsPageAndTheMainScreenStays() {
        home("13610000004");
        d.tap("at_home_btn1");
        Activity web = d.top();
        assertTrue(web instanceof AT_XY_Phone_Web_Activity);
        assertTrue(extra(web, "url").startsWith("https://www.lender.example/operator/#/auth?taskId="));
        assertEquals(API.Uri + "otherpage/#/pages/index/jumpingPhone", extra(web, "backUrl"));
        d.tap("at_title_back");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void rejectListsWithoutNetworkSaySo() {
        home("13610000007");
        // Stopped after the home tab has loaded, so only the reject list's own request fails.
        d.backend.stop();
        d.tap("at_home_btn1");
        assertTrue(d.top() instanceof AT_Home_Reject7_Activity);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Reset so the second check can only see the toast from the directly started screen.
        ShadowToast.reset();
        d.start(new Intent(RuntimeEnvironment.getApplication(), AT_Home_Reject_Activity.class));
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePhoneStepWithoutNetworkSaysSo() {
        home("13610000004");
        d.backend.stop();
        d.tap("at_home_btn1");    // the router asks for the operator's page
        // With no answer the router starts nothing: the main screen stays and a toast shows.
        assertTrue(d.top() instanceof MainActivity);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeLinksOpenTheGuides() {
        home(null);
        d.tap("at_home_jkweb");
        assertEquals("还款指南", extra(d.top(), "title"));
        assertTrue(extra(d.top(), "url").endsWith("/pages/index/reimbursement"));
        d.back();
        d.tap("at_home_hkweb");
        assertEquals("借款指南", extra(d.top(), "title"));
        d.back();
        d.tap("at_home_fenqi");
        assertTrue(d.top() instanceof AT_Webcs_Activity);
        d.back();
        android.support.v4.widget.NestedScrollView sv = (android.support.v4.widget.NestedScrollView) d.find("at_home_sll", 1);
        // 400 px down is enough for the compact title bar to replace the full one.
        sv.scrollTo(0, 400);
        d.settle();
        assertTrue(d.texts().contains("申请提现  <at_home_title2_btn>"));    // scrolled: the compact title bar
        d.tap("at_home_rl");    // the showing tab, scrolled down: back to the top
        // 40 frames of 16 ms, about 640 ms of simulated time, let the smooth scroll back to the
        // top finish.
        for (int frame = 0; frame < 40; frame++) {
            d.waitFor(Duration.ofMillis(16));
            sv.computeScroll();    // what drawing a frame does (Robolectric draws none)
        }
        assertEquals(0, sv.getScrollY());

        d.tap("at_home_daichao_isshow");    // more products: the loan tab
        // The more-products link selects the loan tab, which Constant.at_top holds as 3.
        assertEquals(3, Constant.at_top);
    }

    /** Nothing in the app starts these two screens (issue 9 job 6); started directly they work. */
    @Test
    public void creditSummaryAndDoneScreensOpen() {
        // A seeded token makes the directly started screen load this user's credit.
        App.editor.putString("accessToken", "seed-token-13610000006").commit();
        Activity summary = d.start(new Intent(RuntimeEnvironment.getApplication(), AT_Home_Activity.class));
        String t = d.texts();
        assertTrue(t, t.contains("5000.00  <at_home_money>") && t.contains("8000.00  <at_home_moneyall>"));
        d.tap("at_main_huankuan");
        assertTrue(d.top() instanceof AT_My_JieKuan_Activity);
        d.back();
        d.tap("at_main_jiekuan");
        assertTrue(d.top() instanceof MainActivity);
        // Going to the main screen finishes the summary screen.
        assertTrue(summary.isFinishing());

        d.start(new Intent(RuntimeEnvironment.getApplication(), AT_OK_Activity.class));
        assertTrue(d.texts().contains("认证完成  <at_title_tv>"));
        // at_main leaves the done screen for the main screen.
        d.tap("at_main");
        assertTrue(d.top() instanceof MainActivity);
    }
}
