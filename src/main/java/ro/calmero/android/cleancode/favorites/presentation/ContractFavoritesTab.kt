/*
 * Declares the view and presenter contract for one favorites tab. The presenter fetches either all
 * favorite products or the products of one list id and exposes them as LiveData of displayable
 * listing items. It also handles paging, recommendation dismissal, adult consent, notification
 * dismissal, deletion and add-to-cart. The view answers with a loading state, an empty state that
 * depends on login, toasts, item-range refreshes and add-to-cart tracking.
 */
package ro.calmero.android.cleancode.favorites.presentation

import androidx.lifecycle.LiveData

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.User
import ro.calmero.android.utils.objects.BaseView
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker

interface ContractFavoritesTab {

    interface View : BaseView<Presenter> {

        /**
         * Writing kotlin.Unit out in full means the same as leaving out the return type.
         */
        fun hideEmptyResponse(): kotlin.Unit
        fun showToast(message: Int)
        fun showLoading(show: Boolean): kotlin.Unit
        /**
         * This refreshes count items starting at startPos and passes the optional payload along.
         */
        fun updateWithPayload(startPos: Int, count: Int, payload: Any?)
        /**
         * The payload defaults to null, so callers can refresh a single position without one.
         */
        fun notifyChange(position: Int, payload: Any? = null)
        fun showEmptyResponse(isUserLoggedIn: Boolean)
        fun trackAddToCart(product: TrackableProduct, userId: String?)

    }


    interface Presenter : RxBasePresenter {

        fun getAllFavoriteProducts()
        fun getFavoritesProducts(favListId: String)
        /**
         * The view observes this LiveData instead of being handed each new list.
         */
        fun getData(): LiveData<List<DisplayableProductListingItem>>

        fun getCurrentUser(): User?
        fun handleLoadMoreLogic(firstVisibleItemPos: Int, itemCount: Int, childCount: Int)
        fun onItemVisible(position: Int)
        fun onClickRecDismiss(rec: Recommendations?)
        fun refreshAdultConsent(consent: Boolean)
        fun dismissKycNotification()
        fun restart()
        fun deleteItemsFromAdapter(deletedFavProducts: List<DisplayableProductListingItem>)
        /**
         * Both extras have defaults, so a plain call has no recommendations tracker and shows no
         * toast on success.
         */
        fun addToCart(product: Product, recTracker: RecommendationsTracker? = null, showToastOnSuccess: Boolean = false)
        fun isMoveEnabled(): Boolean
        fun isDeleteEnabled(): Boolean
    }
}
