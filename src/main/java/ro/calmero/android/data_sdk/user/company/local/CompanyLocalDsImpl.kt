/*
 * Backs the local company store with a Room DAO and a cache guard that gates reads. setCompanies
 * replaces all rows in one transaction and then refreshes the guard; cleanup deletes rows and
 * invalidates it, so getCompanies fails until the next full replace. setCompany applies single
 * writes to the DAO without touching the guard.
 */
package ro.calmero.android.data_sdk.user.company.local

import kotlinx.coroutines.flow.Flow

import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk._common.InvalidCacheException
import ro.calmero.android.data_sdk.user.company.domain.AddCompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.Company
import ro.calmero.android.data_sdk.user.company.domain.CompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.CompanyWriteRequest
import ro.calmero.android.data_sdk.user.company.domain.DeleteAllCompaniesRequest
import ro.calmero.android.data_sdk.user.company.domain.DeleteCompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.GetCompaniesRequest
import ro.calmero.android.data_sdk.user.company.domain.UpdateCompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.ValidateCompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.toLocal
import ro.calmero.android.data_sdk.user.company.local.data.CompanyLocalEntity

class CompanyLocalDsImpl(
    private val companyDao: CompanyDao,
    private val companyCacheGuard: CacheGuard,
) : CompanyLocalDS {
    companion object {
        const val COMPANY_CACHE_KEY = "CompanyLocalDsImpl_COMPANY_CACHE_KEY"
    }

    override suspend fun cleanup() {
        companyDao.deleteAllCompanies()
        companyCacheGuard.invalidate()
    }

    override fun getCompaniesFlow(): Flow<List<CompanyLocalEntity>> {
        return companyDao.getCompaniesFlow()
    }

    override suspend fun getCompanies(request: CompanyRequest): Result<List<CompanyLocalEntity>> {
        // Any other request type makes this cast throw ClassCastException.
        request as GetCompaniesRequest
        // A guard that is not valid for the request's ttl yields InvalidCacheException, even if
        // rows exist.
        if (!companyCacheGuard.isValid(ttl = request.ttl)) {
            return Result.failure(InvalidCacheException())
        }

        // DAO exceptions become a failed Result instead of propagating.
        return runCatching { companyDao.getAllCompanies() }
    }

    /**
     * If the DAO transaction throws, refresh is skipped and the old rows stay, so the guard keeps
     * its previous state.
     */
    override suspend fun setCompanies(companies: List<Company>) {
        companyDao.setAllCompanies(companies.map { it.toLocal() })
        companyCacheGuard.refresh()
    }

    /**
     * Single writes leave the guard's validity unchanged.
     */
    override suspend fun setCompany(request: CompanyWriteRequest) {
        when (request) {
            is AddCompanyRequest -> companyDao.insertCompany(request.company.toLocal())
            is DeleteCompanyRequest -> companyDao.deleteCompanyById(request.company.id)
            is UpdateCompanyRequest -> companyDao.updateCompany(request.company.toLocal())
            // Compared by equality rather than a type check.
            DeleteAllCompaniesRequest -> companyDao.deleteAllCompanies()
            is ValidateCompanyRequest -> throw IllegalAccessException("Cannot validate company on local")
        }
    }
}
