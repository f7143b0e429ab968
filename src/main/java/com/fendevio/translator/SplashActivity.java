/*
 * Runs the launch screen. It fetches remote config into shared preferences and static Constants
 * flags, and loads an interstitial and a native ad unless ads were removed. A polling Runnable,
 * posted from onResume, reveals the start button. A tap on that button shows the interstitial, and
 * closing the interstitial opens MainActivity, or the tap opens MainActivity directly when ads are
 * removed. initViews relies on context and remoteConfig, both set in initData, and a "LINK" extra
 * opens that link right away.
 */
package com.fendevio.translator;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fendevio.ads.admobnative.NativeTemplateStyle;
import com.fendevio.ads.admobnative.TemplateView;
import com.fendevio.helper.GoogleAds;
import com.fendevio.helper.TextToSpeechHelper;
import com.fendevio.listener.InterstitialAdListener;
import com.fendevio.sharedPreference.SharedPref;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements InterstitialAdListener {
    LinearLayout loadingLayout;
    Button startButton;
    ShimmerFrameLayout shimmerLayout;
    TemplateView nativeAdTemplate;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Serves both as the first delay posted by onResume and as an elapsed-time counter. It starts
     * at 4000 and the ticker adds 1000 per retry. With no ad, the ticker runs at 4000 ms (value
     * becomes 5000), then at 5000 ms (becomes 6000), then at 6000 ms it reaches the limit and
     * shows the button.
     */
    private long timeoutMillis = 4000L;
    /**
     * Counts interstitial load failures seen while in the foreground; at 3 the ticker stops
     * waiting for an ad.
     */
    private int failedAdCount = 0;
    private boolean autoNavigate = true;
    private boolean fromNotification = false;
    /**
     * Set by onAdLoaded; the ticker reads it to decide whether the interstitial is ready.
     */
    private boolean adLoaded = false;
    /**
     * True between onPause and onResume, so failed loads are not retried or counted while in the
     * background.
     */
    private boolean paused = false;
    private boolean pendingNavigation = false;
    private final Handler handler = new Handler();
    /**
     * The interstitial frequency stored as "ad_value", which SubCategoryActivity uses as a
     * modulus; it stays 2 unless a fetch succeeds.
     */
    private long adValue = 2;
    /**
     * Remote switches for native ads, written only by a successful fetch.
     */
    private static boolean nativeSplashEnabled, nativeHomeEnabled, nativeDailyWordEnabled;
    private static boolean nativeLearnEnglishEnabled, nativeBackPressedEnabled, nativeSettingsEnabled;
    // Shows the start button once the ad is ready, the device is offline, ads keep failing or the wait runs out.
    private Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // timeoutMillis starts at 4000 and only grows, so this test comes down to adLoaded.
            boolean adReady = adLoaded && timeoutMillis >= 4000;
            if (adReady || !Constants.isNetworkAvailable(context) || failedAdCount >= 3 || timeoutMillis >= 6000) {
                // Drops any other pending post of this Runnable so that the button is not handled
                // again.
                handler.removeCallbacks(progressTicker);
                showStartButton();
            } else {
                // Each retry adds one second, which also lengthens the delay that onResume posts
                // after a pause.
                timeoutMillis += 1000;
                handler.postDelayed(this, 1000);
            }
        }
    };

    private void fetchRemoteConfig() {
        // Registering with the activity scopes the listener to its lifecycle under the Tasks API.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // A failed fetch changes nothing here: adValue keeps its value and no preference
                // or flag is written.
                if (task.isSuccessful()) {
                    adValue = remoteConfig.getLong("ads_counter");
                    nativeSplashEnabled = remoteConfig.getBoolean("nativeSplash");
                    nativeHomeEnabled = remoteConfig.getBoolean("nativeHome");
                    nativeDailyWordEnabled = remoteConfig.getBoolean("nativeDailyWord");
                    nativeLearnEnglishEnabled = remoteConfig.getBoolean("nativeLearnEnglish");
                    nativeBackPressedEnabled = remoteConfig.getBoolean("nativeBackPressed");
                    nativeSettingsEnabled = remoteConfig.getBoolean("nativeSettings");
                    // A zero would make SubCategoryActivity compute ad_count % 0, so 0 is replaced
                    // with 2 before it is stored.
                    if (adValue == 0) {
                        adValue = 2;
                    }
                    SharedPref.getInstance(context).putLong("ad_value", adValue);
                    // These flags are only ever set to true here; a false remote value leaves an
                    // earlier true in place.
                    if (nativeHomeEnabled) {
                        Constants.showNativeHome = true;
                    }
                    if (nativeDailyWordEnabled) {
                        Constants.showNativeDailyWord = true;
                    }
                    if (nativeLearnEnglishEnabled) {
                        Constants.showNativeLearnEnglish = true;
                    }
                    if (nativeBackPressedEnabled) {
                        Constants.showNativeBackPressed = true;
                    }
                    if (nativeSettingsEnabled) {
                        Constants.showNativeSettings = true;
                    }

                    // Expects {"ad_ids":[{"id":...,"name":...}, ...]}; each name becomes a key,
                    // and on a duplicate name the later id wins.
                    String jsonString = remoteConfig.getString("ad_ids");
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        JSONArray adIdsArray = jsonObject.getJSONArray("ad_ids");

                        Map<String, String> adIdsMap = new HashMap<>();

                        for (int i = 0; i < adIdsArray.length(); i++) {
                            JSONObject adObject = adIdsArray.getJSONObject(i);
                            String adId = adObject.getString("id");
                            String adName = adObject.getString("name");
                            adIdsMap.put(adName, adId);
                        }

                        // A name missing from the array gives null, and that null is then stored
                        // under its preference key.
                        String banner = adIdsMap.get("banner");
                        String bannerKeyboard = adIdsMap.get("banner keyboard");
                        String interstitial = adIdsMap.get("interstitial");
                        String interstitialSplash = adIdsMap.get("interstitial splash");
                        String rewarded = adIdsMap.get("rewarded");
                        String rewardedInterstitial = adIdsMap.get("rewarded interstitial");
                        String native_ = adIdsMap.get("native");
                        String appOpen = adIdsMap.get("appOpen");

                        // The preference keys differ from the remote names, e.g. "banner keyboard"
                        // is stored as "bannerKeyboard" and "interstitial splash" as
                        // "interstitialsplash".
                        SharedPref.getInstance(context).putString("banner", banner);
                        SharedPref.getInstance(context).putString("bannerKeyboard", bannerKeyboard);
                        SharedPref.getInstance(context).putString("interstitial", interstitial);
                        SharedPref.getInstance(context).putString("interstitialsplash", interstitialSplash);
                        SharedPref.getInstance(context).putString("rewarded", rewarded);
                        SharedPref.getInstance(context).putString("rewardedinterstitial", rewardedInterstitial);
                        SharedPref.getInstance(context).putString("native", native_);
                        SharedPref.getInstance(context).putString("appopen", appOpen);

                    } catch (JSONException e) {
                        // A missing or malformed "ad_ids" value leaves the stored ad ids as they
                        // were.
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Replaces the shimmer placeholder with the native template once an ad arrives.
     */
    private void showNativeAd(NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        nativeAdTemplate.setVisibility(View.VISIBLE);
        nativeAdTemplate.setStyles(styles);
        nativeAdTemplate.setNativeAd(nativeAd);
    }

    private void loadNativeAd() {
        // Sets the request configuration globally for MobileAds, so it also applies to the
        // interstitial requests.
        RequestConfiguration requestConfig = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID"))
                .build();
        MobileAds.setRequestConfiguration(requestConfig);

        // The native unit id comes from a string resource, not from the "native" id that
        // fetchRemoteConfig stores.
        String adId = getResources().getString(R.string.native_id);
        // No failure listener is attached, so if the native ad never loads, the shimmer
        // placeholder stays visible.
        new AdLoader.Builder(this, adId)
                .forNativeAd(nativeAd -> showNativeAd(nativeAd))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    private void showStartButton() {
        loadingLayout.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Set here because initViews and the remote-config callback use context.
        context = this;
        // Kept so that openMainActivity can pass the same flag on to MainActivity.
        fromNotification = getIntent().getBooleanExtra("FROM_NOTIF", false);
        TextToSpeechHelper.getInstance().setContext(getApplicationContext());

        remoteConfig = FirebaseRemoteConfig.getInstance();

        // A minimum fetch interval of 0 lets every fetchAndActivate go to the server instead of
        // using a cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .setFetchTimeoutInSeconds(0)
                .build();

        remoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults apply until a fetch activates server values.
        remoteConfig.setDefaultsAsync(R.xml.remote_val);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        googleAds = new GoogleAds(context);
        googleAds.setAdListener(this);

        loadingLayout = findViewById(R.id.loadingLayout);
        startButton = findViewById(R.id.startButton);
        shimmerLayout = findViewById(R.id.shimmerViewContainer);
        nativeAdTemplate = findViewById(R.id.nativeAdTemplate);

        // Starts the asynchronous fetch; its results land in preferences and Constants whenever it
        // completes, independent of the ad loads below.
        fetchRemoteConfig();

        boolean removeAds = SharedPref.getInstance(SplashActivity.this).getBoolean("removeads", false);
        // With ads removed, the placeholders are hidden but the start button still waits for the
        // ticker.
        if (!removeAds) {
            googleAds.loadInterstitialAd();
            loadNativeAd();
        } else {
            shimmerLayout.setVisibility(View.GONE);
            nativeAdTemplate.setVisibility(View.GONE);
        }
        String link = getIntent().getStringExtra("LINK");
        // A link extra marks the launch as not normal and opens the link at once.
        if (!TextUtils.isEmpty(link)) {
            autoNavigate = false;
            Constants.normalLaunch = false;
            Constants.openLink(SplashActivity.this, link);
        }
    }

    @Override
    public void onAdLoaded() {
        adLoaded = true;
    }

    @Override
    public void onAdClosed() {
        // The ad is closed after the start tap, so navigation continues from here.
        openMainActivity();
    }

    @Override
    public void onAdFailedToLoad() {
        // Each failure in the foreground triggers an immediate reload; onResume also reloads if no
        // ad is loaded.
        if (!paused) {
            failedAdCount++;
            googleAds.loadInterstitialAd();
        }
    }

    private void openMainActivity() {
        Bundle args = new Bundle();
        args.putBoolean("FROM_NOTIF", fromNotification);
        openActivity(MainActivity.class, args);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        paused = false;
        // Removing first keeps a resume from stacking a second ticker on top of a pending one.
        handler.removeCallbacks(progressTicker);
        // After a pause the wait restarts with the grown timeoutMillis, e.g. 5000 ms if one retry
        // had already run.
        handler.postDelayed(progressTicker, timeoutMillis);
        if (!googleAds.isInterstitialLoaded()) {
            googleAds.loadInterstitialAd();
        }
        super.onResume();
    }

    public void onStartClick(View view) {
        // The same "removeads" flag as in initViews decides whether the tap goes through the
        // interstitial.
        boolean removeAds = SharedPref.getInstance(SplashActivity.this).getBoolean("removeads", false);
        if (!removeAds) {
            googleAds.showInterstitialAd(false);
        } else {
            openMainActivity();
        }
    }

}
