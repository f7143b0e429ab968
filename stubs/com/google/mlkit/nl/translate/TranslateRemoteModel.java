/* Stand-in for ML Kit translation (not served here): it keeps downloaded models as files of the app and translates word by word from a small word list. */
package com.google.mlkit.nl.translate;

public class TranslateRemoteModel {
  private final String language;

  public TranslateRemoteModel(String language) {
    this.language = language;
  }

  public String getLanguage() {
    return language;
  }
}
