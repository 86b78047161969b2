/*
 * Starts the app once on a Robolectric Device and checks each stage: the splash is on top showing
 * its consent text, the backend has stored a start-up report from Android, and after two taps
 * MainActivity is on top with the splash released and firstMenu saved.
 */
package com.example.cjn.myapplication;

import com.example.cjn.myapplication.Activity.AT_Splash_Activity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: App, then the launcher splash, its real version request, the consent dialog, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Device device = new Device();

    /**
     * JUnit runs this after every test, even a failed one, and makes a new instance, so a new
     * Device, for each test.
     */
    @After
    public void tearDown() {
        device.shutdown();
    }

    @Test
    public void launchReachesMainActivityThroughTheSplashRequest() {
        device.launch();
        assertEquals("AT_Splash_Activity", device.top().getClass().getSimpleName());
        assertTrue(device.texts().contains("同意"));
        // Reads the first entry the backend stored in its devices list and expects the launch
        // alone to have posted it.
        JsonObject report = device.backend.state().list("devices").get(0).getAsJsonObject();
        assertEquals("Android", report.get("clientOs").getAsString());

        // The consent tap comes first and Device.ALLOW second; only after both is MainActivity
        // expected on top.
        device.tap("at_bay_btn1");
        device.tap(Device.ALLOW);
        assertEquals("MainActivity", device.top().getClass().getSimpleName());
        assertNull(AT_Splash_Activity.at_splash_activity);    // the finished splash is let go
        assertEquals("0", App.settings.getString("firstMenu", ""));
    }
}
