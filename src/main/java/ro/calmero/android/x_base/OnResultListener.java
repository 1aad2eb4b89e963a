/*
 * These result codes have the same values as Activity.RESULT_CANCELED and Activity.RESULT_OK.
 */
package ro.calmero.android.x_base;

import android.content.Intent;

@SuppressWarnings("unused")
public interface OnResultListener {
    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    void onResult(int resultCode, final Intent data);
}
