/*
 * Drives the one-key sign-in from the main screen. Each test starts the app, refuses the consent
 * dialog, and taps an entry point that opens OneKeyAuthActivity. The onekey.phone system property
 * supplies the number the sign-in page gets its token for. Clearing the property makes the token
 * fetch fail, and stopping d.backend makes the login request fail. The tests then check the stored
 * profile, Constant.isLogin, the latest toast and which activity is on top.
 */
package com.example.cjn.myapplication;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.OneKeyAuthActivity;
import com.example.cjn.myapplication.Activity.Login.AT_Phone_Activity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Issue 7 job 5: logging in from the main screen with the one-key sign-in (the SDK stand-in, then
 * /customer/passLogin). The phone of the run is 13610000006 (credit granted).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeOneKeyLoginTest {
    private static final String PHONE = "13610000006";
    private Device d;

    @BeforeClass
    public static void phoneOfTheRun() {
        // Set once for the class and again in setUp, because tests clear it partway through;
        // setUp's copy restores it before the next test.
        System.setProperty("onekey.phone", PHONE);
    }

    @AfterClass
    public static void noPhone() {
        // Removes the property after the last test, so later test classes in the same JVM see no
        // one-key number.
        System.clearProperty("onekey.phone");
    }

    @Before
    public void setUp() {
        System.setProperty("onekey.phone", PHONE);
        d = new Device();
        d.launch();
        // at_bay_btn2 is the consent dialog's refuse button; the app still goes on to the main
        // screen.
        d.tap("at_bay_btn2");
    }

    @After
    public void tearDown() {
        // Each test builds its own Device and shuts it down here, so no screen or backend state
        // leaks between tests.
        d.shutdown();
    }

    /**
     * Depth-first search of the view tree: returns the root itself if it is a T, else the first
     * match among the children in index order, else null. The isInstance check makes the unchecked
     * cast hold. With one Button on the page, the first Button found is the sign-in button.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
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

    /** The one-key buttons take one tap a second (by the wall clock). */
    private static void pastTheDoubleTapGuard() {
        try {
            // 1100 ms gives a 100 ms margin over the one-second spacing; it must be a real sleep,
            // since the guard reads the wall clock rather than Robolectric's simulated time.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupted wait becomes a test failure rather than going on with too short a
            // pause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void loginBarSignsInAndTheProfileIsStoredDecrypted() {
        assertEquals(1022, Constant.SYcode);
        d.tap("at_home_login_btn");
        assertTrue(d.top() instanceof OneKeyAuthActivity);
        // The decor view is taken once and reused for every click, since the same
        // OneKeyAuthActivity stays on top until sign-in succeeds.
        View page = d.top().getWindow().getDecorView();
        find(page, Button.class).performClick();    // the terms not yet agreed: no sign-in
        d.settle();
        assertTrue(d.top() instanceof OneKeyAuthActivity);
        // Ticking the box agrees to the terms, so the second click on the same button goes
        // through.
        find(page, CheckBox.class).performClick();
        find(page, Button.class).performClick();
        d.settle();

        // On success the sign-in page closes and the main screen is on top again.
        assertTrue(d.top() instanceof MainActivity);
        assertEquals(PHONE, App.settings.getString("phone", ""));    // decrypted with the request's key16
        assertEquals("张三", App.settings.getString("custName", ""));
        assertEquals(1, Constant.isLogin);
        // The full text dump is the assertion message, so a failure prints the whole screen.
        String t = d.texts();
        assertFalse(t, t.contains("立即登录"));    // the login bar is gone
        assertTrue(t, t.contains("您还可以借(元)") && t.contains("5,000.00"));    // the home tab refreshed as the user
    }

    @Test
    public void aFailedTokenFetchOrRequestEndsTheLoadingWithAMessageAndTheBarSwitchesNumber() {
        d.tap("at_home_login_btn");
        View page = d.top().getWindow().getDecorView();
        find(page, CheckBox.class).performClick();
        // Cleared after the page has opened but before the tap: the page shows, yet the token
        // cannot be fetched.
        System.clearProperty("onekey.phone");    // the number is gone by the tap: no token
        find(page, Button.class).performClick();
        d.settle();
        assertTrue(d.top() instanceof OneKeyAuthActivity);
        assertEquals("一键登录失败，请使用其他手机号登录", ShadowToast.getTextOfLatestToast());
        // After a failure the loading text must be gone, not left showing.
        assertFalse(d.texts().contains("登录中..."));
        assertEquals(0, Constant.isLogin);

        // The number is back, so this attempt gets past the token and fails at the login request
        // instead.
        System.setProperty("onekey.phone", PHONE);
        d.backend.stop();    // the network is down
        find(page, Button.class).performClick();
        d.settle();
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(d.texts().contains("登录中..."));

        d.tap("at_qiehuan");    // the number bar's switch: another number
        assertTrue(d.top() instanceof AT_Phone_Activity);
        // "0" marks a phone login opened from the home screen's bar; the third test shows the My
        // tab passes "1".
        assertEquals("0", d.top().getIntent().getStringExtra("login_my_phone"));
    }

    @Test
    public void myTabOpensTheSignInAndItsFallbackIsThePhoneLogin() {
        d.tap("at_my_rl");
        assertTrue(d.top() instanceof OneKeyAuthActivity);
        // Leaving the sign-in page only closes it: no login screen opens and no toast is needed.
        d.back();    // the user leaves the page: nothing else happens
        assertTrue(d.top() instanceof MainActivity);

        System.clearProperty("onekey.phone");    // the number is gone by the time the page opens
        // The My tab tap just above was under a second ago, so wait past the guard before the next
        // one-key tap.
        pastTheDoubleTapGuard();
        d.tap("at_home_login_btn");
        assertTrue(d.top() instanceof AT_Phone_Activity);
        assertEquals("0", d.top().getIntent().getStringExtra("login_my_phone"));    // from the login bar
        d.back();
        pastTheDoubleTapGuard();
        d.tap("at_my_rl");
        assertTrue(d.top() instanceof AT_Phone_Activity);
        // The same fallback screen, reached from the My tab, is marked "1" instead of "0".
        assertEquals("1", d.top().getIntent().getStringExtra("login_my_phone"));    // from the My tab
    }
}
