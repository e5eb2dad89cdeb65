/*
 * Checks the remote ad-settings fetch end to end. Before each test, SettingsAlien is pointed at a
 * local HTTP server on a free port. Each test sets the status and body that server returns, opens
 * the splash activity, and waits until the splash has started exactly one ActivityMenu and is
 * finishing. The cases are a full object, a missing key, an empty array, an HTTP error and no
 * network.
 */
package com.selleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsAlienTest {
    /**
     * JSON keys expected to fill string fields; the spelling must match what the fetch reads, such
     * as intertitial and Admob_or_applovin.
     */
    private static final String[] STRING_KEYS = ("status_app link_redirect select_main_ads select_backup_ads"
            + " main_ads_banner admob_banner_collapse main_ads_intertitial main_native_ads_Admob_or_applovin"
            + " backup_ads_banner backup_ads_intertitial backup_native_ads_Admob_or_applovin initialize_sdk"
            + " initialize_sdk_backup_ads high_paying_keyword_1 high_paying_keyword_2 high_paying_keyword_3"
            + " high_paying_keyword_4 high_paying_keyword_5").split(" ");
    /**
     * status and body are read by the server's handler, so fetch sets them before the activity
     * starts.
     */
    private HttpServer server;
    private int status;
    private String body;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the OS choose any free port; the URL below reads the chosen one back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of 0, as in the 404 case, makes HttpServer send a chunked body. length()
            // counts chars, which matches bytes for the ASCII bodies used here.
            exchange.sendResponseHeaders(status, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        // "1" switches the fetch on, so every test here goes to the server.
        SettingsAlien.ON_OFF_ADS = "1";
        SettingsAlien.URL_ADS_CONFIG = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void fetch(int status, String body) throws Exception {
        this.status = status;
        this.body = body;
        Splash_screen splash = Robolectric.setupActivity(Splash_screen.class);
        // Up to 200 rounds of 25 ms real sleep. idle() runs only tasks already due and does not
        // advance the virtual clock, so the loop waits on the fetch's callback, not on a timed
        // delay.
        for (int i = 0; i < 200 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertMenuOpenedOnce(splash);
    }

    /**
     * A second getNext returning null proves the menu was started once and not twice.
     */
    private static void assertMenuOpenedOnce(Splash_screen splash) {
        assertEquals(ActivityMenu.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFullObjectSetsEveryField() throws Exception {
        JSONObject ads = new JSONObject().put("interval_intertitial", 7).put("enable_banner_mainactivity", true)
                .put("native_banner_mainactivity", true).put("ringtone_setting", true);
        for (String key : STRING_KEYS) {
            ads.put(key, key);
        }
        // Single-quoted JSON is accepted by org.json. The two identical objects give the same
        // result whichever element is read.
        fetch(200, "{'Ads':[" + ads + "," + ads + "]}");
        HashSet<Object> values = new HashSet<>();
        for (Field field : SettingsAlien.class.getFields()) {
            if (field.getType() == String.class) {
                values.add(field.get(null));
            }
        }
        // Removing the two values the test set itself leaves only fetched fields. Set equality
        // then means each string field holds its own key name, and no key is left over.
        values.removeAll(Arrays.asList(SettingsAlien.ON_OFF_ADS, SettingsAlien.URL_ADS_CONFIG));
        assertEquals(new HashSet<>(Arrays.asList(STRING_KEYS)), values);
        assertTrue(SettingsAlien.ENABLE_BANNER_MAINACTIVITY && SettingsAlien.NATIVE_BANNER_MAINACTIVITY
                && SettingsAlien.RINGTONE_SETTING);
        assertEquals(7, SettingsAlien.INTERVAL);
    }

    @Test
    public void aMissingKeyKeepsTheFieldsAfterIt() throws Exception {
        // The test expects link_redirect, present in the JSON, to change. It expects
        // select_main_ads, absent from the JSON, to keep "old".
        SettingsAlien.LINK_REDIRECT = "old";
        SettingsAlien.SELECT_MAIN_ADS = "old";
        fetch(200, "{'Ads':[{'status_app':'1','link_redirect':'new'}]}");
        assertEquals("new", SettingsAlien.LINK_REDIRECT);
        assertEquals("old", SettingsAlien.SELECT_MAIN_ADS);
    }

    @Test
    public void anEmptyAdsArrayOpensTheMenu() throws Exception {
        // No assertions of its own: fetch passes only if an empty array still opens the menu once.
        fetch(200, "{'Ads':[]}");
    }

    @Test
    public void anHttpErrorToastsAndOpensTheMenu() throws Exception {
        fetch(404, "");
        // An HTTP 404 is expected to show a toast starting with "Error" before the menu opens.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }

    @Test
    public void offlineOpensTheMenuAtOnce() {
        // The activity is built but not set up, so the shadow can report no active network before
        // onCreate runs. The assertion follows setup with no looper idling, so the menu must be
        // started synchronously.
        var controller = Robolectric.buildActivity(Splash_screen.class);
        shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        controller.setup();
        assertMenuOpenedOnce(controller.get());
    }
}
