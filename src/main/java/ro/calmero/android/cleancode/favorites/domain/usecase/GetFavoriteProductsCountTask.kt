/*
 * Counts favorite products by fetching all pnks from the data source and returning the size of the
 * list. Unlike the pnk task, it takes no response or failure checks and never calls doChecks.
 */
package ro.calmero.android.cleancode.favorites.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesPnksResponse

class GetFavoriteProductsCountTask(private val repo: FavoritesDataSource) :
    SingleUseCaseWithChecks<Int, Any?>() {
    override fun buildUseCaseSingle(params: Any?): Single<Int> {
        // Any missing or mistyped part of the response yields 0.
        return repo.getAllProductPnks().map { response ->
            (response as? DataSourceResponse<*>)
                ?.let { (it.data as? FavoritesPnksResponse)?.data?.items ?: emptyList() }
                ?.size?: 0
        }
    }
}
