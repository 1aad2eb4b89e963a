/*
 * Fetches one page of favorite products from the data source using an offset and a limit, and
 * returns the checked response as a Single. The optional response and failure checks go to the
 * base class, and doChecks applies them to the data source's Single.
 */
package ro.calmero.android.cleancode.favorites.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesListingResponse

class GetAllFavoritesProductsTask(private val repo: FavoritesDataSource,
                                  responseChecks: ResponseChecks? = null,
                                  failureChecks: FailureChecks? = null
) :
    SingleUseCaseWithChecks<DataSourceResponse<FavoritesListingResponse>, GetAllFavoritesProductsTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<FavoritesListingResponse>> {
        // Offset and limit pass through unchanged with no range check here; null params throws
        // IllegalArgumentException.
        params?.let{ return repo.getAllFavoritesProducts(it.pageOffset, it.pageLimit).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(val pageOffset: Int, val pageLimit: Int)
}
