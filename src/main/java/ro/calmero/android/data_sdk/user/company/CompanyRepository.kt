/*
 * Declares the company data contract: a Flow of companies, plus suspend calls that fetch, validate
 * and write company data, each wrapping an ApiResponse in a Result, and a cleanup call.
 */
package ro.calmero.android.data_sdk.user.company

import kotlinx.coroutines.flow.Flow

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.user.company.domain.Company
import ro.calmero.android.data_sdk.user.company.domain.CompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.CompanyWriteRequest
import ro.calmero.android.data_sdk.user.company.domain.ValidateCompanyRequest

interface CompanyRepository {

    fun getCompaniesFlow(): Flow<List<Company>>

    suspend fun getCompanies(
        request: CompanyRequest
    ): Result<ApiResponse<List<Company>>>

    suspend fun validateCompany(request: ValidateCompanyRequest): Result<ApiResponse<Any>>

    suspend fun updateCompanyCache(request: CompanyWriteRequest): Result<ApiResponse<Any>>

    /**
     * Returns nothing, so callers learn of no failure.
     */
    suspend fun cleanup()
}
