/* Stand-in for Firebase Remote Config (not served here): with no server to fetch from, it serves the defaults it was given. */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
  private FirebaseRemoteConfigSettings() {
  }

  public static class Builder {
    /** Fetch intervals and time-outs matter only to a real server. */
    public Builder setMinimumFetchIntervalInSeconds(long seconds) {
      return this;
    }

    public Builder setFetchTimeoutInSeconds(long seconds) {
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings();
    }
  }
}
