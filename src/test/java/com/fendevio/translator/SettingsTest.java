/*
 * Checks SettingActivity's history and daily-notification switches, KeyboadActivity's three
 * keyboard states, PrivacyActivity's web page and PushNotification's link handling. Most settings
 * are verified twice: first by the toast on click, then by building a new activity that must show
 * the stored choice, so the choice outlives the screen. Platform services are Robolectric shadows:
 * alarms are fired by hand, the enabled and default input methods are set directly, and WebView
 * only records the URL it was asked to load.
 */
package com.fendevio.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import com.fendevio.helper.DBManager;
import com.fendevio.translator.voice.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;

/**
 * Settings, keyboard setup, the privacy policy and links from a notification.
 */
public class SettingsTest extends AppTest {

    @Test
    public void historySettingIsStoredAndStopsSaving() throws InterruptedException {
        SettingActivity settings = openFromDrawer(R.id.nav_settings, SettingActivity.class);
        // History saving starts out on before the user changes anything.
        assertTrue(((RadioButton) settings.findViewById(R.id.historyOn_Button)).isChecked());
        settings.findViewById(R.id.historyOff_Button).performClick();
        assertEquals("History Off!", lastToast());

        // A newly built screen must show Off checked, so the choice was stored and not only kept
        // in the old view.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((RadioButton) settings.findViewById(R.id.historyOff_Button)).isChecked());
        // With history off, a translation through a new TranslatorActivity must leave the history
        // table empty.
        translate(Robolectric.buildActivity(TranslatorActivity.class).setup().get(), "hello");
        assertEquals(0, DBManager.getInstance(app).getHistory().size());
    }

    @Test
    public void dailyNotificationIsScheduledOpensTheAppAndIsCancelled() {
        SettingActivity settings = openFromDrawer(R.id.nav_settings, SettingActivity.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Turning notifications off first clears any alarm, so the later peek can only see the one
        // scheduled by turning them on.
        settings.findViewById(R.id.dailyNotificationOff_Button).performClick();
        assertEquals("Notification Off!", lastToast());
        assertNull(alarms.peekNextScheduledAlarm());

        settings.findViewById(R.id.dailyNotificationOn_Button).performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm repeats once per day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Firing runs the alarm's pending intent; idling lets the resulting work post the
        // notification under Constants.dailyNotificationId.
        alarms.fireAlarm(alarm);
        shadowOf(settings.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(Constants.dailyNotificationId);
        // The notification's tap intent must open SplashActivity with FROM_NOTIF set to true.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("FROM_NOTIF", false));

        // A new screen must show On as stored, and switching Off must cancel the scheduled alarm.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((RadioButton) settings.findViewById(R.id.dailyNotificationOn_Button)).isChecked());
        settings.findViewById(R.id.dailyNotificationOff_Button).performClick();
        assertNull(alarms.peekNextScheduledAlarm());
        settings.findViewById(R.id.back_button).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void keyboardScreenShowsEachState() {
        KeyboadActivity keyboard = openFromDrawer(R.id.nav_keyboard, KeyboadActivity.class);
        // With no input method of the app enabled, the screen asks to enable the keyboard, and its
        // button opens the system input-method settings.
        assertEquals(app.getString(R.string.enable_keyboard_msg), text(keyboard, R.id.keyboard_status_title));
        keyboard.findViewById(R.id.enable_keyboard_btn).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(keyboard).getNextStartedActivity().getAction());

        // Registers an input method from the app's own package as enabled; a newly built screen
        // must then move to the activate state and show its button.
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), "com.fendevio.LatinIME", "Urdu keyboard", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(ime));
        ActivityController<KeyboadActivity> controller = Robolectric.buildActivity(KeyboadActivity.class).setup();
        keyboard = controller.get();
        assertEquals(app.getString(R.string.active_keyboard_heading), text(keyboard, R.id.keyboard_status_title));
        assertEquals(View.VISIBLE, keyboard.findViewById(R.id.active_keyboard_btn).getVisibility());
        keyboard.findViewById(R.id.active_keyboard_btn).performClick();

        // Setting the secure default input method and pausing then resuming the same screen must
        // switch it to the disable state, showing its layout and hiding the activate button.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.fendevio.translator.voice/com.fendevio.LatinIME");
        controller.pause().resume();
        assertEquals(app.getString(R.string.disable_keyboard_heading), text(keyboard, R.id.keyboard_status_title));
        assertEquals(View.VISIBLE, keyboard.findViewById(R.id.disablekeyboard_cl).getVisibility());
        assertEquals(View.GONE, keyboard.findViewById(R.id.active_keyboard_btn).getVisibility());
        keyboard.findViewById(R.id.back_button).performClick();
        assertTrue(keyboard.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsAndTheArrowGoesBack() {
        PrivacyActivity privacy = openFromDrawer(R.id.nav_privacy, PrivacyActivity.class);
        WebView webView = privacy.findViewById(R.id.webView);
        assertEquals(Constants.privacyPolicyUrl, shadowOf(webView).getLastLoadedUrl());
        // Reporting 100 percent progress must hide the progress bar.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, privacy.findViewById(R.id.progress_bar).getVisibility());

        Toolbar toolbar = privacy.findViewById(R.id.toolbar);
        // The toolbar's navigation arrow is found as an ImageButton child rather than by id, and
        // clicking it must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void notificationLinkOpensInAViewer() {
        String link = "https://example.com/word";
        // A non-empty LINK extra must start a view intent for exactly that URI, and pausing then
        // finishes PushNotification.
        ActivityController<PushNotification> push = Robolectric.buildActivity(PushNotification.class,
                new Intent().putExtra("LINK", link)).setup();
        Intent viewer = shadowOf(push.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.parse(link), viewer.getData());
        push.pause();
        assertTrue(push.get().isFinishing());

        // An empty LINK starts no activity at all.
        push = Robolectric.buildActivity(PushNotification.class, new Intent().putExtra("LINK", "")).setup();
        assertNull(shadowOf(push.get()).getNextStartedActivity());

        // SplashActivity also forwards a LINK extra as a view intent for the same URI.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("LINK", link)).setup().get();
        assertEquals(Uri.parse(link), shadowOf(splash).getNextStartedActivity().getData());
    }
}
