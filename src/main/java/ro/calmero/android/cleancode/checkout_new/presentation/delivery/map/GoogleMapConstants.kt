/*
 * Holds tuning values for the checkout delivery map. Zoom levels and the multi-pin padding come
 * from remote config; the rest are compile-time constants.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.map

import ro.calmero.android.cleancode._common.RemoteConfigInjection

object GoogleMapConstants {

    /**
     * Each getter fetches the adapter and reads its key on every access, so the value can differ
     * between reads. The stored Long is converted with toFloat or toInt.
     */
    val initialMapZoomLevel: Float
        get() {
            return RemoteConfigInjection.provideRemoteConfigAdapter()
                .getLong("android_map_checkout_zoom_level_initial")
                .toFloat()
        }

    val userLocationZoomLevel: Float
        get() {
            return RemoteConfigInjection.provideRemoteConfigAdapter()
                .getLong("android_map_checkout_zoom_level_location")
                .toFloat()
        }

    val userLocalityZoomLevel: Float
        get() {
            return RemoteConfigInjection.provideRemoteConfigAdapter()
                .getLong("android_map_checkout_zoom_level_locality")
                .toFloat()
        }

    val defaultPadding: Int
        get() {
            return RemoteConfigInjection.provideRemoteConfigAdapter()
                .getLong("android_map_checkout_padding_multiple_pins")
                .toInt()
        }

    val singleItemZoomLevel: Float
        get() {
            return RemoteConfigInjection.provideRemoteConfigAdapter()
                .getLong("android_map_checkout_zoom_level_selected_pin")
                .toFloat()
        }

    /**
     * Unlike the values above, these are fixed at compile time and cannot be changed through
     * remote config.
     */
    const val closestItemPadding = 200

    const val cameraUpdatesDebounceTimeout = 500L

    const val cameraUpdatesDelay = 1000L

    const val cameraUpdateAnimationDuration = 1000

    const val cameraUpdateAnimationDurationFast = 500

    const val cameraUpdateAnimationDurationVeryFast = 100

}
