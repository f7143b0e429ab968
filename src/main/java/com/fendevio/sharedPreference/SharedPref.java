/*
 * Wraps one private SharedPreferences file in a process-wide singleton, with a typed get and put
 * for each value kind. Every put goes through apply, so the new value can be read from memory at
 * once while the disk write finishes in the background.
 */
package com.fendevio.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and counters, kept in one SharedPreferences file.
 */
public class SharedPref {
  private static SharedPref instance;
  private final SharedPreferences preferences;

  private SharedPref(Context context) {
    // The application context keeps the singleton from holding an activity, and MODE_PRIVATE
    // limits the file to this app.
    preferences = context.getApplicationContext().getSharedPreferences("translator_prefs", Context.MODE_PRIVATE);
  }

  public static synchronized SharedPref getInstance(Context context) {
    if (instance == null) {
      instance = new SharedPref(context);
    }
    return instance;
  }

  /**
   * Returns the default when the key is missing. A key stored with another type makes the getter
   * throw ClassCastException.
   */
  public boolean getBoolean(String key, boolean defaultValue) {
    return preferences.getBoolean(key, defaultValue);
  }

  public void putBoolean(String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }

  public int getInt(String key, int defaultValue) {
    return preferences.getInt(key, defaultValue);
  }

  public void putInt(String key, int value) {
    preferences.edit().putInt(key, value).apply();
  }

  public long getLong(String key, long defaultValue) {
    return preferences.getLong(key, defaultValue);
  }

  public void putLong(String key, long value) {
    preferences.edit().putLong(key, value).apply();
  }

  public String getString(String key, String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  public void putString(String key, String value) {
    preferences.edit().putString(key, value).apply();
  }
}
