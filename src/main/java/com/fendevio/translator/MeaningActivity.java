/*
 * Shows one translation record taken from the shared Constants.selectedRecord: its source and
 * target text, both language names, copy and speak buttons, a favourite toggle and a share action.
 * The BaseActivity hooks getLayoutResId, initViews and initData set the layout, prepare the views
 * and ads, and then fill the views; if no record is selected, the screen closes. Speaking goes
 * through the TextToSpeechHelper singleton. speakText shows a progress dialog and either speaks
 * now or first initializes the engine. The utterance listener registered in onResume dismisses the
 * dialog and tints the active speak button red while speech plays; speakLanguage, set by the two
 * speak handlers, tells it which button that is.
 */
package com.fendevio.translator;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;

import com.fendevio.ads.AdaptiveAds;
import com.fendevio.ads.admobnative.NativeTemplateStyle;
import com.fendevio.ads.admobnative.TemplateView;
import com.fendevio.helper.DBManager;
import com.fendevio.helper.TextToSpeechHelper;
import com.fendevio.model.TranslationHistoryRecords;
import com.fendevio.sharedPreference.SharedPref;
import com.fendevio.translator.voice.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Locale;

public class MeaningActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled with the views of the same IDs by MeaningActivity_ViewBinding.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.adView)
    RelativeLayout adsLayout;
    @BindView(R.id.engWord_txtv)
    TextView engWord_txtv;
    @BindView(R.id.urduWord_txtv)
    TextView urduWord_txtv;
    @BindView(R.id.speakBtn)
    ImageButton speakBtn;
    @BindView(R.id.urduSpeak_Btn)
    ImageButton urduSpeak_Btn;
    @BindView(R.id.copyEngWordBtn)
    ImageButton copyEngWordBtn;
    @BindView(R.id.copyUrduWordBtn)
    ImageButton copyUrduWordBtn;
    @BindView(R.id.sentense_txtv)
    TextView sentense_txtv;
    @BindView(R.id.meaning_txtv)
    TextView meaning_txtv;

    /**
     * Copied from the selected record's id in initData.
     */
    int recordId;
    private Typeface urduTypeface;
    private Menu optionsMenu;
    /**
     * 0 for the source-side button and 1 for the target-side button; onStart2 reads it to pick
     * which button turns red.
     */
    private int speakLanguage = 0;
    DBManager dbManager;
    /**
     * Source and target text of the selected record, empty until initData runs; word is the key
     * for favourite lookups, and both go into the share text.
     */
    private String word = "", translation = "";
    /**
     * At most one dialog is kept: showProgressDialog replaces it, and the utterance callbacks or a
     * failed initialization dismiss it.
     */
    private ProgressDialog progressDialog;

    private ShimmerFrameLayout shimmerLayout;
    private TemplateView nativeAdView;
    private AdaptiveAds adaptiveAds;


    // use method of tts classes
    private void speakText(String translatedWords, Locale loc) {
        // The dialog stays up until onStart2 or onError2 in the listener set by onResume, or
        // onInitFailed, dismisses it.
        showProgressDialog();
        if (TextToSpeechHelper.getInstance().isInitialized()) {
            // The locale is set on every call because both buttons share one engine but speak
            // different languages.
            TextToSpeechHelper.getInstance().setLocaleAndVoice(loc, false, false);
            TextToSpeechHelper.getInstance().speak(translatedWords);

        } else {
            try {
                // When the engine is not ready yet, initialization starts here and the same text
                // is spoken from its callback.
                initTtsAndSpeak(translatedWords, loc);

            } catch (Exception e) {
                Log.e("dadddd_error : ", e.toString());
            }
        }
    }


    private void initTtsAndSpeak(String translatedWords, Locale loc) {
        Log.e("dadddd", "local " + loc.toString());
        try {
            TextToSpeechHelper.getInstance().initTts(new TextToSpeechHelper.iTtsListener() {

                @Override
                public void onInitialized() {
                    // Re-enters speakText, which now takes the initialized branch; its
                    // showProgressDialog call replaces the dialog already shown.
                    if (translatedWords != null) {
                        speakText(translatedWords, loc);
                    }
                }

                @Override
                public void onInitFailed() {
                    // The dialog cannot be cancelled by the user, and no utterance callback
                    // follows a failed initialization, so it is closed here.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });

        } catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    // method to speak english word
    private void onSpeakEnglishClick(View view) {
        // The stored code uses an underscore, but forLanguageTag expects hyphenated tags, so a
        // code such as "en_US" becomes "en-US".
        Locale loc = Locale.forLanguageTag(Constants.selectedRecord.getSourceLanguageCode().replace('_', '-'));
        // Both buttons are reset to white before speaking; onStart2 then marks the active one red.
        ImageViewCompat.setImageTintList(speakBtn,
                ColorStateList.valueOf(Color.WHITE));
        ImageViewCompat.setImageTintList(urduSpeak_Btn,
                ColorStateList.valueOf(Color.WHITE));
        speakLanguage = 0;
        speakText(String.valueOf(engWord_txtv.getText()), loc);
    }

    // method to speak urdu word
    private void onSpeakUrduClick(View view) {
        Locale loc = Locale.forLanguageTag(Constants.selectedRecord.getTargetLanguageCode().replace('_', '-'));
        speakLanguage = 1;
        ImageViewCompat.setImageTintList(speakBtn,
                ColorStateList.valueOf(Color.WHITE));
        ImageViewCompat.setImageTintList(urduSpeak_Btn,
                ColorStateList.valueOf(Color.WHITE));
        speakText(String.valueOf(urduWord_txtv.getText()), loc);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_meaning_full;
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        // Assigned first because the helpers called below and later handlers read context.
        context = this;
        dbManager = DBManager.getInstance(this);
        adaptiveAds = new AdaptiveAds(this);

        // The helper is a shared singleton, so it is pointed at this activity each time the screen
        // is created.
        TextToSpeechHelper.getInstance().setContext(this);

        Constants.meaningActivityOpened = true;

        urduTypeface = Typeface.createFromAsset(getAssets(), "urdufont.ttf");


        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setTitle(null);
            mToolBar.setTitle("Translation");
            mToolBar.setNavigationIcon(R.drawable.ic_arrow_back);
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });


        }

        shimmerLayout =  findViewById(R.id.include_shimmer);
        nativeAdView =  findViewById(R.id.nativeAdView);

        // The ad container is shown and a native ad requested only when ads are not removed; the
        // shimmer stays visible until showNativeAd swaps it out.
        if (!SharedPref.getInstance(this).getBoolean("removeads", false)) {
            adsLayout.setVisibility(View.VISIBLE);
            loadNativeAd();
        } else {
            adsLayout.setVisibility(View.GONE);
        }
        ImageViewCompat.setImageTintList(copyEngWordBtn,
                ColorStateList.valueOf(Color.WHITE));
        ImageViewCompat.setImageTintList(copyUrduWordBtn,
                ColorStateList.valueOf(Color.WHITE));
        ImageViewCompat.setImageTintList(speakBtn,
                ColorStateList.valueOf(Color.WHITE));
        ImageViewCompat.setImageTintList(urduSpeak_Btn,
                ColorStateList.valueOf(Color.WHITE));
    }

    /**
     * Ad loader callback: replaces the shimmer placeholder with the template view holding the
     * loaded ad.
     */
    private void showNativeAd(NativeAd unifiedNativeAd) {
        NativeTemplateStyle styles =
                new NativeTemplateStyle.Builder()
                        .build();

        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        nativeAdView.setVisibility(View.VISIBLE);
        nativeAdView.setStyles(styles);
        nativeAdView.setNativeAd(unifiedNativeAd);
    }

    private void loadNativeAd() {
        String adId = getResources().getString(R.string.admob_native_id);
        new AdLoader.Builder(this, adId)
                .forNativeAd(this::showNativeAd)
                .build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        // Without a selected record there is nothing to show, so the screen closes with a toast.
        if (Constants.selectedRecord != null) {
            word = Constants.selectedRecord.getSourceText();
            translation = Constants.selectedRecord.getTargetText();
            recordId = Constants.selectedRecord.getId();
            // Lets long text scroll inside its own view.
            engWord_txtv.setMovementMethod(new ScrollingMovementMethod());
            urduWord_txtv.setMovementMethod(new ScrollingMovementMethod());

            // The comparison ignores case. For source "English", the source text and label keep
            // the default font and the target side gets the asset font; any other source language
            // swaps the fonts.
            if (Constants.selectedRecord.getSourceLanguage().equalsIgnoreCase("English")) {
                sentense_txtv.setTypeface(null);
                engWord_txtv.setTypeface(null);
                meaning_txtv.setTypeface(urduTypeface);
                urduWord_txtv.setTypeface(urduTypeface);
            } else {
                sentense_txtv.setTypeface(urduTypeface);
                engWord_txtv.setTypeface(urduTypeface);
                meaning_txtv.setTypeface(null);
                urduWord_txtv.setTypeface(null);
            }

            // setting values to xml element
            sentense_txtv.setText(Constants.selectedRecord.getSourceLanguage());
            // The two label views show language names, while the other two show the record's
            // texts.
            meaning_txtv.setText(Constants.selectedRecord.getTargetLanguage());
            urduWord_txtv.setText(Constants.selectedRecord.getTargetText());
            engWord_txtv.setText(Constants.selectedRecord.getSourceText());

            // setting click listener on every btn
            copyEngWordBtn.setOnClickListener(this);
            copyUrduWordBtn.setOnClickListener(this);
            // Speak buttons use method references, while copy buttons go through this activity's
            // onClick.
            speakBtn.setOnClickListener(this::onSpeakEnglishClick);
            urduSpeak_Btn.setOnClickListener(this::onSpeakUrduClick);

        } else {
            Constants.showToast(MeaningActivity.this, "Try again");
            finish(); // closing activity
        }
    }

    public void showProgressDialog() {
        // A previous dialog is dismissed before it is replaced, so repeated speak taps do not
        // stack dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        } else {
            progressDialog.dismiss();
            progressDialog = new ProgressDialog(this);
        }
        // Not cancelable, so only code closes it.
        progressDialog.setCancelable(false);

        String message = getResources().getString(R.string.progress_txt);
        SpannableString spanString = new SpannableString(message);
        // Both spans cover the whole message: black text at 1.2 times the normal size.
        spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanString.length(), 0);
        spanString.setSpan(new RelativeSizeSpan(1.2f), 0, spanString.length(), 0);

        progressDialog.setMessage(spanString);
        progressDialog.show();
    }


    // back btn tapped in activity on toolbar
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops any speech in progress so it does not continue after the screen is left.
        TextToSpeechHelper.getInstance().stop();
        finish();
    }

    // copying text to clipboard
    @Override
    public void onClick(View view) {

        // Only the two copy buttons are registered with this listener; any other ID is ignored.
        switch (view.getId()) {
            case R.id.copyEngWordBtn:
                Constants.copyToClipboard(context, "English Word! ", String.valueOf(engWord_txtv.getText()));
                break;
            case R.id.copyUrduWordBtn:
                Constants.copyToClipboard(context, "Urdu Word", String.valueOf(urduWord_txtv.getText()));
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.favorite_menu, menu);
        // Both menus are inflated into one; getItem(0) is used as the star item, so
        // favorite_menu's item has to come first.
        menuInflater.inflate(R.menu.menu, menu);
        optionsMenu = menu;

        // The star shows whether word is already a favourite, and the same result is stored in the
        // "favourite" preference.
        if (DBManager.getInstance(this).isFavourite(word)) {
            optionsMenu.getItem(0).setIcon(R.drawable.ic_star_full_24dp);
            SharedPref.getInstance(context).putBoolean("favourite", true);
        } else {
            optionsMenu.getItem(0).setIcon(R.drawable.ic_star_border_24dp);
            SharedPref.getInstance(context).putBoolean("favourite", false);

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.hearts:
                // The toggle asks the database again instead of reading the icon, so the action
                // always follows the stored state.
                if (DBManager.getInstance(this).isFavourite(word)) {
                    optionsMenu.getItem(0).setIcon(R.drawable.ic_star_border_24dp);
                    Log.e("faveorun", " unfave click");
                    DBManager.getInstance(context).removeFavourite(word);
                } else {
                    Log.e("faveorun", " add fav click");
                    optionsMenu.getItem(0).setIcon(R.drawable.ic_star_full_24dp);

                    // Copies every field of the selected record into a new record, which then
                    // stores itself as a favourite.
                    TranslationHistoryRecords record = new TranslationHistoryRecords(Constants.selectedRecord.getId(),
                            Constants.selectedRecord.getSourceText(), Constants.selectedRecord.getTargetText(),
                            Constants.selectedRecord.getDate(),
                            Constants.selectedRecord.getSourceLanguage(),
                            Constants.selectedRecord.getTargetLanguage(),
                            Constants.selectedRecord.getSourceLanguageCode(), Constants.selectedRecord.getTargetLanguageCode());

                    record.addToFavourites(context);
                }
                // After the favourite toggle the item also goes to the superclass; share returns
                // true directly to mark it handled.
                break;

            case R.id.share:
                Constants.shareSubject = "Translation";
                // The text is stored in Constants and has the form "Word : " plus the source text,
                // a newline, then "Translation : " plus the target text.
                Constants.shareText = "Word : " + word + "\n" + "Translation : " + translation;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, Constants.shareSubject);
                shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.shareText);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts the engine early, with callbacks that do nothing, so a later speak tap finds it
        // ready.
        if (!TextToSpeechHelper.getInstance().isInitialized()) {
            TextToSpeechHelper.getInstance().initTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitialized() {

                }

                @Override
                public void onInitFailed() {

                }
            });
        }

        // Registered on every resume so that callbacks from the shared helper reach this activity
        // instance.
        TextToSpeechHelper.getInstance().setUtteranceListener(MeaningActivity.this, new TextToSpeechHelper.iTextToSpeechHelper() {
            @Override
            public void onStart2(String utteranceId) {

                // The start of speech is the first sign that it is playing, so the loading dialog
                // closes here.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Any value other than 0 or 1 leaves both tints unchanged.
                if (speakLanguage == 0) {
                    ImageViewCompat.setImageTintList(speakBtn,
                            ColorStateList.valueOf(Color.RED));
                    ImageViewCompat.setImageTintList(urduSpeak_Btn,
                            ColorStateList.valueOf(Color.WHITE));
                } else if (speakLanguage == 1) {
                    ImageViewCompat.setImageTintList(speakBtn,
                            ColorStateList.valueOf(Color.WHITE));
                    ImageViewCompat.setImageTintList(urduSpeak_Btn,
                            ColorStateList.valueOf(Color.RED));
                }
            }

            @Override
            public void onDone2(String utteranceId) {
                ImageViewCompat.setImageTintList(speakBtn,
                        ColorStateList.valueOf(Color.WHITE));
                ImageViewCompat.setImageTintList(urduSpeak_Btn,
                        ColorStateList.valueOf(Color.WHITE));
            }

            @Override
            public void onError2(String utteranceId) {
                // An error also has to close the dialog, or it would stay on screen.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ImageViewCompat.setImageTintList(speakBtn,
                        ColorStateList.valueOf(Color.WHITE));
                ImageViewCompat.setImageTintList(urduSpeak_Btn,
                        ColorStateList.valueOf(Color.WHITE));
            }
        });
    }

}
