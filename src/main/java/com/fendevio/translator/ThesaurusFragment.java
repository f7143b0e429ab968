/*
 * Shows a thesaurus screen with a column of letters and a list of words that start with the chosen
 * letter, read from DBManager. The "translation" preference (true by default) picks English
 * letters and English words, or Urdu letters and Urdu words. A letter tap passes its position to
 * showWordsFor, which rebuilds the word list for that letter. A word tap stores a
 * TranslationHistoryRecords in Constants.selectedRecord and opens MeaningActivity. The letter list
 * is built in afterViewsInit and again in onResume, while the word list starts at the first
 * letter.
 */
package com.fendevio.translator;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendevio.adapter.AlphabetsAdapter;
import com.fendevio.adapter.WordsAdapter;
import com.fendevio.helper.DBManager;
import com.fendevio.listener.OnItemListener;
import com.fendevio.model.DictionaryModel;
import com.fendevio.model.TranslationHistoryRecords;
import com.fendevio.sharedPreference.SharedPref;

import java.util.ArrayList;

public class ThesaurusFragment extends BaseActivity {

    private Context context;
    private AlphabetsAdapter alphabetsAdapter;
    private WordsAdapter wordsAdapter;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.alphabetsList)
    RecyclerView alphabetsRecyclerView;

    @BindView(R.id.wordsList)
    RecyclerView wordsRecyclerView;

    @BindView(R.id.urduAlphabetsList)
    RecyclerView urduAlphabetsRecyclerView;

    /**
     * Position i in the English letter list stands for entry i here, so showWordsFor looks the
     * letter up by the same position; position 0 gives "A".
     */
    private String[] englishLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "z"};

    /**
     * Urdu letters, indexed the same way. This array has 32 entries against 26 English ones, so a
     * position is only valid for the array its list was built from.
     */
    private String[] urduLetters = {"ا", "ب", "پ", "ت", "ث", "ج", "چ", "ح", "خ", "د", "ذ", "ر", "ز", "ژ", "س", "ش", "ص",
            "ض", "ط", "ظ", "ع", "غ", "ف", "ق", "ک", "گ", "ل", "م", "ن", "و", "ہ", "ی"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_thesaurus_fragment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        context = ThesaurusFragment.this;

        Constants.fromTranslator = false;
        // A throwaway LinearLayoutManager supplies its default vertical orientation for the
        // divider, and the one decoration object is added to all three lists.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, new LinearLayoutManager(context).getOrientation());
        alphabetsRecyclerView.addItemDecoration(dividerItemDecoration);
        wordsRecyclerView.addItemDecoration(dividerItemDecoration);
        urduAlphabetsRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected void afterViewsInit(Bundle savedInstanceState) {
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setTitle(null);
            mToolBar.setTitle("Thesaurus");
            mToolBar.setNavigationIcon(R.drawable.ic_keyboard_backspace_black_24dp);
            mToolBar.setNavigationOnClickListener(view -> onBackPressed());
        }

        // Fills the word list with the words for index 0 before any letter is tapped.
        showWordsFor(0);
        showAlphabetList();
    }

    public void showAlphabetList() {
        SharedPref sharedPref = SharedPref.getInstance(context);
        // Default true means English; the other letter list is hidden so only one letter column
        // shows at a time.
        if (sharedPref.getBoolean("translation", true)) {
            urduAlphabetsRecyclerView.setVisibility(View.GONE);
            alphabetsRecyclerView.setVisibility(View.VISIBLE);
            // Taps pass the adapter position straight to showWordsFor, which reads the same
            // preference to choose the array and the word query.
            alphabetsAdapter = new AlphabetsAdapter(context, englishLetters, position -> showWordsFor(position));
            alphabetsRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            alphabetsRecyclerView.setAdapter(alphabetsAdapter);
        } else {
            alphabetsRecyclerView.setVisibility(View.GONE);
            urduAlphabetsRecyclerView.setVisibility(View.VISIBLE);
            alphabetsAdapter = new AlphabetsAdapter(context, urduLetters, position -> showWordsFor(position));
            urduAlphabetsRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            urduAlphabetsRecyclerView.setAdapter(alphabetsAdapter);
        }

    }

    public void showWordsFor(int alphabetPosition) {
        // A raw list from DBManager; its elements are cast to DictionaryModel when a word is
        // clicked.
        ArrayList arrayList;

        SharedPref sharedPref = SharedPref.getInstance(context);

        if (sharedPref.getBoolean("translation", true)) {
            String alphabet = englishLetters[alphabetPosition];
            arrayList = DBManager.getInstance(context).getEnglishWords(alphabet);
        } else {
            String alphabet = urduLetters[alphabetPosition];
            arrayList = DBManager.getInstance(context).getUrduWords(alphabet);
        }

        // The click lambda captures arrayList and sharedPref, so the clicked position indexes the
        // same list this adapter was built with.
        wordsAdapter = new WordsAdapter(context, arrayList, position -> {
            DictionaryModel word = (DictionaryModel) arrayList.get(position);
            // The preference is read again at click time; 0 marks English and 1 marks Urdu, and the
            // meaning screen shows the word as the record's source text.
            if (sharedPref.getBoolean("translation", true)) {
                Constants.meaningLanguage = 0;
                Constants.selectedRecord = new TranslationHistoryRecords(0, word.getEnglishWord(), word.getUrduWord(), 0, "English", "اردو", "en_US", "ur_PK");
            } else {
                Constants.meaningLanguage = 1;
                Constants.selectedRecord = new TranslationHistoryRecords(0, word.getUrduWord(), word.getEnglishWord(), 0, "اردو", "English", "ur_PK", "en_US");
            }
            openActivity(MeaningActivity.class);
        });

        wordsRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        wordsRecyclerView.setAdapter(wordsAdapter);
    }

    @Override
    public void onBackPressed() {
        // The screen is closed explicitly with finish after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Only the settings item is handled here; any other id goes to the superclass.
            case R.id.action_setting:
                openActivity(SettingActivity.class);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language may have changed while the screen was away, so the letter list is rebuilt.
        showAlphabetList();

    }
}
