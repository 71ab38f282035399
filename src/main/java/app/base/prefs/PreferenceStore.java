/*
 * Wraps one SharedPreferences file as a typed key-value store. The file is named after the app
 * package and opened in private mode in the constructor. putValue picks the editor method from the
 * value's runtime class and commits at once. getValue picks the matching getter from the default's
 * class, so a key must be read with a default of the same class it was written with. get, put and
 * putLong simply forward to these two methods.
 */
package app.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore implements app.data.AppPreferences {
  public final Context context;

  public SharedPreferences preferences;

  /**
   * Writes synchronously with commit(), so the value is stored when the call returns. Example:
   * putValue("n", 3) goes to putInt, and getValue("n", 0) reads back 3. getValue("n", 0L) would
   * call getLong on an int entry, which SharedPreferences rejects with a ClassCastException.
   */
  public final void putValue(String key, Object value) {
   Intrinsics.checkNotNullParameter(key, "key");

   SharedPreferences.Editor editor = null;
    // A null value takes the String branch. SharedPreferences treats putString with null as
    // removing the key, so a later read returns the default.
    if (value instanceof String || value == null) {
     editor = preferences.edit();
     editor.putString(key, (String) value);
     editor.commit();
    } else if (value instanceof Integer) {
     editor = preferences.edit();
     editor.putInt(key, (int) value);
     editor.commit();
    } else if (value instanceof Boolean) {
     editor = preferences.edit();
     editor.putBoolean(key, (boolean) value);
     editor.commit();
    } else if (value instanceof Float) {
     editor = preferences.edit();
     editor.putFloat(key, (float) value);
     editor.commit();
    } else {
      if (value instanceof Long) {
       editor = preferences.edit();
       editor.putLong(key, (long) value);
       editor.commit();
      } else if (value instanceof Double) {
       editor = preferences.edit();
       double temp = (double) value;
       // Doubles are stored as their raw long bits
       editor.putLong(key, Double.doubleToRawLongBits(temp));
       editor.commit();
      } else {
        // Any other class, for example a Short or a Set, throws here before any editor is opened,
        // so nothing is written.
        throw new UnsupportedOperationException("Not yet implemented " + value);
      }
    }
    preferences.edit().commit();
  }

  public PreferenceStore(Context context) {
    this.context = context;
    this.preferences = context.getSharedPreferences(context.getPackageName(),
        Context.MODE_PRIVATE);
  }

  public final SharedPreferences getPreferences() {
    return this.preferences;
  }

  /**
   * Returns the same object as getPreferences(): the file opened in the constructor.
   */
  public final SharedPreferences getDb() {
    return this.preferences;
  }

  /**
   * Reads a value stored by putValue, with the getter that matches the default's class (the
   * counterpart of the editor method chosen there). A String default, or null, reads a String.
   */
  @SuppressWarnings("unchecked")
  public final <T> T getValue(String key, T defaultValue) {
    if (defaultValue instanceof Integer) {
      return (T) Integer.valueOf(preferences.getInt(key, (Integer) defaultValue));
    } else if (defaultValue instanceof Long) {
      return (T) Long.valueOf(preferences.getLong(key, (Long) defaultValue));
    } else if (defaultValue instanceof Boolean) {
      return (T) Boolean.valueOf(preferences.getBoolean(key, (Boolean) defaultValue));
    } else if (defaultValue instanceof Float) {
      return (T) Float.valueOf(preferences.getFloat(key, (Float) defaultValue));
    } else if (defaultValue instanceof Double) {
      return (T) Double.valueOf(getDouble(preferences, key, (Double) defaultValue));
    }
    return (T) preferences.getString(key, (String) defaultValue);
  }

  public final <T> T get(String key, T defaultValue) {
    return getValue(key, defaultValue);
  }

  public final void put(String key, Object value) {
    putValue(key, value);
  }

  public final void putLong(String key, long value) {
    putValue(key, value);
  }

  /**
   * Reverses the Double branch of putValue. The default is turned into raw bits as well, so a
   * missing key gives back defaultVal unchanged.
   */
  public final double getDouble(SharedPreferences sharedPreferences, String key, double defaultVal) {
    long value = sharedPreferences.getLong(key, Double.doubleToRawLongBits(defaultVal));

      return Double.longBitsToDouble(value);
  }
}
