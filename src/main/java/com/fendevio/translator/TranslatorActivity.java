/*
 * Translates typed, pasted or spoken text between English and Urdu, with the direction held in
 * Constants.isUrduToEnglish and mirrored in the labels, typefaces, the stored "keylng" value and,
 * when the app's own keyboard is active, the keyboard locale. A translate tap uses
 * Translator_Online when the network is up, and its onTranslated callback may save a history
 * record. Otherwise it uses a downloaded ML Kit model through TranslateViewModel, and that task
 * ends in onModelTaskComplete. Both paths meet in showTranslationResult, which puts the result in
 * Constants.selectedRecord and opens MeaningActivity either at once or after an interstitial
 * closes, depending on a stored counter.
 */
package com.fendevio.translator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.fendevio.ads.AdaptiveAds;
import com.fendevio.helper.DBManager;
import com.fendevio.helper.GoogleAds;
import com.fendevio.inputmethod.latin.RichInputMethodManager;
import com.fendevio.listener.IOnFocusListenable;
import com.fendevio.listener.InterstitialAdListener;
import com.fendevio.model.TranslationHistoryRecords;
import com.fendevio.sharedPreference.SharedPref;
import com.fendevio.translator.viewmodel.TranslateViewModel;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TranslatorActivity extends BaseActivity implements View.OnClickListener, Translator_Online.TranslateListener, IOnFocusListenable, InterstitialAdListener {
    Context context;
    /**
     * Text of the last translation request, set before each translation starts. The callbacks and
     * the copy button read it, so copy takes the last translated text, not the current box.
     */
    private String sourceText = null;
    /**
     * In-memory copy of the stored "ad_count", loaded in onResume and advanced by one after each
     * shown result.
     */
    private int adCount;
    /**
     * Divisor for the ad counter, read from "ad_value" with a default of 3.
     */
    private long adFrequency;
    private boolean isCustomImeEnabled = false;
    /**
     * Set only when an interstitial is shown for a result, so onAdClosed knows to open
     * MeaningActivity; ads closed at other times do not open it.
     */
    private boolean showAdOnResult = false;
    /*MLKIT integratyion  Variables*/
    RemoteModelManager modelManager;
    /**
     * Replaced by updateDownloadedModels from the view model's LiveData; the offline path runs
     * only when this list is non-empty and contains "ur".
     */
    List downloadedModels;
    List availableModels;
    /**
     * Value returned by the last history save in onTranslated; showTranslationResult consumes it
     * and resets it to 0.
     */
    private long historyId;
    @BindView(R.id.adView)
    FrameLayout adsFrame;
    @BindView(R.id.adsLayout)
    RelativeLayout adsLayout;
    @BindView(R.id.language_changed)
    ImageButton languageChanged_Btn;
    @BindView(R.id.speking)
    ImageButton spekingBtn;
    @BindView(R.id.copy)
    ImageButton copy_imgBtn;
    @BindView(R.id.clear)
    ImageButton clear_ImgBtn;
    @BindView(R.id.paste)
    ImageButton paste_imgBtn;
    @BindView(R.id.translate)
    TextView translationBtn;
    @BindView(R.id.english_txtbox)
    EditText english_txtv;
    @BindView(R.id.language_from)
    TextView fromLanguage_txtv;
    @BindView(R.id.language_to)
    TextView toLanguage_txtv;
    @BindView(R.id.senstenseLayout)
    RelativeLayout senstenseLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private TranslateViewModel viewModel;
    private Typeface urduTypeface;
    private AdaptiveAds adsHelper;

    /**
     * Sets up the model manager and the empty lists at construction, so they exist before any
     * lifecycle method reads them.
     */
    public TranslatorActivity() {
        modelManager = RemoteModelManager.getInstance();
        downloadedModels = new ArrayList();
        availableModels = new ArrayList();
    }

    /**
     * Compares the system's default input method id, ignoring case, against the two ids of the
     * app's own keyboard and caches the answer in isCustomImeEnabled. Callers switch the keyboard
     * locale only when this returns true.
     */
    private boolean isCustomImeActive() {
        String currentIme = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        Log.e("rerunkey", currentIme);
        isCustomImeEnabled = currentIme.equalsIgnoreCase("com.fendevio.translator.voice/com.fendevio.LatinIME") ||
                currentIme.equalsIgnoreCase("com.fendevio.LatinIME");
        return isCustomImeEnabled;
    }

    /**
     * Asks the view model to reload its list and observes downloadedLanguages with this activity
     * as owner, so updates are delivered while the activity is started.
     */
    private void refreshDownloadedModels() {
        /*
        Updating Model of Downloaded Languages ,
        this method updates the data in Array List
         */
        viewModel.refreshDownloadedModels();
        viewModel.downloadedLanguages.observe(TranslatorActivity.this, this::updateDownloadedModels);
    }

    /**
     * Passes the text and two-letter codes ("ur" to "en" or "en" to "ur") to Translator_Online and
     * starts it; the answer comes back through onTranslated.
     */
    private void translateOnline() {
        Translator_Online translateOnline = new Translator_Online(context, TranslatorActivity.this);
        if (Constants.isUrduToEnglish) {
            translateOnline.setParams(sourceText, "ur", "en");
        } else {
            translateOnline.setParams(sourceText, "en", "ur");
        }
        translateOnline.execute("");
    }

    /**
     * Clears before adding, so the list always equals the latest emitted set rather than growing.
     */
    private void updateDownloadedModels(List models) {
        /*
        Add data to Array List
         */
        downloadedModels.clear();
        downloadedModels.addAll(models);
    }

    /**
     * On success the model result goes to showTranslationResult without any history save, and the
     * downloaded-model list is refreshed. On failure the spinner is hidden and the exception text
     * is shown as a toast.
     */
    private void onModelTaskComplete(String sourceString, Task<String> task) {
        if (task.isSuccessful()) {
            Log.e("task-off", task.getResult());
            this.sourceText = sourceString;
            refreshDownloadedModels();
            showTranslationResult(task.getResult());
        } else {
            progressBar.setVisibility(View.GONE);
            Constants.showToast(
                    TranslatorActivity.this, task.getException().toString());
        }
    }

    /**
     * Builds a free-form recognition request whose language ("ur-PK" or "en") and prompt follow
     * the current direction. Request code 1220 is matched in onActivityResult, and a device with
     * no recognizer gets a short toast instead.
     */
    private void startSpeechRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        String prompt = "Please speak";
        if (Constants.isUrduToEnglish) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ur-PK");
            prompt = "\u0628\u0631\u0627\u06c1 \u0645\u06c1\u0631\u0628\u0627\u0646\u06cc \u0628\u0648\u0644\u06cc\u06ba";
        } else {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en");
        }
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);

        try {
            startActivityForResult(intent, 1220);
        } catch (ActivityNotFoundException e) {
            Toast t = Toast.makeText(context, "Speech Not Supported",
                    Toast.LENGTH_SHORT);
            t.show();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_translator;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        context = TranslatorActivity.this;
        // Loads the Urdu font from assets once; it is applied to the labels and the input box when
        // the direction is Urdu to English.
        urduTypeface = Typeface.createFromAsset(getAssets(), "urdufont.ttf");
        adsHelper = new AdaptiveAds(this);
        // A provider scoped to this activity returns the same TranslateViewModel across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(TranslateViewModel.class);
        SharedPref sharedPref = SharedPref.getInstance(context);
        // With the default 3, every stored count divisible by 3 triggers an interstitial; see
        // showTranslationResult.
        adFrequency = sharedPref.getLong("ad_value", 3);
        /*Setting Color of Image Buttons*/
        ImageViewCompat.setImageTintList(copy_imgBtn, ColorStateList.valueOf(Color.rgb(40, 110, 152)));
        ImageViewCompat.setImageTintList(clear_ImgBtn, ColorStateList.valueOf(Color.rgb(40, 110, 152)));
        ImageViewCompat.setImageTintList(paste_imgBtn, ColorStateList.valueOf(Color.rgb(40, 110, 152)));

        languageChanged_Btn.setOnClickListener(this);
        spekingBtn.setOnClickListener(this);
        translationBtn.setOnClickListener(this);
        english_txtv.setOnClickListener(this);
        senstenseLayout.setOnClickListener(this);
        copy_imgBtn.setOnClickListener(this);
        clear_ImgBtn.setOnClickListener(this);
        paste_imgBtn.setOnClickListener(this);

        // Restores text left in the shared Constants.inputText; an empty value leaves the box as
        // laid out.
        if (!Constants.inputText.isEmpty()) {
            english_txtv.setText(Constants.inputText);
        }

        // googleAds is created only here and only when "removeads" is false; onResume and
        // showTranslationResult check the same flag before using it.
        if (!SharedPref.getInstance(this).getBoolean("removeads", false)) {
            /*New Interstitial Ad functionality*/
            googleAds = new GoogleAds(context);
            googleAds.loadInterstitialAd();
            googleAds.setAdListener(TranslatorActivity.this);

            adsLayout.setVisibility(View.VISIBLE);
            adsHelper.loadAd(adsFrame);
        } else {
            adsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void afterViewsInit(Bundle savedInstanceState) {

    }

    public void showTranslationResult(String result) {
        // historyId is narrowed to int for the record and then cleared, so a result that was not
        // saved gets 0. The direction is taken from the label text, so it must read exactly
        // "English" for English input.
        int mHistoryID = (int) historyId;
        historyId = 0;
        if (fromLanguage_txtv.getText().toString().trim().equals("English")) {
            Constants.selectedRecord = new TranslationHistoryRecords(mHistoryID, sourceText, result, 0, "English", "اردو", "en_US", "ur_PK");
        } else {
            Constants.selectedRecord = new TranslationHistoryRecords(mHistoryID, sourceText, result, 0, "اردو", "English", "ur_PK", "en_US");
        }
        progressBar.setVisibility(View.GONE);

        if (!SharedPref.getInstance(this).getBoolean("removeads", false)) {
            SharedPref sharedPref = SharedPref.getInstance(context);
            // Example: with "ad_value" 3 and a stored count of 3, 3 % 3 == 0, so the interstitial
            // shows and MeaningActivity opens later from onAdClosed. With a count of 4 it opens at
            // once. The stored count then becomes adCount + 1.
            if (sharedPref.getInt("ad_count", 1) % adFrequency == 0) {
                showAdOnResult = true;
                googleAds.showInterstitialAd(false);
            } else {
                openActivity(MeaningActivity.class);
            }
            adCount = adCount + 1;
            sharedPref.putInt("ad_count", adCount);
        } else {
            openActivity(MeaningActivity.class);
        }

    }

    /**
     * Hides the soft keyboard using the input box's window token; the argument only supplies the
     * system service.
     */
    public void hideKeyboard(Context activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(english_txtv.getWindowToken(), 0);
    }

    /**
     * Maps the language tags to ML Kit languages, records them in the view model's LiveData and
     * starts the translation. The task's completion is handed to onModelTaskComplete together with
     * the source text.
     */
    public void downloadAndTranslate(String srcText, String srcLanguage, String targetLanguage) {

        TranslateViewModel.Language source = new TranslateViewModel.Language(TranslateLanguage.fromLanguageTag(srcLanguage));
        TranslateViewModel.Language target = new TranslateViewModel.Language(TranslateLanguage.fromLanguageTag(targetLanguage));

        viewModel.sourceLang.setValue(new TranslateViewModel.Language(TranslateLanguage.fromLanguageTag(srcLanguage)));
        viewModel.targetLang.setValue(new TranslateViewModel.Language(TranslateLanguage.fromLanguageTag(targetLanguage)));

        viewModel.translate(srcText, source, target).addOnCompleteListener(task -> {
            onModelTaskComplete(srcText, task);
        });
    }

    @Override
    public void onTranslated(String result) {
        try {
            // Empty results hide the spinner and show a toast; no history is saved and no result
            // screen opens.
            if (TextUtils.isEmpty(result)) {
                progressBar.setVisibility(View.GONE);
                Constants.showToast(context, "No translation found!");
            } else {
                Log.i("Translation", result);
                SharedPref sharedPref = SharedPref.getInstance(context);
                // Saves only when history is on (default true) and the source text is not already
                // stored. The nested if/else is the whole body of this if, and
                // showTranslationResult below runs either way.
                if (sharedPref.getBoolean("keep_history", true) && !DBManager.getInstance(context).containsText(sourceText))
                    //save on history
                    if (fromLanguage_txtv.getText().toString().trim().equals("English")) {
                        TranslationHistoryRecords historyRecord = new TranslationHistoryRecords(
                                0,
                                sourceText,
                                result,
                                0,
                                "English",
                                "اردو",
                                "en_US",
                                "ur_PK");

                        // The value save returns is kept in historyId, so showTranslationResult
                        // can put it in the record.
                        historyId = historyRecord.save(context);
                    } else {
                        TranslationHistoryRecords historyRecord = new TranslationHistoryRecords(
                                0,
                                sourceText,
                                result,
                                0,
                                "اردو",
                                "English",
                                "ur_PK",
                                "en_US");

                        historyId = historyRecord.save(context);
                    }
                showTranslationResult(result);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        // The flag is cleared first, so one ad opens MeaningActivity at most once. A fresh
        // interstitial is loaded after every close.
        if (showAdOnResult) {
            showAdOnResult = false;
            openActivity(MeaningActivity.class);
        }
        googleAds.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToLoad() {

    }

    public void OnbackClick(View view) {
        finish();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1220 from startSpeechRecognition is handled; a cancelled or empty result
        // does nothing.
        switch (requestCode) {
            case 1220: {
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> speech_text = data.getStringArrayListExtra(
                            RecognizerIntent.EXTRA_RESULTS);
                    String spoken_text;
                    if (Constants.isUrduToEnglish) {
                        // Uses the first match, which the recognizer ranks most likely, formats it
                        // with Constants.formatText and appends it with a trailing space so
                        // further dictation stays separated.
                        spoken_text = speech_text.get(0);
                        spoken_text = Constants.formatText(spoken_text);
                        spoken_text = spoken_text + " ";
                        english_txtv.append(spoken_text);
                    } else {
                        spoken_text = speech_text.get(0);
                        spoken_text = Constants.formatText(spoken_text);
                        spoken_text = spoken_text + " ";
                        english_txtv.append(spoken_text);
                        // Only the English branch hides the keyboard after dictation.
                        hideKeyboard(this);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy:
                // Copies sourceText, the last text sent for translation, not what is in the box
                // now; null or empty text gives a toast.
                if (sourceText != null && !sourceText.equalsIgnoreCase(""))
                    Constants.copyToClipboard(context, "Sentense", sourceText);
                else
                    Constants.showToast(context, "Nothing to copy");
                break;

            case R.id.speking:
                startSpeechRecognition();
                break;

            // Re-applies the label texts for the current direction without changing the direction.
            case R.id.senstenseLayout:
                hideKeyboard(this);
                if (Constants.isUrduToEnglish) {     //for Urdu To English
                    fromLanguage_txtv.setText(R.string.urdu);
                    toLanguage_txtv.setText(R.string.english);
                    Constants.isUrduKeyboard = true;
                } else {
                    //for English To Urdu
                    fromLanguage_txtv.setText(R.string.english);
                    toLanguage_txtv.setText(R.string.urdu);
                }
                break;

            case R.id.language_changed:
                hideKeyboard(this);
                // Toggles the direction. Each branch keeps the labels, fonts, stored "keylng",
                // keyboard locale and Constants flags in step, and clears the input because its
                // text is in the old language.
                if (!Constants.isUrduToEnglish) {

                    if (isCustomImeActive()) {
                        RichInputMethodManager richImm = RichInputMethodManager.getInstance();
                        // The locale switch is attempted only when the app's keyboard is the
                        // default and has at least one enabled subtype.
                        if (richImm.getEnabledSubtypes().size() > 0) {
                            richImm.switchToLocale(new Locale("ur"));
                        }
                    }

                    SharedPref sharedPref = SharedPref.getInstance(this);
                    sharedPref.putString("keylng", "ur");

                    Constants.isUrduKeyboard = true;
                    fromLanguage_txtv.setTypeface(urduTypeface);
                    toLanguage_txtv.setTypeface(null);
                    fromLanguage_txtv.setText(R.string.urdu);
                    toLanguage_txtv.setText(R.string.english);
                    english_txtv.setTypeface(urduTypeface);
                    english_txtv.setText("");
                    Constants.isUrduToEnglish = true;
                } else {
                    if (isCustomImeActive()) {
                        RichInputMethodManager richImm = RichInputMethodManager.getInstance();
                        if (richImm.getEnabledSubtypes().size() > 0) {
                            richImm.switchToLocale(Locale.US);
                        }
                    }

                    SharedPref sharedPref = SharedPref.getInstance(this);
                    sharedPref.putString("keylng", "en");

                    fromLanguage_txtv.setTypeface(null);
                    toLanguage_txtv.setTypeface(urduTypeface);
                    fromLanguage_txtv.setText(R.string.english);
                    toLanguage_txtv.setText(R.string.urdu);
                    english_txtv.setTypeface(null);
                    english_txtv.setText("");
                    Constants.isUrduToEnglish = false;
                    Constants.isUrduKeyboard = false;
                }
                break;

            case R.id.paste:
                String clipbdtext = Constants.getClipboardText(context);

                // Pasting replaces the whole box rather than inserting at the cursor; null or
                // empty clipboard text gives a toast.
                if (clipbdtext != null && !clipbdtext.equalsIgnoreCase("")) {
                    english_txtv.setText(clipbdtext);
                } else {
                    Constants.showToast(context, "Noting to paste here");
                }
                break;
            case R.id.clear:
                english_txtv.setText("");
                break;

            case R.id.translate:
                // translate sentense here and get the result
                hideKeyboard(this);
                // Both branches follow the same order. Empty input gives a toast. Otherwise online
                // translation runs when the network is up, then the offline model only when the
                // downloaded models include "ur" and ML Kit lists "ur" as supported. Failing
                // those, a toast is shown.
                if (Constants.isUrduToEnglish) {     //for Urdu To English

                    String urduwords = String.valueOf(english_txtv.getText());
                    if (urduwords.equals("")) {
                        Constants.showToast(context, "ترجمہ کے لئے کوئی لفظ یا جملہ موجود نہیں ہے");
                    } else if (Constants.isNetworkAvailable(this)) {
                        // sourceText is set before the online call, so onTranslated saves and
                        // shows the text that was actually sent.
                        sourceText = String.valueOf(english_txtv.getText());
                        progressBar.setVisibility(View.VISIBLE);
                        translateOnline();
                    } else if (downloadedModels.size() > 0 && TranslateLanguage.getAllLanguages().contains("ur")) {
                        if (downloadedModels.contains("ur")) {
                            progressBar.setVisibility(View.VISIBLE);
                            sourceText = urduwords;
                            viewModel.sourceText.setValue(sourceText);
                            downloadAndTranslate(sourceText, TranslateLanguage.URDU, TranslateLanguage.ENGLISH);
                        } else {
                            Constants.showToast(context, "check your internet or you don't have offline translator");
                        }
                    } else {
                        Constants.showToast(context, "check your internet or you don't have offline translator");
                    }
                } else {                                //for English To Urdu
                    String urEnglishwords = String.valueOf(english_txtv.getText());
                    if (urEnglishwords.equals("")) {
                        Constants.showToast(context, "There is no word or sentence for translation");
                    } else if (Constants.isNetworkAvailable(this)) {
                        sourceText = String.valueOf(english_txtv.getText());
                        progressBar.setVisibility(View.VISIBLE);
                        translateOnline();
                    } else if (downloadedModels.size() > 0 && TranslateLanguage.getAllLanguages().contains("ur")) {
                        if (downloadedModels.contains("ur")) {
                            progressBar.setVisibility(View.VISIBLE);
                            sourceText = urEnglishwords;
                            viewModel.sourceText.setValue(sourceText);
                            downloadAndTranslate(sourceText, TranslateLanguage.ENGLISH, TranslateLanguage.URDU);
                        } else {
                            Constants.showToast(context, "check your internet or you don't have offline translator");
                        }
                    } else {
                        Constants.showToast(context, "check your internet or you don't have offline translator");
                    }
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // adCount is reloaded from storage here, default 1, so the counter survives restarts and
        // matches the stored value.
        SharedPref sharedPref = SharedPref.getInstance(context);
        adCount = sharedPref.getInt("ad_count", 1);

        // Reloads the downloaded models each time the screen returns, so the offline check in the
        // translate handler sees the current list.
        refreshDownloadedModels();
        if (Constants.isUrduToEnglish) { // Urdu to English

            if (isCustomImeActive()) {
                RichInputMethodManager richImm = RichInputMethodManager.getInstance();
                if (richImm.getEnabledSubtypes().size() > 0) {
                    richImm.switchToLocale(new Locale("ur"));
                }
            }

            SharedPref.getInstance(this).putString("keylng", "ur");

            // Only the Urdu branch rewrites the labels; in the English branch they keep their last
            // text.
            fromLanguage_txtv.setText(R.string.urdu);
            toLanguage_txtv.setText(R.string.english);
        } else { // English to Urdu
            if (isCustomImeActive()) {
                RichInputMethodManager richImm = RichInputMethodManager.getInstance();
                if (richImm.getEnabledSubtypes().size() > 0) {
                    richImm.switchToLocale(Locale.US);
                }
            }
            SharedPref.getInstance(this).putString("keylng", "en");
        }
        // Reloads the interstitial if none is ready; googleAds exists only when ads are on, which
        // this flag check mirrors.
        if (!SharedPref.getInstance(this).getBoolean("removeads", false)) {
            if (!googleAds.isInterstitialLoaded()) {
                googleAds.loadInterstitialAd();
            }
        }
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (isCustomImeActive()) {
            RichInputMethodManager richImm = RichInputMethodManager.getInstance();
            if (Constants.isUrduToEnglish) { // Urdu keyboard
                if (richImm.getEnabledSubtypes().size() > 0) {
                    richImm.switchToLocale(new Locale("ur"));
                }
            } else { // English keyboard
                if (richImm.getEnabledSubtypes().size() > 0) {
                    richImm.switchToLocale(Locale.US);
                }
            }
        }
    }

    /**
     * Key handler for a KeyboardView that edits inputField directly at its cursor; inputField must
     * be set before any key arrives.
     */
    public class BasicOnKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {

        EditText inputField;

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = inputField.getText();
            // start is the cursor, or the start of a selection, so delete removes only the
            // character before it and never the selection itself.
            int start = inputField.getSelectionStart();

            if (primaryCode == Keyboard.KEYCODE_DONE) {
                Log.d("onKey", "Search Clicked");

            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                Log.d("onKey", "Deleting input");
                // At the very start of the text (start 0), delete does nothing.
                if (editable != null && start > 0) {
                    // Do our delete here.
                    editable.delete(start - 1, start);
                }
            } else {
                Log.d("onKey", "Letter or number clicked");
                // Here we just insert the character that corresponds to the "primaryCode". We can cast that
                // integer value to a char and change it to a string via Character.toString()
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }

        @Override
        public void onPress(int primaryCode) {
            return; // Nothing to have this do.
        }

        @Override
        public void onRelease(int primaryCode) {
            return; // Nothing to have this do.
        }

        @Override
        public void onText(CharSequence text) {
            // Inserts the text at the selection end and moves the cursor past it. Example: "abcd"
            // with end 2 and text "XY" gives "abXYcd" with the cursor at 4.
            int end = inputField.getSelectionEnd();
            String before, after, current = inputField.getText().toString();

            if (end < current.length()) {
                before = current.substring(0, end);
                after = current.substring(end, current.length());
            } else {
                before = current;
                after = "";
            }

            inputField.setText(before + text + after);
            inputField.setSelection(end + text.length());
        }

        @Override
        public void swipeDown() {
            return; // Nothing to have this do.
        }

        @Override
        public void swipeLeft() {
            return; // Nothing to have this do
        }

        @Override
        public void swipeRight() {
            return; // Nothing to have this do
        }

        @Override
        public void swipeUp() {
            return; // Nothing to have this do
        }
    }
}
