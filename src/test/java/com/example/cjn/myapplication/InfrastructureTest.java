/*
 * Checks the plumbing the screens share: OkhttpUtil posting to a local BackendServer and routing
 * each result to one of three callbacks, the BACKEND system property that rewrites request hosts,
 * AES keyed by a 16-character random key, and the phone and amount rules. setUp starts the server
 * and points the property at its url. tearDown stops the server and clears the property, so no
 * later test class reaches this server through the setting.
 */
package com.example.cjn.myapplication;

import android.os.Looper;

import com.example.cjn.myapplication.OKHttpUtils.CallBackUtil;
import com.example.cjn.myapplication.OKHttpUtils.OkhttpUtil;
import com.example.cjn.myapplication.Utils.RSA.AESUtil;
import com.example.cjn.myapplication.Utils.StringUtil;
import com.example.cjn.myapplication.Utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import backend.BackendServer;
import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules that every screen rests on: the answer split, AES with key16, the backend setting, number rules. */
@RunWith(RobolectricTestRunner.class)
public class InfrastructureTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = BackendServer.start(0);
        System.setProperty(OkhttpUtil.BACKEND, backend.url());
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(OkhttpUtil.BACKEND);
    }

    /** Posts and waits for the callback, on the main thread; returns which of the three was called. */
    private String post(String url) throws InterruptedException {
        // A one-element array lets the anonymous callback write a result that the enclosing method
        // reads. Its prefix names the callback that ran.
        final String[] called = {null};
        HashMap<String, String> map = new HashMap<>();
        // Each post carries a fresh 16-character key16 from getRandomValue.
        map.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                called[0] = "failure " + Thread.currentThread().getName();
            }

            @Override
            public void onResponse(String response) {
                // Records whether the success callback ran on the main looper, and
                // answersAreSplitOnTheirCode expects "response true".
                called[0] = "response " + (Looper.myLooper() == Looper.getMainLooper());
            }

            @Override
            public void Errordata(String error) {
                called[0] = "error " + error;
            }
        });
        // Polls up to 500 times at 10 ms, about five seconds, idling the paused main looper each
        // round so callbacks posted to it can run. If none ran in that time, the method returns
        // null.
        for (int i = 0; i < 500 && called[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return called[0];
    }

    @Test
    public void answersAreSplitOnTheirCode() throws Exception {
        assertEquals("response true", post("https://www.app-host.example/shopApi/appconfig/version"));
        // An unknown path still gets an HTTP answer, so it lands in Errordata with a body whose
        // JSON code is 404, rather than in onFailure.
        assertTrue(post("https://www.app-host.example/no/such/path").startsWith("error {\"code\":\"404\""));
        // With the server stopped, the connection itself fails, and that routes to onFailure.
        backend.stop();
        assertTrue(post("https://www.app-host.example/shopApi/appconfig/version").startsWith("failure"));
    }

    @Test
    public void theSettingRewritesOnlySchemeAndHost() {
        // Only the scheme and host are swapped for backend.url(); the path and query
        // "/cashLoanApi/customer/refresh?a=1" stay exactly as given.
        assertEquals(backend.url() + "/cashLoanApi/customer/refresh?a=1",
                OkhttpUtil.backendUrl("https://www.lender.example/cashLoanApi/customer/refresh?a=1"));
        // With the property cleared, backendUrl returns its input unchanged.
        System.clearProperty(OkhttpUtil.BACKEND);
        assertEquals("https://www.lender.example/x", OkhttpUtil.backendUrl("https://www.lender.example/x"));
    }

    @Test
    public void fieldsEncryptedByTheServerDecryptWithKey16() {
        String key16 = Utils.getRandomValue();
        assertEquals(16, key16.length());
        String cipher = BackendServer.encrypt("王小明 13700137000", key16);
        assertEquals("王小明 13700137000", AESUtil.decrypt(cipher, key16));
        // Decrypting with a different random key yields an empty string rather than throwing.
        assertEquals("", AESUtil.decrypt(cipher, Utils.getRandomValue()));
        assertEquals("abc", AESUtil.decrypt(AESUtil.encrypt("abc", key16), key16));
    }

    @Test
    public void phoneAndAmountRules() {
        assertTrue(Utils.isMobileNum("13800138000"));
        // A second digit of 2 is refused, and so is a ten-digit number.
        assertFalse(Utils.isMobileNum("12800138000"));
        assertFalse(Utils.isMobileNum("1380013800"));
        // num2thousand drops the fraction, adds no separator for 12345, and turns empty input into
        // "0". num2thousand00 keeps two decimals with comma grouping. num2thousanddian truncates
        // 12300.9 to 12,300 rather than rounding it.
        assertEquals("12345", StringUtil.num2thousand("12345.67"));
        assertEquals("0", StringUtil.num2thousand(""));
        assertEquals("1,234.50", StringUtil.num2thousand00("1234.5"));
        assertEquals("0.00", StringUtil.num2thousand00(""));
        assertEquals("12,300", StringUtil.num2thousanddian("12300.9"));
    }
}
