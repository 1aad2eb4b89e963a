/*
 * Fetches a favorites list by its hash as a single reactive result. The hash and paging values
 * from Params go to the favorites data source, and the resulting Single runs through doChecks with
 * the response and failure checks given to the constructor. Either of those checks may be null.
 */
package ro.calmero.android.cleancode.favorites.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.domain.model.response.AddFavoriteListResponse

class GetFavoritesListsByHashTask(
    private val favoritesRepository: FavoritesDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<AddFavoriteListResponse>, GetFavoritesListsByHashTask.Params>(
    responseChecks,
    failureChecks
) {

    override fun buildUseCaseSingle(params: GetFavoritesListsByHashTask.Params?)
            : Single<DataSourceResponse<AddFavoriteListResponse>> {

        // A null params throws IllegalArgumentException while building instead of yielding a
        // Single. Otherwise the data source call gets the Params values by name, with offset and
        // limit defaulting to 0 when omitted.
        return params?.let { par ->
            favoritesRepository.getFavoriteListByHash(
                hash = par.hash,
                pageOffset = par.pageOffset,
                pageLimit = par.pageLimit
            ).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(
        val hash: String,
        val pageOffset: Int = 0,
        val pageLimit: Int = 0
    )
}
