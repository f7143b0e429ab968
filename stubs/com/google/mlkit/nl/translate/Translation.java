/* Stand-in for ML Kit translation (not served here): it keeps downloaded models as files of the app and translates word by word from a small word list. */
package com.google.mlkit.nl.translate;

public class Translation {
  public static Translator getClient(TranslatorOptions options) {
    return new Translator(options);
  }
}
