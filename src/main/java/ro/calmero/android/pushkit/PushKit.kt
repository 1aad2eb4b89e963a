/*
 * Declares the push contract: configure once through init, then update single attributes.
 */
package ro.calmero.android.pushkit

import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttributeWithValue

interface PushKit {
    fun init(config: PushKitConfig)
    fun updatePushAttribute(attribute: PushCoreAttributeWithValue)
}
