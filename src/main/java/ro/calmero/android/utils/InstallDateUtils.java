package ro.calmero.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * When the app was first installed on this device.
 */
public final class InstallDateUtils {

    private InstallDateUtils() {
    }

    /**
     * The first install day as yyyy-MM-dd, or an empty string when the package manager cannot tell.
     */
    public static String getInstallDate(Context context) {
        try {
            long firstInstallTime = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return new SimpleDateFormat("yyyy-MM-dd", ConstantsApi.APP_LOCALE).format(new Date(firstInstallTime));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
