/*
 * Drives the login screens through a Device against a backend whose state holds users, tokens and
 * SMS codes. The tests check toasts, the activity on top, saved settings and Constant flags. setUp
 * resets Constant.login_my, login_loan and isLogin, because these statics outlive each Device and
 * would otherwise carry one test's sign-in into the next. Helpers build intents from key-value
 * string pairs, read the latest toast and look up the issued SMS code. They also type on the app's
 * custom KeyboardView by calling the action listener a key press goes through.
 */
package com.example.cjn.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.example.cjn.myapplication.Activity.Login.AT_Log_OK_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Longin_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Phone_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Register_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Reset_Password1_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_Reset_Password2_Activity;
import com.example.cjn.myapplication.Activity.Login.AT_SignIn_Activity;
import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.OKHttpUtils.API;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Device;

import static backend.BackendServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 8: phone entry, code and password login, register, forgot password, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static final String USER = "13620000001";
    Device d;

    @Before
    public void setUp() {
        d = new Device();
        Constant.login_my = -1;
        Constant.login_loan = -1;
        Constant.isLogin = 0;
    }

    @After
    public void tearDown() {
        d.shutdown();
    }

    /**
     * Extras are read in pairs, key then value, so they must come in even numbers. intent(c) with
     * no extras gives an empty Bundle.
     */
    static Intent intent(Class<?> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        Bundle b = new Bundle();
        for (int k = 0; k < extras.length; k += 2) {
            b.putString(extras[k], extras[k + 1]);
        }
        return i.putExtras(b);
    }

    /** The phone screen as the My tab opens it, then a number and 下一步. */
    void enterPhone(String loginMy, String phone) {
        d.start(intent(AT_Phone_Activity.class, "login_my_phone", loginMy));
        d.type("at_login_phone_et", phone);
        d.tap("at_login");
    }

    /**
     * Reads the code the backend issued for that phone, so the test can type the real code.
     */
    String sms(String phone) {
        return d.backend.state().smsCode(phone);
    }

    /**
     * Robolectric's shadow keeps only the most recent toast. A tap that shows no toast leaves the
     * previous text in place, so each check relies on the last tap having shown one.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Three places must agree: the phone saved in settings, the backend user the saved accessToken
     * maps to, and Constant.isLogin set to 1.
     */
    void assertLoggedInAs(String phone) {
        assertEquals(phone, App.settings.getString("phone", ""));
        assertEquals(phone, str(d.backend.state().userByToken(App.settings.getString("accessToken", "")), "phone"));
        assertEquals(1, Constant.isLogin);
    }

    /** Presses the keys of the custom keyboard shown at the bottom of the top screen (as the keyboard view reports them). */
    static void typeOnKeyboard(Activity a, String text) {
        // Takes the first KeyboardView in the window, searched depth-first, and requires it to be
        // visible.
        KeyboardView kv = find(a.getWindow().getDecorView(), KeyboardView.class);
        assertNotNull("custom keyboard", kv);
        assertEquals(View.VISIBLE, kv.getVisibility());
        try {
            // getOnKeyboardActionListener is protected in KeyboardView, so it is reached by
            // reflection. The listener it returns is what the view calls when a key is pressed.
            java.lang.reflect.Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
            m.setAccessible(true);
            KeyboardView.OnKeyboardActionListener listener = (KeyboardView.OnKeyboardActionListener) m.invoke(kv);
            for (char ch : text.toCharArray()) {
                boolean onKeyboard = false;
                // Each character must equal the primary code of some key on the current keyboard.
                // A character the layout lacks therefore fails the test instead of being typed
                // through.
                for (Keyboard.Key k : kv.getKeyboard().getKeys()) {
                    onKeyboard |= k.codes[0] == ch;
                }
                assertTrue("key " + ch, onKeyboard);
                // The character serves as the key code and as the single entry of the codes array.
                listener.onKey(ch, new int[]{ch});
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError that carries the cause.
            throw new AssertionError(e);
        }
    }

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

    @Test
    public void phoneEntryRoutesKnownNumbersToSignInAndNewOnesToRegister() {
        d.start(intent(AT_Phone_Activity.class, "login_my_phone", "1"));
        // Only ten digits, so the phone screen stays on top.
        d.type("at_login_phone_et", "1362000000");
        d.tap("at_login");
        assertTrue(d.top() instanceof AT_Phone_Activity);
        d.type("at_login_phone_et", USER);
        d.tap("at_login");
        // A registered number goes to sign-in and an unknown eleven-digit one to register, and
        // both screens show the number.
        assertTrue(d.top() instanceof AT_SignIn_Activity);
        assertTrue(d.texts().contains(USER));
        d.back();
        d.type("at_login_phone_et", "13620000099");
        d.tap("at_login");
        assertTrue(d.top() instanceof AT_Register_Activity);
        assertTrue(d.texts().contains("13620000099"));
    }

    @Test
    public void smsCodeLoginStoresTheDecryptedProfileAndOpensTheMyTab() {
        enterPhone("1", USER);
        d.type("at_login_password_et", "123456");
        d.tap("at_login");
        assertEquals("验证码有误，请重新输入", toast());  // 9999: no code asked for yet
        d.tap("at_login_code");
        String code = sms(USER);
        // Picks a six-digit value that is sure to differ from the issued code.
        d.type("at_login_password_et", code.equals("000000") ? "111111" : "000000");
        d.tap("at_login");
        assertEquals("验证码错误", toast());  // 4005
        d.type("at_login_password_et", code);
        d.tap("at_login");
        assertLoggedInAs(USER);
        assertEquals(1, Constant.login_my);
        assertNull(d.top());  // sign-in and the phone screen are both closed
        assertNull(AT_Phone_Activity.at_phone_activity);  // and the closed screen is let go
    }

    @Test
    public void passwordLoginTypesOnTheCustomKeyboard() {
        enterPhone("loan", "13620000002");
        // Switches sign-in to the password form and focuses its field so the custom keyboard
        // shows, settling before typing.
        d.tap("at_sign_text_mima");
        d.find("at_login_password_et_pass", 1).requestFocus();
        d.settle();
        // Seven characters are refused before any request is sent. With "9" added, the
        // eight-character value reaches the server and is refused there.
        typeOnKeyboard(d.top(), "abc1234");
        d.tap("at_login_pass");
        assertEquals("请输入正确的密码", toast());
        typeOnKeyboard(d.top(), "9");
        d.tap("at_login_pass");
        assertEquals("手机号或密码错误", toast());
        d.tap("at_sign_pass_click");
        typeOnKeyboard(d.top(), "abc12345");
        d.tap("at_login_pass");
        assertLoggedInAs("13620000002");
        // custName and idCard are stored as readable values, not as the ciphertext sent by the
        // server.
        assertEquals("李四", App.settings.getString("custName", ""));
        assertEquals("110101199202022345", App.settings.getString("idCard", ""));
        assertEquals(1, Constant.login_loan);
    }

    @Test
    public void registerChecksItsFieldsThenLogsInAndReturnsToMain() {
        String phone = "13620000077";
        enterPhone("loan", phone);
        // The register checks come in order: empty code, password format, agreement box, then the
        // server's own rule. Each fix below meets the next message.
        d.tap("at_login");
        assertEquals("验证码不能为空", toast());
        d.tap("at_login_code");
        d.type("at_login_password_et", sms(phone));
        d.tap("at_login");
        assertEquals("密码需由8-16位数字及字母组成", toast());
        // "abcdefgh" passes the local length check, so the next message is about the agreement
        // box.
        d.type("at_login_password_et_pass2", "abcdefgh");
        d.tap("at_login");
        assertEquals("请勾选协议", toast());
        d.find("at_login_chebox", 1).performClick();
        d.tap("at_login");
        assertEquals("密码需由8-16位数字及字母组成", toast());  // the server's rule: letters and digits
        // After the refusal the code field is emptied, so the code has to be typed again.
        assertEquals("", ((android.widget.TextView) d.find("at_login_password_et", 1)).getText().toString());
        d.type("at_login_password_et", sms(phone));  // the refused request left the code unused
        d.type("at_login_password_et_pass2", "abcd1234");
        d.tap("at_login");
        assertTrue(d.top() instanceof AT_Log_OK_Activity);
        assertLoggedInAs(phone);
        assertEquals(1, Constant.login_loan);  // the phone screen's "loan" reaches the register screen
        assertEquals("abcd1234", str(d.backend.state().user(phone), "password"));
        // at_login on the success screen leads to MainActivity.
        d.tap("at_login");
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void codeLoginScreenLetsTheCodeBeAskedForAgainAfterLeavingMidCountdown() {
        d.start(intent(AT_Longin_Activity.class));
        d.type("at_login_phone_et", USER);
        d.tap("at_login_code");
        // lastSms is an array, so a new send yields a new object, which the assertNotSame below
        // checks.
        String[] first = d.backend.state().lastSms;
        assertNotNull(first);
        // Opening another page and returning pauses and resumes the screen mid-countdown. The
        // button must show its initial text and send again.
        d.start(intent(AT_Web_Activity.class, "url", API.Uri + "contract/agreement/privacyPolicy.html", "title", "t"));
        d.back();    // back on the screen, e.g. after reading the message
        assertTrue(d.top() instanceof AT_Longin_Activity);
        assertEquals("获取验证码", ((android.widget.TextView) d.find("at_login_code", 1)).getText().toString());
        d.tap("at_login_code");
        assertNotSame(first, d.backend.state().lastSms);
    }

    @Test
    public void registerAgreementLinkOpensTheApiHostPage() {
        d.start(intent(AT_Register_Activity.class, "phone", "13620000088", "login_my_phone", "0"));
        android.widget.TextView tv = (android.widget.TextView) d.find("at_xieyi_tv", 1);
        // The second ClickableSpan in the agreement text opens the privacy policy. Its URL is
        // built from API.Uri, whose host must be the one asserted below.
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) tv.getText()).getSpans(0, tv.length(), android.text.style.ClickableSpan.class);
        spans[1].onClick(tv);
        d.settle();
        assertTrue(d.top() instanceof AT_Web_Activity);
        assertEquals("https://www.lender.example/contract/agreement/privacyPolicy.html", d.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void forgotPasswordVerifiesTheNumberSetsANewPasswordAndSignsInWithIt() {
        enterPhone("0", USER);
        d.tap("at_sign_text_wangji");
        assertTrue(d.top() instanceof AT_Reset_Password1_Activity);
        d.tap("at_login_code");
        d.type("at_login_password_et", "12345");
        d.tap("at_login");
        assertEquals("请输入正确的验证码", toast());
        d.type("at_login_password_et", sms(USER));
        d.tap("at_login");
        assertTrue(d.top() instanceof AT_Reset_Password2_Activity);
        // Each field is focused before typing so the custom keyboard writes into it.
        d.find("at_password_et2", 1).requestFocus();
        typeOnKeyboard(d.top(), "new12345");
        d.find("at_password_et3", 1).requestFocus();
        typeOnKeyboard(d.top(), "new12346");
        d.tap("at_tuichu");
        assertEquals("两次新密码输入不一致，请重新输入", toast());
        // The mismatch is corrected with d.type rather than the keyboard, and the two fields then
        // match.
        d.type("at_password_et3", "new12345");
        d.tap("at_tuichu");
        assertTrue(d.top() instanceof AT_SignIn_Activity);
        assertEquals("new12345", str(d.backend.state().user(USER), "password"));
        d.tap("at_sign_text_mima");
        d.type("at_login_password_et_pass", "new12345");
        d.tap("at_login_pass");
        assertLoggedInAs(USER);
        // After the flow finishes, the reset screen's static reference is cleared.
        assertNull(AT_Reset_Password1_Activity.at_reset_password1_activity);
    }

    @Test
    public void forgotPasswordStepsNeedARegisteredNumberAndAVerifiedCode() {
        // An unregistered number is refused as soon as a code is asked for.
        d.start(intent(AT_Reset_Password1_Activity.class, "phone", "13620000066", "login_my_phone", ""));
        d.tap("at_login_code");
        assertEquals("该手机号未注册", toast());
        // Opening step two directly skips code verification, so the server refuses the change and
        // the stored password stays as it was.
        d.start(intent(AT_Reset_Password2_Activity.class, "phone", USER, "login_my_phone", ""));
        d.type("at_password_et2", "new12345");
        d.type("at_password_et3", "new12345");
        d.tap("at_tuichu");
        assertEquals("请先验证手机号", toast());
        assertEquals("abc12345", str(d.backend.state().user(USER), "password"));
    }
}
