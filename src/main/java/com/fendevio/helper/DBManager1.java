/*
 * Builds a second SQLite database of sub-categories and their words from one tab-separated asset,
 * read through DBManager.readTsv. Each row names its category number and sub-category. The first
 * row for a pair creates the sub-category, and every row adds a word linked to it by cid. Callers
 * fetch the sub-categories of a category number, then the words of a chosen sub-category id, both
 * in asset order.
 */
package com.fendevio.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fendevio.model.SubCategoryModelClass;
import com.fendevio.model.WordDetailModelClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The category database: sub-categories of Vocabulary (1), Phrases (2) and Conversations (3) and
 * their words, loaded from assets/categories.tsv (category, sub-category, word, meaning,
 * description) when the database is created.
 */
public class DBManager1 extends SQLiteOpenHelper {
  private static DBManager1 instance;
  private final Context context;

  private DBManager1(Context context) {
    super(context, "categories.db", null, 1);
    this.context = context;
  }

  public static synchronized DBManager1 getInstance(Context context) {
    if (instance == null) {
      instance = new DBManager1(context.getApplicationContext());
    }
    return instance;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE sub_categories (id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, name TEXT)");
    db.execSQL("CREATE TABLE words (id INTEGER PRIMARY KEY AUTOINCREMENT, cid INTEGER, word TEXT, meaning TEXT, description TEXT)");
    // Maps each category and sub-category pair to the row id it received, so later rows of the
    // pair reuse it instead of adding a duplicate sub-category.
    Map<String, Long> subCategoryIds = new HashMap<>();
    for (String[] row : DBManager.readTsv(context, "categories.tsv")) {
      // A tab cannot occur inside a field, since rows are split on tabs, so the pairs ("1", "2
      // Food") and ("12", " Food") give different keys.
      Long cid = subCategoryIds.get(row[0] + "\t" + row[1]);
      if (cid == null) {
        ContentValues subCategory = new ContentValues();
        // The category field must be a number; anything else throws NumberFormatException and
        // stops creation.
        subCategory.put("mid", Integer.parseInt(row[0]));
        subCategory.put("name", row[1]);
        // The new row id becomes the cid of this word and every later word of the pair. A name
        // that repeats under another category gets its own row.
        cid = db.insert("sub_categories", null, subCategory);
        subCategoryIds.put(row[0] + "\t" + row[1], cid);
      }
      ContentValues word = new ContentValues();
      word.put("cid", cid);
      word.put("word", row[2]);
      word.put("meaning", row[3]);
      // Each row needs five fields, because indices 0 to 4 are read.
      word.put("description", row[4]);
      db.insert("words", null, word);
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  /**
   * Opens the database, creating and filling it on first use.
   */
  public void prepareDatabase() {
    // The returned database is not kept; the call only forces onCreate on first open.
    getWritableDatabase();
  }

  public ArrayList<SubCategoryModelClass> getSubCategories(int mid) {
    ArrayList<SubCategoryModelClass> subCategories = new ArrayList<>();
    try (Cursor cursor = getReadableDatabase().query("sub_categories", new String[]{"id", "name"},
            "mid = ?", new String[]{String.valueOf(mid)}, null, null, "id")) {
      while (cursor.moveToNext()) {
        subCategories.add(new SubCategoryModelClass(cursor.getInt(0), cursor.getString(1)));
      }
    }
    return subCategories;
  }

  public ArrayList<WordDetailModelClass> getWordDetails(int cid) {
    ArrayList<WordDetailModelClass> words = new ArrayList<>();
    try (Cursor cursor = getReadableDatabase().query("words", new String[]{"word", "meaning", "description"},
            "cid = ?", new String[]{String.valueOf(cid)}, null, null, "id")) {
      while (cursor.moveToNext()) {
        words.add(new WordDetailModelClass(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
      }
    }
    return words;
  }
}
