/*
 * Feeds a RecyclerView from one mutable list of DisplayableCategoriesItem, handing each item to an
 * adapter delegate registered under a fixed view-type number. The constructor flags and callbacks
 * go straight into those delegates when the adapter is built, so the layout choices cannot change
 * for the adapter's lifetime. The four methods at the end edit the list in place and then notify
 * the RecyclerView. The view-type constants are public so the item decorations can choose spacing
 * per view type, and renumbering or adding one means updating those decorations too.
 */
package ro.calmero.android.cleancode.categories.presentation.view.adapter

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.categories.domain.model.DisplayableCategoriesItem
import ro.calmero.android.cleancode.categories.presentation.view.adapter.delegate.CategoriesBannerRoundAdapterDelegate
import ro.calmero.android.cleancode.categories.presentation.view.adapter.delegate.CategoriesOldBannerAdapterDelegate
import ro.calmero.android.cleancode.categories.presentation.view.adapter.delegate.CategoryItemPictureAdapterDelegate
import ro.calmero.android.cleancode.categories.presentation.view.adapter.delegate.CategoryOldItemAdapterDelegate
import ro.calmero.android.cleancode.categories.presentation.view.adapter.delegate.RecentlyViewedSubcategoriesAdapterDelegate
import ro.calmero.android.cleancode.home.data.model.HomeBannerRegular
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.MockItemAdapterDelegate
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate.RecommendationsGalleryAdapterDelegate
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate.RecommendationsGridAdapterDelegate
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate.RecommendationsListAdapterDelegate
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate.RecommendationsNewGridAdapterDelegate
import ro.calmero.android.holders.Banner

class AdapterCategoriesTree(
    val shouldDisplaySupracategoriesOldLayout: Boolean,
    val shouldDisplayCategoriesOldLayout: Boolean,
    val shouldDisplayCategoriesImages: Boolean,
    val columnSpan: Int,
    onClickCategory: (Category) -> Unit,
    onBannerSelectedFn: ((Banner, String) -> Unit)? = null,
    onBannerImpressionFn: ((Banner, String) -> Unit)? = null,
    onClickDeleteRecentlyViewed: ((Category) -> Unit)? = null,
    onClickDeleteAllRecentlyViewed: (() -> Unit)? = null,
    productRecommendationListener: ProductRecommendationListener,
    trackingListener: RecommendationTrackingListener? = null,
) : ListDelegationAdapter<MutableList<DisplayableCategoriesItem>>() {

    /**
     * Keys under which the delegates are registered. getItemViewType reports these numbers, and
     * both ItemDecorationCategoriesTree and ItemDecorationOldCategoriesTree compare against them,
     * so the values must stay distinct and match those classes.
     */
    companion object {
        const val VIEW_TYPE_BANNER = 0
        const val VIEW_TYPE_BANNER_ROUND = 1
        const val VIEW_TYPE_RECENTLY_VIEWED = 2
        const val VIEW_TYPE_CATEGORY = 3
        const val VIEW_TYPE_CATEGORY_PICTURE = 4
        const val VIEW_TYPE_RECOMMENDATION_LIST = 5
        const val VIEW_TYPE_RECOMMENDATION_GALLERY = 6
        const val VIEW_TYPE_RECOMMENDATION_GRID = 7
        const val VIEW_TYPE_RECOMMENDATION_NEW_GRID = 8
        const val VIEW_TYPE_MOCK_ITEM_BANNER = 9
    }

    /**
     * Each delegate is built once here from the constructor arguments. columnSpan reaches only the
     * old-style category delegate, and the nullable banner and recently viewed callbacks stay null
     * unless the caller passes them.
     */
    init {
        delegatesManager.addDelegate(
            VIEW_TYPE_RECENTLY_VIEWED,
            RecentlyViewedSubcategoriesAdapterDelegate(
                onClickCategory,
                onClickDeleteRecentlyViewed,
                onClickDeleteAllRecentlyViewed
            )
        )

        delegatesManager.addDelegate(
            VIEW_TYPE_CATEGORY,
            CategoryOldItemAdapterDelegate(
                columnSpan,
                shouldDisplaySupracategoriesOldLayout,
                shouldDisplayCategoriesOldLayout,
                onClickCategory
            )
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_CATEGORY_PICTURE,
            CategoryItemPictureAdapterDelegate(
                shouldDisplaySupracategoriesOldLayout,
                shouldDisplayCategoriesOldLayout,
                shouldDisplayCategoriesImages,
                onClickCategory
            )
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_BANNER,
            CategoriesOldBannerAdapterDelegate(
                shouldDisplayCategoriesOldLayout,
                onBannerSelectedFn,
                onBannerImpressionFn
            )
        )
        delegatesManager.addDelegate(
            VIEW_TYPE_BANNER_ROUND,
            CategoriesBannerRoundAdapterDelegate(
                shouldDisplayCategoriesOldLayout,
                onBannerSelectedFn,
                onBannerImpressionFn
            )
        )

        delegatesManager.addDelegate(
            VIEW_TYPE_RECOMMENDATION_LIST,
            RecommendationsListAdapterDelegate(
                productRecommendationListener = productRecommendationListener,
                trackingListener = trackingListener
            )
        )

        delegatesManager.addDelegate(
            VIEW_TYPE_RECOMMENDATION_GALLERY,
            RecommendationsGalleryAdapterDelegate(
                productRecommendationListener = productRecommendationListener,
                trackingListener = trackingListener
            )
        )

        delegatesManager.addDelegate(
            VIEW_TYPE_RECOMMENDATION_GRID,
            RecommendationsGridAdapterDelegate(
                productRecommendationListener = productRecommendationListener,
                trackingListener = trackingListener
            )
        )

        delegatesManager.addDelegate(
            VIEW_TYPE_RECOMMENDATION_NEW_GRID,
            RecommendationsNewGridAdapterDelegate(
                productRecommendationListener = productRecommendationListener,
                trackingListener = trackingListener
            )
        )

        delegatesManager.addDelegate(
            VIEW_TYPE_MOCK_ITEM_BANNER,
            MockItemAdapterDelegate(HomeBannerRegular::class.java)
        )

        // The list starts empty so the mutating methods below work before any data arrives.
        items = ArrayList()
    }

    /**
     * Replaces the whole content while keeping the same list instance, then redraws every row
     * because no diff is computed.
     */
    fun setData(data: List<DisplayableCategoriesItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Removes only the first element equal to item. If nothing matches, the list is unchanged but
     * a full refresh still happens.
     */
    fun removeItem(item: DisplayableCategoriesItem) {
        items.remove(item)
        notifyDataSetChanged()
    }

    fun removeItemByType(type: String) {
        // filter builds a separate list before anything is removed, so removeItem never changes
        // the list being iterated. Each match triggers its own full refresh through removeItem,
        // and one more follows. With no match, only the final refresh runs.
        items
            .filter { it.SORT_ID == type }
            .forEach { removeItem(it) }
        notifyDataSetChanged()
    }

    /**
     * Replaces the first item whose SORT_ID equals sortType, or inserts item at defaultPosition
     * when none matches. defaultPosition must lie in 0..items.size or ArrayList.add throws
     * IndexOutOfBoundsException. For example, with three items, 3 appends and 4 throws.
     */
    fun updateOrAddItem(
        item: DisplayableCategoriesItem,
        sortType: String,
        defaultPosition: Int = 0,
    ) {
        items
            .firstOrNull { it.SORT_ID == sortType }
            ?.let { sortedItem ->
                val index = items.indexOf(sortedItem)
                // The new item takes the old one's slot without shifting any others, so only that
                // one row is rebound.
                items[index] = item
                notifyItemChanged(index)
            }
            ?: run {
                // let returns Unit after a replacement, so this branch runs only when firstOrNull
                // found nothing.
                items.add(defaultPosition, item)
                notifyItemInserted(defaultPosition)
            }
    }
}
