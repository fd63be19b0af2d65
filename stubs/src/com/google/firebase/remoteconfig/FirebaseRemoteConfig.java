/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not served
 * here): only the members that LoginActivity calls. Its "server side" is a properties file named by
 * the system property remoteconfig.values; without one, only the defaults apply. Every call
 * completes a real play-services Task.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {

  /** The system property that names the server side's properties file. */
  public static final String VALUES_PROPERTY = "remoteconfig.values";

  private static FirebaseRemoteConfig instance;

  private final FirebaseApp app;
  private final Map<String, String> defaults = new HashMap<>();
  private Map<String, String> active = new HashMap<>();

  private FirebaseRemoteConfig(FirebaseApp app) {
    this.app = app;
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    FirebaseApp app = FirebaseApp.getInstance();
    if (instance == null || instance.app != app) {
      instance = new FirebaseRemoteConfig(app);
    }
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return Tasks.forResult(null);
  }

  /** Reads a defaults XML resource: a defaultsMap of entries, each with a key and a value. */
  public Task<Void> setDefaultsAsync(int resourceId) {
    Context context = app.getApplicationContext();
    try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
      Map<String, String> read = new HashMap<>();
      String tag = null;
      String key = null;
      String value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
          event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
          key = parser.getText().trim();
        } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
          value = parser.getText().trim();
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(parser.getName()) && key != null) {
            read.put(key, value == null ? "" : value);
            key = null;
            value = null;
          }
          tag = null;
        }
      }
      synchronized (this) {
        defaults.clear();
        defaults.putAll(read);
      }
      return Tasks.forResult(null);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  /** Fetches the server side's values and makes them active; true when the active set changed. */
  public Task<Boolean> fetchAndActivate() {
    Map<String, String> fetched = new HashMap<>();
    String path = System.getProperty(VALUES_PROPERTY);
    if (path != null && new File(path).isFile()) {
      Properties values = new Properties();
      try (InputStream in = new FileInputStream(path)) {
        values.load(in);
      } catch (Exception e) {
        return Tasks.forException(e);
      }
      for (String name : values.stringPropertyNames()) {
        fetched.put(name, values.getProperty(name));
      }
    }
    synchronized (this) {
      boolean changed = !fetched.equals(active);
      active = fetched;
      return Tasks.forResult(changed);
    }
  }

  /** The active value, else the default, else the empty string. */
  public synchronized String getString(String key) {
    if (active.containsKey(key)) {
      return active.get(key);
    }
    String value = defaults.get(key);
    return value == null ? "" : value;
  }
}
