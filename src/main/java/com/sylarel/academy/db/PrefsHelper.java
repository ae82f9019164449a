/*
 * Keeps the app's settings in a private SharedPreferences file named after the package, and hands
 * out a single shared instance. The constructor registers that instance, and getPrefsHelper
 * returns it. All writes go through one editor held for the object's life. savePref removes the
 * key, puts the value with a type chosen from its runtime class, then commits synchronously. Reads
 * fetch the whole map and cast the entry to whatever type the caller expects.
 */
package com.sylarel.academy.db;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    /**
     * Set by the most recent constructor call; it is null until one runs.
     */
    private static PrefsHelper instance;
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    public static PrefsHelper getPrefsHelper() {
        return instance;
    }

    public PrefsHelper(Context context) {
        instance = this;
        preferences = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void delete(String id) {
        if (preferences.contains(id)) {
            editor.remove(id).commit();
        }
    }

    public void savePref(String id, Object value) {
        // Removing first means a null value ends with the key deleted: null matches no branch
        // below and is not rejected.
        delete(id);
        if (value instanceof Boolean) {
            editor.putBoolean(id, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(id, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(id, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(id, (Long) value);
        } else if (value instanceof String) {
            editor.putString(id, ((String) value));
        } else if (value instanceof Enum) {
            editor.putString(id, value.toString());
        } else if (value instanceof Double) {
            // Doubles and enums are stored as their toString text, so getPref later returns a
            // String for them, not the original type.
            editor.putString(id, value.toString());
        } else if (value != null) {
            throw new RuntimeException("Attempting to save non-primitive preference");
        }

        editor.commit();
    }

    public <T> T getPref(String id) {
        // The unchecked cast is only checked where the caller uses the value; for example, reading
        // a stored Boolean as an Integer throws ClassCastException there.
        return (T) preferences.getAll().get(id);
    }

    public <T> T getPref(String id, T defaultValue) {
        T t = (T) preferences.getAll().get(id);
        // The default is used only when the key is absent, never when a stored value has a
        // different type.
        return t != null ? t : (T) defaultValue;
    }

    public boolean isPrefExists(String key) {
        return preferences.contains(key);
    }

    public void clearAllPref() {
        editor.clear();
        editor.commit();
    }
}
