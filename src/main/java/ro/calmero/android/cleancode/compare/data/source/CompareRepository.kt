/*
 * Keeps one process-wide CompareRepository that implements CompareDataSource itself. It forwards
 * every comparison request unchanged to the data source given when it was first created.
 */
package ro.calmero.android.cleancode.compare.data.source

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.compare.data.model.CompareResponse
import ro.calmero.android.core.network.ApiResult

class CompareRepository private constructor(
    private val remoteDataSource: CompareDataSource
) : CompareDataSource {
    override suspend fun getCompareProducts(pnks: List<String>):
            ApiResult<ApiResponse<CompareResponse>> = remoteDataSource.getCompareProducts(pnks)

    companion object {
        @Volatile
        private var INSTANCE: CompareRepository? = null

        fun getInstance(
            remoteDataSource: CompareDataSource
        ): CompareRepository {
            // Double-checked locking: the unlocked read is cheap once the instance is set, and the
            // second check inside synchronized stops two threads from both constructing one. After
            // the first call, later calls return the same instance and ignore their
            // remoteDataSource argument.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: CompareRepository(
                    remoteDataSource
                ).also { INSTANCE = it }
            }
        }
    }
}
