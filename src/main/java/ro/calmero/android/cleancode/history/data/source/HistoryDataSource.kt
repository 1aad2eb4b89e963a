/*
 * Declares the history operations that the repository and the remote source share: adding a
 * product, listing, deleting one product and clearing everything. All but adding come in two
 * forms. One returns an RxJava Single wrapped in DataSourceResponse. The other is a suspend
 * function that returns ApiResult.
 */
package ro.calmero.android.cleancode.history.data.source

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.history.data.model.HistoryProductsEntity
import ro.calmero.android.cleancode.history.data.model.HistoryResponseEntity
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.responses.BaseResponseEmag

interface HistoryDataSource {

    fun addProductToHistory(pnk: String): Completable

    fun getNavigationHistory(): Single<DataSourceResponse<HistoryResponseEntity>>

    fun deleteFromHistory(pnk: String): Single<DataSourceResponse<BaseResponseEmag>>

    fun clearNavigationHistory(): Single<DataSourceResponse<BaseResponseEmag>>

    /**
     * The suspend list call yields HistoryProductsEntity directly, not the "data"-wrapped
     * HistoryResponseEntity.
     */
    suspend fun getNavigationHistoryNew(): ApiResult<ApiResponse<HistoryProductsEntity>>

    suspend fun clearNavigationHistoryNew(): ApiResult<ApiResponse<Any>>

    /**
     * Unlike deleteFromHistory, pnk may be null here.
     */
    suspend fun deleteFromHistoryNew(pnk: String?): ApiResult<ApiResponse<Any>>
}
