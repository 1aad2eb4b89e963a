/*
 * Answers whether a product pnk is among the favorite product pnks that the data source returns,
 * emitting a Boolean.
 */
package ro.calmero.android.cleancode.favorites.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesPnksResponse

class IsProductFavoriteTask(
    private val repo: FavoritesDataSource
) : SingleUseCaseWithChecks<Boolean, IsProductFavoriteTask.Params>() {
    override fun buildUseCaseSingle(params: Params?): Single<Boolean> {
        // A null params throws IllegalArgumentException. A missing response body or item list maps
        // to false. For example, pnk "A" checked against items ["A","B"] gives true. No checks are
        // passed to the base class.
        return params?.let {
            repo
                .getAllProductPnks()
                .map { resp ->
                    (resp.data as FavoritesPnksResponse?)?.data?.items?.contains(params.pnk) ?: false
                }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(val pnk: String)
}
