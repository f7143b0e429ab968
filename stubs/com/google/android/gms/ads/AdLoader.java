/* Stand-in for the AdMob SDK (not served here): ads load at once, a shown ad reports closed, a rewarded ad grants its reward. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
  private final String adUnitId;
  private final NativeAd.OnNativeAdLoadedListener listener;

  private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
    this.adUnitId = adUnitId;
    this.listener = listener;
  }

  /** Hands the listener a native ad at once. */
  public void loadAd(AdRequest request) {
    listener.onNativeAdLoaded(new NativeAd("Ad " + adUnitId));
  }

  public static class Builder {
    private final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener listener;

    public Builder(Context context, String adUnitId) {
      this.adUnitId = adUnitId;
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      this.listener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(adUnitId, listener);
    }
  }
}
