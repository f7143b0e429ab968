/* Stand-in for the AdMob SDK (not served here): ads load at once, a shown ad reports closed, a rewarded ad grants its reward. */
package com.google.android.gms.ads;

public class MobileAds {
  /** The configuration matters only to the real ad server. */
  public static void setRequestConfiguration(RequestConfiguration configuration) {
  }
}
