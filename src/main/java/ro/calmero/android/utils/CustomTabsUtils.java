package ro.calmero.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens pages in a Custom Tab of the user's browser.
 */
public final class CustomTabsUtils {

    private CustomTabsUtils() {
    }

    /**
     * @return an intent that shows the given page in a Custom Tab with its title
     */
    public static Intent getCustomTabIntent(Context context, Uri uri) {
        final Intent intent = new CustomTabsIntent.Builder()
                .setShowTitle(true)
                .build()
                .intent;
        intent.setData(uri);
        return intent;
    }
}
