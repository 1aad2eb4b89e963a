/*
 * Answers form-field requests from the local source first and falls back to the remote source,
 * then stores what the remote source returns. Cleanup only delegates to the local source.
 */
package ro.calmero.android.data_sdk.user.formfield

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk._common.mapData
import ro.calmero.android.data_sdk.user.formfield.domain.FormField
import ro.calmero.android.data_sdk.user.formfield.domain.FormFieldRequest
import ro.calmero.android.data_sdk.user.formfield.domain.toDomain
import ro.calmero.android.data_sdk.user.formfield.domain.type
import ro.calmero.android.data_sdk.user.formfield.local.FormFieldLocalDS
import ro.calmero.android.data_sdk.user.formfield.local.data.FormFieldLocalEntity
import ro.calmero.android.data_sdk.user.formfield.remote.FormFieldRemoteDS

@Singleton
internal class FormFieldRepositoryImpl @Inject constructor(
    private val localDS: FormFieldLocalDS,
    private val remoteDS: FormFieldRemoteDS
) : FormFieldRepository {
    override suspend fun cleanup() {
        localDS.cleanup()
    }

    override suspend fun getFormFields(request: FormFieldRequest): Result<ApiResponse<List<FormField>>> {
        // Cached fields win; otherwise fetch from the network and store the result locally
        localDS.getFormFields(request).onSuccess {
            // This is a non-local return out of the inline onSuccess. A local failure falls
            // through to the network. Cached entities are mapped without the request type.
            return Result.success(ApiResponse(it.map(FormFieldLocalEntity::toDomain)))
        }

        // runCatching also catches a failed remote Result that getOrThrow rethrows.
        return runCatching {
            remoteDS.getFormFields(request)
                .map { response ->
                    response.mapData {
                        it.map { entity -> entity.toDomain(request.type) }
                    }
                }.getOrThrow()
                .apply {
                    // A null data list is stored as empty under the request type. If this call
                    // throws, the whole result is a failure even though the fetch succeeded.
                    localDS.setFormFields(this.data ?: emptyList(), request.type)
                }
        }
    }
}
