/*
 * Runs the app's start under Robolectric the way the launcher would. It copies optional ads and
 * url system properties into SettingsAlien and starts the launch activity. It then waits for that
 * activity to start another one, starts that one too, and prints the latest toast, whether the
 * splash is finishing, and every SettingsAlien field.
 */
package com.selleria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start, as the phone's launcher: `mvn -q test -Dtest=Launch [-Dads=1] [-Durl=ADDRESS]`. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // Each property falls back to the field's current value, so without -Dads the default "0"
        // stays.
        SettingsAlien.ON_OFF_ADS = System.getProperty("ads", SettingsAlien.ON_OFF_ADS);
        SettingsAlien.URL_ADS_CONFIG = System.getProperty("url", SettingsAlien.URL_ADS_CONFIG);
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        System.out.println("Splash shows: " + ((TextView) splash.findViewById(R.id.appname)).getText());
        // Each of up to 100 rounds sleeps 50 ms of real time, letting off-thread work advance, and
        // moves the main looper's virtual clock 50 ms. That is about 5 s of each. peek leaves the
        // intent in place for the later get.
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.out.println("Latest toast: " + ShadowToast.getTextOfLatestToast());
        // getNext consumes the intent; null means nothing was started within the wait.
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null) {
            Activity menu = start(next);
            System.out.println("Opened: " + menu.getClass().getName() + ", titled " + menu.getTitle());
        }
        System.out.println("Splash finished: " + splash.isFinishing());
        // getFields lists public fields only; get(null) works because every one is static.
        for (Field field : SettingsAlien.class.getFields()) {
            System.out.println("SettingsAlien." + field.getName() + " = " + field.get(null));
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // Needs an explicit component in the intent; a null component throws here.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
    }
}
