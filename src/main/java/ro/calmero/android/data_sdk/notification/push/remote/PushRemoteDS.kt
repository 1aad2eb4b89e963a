/*
 * Defines the remote contract for creating and updating the push installation record, with every
 * outcome returned as a Result.
 */
package ro.calmero.android.data_sdk.notification.push.remote

import ro.calmero.android.data_sdk.notification.push.domain.InstallApplicationRequest
import ro.calmero.android.data_sdk.notification.push.domain.UpdateAttributesRequest
import ro.calmero.android.data_sdk.notification.push.remote.data.InstallPushApplicationDataRemoteEntity

interface PushRemoteDS {

    /**
     * On success, the Result holds the remote data of the created installation.
     */
    suspend fun installApplication(
        request: InstallApplicationRequest
    ): Result<InstallPushApplicationDataRemoteEntity>

    suspend fun updateAttributes(request: UpdateAttributesRequest): Result<Any>

}
