/*
 * Launches SplashActivity with the package's launch intent and follows it into MainActivity. The
 * Start button is hidden at first, while the ad_value and interstitial defaults are already stored
 * in SharedPref. Advancing the main looper clock by four seconds must make the button visible, and
 * clicking it finishes the splash and opens MainActivity, with each screen's text printed through
 * screenText.
 */
package com.fendevio.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fendevio.sharedPreference.SharedPref;
import com.fendevio.translator.voice.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import android.os.Looper;

import java.time.Duration;

/**
 * The launcher screen applies the remote-config defaults, shows Start once the ad is
 * ready, and Start opens MainActivity after the interstitial closes. Prints each screen.
 */
public class StartTest extends AppTest {

    @Test
    public void startOpensMainAfterTheInterstitial() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        View startButton = splash.findViewById(R.id.startButton);
        assertEquals(View.GONE, startButton.getVisibility());
        assertEquals(3, SharedPref.getInstance(app).getLong("ad_value", 0));
        assertEquals("ca-app-pub-0000000000000000/0000000003", SharedPref.getInstance(app).getString("interstitial", null));

        // idleFor advances the looper's clock, running any delayed tasks due within four seconds;
        // the button must be visible only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        System.out.println("SplashActivity shows: " + screenText(splash.getWindow().getDecorView()));
        assertEquals(View.VISIBLE, startButton.getVisibility());

        startButton.performClick();
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash, MainActivity.class);
        System.out.println("MainActivity shows: " + screenText(main.getWindow().getDecorView()));
    }
}
