/*
 * Drives the loan tab from app launch. openLoanTab optionally stores a token, launches and taps
 * through to the list; the tests then tap products, banner slides and the title icon. They check
 * the activity on top, the texts shown, and the records in the backend state the Device holds. The
 * onekey.phone system property supplies the number the one-key sign-in reports: it is set once for
 * the class, restored after each test and removed at the end. find walks a view tree depth-first
 * to reach the one-key screen's checkbox and button by type.
 */
package com.example.cjn.myapplication;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import com.chuanglan.shanyan_sdk.OneKeyAuthActivity;
import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.Activity.Loan.AT_Loan_Web_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Phone_Activity;
import com.example.cjn.myapplication.Activity.Shop.AT_Shop_Item_Activity;
import com.google.gson.JsonObject;
import com.stx.xhb.xbanner.XBanner;

import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The loan tab and the loan product pages (issue 11), from the app's start on the device stand-in
 * against the backend stand-in. The phone of the run (one-key sign-in) is 13630000002; the loan
 * tab lists LM01 (in-app page), LM02, LM03 (download) and three slides: web page, shop, download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoanTest {
    private Device d;

    @BeforeClass
    public static void phoneOfTheRun() {
        System.setProperty("onekey.phone", "13630000002");
    }

    @AfterClass
    public static void noPhone() {
        System.clearProperty("onekey.phone");
    }

    @Before
    public void setUp() {
        d = new Device();
    }

    @After
    public void tearDown() {
        // Restored before shutdown because authPageFailureFallsBackToPhoneLoginForTheLoanTab
        // clears it mid-test, and the following test expects it set.
        System.setProperty("onekey.phone", "13630000002");
        d.shutdown();
    }

    /**
     * A non-null token is committed through App.editor before launch, so the app starts signed in
     * with it. A null token leaves the settings as they are. The two taps then reach the list.
     */
    private void openLoanTab(String token) {
        if (token != null) {
            App.editor.putString("accessToken", token).commit();
        }
        d.launch();
        d.tap("at_bay_btn2");
        d.tap("at_loan_rl");
    }

    /**
     * part is used as a regex, and the limit -1 keeps trailing empty pieces so a match at the very
     * end still counts. For example, "xAxA" split on "A" gives ["x", "x", ""], that is 3 - 1 = 2;
     * without -1 the trailing piece is dropped and the count would be 1.
     */
    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    /** Swipes the banner to one slide (0, 1, 2 in the answer's order) and taps it. */
    private void tapSlide(int slide) {
        XBanner banner = (XBanner) d.find("at_home_lunbo", 1);
        banner.setAutoPlayAble(false);    // the slide stays where the user swiped it
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Assumes three slides repeating in order. Subtracting index mod 3 finds the start of the
        // current cycle, and adding slide lands on the wanted one: index 301 with slide 2 gives
        // 300 + 2 = 302. The false skips the animation.
        pager.setCurrentItem(pager.getCurrentItem() - pager.getCurrentItem() % 3 + slide, false);
        d.settle();
        // The shown page is the child whose left edge equals the pager's scroll offset. Child
        // order need not match slide order, so the slide index cannot be used as a child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                d.settle();
                return;
            }
        }
        throw new AssertionError("no slide shown");
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp-xhdpi")    // short enough for the list to scroll
    public void loanTabListsProductsAndBannerRefreshesAndScrollsToTop() {
        openLoanTab(null);
        String t = d.texts();
        assertTrue(t, t.contains("借款  <at_home_title_text>") && t.contains("安心借") && t.contains("闪电花")
                && t.contains("暂无更多  <at_logn_nomore>"));
        d.find("at_home_lunbo", 1);
        int before = count(d.texts(), "速享贷");

        // A tap while the list is at the top refreshes it. The count staying equal shows the
        // reload replaced the entries instead of appending them.
        d.tap("at_loan_rl");    // again, at the top: refresh, the list is not doubled
        assertEquals(before, count(d.texts(), "速享贷"));
        // The copied first market gets a new dcName and is added straight to backend state, so
        // only a reload can bring it onto the screen.
        JsonObject added = d.backend.state().list("loanMarkets").get(0).getAsJsonObject().deepCopy();
        added.addProperty("dcName", "新上线");
        d.backend.state().list("loanMarkets").add(added);
        d.pull("at_logn_recy", true);    // the list pulled down: it reloads
        assertTrue(d.texts().contains("新上线"));

        ScrollView sv = (ScrollView) d.find("at_home_sll", 1);
        sv.scrollTo(0, 200);
        d.settle();
        assertTrue(sv.getScrollY() > 0);
        d.tap("at_loan_rl");    // again, scrolled down: a smooth scroll back to the top
        // Forty frames of 16 ms, about 640 ms, give the smooth scroll time to finish, and each
        // computeScroll advances the scroller by the time elapsed.
        for (int frame = 0; frame < 40; frame++) {
            d.waitFor(Duration.ofMillis(16));
            sv.computeScroll();    // what drawing a frame does (Robolectric draws none)
        }
        assertEquals(0, sv.getScrollY());
    }

    @Test
    public void productTapRecordsTheClickAndOpensItsPage() {
        openLoanTab("seed-token-13630000001");
        // Index 1 is the first product, LM01. Its click record must carry that id and the phone
        // tied to the seeded token.
        d.tap("at_itemclick", 1);
        JsonObject click = d.backend.state().list("loanMarketClicks").get(0).getAsJsonObject();
        assertEquals("LM01", click.get("loanMarketId").getAsString());
        assertEquals("13630000001", click.get("phone").getAsString());
        assertTrue(d.top() instanceof AT_Loan_Web_Activity);
        String t = d.texts();
        assertTrue(t, t.contains("速享贷  <at_title_tv>") && t.contains("web page https://www.lender.example/market/suxiang.html"));
        d.tap("at_title_back");
        assertTrue(d.top() instanceof MainActivity);

        // Index 3 is the third product, and tapping it hands a VIEW intent to the browser instead
        // of opening an in-app page.
        d.tap("at_itemclick", 3);    // a product to download: the browser
        String shown = d.describe();
        assertTrue(shown, shown.contains("VIEW dat=https://www.partner.example/"));
    }

    @Test
    public void loggedOutProductTapSignsInByOneKeyAndReturnsToTheLoanTab() {
        openLoanTab(null);
        d.waitFor(Duration.ofSeconds(1));    // the app lets one sign-in tap through per second
        d.tap("at_itemclick", 2);
        assertTrue(d.top() instanceof OneKeyAuthActivity);
        View root = d.top().getWindow().getDecorView();
        CheckBox agree = find(root, CheckBox.class);
        // Clicks only when the box is unticked, because a click would untick an already ticked
        // box.
        if (!agree.isChecked()) {
            agree.performClick();
        }
        // The first Button found depth-first is taken as the sign-in button.
        find(root, Button.class).performClick();
        d.settle();
        assertTrue(d.top() instanceof MainActivity);
        assertTrue(d.texts().contains("借款  <at_home_title_text>"));
        // A non-empty accessToken in App.settings is the lasting effect of the sign-in.
        assertTrue(!App.settings.getString("accessToken", "").isEmpty());

        d.tap("at_itemclick", 2);    // now signed in: the product page
        assertTrue(d.top() instanceof AT_Loan_Web_Activity);
    }

    @Test
    public void authPageFailureFallsBackToPhoneLoginForTheLoanTab() {
        openLoanTab(null);
        System.clearProperty("onekey.phone");    // the number is gone when the auth page opens
        d.waitFor(Duration.ofSeconds(1));
        d.tap("at_itemclick", 1);
        assertTrue(d.top() instanceof AT_Phone_Activity);
        // The fallback opens the phone screen with login_my_phone set to "loan", the same value
        // LoginTest passes when entering from the loan tab.
        assertEquals("loan", d.top().getIntent().getStringExtra("login_my_phone"));
    }

    @Test
    public void bannerTapsFollowTheirTypeAndTheAccountPopupShows() {
        openLoanTab(null);
        tapSlide(0);    // type 2: a web page
        assertTrue(d.top() instanceof AT_Web_Activity);
        assertTrue(d.texts().contains("借款攻略  <at_title_tv>"));
        d.back();
        tapSlide(1);    // type 1: a shop
        assertTrue(d.top() instanceof AT_Shop_Item_Activity);
        assertTrue(d.texts().contains("老北京涮肉坊  <at_shop_item_name>"));
        d.back();
        tapSlide(2);    // type 3: the browser
        String shown = d.describe();
        assertTrue(shown, shown.contains("VIEW dat=https://www.partner.example/"));

        // The title's right icon opens a popup with the copy action, and at_gzh_close dismisses it
        // again.
        d.tap("at_title_right_img");
        assertTrue(d.texts().contains("复制公众号名称"));
        d.tap("at_gzh_close");
    }

    /**
     * Returns the view itself if it matches; otherwise it returns the first match among the
     * children in child order, searching each child's subtree fully before the next. Returns null
     * when nothing matches.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
