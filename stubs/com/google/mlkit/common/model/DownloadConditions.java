/* Stand-in for ML Kit translation (not served here): it keeps downloaded models as files of the app and translates word by word from a small word list. */
package com.google.mlkit.common.model;

public class DownloadConditions {
  private DownloadConditions() {
  }

  public static class Builder {
    public DownloadConditions build() {
      return new DownloadConditions();
    }
  }
}
