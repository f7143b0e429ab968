/*
 * Covers RecentActivity's History and Favorite tabs by first producing records through real
 * translations and then reading them back. The translate helper opens TranslatorActivity once from
 * MainActivity, reuses it for every sentence and stars chosen results on the meaning screen, so
 * the database holds history and favourites in translation order. The tests then check
 * newest-first lists, opening a record, clearing history, tab restyling and removing a favourite.
 */
package com.fendevio.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevio.translator.voice.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The History and Favorite tabs of RecentActivity.
 */
public class RecentTest extends AppTest {

    /** Translates each sentence from the app's start; the starred ones are added to favourites. */
    private void translate(String[] sentences, boolean... starred) throws InterruptedException {
        // Stays null until the first sentence, so the translator screen is opened only once and
        // shared by all sentences.
        TranslatorActivity translator = null;
        for (int i = 0; i < sentences.length; i++) {
            if (translator == null) {
                MainActivity main = launchMain();
                main.findViewById(R.id.btn_translator_dictionary).performClick();
                translator = next(main, TranslatorActivity.class);
            }
            MeaningActivity meaning = translate(translator, sentences[i]);
            // starred needs at least as many entries as sentences; a shorter array throws
            // ArrayIndexOutOfBoundsException at this index.
            if (starred[i]) {
                shadowOf(meaning).clickMenuItem(R.id.hearts);
            }
        }
    }

    private RecentActivity openRecent() {
        RecentActivity recent = openFromDrawer(R.id.nav_recent, RecentActivity.class);
        // Idling runs whatever the screen posted while starting, so its lists are filled before
        // rows are read.
        shadowOf(recent.getMainLooper()).idle();
        return recent;
    }

    @Test
    public void historyListsNewestFirstOpensARecordAndClears() throws InterruptedException {
        translate(new String[]{"good morning", "my book", "میں دوست ہوں"}, false, false, false);
        RecentActivity recent = openRecent();
        RecyclerView history = recent.findViewById(R.id.historyRecyclerView);
        // The three sentences were translated oldest to newest and must come back reversed, newest
        // first.
        assertEquals("[میں دوست ہوں] [my book] [good morning]", rows(history));

        // Child 1 is the middle row, "my book", so the opened MeaningActivity must carry that
        // record's English and Urdu text.
        history.getChildAt(1).performClick();
        MeaningActivity meaning = next(recent, MeaningActivity.class);
        assertEquals("my book", text(meaning, R.id.engWord_txtv));
        assertEquals("میرا کتاب", text(meaning, R.id.urduWord_txtv));

        // The first clear needs the confirmation dialog and empties the list; the second press on
        // an empty history reports "Nothing to clear" without a dialog to confirm.
        recent.findViewById(R.id.clearHistory_ImgBtn).performClick();
        confirmDialog();
        assertEquals("History cleared", lastToast());
        assertEquals(View.VISIBLE, recent.findViewById(R.id.emptyHistory_textv).getVisibility());
        recent.findViewById(R.id.clearHistory_ImgBtn).performClick();
        assertEquals("Nothing to clear", lastToast());
        recent.findViewById(R.id.back_button).performClick();
        assertTrue(recent.isFinishing());
    }

    @Test
    public void favouritesListNewestFirstAndTabsRestyle() throws InterruptedException {
        translate(new String[]{"hello", "good night", "thanks"}, true, false, true);
        // Built directly rather than from the drawer so the controller can later pause and resume
        // this same instance.
        ActivityController<RecentActivity> controller = Robolectric.buildActivity(RecentActivity.class).setup();
        RecentActivity recent = controller.get();
        shadowOf(recent.getMainLooper()).idle();
        TabLayout tabs = recent.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        shadowOf(recent.getMainLooper()).idle();
        RecyclerView favourites = recent.findViewById(R.id.favRecyclerView);
        // Only the starred sentences, the first and the third, appear, again newest first.
        assertEquals("[thanks] [hello]", rows(favourites));
        // Walks the TabLayout view tree: its child 0 holds the tab views, child 1 of that is the
        // second tab, and that tab's child 1 is read as the label whose typeface must turn bold
        // once selected.
        TextView label = (TextView) ((ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(1)).getChildAt(1);
        assertEquals(Typeface.BOLD, label.getTypeface().getStyle());
        assertEquals(View.VISIBLE, recent.findViewById(R.id.adsLayout).getVisibility());

        favourites.getChildAt(0).performClick();
        MeaningActivity meaning = next(recent, MeaningActivity.class);
        assertEquals("شکریہ", text(meaning, R.id.urduWord_txtv));
        // Tapping the heart on an already starred result removes it; pausing and resuming reloads
        // the list, leaving only "hello".
        shadowOf(meaning).clickMenuItem(R.id.hearts);
        controller.pause().resume();
        shadowOf(recent.getMainLooper()).idle();
        assertEquals("[hello]", rows(favourites));
    }
}
