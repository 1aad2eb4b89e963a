/*
 * Combines the remote and local push sources behind one repository. Installation and attribute
 * updates call the backend first and touch local storage only once that call succeeds. Store, get
 * and cleanup delegate straight to local storage. The object id returned by installation is cached
 * locally as the ObjectId attribute, where getAttribute can later read it.
 */
package ro.calmero.android.data_sdk.notification.push

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.data_sdk.notification.push.domain.GetAttributeRequest
import ro.calmero.android.data_sdk.notification.push.domain.GetAttributesRequest
import ro.calmero.android.data_sdk.notification.push.domain.InstallApplicationRequest
import ro.calmero.android.data_sdk.notification.push.domain.InstallPushApplicationData
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttribute
import ro.calmero.android.data_sdk.notification.push.domain.PushCoreAttributeWithValue
import ro.calmero.android.data_sdk.notification.push.domain.StoreAttributeRequest
import ro.calmero.android.data_sdk.notification.push.domain.StoreAttributesRequest
import ro.calmero.android.data_sdk.notification.push.domain.UpdateAttributesRequest
import ro.calmero.android.data_sdk.notification.push.domain.toDomain
import ro.calmero.android.data_sdk.notification.push.local.PushLocalDS
import ro.calmero.android.data_sdk.notification.push.remote.PushRemoteDS

@Singleton
class PushRepositoryImpl @Inject constructor(
    private val localDS: PushLocalDS,
    private val remoteDS: PushRemoteDS,
) : PushRepository {

    override suspend fun installApplication(
        request: InstallApplicationRequest
    ): Result<InstallPushApplicationData> =
        remoteDS.installApplication(request)
            .mapCatching { dto -> dto.toDomain() }
            .onSuccess { data ->
                if (data.objectId.isNotBlank()) {
                    // A blank objectId, such as "  ", skips this write and leaves any previously
                    // cached ObjectId unchanged. An exception from this local write propagates out
                    // of the call instead of becoming a failed Result.
                    localDS.storeAttribute(
                        StoreAttributeRequest(
                            PushCoreAttributeWithValue(PushCoreAttribute.ObjectId, data.objectId)
                        )
                    )
                }
            }

    /**
     * Syncs attributes to the remote push backend. After a successful remote call, the same
     * attributes are persisted to [localDS].
     */
    override suspend fun updateAttributes(request: UpdateAttributesRequest) {
        val remoteResult = remoteDS.updateAttributes(request)

        // A remote failure is neither rethrown nor returned, so the caller sees a normal return
        // either way.
        if (remoteResult.isSuccess) {
            localDS.updateAttributes(request)
        }

        // If remote update failed, local is not updated
    }

    override suspend fun storeAttribute(request: StoreAttributeRequest) {
        localDS.storeAttribute(request)
    }

    override suspend fun storeAttributes(request: StoreAttributesRequest) {
        localDS.storeAttributes(request)
    }

    override suspend fun getAttribute(request: GetAttributeRequest): Result<PushCoreAttributeWithValue> {
        return localDS.getAttribute(request)
    }

    override suspend fun getAttributes(request: GetAttributesRequest): Result<List<PushCoreAttributeWithValue>> {
        return localDS.getAttributes(request)
    }

    /**
     * Makes no remote call; only the local store is cleared.
     */
    override suspend fun cleanup() {
        localDS.cleanup()
    }
}
