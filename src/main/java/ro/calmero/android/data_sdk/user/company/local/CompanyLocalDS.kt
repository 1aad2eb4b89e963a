/*
 * Declares the local company store: a live row stream, Result-wrapped reads, bulk replacement from
 * domain companies and single write requests.
 */
package ro.calmero.android.data_sdk.user.company.local

import kotlinx.coroutines.flow.Flow

import ro.calmero.android.data_sdk.user.company.domain.Company
import ro.calmero.android.data_sdk.user.company.domain.CompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.CompanyWriteRequest
import ro.calmero.android.data_sdk.user.company.local.data.CompanyLocalEntity

interface CompanyLocalDS {
    suspend fun cleanup()

    fun getCompaniesFlow(): Flow<List<CompanyLocalEntity>>

    /**
     * Fails rather than returning rows when the implementation judges the cache stale.
     */
    suspend fun getCompanies(request: CompanyRequest): Result<List<CompanyLocalEntity>>

    suspend fun setCompanies(companies: List<Company>)
    suspend fun setCompany(request: CompanyWriteRequest)
}
