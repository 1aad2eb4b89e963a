/*
 * Implements the remote company source on top of CompanyApiService, wrapping each Retrofit call in
 * GenericResultApiHelper.makeApiCall so callers get a Result. Reads accept only a
 * GetCompaniesRequest. Writes first turn the request's company into a string field map, then
 * choose the endpoint by the request's concrete type. One injected instance is shared, and it
 * keeps no state besides the service.
 */
package ro.calmero.android.data_sdk.user.company.remote

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.core.network.GenericResultApiHelper
import ro.calmero.android.data_sdk.user.company.domain.AddCompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.CompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.CompanyWriteRequest
import ro.calmero.android.data_sdk.user.company.domain.DeleteAllCompaniesRequest
import ro.calmero.android.data_sdk.user.company.domain.DeleteCompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.GetCompaniesRequest
import ro.calmero.android.data_sdk.user.company.domain.UpdateCompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.ValidateCompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.toRemote
import ro.calmero.android.data_sdk.user.company.remote.data.CompanyRemoteEntity
import ro.calmero.android.data_sdk.user.company.remote.data.requestFields

@Singleton
class CompanyRemoteDsImpl @Inject constructor(
	private val companyApiService: CompanyApiService
) : CompanyRemoteDS {

	override suspend fun getCompanies(request: CompanyRequest): Result<ApiResponse<List<CompanyRemoteEntity>>> {
		// Only GetCompaniesRequest is supported here; any other type fails the cast
		request as GetCompaniesRequest
		// The request carries nothing that is used here, because the list endpoint takes no
		// parameters.
		return GenericResultApiHelper.makeApiCall { companyApiService.getCompanies() }
	}

	override suspend fun setCompany(request: CompanyWriteRequest): Result<ApiResponse<Any>> {
		// The map is built once before branching. If the request has no company, or its remote
		// form has null fields, it becomes empty and no form fields are sent.
		@Suppress("UNCHECKED_CAST")
		val companyMap: Map<String, String> = request.company?.toRemote()?.requestFields as Map<String, String>? ?:
			emptyMap()
		// This when has no else branch, so each new CompanyWriteRequest subtype needs a branch
		// here before it compiles.
		return when (request) {
			is AddCompanyRequest -> {
				GenericResultApiHelper.makeApiCall { companyApiService.addCompany(companyMap) }
			}
			is UpdateCompanyRequest -> {
				// The company id goes into the path and the same field map is the body.
				GenericResultApiHelper.makeApiCall { companyApiService.updateCompany(request.company.id, companyMap) }
			}
			is DeleteCompanyRequest -> {
				// Only the id is sent, and the field map built above goes unused.
				GenericResultApiHelper.makeApiCall { companyApiService.deleteCompany(request.company.id) }
			}
			is ValidateCompanyRequest -> {
				GenericResultApiHelper.makeApiCall { companyApiService.validateCompany(companyMap) }
			}

			// This branch has no remote endpoint. The exception is thrown outside makeApiCall, so
			// it reaches the caller instead of becoming a failed Result.
			DeleteAllCompaniesRequest -> {
				throw IllegalAccessException("Cannot delete all companies on remote")
			}
		}
	}

}
