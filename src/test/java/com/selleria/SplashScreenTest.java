/*
 * With ads off, checks that create shows the app name and logs one Mobile Ads initialization. The
 * splash must then open ActivityMenu at exactly 3000 ms of virtual time and finish.
 */
package com.selleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void showsTheNameThenOpensTheMenuAfterThreeSeconds() {
        SettingsAlien.ON_OFF_ADS = "0";
        // Only create runs here, so the name, the log and the timer all come from onCreate.
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).create().get();
        assertEquals("Tiger Sounds", ((TextView) splash.findViewById(R.id.appname)).getText().toString());
        // Exactly one entry under the MobileAds tag means initialize ran once during create.
        assertEquals(1, ShadowLog.getLogsForTag("MobileAds").size());

        // Idling 2999 ms and then 1 ms brackets the delay: nothing has started at 2999 ms, and the
        // menu starts at 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(ActivityMenu.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
