/*
 * Runs the regions request through the Retrofit service and hands it to makeApiCall, whose
 * ApiResult is what the repository receives.
 */
package ro.calmero.android.cleancode.installation_service.data.source.remote

import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.installation_service.data.model.InstallationServiceData
import ro.calmero.android.cleancode.installation_service.data.source.InstallationServiceDataSource
import ro.calmero.android.core.network.ApiResult

class InstallationRemoteDataSource(val apiService: InstallationApiService) : InstallationServiceDataSource {

    override suspend fun getRegions(offerId: String): ApiResult<ApiResponse<InstallationServiceData>> = makeApiCall {

        // The Retrofit call is passed as a lambda, so makeApiCall controls when it runs and how
        // its outcome is wrapped.
        apiService.getRegions(offerId)
    }
}
