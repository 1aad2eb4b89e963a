/*
 * Declares the view and presenter sides of a screen that lists reviews tied to a user. The
 * presenter handles paging, likes, opening review details, refreshing and loading user details.
 * The view adds items, redraws one row, toggles loading and empty states, updates user data and
 * opens details or login.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.DisplayableReviewItem
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ProductReviewUser
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.Review
import ro.calmero.android.utils.objects.BaseView

interface ContractUserReviews {

    interface View : BaseView<Presenter> {

        fun addData(data: List<DisplayableReviewItem>, forceRefresh: Boolean)

        fun showEmptyView()

        fun hideEmptyView()

        fun updateItem(position: Int, item: DisplayableReviewItem)

        fun showLoading()

        fun hideLoading()

        fun openReviewDetails(review: Review)

        fun openLoginScreen()

        fun showBlueReviewsEmptyState(isBlueReviewEnabled: Boolean)

        fun updateUserData(newUserData: ProductReviewUser)
    }

    interface Presenter : RxBasePresenter {

        /**
         * Takes the same three scroll values as handleLoadMoreLogic in the product reviews listing
         * contract.
         */
        fun handleLoadMoreLogic(firstVisibleItemPos: Int, itemCount: Int, childCount: Int)

        fun likeReview(position: Int, review: Review)

        fun getReviewDetails(review: Review)

        fun refreshData()

        fun isOnOtherUserReviews(): Boolean

        fun loadUserDetails()

    }
}
