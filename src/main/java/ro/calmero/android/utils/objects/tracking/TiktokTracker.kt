package ro.calmero.android.utils.objects.tracking

import android.content.Context
import com.tiktok.TikTokBusinessSdk
import ro.calmero.android.utils.objects.tracking.interfaces.AppOpenedTracker
import ro.calmero.android.utils.objects.tracking.interfaces.ProductTracker

/**
 * Starts TikTok's own event tracking when the app opens; it is only built when consent allows it.
 */
class TiktokTracker : ProductTracker, AppOpenedTracker {

    override fun trackAppOpened(ctx: Context, installationId: String?) {
        TikTokBusinessSdk.startTrack()
    }
}
