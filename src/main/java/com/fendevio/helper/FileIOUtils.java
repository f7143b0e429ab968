package com.fendevio.helper;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the online translation URL template from assets/provider.txt.
 */
public class FileIOUtils {
  /**
   * The template's first line, or "" when the file cannot be read.
   */
  public static String readProvider(Context context) {
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("provider.txt")))) {
      return reader.readLine().trim();
    } catch (IOException e) {
      return "";
    }
  }
}
