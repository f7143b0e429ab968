package com.fendevio.model;

import android.content.Context;

import com.fendevio.helper.DBManager;

/**
 * One translation: the source text, its translation and both languages. Saved to history or to
 * favourites through DBManager.
 */
public class TranslationHistoryRecords {
  private final int id;
  private final String sourceText;
  private final String targetText;
  private final long date;
  private final String sourceLanguage;
  private final String targetLanguage;
  private final String sourceLanguageCode;
  private final String targetLanguageCode;

  public TranslationHistoryRecords(int id, String sourceText, String targetText, long date,
                                   String sourceLanguage, String targetLanguage,
                                   String sourceLanguageCode, String targetLanguageCode) {
    this.id = id;
    this.sourceText = sourceText;
    this.targetText = targetText;
    this.date = date;
    this.sourceLanguage = sourceLanguage;
    this.targetLanguage = targetLanguage;
    this.sourceLanguageCode = sourceLanguageCode;
    this.targetLanguageCode = targetLanguageCode;
  }

  public int getId() {
    return id;
  }

  public String getSourceText() {
    return sourceText;
  }

  public String getTargetText() {
    return targetText;
  }

  public long getDate() {
    return date;
  }

  public String getSourceLanguage() {
    return sourceLanguage;
  }

  public String getTargetLanguage() {
    return targetLanguage;
  }

  public String getSourceLanguageCode() {
    return sourceLanguageCode;
  }

  public String getTargetLanguageCode() {
    return targetLanguageCode;
  }

  /**
   * 1 when the source text is Urdu, 0 otherwise.
   */
  public int getType() {
    return sourceLanguageCode.startsWith("ur") ? 1 : 0;
  }

  /**
   * The text a list row shows: the source text.
   */
  public String getText() {
    return sourceText;
  }

  /**
   * The sentence favourites are looked up by: the source text.
   */
  public String getSentence() {
    return sourceText;
  }

  /**
   * Adds this record to history and returns its row id.
   */
  public long save(Context context) {
    return DBManager.getInstance(context).insert(DBManager.TABLE_HISTORY, this);
  }

  public long addToFavourites(Context context) {
    return DBManager.getInstance(context).insert(DBManager.TABLE_FAVOURITES, this);
  }
}
