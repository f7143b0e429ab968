/* Stand-in for the AdMob SDK (not served here): ads load at once, a shown ad reports closed, a rewarded ad grants its reward. */
package com.google.android.gms.ads.nativead;

public class NativeAd {
  private final String headline;

  public NativeAd(String headline) {
    this.headline = headline;
  }

  public String getHeadline() {
    return headline;
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
