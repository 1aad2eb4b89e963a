/*
 * Declares the single operation for loading the installation regions of an offer; both the
 * repository and the remote source implement it.
 */
package ro.calmero.android.cleancode.installation_service.data.source

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.installation_service.data.model.InstallationServiceData
import ro.calmero.android.core.network.ApiResult

interface InstallationServiceDataSource {

    suspend fun getRegions(offerId: String): ApiResult<ApiResponse<InstallationServiceData>>
}
