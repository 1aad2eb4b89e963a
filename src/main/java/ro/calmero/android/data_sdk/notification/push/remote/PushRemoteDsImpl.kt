/*
 * Implements the remote contract by turning each request's header and attribute lists into string
 * maps. It passes those maps to the API service inside GenericResultApiHelper.makeApiCall and
 * returns that helper's Result. Only installation goes on to unwrap the response data.
 */
package ro.calmero.android.data_sdk.notification.push.remote

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.core.network.GenericResultApiHelper
import ro.calmero.android.data_sdk.notification.push.domain.InstallApplicationRequest
import ro.calmero.android.data_sdk.notification.push.domain.PushWriteRequest
import ro.calmero.android.data_sdk.notification.push.domain.UpdateAttributesRequest
import ro.calmero.android.data_sdk.notification.push.remote.data.InstallPushApplicationDataRemoteEntity

@Singleton
internal class PushRemoteDsImpl @Inject constructor(
    private val pushApiService: PushApiService
) : PushRemoteDS {

    override suspend fun installApplication(
        request: InstallApplicationRequest
    ): Result<InstallPushApplicationDataRemoteEntity> =
        GenericResultApiHelper.makeApiCall {
            pushApiService.installApplication(
                request.getHeadersMap(), request.getFieldsMap()
            )
            // A response without data fails the Result.
        }.mapCatching { it.data!! }

    /**
     * The response passes through unchanged, with no check that it carries data.
     */
    override suspend fun updateAttributes(
        request: UpdateAttributesRequest
    ): Result<Any> =
        GenericResultApiHelper.makeApiCall {
            pushApiService.updateAttributes(
                request.objectId, request.getHeadersMap(), request.getFieldsMap()
            )
        }

    /**
     * When keys repeat, associate keeps the last pair, so a repeated header sends only its final
     * value.
     */
    private fun PushWriteRequest.getHeadersMap(): Map<String, String> =
        headers.associate { Pair(it.key, it.value) }

    /**
     * Each value is sent as its toString text, so a value of 3 goes out as the field text "3".
     */
    private fun PushWriteRequest.getFieldsMap(): Map<String, String> =
        attributes.associate { Pair(it.attribute.key, it.value.toString()) }

}
