/*
 * Fetches one page of the products stored in a favorites list, identified by list id. Params
 * carries the id with an offset and a limit that go unchanged to the data source. The returned
 * Single passes through doChecks with the optional response and failure checks.
 */
package ro.calmero.android.cleancode.favorites.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesListingResponse

class GetProductsFavoritesListsByIdTask(
    private val favoritesRepository: FavoritesDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<FavoritesListingResponse>,
        GetProductsFavoritesListsByIdTask.Params>(
    responseChecks,
    failureChecks
) {

    override fun buildUseCaseSingle(params: Params?)
            : Single<DataSourceResponse<FavoritesListingResponse>> {

        // A null params throws IllegalArgumentException while building. Unlike the hash lookup,
        // Params has no default paging values, so callers must supply both the offset and the
        // limit.
        return params?.let { par ->
            favoritesRepository.getProductsFromFavoriteListId(
                listId = par.favListId,
                pageOffset = par.pageOffset,
                pageLimit = par.pageLimit
            ).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }


    data class Params(val favListId: String, val pageOffset: Int, val pageLimit: Int)

}
