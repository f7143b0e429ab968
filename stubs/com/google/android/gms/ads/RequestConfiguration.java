/* Stand-in for the AdMob SDK (not served here): ads load at once, a shown ad reports closed, a rewarded ad grants its reward. */
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
  private RequestConfiguration() {
  }

  public static class Builder {
    /** Test devices matter only to the real ad server. */
    public Builder setTestDeviceIds(List<String> testDeviceIds) {
      return this;
    }

    public RequestConfiguration build() {
      return new RequestConfiguration();
    }
  }
}
