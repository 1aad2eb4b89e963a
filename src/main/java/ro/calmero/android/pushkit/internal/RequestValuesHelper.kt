/*
 * Declares the source of request headers, object ID and default attributes for push calls; init
 * must run first for config values to appear.
 */
package ro.calmero.android.pushkit.internal

import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttributeWithValue
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreHeader
import ro.calmero.android.pushkit.PushKitConfig

internal interface RequestValuesHelper {
  fun init(config: PushKitConfig)
  suspend fun getRequestHeaders(): List<PushCoreHeader>
  suspend fun getObjectId(): String
  suspend fun getDefaultAttributes(): List<PushCoreAttributeWithValue>
}
