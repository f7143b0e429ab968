package com.fendevio.model;

/**
 * One dictionary entry: an English word and its Urdu meaning.
 */
public class DictionaryModel {
  private final String englishWord;
  private final String urduWord;

  public DictionaryModel(String englishWord, String urduWord) {
    this.englishWord = englishWord;
    this.urduWord = urduWord;
  }

  public String getEnglishWord() {
    return englishWord;
  }

  public String getUrduWord() {
    return urduWord;
  }
}
