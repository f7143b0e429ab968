/*
 * Lets the user download the on-device ML Kit translation models for English to Urdu and Urdu to
 * English. Unless the "removeads" preference is set, the download is gated behind a rewarded video
 * ad. A tap on the download button runs onDownloadClick, which either downloads at once or offers
 * the ad, and the ad's reward callback then starts the same download. downloadEnglishToUrdu and
 * downloadUrduToEnglish run as a chain: the second model is requested only after the first
 * succeeds. One progress dialog stays open until either step fails or both finish.
 * downloadedModels mirrors the view model's list of downloaded languages, and the button checks it
 * to skip repeat downloads.
 */
package com.fendevio.translator;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fendevio.ads.admobnative.NativeTemplateStyle;
import com.fendevio.helper.AppExceptionHandling;
import com.fendevio.listener.OptionDialogClickListener;
import com.fendevio.sharedPreference.SharedPref;
import com.fendevio.translator.viewmodel.TranslateViewModel;
import com.fendevio.translator.voice.databinding.ActivityOfflineTranslatordownloadBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import java.util.ArrayList;
import java.util.List;

public class Offline_TranslatordownloadActivity extends AppCompatActivity {
    /**
     * Client for the English to Urdu model; reassigned on each download attempt.
     */
    Translator englishToUrduTranslator;
    /**
     * Built in downloadEnglishToUrdu and read later by downloadUrduToEnglish, so it stays null
     * until a first download has started.
     */
    TranslatorOptions urduToEnglishOptions; // Store options for the second translator
    /**
     * Language codes last published by the view model; cleared and refilled on every update, so it
     * holds only the latest list.
     */
    List downloadedModels = new ArrayList();
    Translator urduToEnglishTranslator;
    /**
     * Created once by showProgressDialog and reused, so every dismiss call refers to the same
     * dialog.
     */
    private ProgressDialog progressDialog;
    private TranslateViewModel viewModel;
    private ActivityOfflineTranslatordownloadBinding binding;
    private boolean isInitialized = false;
    /**
     * The loaded ad waiting to be shown; null when none is ready, and reset to null once it has
     * been dismissed or has failed to show.
     */
    private RewardedInterstitialAd rewardedAd;
    private boolean isAdLoading = false;

    /**
     * Shows the progress dialog and builds options for both directions. It then asks ML Kit to
     * fetch the English to Urdu model if it is not already on the device; default
     * DownloadConditions set no Wi-Fi or charging requirement. On success the chain goes on to
     * downloadUrduToEnglish while the dialog stays open. On failure the dialog closes and the
     * exception message is shown.
     */
    private void downloadEnglishToUrdu() {
        showProgressDialog();
        // Create the first translator
        TranslatorOptions options = new TranslatorOptions.Builder()
                .setSourceLanguage("en")
                .setTargetLanguage("ur")
                .build();
        // Kept in a field because downloadUrduToEnglish runs later, from the success callback, and
        // needs these options.
        urduToEnglishOptions = new TranslatorOptions.Builder()
                .setSourceLanguage("ur")
                .setTargetLanguage("en")
                .build();

        englishToUrduTranslator = Translation.getClient(options);
        DownloadConditions conditions = new DownloadConditions.Builder()
                .build();

        englishToUrduTranslator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        downloadUrduToEnglish();
                    }
                })
                .addOnFailureListener(e -> onFirstDownloadFailed(e));
    }

    /**
     * Asks the view model to reload the list of downloaded models and copies each value it
     * publishes into downloadedModels. Runs on every resume and after the second download
     * succeeds, so the already-downloaded check in onDownloadClick sees a fresh list.
     */
    private void loadDownloadedModels() {
        viewModel.refreshDownloadedModels();
        viewModel.downloadedLanguages.observe(this, models -> {
            updateDownloadedModels(models);
        });
    }

    /**
     * Ends the chain when the first model fails; the second download is not started.
     */
    private void onFirstDownloadFailed(Exception e) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Constants.showToast(this, e.getMessage());
    }

    /**
     * Last step of a successful chain: reloads the downloaded list so a later tap sees "ur", then
     * closes the dialog.
     */
    private void onSecondDownloadSucceeded(Void unused) {
        loadDownloadedModels();

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void onSecondDownloadFailed(Exception e) {
        Constants.showToast(this, e.getMessage());

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Clear then addAll drops languages no longer reported; for example, a refresh returning only
     * "en" removes an earlier "ur".
     */
    private void updateDownloadedModels(List models) {
        downloadedModels.clear();
        downloadedModels.addAll(models);
    }

    /**
     * Second link of the chain; depends on urduToEnglishOptions having been set by
     * downloadEnglishToUrdu. It calls downloadModelIfNeeded without conditions, and either outcome
     * closes the progress dialog.
     */
    public void downloadUrduToEnglish() {
        // Create the second translator
        urduToEnglishTranslator = Translation.getClient(urduToEnglishOptions);
        urduToEnglishTranslator.downloadModelIfNeeded()
                .addOnSuccessListener(unused -> onSecondDownloadSucceeded(unused))
                .addOnFailureListener(e -> onSecondDownloadFailed(e));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TranslateViewModel.class);
        binding = ActivityOfflineTranslatordownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);

        // With "removeads" set, the shimmer placeholder is hidden and no native ad is requested.
        if (!SharedPref.getInstance(this).getBoolean("removeads", false)) {
            loadNativeAd();
        } else {
            binding.shimmerLayout.setVisibility(View.GONE);
        }

        // Loaded whether or not ads are removed, so an ad may already be ready when the user
        // confirms the dialog.
        loadRewardedAd();
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.downloadButton.setOnClickListener(v -> onDownloadClick(v));
    }

    /**
     * Decides how a download starts, with checks in this order: already downloaded, no network,
     * ads removed (download at once), otherwise offer the rewarded ad.
     */
    private void onDownloadClick(View view) {
        // Skips the download only when "ur" is among the downloaded models and ML Kit lists it as
        // supported. For example, ["en","ur"] shows the toast, while ["en"] or an empty list falls
        // through to the network check.
        if (downloadedModels.size() > 0 && TranslateLanguage.getAllLanguages().contains("ur") && downloadedModels.contains("ur")) {
            Constants.showToast(this, "You already downloaded English to urdu Offline Translator");
            return;
        }
        if (!Constants.isNetworkAvailable(this)) {
            Constants.showToast(this, "Check your internet connection");
            return;
        }
        if (SharedPref.getInstance(this).getBoolean("removeads", false)) {
            downloadEnglishToUrdu();
            return;
        }
        // Only the confirm choice acts: it shows the rewarded ad, whose reward callback starts the
        // download; cancel and option selection do nothing.
        new AppExceptionHandling(this, new OptionDialogClickListener() {
            @Override
            public void onOptionSelected(int n) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                showRewardedAd();
            }
        }).showOptionDialog("Watch Video ad", "You do not have enough coins. You need at least 4 coins to download this Offline Translator. \n\n Watch a short video & get free coins");
    }
    /**
     * Reward callback from showRewardedAd. The network is checked again because the connection may
     * have dropped while the ad played.
     */
    private void onUserEarnedReward(RewardItem rewardItem) {
        Log.e("TAG", "The user earned the reward.");
        if (Constants.isNetworkAvailable(this)) {
                downloadEnglishToUrdu();

        } else {
            Constants.showToast(this, "Check your internet");
        }
    }

    /**
     * Requests one native ad; when it arrives, populateNativeAd swaps the shimmer placeholder for
     * the ad template.
     */
    private void loadNativeAd() {
        String admobNativeId = getResources().getString(R.string.admob_native_id);
        new AdLoader.Builder(this, admobNativeId)
                .forNativeAd(nativeAd -> populateNativeAd(nativeAd))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    private void populateNativeAd(NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.nativeAdTemplate.setVisibility(View.VISIBLE);
        binding.nativeAdTemplate.setStyles(styles);
        binding.nativeAdTemplate.setNativeAd(nativeAd);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDownloadedModels();
    }

    @Override
    protected void onDestroy() {
        // The downloads carry on; only the dialog, which belongs to this window, is closed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Starts a load only when no ad is held, so a ready ad is not replaced. The callback stores
     * the ad, or leaves the field null on failure.
     */
    private void loadRewardedAd() {
        if (rewardedAd == null) {
            isAdLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(this, getResources().getString(R.string.admob_rewarded_id), adRequest,
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            Log.d("TAG", "onAdLoaded");
                            rewardedAd = ad;
                            isAdLoading = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.d("TAG", "onAdFailedToLoad: " + loadAdError.getMessage());
                            rewardedAd = null;
                            isAdLoading = false;
                        }
                    });
        }
    }

    /**
     * Builds the dialog on first use and reuses it afterwards. Both branches set the same
     * cancelable message, in black at 1.2 times normal size across its whole length. Cancelling
     * closes only the dialog; the downloads keep running.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
            String message = getResources().getString(R.string.offline_progressdialog_loading_text);

            SpannableString spannableString = new SpannableString(message);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(), 0);
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, spannableString.length(), 0);
            progressDialog.setMessage(spannableString);
        } else {
            progressDialog.setCancelable(true);
            String message = getResources().getString(R.string.offline_progressdialog_loading_text);

            SpannableString spannableString = new SpannableString(message);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(), 0);
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, spannableString.length(), 0);
            progressDialog.setMessage(spannableString);
        }
        progressDialog.show();
    }

    /**
     * A rewarded ad object can be shown once, so after dismissal or a failed show the reference is
     * cleared and a new load begins. If no ad is ready, the user sees a toast and must tap again
     * after loading finishes.
     */
    private void showRewardedAd() {
        if (rewardedAd == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            Toast.makeText(this, "The rewarded ad wasn't ready yet.", Toast.LENGTH_SHORT).show();
            loadRewardedAd();
            return;
        }

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                rewardedAd = null;
                Log.e("TAG", "onAdDismissedFullScreenContent");
                loadRewardedAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e("TAG", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                rewardedAd = null;
                loadRewardedAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.e("TAG", "onAdShowedFullScreenContent");

            }
        });

        // onUserEarnedReward runs only when the user earns the reward, not when the ad is closed
        // early.
        rewardedAd.show(this, this::onUserEarnedReward);
    }
}
