/*
 * Declares the view and presenter contract for the favorites screen as a whole. The presenter
 * loads, shares, moves and deletes favorite lists and products. The view receives pager data, tab
 * and title updates, menu visibility and deletion results. Each side is typed on the other through
 * BaseView, and the presenter extends RxBasePresenter.
 */
package ro.calmero.android.cleancode.favorites.presentation

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.favorites.presentation.model.Favorite
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.utils.objects.BaseView

interface ContractFavoritesActivity {

    interface View :
        BaseView<Presenter> {

        fun showShareChooser(listToShare: Favorite)

        fun setViewPagerData(items: List<Favorite>)

        fun toggleMenuVisibility(isVisible: Boolean)
        fun notifyTabsTitleChange()
        fun updateTabs(newData: List<Favorite>)
        fun notifyAdapterChange()
        fun trackRemoveFromFavorite(products: List<ProductListingModel>)
        fun showDeletedSuccessfully(deletedFavProducts: List<ProductListingModel>)

    }

    interface Presenter : RxBasePresenter {
        fun updateTitles()
        fun getFavoriteLists()
        fun getFavoriteListByHash(hash: String)
        fun makeFavoriteListPublic(list: Favorite)
        /**
         * A call with only two arguments, or with a null or Boolean? third argument, resolves
         * here. A non-null Boolean resolves to the overload below as the more specific type, and
         * naming the argument makes the choice explicit.
         */
        fun moveProducts(to: Favorite, products: List<ProductListingModel>, isAdd: Boolean? = null)
        fun moveProducts(to: Favorite, products: List<ProductListingModel>, isAllProductsTab: Boolean)
        fun restart()
        fun isMemoryDataDirty(): Boolean
        fun deleteFavoriteList(favorite: Favorite)
        fun deleteProducts(products: List<ProductListingModel>)
    }
}
