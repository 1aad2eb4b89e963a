/*
 * Abstracts the blackout lookup as a suspending call whose ApiResponse comes wrapped in an
 * ApiResult.
 */
package ro.calmero.android.cleancode.blackout.data

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.core.network.ApiResult

interface BlackoutDataSource {

    suspend fun getBlackout(): ApiResult<ApiResponse<Any>>
}
