/* Stand-in for ML Kit translation (not served here): it keeps downloaded models as files of the app and translates word by word from a small word list. */
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Translator {
  private static final String[] WORDS = {
      "i", "میں", "you", "آپ", "we", "ہم", "he", "وہ", "is", "ہے", "are", "ہیں", "am", "ہوں",
      "my", "میرا", "love", "محبت", "good", "اچھا", "morning", "صبح", "night", "رات",
      "water", "پانی", "book", "کتاب", "friend", "دوست", "house", "گھر", "school", "اسکول",
      "go", "جاؤ", "come", "آؤ", "eat", "کھاؤ", "food", "کھانا", "thanks", "شکریہ", "hello", "سلام",
      "how", "کیسے", "what", "کیا", "name", "نام", "country", "ملک", "beautiful", "خوبصورت",
      "this", "یہ", "today", "آج", "yes", "ہاں", "no", "نہیں", "day", "دن", "city", "شہر",
      "big", "بڑا", "small", "چھوٹا", "mother", "ماں", "father", "باپ", "teacher", "استاد"};
  private static final Map<String, String> ENGLISH_TO_URDU = new HashMap<>();
  private static final Map<String, String> URDU_TO_ENGLISH = new HashMap<>();

  static {
    for (int i = 0; i < WORDS.length; i += 2) {
      ENGLISH_TO_URDU.put(WORDS[i], WORDS[i + 1]);
      URDU_TO_ENGLISH.putIfAbsent(WORDS[i + 1], WORDS[i]);
    }
  }

  private final TranslatorOptions options;

  Translator(TranslatorOptions options) {
    this.options = options;
  }

  public Task<Void> downloadModelIfNeeded() {
    return downloadModelIfNeeded(new DownloadConditions.Builder().build());
  }

  /** Stores the models of both languages. */
  public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
    try {
      RemoteModelManager.modelFile(options.getSourceLanguage()).createNewFile();
      RemoteModelManager.modelFile(options.getTargetLanguage()).createNewFile();
    } catch (IOException e) {
      return Tasks.forException(e);
    }
    return Tasks.forResult(null);
  }

  /** Fails unless the models of both languages are downloaded. */
  public Task<String> translate(String text) {
    if (!RemoteModelManager.modelFile(options.getSourceLanguage()).exists()
        || !RemoteModelManager.modelFile(options.getTargetLanguage()).exists()) {
      return Tasks.forException(new IllegalStateException("The translation model is not downloaded"));
    }
    return Tasks.forResult(translateWords(text, options.getSourceLanguage()));
  }

  /**
   * Translates English ("en") or Urdu text word by word; a word the list lacks stays as it is.
   */
  public static String translateWords(String text, String sourceLanguage) {
    Map<String, String> words = "ur".equals(sourceLanguage) ? URDU_TO_ENGLISH : ENGLISH_TO_URDU;
    StringBuilder translation = new StringBuilder();
    for (String word : text.trim().split("\\s+")) {
      String key = word.toLowerCase().replaceAll("[^\\p{L}]", "");
      translation.append(translation.length() == 0 ? "" : " ").append(words.getOrDefault(key, word));
    }
    return translation.toString();
  }
}
