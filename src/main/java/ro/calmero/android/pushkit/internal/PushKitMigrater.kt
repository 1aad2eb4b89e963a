/*
 * Declares the entry point that carries an older installation's values forward.
 */
package ro.calmero.android.pushkit.internal

import ro.calmero.android.pushkit.PushKitConfig

internal interface PushKitMigrater {
  fun migrate(config: PushKitConfig)
}
