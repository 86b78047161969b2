/*
 * Drives the My tab and the screens it opens through a Device, which starts activities, taps and
 * types into views by id name, and exposes the backend's state for checks. Each test gets a new
 * Device in setUp, and setUp also resets the channel and login_my statics. Most tests then call
 * loginAs to write a session into App's preferences before starting an activity. Assertions look
 * both at what the app shows (texts, toasts, the top activity, results) and at what the backend
 * holds afterwards. tearDown shuts the Device down after every test.
 */
package com.example.cjn.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Phone_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Reset_Password1_Activity;
import com.example.cjn.myapplication.Activity.My.AT_About_Activity;
import com.example.cjn.myapplication.Activity.My.AT_Bang_Card_Activity;
import com.example.cjn.myapplication.Activity.My.AT_Card_Activity;
import com.example.cjn.myapplication.Activity.My.AT_FanKui_Activity;
import com.example.cjn.myapplication.Activity.My.AT_Help_Activity;
import com.example.cjn.myapplication.Activity.My.AT_More_Activity;
import com.example.cjn.myapplication.Activity.My.AT_My_Message_Activity;
import com.example.cjn.myapplication.Activity.My.AT_My_News_Activity;
import com.example.cjn.myapplication.Activity.My.AT_Reset_Password_Activity;
import com.example.cjn.myapplication.Activity.My.AT_Set_Password_Activity;
import com.example.cjn.myapplication.Activity.Order.AT_Order_Activity;
import com.example.cjn.myapplication.Activity.HuanKuan.AT_My_JieKuan_Activity;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import host.Device;

import static backend.BackendServer.str;
import static com.example.cjn.myapplication.LoginTest.intent;
import static com.example.cjn.myapplication.LoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12: the My tab and the screens it opens, logged in as a seeded user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Replaced in setUp and shut down in tearDown, so no test sees another test's activities or
     * backend.
     */
    Device d;

    @Before
    public void setUp() {
        d = new Device();
        // Tests that need a channel set it after setUp, so resetting both statics here keeps one
        // test's values out of the next.
        Constant.ChannelNo = "";
        Constant.login_my = -1;
    }

    @After
    public void tearDown() {
        // JUnit runs this after failing tests too, so the Device is always shut down.
        d.shutdown();
    }

    /** Stores what a login stores (seeded token, decrypted profile). */
    void loginAs(String phone, String custName, String idCard) {
        // The token follows the "seed-token-" + phone pattern that the backend knows, as the
        // logout test's userByToken lookup shows. The values are committed before any activity
        // starts, so the first screen already reads them.
        App.editor.putString("accessToken", "seed-token-" + phone).putString("phone", phone)
                .putString("custName", custName).putString("idCard", idCard).commit();
        // The account-closing test expects this to drop back to 0.
        Constant.isLogin = 1;
    }

    String text(String id) {
        // Index 1 is the first view with that id; the card tests use 2 for the second row.
        return ((TextView) d.find(id, 1)).getText().toString();
    }

    @Test
    public void profileTabShowsTheMaskedPhoneAndOpensItsEntries() {
        loginAs("13620000002", "李四", "110101199202022345");
        App.editor.putString("firstMenu", "0").commit();
        Constant.identityType = "6";
        d.start(intent(MainActivity.class));
        // Opens the My tab. The phone keeps its first three and last four digits: 13620000002
        // becomes 136****0002.
        d.tap("at_my_rl");
        assertEquals("136****0002", text("at_my_userphone"));
        d.tap("at_my_order");
        assertTrue(d.top() instanceof AT_Order_Activity);
        // Each back returns to the My tab, so the next entry is tapped there.
        d.back();
        d.tap("at_my_kall");
        assertTrue(d.top() instanceof AT_My_JieKuan_Activity);
        d.back();
        d.tap("at_my_bank_card");
        assertTrue(d.top() instanceof AT_Card_Activity);
        d.back();
        d.tap("at_my_help");
        assertTrue(d.top() instanceof AT_Help_Activity);
        d.back();
        d.tap("at_title_right_img2");
        assertTrue(d.top() instanceof AT_More_Activity);
    }

    @Test
    public void aboutOpensTheAgreementsAndClosingTheAccountLogsOut() {
        loginAs("13620000001", "", "");
        d.start(intent(AT_About_Activity.class));
        d.tap("at_about_user");
        assertTrue(d.top() instanceof AT_Web_Activity);
        // The agreement row hands its page address to the web screen in the "url" extra.
        assertEquals("https://www.lender.example/contract/agreement/serviceAgreement.html", d.top().getIntent().getStringExtra("url"));
        d.back();
        d.tap("at_title_right_img");
        // The first dialog button only dismisses it: no dialog remains and the account is
        // untouched.
        d.tap("at_zx_btn1");
        assertNull(d.dialog());
        d.tap("at_title_right_img");
        d.tap("at_zx_btn2");
        assertEquals("注销成功", toast());
        // Closing deletes the backend user, empties the stored token, clears isLogin and returns
        // to MainActivity.
        assertNull(d.backend.state().user("13620000001"));
        // The default "x" makes this fail if the key were removed rather than set to "".
        assertEquals("", App.settings.getString("accessToken", "x"));
        assertEquals(0, Constant.isLogin);
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void changingTheBoundCardNeedsTheSmsCodeSentToTheReservedPhone() {
        loginAs("13620000002", "李四", "110101199202022345");
        // "tpye" is the extra key as the activity reads it. "0" is the mode in which the add-card
        // entry of the "1" mode is replaced.
        d.start(intent(AT_Card_Activity.class, "tpye", "0"));
        // The old card is masked to its first and last four digits, with 11 asterisks for a
        // 19-digit number.
        assertTrue(d.texts().contains("6222***********3445"));
        d.tap("at_itemclick");
        assertTrue(d.top() instanceof AT_Bang_Card_Activity);
        assertEquals("李四", text("at_bangka_name"));
        d.tap("at_zhichi_yinhang");
        assertTrue(text("at_bank_list_tv").contains("中国农业银行"));
        d.tap("at_bank_list_ok");
        // A number the backend rejects fails at the code request, before any countdown starts.
        d.type("at_bangka_kahao", "9999480012345678");
        d.type("at_bangka_photo", "13620000002");
        d.tap("at_bangka_code");
        assertEquals("暂不支持该银行卡，请更换其他银行卡", toast());
        d.type("at_bangka_kahao", "6228480012345678");
        d.tap("at_bangka_code");
        // A successful request replaces the button label with the countdown.
        assertTrue(text("at_bangka_code").endsWith("秒后重新获取"));
        // Reads the code the backend issued for the reserved phone.
        d.type("at_bangka_yanzhengma", d.backend.state().smsCode("13620000002"));
        d.tap("at_next");
        // With the agreement box unticked, the next step is refused.
        assertEquals("请勾选协议", toast());
        d.find("at_bangka_chebox", 1).performClick();
        d.tap("at_next");
        assertEquals("绑卡成功", toast());
        assertTrue(d.top() instanceof AT_Card_Activity);
        // The new 16-digit card shows as 6228, then 8 asterisks, then 5678. The old card's last
        // digits are gone from the list.
        assertTrue(d.texts().contains("6228********5678"));
        assertFalse(d.texts().contains("3445"));
    }

    @Test
    public void aCardWithoutColoursIsListedInTheAppsBlueAndTheNextKeepsItsOwn() {
        loginAs("13620000003", "赵六", "110101199303033456");
        // This user's first card row loses its colour field in the backend before the list loads.
        d.backend.state().find("bankCards", "phone", "13620000003").remove("color");    // 建设银行, the first row
        d.start(intent(AT_Card_Activity.class, "tpye", "0"));
        // getColors()[0] is the gradient's start colour. Rows are found by index in list order.
        int[] first = ((GradientDrawable) d.find("at_shop_list1", 1).getBackground()).getColors();
        int[] second = ((GradientDrawable) d.find("at_shop_list1", 2).getBackground()).getColors();
        assertEquals(Color.parseColor("#006CFF"), first[0]);
        assertEquals(Color.parseColor("#B02A33"), second[0]);    // 招商银行 D9434B,B02A33, drawn right to left
    }

    @Test
    public void cardsGoneFromTheServerLeaveNoRowsWhenTheListReloads() {
        loginAs("13620000003", "赵六", "110101199303033456");
        Constant.ChannelNo = "judd";
        d.start(intent(AT_Card_Activity.class, "tpye", "1"));
        assertTrue(d.texts().contains("招商银行"));
        d.tap("hj_title_white_right");    // 添加银行卡
        assertTrue(d.top() instanceof AT_Bang_Card_Activity);
        JsonArray cards = d.backend.state().list("bankCards");
        // The loop walks backwards so that removing index i never shifts an index still to be
        // visited.
        for (int i = cards.size() - 1; i >= 0; i--) {
            if (str(cards.get(i).getAsJsonObject(), "phone").equals("13620000003")) {
                cards.remove(i);    // unbound elsewhere
            }
        }
        d.back();    // the list reloads on resume
        assertTrue(d.texts().contains("暂无银行卡"));
        assertFalse(d.texts().contains("招商银行"));
    }

    @Test
    public void aLoanPicksOneOfTheJuddCards() {
        loginAs("13620000003", "赵六", "110101199303033456");
        Constant.ChannelNo = "judd";
        Activity card = d.start(intent(AT_Card_Activity.class, "tpye", "1"));
        assertTrue(d.texts().contains("添加银行卡"));
        assertFalse(d.texts().contains("变更绑定卡"));
        // Picks the second row, the second card of this user.
        d.tap("at_itemclick", 2);
        assertTrue(card.isFinishing());
        // Picking a row finishes the list with result code 10004, carrying the card number and
        // bank name as extras.
        assertEquals(10004, shadowOf(card).getResultCode());
        assertEquals("6214830012345678", shadowOf(card).getResultIntent().getStringExtra("bankcardNo"));
        assertEquals("招商银行", shadowOf(card).getResultIntent().getStringExtra("bankName"));
    }

    @Test
    public void feedbackNeedsFiveCharactersAndIsStored() throws Exception {
        loginAs("13620000001", "", "");
        Activity a = d.start(intent(AT_FanKui_Activity.class));
        // The counter shows the characters typed: two here.
        d.type("et_input_message", "太好");
        assertEquals("2", text("tv_num"));
        d.tap("at_my_fankui");
        // Two characters are under the minimum of five, so nothing reaches the backend.
        assertTrue(d.backend.state().list("opinions").size() == 0);
        d.type("et_input_message", "  希望增加夜间模式  ");
        d.tap("at_my_fankui");
        assertEquals("提交成功", toast());
        // The surrounding spaces are trimmed before the text is stored.
        assertEquals("希望增加夜间模式", str(d.backend.state().list("opinions").get(0).getAsJsonObject(), "content"));
        // The screen closes after a delay, so this polls every 100 ms for at most 5 s.
        for (int i = 0; i < 50 && !a.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(a.isFinishing());
    }

    /**
     * Native graphics give the bitmaps real pixels, so the centre colour can be compared.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)    // pictures keep their pixels
    public void avatarFromTheCameraOrTheGalleryIsKeptUnderThePhoneAndShown() throws Exception {
        loginAs("13620000001", "", "");
        d.start(intent(AT_My_Message_Activity.class));
        d.tap("at_more_user");
        d.tap("paizhao");
        // The first camera tap asks for permission. After allowing, the second tap takes the
        // picture.
        d.tap(Device.ALLOW);
        d.tap("paizhao");                          // the camera writes its picture to the app's photo file
        // The stored path starts empty, so the helper waits for any value.
        int camera = avatar("");
        d.tap("at_more_user");
        d.tap("xiangce");                          // the gallery hands back a picture of the phone
        // Waits until the path differs from the camera's, which shows that the gallery picture
        // replaced it.
        int gallery = avatar(App.settings.getString("13620000001", ""));
        // The camera picture is reddish and the gallery one greenish, so the two can be told
        // apart.
        assertTrue(Color.red(camera) > Color.green(camera) && Color.green(gallery) > Color.red(gallery));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureThatCannotBeMadeSmallerLeavesTheAvatarAsItWas() throws Exception {
        loginAs("13620000001", "", "");
        // no room for the smaller copy: a file stands where its folder would be
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "tiny").createNewFile());
        Activity a = d.start(intent(AT_My_Message_Activity.class));
        d.tap("at_more_user");
        d.tap("paizhao");
        d.tap(Device.ALLOW);
        d.tap("paizhao");
        // Polls for 1 s, settling after each sleep so that callbacks posted to the main thread
        // run.
        for (int i = 0; i < 10; i++) {    // the compression calls back from its own thread
            Thread.sleep(100);
            d.settle();
        }
        assertFalse(a.isFinishing());
        // No path is stored and the screen stays open.
        assertEquals("", App.settings.getString("13620000001", ""));
    }

    /** Waits for the compressed picture to be kept under the phone (in place of the last one) and shown: its middle colour. */
    private int avatar(String before) throws InterruptedException {
        // Polls every 100 ms for at most 5 s while the phone's key still holds the previous value.
        for (int i = 0; i < 50 && App.settings.getString("13620000001", "").equals(before); i++) {
            Thread.sleep(100);
            d.settle();
        }
        // The stored value must be the path of an existing file.
        assertTrue(new File(App.settings.getString("13620000001", "")).isFile());
        d.step("wait:2");                          // the page reloads the avatar a second later
        Drawable shown = ((ImageView) d.find("at_user_img", 1)).getDrawable();
        Bitmap b = ((BitmapDrawable) shown).getBitmap();
        // Returns the pixel at the bitmap's centre as a packed ARGB int.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void messagesListTheUsersAndBroadcastOnesAndARowOpensItsPage() {
        loginAs("13620000002", "李四", "110101199202022345");
        d.start(intent(AT_My_News_Activity.class));
        String texts = d.texts();
        // The user's own message is listed before the broadcast one.
        assertTrue(texts.indexOf("还款提醒") < texts.indexOf("系统维护通知"));
        d.tap("at_itemclick", 1);
        assertTrue(d.top() instanceof AT_Web_Activity);
        assertEquals("详情", d.top().getIntent().getStringExtra("title"));
    }

    @Test
    public void changePasswordTypesOnOneKeyboardForAllThreeFields() {
        loginAs("13620000001", "", "");
        d.start(intent(AT_Set_Password_Activity.class));
        d.tap("at_more_login_pass");
        Activity a = d.top();
        assertTrue(a instanceof AT_Reset_Password_Activity);
        d.tap("at_password_et1_chebox");    // shown as plain text, still a text field
        // The box switches the field to a visible-password text type, not to plain input without
        // the text class.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((TextView) d.find("at_password_et1", 1)).getInputType());
        d.find("at_password_et1", 1).requestFocus();
        // Types through the keyboard into whichever field has focus, so each field is focused
        // first.
        LoginTest.typeOnKeyboard(a, "xyz12345");
        d.find("at_password_et2", 1).requestFocus();
        LoginTest.typeOnKeyboard(a, "new12345");
        d.find("at_password_et3", 1).requestFocus();
        LoginTest.typeOnKeyboard(a, "new12345");
        assertEquals("new12345", text("at_password_et3"));
        d.tap("at_tuichu");
        // "xyz12345" is not the account's password, so the backend rejects it.
        assertEquals("原密码错误", toast());
        d.type("at_password_et1", "new12345");
        d.tap("at_tuichu");
        // The new password equal to the old one is refused.
        assertEquals("新密码不能和原密码一样", toast());
        d.type("at_password_et1", "abc12345");
        d.tap("at_tuichu");
        // "abc12345" is the current password, so the change goes through and the backend stores
        // the new one.
        assertEquals("密码重置成功，请妥善保存", toast());
        assertEquals("new12345", str(d.backend.state().user("13620000001"), "password"));
        d.tap("at_wangjimima");
        // The forgot-password link opens the reset flow with the phone already shown.
        assertTrue(d.top() instanceof AT_Reset_Password1_Activity);
        assertTrue(d.texts().contains("13620000001"));
    }

    @Test
    public void closingTheAccountOrChangingThePasswordWithoutNetworkSaysSo() {
        loginAs("13620000001", "", "");
        // With the backend stopped, both requests fail and each shows the network toast.
        d.backend.stop();
        d.start(intent(AT_About_Activity.class));
        d.tap("at_title_right_img");
        d.tap("at_zx_btn2");
        assertEquals("网络异常，请稍后重试", toast());
        d.start(intent(AT_Reset_Password_Activity.class));
        d.type("at_password_et1", "abc12345");
        d.type("at_password_et2", "new12345");
        d.type("at_password_et3", "new12345");
        // Clears the first toast so the next assertion cannot pass on the toast from closing the
        // account.
        ShadowToast.reset();
        d.tap("at_tuichu");
        assertEquals("网络异常，请稍后重试", toast());
    }

    @Test
    public void moreLogsOutAndTheMyTabThenAsksToLogIn() {
        loginAs("13620000002", "李四", "110101199202022345");
        d.start(intent(AT_More_Activity.class));
        d.tap("at_more_tuichu");
        assertEquals("退出成功", toast());
        // Logging out removes the token on the backend and empties the stored phone.
        assertNull(d.backend.state().userByToken("seed-token-13620000002"));
        assertEquals("", App.settings.getString("phone", "x"));
        assertTrue(d.top() instanceof MainActivity);
        Constant.SYcode = 0;
        d.tap("at_my_rl");
        // Once logged out, the My tab sends the user to the phone login screen.
        assertTrue(d.top() instanceof AT_Phone_Activity);
    }
}
