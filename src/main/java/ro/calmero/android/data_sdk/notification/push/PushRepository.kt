/*
 * Contract for the push data layer. Installation and attribute updates talk to the remote backend
 * and can also change locally stored attributes. The remaining calls only store, read or clear
 * attributes kept on the device.
 */
package ro.calmero.android.data_sdk.notification.push

import ro.calmero.android.data_sdk.notification.push.domain.GetAttributeRequest
import ro.calmero.android.data_sdk.notification.push.domain.GetAttributesRequest
import ro.calmero.android.data_sdk.notification.push.domain.InstallApplicationRequest
import ro.calmero.android.data_sdk.notification.push.domain.InstallPushApplicationData
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttributeWithValue
import ro.calmero.android.data_sdk.notification.push.domain.StoreAttributeRequest
import ro.calmero.android.data_sdk.notification.push.domain.StoreAttributesRequest
import ro.calmero.android.data_sdk.notification.push.domain.UpdateAttributesRequest

interface PushRepository {
    // Remote and local operations
    suspend fun installApplication(request: InstallApplicationRequest): Result<InstallPushApplicationData>

    /**
     * Reports no outcome; the implementation changes local storage only after the remote call
     * succeeds.
     */
    suspend fun updateAttributes(request: UpdateAttributesRequest)

    // Local operations only
    suspend fun storeAttribute(request: StoreAttributeRequest)
    suspend fun storeAttributes(request: StoreAttributesRequest)
    /**
     * Lookups go through local storage only, so they return whatever was last stored, even while
     * offline.
     */
    suspend fun getAttribute(request: GetAttributeRequest): Result<PushCoreAttributeWithValue>
    suspend fun getAttributes(request: GetAttributesRequest): Result<List<PushCoreAttributeWithValue>>
    /**
     * Clears local push data only; no remote call is made.
     */
    suspend fun cleanup()
}
