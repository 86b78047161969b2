/*
 * Exercises app start-up end to end. It covers the device report and config the splash fetches,
 * the consent dialog and its links, routing by launch extras, which bottom tabs appear, the update
 * dialog and its download, and the location prompt on the first main-screen open. Each test edits
 * d.backend.state() or App's preferences before d.launch() or splash(), because the app reads them
 * while starting. It then drives taps and checks the text dump, the activity on top, the intents
 * sent outside the app and the backend's recorded lists.
 */
package com.example.cjn.myapplication;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.cjn.myapplication.Activity.AT_Splash_Activity;
import com.example.cjn.myapplication.Activity.AT_Web_Activity;
import com.example.cjn.myapplication.GeTui.AT_GeTui_Web_Activity;
import com.example.cjn.myapplication.OKHttpUtils.API;
import com.example.cjn.myapplication.Utils.UpdateAPK;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 7 (and the start of issue 6): the splash's report and config, the consent dialog, routing
 * by the launch extras, the tab host, the app update and the location request of the first main
 * open; from the app's start on the device stand-in against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeStartTest {
    private Device d;

    @Before
    public void setUp() {
        // No launch here: each test first changes the backend config or preferences the app reads
        // at start.
        d = new Device();
    }

    @After
    public void tearDown() {
        d.shutdown();
    }

    private JsonObject version() {
        // Tests add properties to this config object before launching to change the version the
        // app is told about.
        return d.backend.state().config().getAsJsonObject("version");
    }

    /**
     * Starts the splash with four string extras, any of which may be null, and returns the started
     * activity; type selects the route, as launchExtrasRouteToMainOrThePushedPage shows.
     */
    private Activity splash(String type, String url, String title, String loanMarketId) {
        Bundle extras = new Bundle();
        extras.putString("type", type);
        extras.putString("url", url);
        extras.putString("title", title);
        extras.putString("loanMarketId", loanMarketId);
        return d.start(new Intent(RuntimeEnvironment.getApplication(), AT_Splash_Activity.class).putExtras(extras));
    }

    private int color(String id) {
        // A tab label's current text colour tells the selected tab (blue) from the others (grey).
        return ((TextView) d.find(id, 1)).getCurrentTextColor();
    }

    @Test
    public void refuseReachesMainWithTheTabsTheConfigAllows() {
        d.backend.state().config().addProperty("firstMenu", "1");    // home only when logged in
        d.launch();
        // The first entry of the backend's devices list is the report the splash sent on start.
        JsonObject report = d.backend.state().list("devices").get(0).getAsJsonObject();
        assertEquals("Android", report.get("clientOs").getAsString());
        assertEquals("1.0", report.get("versionCode").getAsString());
        // On a first run the consent dialog is up; its refuse button is at_bay_btn2.
        assertTrue(d.texts().contains("拒绝  <at_bay_btn2>"));

        d.tap("at_bay_btn2");
        assertTrue(d.top() instanceof MainActivity);
        assertNull(d.dialog());
        // The config value the splash received is saved under the same settings key.
        assertEquals("1", App.settings.getString("firstMenu", ""));
        assertFalse(d.texts().contains("首页  <at_home_tv>"));
        assertTrue(d.texts().contains("立即登录  <at_home_login_btn>"));
        // Opaque ARGB values: 0xFF006CFF for the selected tab label, 0xFF666666 for the rest.
        int blue = 0xFF006CFF, grey = 0xFF666666;
        assertEquals(blue, color("at_loan_tv"));    // no home tab: the loan tab first
        d.tap("at_shop_rl");
        assertEquals(blue, color("at_shop_tv"));
        assertEquals(grey, color("at_loan_tv"));
        // After tapping the shop tab, Constant.at_top holds 1.
        assertEquals(1, Constant.at_top);

        d.back();
        // The first back press only shows the exit hint; MainActivity stays on top.
        assertTrue(d.describe().contains("toast: 再按一次退出程序"));
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void tabsFollowCertificationAndRegisterSourceWhenLoggedIn() {
        d.backend.state().config().addProperty("firstMenu", "3");    // home: certified users
        d.backend.state().config().addProperty("loanMarket", "2");    // loan: not for users of this flavor
        d.backend.state().user("13610000006").addProperty("registerSource", "official");
        // A seeded token makes the app start logged in as that user; commit writes it before the
        // launch reads it.
        App.editor.putString("accessToken", "seed-token-13610000006").commit();
        d.launch();
        d.tap("at_bay_btn2");
        String t = d.texts();
        // For this certified user with an official register source, the home tab shows, the loan
        // tab is hidden and there is no login bar.
        assertTrue(t, t.contains("首页  <at_home_tv>") && !t.contains("借款  <at_loan_tv>") && !t.contains("立即登录"));
        assertEquals(0xFF006CFF, color("at_home_tv"));
    }

    @Test
    public void agreementLinksOpenTheirPagesAndAgreeAsksForStorage() {
        d.launch();
        Spanned text = (Spanned) ((TextView) d.find("at_qx", 1)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The consent text carries exactly two clickable spans, service agreement then privacy
        // policy, matched to the expected pages by index.
        assertEquals(2, links.length);
        String[] pages = {"contract/agreement/serviceAgreement.html", "contract/agreement/privacyPolicy.html"};
        for (int i = 0; i < 2; i++) {
            // Each span's handler is called directly with its text view; settle lets the web page
            // it starts come up.
            links[i].onClick(d.find("at_qx", 1));
            d.settle();
            assertTrue(d.top() instanceof AT_Web_Activity);
            assertEquals(API.Uri + pages[i], d.top().getIntent().getStringExtra("url"));
            // Back from the web page returns to the still-open dialog for the next link.
            d.tap("at_title_back");
        }
        // at_bay_btn1 is the agree button, which asks for storage permission.
        d.tap("at_bay_btn1");
        assertTrue(d.describe().contains("permission prompt: android.permission.WRITE_EXTERNAL_STORAGE"));
        d.tap(Device.DENY);    // refused: the app goes on all the same
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void launchExtrasRouteToMainOrThePushedPage() {
        App.editor.putString("APP_First_Run", "run").commit();    // not the first run: no consent dialog
        splash("1", "https://www.lender.example/market/suxiang.html", "速享贷", "LM01");
        assertTrue(d.top() instanceof MainActivity);    // logged out: the main screen, no click
        // Logged out, the product extras only reach the main screen, so no click is recorded on
        // the backend.
        assertEquals(0, d.backend.state().list("loanMarketClicks").size());

        splash("2", "https://www.lender.example/activity/push.html", "活动", null);
        assertTrue(d.top() instanceof AT_GeTui_Web_Activity);
        assertTrue(d.texts().contains("web page https://www.lender.example/activity/push.html"));

        // Logging in between splash starts makes the same type "1" extras open the product page
        // and count a click.
        App.editor.putString("accessToken", "seed-token-13610000006").commit();
        splash("1", "https://www.lender.example/market/suxiang.html", "速享贷", "LM01");
        assertTrue(d.top() instanceof AT_GeTui_Web_Activity);
        assertTrue(d.texts().contains("速享贷  <at_title_tv>"));
        assertEquals(1, d.backend.state().find("loanMarkets", "loanMarketId", "LM01").get("clicks").getAsInt());
        d.back();    // the splash is gone: back leads to the main screen
        assertTrue(d.top() instanceof MainActivity);

        // For an unknown loanMarketId the backend answers with an error; the splash stays and
        // toasts that answer's message, whatever its text.
        splash("1", "u", "t", "NOPE");    // an unknown product: the answer's message
        assertTrue(d.describe().contains("toast: "));
        assertTrue(d.top() instanceof AT_Splash_Activity);
    }

    /** 立即更新 on the update dialog: the package downloads, then installs from the app are asked for. */
    private void updateToTheInstallPage() {
        // A version above the 1.0 the app reports makes the splash offer an update.
        version().addProperty("versionCode", "1.1");
        d.launch();
        d.tap("at_bay_btn2");
        String t = d.texts();
        assertTrue(t, t.contains("发现新版本v1.1") && t.contains("以后再说  <at_up_back>") && t.contains("2. 优化使用体验"));
        // at_gzh_fz is the update-now button on the dialog.
        d.tap("at_gzh_fz");
        // Polls up to 50 × 100 ms = 5 s of simulated time, stopping as soon as an intent has been
        // sent outside the app.
        for (int i = 0; i < 50 && d.external.isEmpty(); i++) {
            d.waitFor(java.time.Duration.ofMillis(100));
        }
        assertNull(d.dialog());    // the progress is over
        // The first outside intent is the settings page where the user allows installs from this
        // app.
        assertTrue(String.join("\n", d.external), d.external.get(0).contains("act=android.settings.MANAGE_UNKNOWN_APP_SOURCES"));
        // Cleared so the next test step sees only the install intent.
        d.external.clear();
    }

    @Test
    public void updateDownloadsThePackageAndHandsItToTheInstallerOnceInstallsAreAllowed() throws Exception {
        updateToTheInstallPage();
        // Allowing installs hands the downloaded file to the package installer through the app's
        // content provider.
        d.tap(Device.INSTALL_ALLOW);
        String install = String.join("\n", d.external);
        assertTrue(install, install.contains("act=android.intent.action.VIEW dat=content://com.example.cjn.myapplication.img/")
                && install.contains("application/vnd.android.package-archive"));
        // The download is saved at UpdateAPK.saveFileName; a zip archive starts with "PK", so the
        // first two bytes show a package file was written.
        byte[] apk = Files.readAllBytes(new File(UpdateAPK.saveFileName).toPath());
        assertEquals("PK", new String(apk, 0, 2, "UTF-8"));    // the stand-in's package, whole
    }

    @Test
    public void leavingTheInstallPageInstallsNothing() {
        updateToTheInstallPage();
        // Backing out of the settings page without allowing sends no install intent.
        d.back();
        assertTrue(d.external.isEmpty());
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void forcedUpdateStaysAndAFailedDownloadEndsTheProgress() {
        version().addProperty("versionCode", "1.1");
        // isForce "1" makes the update mandatory: there is no later button, and back does not
        // close the dialog.
        version().addProperty("isForce", "1");
        version().addProperty("updateUrl", "https://www.app-host.example/download/none.apk");
        d.launch();
        d.tap("at_bay_btn2");
        String t = d.texts();
        assertTrue(t, t.contains("本次为重要更新") && !t.contains("以后再说"));
        d.back();
        assertNotNull(d.dialog());
        d.tap("at_gzh_fz");
        // Polls up to 5 s for the progress dialog to close once the download fails.
        for (int i = 0; i < 50 && d.dialog() != null; i++) {
            d.waitFor(java.time.Duration.ofMillis(100));
        }
        assertNull(d.dialog());
        assertTrue(d.top() instanceof MainActivity);
    }

    @Test
    public void firstMainOpenAsksForLocationAndTakesTheFix() {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        // Seeds a last known fix before launch, so granting the permission gives the app a
        // location at once.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        d.launch();
        d.tap("at_bay_btn2");
        assertTrue(d.describe().contains("permission prompt: " + Manifest.permission.ACCESS_FINE_LOCATION));
        d.tap(Device.ALLOW);
        // The latitude is kept as a string, and the first-main-run marker is saved as "run".
        assertEquals("31.2", Constant.APP_Latitude);
        assertEquals("run", App.settings.getString("APP_First_Main_Run", ""));
    }
}
