package com.fendevio.model;

/**
 * A sub-category of Vocabulary, Phrases or Conversations.
 */
public class SubCategoryModelClass {
  private final int id;
  private final String name;

  public SubCategoryModelClass(int id, String name) {
    this.id = id;
    this.name = name;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
