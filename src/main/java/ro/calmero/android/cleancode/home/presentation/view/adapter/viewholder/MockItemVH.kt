/*
 * Shows shimmering placeholder rows while real home content is still loading. A Delegator is built
 * with a model class, and getResIdLayout turns that class into a placeholder layout id. create
 * passes that id to newView and wraps the inflated view in a MockItemVH, whose bind only starts
 * the shimmer. matchesViewType accepts every MockItem, so the item never picks the layout: it is
 * fixed by the class each Delegator was constructed with, which defaults to Recommendations.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View
import android.view.ViewGroup

import io.supercharge.shimmerlayout.ShimmerLayout

import java.lang.reflect.Type

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.categories_new.presentation.categories.CategoriesItem
import ro.calmero.android.cleancode.home._quickLink.data.response.HomeQuickLinkResponse
import ro.calmero.android.cleancode.home.data.model.HomeAppNotificationItem
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.data.model.HomeBannerRegular
import ro.calmero.android.cleancode.home.data.model.HomeButtonsItem
import ro.calmero.android.cleancode.home.data.model.HomeChangeNotificationStatusItem
import ro.calmero.android.cleancode.home.data.model.HomeDeliveryEstimationLocationItem
import ro.calmero.android.cleancode.home.data.model.HomeEmptyHistoryItem
import ro.calmero.android.cleancode.home.data.model.HomeFlashDealsItem
import ro.calmero.android.cleancode.home.data.model.HomeHorizontalCategoriesItem
import ro.calmero.android.cleancode.home.data.model.HomeStoriesItem
import ro.calmero.android.cleancode.home.data.model.HomeSubBannerItem
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.home.presentation.view.bannerscarousel.BannersCarouselUIModel
import ro.calmero.android.cleancode.orders.domain.HomeOrdersDomainModel
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.vouchers.presentation.widget.VouchersWidgetListingItem

class MockItemVH(view: View) : LiveVH<MockItem>(view) {

    /**
     * These are the placeholder layout ids. The private ones are used in this file only by
     * getResIdLayout, while the last four are public so other code can refer to them directly.
     */
    companion object {
        private val RES_ID_LAYOUT = R.layout.mock_item_parent
        private val RES_ID_LAYOUT_APP_NOTIFICATION = R.layout.mock_item_app_notification
        private val RES_ID_LAYOUT_REGULAR_BANNER = R.layout.mock_item_regular_banner
        private val RES_ID_LAYOUT_BANNER = R.layout.mock_item_banner
        private val RES_ID_LAYOUT_BUTTONS = R.layout.mock_item_buttons
        private val RES_ID_LAYOUT_SUB_BANNER = R.layout.mock_item_sub_banner
        private val RES_ID_LAYOUT_WIDGET_VOUCHER = R.layout.mock_item_widget_voucher
        private val RES_ID_LAYOUT_CATEGORIES = R.layout.mock_item_categories
        private val RES_ID_LAYOUT_HOME_WIDGETS = R.layout.mock_item_home_widgets
        private val RES_ID_LAYOUT_HOME_QR = R.layout.mock_item_home_qr_orders
        private val RES_ID_LAYOUT_HORIZONTAL_CATEGORIES = R.layout.mock_item_horizontal_categories
        private val RES_ID_LAYOUT_HOME_DELIVERY_ESTIMATION_LOCATION = R.layout.mock_item_home_delivery_estimation_location
        private val RES_ID_LAYOUT_HOME_PUSH_NOTIFICATION = R.layout.mock_item_home_push_notification
        val RES_ID_LAYOUT_RECOMMENDATION = R.layout.mock_item_recommendation
        val RES_ID_LAYOUT_PRODUCT_LISTING_GRID = R.layout.mock_item_product_listing_grid
        val RES_ID_LAYOUT_PRODUCT_AD_GRID = R.layout.mock_item_product_ad_grid
        val RES_ID_LAYOUT_PRODUCT_AD_REGULAR = R.layout.mock_item_product_ad_regular

        /**
         * Looks up the layout by Type equality against exact Class objects. A subclass, or a
         * ParameterizedType such as a List of items, matches no branch and falls back to
         * RES_ID_LAYOUT. For example, HomeFlashDealsItem::class.java gives
         * RES_ID_LAYOUT_RECOMMENDATION, the same layout as Recommendations.
         */
        fun getResIdLayout(type: Type): Int {
            val resIdLayout = when (type) {
                HomeBannerRegular::class.java -> RES_ID_LAYOUT_REGULAR_BANNER
                // A single banner and a whole carousel model share one banner placeholder.
                HomeBannerItem::class.java,
                BannersCarouselUIModel::class.java -> RES_ID_LAYOUT_BANNER
                HomeAppNotificationItem::class.java -> RES_ID_LAYOUT_APP_NOTIFICATION
                HomeButtonsItem::class.java -> RES_ID_LAYOUT_BUTTONS
                // The empty-history placeholder reuses the recommendation layout rather than
                // having one of its own.
                HomeEmptyHistoryItem::class.java,
                Recommendations::class.java -> RES_ID_LAYOUT_RECOMMENDATION
                HomeSubBannerItem::class.java -> RES_ID_LAYOUT_SUB_BANNER
                CategoriesItem::class.java -> RES_ID_LAYOUT_CATEGORIES
                HomeFlashDealsItem::class.java -> RES_ID_LAYOUT_RECOMMENDATION
                VouchersWidgetListingItem::class.java -> RES_ID_LAYOUT_WIDGET_VOUCHER
                HomeHorizontalCategoriesItem::class.java -> RES_ID_LAYOUT_HORIZONTAL_CATEGORIES
                HomeStoriesItem::class.java -> RES_ID_LAYOUT_HOME_WIDGETS
                HomeOrdersDomainModel::class.java -> RES_ID_LAYOUT_HOME_QR
                HomeDeliveryEstimationLocationItem::class.java -> RES_ID_LAYOUT_HOME_DELIVERY_ESTIMATION_LOCATION
                // Quick links reuse the delivery estimation placeholder layout.
                HomeQuickLinkResponse::class.java -> RES_ID_LAYOUT_HOME_DELIVERY_ESTIMATION_LOCATION
                HomeChangeNotificationStatusItem::class.java -> RES_ID_LAYOUT_HOME_PUSH_NOTIFICATION
                else -> RES_ID_LAYOUT
            }

            return resIdLayout
        }
    }

    /**
     * Ignores data and payloads. The nullable cast lets layouts that have no R.id.parent view skip
     * the animation, but a parent view of any other type makes the cast throw ClassCastException.
     */
    override fun bind(data: MockItem, payloads: List<Any>?) {
        val parent = itemView.findViewById(R.id.parent) as ShimmerLayout?
        parent?.startShimmerAnimation()
    }

    /**
     * It is open so subclasses can supply their own type. The type is read only in create, so
     * changing which placeholder appears means building a Delegator with a different class.
     */
    open class Delegator(val type: Type = Recommendations::class.java) : VHDelegator<MockItem>() {
        override fun matchesViewType(item: Any): Boolean = item is MockItem
        override fun create(parent: ViewGroup): MockItemVH =
            MockItemVH(newView(parent, getResIdLayout(type)))
    }
}
