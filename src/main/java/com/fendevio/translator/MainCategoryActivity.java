/*
 * Presents three category cards that each open SubCategoryActivity with a category number and
 * name, sometimes showing an interstitial ad first. A click sets selectedCategory, then
 * showAdThenOpen either opens the screen at once, or shows an interstitial and sets adPending so
 * that onAdClosed opens it later. A click counter persisted under "ad_count" and an interval
 * stored under "ad_value" decide which clicks get an ad; onResume reloads the counter and
 * showAdThenOpen writes it back. When the "removeads" preference is set, no ad objects are created
 * and both ad views are hidden. The database is prepared on a background thread each time the
 * activity is created.
 */
package com.fendevio.translator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fendevio.ads.admobnative.NativeTemplateStyle;
import com.fendevio.helper.DBManager1;
import com.fendevio.helper.GoogleAds;
import com.fendevio.listener.InterstitialAdListener;
import com.fendevio.sharedPreference.SharedPref;
import com.fendevio.translator.voice.R;
import com.fendevio.translator.voice.databinding.ActivityMainCategoryBinding;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainCategoryActivity extends AppCompatActivity implements InterstitialAdListener {

    ActivityMainCategoryBinding binding;
    /**
     * 1 means Vocabulary and 2 means Phrases; any other value, including the initial 0, falls to
     * Conversations in openSubCategory.
     */
    int selectedCategory;
    Context context;
    /**
     * In-memory copy of the persisted "ad_count", reloaded in onResume and incremented after each
     * counted click.
     */
    int adCount = 0;
    /**
     * Created in onCreate only when ads are not removed, so it stays null otherwise; each use sits
     * behind the same "removeads" check.
     */
    GoogleAds googleAds;
    /**
     * Set when a click is answered with an interstitial, so that onAdClosed opens the pending
     * category; a close with the flag unset only reloads the ad.
     */
    boolean adPending = false;
    /**
     * Read once in onCreate from "ad_value" with a default of 3; it is the divisor in
     * showAdThenOpen, so it must be nonzero.
     */
    Long adInterval;

    private void runDatabaseInit() {
        // A single-thread executor runs the one task; calling shutdown right after submitting lets
        // that task finish and then lets the thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(() -> {
            initDatabase();
        });
        executor.shutdown();
    }

    private void initDatabase() {
        try {
            // Runs off the main thread; a failure is reported as a toast instead of being thrown.
            DBManager1.getInstance(context).prepareDatabase();
        } catch (Exception e) {
            // The toast has to be shown on the UI thread, so the message is posted through
            // runOnUiThread.
            new Thread() {
                private void showErrorToast(Exception e) {
                    Constants.showToast(context, e.getMessage());
                }

                @Override
                public void run() {
                    runOnUiThread(() -> showErrorToast(e));
                }
            }.start();
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Ad loader callback: stops and hides the shimmer placeholder, then shows the template view
     * with the loaded ad and default styles.
     */
    private void showNativeAd(NativeAd unifiedNativeAd) {
        NativeTemplateStyle styles =
                new NativeTemplateStyle.Builder()
                        .build();
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.nativeAdView.setVisibility(View.VISIBLE);
        binding.nativeAdView.setStyles(styles);
        binding.nativeAdView.setNativeAd(unifiedNativeAd);
    }

    private void onVocabularyClick(View view) {
        selectedCategory = 1;
        showAdThenOpen();
    }

    private void onPhrasesClick(View view) {
        selectedCategory = 2;
        showAdThenOpen();
    }

    private void onConversationsClick(View view) {
        selectedCategory = 3;
        showAdThenOpen();
    }

    private void loadNativeAd() {
        // Registers the listed device ID as a test device in the global ad request configuration
        // before this load.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("9B432219BC355F072E40AF90012D2815")).build();
        MobileAds.setRequestConfiguration(configuration);


        String adId = getResources().getString(R.string.admob_native_id);
        new AdLoader.Builder(this, adId)
                .forNativeAd(this::showNativeAd)
                .build().loadAd(new AdRequest.Builder().build());
    }

    void openSubCategory() {
        Intent i;
        String category;
        // Example: selectedCategory 2 sends mid 2 and category "Phrases"; an unset 0 would send
        // mid 3 and "Conversations".
        if (selectedCategory == 1) {
            i = new Intent(MainCategoryActivity.this.getApplicationContext(), SubCategoryActivity.class);
            i.putExtra("mid", 1);
            category = "Vocabulary";
        } else if (selectedCategory == 2) {
            i = new Intent(MainCategoryActivity.this.getApplicationContext(), SubCategoryActivity.class);
            i.putExtra("mid", 2);
            category = "Phrases";
        } else {
            i = new Intent(MainCategoryActivity.this.getApplicationContext(), SubCategoryActivity.class);
            i.putExtra("mid", 3);
            category = "Conversations";
        }
        i.putExtra("category", category);
        startActivity(i);
    }

    void setClickListeners() {
        binding.vocabularyCard.setOnClickListener(this::onVocabularyClick);
        binding.phrasesCard.setOnClickListener(this::onPhrasesClick);
        binding.conversationsCard.setOnClickListener(this::onConversationsClick);
    }

    // shows an interstitial on every adInterval-th click, otherwise opens the category directly
    void showAdThenOpen() {
        if (!SharedPref.getInstance(context).getBoolean("removeads", false)) {

            // Example with adInterval 3: a stored count of 3 gives 3 % 3 == 0 and shows the
            // interstitial, while 4 opens the category directly; the count comes from storage, not
            // from adCount.
            int ads = SharedPref.getInstance(context).getInt("ad_count", 1);

            if (ads % adInterval == 0) {
                adPending = true;
                googleAds.showInterstitialAd(false);
            } else {
                openSubCategory();
            }
            // The counter advances on every counted click, whether or not an ad was shown, and is
            // persisted so the cadence survives restarts.
            adCount++;
            SharedPref.getInstance(context).putInt("ad_count", adCount);

        } else {
            openSubCategory();
        }

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        // Only a close that follows a category click opens the screen; the flag is cleared first
        // so a later close does not open it again.
        if (adPending) {
            adPending = false;
            openSubCategory();
        }
        // Reloads the interstitial so the next qualifying click has an ad ready.
        googleAds.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToLoad() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = MainCategoryActivity.this;

        setSupportActionBar(binding.toolbar);
        // The action bar title is cleared so that only the toolbar's own title shows.
        Objects.requireNonNull(getSupportActionBar()).setTitle(null);
        binding.toolbar.setTitle(getString(R.string.title_dictionary));

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        // The font is loaded from the app assets and applied to the three secondary card labels.
        Typeface urduTypeface = Typeface.createFromAsset(getAssets(), "urdufont.ttf");

        binding.vocabularyUrduText.setTypeface(urduTypeface);
        binding.phrasesUrduText.setTypeface(urduTypeface);
        binding.conversationsUrduText.setTypeface(urduTypeface);

        adInterval = SharedPref.getInstance(context).getLong("ad_value",3);

        setClickListeners();

        if (!SharedPref.getInstance(context).getBoolean("removeads", false)) {
            // The listener is attached after loading starts; callbacks from this object reach
            // onAdClosed in this activity.
            googleAds = new GoogleAds(MainCategoryActivity.this);
            googleAds.loadInterstitialAd();
            googleAds.setAdListener(this);
            if (Constants.nativeAdsEnabled) {
                loadNativeAd();
            } else {
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.nativeAdView.setVisibility(View.GONE);
            }
        } else {
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.nativeAdView.setVisibility(View.GONE);
        }

        runDatabaseInit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the counter from storage so that clicks continue from the persisted value.
        adCount = SharedPref.getInstance(context).getInt("ad_count", 1);

        if (!SharedPref.getInstance(this).getBoolean("removeads", false)) {
            // googleAds is non-null here only because the same preference check guarded its
            // creation in onCreate.
            if (!googleAds.isInterstitialLoaded()) {
                googleAds.loadInterstitialAd();
            }
        }
    }
}
