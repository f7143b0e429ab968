package com.fendevio.model;

/**
 * A word of a sub-category with its Urdu meaning and a description.
 */
public class WordDetailModelClass {
  private final String word;
  private final String meaning;
  private final String description;

  public WordDetailModelClass(String word, String meaning, String description) {
    this.word = word;
    this.meaning = meaning;
    this.description = description;
  }

  public String getWord() {
    return word;
  }

  public String getMeaning() {
    return meaning;
  }

  public String getDescription() {
    return description;
  }
}
