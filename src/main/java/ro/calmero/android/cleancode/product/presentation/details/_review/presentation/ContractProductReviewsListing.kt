/*
 * Declares the view and presenter sides of the product reviews listing screen. The presenter takes
 * scroll positions, likes, sorting, filters and search queries. The view is told to add review
 * items, redraw a single row or the header, toggle loading and empty states, show filtered items,
 * and open the login or add-review screens.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.AddReviewStartingFlow
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.FilterHolderModel
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.SortOption
import ro.calmero.android.utils.objects.BaseView
import ro.calmero.android.utils.objects.tracking.TrackableProduct

interface ContractProductReviewsListing {

    interface View : BaseView<Presenter> {

        /**
         * The replace flag lets one call either swap out the shown items or add to them.
         */
        fun addData(data: List<DisplayableReviewItem>, replace: Boolean)

        fun toggleLoading(showLoading: Boolean)

        fun toggleEmptyState(showEmptyState: Boolean)

        fun editReview(review: Review)

        /**
         * Takes a row index with the new item, so a single row can be redrawn without resending
         * the whole list.
         */
        fun updateItem(position: Int, item: DisplayableReviewItem)

        fun updateHeader(item: DisplayableReviewItem)

        fun openLoginScreen()

        fun showAddReview(product: Product, addReviewStartingFlow: AddReviewStartingFlow?)

        fun showFilteredItems(filteredItems: List<DisplayableReviewItem>)

        fun trackSearch(term: String, product: TrackableProduct)
    }

    interface Presenter : RxBasePresenter {

        /**
         * Takes the first visible index, the total item count and the visible child count, which
         * is enough to tell how close scrolling is to the end.
         */
        fun handleLoadMoreLogic(firstVisibleItemPos: Int, itemCount: Int, childCount: Int)

        fun likeReview(position: Int, review: Review)

        fun onClickAddReview(addReviewStartingFlow: AddReviewStartingFlow?)

        fun sortItems(sortOption: SortOption)

        fun applyFilters(newFilterData: FilterHolderModel)

        /**
         * Unlike the other presenter calls, this returns its result directly instead of going
         * through the view.
         */
        fun getFilters(): FilterHolderModel

        fun clearFilters()

        fun search(query: String)

        fun clearSearch()
    }
}
