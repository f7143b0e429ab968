/*
 * Holds static fields that one screen sets before starting another and the next screen reads,
 * along with helpers for toasts, dialogs, the clipboard, connectivity checks, opening links,
 * tidying recognised speech and the daily notification alarm. These fields live for as long as the
 * process runs, every screen shares them, and nothing in this class resets them.
 * scheduleDailyNotification and cancelDailyNotification both build their PendingIntent through
 * dailyNotificationIntent. When both are given the same id, the cancel matches the alarm that was
 * scheduled.
 */
package com.fendevio.translator;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fendevio.model.DictionaryModel;
import com.fendevio.model.TranslationHistoryRecords;

/**
 * State the screens hand to each other, and the small helpers they share.
 */
public class Constants {
    /**
     * Used for three things: the request code of the alarm's PendingIntent, the request code of
     * the notification's tap action in DailyNotificationReceiver, and the notification id. So
     * cancelDailyNotification(context, dailyNotificationId) stops the alarm and also removes a
     * notification already posted.
     */
    public static final int dailyNotificationId = 1001;
    public static final String privacyPolicyUrl = "file:///android_asset/privacy_policy.html";
    /** The online translation URL template, read once from assets/provider.txt. */
    public static String urlTemplate = "";
    /** The record MeaningActivity shows. */
    public static TranslationHistoryRecords selectedRecord;
    /** The word DictionaryDetailActivity shows. */
    public static DictionaryModel dictionaryModel;
    /** Text that TranslatorActivity starts with. */
    public static String inputText = "";
    /**
     * The values below are plain process-wide flags and counters; their defaults apply again only
     * when the process starts afresh.
     */
    public static String selectedId = "";
    public static String shareSubject = "";
    public static String shareText = "";
    public static boolean isUrduToEnglish = false;
    public static boolean isUrduKeyboard = false;
    public static boolean isUrduSelected = false;
    public static boolean isFavourite = false;
    public static boolean historyChanged = false;
    public static boolean fromTranslator = false;
    public static boolean meaningActivityOpened = false;
    public static boolean normalLaunch = true;
    public static boolean adsEnabled = true;
    public static boolean nativeAdsEnabled = true;
    public static boolean showNativeAds = true;
    public static boolean showNativeHome = false;
    public static boolean showNativeDailyWord = false;
    public static boolean showNativeLearnEnglish = false;
    public static boolean showNativeBackPressed = false;
    public static boolean showNativeSettings = false;
    public static int adCounter = 0;
    public static int meaningLanguage = 0;
    public static int tabSelectionFlag = 0;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        // The OK button has a null listener, so tapping it only dismisses the dialog; the context
        // must carry an AppCompat theme, as the androidx AlertDialog requires.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        // The toast always says "Copied", whatever the label or text.
        showToast(context, "Copied");
    }

    /**
     * The clipboard's text, or null when it holds none.
     */
    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Returns null in three cases: no clip, an empty clip, or a first item with no text (such
        // as a URI-only item). Only the first item is ever read.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // False when there is no active network at all; reading this state needs the
        // ACCESS_NETWORK_STATE permission.
        return network != null && network.isConnected();
    }

    public static void openLink(Context context, String link) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so callers pass an Activity context; if no app
        // handles the URI, ActivityNotFoundException reaches the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * Trims recognised speech and capitalises its first letter: " hello there" gives
     * "Hello there".
     */
    public static String formatText(String text) {
        String trimmed = text.trim();
        // Text that is blank after trimming returns "" without calling charAt(0). Only the first
        // character changes: "  wHAT " gives "WHAT".
        return trimmed.isEmpty() ? trimmed : Character.toUpperCase(trimmed.charAt(0)) + trimmed.substring(1);
    }

    /**
     * Sets a daily alarm, first due a day from now, whose DailyNotificationReceiver posts the
     * notification.
     */
    public static void scheduleDailyNotification(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP follows wall-clock time and wakes the device. Calling this again replaces the
        // earlier alarm, because AlarmManager cancels any alarm that has a matching PendingIntent.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, dailyNotificationIntent(context, dailyNotificationId));
    }

    public static void cancelDailyNotification(Context context, int notificationId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Matches only if the request code and receiver equal those the alarm was set with, so
        // passing a different id leaves the scheduled alarm running.
        alarmManager.cancel(dailyNotificationIntent(context, notificationId));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    private static PendingIntent dailyNotificationIntent(Context context, int notificationId) {
        Intent intent = new Intent(context, DailyNotificationReceiver.class);
        // FLAG_UPDATE_CURRENT keeps one PendingIntent per id. FLAG_IMMUTABLE sets the mutability
        // that Android 12 and later demand for every PendingIntent.
        return PendingIntent.getBroadcast(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
