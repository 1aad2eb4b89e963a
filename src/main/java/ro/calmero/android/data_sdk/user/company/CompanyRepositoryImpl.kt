/*
 * Company data access that uses a local store as a cache in front of a remote source. Reads try
 * the local store first, fall back to the remote source and write what it returns back into the
 * local store. The flow maps each change of the local store to domain objects. Writes go to the
 * remote source first and reach the local store only after the remote write succeeds, except
 * delete-all, which is local only.
 */
package ro.calmero.android.data_sdk.user.company

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk._common.mapData
import ro.calmero.android.data_sdk.user.company.domain.AddCompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.Company
import ro.calmero.android.data_sdk.user.company.domain.CompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.CompanyWriteRequest
import ro.calmero.android.data_sdk.user.company.domain.DeleteAllCompaniesRequest
import ro.calmero.android.data_sdk.user.company.domain.DeleteCompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.UpdateCompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.ValidateCompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.toDomain
import ro.calmero.android.data_sdk.user.company.local.CompanyLocalDS
import ro.calmero.android.data_sdk.user.company.remote.CompanyRemoteDS

@Singleton
class CompanyRepositoryImpl @Inject constructor(
    private val localDS: CompanyLocalDS,
    private val remoteDS: CompanyRemoteDS,
) : CompanyRepository {

    override suspend fun cleanup() {
        localDS.cleanup()
    }

    override fun getCompaniesFlow(): Flow<List<Company>> = localDS.getCompaniesFlow().map { entities ->
        entities.map { it.toDomain() }
    }

    override suspend fun getCompanies(request: CompanyRequest): Result<ApiResponse<List<Company>>> {
        // Serve from the local cache; on failure fetch remotely and refresh the cache
        val cachedResult = localDS.getCompanies(request)
        if (cachedResult.isSuccess) {
            // Cache hits are wrapped in the same ApiResponse shape that the remote path returns.
            return Result.success(ApiResponse(cachedResult.getOrThrow().map { it.toDomain() }))
        }

        // A remote error raised by getOrThrow, or an exception from setCompanies, becomes a failed
        // Result, so the cache is only written after a successful fetch.
        return runCatching {
            val response = remoteDS.getCompanies(request)
                .map { remoteResponse -> remoteResponse.mapData { it.map { dto -> dto.toDomain() } } }
                .getOrThrow()
            // A response with null data stores an empty list in the cache.
            localDS.setCompanies(response.data ?: emptyList())
            response
        }
    }

    override suspend fun updateCompanyCache(request: CompanyWriteRequest): Result<ApiResponse<Any>> {
        return when (request) {
            is AddCompanyRequest, is DeleteCompanyRequest, is UpdateCompanyRequest -> {
                // onSuccess leaves the local store untouched when the remote write fails and
                // passes the remote Result through unchanged.
                remoteDS.setCompany(request).onSuccess { localDS.setCompany(request) }
            }

            is DeleteAllCompaniesRequest -> runCatching {
                // Delete-all makes no remote call and answers with null data.
                localDS.setCompany(request)
                ApiResponse<Any>(data = null)
            }

            else -> throw IllegalArgumentException("Unsupported CompanyWriteRequest type")
        }
    }

    override suspend fun validateCompany(request: ValidateCompanyRequest): Result<ApiResponse<Any>> {
        // Validation only calls the remote source and never changes the cache.
        return remoteDS.setCompany(request as CompanyWriteRequest)
    }
}
