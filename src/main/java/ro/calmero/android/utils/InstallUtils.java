/*
 * Records in default shared preferences whether the app has been opened since install; a missing
 * key counts as a fresh install.
 */
package ro.calmero.android.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class InstallUtils {
    private static final String KEY_FIRST_OPEN_APP_SINCE_INSTALL = "first_open_app_since_install";

    public static boolean isFreshInstall(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_FIRST_OPEN_APP_SINCE_INSTALL, true);
    }

    public static void setNotFreshInstall(final Context context) {
        // apply() writes asynchronously, but the in-memory preference value changes at once, so a
        // following isFreshInstall call already returns false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_FIRST_OPEN_APP_SINCE_INSTALL, false).apply();
    }
}
