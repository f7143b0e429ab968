/*
 * Drives MainActivity and DictionaryDetailActivity through Robolectric: typing a search, tapping a
 * result, the word-of-the-day card, a voice search result and the drawer entries. Each test
 * launches a fresh MainActivity with the inherited launchMain helper and then follows whatever
 * activity a click starts, so each check runs on the screen the previous step opened. Speech is
 * never real: the text-to-speech shadow's init listener is fired by hand, and the recognizer's
 * answer is fed back with receiveResult.
 */
package com.fendevio.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevio.translator.voice.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Dictionary search, word detail, word of the day, voice search and navigation.
 */
public class HomeTest extends AppTest {

    /**
     * Sets the search field's text and then runs the main looper until idle, so any work the text
     * change posts, such as refreshing the result list, has finished before the caller reads the
     * list.
     */
    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.searchViewtv)).setText(text);
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void searchListsTheMatchingWords() {
        MainActivity main = launchMain();
        RecyclerView list = main.findViewById(R.id.rv_data);
        type(main, "moon");
        assertEquals("[moon] [چاند]", rows(list));
        // Matching is expected to ignore case and accept partial words: "VE" in upper case finds
        // both "love" and "river", while "moon" gave exactly one row.
        type(main, "VE");
        assertEquals("[love] [محبت] [river] [دریا]", rows(list));
        // A query with no match and an empty query must both leave the adapter with zero items, so
        // clearing the field does not list the whole dictionary.
        type(main, "xyz");
        assertEquals(0, list.getAdapter().getItemCount());
        type(main, "");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void tappedWordShowsItsMeaningToCopyAndSpeak() {
        MainActivity main = launchMain();
        RecyclerView list = main.findViewById(R.id.rv_data);
        type(main, "book");
        // The first row's view is clicked as a user tap would be, and the started activity is then
        // taken as DictionaryDetailActivity.
        list.getChildAt(0).performClick();
        DictionaryDetailActivity detail = next(main, DictionaryDetailActivity.class);
        assertEquals("book", ((TextView) detail.findViewById(R.id.engWord_txtv)).getText().toString());
        assertEquals("کتاب", ((TextView) detail.findViewById(R.id.urduWord_txtv)).getText().toString());

        // The copy button must put the Urdu word, not the English one, as the first item of the
        // primary clip.
        detail.findViewById(R.id.copyUrduWordBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("کتاب", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.findViewById(R.id.speakBtn).performClick();
        // The first speak press is answered with ERROR from the engine's init listener; the latest
        // dialog must then not be showing, so a failed engine start leaves no dialog open.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second press creates a new engine, which is why the last instance is read again; with
        // SUCCESS it speaks the English word in the en-US locale.
        detail.findViewById(R.id.speakBtn).performClick();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("book", shadowOf(engine).getLastSpokenText());
        assertEquals(new Locale("en", "US"), shadowOf(engine).getCurrentLanguage());
        // The Urdu speak button reuses the same engine and switches its language to ur-PK; only
        // the locale is checked here, not the spoken text.
        detail.findViewById(R.id.urduSpeak_Btn).performClick();
        assertEquals(new Locale("ur", "PK"), shadowOf(engine).getCurrentLanguage());
        detail.findViewById(R.id.back_button).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void wordOfTheDayComesFromTheDictionary() {
        MainActivity main = launchMain();
        // The card's text is expected in the form "english : urdu", rebuilt below from the detail
        // screen it opens, so the check holds whichever word the card happens to show.
        String shown = ((TextView) main.findViewById(R.id.word_of_the_day_txtv)).getText().toString();
        main.findViewById(R.id.word_of_the_day_layout).performClick();
        DictionaryDetailActivity detail = next(main, DictionaryDetailActivity.class);
        String english = ((TextView) detail.findViewById(R.id.engWord_txtv)).getText().toString();
        String urdu = ((TextView) detail.findViewById(R.id.urduWord_txtv)).getText().toString();
        assertEquals(shown, english + " : " + urdu);
    }

    @Test
    public void spokenWordLandsInTheSearchField() {
        MainActivity main = launchMain();
        main.findViewById(R.id.btnSpeak).performClick();
        // The mic button must start a speech-recognition request for a result; the test reads that
        // intent instead of running a recognizer.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        // Two candidates are returned; only the first, "water", is expected in the search field
        // and the result list.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("water", "waiter")));
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        // Idling lets the search that the new text triggers finish before the list is read.
        shadowOf(main.getMainLooper()).idle();
        assertEquals("water", ((EditText) main.findViewById(R.id.searchViewtv)).getText().toString());
        assertEquals("[water] [پانی]", rows(main.findViewById(R.id.rv_data)));
    }

    @Test
    public void drawerAndTranslatorCardOpenEachScreen() {
        MainActivity main = launchMain();
        main.findViewById(R.id.btn_translator_dictionary).performClick();
        assertEquals(TranslatorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Item i of the drawer menu is expected to start screens[i], so this array must follow the
        // menu's item order; reordering or adding menu items means changing it too.
        Class<?>[] screens = {TranslatorActivity.class, MainCategoryActivity.class, RecentActivity.class,
                ThesaurusFragment.class, KeyboadActivity.class, Offline_TranslatordownloadActivity.class,
                SettingActivity.class, PrivacyActivity.class};
        for (int i = 0; i < screens.length; i++) {
            MenuItem item = drawer.getMenu().getItem(i);
            // performIdentifierAction runs the drawer's selection handling as a tap would;
            // getNextStartedActivity consumes each started intent, so each pass checks only the
            // intent its own item produced.
            drawer.getMenu().performIdentifierAction(item.getItemId(), 0);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
