/*
 * Adds products to a favorites list or removes them from it through the data source, then updates
 * the favorites bottom-nav badge. Params.shouldAdd picks which data source call is made. When the
 * returned Completable completes, the badge observer receives a signed count of the products sent.
 * If the call fails or never completes, nothing is emitted.
 */
package ro.calmero.android.cleancode.favorites.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.cross_components_observers.CrossComponentsObserverDIHelper
import ro.calmero.android.utils.cross_components_observers.badges.BottomNavBadgePayload

class AddRemoveProductsToFavoritesTask(private val repo: FavoritesDataSource) :
    CompletableUseCase<AddRemoveProductsToFavoritesTask.Params>() {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        params?.let {
            // Both branches send the same referer, query ref, list id and products; only the
            // direction differs.
            val completable =  if (it.shouldAdd) {
                repo.addProducts(it.headerReferer,it.queryRef, it.listId, it.products)
            } else {
                repo.removeProducts(it.headerReferer,it.queryRef, it.listId, it.products)
            }
            // The delta is the number of products passed in, not a count of how many the data
            // source actually changed.
            return completable.doOnComplete {
                CrossComponentsObserverDIHelper.bottomNavBadgeObserver
                    .emit(BottomNavBadgePayload.FavouritesBottomNavBadgePayload(getDifference(it)))
            }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    /**
     * Gives the signed badge delta. For example, removing 3 products gives 3 * -1 = -3, and an
     * empty list gives 0.
     */
    private fun getDifference(params: Params): Int {
        return params.products.size * toMultiplier(params.shouldAdd)
    }

    private fun toMultiplier(shouldAdd: Boolean): Int =
        if (shouldAdd) 1 else -1

    data class Params(val shouldAdd: Boolean,
                      val listId: String?,
                      val products: List<Product>,
                      val headerReferer: String? = null,
                      val queryRef: String? = null)

}
