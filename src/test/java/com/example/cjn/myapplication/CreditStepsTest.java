/*
 * Robolectric tests that walk users through the credit steps screen by screen, on a Device whose
 * backend state each test can read and change. Most tests log a user in through open, start a
 * screen, drive it by tapping and typing on view ids, and then check the top screen, the latest
 * toast, the dialog texts and the user's record in device.backend.state(). Camera results are
 * delivered by calling onActivityResult directly, through capture, and then device.settle(). setUp
 * resets the static Constant fields because screens change them and they outlive a single test.
 * tearDown shuts down each test's Device.
 */
package com.example.cjn.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.cjn.myapplication.Activity.ShouXin.AT_Again_Photo;
import com.example.cjn.myapplication.Activity.ShouXin.AT_BangKa_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_FaceID_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_FaceID_Ok_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_JDD_Message_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_JieKuan_Apply_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_Matching_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_Message_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_PhotoID_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_ShouQuan_Web_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_ShouXin_OK_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_XY_Phone_Web_Activity;
import com.example.cjn.myapplication.Activity.ShouXin.AT_XiaoYing_Message_Activity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The credit steps (issue 13), each driven through its screens against the backend stand-in, from
 * the screen AT_Next_ChannelNo opens for the step. The ID and face SDKs' licence is always refused,
 * so a capture result is handed to the screen as the SDK's screen would.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditStepsTest {
    /**
     * Back URL the operator web screen watches for. Several tests start that screen with it and
     * then navigate to it to trigger the next step.
     */
    static final String BACK_PHONE = "https://www.lender.example/otherpage/#/pages/index/jumpingPhone";
    /**
     * Toast text expected whenever a request fails because device.backend has been stopped.
     */
    static final String NET = "网络异常，请稍后重试";
    /**
     * A fresh Device for each test. It is created in setUp and shut down in tearDown, so no
     * backend state or screen stack carries over between tests.
     */
    private Device device;

    @Before
    public void setUp() {
        // Built before any test body runs, because open and user both read device.backend.state().
        device = new Device();
        // Constant fields are static and keep their values across tests in the same JVM. The face
        // step later sets waitTime to "3", so it is reset here to make that assertion meaningful.
        Constant.waitTime = "0";
        // Reset with the other static flags so a value left by an earlier test cannot change which
        // branch a screen takes.
        Constant.Home_loanMarket = false;
        // The name and ID held in Constant are emptied, so a screen that needs them gets them from
        // settings or the backend in this test.
        Constant.at_custName = "";
        Constant.at_idCard = "";
    }

    @After
    public void tearDown() {
        // Shutting the Device down here releases its screens and backend after each test, whether
        // it passed or failed.
        device.shutdown();
    }

    /** Logged in as phone (what sign-in stores), then the screen. */
    private Activity open(String phone, Class<? extends Activity> screen) {
        // The token is "seed-token-" plus the phone number, so a user from one call to open stays
        // logged in until another call to open or a direct write replaces it. The name and ID
        // number come from the backend record, so the screen and the record agree.
        App.editor.putString("accessToken", "seed-token-" + phone)
                .putString("custName", user(phone).get("custName").getAsString())
                .putString("idCard", user(phone).get("idCard").getAsString()).commit();
        // commit() writes the values synchronously, so the screen sees the login as soon as it
        // starts.
        return device.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Reads the live record rather than a copy, so a test can change it before opening a screen
     * and read it afterwards to see what the screen sent.
     */
    private JsonObject user(String phone) {
        return device.backend.state().user(phone);
    }

    /**
     * The user's current credit step as the backend records it, for example "real", "face",
     * "contact", "contract" or "phone".
     */
    private String step(String phone) {
        return user(phone).get("next").getAsString();
    }

    /**
     * find with index 1 takes the first view with this id name. The cast fails if that view is not
     * a TextView.
     */
    private String text(String id) {
        return ((TextView) device.find(id, 1)).getText().toString();
    }

    /**
     * Only the most recent toast is returned, so each check must come right after the action that
     * should show it.
     */
    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the ID-card SDK's capture screen hands back: the card picture (and the portrait). */
    static Intent card(String picture) {
        // The picture text goes into the image extra as UTF-8 bytes. Recognition reads the card
        // fields from lines of the form key=value, and text with none of them is treated as a
        // failed read. The portrait is three fixed bytes.
        return new Intent().putExtra("idcardimg_bitmap", picture.getBytes(StandardCharsets.UTF_8))
                .putExtra("portraitimg_bitmap", new byte[]{1, 2, 3});
    }

    /**
     * In these tests, request code 10001 carries the front of the card (name, ID number, address)
     * and 10002 carries the back (issuing authority and validity).
     */
    private void capture(int requestCode, String picture) {
        Activity a = device.top();
        // The result goes to whichever of the two card screens is on top. Any other screen there
        // makes the cast throw ClassCastException.
        if (a instanceof AT_PhotoID_Activity) {
            ((AT_PhotoID_Activity) a).onActivityResult(requestCode, Activity.RESULT_OK, card(picture));
        } else {
            ((AT_Again_Photo) a).onActivityResult(requestCode, Activity.RESULT_OK, card(picture));
        }
        // Settled after delivery so the recognition request and any dialog or field updates are
        // finished before the test asserts.
        device.settle();
    }

    /**
     * The three indexes are positions in the province, city and district lists, tapped in that
     * order. For example, 4, 2, 3 gives the work address that the test then checks. Confirming
     * with at_address_sure closes the picker.
     */
    private void pickAddress(int province, int city, int district) {
        device.tap("at_address_item", province);
        device.tap("at_address_item", city);
        device.tap("at_address_item", district);
        // Without the confirm tap the chosen area is not written back to the form row.
        device.tap("at_address_sure");
    }

    /**
     * First the form is refused without a card read, then a failed read costs one attempt, then a
     * good front and back read complete real-name and matching.
     */
    @Test
    public void idCardIsReadFromTheCardAndRealNameThenMatchingLeadToFace() {
        open("13640000002", AT_PhotoID_Activity.class);
        assertEquals("身份认证", text("at_title_tv"));
        device.tap("at_photoid_sfz_1");
        assertSame(AT_PhotoID_Activity.class, device.top().getClass());
        device.type("at_photo_name_edtext", "李晓雨");    // typed, with no card read: refused, though this ID is on file
        device.type("at_photo_coard_edtext", "330106199203154321");
        device.type("at_photo_addss_edtext", "浙江省杭州市西湖区文三路90号");
        device.type("at_photo_jg_edtext", "杭州市公安局西湖分局");
        device.tap("at_photoid_tijiao");
        assertEquals("请拍摄身份证正反面", toast());
        // A refused submit leaves the backend step unchanged.
        assertEquals("real", step("13640000002"));
        capture(10001, "front picture");    // no card's fields in it: not read
        assertTrue(device.texts().contains("识别失败，今日共有5次机会"));
        // Dismisses the failure dialog so the next capture lands on the same screen.
        device.tap("at_bay_btn1");

        // Each recognised field is copied into its edit text, replacing what was typed earlier.
        capture(10001, "姓名=李晓雨\n公民身份号码=330106199203154321\n住址=浙江省杭州市西湖区文三路90号");
        assertEquals("李晓雨", text("at_photo_name_edtext"));
        assertEquals("330106199203154321", text("at_photo_coard_edtext"));
        assertEquals("浙江省杭州市西湖区文三路90号", text("at_photo_addss_edtext"));
        device.tap("at_photoid_tijiao");
        // Front data alone is not enough to finish: the step stays "real" until the back has been
        // read too.
        assertEquals("real", step("13640000002"));

        // The validity text "start-end" is split at the dash. Dots become dashes, so each half
        // appears as yyyy-MM-dd in its own view.
        capture(10002, "签发机关=杭州市公安局西湖分局\n有效期限=2022.03.15-2042.03.15");
        assertEquals("杭州市公安局西湖分局", text("at_photo_jg_edtext"));
        assertEquals("2022-03-15", text("at_photo_confirm_validdate_tv1"));
        assertEquals("2042-03-15", text("at_photo_confirm_validdate_tv2"));
        device.tap("at_photoid_tijiao");

        // Submitting also runs matching. This user gets the "judd" channel and moves on to face.
        assertSame(AT_FaceID_Activity.class, device.top().getClass());
        assertEquals("李晓雨", App.settings.getString("custName", ""));
        // The step writes "3" into the static waitTime, which setUp had reset to "0".
        assertEquals("3", Constant.waitTime);
        assertEquals("judd", user("13640000002").get("channelNo").getAsString());
        assertEquals("face", step("13640000002"));
    }

    /**
     * A user whose card has expired is sent from matching to AT_Again_Photo, which asks for both
     * sides again.
     */
    @Test
    public void expiredCardIsUploadedAgainForTheChannel() {
        open("13640000003", AT_Matching_Activity.class);
        // Opening matching for this user opens the re-upload screen straight away.
        assertSame(AT_Again_Photo.class, device.top().getClass());
        // The back cannot be taken before the front has been read.
        device.tap("at_photoid_sfz_2");
        assertEquals("请先拍摄身份证正面", toast());
        capture(10001, "姓名=赵建国\n公民身份号码=110105196805201234\n住址=北京市朝阳区建国路88号");
        // An end part of "长期" is stored as it is, not as a date, as idValidEnd shows below.
        capture(10002, "签发机关=北京市公安局朝阳分局\n有效期限=2016.05.20-长期");
        device.tap("at_photoid_tijiao");

        assertSame(AT_FaceID_Activity.class, device.top().getClass());
        assertEquals("赵建国", App.settings.getString("custName", ""));
        // The backend keeps the long-term marker in place of an end date.
        assertEquals("长期", user("13640000003").get("idValidEnd").getAsString());
    }

    @Test
    public void matchingAnswersRejectionAndUsedUpQuotaWithTheirDialogs() {
        open("13640000013", AT_Matching_Activity.class);    // every channel turned this user down before
        assertTrue(device.texts().contains("很抱歉，暂无可匹配的资金渠道"));
        assertTrue(device.texts().contains("秒后自动返回首页"));
        // The rejection is recorded by setting identityType to "8".
        assertEquals("8", user("13640000013").get("identityType").getAsString());
        device.tap("at_bay_btn1");
        // A null top means every screen has closed. Confirming the rejection dialog leaves the app
        // instead of returning to another screen.
        assertNull(device.top());

        // channelNo is emptied so matching has to choose a channel for this user.
        user("13640000006").addProperty("channelNo", "");
        // Setting used equal to quota on every channel leaves no channel with room. For example,
        // quota 100 and used 100 leaves 0.
        for (com.google.gson.JsonElement c : device.backend.state().list("channelQuotas")) {
            c.getAsJsonObject().add("used", c.getAsJsonObject().get("quota"));
        }
        open("13640000006", AT_Matching_Activity.class);
        assertTrue(device.texts().contains("今日放款额度已用完"));
        device.tap("at_bay_btn1");
        assertNull(device.top());
        // With no quota left, matching assigns no channel, so channelNo stays empty.
        assertEquals("", user("13640000006").get("channelNo").getAsString());
    }

    /**
     * The face step refuses to start until the agreement box is ticked. It then goes to the result
     * screen, and a second agreement there leads to the bank card screen.
     */
    @Test
    public void faceStepThenAgreementsLeadToTheBankCard() {
        open("13640000008", AT_FaceID_Activity.class);
        // The name shown comes from the login written by open.
        assertEquals("请钱明轩本人操作", text("at_face_name"));
        // With the box unticked, the tap shows only a toast.
        device.tap("at_login");
        assertEquals("请先阅读并同意协议", toast());
        device.tap("at_login_chebox");
        device.tap("at_login");
        // A ticked start opens the face SDK, whose licence is refused, so this screen stays on top
        // until a result is delivered.
        assertSame(AT_FaceID_Activity.class, device.top().getClass());

        ((AT_FaceID_Activity) device.top()).onActivityResult(AT_FaceID_Activity.FaceLive, Activity.RESULT_OK, null);
        device.settle();
        assertSame(AT_FaceID_Ok_Activity.class, device.top().getClass());
        // The backend marks face certification as "11" once the liveness result is sent.
        assertEquals("11", user("13640000008").getAsJsonObject("certifyInfo").get("faceCertify").getAsString());

        // Opens the contract text. at_ht_back closes it without ticking anything.
        device.tap("at_faceid_ok_xieyi");
        assertTrue(device.texts().contains("《个人授信借款合同》"));
        device.tap("at_ht_back");
        // Reading the contract does not count as agreeing, so this tap stays on the same screen.
        device.tap("at_login");
        assertSame(AT_FaceID_Ok_Activity.class, device.top().getClass());
        device.tap("at_login_chebox");
        device.tap("at_login");
        assertSame(AT_BangKa_Activity.class, device.top().getClass());
        assertEquals("钱明轩", text("at_bangka_name"));
        // The ID number is masked, with only the first six and last four digits shown.
        assertEquals("310101********1237", text("at_bangka_cord"));
    }

    @Test
    public void bankCardIsBoundWithTheSmsCodeThenPersonalInformation() {
        // Marks face as done directly, so the bank card screen can be opened without going through
        // the face screens.
        user("13640000008").getAsJsonObject("certifyInfo").addProperty("faceCertify", "11");
        open("13640000008", AT_BangKa_Activity.class);
        device.tap("at_zhichi_yinhang");
        assertTrue(device.texts().contains("中国工商银行"));
        device.tap("at_dia_back");
        // A code cannot be requested before a card number is typed.
        device.tap("at_bangka_code");
        assertEquals("请输入正确的银行卡号", toast());
        device.type("at_bangka_kahao", "6222021234567890123");
        device.type("at_bangka_photo", "13640000008");
        device.tap("at_next");
        // Submitting before a code has been requested is refused, even with the number and phone
        // filled in.
        assertEquals("请先获取验证码", toast());
        device.tap("at_bangka_code");
        assertEquals("验证码已发送", toast());
        // After sending, the code button shows a countdown ending in 秒 instead of its label.
        assertTrue(text("at_bangka_code").endsWith("秒"));
        String code = device.backend.state().smsCode("13640000008");
        // Picks a code that surely differs from the one sent: "111111" if the real code is
        // "000000", otherwise "000000".
        device.type("at_bangka_yanzhengma", code.equals("000000") ? "111111" : "000000");
        device.tap("at_bangka_chebox");
        device.tap("at_next");
        // A wrong code is refused by the backend and the screen stays. Typing the stored code then
        // succeeds.
        assertEquals("验证码错误", toast());
        device.type("at_bangka_yanzhengma", code);
        device.tap("at_next");

        assertSame(AT_JDD_Message_Activity.class, device.top().getClass());
        // Binding sets bankcardCertify to "11" and moves the step to "contact".
        assertEquals("11", user("13640000008").getAsJsonObject("certifyInfo").get("bankcardCertify").getAsString());
        assertEquals("contact", step("13640000008"));
    }

    /**
     * The personal information form for a user on one channel is checked field by field, rejects
     * the user's own phone as the contact, and then sends the form.
     */
    @Test
    public void baixinPersonalInformationLeadsToTheContract() {
        open("13640000004", AT_Message_Activity.class);
        device.tap("at_next");
        assertEquals("请选择职业", toast());
        device.tap("at_message_work_click");
        // Index 1 of the job list is sent as jobCode "1", as the checks after submit show.
        device.tap("at_itemclick", 1);
        device.type("atmessage_work_name", "深圳前海科技有限公司");
        device.back();                             // puts the keyboard away, so the next row opens its picker
        device.tap("at_message_work_address_rl");
        pickAddress(4, 2, 3);
        assertEquals("广东省 深圳市 南山区", text("at_message_work_address"));
        device.type("at_message_work_alladd", "科技园路1号A座");
        device.back();                             // puts the keyboard away, so the next row opens its picker
        device.tap("at_message_home_address_rl");
        pickAddress(4, 2, 2);
        device.type("at_message_home_alladd", "福田区深南大道100号");
        device.type("at_message_lxr_name", "陈父");
        device.back();                             // puts the keyboard away, so the next row opens its picker
        device.tap("at_message_gx_rl");
        device.tap("at_itemclick", 1);
        device.type("at_message_photo", "13640000004");
        device.tap("at_next");
        // The contact phone is compared with the logged-in user's number, so typing the same
        // number is refused.
        assertEquals("联系人不能是本人手机号", toast());
        device.type("at_message_photo", "13900000001");
        device.tap("at_next");

        assertSame(AT_ShouQuan_Web_Activity.class, device.top().getClass());
        JsonObject info = user("13640000004").getAsJsonObject("contactInfo");
        // The picked list positions arrive as codes: job index 1 becomes "1" and relation index 1
        // becomes "1".
        assertEquals("1", info.get("jobCode").getAsString());
        assertEquals("1", info.get("contactRelation").getAsString());
        // Sending the form moves the step to "contract" and opens the agreement web screen.
        assertEquals("contract", step("13640000004"));
    }

    /** The xiaoy personal information of 13640000005, filled in. */
    private void fillXiaoyForm() {
        // Fills the form for the other channel. The first tap chooses item 2 of an
        // at_jdd_item_text row before the address, income and two contacts are filled in.
        device.tap("at_jdd_item_text", 2);
        device.tap("at_message_home_address_rl");
        pickAddress(5, 1, 3);
        assertEquals("四川省 成都市 武侯区", text("at_message_home_address"));
        device.type("at_message_home_alladd", "人民南路四段9号");
        device.back();                             // puts the keyboard away, so the next row opens its picker
        device.tap("at_message_shouru_rl");
        device.tap("at_itemclick", 2);
        // Family contact and friend contact use different numbers, and neither is the user's own.
        device.type("at_message_home_name", "周先生");
        device.type("at_message_home_phone", "13900000001");
        device.type("at_message_friend_name", "王友");
        device.type("at_message_friend_phone", "13900000002");
    }

    /**
     * Sending this form opens the operator web page with a task id, and the backend stores the
     * area code and list codes.
     */
    @Test
    public void xiaoyPersonalInformationOpensTheOperatorPage() {
        open("13640000005", AT_XiaoYing_Message_Activity.class);
        device.tap("at_next");
        assertEquals("请选择居住地址", toast());
        fillXiaoyForm();
        device.tap("at_next");

        assertSame(AT_XY_Phone_Web_Activity.class, device.top().getClass());
        assertEquals("手机实名", text("at_title_tv"));
        WebView web = (WebView) device.find("at_web", 1);
        // The URL loaded in the WebView, not the title, shows that the operator page with its task
        // id was opened.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/operator/#/auth?taskId="));
        JsonObject info = user("13640000005").getAsJsonObject("contactInfo");
        // The picked district is stored as a six-digit area code, not as the text shown.
        assertEquals("510107", info.get("homeArea").getAsString());
        assertEquals("2", info.get("contactRelation").getAsString());
        // The two relation rows are stored in separate fields, one per contact.
        assertEquals("4", info.get("contactRelationTwo").getAsString());
        assertEquals("2", info.get("monthlyIncomeLever").getAsString());
    }

    /**
     * This form rejects an empty marriage field first, and its address picker refuses to close
     * until province, city and district are all picked.
     */
    @Test
    public void juddPersonalInformationLeadsToTheContract() {
        open("13640000006", AT_JDD_Message_Activity.class);
        device.tap("at_next");
        assertEquals("请选择婚姻状况", toast());
        device.tap("at_jdd_message_hunyin_click");
        device.tap("at_itemclick", 2);
        device.tap("at_jdd_message_xueli_click");
        device.tap("at_itemclick", 3);
        device.tap("at_jdd_message_xuewei_click");
        device.tap("at_itemclick", 2);
        device.tap("at_jdd_message_juzhu_click");
        device.tap("at_itemclick", 2);
        device.tap("at_jdd_message_adderss_click");
        // Confirming with nothing picked shows a toast and keeps the picker open for the
        // pickAddress that follows.
        device.tap("at_address_sure");
        assertEquals("请选择完整的省市区", toast());
        pickAddress(2, 1, 2);
        device.type("at_message_work_alladd", "漕溪北路201号3楼");
        device.type("at_message_work_qq", "12345678");
        device.type("at_message_work_wx", "sun_hr");
        device.tap("at_next");

        assertSame(AT_ShouQuan_Web_Activity.class, device.top().getClass());
        JsonObject info = user("13640000006").getAsJsonObject("contactInfo");
        // Marriage index 2 is stored as "20" and education index 3 as "30", so these lists send
        // codes rather than positions.
        assertEquals("20", info.get("marriage").getAsString());
        assertEquals("30", info.get("education").getAsString());
        assertEquals("310104", info.get("homeArea").getAsString());
    }

    /**
     * Goes from finishing the operator page, through the contract countdown, to the loan amount
     * limit and the final success screen.
     */
    @Test
    public void operatorPageContractAndPreLoanApplyEndInSuccess() throws Exception {
        // Only the token is written, with no name or ID, because the operator screen is started
        // directly and not through open.
        App.editor.putString("accessToken", "seed-token-13640000009").commit();
        device.start(new Intent(RuntimeEnvironment.getApplication(), AT_XY_Phone_Web_Activity.class)
                .putExtra("url", "https://www.lender.example/operator/#/auth?taskId=seed-9")
                .putExtra("backUrl", BACK_PHONE).putExtra("title", "手机实名"));
        // Reaching the operator's finish URL is what makes the screen move on to the contract.
        device.navigate("https://www.lender.example/operator/finish?taskId=seed-9");    // the user finishes the operator's page

        assertSame(AT_ShouQuan_Web_Activity.class, device.top().getClass());
        // The contract URL carries the customer's name as a query parameter.
        assertTrue(shadowOf((WebView) device.find("at_web", 1)).getLastLoadedUrl().contains("customer_name="));
        device.tap("at_next");
        // Tapping before the countdown has run out keeps the contract screen.
        assertSame(AT_ShouQuan_Web_Activity.class, device.top().getClass());
        // The countdown runs on real time, so the test actually waits 5.5 seconds. Settling
        // afterwards lets the button show its ready label.
        Thread.sleep(5500);
        device.settle();
        assertEquals("下一步", text("at_next"));
        device.tap("at_next");

        assertSame(AT_JieKuan_Apply_Activity.class, device.top().getClass());
        // The amount field starts at the user's credit limit, and purpose and term have default
        // values.
        assertEquals("80000", text("at_jiekuan_money"));
        assertEquals("日常消费", text("at_jiekuan_buytv"));
        assertEquals("12个月", text("at_jiekuan_timetv"));
        device.type("at_jiekuan_money", "50000");
        // 90000 is above the 80000 limit, so the toast shows and the field goes back to the last
        // allowed value, 50000.
        device.type("at_jiekuan_money", "90000");
        assertEquals("最多可借80000元", toast());
        assertEquals("50000", text("at_jiekuan_money"));
        device.tap("atjiekuan_time_ll");
        device.tap("at_itemclick", 2);
        // Term item 2 is 6 months, and it is sent as applyDeadline "6".
        assertEquals("6个月", text("at_jiekuan_timetv"));
        device.tap("at_main_huankuan");

        assertSame(AT_ShouXin_OK_Activity.class, device.top().getClass());
        JsonObject apply = user("13640000009").getAsJsonObject("xyApply");
        assertEquals("50000", apply.get("applyAmount").getAsString());
        assertEquals("6", apply.get("applyDeadline").getAsString());
        // A successful apply sets identityType to "5".
        assertEquals("5", user("13640000009").get("identityType").getAsString());
    }

    // ---- the rules the steps rest on ----

    @Test
    public void photoIdFormEnablesSubmitOnlyWhenCompleteAndTakesLongTermValidity() {
        // Checks that the form can be submitted only when complete, and that an empty end date or
        // the picker's cancel both mean long-term validity.
        open("13640000001", AT_PhotoID_Activity.class);
        capture(10001, "姓名=郑一鸣\n公民身份号码=110101199505051236\n住址=北京市东城区景山前街4号");
        assertEquals("郑一鸣", text("at_photo_name_edtext"));
        assertEquals("北京市东城区景山前街4号", text("at_photo_addss_edtext"));
        // With nothing after the dash, the end is shown as 长期.
        capture(10002, "签发机关=北京市公安局东城分局\n有效期限=2015.05.05-");
        assertEquals("2015-05-05", text("at_photo_confirm_validdate_tv1"));
        assertEquals("长期", text("at_photo_confirm_validdate_tv2"));

        device.tap("at_photo_confirm_validdate_tv2");
        // On this picker the cancel button reads 长期, so cancelling means long-term.
        assertEquals("长期", text("iv_cancel"));
        device.tap("tv_finish");
        // Finish writes the selected date in place of the long-term text.
        assertTrue(text("at_photo_confirm_validdate_tv2").matches("\\d{4}-\\d{2}-\\d{2}"));
        device.tap("at_photo_confirm_validdate_tv2");
        device.tap("iv_cancel");
        // Cancel brings back long-term after a date had been chosen.
        assertEquals("长期", text("at_photo_confirm_validdate_tv2"));

        // After this tap the form is no longer complete: submit stays on the screen until the ID
        // number is typed again.
        device.tap("at_photo_coard_img");
        device.tap("at_photoid_tijiao");
        assertSame(AT_PhotoID_Activity.class, device.top().getClass());
        assertEquals("real", step("13640000001"));
        device.type("at_photo_coard_edtext", "110101199505051236");
        device.tap("at_photoid_tijiao");
        assertSame(AT_FaceID_Activity.class, device.top().getClass());
        assertEquals("郑一鸣", user("13640000001").get("custName").getAsString());
        // The long-term marker reaches the backend record as it is.
        assertEquals("长期", user("13640000001").get("idValidEnd").getAsString());
    }

    @Test
    public void startDatePickedBeforeTheBackIsReadIsNoLaterThanToday() {
        open("13640000001", AT_PhotoID_Activity.class);
        device.tap("at_photo_confirm_validdate_tv1");    // no end date read yet
        device.tap("tv_finish");
        String start = text("at_photo_confirm_validdate_tv1");
        // yyyy-MM-dd strings have fixed-width, zero-padded fields, so compareTo orders them the
        // same way as the dates. A result of zero or less means the picked start is not after
        // today.
        assertTrue(start, start.matches("(19|20)\\d{2}-\\d{2}-\\d{2}") && start.compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())) <= 0);
    }

    @Test
    public void photoIdRecognitionErrorsShowTheirDialogs() {
        open("13640000001", AT_PhotoID_Activity.class);
        // A full front with a short address is refused with the low-score dialog, and confirming
        // it closes the app.
        capture(10001, "姓名=李晓雨\n公民身份号码=330106199203154321\n住址=杭州");
        assertTrue(device.texts().contains("综合评分不足"));
        device.tap("at_bay_btn1");
        assertNull(device.top());

        open("13640000001", AT_PhotoID_Activity.class);
        // Five failed reads each show the attempts dialog and keep the screen.
        for (int i = 0; i < 5; i++) {
            capture(10001, "blurred picture");
            assertTrue(device.texts().contains("识别失败，今日共有5次机会"));
            device.tap("at_bay_btn1");
            assertSame(AT_PhotoID_Activity.class, device.top().getClass());
        }
        // The sixth failure goes over the daily limit of five and gets a closing dialog instead.
        capture(10001, "blurred picture");
        assertTrue(device.texts().contains("今日验证失败超过5次"));
        device.tap("at_bay_btn1");
        assertNull(device.top());

        open("13640000007", AT_PhotoID_Activity.class);
        capture(10001, "姓名=吴小北\n公民身份号码=110101201203031238\n住址=北京市东城区东四北大街2号");
        assertTrue(device.texts().contains("您还未满18岁"));
        // Back does not close the under-18 dialog; only its button does, and it leads to
        // MainActivity.
        device.back();
        assertTrue(device.texts().contains("您还未满18岁"));
        device.tap("at_bay_btn1");
        assertSame(MainActivity.class, device.top().getClass());
    }

    @Test
    public void listRowsWhoseListsCouldNotBeLoadedDoNothing() {
        // Removing these dictionaries leaves the job and relation rows with no list to show.
        device.backend.state().section("dictionaries").remove("jobType");
        device.backend.state().section("dictionaries").remove("relationType");
        open("13640000004", AT_Message_Activity.class);
        device.tap("at_message_work_click");
        device.tap("at_message_gx_rl");
        assertSame(AT_Message_Activity.class, device.top().getClass());
        // With no list, tapping either row opens no dialog and does not throw.
        assertNull(device.dialog());
    }

    @Test
    public void loanApplyWithoutNetworkSaysSoAndItsPickersWait() {
        // Stopped before the screen opens, so the first request it sends fails and the network
        // toast shows.
        device.backend.stop();    // the first check cannot be sent
        open("13640000011", AT_JieKuan_Apply_Activity.class);
        assertEquals("网络异常，请稍后重试", toast());
        device.tap("atjiekuan_buy_ll");
        device.tap("atjiekuan_time_ll");
        assertSame(AT_JieKuan_Apply_Activity.class, device.top().getClass());
        // The purpose and term pickers open nothing until their lists have loaded.
        assertNull(device.dialog());
    }

    @Test
    public void personalInformationThatCannotBeSentSaysSo() {
        open("13640000005", AT_XiaoYing_Message_Activity.class);
        fillXiaoyForm();
        // Stopped after the form is filled, so only the submit request fails and the screen stays
        // with its input.
        device.backend.stop();
        device.tap("at_next");
        assertEquals(NET, toast());
        assertSame(AT_XiaoYing_Message_Activity.class, device.top().getClass());
    }

    @Test
    public void contractThatCannotBeSentSaysSo() throws Exception {
        open("13640000004", AT_ShouQuan_Web_Activity.class);
        Thread.sleep(5500);    // the page's countdown
        device.settle();
        // Stopped after the countdown, so the failure comes from sending the contract and not from
        // loading the page.
        device.backend.stop();
        device.tap("at_next");
        assertEquals(NET, toast());
        assertSame(AT_ShouQuan_Web_Activity.class, device.top().getClass());
    }

    @Test
    public void realNameAgainThatCannotBeSentSaysSo() {
        open("13640000003", AT_Matching_Activity.class);
        capture(10001, "姓名=赵建国\n公民身份号码=110105196805201234\n住址=北京市朝阳区建国路88号");
        capture(10002, "签发机关=北京市公安局朝阳分局\n有效期限=2016.05.20-长期");
        // The card reads succeed while the backend runs, and only the real-name submit fails.
        device.backend.stop();
        device.tap("at_photoid_tijiao");
        assertEquals(NET, toast());
        assertSame(AT_Again_Photo.class, device.top().getClass());
    }

    @Test
    public void operatorPageWhoseNextStepCannotBeAskedSaysSo() {
        device.start(new Intent(RuntimeEnvironment.getApplication(), AT_XY_Phone_Web_Activity.class)
                .putExtra("url", "https://www.lender.example/operator/#/auth?taskId=seed-9")
                .putExtra("backUrl", BACK_PHONE).putExtra("title", "手机实名"));
        // This test writes no access token before navigating, so the back URL gets the sign-in
        // toast.
        device.navigate(BACK_PHONE);    // signed out: refused
        assertEquals("请先登录", toast());
        App.editor.putString("accessToken", "seed-token-13640000009").commit();
        device.start(new Intent(RuntimeEnvironment.getApplication(), AT_XY_Phone_Web_Activity.class)
                .putExtra("url", "https://www.lender.example/operator/#/auth?taskId=seed-9")
                .putExtra("backUrl", BACK_PHONE).putExtra("title", "手机实名"));
        // Now logged in, but the next-step request cannot be sent, so the screen stays with the
        // network toast.
        device.backend.stop();
        device.navigate(BACK_PHONE);
        assertEquals(NET, toast());
        assertSame(AT_XY_Phone_Web_Activity.class, device.top().getClass());
    }

    @Test
    public void stepBackDialogAndHintSheet() {
        // Back and the title back button both ask before leaving. The first button keeps the
        // screen and the second leaves.
        open("13640000002", AT_PhotoID_Activity.class);
        device.back();
        assertTrue(device.texts().contains("认证马上就要完成了，确定要离开吗？"));
        device.tap("at_bay_btn1");
        assertSame(AT_PhotoID_Activity.class, device.top().getClass());
        device.tap("at_photo_jq");
        assertTrue(device.texts().contains("有效期30天内"));
        device.tap("at_dia_back");
        device.tap("at_title_back");
        device.tap("at_bay_btn2");
        assertNull(device.top());
        // The screen clears its static at_photoID_activity reference when it is closed.
        assertNull(AT_PhotoID_Activity.at_photoID_activity);    // the closed screen is let go
    }

    @Test
    public void operatorPageWaitsWhileTheTaskIsCheckedAndLoanPageReturnsToItsSuccessScreen() {
        App.editor.putString("accessToken", "seed-token-13640000009").commit();
        // While the phone task is "processing", the back URL does not move the user on.
        user("13640000009").getAsJsonObject("phoneTask").addProperty("status", "processing");
        device.start(new Intent(RuntimeEnvironment.getApplication(), AT_XY_Phone_Web_Activity.class)
                .putExtra("url", "https://www.lender.example/operator/#/auth?taskId=seed-9")
                .putExtra("backUrl", BACK_PHONE).putExtra("title", "手机实名"));
        device.navigate(BACK_PHONE);               // the operator's page goes back while the task is checked
        assertSame(AT_XY_Phone_Web_Activity.class, device.top().getClass());
        // The step stays "phone" until the task is no longer processing.
        assertEquals("phone", step("13640000009"));

        String backLoan = "https://www.lender.example/otherpage/#/pages/index/jumpingLoan";
        device.start(new Intent(RuntimeEnvironment.getApplication(), AT_XY_Phone_Web_Activity.class)
                .putExtra("url", "https://www.lender.example/loan").putExtra("backUrl", backLoan).putExtra("title", "借款"));
        device.navigate(backLoan);
        // The loan back URL leads to the loan success screen.
        assertSame(com.example.cjn.myapplication.Activity.JieKuan.AT_JieKuan_OK_Activity.class, device.top().getClass());

        App.editor.putString("accessToken", "seed-token-13610000016").commit();    // its step is phone
        device.start(new Intent(RuntimeEnvironment.getApplication(), AT_XY_Phone_Web_Activity.class)
                .putExtra("url", "https://www.lender.example/otherpage/#/pages/index/xyLoan").putExtra("backUrl", backLoan).putExtra("title", "借款"));
        ((WebView) device.find("at_web", 1)).loadUrl(backLoan);    // the page routes to its end inside itself
        device.settle();
        assertSame(com.example.cjn.myapplication.Activity.JieKuan.AT_JieKuan_OK_Activity.class, device.top().getClass());
    }
}
