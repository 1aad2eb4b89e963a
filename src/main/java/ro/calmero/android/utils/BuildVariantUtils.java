/*
 * Reports which country variant the build targets by comparing the constant
 * ConstantsApi.CURRENT_VERSION_TYPE with EmagAppVersion values; each isNotFor method is the plain
 * negation of its isOnlyFor match.
 */
package ro.calmero.android.utils;

import ro.calmero.android.cleancode.app.EmagAppVersion;

public class BuildVariantUtils {

    private BuildVariantUtils() {
    }

    public static boolean isOnlyForRomania() {
        return ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Romania;
    }

    public static boolean isOnlyForBulgaria() {
        return ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Bulgary;
    }

    public static boolean isOnlyForHungary() {
        return ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Hungary;
    }

    /**
     * At most one isOnlyFor check can be true, since the constant holds a single value.
     */
    public static boolean isNotForRomania() {
        return !isOnlyForRomania();
    }

    public static boolean isNotForBulgaria() {
        return !isOnlyForBulgaria();
    }

    public static boolean isNotForHungary() {
        return !isOnlyForHungary();
    }

}
