/*
 * Exercises TranslatorActivity and MeaningActivity: input checks, online results and their history
 * records, the translation direction, copy, paste and clear, the offline model download, offline
 * translation and the meaning screen's speech, copy, favourite and share actions. setOnline
 * switches network state through the ConnectivityManager shadow, and offline models live in
 * RemoteModelManager's files, so deleting one mid-test shows how a missing model fails. Several
 * checks depend on state shared beyond one activity: Constants.isUrduToEnglish, SharedPref's
 * ad_count and DBManager's history and favourites.
 */
package com.fendevio.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;


import com.fendevio.helper.DBManager;
import com.fendevio.sharedPreference.SharedPref;
import com.fendevio.translator.voice.R;
import com.google.android.material.navigation.NavigationView;
import com.google.mlkit.common.model.RemoteModelManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

/**
 * Online and offline translation, direction, copy, paste and clear, the offline
 * model download and the meaning screen.
 */
public class TranslatorTest extends AppTest {
    /**
     * The connected network seen on the first setOnline call, kept so a later setOnline(true) can
     * restore it after a null was set.
     */
    private NetworkInfo network;

    /**
     * Opens the translator through MainActivity's translator card, as a user would.
     */
    private TranslatorActivity openTranslator() {
        MainActivity main = launchMain();
        main.findViewById(R.id.btn_translator_dictionary).performClick();
        return next(main, TranslatorActivity.class);
    }

    private void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captured on the first call, before any null is set, so even a test that starts offline
        // still restores the original network afterwards.
        if (network == null) {
            network = connectivity.getActiveNetworkInfo();
        }
        // A null active network is how offline is simulated.
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    @Test
    public void onlineTranslationIsShownAndKeptInHistory() throws InterruptedException {
        TranslatorActivity translator = openTranslator();
        // With an empty input box the button only shows a toast.
        translator.findViewById(R.id.translate).performClick();
        assertEquals("There is no word or sentence for translation", lastToast());
        ((EditText) translator.findViewById(R.id.english_txtbox)).setText("  ");
        // Whitespace-only text passes the empty check but yields "No translation found!"; the
        // result arrives asynchronously, so waitFor is given a condition on the last toast, and
        // the progress bar must be hidden again.
        translator.findViewById(R.id.translate).performClick();
        waitFor(() -> "No translation found!".equals(lastToast()));
        assertEquals("No translation found!", lastToast());
        assertEquals(View.GONE, translator.findViewById(R.id.progress_bar).getVisibility());

        MeaningActivity meaning = translate(translator, "Good morning");
        assertEquals("Good morning", text(meaning, R.id.engWord_txtv));
        assertEquals("اچھا صبح", text(meaning, R.id.urduWord_txtv));
        // Translating the same sentence again keeps a single history record, so repeats are not
        // stored twice.
        assertEquals(1, DBManager.getInstance(app).getHistory().size());
        translate(translator, "Good morning");
        assertEquals(1, DBManager.getInstance(app).getHistory().size());

        // The third result comes after the interstitial, which closes and opens the result.
        SharedPref.getInstance(app).putInt("ad_count", 3);
        translator = openTranslator();
        meaning = translate(translator, "my friend");
        assertEquals("میرا دوست", text(meaning, R.id.urduWord_txtv));
        // A different sentence adds a second record, so history counts distinct sentences.
        assertEquals(2, DBManager.getInstance(app).getHistory().size());
    }

    @Test
    public void swapCopyPasteAndClearActOnTheText() throws InterruptedException {
        TranslatorActivity translator = openTranslator();
        translator.findViewById(R.id.copy).performClick();
        assertEquals("Nothing to copy", lastToast());

        // Swapping swaps the language labels and sets the shared Constants.isUrduToEnglish flag.
        translator.findViewById(R.id.language_changed).performClick();
        assertEquals("اردو", text(translator, R.id.language_from));
        assertEquals("English", text(translator, R.id.language_to));
        assertTrue(Constants.isUrduToEnglish);
        MeaningActivity meaning = translate(translator, "میں دوست ہوں");
        // In this direction the English output still appears in the urduWord_txtv field, so that
        // field holds the result whichever way the translation runs.
        assertEquals("i friend am", text(meaning, R.id.urduWord_txtv));

        // Copy takes the input box's text, which clear then empties and paste restores from the
        // clipboard.
        translator.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("میں دوست ہوں", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        translator.findViewById(R.id.clear).performClick();
        assertEquals("", text(translator, R.id.english_txtbox));
        translator.findViewById(R.id.paste).performClick();
        assertEquals("میں دوست ہوں", text(translator, R.id.english_txtbox));

        // Swapping back also empties the input box and clears the shared flag.
        translator.findViewById(R.id.language_changed).performClick();
        assertEquals("English", text(translator, R.id.language_from));
        assertEquals("", text(translator, R.id.english_txtbox));
        assertFalse(Constants.isUrduToEnglish);
        translator.findViewById(R.id.back_button).performClick();
        assertTrue(translator.isFinishing());
    }

    @Test
    public void modelsDownloadAfterTheRewardAndOnlyOnce() {
        Offline_TranslatordownloadActivity offline = openFromDrawer(R.id.nav_offline, Offline_TranslatordownloadActivity.class);
        // Offline, the download is refused with a connection toast.
        setOnline(false);
        offline.findViewById(R.id.download_button).performClick();
        assertEquals("Check your internet connection", lastToast());
        setOnline(true);
        offline.findViewById(R.id.download_button).performClick();
        // Online, the download goes through a dialog that confirmDialog accepts; after it, another
        // press reports the models as already downloaded.
        confirmDialog();
        offline.findViewById(R.id.download_button).performClick();
        assertEquals("You already downloaded English to urdu Offline Translator", lastToast());
    }

    @Test
    public void offlineTranslationNeedsTheDownloadedModels() throws InterruptedException {
        MainActivity main = launchMain();
        main.findViewById(R.id.btn_translator_dictionary).performClick();
        // Built from the intent MainActivity started so the controller can pause and resume this
        // translator later.
        ActivityController<TranslatorActivity> controller =
                Robolectric.buildActivity(TranslatorActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TranslatorActivity translator = controller.get();
        setOnline(false);
        ((EditText) translator.findViewById(R.id.english_txtbox)).setText("good night");
        translator.findViewById(R.id.translate).performClick();
        // With no network and no downloaded models, translation is refused.
        assertEquals("check your internet or you don't have offline translator", lastToast());

        setOnline(true);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_offline, 0);
        Offline_TranslatordownloadActivity offline = next(main, Offline_TranslatordownloadActivity.class);
        offline.findViewById(R.id.download_button).performClick();
        confirmDialog();
        // Offline again, so the next results can only come from the downloaded models.
        setOnline(false);

        // Pausing, resuming and idling let the translator pick up models downloaded while it was
        // in the background.
        controller.pause().resume();
        shadowOf(translator.getMainLooper()).idle();
        assertEquals("اچھا رات", text(translate(translator, "good night"), R.id.urduWord_txtv));
        translator.findViewById(R.id.language_changed).performClick();
        // After swapping direction, Urdu input must be translated offline too.
        assertEquals("good day", text(translate(translator, "اچھا دن"), R.id.urduWord_txtv));
        // A model deleted while the screen is open makes the translation fail.
        RemoteModelManager.modelFile("en").delete();
        // With the "en" model file deleted, translating again must fail with a "not downloaded"
        // message and hide the progress bar.
        translator.findViewById(R.id.translate).performClick();
        shadowOf(translator.getMainLooper()).idle();
        assertTrue(lastToast().contains("not downloaded"));
        assertEquals(View.GONE, translator.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void meaningScreenSpeaksCopiesStarsAndShares() throws InterruptedException {
        MeaningActivity meaning = translate(openTranslator(), "thanks");
        meaning.findViewById(R.id.urduSpeak_Btn).performClick();
        // As on the detail screen, an ERROR init must leave no dialog showing.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        meaning.findViewById(R.id.urduSpeak_Btn).performClick();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("شکریہ", shadowOf(engine).getLastSpokenText());
        assertEquals(new Locale("ur", "PK"), shadowOf(engine).getCurrentLanguage());
        // The English button reuses the same engine, speaking the input text and switching to
        // en-US.
        meaning.findViewById(R.id.speakBtn).performClick();
        assertEquals("thanks", shadowOf(engine).getLastSpokenText());
        assertEquals(new Locale("en", "US"), shadowOf(engine).getCurrentLanguage());

        meaning.findViewById(R.id.copyEngWordBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("thanks", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Each heart tap toggles the favourite record in DBManager.
        shadowOf(meaning).clickMenuItem(R.id.hearts);
        assertTrue(DBManager.getInstance(app).isFavourite("thanks"));
        shadowOf(meaning).clickMenuItem(R.id.hearts);
        assertFalse(DBManager.getInstance(app).isFavourite("thanks"));

        // Share starts a chooser that wraps the send intent in EXTRA_INTENT; its text puts the
        // word and its translation on two lines.
        shadowOf(meaning).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(meaning).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Word : thanks\nTranslation : شکریہ", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
