/*
 * Fetches one favorites list by its id and returns the data source's Single after it passes
 * through doChecks with the constructor's optional response and failure checks. It takes a single
 * id and no paging values, yet yields the same AddFavoriteListResponse wrapper as the hash lookup.
 */
package ro.calmero.android.cleancode.favorites.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.domain.model.response.AddFavoriteListResponse

class GetFavoritesListsByIdTask(
    private val favoritesRepository: FavoritesDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<AddFavoriteListResponse>, GetFavoritesListsByIdTask.Params>(
    responseChecks,
    failureChecks
) {

    override fun buildUseCaseSingle(params: GetFavoritesListsByIdTask.Params?)
            : Single<DataSourceResponse<AddFavoriteListResponse>> {

        // A null params throws IllegalArgumentException instead of producing a Single, so the data
        // source is never called in that case.
        return params?.let { par ->
            favoritesRepository.getFavoriteListById(
                par.favListId
            ).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }


    data class Params(
        val favListId: String
    )
}
