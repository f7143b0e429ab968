/* Stand-in for the AdMob SDK (not served here): ads load at once, a shown ad reports closed, a rewarded ad grants its reward. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** A banner: once loaded it shows a line naming its ad unit. */
public class AdView extends TextView {
  private String adUnitId;

  public AdView(Context context) {
    super(context);
    setGravity(Gravity.CENTER);
    setBackgroundColor(Color.LTGRAY);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void loadAd(AdRequest request) {
    setText("Ad " + adUnitId);
  }
}
