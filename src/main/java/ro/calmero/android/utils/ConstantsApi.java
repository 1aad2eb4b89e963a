/*
 * Fixes the country version at Romania and derives the app-wide locale and time zone from it once,
 * at class initialisation. Both switches fall back to the Romanian values for any version other
 * than Bulgary and Hungary.
 */
package ro.calmero.android.utils;

import java.util.Locale;
import java.util.TimeZone;

import ro.calmero.android.cleancode.app.EmagAppVersion;

/**
 * Constants of the country version this build serves.
 */
public final class ConstantsApi {

    public static final EmagAppVersion CURRENT_VERSION_TYPE = EmagAppVersion.Romania;

    /**
     * This line must stay below CURRENT_VERSION_TYPE, because static fields are initialised in
     * textual order. Moved above it, the switch would receive null and throw a
     * NullPointerException.
     */
    public static final Locale APP_LOCALE = localeOf(CURRENT_VERSION_TYPE);

    public static final TimeZone APP_TIMEZONE = TimeZone.getTimeZone(timeZoneIdOf(CURRENT_VERSION_TYPE));

    private ConstantsApi() {
    }

    private static Locale localeOf(EmagAppVersion version) {
        switch (version) {
            case Bulgary:
                return new Locale("bg", "BG");
            case Hungary:
                return new Locale("hu", "HU");
            default:
                return new Locale("ro", "RO");
        }
    }

    private static String timeZoneIdOf(EmagAppVersion version) {
        switch (version) {
            case Bulgary:
                return "Europe/Sofia";
            case Hungary:
                return "Europe/Budapest";
            default:
                return "Europe/Bucharest";
        }
    }
}
