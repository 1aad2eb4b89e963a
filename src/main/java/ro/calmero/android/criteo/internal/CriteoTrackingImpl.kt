/*
 * Exposes event tracking through one lazily built shared instance, and forwards each call first to
 * a logger built from the same config and then to the repository.
 */
package ro.calmero.android.criteo.internal

import ro.calmero.android.criteo.CriteoConfig
import ro.calmero.android.criteo.CriteoSdk
import ro.calmero.android.criteo.CriteoTracking

class CriteoTrackingImpl private constructor(
    private val config: CriteoConfig,
    private val repo: CriteoRepo
) : CriteoTracking {

    private val logger = CriteoLogger(config)

    companion object {
        private var instance: CriteoTracking? = null

        // Captures CriteoSdk.config at the first call, so the config must be set before then; the
        // second null check inside the lock stops concurrent first callers from building two
        // instances.
        fun getInstance(): CriteoTracking {
            return instance ?: synchronized(this) {
                instance ?: CriteoTrackingImpl(CriteoSdk.config, CriteoRepo.getInstance()).also {
                    instance = it
                }
            }
        }
    }

    override fun trackEvent(name: String, params: Map<String, Any>) {
        logger.trackEvent(name, params)
        repo.postEvent(name, params)
    }

    override fun trackRtbEvent(params: Map<String, String>) {
        logger.trackRtbEvent(params)
        repo.trackRtbEvent(params)
    }

    override fun flushEvents() {
        logger.flushEvents()
        repo.flushEvents()
    }
}
