/*
 * Fetches the pnk strings of all favorite products through the data source, runs doChecks on the
 * result, and maps the response to a plain list. Params are ignored, so null is accepted.
 */
package ro.calmero.android.cleancode.favorites.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesPnksResponse

class GetAllFavoriteProductPnksTask(private val repo: FavoritesDataSource,
                                    responseChecks: ResponseChecks? = null,
                                    failureChecks: FailureChecks? = null
) :
    SingleUseCaseWithChecks<List<String>, Any?>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Any?): Single<List<String>> {
        // Because of the safe casts, the result is an empty list rather than an error when the
        // response is not a DataSourceResponse holding a FavoritesPnksResponse, or when its data
        // or items are null.
        return repo.getAllProductPnks().doChecks().map { response ->
            (response as? DataSourceResponse<*>)
                ?.let { (it.data as? FavoritesPnksResponse)?.data?.items } ?: emptyList()
        }
    }
}
