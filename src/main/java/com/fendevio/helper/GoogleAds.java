package com.fendevio.helper;

import android.app.Activity;
import android.content.Context;

import com.fendevio.listener.InterstitialAdListener;
import com.fendevio.sharedPreference.SharedPref;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads and shows one interstitial at a time, with the unit id the splash screen stored as
 * "interstitial", and reports its state to the listener. The context must be an activity.
 */
public class GoogleAds {
  private final Context context;
  private InterstitialAd interstitialAd;
  private InterstitialAdListener listener;

  public GoogleAds(Context context) {
    this.context = context;
  }

  public void setAdListener(InterstitialAdListener listener) {
    this.listener = listener;
  }

  public void loadInterstitialAd() {
    String adId = SharedPref.getInstance(context).getString("interstitial", "");
    InterstitialAd.load(context, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
      @Override
      public void onAdLoaded(InterstitialAd ad) {
        interstitialAd = ad;
        if (listener != null) {
          listener.onAdLoaded();
        }
      }

      @Override
      public void onAdFailedToLoad(LoadAdError error) {
        interstitialAd = null;
        if (listener != null) {
          listener.onAdFailedToLoad();
        }
      }
    });
  }

  public boolean isInterstitialLoaded() {
    return interstitialAd != null;
  }

  /**
   * Shows the loaded ad; the listener hears onAdClosed when it closes, or at once when no ad is
   * loaded, so the caller always moves on. With loadNext a new ad is requested after it closes.
   */
  public void showInterstitialAd(boolean loadNext) {
    InterstitialAd ad = interstitialAd;
    interstitialAd = null;
    if (ad == null) {
      onClosed(loadNext);
      return;
    }
    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
      @Override
      public void onAdDismissedFullScreenContent() {
        onClosed(loadNext);
      }

      @Override
      public void onAdFailedToShowFullScreenContent(AdError adError) {
        onClosed(loadNext);
      }
    });
    ad.show((Activity) context);
  }

  private void onClosed(boolean loadNext) {
    if (listener != null) {
      listener.onAdClosed();
    }
    if (loadNext) {
      loadInterstitialAd();
    }
  }

  /**
   * Drops an ad that was loaded but not shown, as the screen is leaving the foreground.
   */
  public void pause() {
    interstitialAd = null;
  }
}
