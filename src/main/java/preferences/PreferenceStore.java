package preferences;

import android.content.SharedPreferences;

/**
 * The app's settings: the company's profile and the recipients of its forms.
 */
public final class PreferenceStore {
    /**
     * Must be assigned before getString or putString is called.
     */
    public static SharedPreferences preferences;

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply() changes the value in memory at once and writes it to disk in the background.
        preferences.edit().putString(key, value).apply();
    }
}
