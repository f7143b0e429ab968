package com.fendevio.translator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fendevio.helper.DBManager;
import com.fendevio.helper.DBManager1;
import com.fendevio.helper.FileIOUtils;
import com.fendevio.helper.TextToSpeechHelper;
import com.fendevio.sharedPreference.SharedPref;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import translationserver.TranslationServer;

/**
 * Runs the app as a user would, from its launcher activity, with the online translation stand-in
 * serving the app's URL template.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void startApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A device always has a current keyboard: the system's, not the app's.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
        TranslationServer.start(FileIOUtils.readProvider(app));
        // Each test is a fresh install: singletons made for an earlier application are dropped.
        for (Class<?> singleton : new Class<?>[]{SharedPref.class, DBManager.class, DBManager1.class, TextToSpeechHelper.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Constants.urlTemplate = "";
        Constants.isUrduToEnglish = false;
        Constants.selectedRecord = null;
        Constants.dictionaryModel = null;
    }

    /** Launches the app and taps Start; the interstitial closes at once and MainActivity opens. */
    protected MainActivity launchMain() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        splash.findViewById(com.fendevio.translator.voice.R.id.startButton).performClick();
        return next(splash, MainActivity.class);
    }

    /** Launches the app and opens a screen from MainActivity's drawer. */
    protected <T extends Activity> T openFromDrawer(int item, Class<T> screen) {
        MainActivity main = launchMain();
        ((NavigationView) main.findViewById(com.fendevio.translator.voice.R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return next(main, screen);
    }

    /** Opens the activity that the given one started last, as Android would. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Types the text on the translator, taps translate and opens the result. */
    protected MeaningActivity translate(TranslatorActivity translator, String input) throws InterruptedException {
        ((EditText) translator.findViewById(com.fendevio.translator.voice.R.id.english_txtbox)).setText(input);
        translator.findViewById(com.fendevio.translator.voice.R.id.translate).performClick();
        waitFor(() -> shadowOf(translator).peekNextStartedActivity() != null);
        return next(translator, MeaningActivity.class);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the main looper and background work run until the condition holds. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the positive button of the dialog on screen. */
    protected static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of a list's rows on screen. */
    protected static String rows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(screenText(list.getChildAt(i)));
        }
        return text.toString().trim();
    }

    /** The texts a screen shows, in layout order. */
    protected static String screenText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("[").append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screenText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
