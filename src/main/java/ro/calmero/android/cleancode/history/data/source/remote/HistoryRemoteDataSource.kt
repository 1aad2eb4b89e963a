/*
 * Implements the history operations against the network. The RxJava variants call the shared
 * ApiService and convert its results with mapToDataSourceResponse. The suspend variants call
 * HistoryApiService inside makeApiCall, which turns the response into ApiResult. One instance is
 * shared, and its HistoryApiService is created from ApiServiceBuilder only when that instance is
 * first built.
 */
package ro.calmero.android.cleancode.history.data.source.remote

import io.reactivex.Completable
import io.reactivex.Single
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.history.data.model.HistoryProductsEntity
import ro.calmero.android.cleancode.history.data.model.HistoryResponseEntity
import ro.calmero.android.cleancode.history.data.source.HistoryDataSource
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder

class HistoryRemoteDataSource private constructor(
    private val apiService: ApiService,
    private val historyApiService: HistoryApiService
) :
    HistoryDataSource {

    /**
     * Adding a product returns the Completable as it comes, with no DataSourceResponse mapping.
     */
    override fun addProductToHistory(pnk: String): Completable =
        apiService.addProductToHistory(pnk)

    override fun getNavigationHistory(): Single<DataSourceResponse<HistoryResponseEntity>> =
        apiService.getNavigationHistory().mapToDataSourceResponse()

    override fun deleteFromHistory(pnk: String): Single<DataSourceResponse<BaseResponseEmag>> =
        apiService.deleteFromHistory(pnk).mapToDataSourceResponse()

    override fun clearNavigationHistory(): Single<DataSourceResponse<BaseResponseEmag>> =
        apiService.clearNavigationHistory().mapToDataSourceResponse()

    override suspend fun getNavigationHistoryNew(): ApiResult<ApiResponse<HistoryProductsEntity>> =
        makeApiCall {
            historyApiService.getNavigationHistory()
        }

    override suspend fun clearNavigationHistoryNew(): ApiResult<ApiResponse<Any>> =
        makeApiCall {
            historyApiService.clearNavigationHistory()
        }

    override suspend fun deleteFromHistoryNew(pnk: String?): ApiResult<ApiResponse<Any>> =
        makeApiCall {
            historyApiService.deleteHistory(pnk)
        }


    companion object {
        @Volatile
        private var instance: HistoryRemoteDataSource? = null

        @JvmStatic
        fun getInstance(apiService: ApiService) =
            instance ?: synchronized(this) {
                // Same double-checked creation as in the repository: apiService and the newly
                // built HistoryApiService are taken only on the first call. Later calls return the
                // existing instance whatever apiService they pass.
                instance ?: HistoryRemoteDataSource(
                    apiService,
                    ApiServiceBuilder.getInstance().create(HistoryApiService::class.java)
                ).also { instance = it }
            }

    }

}
