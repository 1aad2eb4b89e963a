/*
 * Declares the suspend contract for loading comparison data for a list of product keys, wrapped in
 * ApiResult and ApiResponse.
 */
package ro.calmero.android.cleancode.compare.data.source

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.compare.data.model.CompareResponse
import ro.calmero.android.core.network.ApiResult

interface CompareDataSource {
    suspend fun getCompareProducts(
        pnks: List<String>
    ): ApiResult<ApiResponse<CompareResponse>>
}
