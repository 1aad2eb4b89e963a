/*
 * Turns a remote-config value read in seconds into a retry delay in milliseconds, clamping
 * negatives to zero before the conversion.
 */
package ro.calmero.android.utils;

import java.util.concurrent.TimeUnit;

import ro.calmero.android.cleancode._common.RemoteConfigInjection;

public class ApiCallRetryHelper {

    private static final String TAG = "ApiCallRetryHelper";

    public static long getRetryDelayMillis() {
        // The config is read on each call; for example 3 seconds gives 3000 ms and -5 gives 0 ms.
        return TimeUnit.SECONDS.toMillis(sanitizeDelayValue(getRetryDelaySecondsFromFirebaseRemoteConfig()));
    }

    private static long getRetryDelaySecondsFromFirebaseRemoteConfig() {
        // The value is taken as whole seconds, since getRetryDelayMillis converts it from seconds.
        long retryDelaySeconds = RemoteConfigInjection.provideRemoteConfigAdapter().getLong(
                "delivery_estimate_retry_delay"
        );
        LogUtils.LOGD(TAG, "retryDelaySeconds = [" + retryDelaySeconds + "]");
        return retryDelaySeconds;
    }

    private static long sanitizeDelayValue(long delay) {
        // delay can't be negative, as this might be provided from Firebase
        // instead, negative values are converted to 0
        return Math.max(0, delay);
    }

}
