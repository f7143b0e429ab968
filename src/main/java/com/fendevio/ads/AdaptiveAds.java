package com.fendevio.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.fendevio.sharedPreference.SharedPref;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner, with the unit id the splash screen stored as "banner", into a frame.
 */
public class AdaptiveAds {
  private final Context context;

  public AdaptiveAds(Context context) {
    this.context = context;
  }

  public void loadAd(FrameLayout frame) {
    AdView adView = new AdView(context);
    adView.setAdUnitId(SharedPref.getInstance(context).getString("banner", ""));
    frame.removeAllViews();
    frame.addView(adView);
    adView.loadAd(new AdRequest.Builder().build());
  }
}
