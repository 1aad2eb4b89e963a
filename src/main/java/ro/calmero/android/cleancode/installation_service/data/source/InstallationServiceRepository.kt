/*
 * Forwards region requests to a wrapped data source, adding no caching, mapping or error handling
 * of its own.
 */
package ro.calmero.android.cleancode.installation_service.data.source

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.installation_service.data.model.InstallationServiceData
import ro.calmero.android.core.network.ApiResult

class InstallationServiceRepository(
    private val remoteDs: InstallationServiceDataSource
) : InstallationServiceDataSource {

    /**
     * Returns the delegate's ApiResult unchanged, so success and failure handling stays entirely
     * with the wrapped source.
     */
    override suspend fun getRegions(offerId: String): ApiResult<ApiResponse<InstallationServiceData>> = remoteDs.getRegions(offerId)
}
