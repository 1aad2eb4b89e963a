/*
 * Remote company source contract: reads go through a CompanyRequest, and every write kind shares
 * one CompanyWriteRequest entry point, with the raw ApiResponse wrapped in a Result.
 */
package ro.calmero.android.data_sdk.user.company.remote

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.user.company.domain.CompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.CompanyWriteRequest
import ro.calmero.android.data_sdk.user.company.remote.data.CompanyRemoteEntity

interface CompanyRemoteDS {
    suspend fun getCompanies(request: CompanyRequest): Result<ApiResponse<List<CompanyRemoteEntity>>>
    suspend fun setCompany(request: CompanyWriteRequest): Result<ApiResponse<Any>>
}
