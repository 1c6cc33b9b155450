// Replacement of the B4A preference library, written for this project from its callers: the
// app's default shared preferences.
package anywheresoftware.b4a.objects;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class preferenceactivity {
    public static class PreferenceManager {
        @SuppressWarnings("deprecation")
        private final SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);

        public boolean GetBoolean(String key) {
            return prefs.getBoolean(key, false);
        }

        public void SetBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).commit();
        }
    }
}
