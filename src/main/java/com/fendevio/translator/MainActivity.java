/*
 * Home screen. getLayoutResId and initViews are the hooks it overrides from BaseActivity. Each
 * edit to the search field runs search, which queries DBManager and installs a fresh adapter. A
 * spoken result is written into the same field, so it reaches search through the text watcher.
 * Tapping a result or the word of the day goes through openDetail, which stores the word in
 * Constants.dictionaryModel and then starts DictionaryDetailActivity. The drawer maps each menu id
 * to a screen.
 */
package com.fendevio.translator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendevio.adapter.DictionaryWordsAdapter;
import com.fendevio.helper.DBManager;
import com.fendevio.model.DictionaryModel;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Home screen: dictionary search by typing or speaking, the word of the day, and the drawer that
 * leads to every other screen.
 */
public class MainActivity extends BaseActivity {
    /**
     * Request code that onActivityResult checks, so that only speech results fill the search
     * field.
     */
    private static final int SPEECH_REQUEST = 1221;
    /**
     * ButterKnife cannot bind private fields, so these view fields stay package-visible.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.btnSpeak)
    ImageView btnSpeak;
    @BindView(R.id.searchViewtv)
    EditText mSearchView;
    @BindView(R.id.nested_Scroll)
    NestedScrollView nestedscrollView;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.word_of_the_day_txtv)
    TextView mWordOfTheDay_txtv;
    @BindView(R.id.word_of_the_day_layout)
    CardView word_of_the_day_layout;
    @BindView(R.id.btn_translator_dictionary)
    CardView btn_translator_dictionary;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setSupportActionBar(mToolBar);
        // The toggle links the toolbar's menu icon to the drawer; syncState sets the icon to match
        // whether the drawer is open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolBar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();
        mNavigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means "  cat " searches for "cat", and a field holding only spaces
                // clears the list.
                search(s.toString().trim());
            }
        });
        btnSpeak.setOnClickListener(v -> startSpeechRecognition());
        btn_translator_dictionary.setOnClickListener(v -> openActivity(TranslatorActivity.class));

        // The word of the day changes with the date and runs through the whole dictionary.
        ArrayList<DictionaryModel> words = DBManager.getInstance(this).searchWords("");
        // DAY_OF_YEAR runs from 1 to 366, so with 100 words, day 145 picks index 45. The modulo
        // keeps the index below size, which must be at least one.
        DictionaryModel wordOfTheDay = words.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % words.size());
        mWordOfTheDay_txtv.setText(wordOfTheDay.getEnglishWord() + " : " + wordOfTheDay.getUrduWord());
        word_of_the_day_layout.setOnClickListener(v -> openDetail(wordOfTheDay));
    }

    /**
     * Lists the words that contain the text; an empty field lists none.
     */
    private void search(String text) {
        // Empty text skips the query and shows an empty list.
        ArrayList<DictionaryModel> words = text.isEmpty() ? new ArrayList<>() : DBManager.getInstance(this).searchWords(text);
        // A new adapter is built for every keystroke. The click callback gets both a position and
        // a model, and only the model is used.
        rv_data.setAdapter(new DictionaryWordsAdapter(this, words, (position, model) -> openDetail(model)));
    }

    private void openDetail(DictionaryModel model) {
        // Must be set before the activity starts, because the detail screen reads the word from
        // this static field rather than from the extras.
        Constants.dictionaryModel = model;
        Bundle extras = new Bundle();
        extras.putString("title", model.getEnglishWord());
        openActivity(DictionaryDetailActivity.class, extras);
    }

    private void startSpeechRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks for English recognition whatever the device language is, to match the English
        // search.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en");
        try {
            startActivityForResult(intent, SPEECH_REQUEST);
        } catch (ActivityNotFoundException e) {
            // Thrown when no speech recogniser app is installed.
            Constants.showToast(this, "Speech Not Supported");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed recognition leaves the field as it was.
        if (requestCode == SPEECH_REQUEST && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Recognisers list results best match first. Setting the text fires afterTextChanged,
            // which runs the search.
            mSearchView.setText(results.get(0));
        }
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        // Parallel arrays: items[i] opens screens[i], so the two must stay the same length and in
        // the same order. An id that is not listed opens nothing, but the drawer still closes.
        Class<?>[] screens = {TranslatorActivity.class, MainCategoryActivity.class, RecentActivity.class,
                ThesaurusFragment.class, KeyboadActivity.class, Offline_TranslatordownloadActivity.class,
                SettingActivity.class, PrivacyActivity.class};
        int[] items = {R.id.nav_translator, R.id.nav_categories, R.id.nav_recent, R.id.nav_thesaurus,
                R.id.nav_keyboard, R.id.nav_offline, R.id.nav_settings, R.id.nav_privacy};
        for (int i = 0; i < items.length; i++) {
            if (item.getItemId() == items[i]) {
                openActivity(screens[i]);
            }
        }
        mDrawer.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView the item was handled, so it shows that item as
        // selected.
        return true;
    }
}
