/*
 * Keeps the SDK-wide config and sets up the API helper; call init before any tracking.
 */
package ro.calmero.android.criteo

import ro.calmero.android.criteo.internal.api.CriteoApiHelper

object CriteoSdk {
    internal lateinit var config: CriteoConfig

    fun init(config: CriteoConfig) {
        CriteoSdk.config = config
        CriteoApiHelper.init(config)
    }
}
