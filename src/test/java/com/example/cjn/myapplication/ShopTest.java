/*
 * Drives the shop tab, shop and item pages, buying and the order tabs from the app's launch, on a
 * fixed 360×640 dp xhdpi screen, then checks the shown texts and the backend's order list. openTab
 * optionally stores a token before launching and picks a tab. Helpers walk the view tree as a user
 * would see it: findText and texts visit only visible views, and tapText clicks the nearest
 * clickable ancestor of a text. orderPage reads one order tab through the fragment tag the pager
 * gives each page. Assertions on d.texts() rely on shown texts being followed by "  <id>" when
 * their view has one.
 */
package com.example.cjn.myapplication;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.myapplication.Activity.Order.AT_Order_Activity;
import com.example.cjn.myapplication.Activity.Order.AT_Order_OK_Activity;
import com.example.cjn.myapplication.Activity.Shop.AT_Confirm_Order_Activity;
import com.example.cjn.myapplication.Activity.Shop.AT_Shop_FenLei_Activity;
import com.example.cjn.myapplication.Activity.Shop.AT_Shop_Item_Activity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.ShopApi;
import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The shop tab, shops, items and orders (issue 10), driven from the app's start on the device
 * stand-in against the backend stand-in. Seed: Beijing (the default city) has 5 shops, a page is
 * 4; user 13630000001 has a usable order (2 uses, 2 stores) and a used one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopTest {
    /**
     * The seeded user's token. lastOrderOf looks up the same user by the phone it contains.
     */
    static final String USER = "seed-token-13630000001";
    private Device d;

    @Before
    public void setUp() {
        d = new Device();
    }

    @After
    public void tearDown() {
        d.shutdown();
    }

    private void openTab(String token, String tab) {
        // A null token stores nothing, so the tab opens with whatever the new Device holds.
        if (token != null) {
            App.editor.putString("accessToken", token).commit();
        }
        d.launch();
        // The bottom bar's second button comes first, then the requested tab.
        d.tap("at_bay_btn2");
        d.tap(tab);
    }

    // ---- a finger on the screen ----

    /** Taps the first shown text (in the dialog first) where a finger would: its clickable parent. */
    static void tapText(Device d, String text) {
        // Searches the open dialog first and falls back to the activity window, so texts behind a
        // dialog can still be tapped.
        View root = d.dialog() != null ? d.dialog().getWindow().getDecorView() : d.top().getWindow().getDecorView();
        View v = findText(root, text);
        if (v == null && d.dialog() != null) {
            v = findText(d.top().getWindow().getDecorView(), text);
        }
        if (v == null) {
            throw new AssertionError("no shown text " + text + " on " + d.describe());
        }
        // Climbs parents until one is clickable, the view a finger actually hits.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs posted work so the next assertion sees the result of the click.
        d.settle();
    }

    static View findText(View v, String text) {
        // A hidden or gone view ends the search of its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Needs an exact match and returns the first in depth-first order.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Appends visible TextView texts in depth-first order to out and returns that same list.
     */
    static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    texts(((ViewGroup) v).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    /** The shown texts of page pos of the order tabs. */
    private List<String> orderPage(int pos) {
        ViewPager vp = (ViewPager) d.find("at_order_vp", 1);
        // The tag follows the "android:switcher:<pager id>:<position>" pattern of the pager's
        // adapter. The page must already exist, so its tab is tapped first.
        Fragment page = ((FragmentActivity) d.top()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + vp.getId() + ":" + pos);
        return texts(page.getView(), new ArrayList<String>());
    }

    /**
     * Orders keep the order they were added in, so the last match is the newest. Returns null if
     * the phone has none.
     */
    private JsonObject lastOrderOf(String phone) {
        JsonObject last = null;
        for (JsonElement e : d.backend.state().list("orders")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    // ---- the jobs ----

    @Test
    public void shopTabPagesShopsAndEveryCityControlOpensThePicker() {
        openTab(null, "at_shop_rl");
        String t = d.texts();
        // Five shops at four per page: the fifth is not on the first page.
        assertTrue(t, t.contains("北京市  <at_shop_city>") && t.contains("老北京涮肉坊") && t.contains("悦美美甲美睫"));
        assertFalse(t.contains("动力健身工作室"));
        d.find("hIndicator", 1);    // shown: six menu entries, five fit
        d.find("at_shop_banner2", 1);

        // a finger scrolls the page to its end and pulls up: the last local page, then the other
        // cities' shops and the end
        NestedScrollView sv = (NestedScrollView) d.find("at_scroll", 1);
        // Pulls up until the page cannot scroll further, at most ten times. The extra pull then
        // loads the other cities and the end marker.
        for (int i = 0; i < 10 && sv.canScrollVertically(1); i++) {
            d.pull("srl_fresh", false);
        }
        d.pull("srl_fresh", false);
        t = d.texts();
        assertTrue(t, t.contains("动力健身工作室") && t.contains("本地商家已全部展示，看看其他城市的商家")
                && t.contains("弄堂生煎  <at_yidi_name>") && t.contains("没有更多商家了"));

        // scrolled down, the header is the white one; its city label opens the picker too
        assertTrue(t, t.contains("北京市  <at_shop_city1>") && !t.contains("<at_shop_city>"));
        d.tap("at_shop_city1");
        // Picking the other city swaps the lists: its shops become nearby and the first city's
        // move to other cities.
        tapText(d, "上海市");
        t = d.texts();
        assertTrue(t, t.contains("上海市  <at_shop_city") && t.contains("弄堂生煎  <at_fujin_name>")
                && t.contains("老北京涮肉坊  <at_yidi_name>"));

        d.tap("at_shop_rr");
        assertTrue(d.texts().contains("复制公众号名称"));
        d.tap("at_gzh_close");
    }

    @Test
    public void categorySearchAndShopPage() {
        openTab(null, "at_shop_rl");
        tapText(d, "洗车");
        assertTrue(d.top() instanceof AT_Shop_FenLei_Activity);
        String t = d.texts();
        assertTrue(t, t.contains("洗车  <at_title_tv>") && t.contains("蓝鲸洗车（海淀店）") && !t.contains("老北京涮肉坊"));
        d.back();

        d.tap("at_shop_sousuo");
        d.type("at_sousuo_et", "精洗");    // an item's name: finds the shops selling it
        d.tap("at_sousuo_btn");
        // The Device's description reports whether the soft keyboard is up.
        assertFalse(d.describe().contains("soft keyboard up"));    // the search puts the keyboard away
        t = d.texts();
        assertTrue(t, t.contains("蓝鲸洗车（朝阳店）") && t.contains("蓝鲸洗车（海淀店）") && !t.contains("老北京涮肉坊"));

        tapText(d, "蓝鲸洗车（朝阳店）");
        assertTrue(d.top() instanceof AT_Shop_Item_Activity);
        t = d.texts();
        // The page shows only some of the shop's four items until "view all" is tapped.
        assertTrue(t, t.contains("蓝鲸洗车（朝阳店）  <at_shop_item_name>") && t.contains("北京市朝阳区建国路88号")
                && t.contains("web page https://www.lender.example/shop/S001/remark.html") && t.contains("查看全部4件商品"));
        assertFalse(t.contains("内饰深度清洁"));
        d.tap("at_shop_item_listsize");
        assertTrue(d.texts().contains("内饰深度清洁"));
        d.tap("at_shop_phone");
        // The phone button fires a dial intent.
        assertTrue(d.describe().contains("android.intent.action.DIAL"));
    }

    @Test
    public void buyingAnItemCreatesAnOrderThatStaysUnpaid() {
        openTab(USER, "at_shop_rl");
        tapText(d, "蓝鲸洗车（朝阳店）");
        tapText(d, "精洗套餐10次卡");
        String t = d.texts();
        assertTrue(t, t.contains("会员专享  <at_shop_list1_tag1>") && t.contains("外观精洗、内饰除尘、轮毂清洁")
                && t.contains("购买后365天内有效") && t.contains("原价￥398.00") && t.contains("5折"));
        d.tap("at_sho_xq_buying");
        assertTrue(d.texts().contains("￥199.00  <at_confirm_total>"));
        d.tap("at_confirm_buy");
        assertTrue(d.top() instanceof AT_Order_OK_Activity);

        // the billing stand-in answered unpaid: the order waits, and is not usable
        JsonObject order = lastOrderOf("13630000001");
        assertEquals("I001", order.get("itemsId").getAsString());
        // payStatus "0" is the unpaid state that this test expects.
        assertEquals("0", order.get("payStatus").getAsString());
        d.tap("at_wxok_order");
        assertTrue(d.top() instanceof AT_Order_Activity);
        assertTrue(orderPage(0).contains("待支付"));
        tapText(d, "可使用");
        // The usable tab still has only the seeded order's records button, so the unpaid order
        // adds none.
        assertEquals(1, count(orderPage(1), "使用记录"));
    }

    @Test
    public void paidOrderIsUsableAndThePaymentPageReloadsTheShopTab() {
        openTab(USER, "at_shop_rl");
        // The sold count before the purchase. The paid purchase below raises it to 1281.
        assertTrue(d.texts().contains("已售1280"));
        d.tap("at_my_rl");
        d.tap("at_my_order");
        tapText(d, "可使用");
        assertEquals(1, count(orderPage(1), "使用记录"));

        // an order paid by the billing service (the test's own call) becomes usable
        d.start(new Intent(RuntimeEnvironment.getApplication(), AT_Confirm_Order_Activity.class)
                .putExtra("itemSpecId", "I001").putExtra("items_shop_name", "").putExtra("items_item_name", ""));
        d.tap("at_confirm_buy");
        // Marks the newest order as paid in the backend, as the billing service would.
        ShopApi.markPaid(d.backend.state(), lastOrderOf("13630000001").get("orderId").getAsString());
        d.tap("at_wxok_backs");    // back to the shop tab, whose lists reload: the sale shows
        assertTrue(d.texts().contains("已售1281"));
        d.tap("at_my_rl");
        d.tap("at_my_order");
        tapText(d, "可使用");
        // The paid order joins the seeded one on the usable tab.
        assertEquals(2, count(orderPage(1), "使用记录"));
    }

    @Test
    public void orderTabsRecordsAndStores() {
        openTab(USER, "at_my_rl");
        d.tap("at_my_order");
        // The first tab lists both seeded orders, each with its own records button.
        assertEquals(2, count(orderPage(0), "使用记录"));
        tapText(d, "已使用");
        List<String> used = orderPage(2);
        assertTrue(used.toString(), used.contains("双人涮肉套餐") && !used.contains("精洗套餐10次卡"));
        tapText(d, "可使用");
        List<String> usable = orderPage(1);
        assertTrue(usable.toString(), usable.contains("精洗套餐10次卡") && !usable.contains("双人涮肉套餐"));

        d.tap("at_order_btn_jilu", 1);    // the usable order (the newest)
        String t = d.texts();
        assertTrue(t, t.contains("使用记录  <at_title_tv>") && t.contains("2026-12-10 17:45:10") && t.contains("蓝鲸洗车（海淀店）"));
        d.back();
        d.tap("at_order_btn_mendian", 1);
        t = d.texts();
        assertTrue(t, t.contains("适用门店  <at_title_tv>") && t.contains("北京市海淀区中关村大街27号"));
        tapText(d, "蓝鲸洗车（海淀店）");
        assertTrue(d.texts().contains("蓝鲸洗车（海淀店）  <at_shop_item_name>"));
    }

    @Test
    public void ordersAskForLoginWhenLoggedOut() {
        // Opening orders while logged out shows a login toast and the empty-list view.
        d.start(new Intent(RuntimeEnvironment.getApplication(), AT_Order_Activity.class));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        d.find("at_order_nolist", 1);
    }

    /**
     * Counts exact matches only; a text that merely contains the target is not counted.
     */
    static int count(List<String> texts, String text) {
        int n = 0;
        for (String s : texts) {
            n += s.equals(text) ? 1 : 0;
        }
        return n;
    }
}
