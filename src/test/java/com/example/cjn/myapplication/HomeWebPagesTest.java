/*
 * Opens each web-page activity on a Device with a Bundle carrying "url" and "title". It then
 * checks three things: the URL Robolectric's WebView shadow says was loaded, that the title
 * appears among the screen's texts, and that tapping at_title_back takes the activity off the top.
 * setUp builds a fresh Device for every test and tearDown shuts it down, so no activity carries
 * over from one test to the next.
 */
package com.example.cjn.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.Activity.AT_Webcs_Activity;
import com.example.cjn.myapplication.Activity.AT_XY_Web_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7 job 8: the web pages load their url under their title, and their back control closes them. */
@RunWith(RobolectricTestRunner.class)
public class HomeWebPagesTest {
    private Device device;

    @Before
    public void setUp() {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.shutdown();
    }

    /**
     * Both extras go into one Bundle under the keys the pages read. The intent is started through
     * the Device so that device.top() and device.tap act on the new screen.
     */
    private Activity open(Class<? extends Activity> type, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        return device.start(new Intent(RuntimeEnvironment.getApplication(), type).putExtras(bundle));
    }

    /**
     * Reads the last URL handed to loadUrl on the at_web WebView, which is what the page asked
     * for, not what it rendered.
     */
    private static String loaded(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.at_web)).getLastLoadedUrl();
    }

    @Test
    public void webPagesLoadTheirUrlAndCloseOnBack() {
        // The two page classes share the same layout ids, so one URL, title and back check runs
        // over both.
        Class<?>[] pages = {AT_Web_Activity.class, AT_XY_Web_Activity.class};
        for (Class<?> page : pages) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) page, "https://www.lender.example/otherpage/#/pages/index/borrowing", "借款指南");
            assertEquals("https://www.lender.example/otherpage/#/pages/index/borrowing", loaded(a));
            assertTrue(device.texts().contains("借款指南"));
            device.tap("at_title_back");
            // assertNotSame rather than a type check: back only has to remove this instance from
            // the top, whatever lies beneath it.
            assertNotSame(a, device.top());
        }
    }

    @Test
    public void webcsAppendsThePageHeight() {
        Activity a = open(AT_Webcs_Activity.class, "https://www.lender.example/otherpage/#/pages/index/oralCavity?height=", "时尖分期");
        // The expected URL is the given one with the laid-out height appended after "height=".
        // With a height of 1200 the page must load "...oralCavity?height=1200", so the test needs
        // the view measured first.
        int height = a.findViewById(R.id.at_web).getHeight();
        assertTrue(height > 0);    // the page's laid-out height
        assertEquals("https://www.lender.example/otherpage/#/pages/index/oralCavity?height=" + height, loaded(a));
        device.tap("at_title_back");
        assertNotSame(a, device.top());
    }
}
