/*
 * Drives the home screen list. The adapter holds a list of DisplayableHomeItem and, in init, hands
 * each kind of row to an adapter delegate registered under a fixed view type, passing each
 * delegate the constructor callbacks it needs. Callers can replace the whole list with setData,
 * which diffs it against the current rows through HomeDiffCallback. They can also patch single
 * rows with addItem, updateItem and removeItem. Each of these edits the shared items list in place
 * first and then sends the matching RecyclerView notification. Banner carousel holders auto-scroll
 * only while they are attached to the window.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import ro.calmero.android.cleancode.categories_new.data.model.HorizontalCategoryItem
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.presentation.categories.CategoriesAdapterDelegate
import ro.calmero.android.cleancode.categories_new.presentation.categories.CategoriesItem
import ro.calmero.android.cleancode.home._quickLink.data.response.HomeQuickLinkResponse
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeAppNotificationItem
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.data.model.HomeButtonsItem
import ro.calmero.android.cleancode.home.data.model.HomeBuyAgainItem
import ro.calmero.android.cleancode.home.data.model.HomeChangeNotificationStatusItem
import ro.calmero.android.cleancode.home.data.model.HomeDeliveryEstimationLocationItem
import ro.calmero.android.cleancode.home.data.model.HomeEmptyHistoryItem
import ro.calmero.android.cleancode.home.data.model.HomeFlashDealsItem
import ro.calmero.android.cleancode.home.data.model.HomeHorizontalCategoriesItem
import ro.calmero.android.cleancode.home.data.model.HomeStoriesItem
import ro.calmero.android.cleancode.home.data.model.HomeSubBannerItem
import ro.calmero.android.cleancode.home.domain.model.HomeInteractionWidget
import ro.calmero.android.cleancode.home.domain.model.HomeInteractionWidgetType
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.HomeBannerAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.HomeBannerFullAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.HomeButtonsAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.HomeChangeNotificationStatusAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.HomeDeliveryEstimationLocationAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.HomeEmptyHistoryAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.HomeHorizontalAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.HomeInteractionWidgetAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.HomeQrOrdersAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.HomeQuickLinkAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.HomeSearchSpaceAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.HomeStoriesAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.HomeSubBannerAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.LegalDisclaimerAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.MockItemAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.bannerscarousel.BannersCarouselLegacyAdapterDelegate
import ro.calmero.android.cleancode.home.presentation.view.bannerscarousel.BannersCarouselUIModel
import ro.calmero.android.cleancode.home.presentation.view.bannerscarousel.BannersCarouselVH
import ro.calmero.android.cleancode.inappnotification.v2.AppNotificationListener
import ro.calmero.android.cleancode.orders.domain.HomeOrdersDomainModel
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate.RecommendationsFlashDealsAdapterDelegate
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate.RecommendationsNewListAdapterDelegate
import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel
import ro.calmero.android.cleancode.vouchers.data.model.WidgetVoucher
import ro.calmero.android.cleancode.vouchers.presentation.widget.VouchersWidgetAdapterDelegate
import ro.calmero.android.cleancode.vouchers.presentation.widget.VouchersWidgetListingItem
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * The constructor parameters are not kept as properties. They are only handed to delegates during
 * init, so the callbacks are fixed for the adapter's lifetime. onBannerSelectedFn and
 * onBannerImpressionFn are shared by five delegates: buttons, banner, sub banner, full banner and
 * carousel. The nullable callbacks default to null and are passed on unchanged.
 */
class HomeContentAdapter(
    onBannerSelectedFn: (Banner, String) -> Unit,
    onBannerImpressionFn: (Banner, String) -> Unit,
    onCategoryClickedFn: (category: CategoryNew) -> Unit,
    appNotificationListener: AppNotificationListener,
    flashDealsTimerListener: FlashDealsTimerView.TimerListener,
    productRecommendationListener: ProductRecommendationListener,
    onRecommendationsViewMoreClickFn: (category: SubCategory, trackingData: TrackingData?) -> Unit,
    onFlashDealsViewMoreClickFn: (url: String, trackingData: TrackingData?) -> Unit,
    onClickVoucherFn: (WidgetVoucher, voucherPosition: Int) -> Unit,
    trackingListener: RecommendationTrackingListener? = null,
    onDominantColorReadyFn: (grayscale: Boolean) -> Unit,
    onClickViewAllCategoriesFn: (() -> Unit)? = null,
    onHorizontalCategoryClickedFn: (savedCategory: HorizontalCategoryItem, index: Int) -> Unit,
    onStoriesClickFn: (storyUiModel: StoryListingUiModel.StoryUiModel, index: Int) -> Unit,
    onQrOrderClickFn: ((order: HomeOrdersDomainModel?) -> Unit)? = null,
    onClickDeliveryEstimationLocation: () -> Unit,
    onInteractionWidgetClickFn: (HomeInteractionWidgetType) -> Unit,
    onQuickLinkClickFn: ((url: String, trackingId: Int?) -> Unit)? = null,
    onDismissNotificationInfoClick: (() -> Unit)? = null,
    onPushNotificationStatusUpdateFn: (() -> Unit)? = null,
) : ListDelegationAdapter<List<DisplayableHomeItem>>() {

    /**
     * Each addDelegate call binds a view type key to one delegate. A row's view type is the key of
     * the delegate that claims that row, so every key must be distinct. The delegates manager
     * rejects a second registration under a key that is already in use.
     */
    init {
        delegatesManager.addDelegate(
            VIEW_TYPE_BUTTONS,
            HomeButtonsAdapterDelegate(onBannerSelectedFn, onBannerImpressionFn)
        )
        // The flash deals row gets the same product listener, view-more callback and tracking
        // listener as the recommendation list below. It also gets the timer listener and its own
        // view-more callback, which receives a url and optional tracking data.
        delegatesManager.addDelegate(
            VIEW_TYPE_FLASH_DEALS,
            RecommendationsFlashDealsAdapterDelegate(
                productRecommendationListener,
                onRecommendationsViewMoreClickFn,
                trackingListener,
                flashDealsTimerListener,
                onFlashDealsViewMoreClickFn,
            )
        )
        // A trackingListener of null, the constructor default, is passed through as is to both
        // recommendation delegates.
        delegatesManager.addDelegate(
            ITEM_VIEW_TYPE_RECOMMENDATION_NEW_LIST,
            RecommendationsNewListAdapterDelegate(
                productRecommendationListener,
                onRecommendationsViewMoreClickFn,
                trackingListener,
            )
        )
        delegatesManager.addDelegate(VIEW_TYPE_HISTORY, HomeEmptyHistoryAdapterDelegate())
        delegatesManager.addDelegate(
            VIEW_TYPE_BANNER,
            HomeBannerAdapterDelegate(onBannerSelectedFn, onBannerImpressionFn)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_SUB_BANNER,
            HomeSubBannerAdapterDelegate(onBannerSelectedFn, onBannerImpressionFn)
        )
        // Besides the banner callbacks, the full-width banner reports onDominantColorReadyFn with
        // a grayscale flag. The carousel delegate further down receives the same callback, so both
        // can report through it.
        delegatesManager.addDelegate(
            VIEW_TYPE_BANNER_FULL,
            HomeBannerFullAdapterDelegate(
                onBannerSelectedFn,
                onBannerImpressionFn,
                onDominantColorReadyFn
            )
        )
        delegatesManager.addDelegate(VIEW_TYPE_SEARCH_SPACE, HomeSearchSpaceAdapterDelegate())
        delegatesManager.addDelegate(VIEW_TYPE_VOUCHERS_WIDGET, VouchersWidgetAdapterDelegate(onClickVoucherFn))
        // The categories delegate is built with isFromHome = true. The optional view-all callback
        // may be null here.
        delegatesManager.addDelegate(
            VIEW_TYPE_CATEGORIES,
            CategoriesAdapterDelegate(
                onClickCategoryFn = onCategoryClickedFn,
                isFromHome = true,
                onClickViewAllCategoriesFn = onClickViewAllCategoriesFn
            )
        )
        delegatesManager.addDelegate(VIEW_TYPE_HORIZONTAL_CATEGORIES, HomeHorizontalAdapterDelegate(onHorizontalCategoryClickedFn))
        delegatesManager.addDelegate(VIEW_TYPE_INTERACTION_WIDGET, HomeInteractionWidgetAdapterDelegate(onInteractionWidgetClickFn))
        delegatesManager.addDelegate(VIEW_TYPE_LEGAL_DISCLAIMER, LegalDisclaimerAdapterDelegate())
        delegatesManager.addDelegate(VIEW_TYPE_STORIES, HomeStoriesAdapterDelegate(onStoriesClickFn))
        // onQrOrderClickFn may be null, and its argument is a nullable order.
        delegatesManager.addDelegate(VIEW_TYPE_ORDERS_QR_CODE, HomeQrOrdersAdapterDelegate(onQrOrderClickFn))
        delegatesManager.addDelegate(VIEW_TYPE_ITEM_DELIVERY_ESTIMATION_LOCATION, HomeDeliveryEstimationLocationAdapterDelegate(
            onClickDeliveryEstimationLocation
        ))
        // onQuickLinkClickFn may be null. When called, it receives a url and a nullable tracking
        // id.
        delegatesManager.addDelegate(ITEM_VIEW_QUICK_LINK, HomeQuickLinkAdapterDelegate(onQuickLinkClickFn))
        delegatesManager.addDelegate(
            VIEW_TYPE_BANNERS_CAROUSEL,
            BannersCarouselLegacyAdapterDelegate(
                onBannerSelectedFn = onBannerSelectedFn,
                onBannerImpressionFn = onBannerImpressionFn,
                onDominantColorReadyFn = onDominantColorReadyFn,
            )
        )
        // Both notification callbacks are optional and default to null.
        delegatesManager.addDelegate(
            VIEW_TYPE_PUSH_NOTIFICATION,
            HomeChangeNotificationStatusAdapterDelegate(
                onDismissNotificationInfoClick,
                onPushNotificationStatusUpdateFn
            )
        )
        // -------------------------- MOCK ---------------
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_BANNER,
            MockItemAdapterDelegate(HomeBannerItem::class.java)
        )
        // Like the banner entry just above, each remaining mock registration pairs its own view
        // type with one model class, given to MockItemAdapterDelegate. The mock keys also share
        // the one key space with the real ones, so they must not reuse any real view type value.
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_BANNERS_CAROUSEL,
            MockItemAdapterDelegate(BannersCarouselUIModel::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_BUTTONS,
            MockItemAdapterDelegate(HomeButtonsItem::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_SUB_BANNER,
            MockItemAdapterDelegate(HomeSubBannerItem::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_CATEGORIES,
            MockItemAdapterDelegate(CategoriesItem::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_APP_NOTIF,
            MockItemAdapterDelegate(HomeAppNotificationItem::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_RECOMMENDATIONS,
            MockItemAdapterDelegate(Recommendations::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_HISTORY,
            MockItemAdapterDelegate(HomeEmptyHistoryItem::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_BUY_AGAIN,
            MockItemAdapterDelegate(HomeBuyAgainItem::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_FLASH_DEALS,
            MockItemAdapterDelegate(HomeFlashDealsItem::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_VOUCHERS_WIDGET,
            MockItemAdapterDelegate(VouchersWidgetListingItem::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_HORIZONTAL_CATEGORIES,
            MockItemAdapterDelegate(HomeHorizontalCategoriesItem::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_STORIES,
            MockItemAdapterDelegate(HomeStoriesItem::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_ORDERS_QR,
            MockItemAdapterDelegate(HomeOrdersDomainModel::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_DELIVERY_ESTIMATION_LOCATION,
            MockItemAdapterDelegate(HomeDeliveryEstimationLocationItem::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_INTERACTION_WIDGET,
            MockItemAdapterDelegate(HomeInteractionWidget::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_QUICK_LINK,
            MockItemAdapterDelegate(HomeQuickLinkResponse::class.java)
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_PUSH_NOTIFICATION,
            MockItemAdapterDelegate(HomeChangeNotificationStatusItem::class.java)
        )

        // Starting with an empty MutableList makes the item count zero until data arrives. It also
        // lets every mutator below cast items to MutableList. Assigning a read-only list to items
        // elsewhere would make those casts or the in-place edits fail.
        items = mutableListOf()
    }

    /**
     * These values travel as the payload argument of updateItem into notifyItemChanged. Delegates
     * then see them in the payloads list of a partial bind instead of a full rebind.
     */
    enum class Payload { IN_VIEW_PORT, FORCE_UPDATE }

    /**
     * Replaces every row at once and lets DiffUtil work out the minimal inserts, removals, moves
     * and changes. Because HomeDiffCallback matches rows by identity, a newly built but equal
     * object counts as a different row. That row is removed and reinserted rather than updated in
     * place.
     */
    fun setData(newItems: List<DisplayableHomeItem>) {
        // oldItems is the same list object as items, not a copy, so it changes as soon as items is
        // cleared.
        val oldItems = items

        // calculateDiff runs to completion right here and keeps its result, so it reads the old
        // contents before clear runs. If this call moved below the clear and addAll, the new list
        // would be compared with itself and no change would be dispatched. Example: old [A, B],
        // new [A, C], where A is the same instance in both. DiffUtil keeps A, removes B and
        // inserts C at position 1.
        val diff = DiffUtil.calculateDiff(HomeDiffCallback(oldItems, newItems))
        (items as MutableList<DisplayableHomeItem>).run {
            clear()
            addAll(newItems)
        }
        // Updates are sent only after the list holds the new rows, so any bind they trigger reads
        // the new data at the new positions.
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Inserts one row and shifts the rows after it down by one. A null position appends: with
     * three rows, position null becomes 3 and the row lands last. An explicit position must lie in
     * 0..size. Outside that range, MutableList.add throws IndexOutOfBoundsException before any
     * notification is sent.
     */
    fun addItem(position: Int? = null, item: DisplayableHomeItem) {
        val targetPosition = position ?: items.size
        (items as MutableList<DisplayableHomeItem>).add(targetPosition, item)
        // Only the inserted position is notified. The rows that moved down are renumbered by
        // RecyclerView itself, without being rebound.
        notifyItemInserted(targetPosition)
    }

    /**
     * Swaps the row at position for item and asks RecyclerView to rebind that one row.
     */
    fun updateItem(position: Int, item: DisplayableHomeItem, payload: Payload? = null) {
        // A position outside the current indices is silently ignored: nothing is stored and
        // nothing is notified. For example, with three rows, position 3 or -1 does nothing.
        if (position in items.indices) {
            (items as MutableList<DisplayableHomeItem>)[position] = item
            // With a null payload the row is fully rebound. With a Payload value, the delegate
            // receives it in the payloads list, possibly merged with other pending payloads for
            // the same row.
            notifyItemChanged(position, payload)
        }
    }

    /**
     * Deletes one row. Out-of-range positions are ignored in the same way as in updateItem.
     */
    fun removeItem(position: Int) {
        if (position in items.indices) {
            (items as MutableList<DisplayableHomeItem>).removeAt(position)
            // Later rows shift up by one. For example, removing position 1 from [A, B, C] leaves
            // [A, C], with C now at position 1.
            notifyItemRemoved(position)
        }
    }

    /**
     * The base implementation runs first, then carousel holders start scrolling. Other holder
     * types are unaffected because the safe cast yields null for them.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? BannersCarouselVH)?.startAutoScroll()
    }

    /**
     * Stopping on detach means a carousel scrolled off screen or recycled no longer auto-scrolls.
     * It starts again the next time its holder is attached.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? BannersCarouselVH)?.stopAutoScroll()
    }

    /**
     * The values are not sequential and not grouped by kind; for example, 1003 is a mock type
     * among real ones. A new view type must differ from every value here, or its registration in
     * init will be rejected.
     */
    companion object {
        const val VIEW_TYPE_BUTTONS = 1
        const val VIEW_TYPE_CATEGORIES = 2
        const val VIEW_TYPE_FLASH_DEALS = 4
        const val ITEM_VIEW_TYPE_RECOMMENDATION_NEW_LIST = 1005
        const val VIEW_TYPE_HISTORY = 8
        const val VIEW_TYPE_BANNER = 9
        const val VIEW_TYPE_SUB_BANNER = 11
        const val VIEW_TYPE_BANNER_FULL = 13
        const val VIEW_TYPE_SEARCH_SPACE = 101
        const val VIEW_TYPE_VOUCHERS_WIDGET = 15
        const val VIEW_TYPE_HORIZONTAL_CATEGORIES = 32
        const val VIEW_TYPE_INTERACTION_WIDGET = 33
        const val VIEW_TYPE_LEGAL_DISCLAIMER = 1000
        const val VIEW_TYPE_STORIES = 1001
        const val VIEW_TYPE_ORDERS_QR_CODE = 1002
        const val VIEW_TYPE_ITEM_DELIVERY_ESTIMATION_LOCATION = 1004
        const val VIEW_TYPE_PUSH_NOTIFICATION       = 1008
        const val ITEM_VIEW_QUICK_LINK = 1006

        const val VIEW_TYPE_BANNERS_CAROUSEL = 1007

        const val VIEW_TYPE_MOCK_ITEM_BUTTONS = 17
        const val VIEW_TYPE_MOCK_ITEM_SUB_BANNER = 18
        const val VIEW_TYPE_MOCK_ITEM_HISTORY = 22
        const val VIEW_TYPE_MOCK_ITEM_BUY_AGAIN = 23
        const val VIEW_TYPE_MOCK_ITEM_CATEGORIES = 27
        const val VIEW_TYPE_MOCK_ITEM_FLASH_DEALS = 24
        const val VIEW_TYPE_MOCK_ITEM_APP_NOTIF = 20
        const val VIEW_TYPE_MOCK_ITEM_RECOMMENDATIONS = 21
        const val VIEW_TYPE_MOCK_ITEM_BANNER = 26
        const val VIEW_TYPE_MOCK_ITEM_VOUCHERS_WIDGET = 25
        const val VIEW_TYPE_MOCK_ITEM_HORIZONTAL_CATEGORIES = 1003
        const val VIEW_TYPE_MOCK_ITEM_STORIES = 29
        const val VIEW_TYPE_MOCK_ITEM_PUSH_NOTIFICATION = 106
        const val VIEW_TYPE_MOCK_ITEM_ORDERS_QR = 31
        const val VIEW_TYPE_MOCK_DELIVERY_ESTIMATION_LOCATION = 102
        const val VIEW_TYPE_MOCK_INTERACTION_WIDGET = 103
        const val VIEW_TYPE_MOCK_QUICK_LINK = 104
        const val VIEW_TYPE_MOCK_ITEM_BANNERS_CAROUSEL = 105
    }
}
