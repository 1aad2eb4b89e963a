/*
 * Implements HistoryDataSource for a local source that supports none of the history operations.
 * Every override, whether Rx or suspend, throws UnsupportedOperationException when called, so
 * callers must send these requests to another source. Instances come only from getInstance, which
 * creates one shared instance lazily and hands it back on later calls.
 */
package ro.calmero.android.cleancode.history.data.source.local

import io.reactivex.Completable
import io.reactivex.Single

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.history.data.model.HistoryProductsEntity
import ro.calmero.android.cleancode.history.data.model.HistoryResponseEntity
import ro.calmero.android.cleancode.history.data.source.HistoryDataSource
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.dao.Dao
import ro.calmero.android.responses.BaseResponseEmag

/**
 * The private constructor forces creation through getInstance.
 */
class HistoryLocalDataSource private constructor(private val dao: Dao) : HistoryDataSource {

    companion object {
        @Volatile private var INSTANCE: HistoryLocalDataSource? = null

        @JvmStatic
        fun getInstance(dao: Dao): HistoryLocalDataSource {
            // The first check skips locking once the instance exists. The second check, inside
            // synchronized, stops two threads that both saw null from each building one.
            return INSTANCE ?: synchronized(this) {
                // Only the first caller's dao is used. Later calls return that same instance and
                // ignore the dao they pass.
                INSTANCE ?: HistoryLocalDataSource(dao).also { INSTANCE = it }
            }
        }
    }

    override fun deleteFromHistory(pnk: String): Single<DataSourceResponse<BaseResponseEmag>> {
        // The Rx methods throw at call time instead of returning a failing Single, so no
        // subscriber sees the error.
        throw UnsupportedOperationException("Not for local")
    }

    override fun addProductToHistory(pnk: String): Completable {
        throw UnsupportedOperationException("Not available on local")
    }

    override fun getNavigationHistory(): Single<DataSourceResponse<HistoryResponseEntity>> {
        throw UnsupportedOperationException("Not available on local")
    }

    override fun clearNavigationHistory(): Single<DataSourceResponse<BaseResponseEmag>> {
        throw UnsupportedOperationException("Not available on local")
    }

    override suspend fun getNavigationHistoryNew(): ApiResult<ApiResponse<HistoryProductsEntity>> {
        // For suspend methods, the exception surfaces in the calling coroutine rather than as an
        // ApiResult.
        throw UnsupportedOperationException("Not available on local")
    }

    override suspend fun clearNavigationHistoryNew(): ApiResult<ApiResponse<Any>> {
        throw UnsupportedOperationException("Not available on local")
    }

    override suspend fun deleteFromHistoryNew(pnk: String?): ApiResult<ApiResponse<Any>> {
        throw UnsupportedOperationException("Not available on local")
    }

}
