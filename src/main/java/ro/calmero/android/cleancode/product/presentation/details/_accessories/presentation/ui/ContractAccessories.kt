/*
 * Declares the two sides of the accessories screen's presenter and view pair. The presenter takes
 * add-to-cart and see-more requests. The view shows loading, messages, sections and titles, and
 * receives tracking data.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AccessoriesSection
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.BaseView
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

interface ContractAccessories {
    interface View : BaseView<Presenter> {
        fun trackAddToCart(trackingData: TrackingData)
        fun setRecommTracker(recTracker: RecommendationsTracker)
        fun showLoading(isLoading: Boolean)
        /**
         * Both parameters default to null, so a caller passes either a string resource id or
         * literal text.
         */
        fun showToast(messageResId: Int? = null, message: String? = null)
        fun showMore(section: AccessoriesSection)
        fun showFullListing(accessoriesSection: AccessoriesSection)
        fun setTitle(title: String)
        fun showCategoryListing(accessoriesSections: List<AccessoriesSection>)
    }

    interface Presenter :
        RxBasePresenter {

        fun addProductToCart(product: Product, trackingData: TrackingData)
        /**
         * The section is chosen by its position, unlike the view's showMore, which receives the
         * AccessoriesSection itself.
         */
        fun seeMore(sectionIndex: Int)
    }

}
