/*
 * Builds a single-shot request that moves favorite products between lists, and picks one of two
 * data-source calls by the kind of parameters passed in. Params.Old carries the source list id and
 * its own body type, while Params.New carries only a body. Whichever call is chosen, its result
 * goes through the response and failure checks handed to the base use case. A null params object
 * fails while the request is being built, so no call is made.
 */
package ro.calmero.android.cleancode.favorites.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveFavoritesProductsRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.request.MoveProductsFromFavoriteListRequestBody
import ro.calmero.android.responses.BaseResponseEmag

class MoveProductsToFavoriteListsTask(
    private val favoritesDataSource: FavoritesDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<BaseResponseEmag>, MoveProductsToFavoriteListsTask.Params>(
    responseChecks, failureChecks
) {
    override fun buildUseCaseSingle(params: Params?):
            Single<DataSourceResponse<BaseResponseEmag>> {
        val single = when (params) {
            // This is thrown inside buildUseCaseSingle, before either data-source method is
            // called.
            null -> throw IllegalArgumentException("Params cannot be null")
            is Params.Old -> favoritesDataSource.moveProductsFromFavoriteList(
                params.fromFavoriteListId, params.requestBody)
            is Params.New -> favoritesDataSource.moveProductsFromFavoriteListV2(params.requestBody)
        }
        // Both branches feed this one doChecks call, so the same checks apply to either variant.
        return single.doChecks()
    }

    /**
     * Because the class is sealed, the when above covers every case without an else branch, and
     * adding a subclass makes that when stop compiling until it gets a branch.
     */
    sealed class Params {
        data class Old(val fromFavoriteListId: String, val requestBody: MoveFavoritesProductsRequestBody) : Params()
        data class New(val requestBody: MoveProductsFromFavoriteListRequestBody) : Params()

    }
}
