package ro.calmero.android.utils.objects.tracking.firebase

import com.google.firebase.provider.FirebaseInitProvider
import ro.calmero.android.utils.objects.tracking.utils.initCrawlerFirebase
import ro.calmero.android.utils.objects.tracking.utils.shouldTrackCurrentDevice

/**
 * This is the place where Firebase is initialized for regular users.
 * This class gets triggered on app boot before the Application class onCreate method.
 *
 * For crawlers we initialize Firebase manually so we have clear control what features are enabled.
 */
class EmagFirebaseInitProvider: FirebaseInitProvider() {

    /**
     * Returning false from a content provider's onCreate reports it as not loaded; the crawler
     * path still sets Firebase up by hand.
     */
    override fun onCreate(): Boolean {
        return if (shouldTrackCurrentDevice()) {
            super.onCreate()
        } else {
            // context can be null here, in which case crawler Firebase is skipped entirely.
            context?.let {
                initCrawlerFirebase(it)
            }
            false
        }
    }
}
