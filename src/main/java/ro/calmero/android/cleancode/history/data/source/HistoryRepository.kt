/*
 * Exposes the history operations through one shared repository instance. Every call is forwarded
 * unchanged to the HistoryDataSource given when that instance was created.
 */
package ro.calmero.android.cleancode.history.data.source

import io.reactivex.Completable
import io.reactivex.Single
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.history.data.model.HistoryProductsEntity
import ro.calmero.android.cleancode.history.data.model.HistoryResponseEntity
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.responses.BaseResponseEmag

/**
 * The private constructor means the only way to obtain a repository is getInstance.
 */
class HistoryRepository private constructor(private val remoteDataSource: HistoryDataSource) :
    HistoryDataSource {

    override fun addProductToHistory(pnk: String): Completable =
        remoteDataSource.addProductToHistory(pnk)

    override fun getNavigationHistory(): Single<DataSourceResponse<HistoryResponseEntity>> =
        remoteDataSource.getNavigationHistory()

    override fun deleteFromHistory(pnk: String): Single<DataSourceResponse<BaseResponseEmag>> =
        remoteDataSource.deleteFromHistory(pnk)

    override fun clearNavigationHistory(): Single<DataSourceResponse<BaseResponseEmag>> =
        remoteDataSource.clearNavigationHistory()

    override suspend fun getNavigationHistoryNew(): ApiResult<ApiResponse<HistoryProductsEntity>> =
        remoteDataSource.getNavigationHistoryNew()

    override suspend fun clearNavigationHistoryNew(): ApiResult<ApiResponse<Any>> =
        remoteDataSource.clearNavigationHistoryNew()

    override suspend fun deleteFromHistoryNew(pnk: String?): ApiResult<ApiResponse<Any>> =
        remoteDataSource.deleteFromHistoryNew(pnk)


    companion object {
        // Volatile makes the write done inside the lock visible to the unlocked read in
        // getInstance.
        @Volatile
        private var instance: HistoryRepository? = null

        @JvmStatic
        fun getInstance(remoteDataSource: HistoryDataSource) =
            instance ?: synchronized(this) {
                instance
                    ?: HistoryRepository(remoteDataSource).also { instance = it }
            }

        @JvmStatic
        fun destroyInstance() {
            // After this, the next getInstance call builds a new repository from its own argument.
            // References already handed out keep pointing to the old one.
            instance = null
        }
    }
}
