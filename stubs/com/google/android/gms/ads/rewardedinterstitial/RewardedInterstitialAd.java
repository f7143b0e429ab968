/* Stand-in for the AdMob SDK (not served here): ads load at once, a shown ad reports closed, a rewarded ad grants its reward. */
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
  private FullScreenContentCallback callback;

  private RewardedInterstitialAd() {
  }

  public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
    callback.onAdLoaded(new RewardedInterstitialAd());
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  /** Shows the ad to its end: the reward is granted, then the ad closes. */
  public void show(Activity activity, OnUserEarnedRewardListener listener) {
    callback.onAdShowedFullScreenContent();
    listener.onUserEarnedReward(new RewardItem());
    callback.onAdDismissedFullScreenContent();
  }
}
