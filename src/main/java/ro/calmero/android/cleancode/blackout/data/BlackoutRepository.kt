/*
 * Implements the data source by passing the Retrofit call through makeApiCall. One shared instance
 * is created lazily and handed out through double-checked locking.
 */
package ro.calmero.android.cleancode.blackout.data

import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder

class BlackoutRepository private constructor(
    private val apiService: BlackoutApiService,
) : BlackoutDataSource {

    override suspend fun getBlackout(): ApiResult<ApiResponse<Any>> = makeApiCall { apiService.getBlackout() }

    companion object {

        @Volatile
        private var instance: BlackoutDataSource? = null

        fun getInstance(): BlackoutDataSource = instance ?: synchronized(this) {
            instance ?: BlackoutRepository(
                ApiServiceBuilder.getInstance().create(BlackoutApiService::class.java)
            ).also { instance = it }
        }
    }

}
