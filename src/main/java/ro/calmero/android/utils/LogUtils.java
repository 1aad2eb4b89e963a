/*
 * Logging helpers that write to android.util.Log only when BuildConfig.DEBUG is true. Tags are
 * shortened when they exceed the maximum tag length. logLongText splits long messages into chunks
 * of at most 4000 characters, one log call per chunk, at a chosen LogType level.
 */
package ro.calmero.android.utils;

import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ro.calmero.android.BuildConfig;

/**
 * Log tags must be <= 23 characters.
 * <p/>
 * The LOG* methods only log on debug builds.
 */
public class LogUtils {

    private static final int MAX_LOG_TAG_LENGTH = 23;

    private static final int MAX_LOG_MESSAGE_LENGTH = 4000;

    private LogUtils() {
    }

    private static String makeLogTag(String str) {
        return makeLogTag(str, MAX_LOG_TAG_LENGTH);
    }

    /**
     * A tag longer than the limit is cut to its first limit-minus-one characters; with the default
     * 23, a 30-character tag becomes 22 characters, while tags of 23 or fewer are returned
     * unchanged.
     */
    private static String makeLogTag(String str, int MAX_LOG_TAG_LENGTH) {
        if (str.length() > MAX_LOG_TAG_LENGTH) {
            return str.substring(0, MAX_LOG_TAG_LENGTH - 1);
        }
        return str;
    }

    public static void LOGD(final String tag, String message) {
        if (BuildConfig.DEBUG) {
            Log.d(makeLogTag(tag), message);
        }
    }

    public static void LOGD(final String TAG, String message, Throwable cause) {
        // The stack trace is built and appended on a new line before the debug check, which
        // happens in the two-argument LOGD.
        LOGD(TAG, message + "\n" + android.util.Log.getStackTraceString(cause));
    }

    public static void LOGV(final String TAG, String message) {
        if (BuildConfig.DEBUG) {
            Log.v(makeLogTag(TAG), message);
        }
    }

    public static void LOGI(final String TAG, String message) {
        if (BuildConfig.DEBUG) {
            Log.i(makeLogTag(TAG), message);
        }
    }

    public static void LOGW(final String TAG, String message) {
        if (BuildConfig.DEBUG) {
            Log.w(makeLogTag(TAG), message);
        }
    }

    public static void LOGE(final String TAG, String message) {
        if (BuildConfig.DEBUG) {
            Log.e(makeLogTag(TAG), message);
        }
    }

    /**
     * Logs consecutive 4000-character slices of message. For a 9000-character message, the slices
     * are 0 to 4000, 4000 to 8000, then endIndex is clamped to 9000 and the flag set, so 8000 to
     * 9000 is logged and the loop breaks. An empty message logs one empty line.
     */
    public static void logLongText(final String TAG, final String message, @LogType final int logType) {
        if (BuildConfig.DEBUG) {
            StringBuilder messageBuilder = new StringBuilder(message);

            int startIndex = 0;
            int endIndex = Math.min(MAX_LOG_MESSAGE_LENGTH, messageBuilder.length());

            boolean canBreakOnNextIteration = false;
            while (startIndex <= messageBuilder.length()) {
                logSubStringMsg(TAG, message, logType, startIndex, endIndex);

                if (canBreakOnNextIteration) {
                    break;
                }

                startIndex += MAX_LOG_MESSAGE_LENGTH;
                endIndex += MAX_LOG_MESSAGE_LENGTH;

                if (endIndex > messageBuilder.length()) {
                    endIndex = messageBuilder.length();
                    canBreakOnNextIteration = true;
                }
            }
        }
    }

    /**
     * Unlike the LOG* methods, the tag is passed through without shortening, and an unknown
     * logType falls back to debug level.
     */
    private static void logSubStringMsg(final String TAG, final String message, @LogType final int logType, final int startIndex, final int endIndex) {
        String subStringMsg;
        if (endIndex < startIndex) {
            subStringMsg = message.substring(startIndex);
        } else {
            subStringMsg = message.substring(startIndex, endIndex);
        }

        switch (logType) {
            case LogType.INFO:
                Log.i(TAG, subStringMsg);
                break;

            case LogType.ERROR:
                Log.e(TAG, subStringMsg);
                break;

            case LogType.WARN:
                Log.w(TAG, subStringMsg);
                break;

            case LogType.DEBUG:
                Log.d(TAG, subStringMsg);
                break;

            case LogType.VERBOSE:
                Log.v(TAG, subStringMsg);
                break;

            default:
                Log.d(TAG, subStringMsg);
                break;
        }
    }

    /**
     * The values equal the android.util.Log priority levels (VERBOSE 2 through ERROR 6). Source
     * retention means the annotation is not kept in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogType {
        int INFO = 4;
        int ERROR = 6;
        int WARN = 5;
        int DEBUG = 3;
        int VERBOSE = 2;
    }
}
