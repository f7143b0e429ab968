/* Stand-in for ML Kit translation (not served here): it keeps downloaded models as files of the app and translates word by word from a small word list. */
package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.List;

public class TranslateLanguage {
  public static final String ENGLISH = "en";
  public static final String URDU = "ur";

  public static List<String> getAllLanguages() {
    return Arrays.asList(ENGLISH, URDU);
  }

  /** The language's code, or null when it is not supported. */
  public static String fromLanguageTag(String languageTag) {
    return getAllLanguages().contains(languageTag) ? languageTag : null;
  }
}
