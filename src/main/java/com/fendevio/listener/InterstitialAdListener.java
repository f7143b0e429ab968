package com.fendevio.listener;

/**
 * Receives the state of the interstitial that GoogleAds loads and shows.
 */
public interface InterstitialAdListener {
  void onAdLoaded();

  void onAdClosed();

  void onAdFailedToLoad();
}
