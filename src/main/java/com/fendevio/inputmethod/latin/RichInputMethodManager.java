package com.fendevio.inputmethod.latin;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The app's view of its own keyboard: the subtypes (languages) the user enabled for it, and
 * switching among them. init must run before getInstance is used.
 */
public final class RichInputMethodManager {
  private static final RichInputMethodManager instance = new RichInputMethodManager();
  private Context context;
  private InputMethodManager inputMethodManager;

  private RichInputMethodManager() {
  }

  public static RichInputMethodManager getInstance() {
    return instance;
  }

  public static void init(Context context) {
    instance.context = context.getApplicationContext();
    instance.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  private InputMethodInfo getInputMethodInfoOfThisIme() {
    for (InputMethodInfo info : inputMethodManager.getInputMethodList()) {
      if (info.getPackageName().equals(context.getPackageName())) {
        return info;
      }
    }
    return null;
  }

  public List<InputMethodSubtype> getEnabledSubtypes() {
    InputMethodInfo info = getInputMethodInfoOfThisIme();
    return info == null ? Collections.emptyList() : inputMethodManager.getEnabledInputMethodSubtypeList(info, true);
  }

  /**
   * Makes the enabled subtype of the locale's language current; false when none is enabled.
   */
  public boolean switchToLocale(Locale locale) {
    for (InputMethodSubtype subtype : getEnabledSubtypes()) {
      if (subtype.getLocale().startsWith(locale.getLanguage())) {
        return inputMethodManager.setCurrentInputMethodSubtype(subtype);
      }
    }
    return false;
  }
}
