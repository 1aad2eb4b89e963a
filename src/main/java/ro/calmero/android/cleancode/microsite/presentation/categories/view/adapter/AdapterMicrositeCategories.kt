/*
 * RecyclerView adapter for the microsite categories list, built on ListDelegationAdapter. init
 * registers one delegate per view-type id, and the library asks each delegate which items it
 * renders. All methods work on the single mutable items list. setData replaces the list wholesale
 * with a full refresh, while addItem and removeItem change one row and send a targeted
 * notification. getLastSectionTabItemForPosition searches the list around a given position range
 * for a section title row.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeCategoriesItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryItemTitle
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryMore
import ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.delegate.MicrositeCategoriesBannerAdapterDelegate
import ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.delegate.MicrositeCategoriesCampaignBannerAdapterDelegate
import ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.delegate.MicrositeCategoriesMoreAdapterDelegate
import ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.delegate.MicrositeCategoriesProductAdapterDelegate
import ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.delegate.MicrositeCategoriesTitleAdapterDelegate
import ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.vh.MicrositeCategoriesProductVH
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate.RecommendationsAccessoriesAdapterDelegate3
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate.RecommendationsListAdapterDelegate
import ro.calmero.android.holders.Banner

class AdapterMicrositeCategories(
    isVendorRatingEnabled: Boolean,
    isUnfairPriceEnabled: Boolean,
    callback: MicrositeCategoriesProductVH.MicrositeProductVhListener,
    onClickMoreFn: (MicrositeCategoryMore) -> Unit,
    onClickTitleMoreFn: (MicrositeCategoryItemTitle) -> Unit,
    onBannerSelectedFn: (Banner, String) -> Unit,
    onBannerImpressionFn: (Banner, String) -> Unit,
    productRecommendationsListener: ProductRecommendationListener,
    trackingListener: RecommendationTrackingListener? = null,
    badgesTypeToDisplay: List<String>? = null,
    onCloseAccesoriesListener: ((Recommendations) -> Unit)? = null,
) : ListDelegationAdapter<MutableList<DisplayableMicrositeCategoriesItem>>() {

    /**
     * Keys for delegatesManager. Each id is registered exactly once in init and must stay
     * distinct.
     */
    companion object {
        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_PRODUCT_HERO = 1
        const val VIEW_TYPE_PRODUCT = 2
        const val VIEW_TYPE_SEE_MORE = 3
        const val VIEW_TYPE_BANNER = 4
        const val VIEW_TYPE_CAMPAIGN_BANNER = 5
        const val VIEW_TYPE_WOW_DEALS = 6
        const val VIEW_TYPE_ACCESSORIES_REC = 7
    }

    init {
        delegatesManager.apply {
            addDelegate(VIEW_TYPE_TITLE, MicrositeCategoriesTitleAdapterDelegate(onClickTitleMoreFn))
            // Hero and regular products share one delegate class, told apart only by
            // heroMode, so both must get the same flags.
            addDelegate(VIEW_TYPE_PRODUCT_HERO, MicrositeCategoriesProductAdapterDelegate(
                    heroMode = true,
                    isVendorRatingEnabled = isVendorRatingEnabled,
                    isUnfairPriceEnabled = isUnfairPriceEnabled,
                    callback = callback,
                    badgesTypeToDisplay = badgesTypeToDisplay
            ))
            addDelegate(VIEW_TYPE_PRODUCT, MicrositeCategoriesProductAdapterDelegate(
                    heroMode = false,
                    isVendorRatingEnabled = isVendorRatingEnabled,
                    isUnfairPriceEnabled = isUnfairPriceEnabled,
                    callback = callback,
                    badgesTypeToDisplay = badgesTypeToDisplay
            ))
            addDelegate(VIEW_TYPE_SEE_MORE, MicrositeCategoriesMoreAdapterDelegate(onClickMoreFn))
            addDelegate(VIEW_TYPE_BANNER, MicrositeCategoriesBannerAdapterDelegate(
                   onBannerSelectedFn, onBannerImpressionFn
            ))
            addDelegate(VIEW_TYPE_CAMPAIGN_BANNER, MicrositeCategoriesCampaignBannerAdapterDelegate())
            addDelegate(VIEW_TYPE_WOW_DEALS, RecommendationsListAdapterDelegate(productRecommendationsListener,
                trackingListener = trackingListener))
            addDelegate(VIEW_TYPE_ACCESSORIES_REC, RecommendationsAccessoriesAdapterDelegate3(productRecommendationsListener,onCloseAccesoriesListener, trackingListener))
        }

        // ListDelegationAdapter starts with no list, so this assignment must happen before
        // setData, addItem or removeItem use items.
        items = ArrayList()
    }

    /**
     * Copies data into the adapter's own list, so later changes to the caller's list are not seen.
     * The full notify redraws every row.
     */
    fun setData(data: List<DisplayableMicrositeCategoriesItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun getItemForPosition(position: Int): DisplayableMicrositeCategoriesItem? {
        // Gives null for an out-of-range position instead of throwing.
        return items.getOrNull(position)
    }

    fun getPositionForItem(item: DisplayableMicrositeCategoriesItem): Int {
        // Matches by equals and gives -1 when the item is absent. removeItem matches by identity
        // instead, so an equal but distinct object is found here but not removed there.
        return items.indexOf(item)
    }

    /**
     * Runs up to three searches in turn and returns the first title found. getOrNull lets the
     * windows run past either end of the list without failing.
     */
    fun getLastSectionTabItemForPosition(firstPos: Int, lastPos: Int, totalItems: Int): MicrositeCategoryItemTitle? {
        // Near the bottom of the list, for example totalItems 20 and lastPos 17, the search runs
        // backward from the end. This lets a later section's title win even when it has not
        // reached firstPos.
        if (totalItems - lastPos < 4) {
            for (i in totalItems downTo firstPos) {
                val item = items.getOrNull(i)
                if (item is MicrositeCategoryItemTitle) {
                    return item
                }
            }
        }
        // Otherwise, or when the first search found nothing, this finds the nearest title at or
        // above firstPos, which is the section containing that row.
        for (i in firstPos downTo 0) {
            val item = items.getOrNull(i)
            if (item is MicrositeCategoryItemTitle) {
                return item
            }
        }
        // Fallback for when no title lies at or before firstPos. For example, firstPos 0 with the
        // first title at index 2 is found here.
        for (i in firstPos..(firstPos + 3)) {
            val item = items.getOrNull(i)
            if (item is MicrositeCategoryItemTitle) {
                return item
            }
        }

        // No title within any of the searched windows.
        return null
    }

    fun addItem(position: Int, item: DisplayableMicrositeCategoriesItem) {
        // A negative position, or one at or past the end, appends instead. For example, size 5
        // with position 7 inserts at 5.
        val pos = position.takeIf { it in items.indices } ?: items.size
        items.add(pos, item)
        notifyItemInserted(pos)
    }

    fun removeItem(item: DisplayableMicrositeCategoriesItem) {
        if (itemCount > 0) {
            // Matches by identity and takes only the first occurrence. An item that is not in the
            // list leaves the list unchanged with no notification.
            val position = items.indexOfFirst { it === item }.takeIf { it > -1 }
            position?.let {
                items.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }
}
