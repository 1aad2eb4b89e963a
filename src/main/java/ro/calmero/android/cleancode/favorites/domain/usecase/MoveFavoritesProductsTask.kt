/*
 * Moves favorite products by sending a prepared MoveFavoritesProductsRequestBody to the data
 * source, emitting its BaseResponseEmag wrapped in DataSourceResponse. The request body in Params
 * is forwarded unchanged. The Single runs through doChecks with the optional response and failure
 * checks given to the constructor.
 */
package ro.calmero.android.cleancode.favorites.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveFavoritesProductsRequestBody
import ro.calmero.android.responses.BaseResponseEmag

class MoveFavoritesProductsTask(
    private val favoritesDataSource: FavoritesDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<BaseResponseEmag>, MoveFavoritesProductsTask.Params>(
    responseChecks,
    failureChecks
) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<BaseResponseEmag>> {
        // A null params throws IllegalArgumentException instead of producing a Single, so no move
        // request reaches the data source.
        return params?.let { par ->
            favoritesDataSource.moveFavoriteProducts(par.requestBody).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }


    data class Params(val requestBody: MoveFavoritesProductsRequestBody)
}
