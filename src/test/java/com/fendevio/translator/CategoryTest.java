/*
 * Robolectric tests that drive the category screens and the thesaurus as a user would, through the
 * AppTest helpers. Each click starts an activity, and next builds that activity from the started
 * intent. waitFor gives lists time to fill before rows or screenText turn their visible texts into
 * "[text]" strings. The expected strings depend on the words bundled with the app.
 */
package com.fendevio.translator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevio.sharedPreference.SharedPref;
import com.fendevio.translator.voice.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Categories with their sub-categories and words, and the thesaurus.
 */
public class CategoryTest extends AppTest {

    /**
     * waitFor polls up to 200 times, 50 ms apart, so about 10 seconds. The list is returned even
     * if it is still empty, and the assertion that follows then fails.
     */
    private RecyclerView waitForRows(android.app.Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void categoriesListTheirSubCategoriesAndWords() throws InterruptedException {
        MainCategoryActivity categories = openFromDrawer(R.id.nav_categories, MainCategoryActivity.class);
        int[] cards = {R.id.vocabulary_card, R.id.phrases_card, R.id.conversations_card};
        // One string per card, in the same order as cards. Each string is the rows' texts joined
        // and trimmed.
        String[] subCategories = {"[Fruits] [Colours] [Animals]", "[Greetings] [Travel]", "[At the market] [Meeting a friend]"};
        for (int i = 0; i < cards.length; i++) {
            categories.findViewById(cards[i]).performClick();
            SubCategoryActivity subCategory = next(categories, SubCategoryActivity.class);
            assertEquals(subCategories[i], rows(waitForRows(subCategory)));
        }

        // Opens Phrases again so the next steps work on a fresh SubCategoryActivity; its first row
        // is Greetings.
        categories.findViewById(R.id.phrases_card).performClick();
        SubCategoryActivity phrases = next(categories, SubCategoryActivity.class);
        waitForRows(phrases).getChildAt(0).performClick();
        SubCategoryDetailActivity greetings = next(phrases, SubCategoryDetailActivity.class);
        RecyclerView words = waitForRows(greetings);
        // One row shows the phrase, its Urdu, its description and the labels of the three action
        // views from SubcategoryDetailItemBinding.
        assertEquals("[Good morning] [صبح بخیر] [Said when meeting someone in the morning.] [Copy] [Share] [Speak]",
                screenText(words.getChildAt(0)).trim());

        // The actions work on a lower-case form: the second row copies "thank you", and the first
        // row, shown as "Good morning", is spoken as "good morning".
        words.getChildAt(1).findViewById(R.id.first_action_view).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("thank you", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        words.getChildAt(1).findViewById(R.id.second_action_view).performClick();
        // Share goes through a chooser, so the started intent wraps the real send intent in
        // EXTRA_INTENT.
        Intent share = shadowOf(greetings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("thank you", share.getStringExtra(Intent.EXTRA_TEXT));
        words.getChildAt(0).findViewById(R.id.third_action_view).performClick();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Robolectric does not call onInit itself. Calling it by hand with SUCCESS lets the speak
        // request go through before the spoken text is checked.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("good morning", shadowOf(engine).getLastSpokenText());
    }

    @Test
    public void thesaurusListsTheWordsOfALetterInEitherLanguage() {
        // ThesaurusFragment is opened here as an Activity from the drawer, like any other screen.
        ThesaurusFragment thesaurus = openFromDrawer(R.id.nav_thesaurus, ThesaurusFragment.class);
        RecyclerView letters = thesaurus.findViewById(R.id.alphabetsList);
        RecyclerView words = thesaurus.findViewById(R.id.wordsList);
        // Starts on the first English letter. Each row gives the English word and then its Urdu.
        assertEquals("[air] [ہوا] [answer] [جواب] [apple] [سیب]", rows(words));
        letters.getChildAt(1).performClick();
        // Lets the list update, posted by the letter click, run before the rows are read.
        shadowOf(thesaurus.getMainLooper()).idle();
        assertEquals("[bird] [پرندہ] [book] [کتاب] [bread] [روٹی] [brother] [بھائی]", rows(words));
        words.getChildAt(1).performClick();
        MeaningActivity meaning = next(thesaurus, MeaningActivity.class);
        assertEquals("book", text(meaning, R.id.engWord_txtv));
        assertEquals("کتاب", text(meaning, R.id.urduWord_txtv));

        // With the "translation" preference false, a newly built screen shows the Urdu letters
        // instead; setup reads the preference.
        SharedPref.getInstance(app).putBoolean("translation", false);
        ActivityController<ThesaurusFragment> controller = Robolectric.buildActivity(ThesaurusFragment.class).setup();
        thesaurus = controller.get();
        letters = thesaurus.findViewById(R.id.urduAlphabetsList);
        letters.getChildAt(1).performClick();
        shadowOf(thesaurus.getMainLooper()).idle();
        words = thesaurus.findViewById(R.id.wordsList);
        assertEquals("[brother] [بھائی] [child] [بچہ] [father] [باپ] [garden] [باغ] [king] [بادشاہ] [rain] [بارش]", rows(words));
        words.getChildAt(0).performClick();
        meaning = next(thesaurus, MeaningActivity.class);
        // In Urdu mode the meaning screen swaps sides: engWord_txtv shows the Urdu word and
        // urduWord_txtv shows the English.
        assertEquals("بھائی", text(meaning, R.id.engWord_txtv));
        assertEquals("brother", text(meaning, R.id.urduWord_txtv));

        // Only checks that settings is requested. The preference is then changed directly, as if
        // the user had chosen English there.
        shadowOf(thesaurus).clickMenuItem(R.id.action_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(thesaurus).getNextStartedActivity().getComponent().getClassName());
        // Back from settings with English chosen, the English letters are shown.
        SharedPref.getInstance(app).putBoolean("translation", true);
        // Pausing and resuming runs onResume, which reads the preference again and switches the
        // letter list.
        controller.pause().resume();
        // letters still points at urduAlphabetsList, which is now hidden while the English list
        // shows.
        assertEquals(View.GONE, letters.getVisibility());
        assertEquals(View.VISIBLE, thesaurus.findViewById(R.id.alphabetsList).getVisibility());
    }
}
