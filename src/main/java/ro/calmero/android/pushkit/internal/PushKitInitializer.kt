/*
 * Declares the single entry point that starts push setup from a configuration.
 */
package ro.calmero.android.pushkit.internal

import ro.calmero.android.pushkit.PushKitConfig

internal interface PushKitInitializer {
  fun init(config: PushKitConfig)
}
