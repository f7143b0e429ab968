/*
 * Keeps one SQLite database with two record tables that share the same columns, plus a dictionary
 * table. The first open creates all three and fills the dictionary from a tab-separated asset
 * through readTsv, which DBManager1 also uses. Records go in through insert and come back through
 * getRecords, which reads columns by position, so both depend on the column order in
 * RECORD_COLUMNS. Dictionary lookups all pass a LIKE pattern, built by the public search methods,
 * to getWords, which sorts by the English word.
 */
package com.fendevio.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fendevio.model.DictionaryModel;
import com.fendevio.model.TranslationHistoryRecords;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: translation history, favourites and the English-Urdu dictionary, which is
 * loaded from assets/dictionary.tsv when the database is created.
 */
public class DBManager extends SQLiteOpenHelper {
  public static final String TABLE_HISTORY = "history";
  public static final String TABLE_FAVOURITES = "favourites";
  private static final String TABLE_DICTIONARY = "dictionary";
  /**
   * Shared by history and favourites, so one insert and one getRecords serve both. This order (id,
   * source_text, target_text, date, source_language, target_language, source_code, target_code)
   * fixes the indices 0 to 7 that getRecords reads.
   */
  private static final String RECORD_COLUMNS = "(id INTEGER PRIMARY KEY AUTOINCREMENT, source_text TEXT, target_text TEXT,"
          + " date INTEGER, source_language TEXT, target_language TEXT, source_code TEXT, target_code TEXT)";
  private static DBManager instance;
  private final Context context;

  private DBManager(Context context) {
    super(context, "translator.db", null, 1);
    this.context = context;
  }

  /**
   * Synchronized so concurrent first calls create one helper. The application context keeps the
   * singleton from holding an activity.
   */
  public static synchronized DBManager getInstance(Context context) {
    if (instance == null) {
      instance = new DBManager(context.getApplicationContext());
    }
    return instance;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE " + TABLE_HISTORY + " " + RECORD_COLUMNS);
    db.execSQL("CREATE TABLE " + TABLE_FAVOURITES + " " + RECORD_COLUMNS);
    db.execSQL("CREATE TABLE " + TABLE_DICTIONARY + " (id INTEGER PRIMARY KEY AUTOINCREMENT, english TEXT, urdu TEXT)");
    // Runs inside the transaction SQLiteOpenHelper opens for onCreate, so an unreadable asset
    // throws out before the tables are committed. Each row needs at least two fields, because
    // entry[0] and entry[1] are read.
    for (String[] entry : readTsv(context, "dictionary.tsv")) {
      ContentValues values = new ContentValues();
      values.put("english", entry[0]);
      values.put("urdu", entry[1]);
      db.insert(TABLE_DICTIONARY, null, values);
    }
  }

  /**
   * The rows of a tab-separated asset file, each split into its fields.
   */
  static List<String[]> readTsv(Context context, String asset) {
    List<String[]> rows = new ArrayList<>();
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
            context.getAssets().open(asset), StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        // split drops trailing empty fields, so a line "cat\tbilli" gives two fields and "cat\t"
        // gives one.
        rows.add(line.split("\t"));
      }
    } catch (IOException e) {
      throw new IllegalStateException(asset + " cannot be read", e);
    }
    return rows;
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  /**
   * Adds a record to history or favourites, stamped with the current time, and returns its row
   * id.
   */
  public long insert(String table, TranslationHistoryRecords record) {
    ContentValues values = new ContentValues();
    values.put("source_text", record.getSourceText());
    values.put("target_text", record.getTargetText());
    // The record's own date is ignored, and each saved row gets the time of saving in
    // milliseconds.
    values.put("date", System.currentTimeMillis());
    values.put("source_language", record.getSourceLanguage());
    values.put("target_language", record.getTargetLanguage());
    values.put("source_code", record.getSourceLanguageCode());
    values.put("target_code", record.getTargetLanguageCode());
    // SQLiteDatabase.insert returns -1 when the row cannot be added.
    return getWritableDatabase().insert(table, null, values);
  }

  public boolean containsText(String sourceText) {
    return countRows(TABLE_HISTORY, sourceText) > 0;
  }

  public boolean isFavourite(String sourceText) {
    return countRows(TABLE_FAVOURITES, sourceText) > 0;
  }

  /**
   * Counts exact matches of source_text. For example, two history rows holding "hello" give 2, and
   * containsText then returns true.
   */
  private long countRows(String table, String sourceText) {
    return DatabaseUtils.queryNumEntries(getReadableDatabase(), table,
            "source_text = ?", new String[]{sourceText});
  }

  public void removeFavourite(String sourceText) {
    getWritableDatabase().delete(TABLE_FAVOURITES, "source_text = ?", new String[]{sourceText});
  }

  /**
   * History in the order it was saved, oldest first.
   */
  public ArrayList<TranslationHistoryRecords> getHistory() {
    return getRecords(TABLE_HISTORY);
  }

  public ArrayList<TranslationHistoryRecords> getFavourites() {
    return getRecords(TABLE_FAVOURITES);
  }

  public long deleteAllHistory() {
    // Passing "1" as the where clause makes SQLite report how many rows were deleted, and that
    // count is returned; it is 0 on an empty table.
    return getWritableDatabase().delete(TABLE_HISTORY, "1", null);
  }

  private ArrayList<TranslationHistoryRecords> getRecords(String table) {
    ArrayList<TranslationHistoryRecords> records = new ArrayList<>();
    // Reads all columns ordered by id, which AUTOINCREMENT makes grow with each insert. The cursor
    // closes when the block ends.
    try (Cursor cursor = getReadableDatabase().query(table, null, null, null, null, null, "id")) {
      while (cursor.moveToNext()) {
        records.add(new TranslationHistoryRecords(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                cursor.getLong(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7)));
      }
    }
    return records;
  }

  /**
   * Dictionary entries whose English word contains the given text, in alphabetical order.
   */
  public ArrayList<DictionaryModel> searchWords(String text) {
    // For the text "cat" the pattern is "%cat%", which matches "cat", "locate" and "scatter".
    return getWords("english LIKE ?", "%" + text + "%");
  }

  /**
   * Entries whose English word starts with the letter, ignoring case.
   */
  public ArrayList<DictionaryModel> getEnglishWords(String letter) {
    return getWords("english LIKE ?", letter + "%");
  }

  /**
   * Entries whose Urdu meaning starts with the letter.
   */
  public ArrayList<DictionaryModel> getUrduWords(String letter) {
    // The pattern is built as in getEnglishWords, but the results are still sorted by the English
    // word, not the Urdu one.
    return getWords("urdu LIKE ?", letter + "%");
  }

  private ArrayList<DictionaryModel> getWords(String selection, String argument) {
    ArrayList<DictionaryModel> words = new ArrayList<>();
    // Only the two text columns are fetched, so index 0 is english and index 1 is urdu.
    try (Cursor cursor = getReadableDatabase().query(TABLE_DICTIONARY, new String[]{"english", "urdu"},
            selection, new String[]{argument}, null, null, "english")) {
      while (cursor.moveToNext()) {
        words.add(new DictionaryModel(cursor.getString(0), cursor.getString(1)));
      }
    }
    return words;
  }
}
