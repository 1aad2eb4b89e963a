// Stand-in for com.parse.PLog of the Parse Android SDK (not served here): the SDK's log helper,
// writing to android.util.Log.
package com.parse;

import android.util.Log;

public class PLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message, Throwable tr) {
        Log.e(tag, message, tr);
    }
}
