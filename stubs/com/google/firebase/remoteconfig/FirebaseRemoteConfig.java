/* Stand-in for Firebase Remote Config (not served here): with no server to fetch from, it serves the defaults it was given. */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;
  private final Map<String, String> defaults = new HashMap<>();
  private final Map<String, String> active = new HashMap<>();

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return Tasks.forResult(null);
  }

  /** Reads a defaults map (entries of key and value) from an XML resource of the app. */
  public Task<Void> setDefaultsAsync(int resourceId) {
    defaults.clear();
    try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
      String tag = null;
      String key = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.END_TAG) {
          tag = null;
        } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
          key = parser.getText();
        } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
          defaults.put(key, parser.getText());
        }
      }
    } catch (XmlPullParserException | IOException e) {
      return Tasks.forException(e);
    }
    return Tasks.forResult(null);
  }

  /** Activates the defaults; the result is false as nothing new was fetched. */
  public Task<Boolean> fetchAndActivate() {
    active.clear();
    active.putAll(defaults);
    return Tasks.forResult(false);
  }

  public long getLong(String key) {
    return active.containsKey(key) ? Long.parseLong(active.get(key).trim()) : 0;
  }

  public boolean getBoolean(String key) {
    return Boolean.parseBoolean(active.get(key));
  }

  public String getString(String key) {
    return active.containsKey(key) ? active.get(key) : "";
  }
}
