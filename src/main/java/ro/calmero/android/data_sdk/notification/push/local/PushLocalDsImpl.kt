/*
 * Persists push attribute values through DataStoreHelper. Each value is saved under a fixed prefix
 * joined to the attribute's own key, so reads must build the same key to find it. Reads return
 * Result, the two store methods discard any failure, and the update and cleanup methods let
 * failures propagate.
 */
package ro.calmero.android.data_sdk.notification.push.local

import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.data_sdk.notification.push.domain.GetAttributeRequest
import ro.calmero.android.data_sdk.notification.push.domain.GetAttributesRequest
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttributeWithValue
import ro.calmero.android.data_sdk.notification.push.domain.StoreAttributeRequest
import ro.calmero.android.data_sdk.notification.push.domain.StoreAttributesRequest
import ro.calmero.android.data_sdk.notification.push.domain.UpdateAttributesRequest

class PushLocalDsImpl(
    private val dataStoreHelper: DataStoreHelper,
) : PushLocalDS {

    /**
     * No runCatching here, so a failing save is thrown to the caller and stops the loop at that
     * attribute.
     */
    override suspend fun updateAttributes(request: UpdateAttributesRequest) {
        request.attributes.forEach {
            dataStoreHelper.saveData(DATA_STORE_KEY + it.attribute.key, it.value)
        }
    }

    override suspend fun storeAttribute(request: StoreAttributeRequest) {
        // The Result of runCatching is dropped, so a failed save never reaches the caller.
        runCatching {
            dataStoreHelper.saveData(
                DATA_STORE_KEY + request.attribute.attribute.key,
                request.attribute.value
            )
        }
    }

    override suspend fun storeAttributes(request: StoreAttributesRequest) {
        // One runCatching wraps the whole loop. A failure keeps the earlier attributes saved,
        // skips the later ones, and is not reported.
        runCatching {
            request.attributes.forEach {
                dataStoreHelper.saveData(
                    DATA_STORE_KEY + it.attribute.key,
                    it.value
                )
            }
        }
    }

    override suspend fun getAttribute(request: GetAttributeRequest): Result<PushCoreAttributeWithValue> {
        return runCatching {
            PushCoreAttributeWithValue(
                attribute = request.attribute,
                value = dataStoreHelper.getDataSync(
                    DATA_STORE_KEY + request.attribute.key,
                    ""
                )
            )
        }
    }

    override suspend fun getAttributes(request: GetAttributesRequest): Result<List<PushCoreAttributeWithValue>> {
        // If any single read throws, the whole Result becomes a failure and no partial list is
        // returned.
        return runCatching {
            request.attributes.map {
                PushCoreAttributeWithValue(
                    attribute = it,
                    value = dataStoreHelper.getDataSync(
                        DATA_STORE_KEY + it.key,
                        ""
                    )
                )
            }
        }
    }

    override suspend fun cleanup() {
       // Builds no prefixed keys; it calls clear on the helper directly, and any failure
       // propagates.
       dataStoreHelper.clear()
    }

    companion object {
        /**
         * Prepended to every attribute key. For example, key "token" is stored as
         * "DATA_STORE_KEY_PUSH_LOCAL_token", so changing this prefix leaves earlier saved values
         * unreachable.
         */
        private const val DATA_STORE_KEY = "DATA_STORE_KEY_PUSH_LOCAL_"
    }
}
