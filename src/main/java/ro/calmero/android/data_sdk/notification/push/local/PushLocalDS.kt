/*
 * Declares a suspending local store for push attribute values. Writes take request objects and
 * return nothing, while both reads wrap attribute-and-value pairs in Result so that a failure
 * reaches the caller as a value rather than as a thrown error.
 */
package ro.calmero.android.data_sdk.notification.push.local

import ro.calmero.android.data_sdk.notification.push.domain.GetAttributeRequest
import ro.calmero.android.data_sdk.notification.push.domain.GetAttributesRequest
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttributeWithValue
import ro.calmero.android.data_sdk.notification.push.domain.StoreAttributeRequest
import ro.calmero.android.data_sdk.notification.push.domain.StoreAttributesRequest
import ro.calmero.android.data_sdk.notification.push.domain.UpdateAttributesRequest

interface PushLocalDS {

    suspend fun updateAttributes(request: UpdateAttributesRequest): Unit

    suspend fun storeAttribute(request: StoreAttributeRequest): Unit

    suspend fun storeAttributes(request: StoreAttributesRequest): Unit

    suspend fun getAttribute(
        request: GetAttributeRequest
    ): Result<PushCoreAttributeWithValue>

    suspend fun getAttributes(
        request: GetAttributesRequest
    ): Result<List<PushCoreAttributeWithValue>>

    /**
     * Takes no request, so it acts on the store as a whole rather than on chosen attributes.
     */
    suspend fun cleanup(): Unit
}
