/*
 * Extends the simple product listing adapter so one list can also show loading, autocorrect,
 * saved-searches tutorial, spacer, app notification and accessory recommendation rows. Each extra
 * row kind has a delegate, which the init block registers in the inherited delegatesManager under
 * a view-type key. getItemViewType asks the same delegates, in a fixed order, which key belongs to
 * a position, and items none of them claims fall through to the parent adapter. The remaining
 * methods edit the shared items list directly and then send the matching RecyclerView change
 * notification.
 */
package ro.calmero.android.adapters.product.listing

import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_ACCESSORIES_REC
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_APP_NOTIFICATION
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_AUTOCORRECT
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_LOADING
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_SPACE
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate.RecommendationsAccessoriesAdapterDelegate3
import ro.calmero.android.holders.Product
import ro.calmero.android.presenters.ProductListingPresenter
import ro.calmero.android.utils.objects.LoadingItem
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData

/**
 * The presenter is passed as the first three arguments to the parent and, below, as the callback
 * of the autocorrect, saved-searches and app notification delegates. The nullable listeners go
 * only to the accessories delegate.
 */
class ProductListingAdapter(
        presenter: ProductListingPresenter,
        listSource: String,
        trackingData: BannerTrackingData,
        badgesTypesToDisplay: List<String>? = null,
        onAddToCartClickFn: (Product, Boolean, ProductFamilyCharacteristicItem?) -> Unit,
        recListener: ProductRecommendationListener? = null,
        generalRecImpl: RecommendationTrackingListener? = null,
        onCloseAccesoriesListener: ((Recommendations) -> Unit)? = null

) : SimpleProductListingAdapter(
        presenter,
        presenter,
        presenter,
        listSource,
        trackingData,
        badgesTypesToDisplay,
        onAddToCartClickFn
) {
    /**
     * Delegate for the loading item
     */
    private val loadingDelegate = LoadingAdapterDelegate()

    private val autoCorrectDelegate: AutoCorrectAdapterDelegate

    private val savedSearchesDelegate: SavedSearchesTutorialAdapterDelegate

    private val spaceDelegate: SpaceAdapterDelegate

    private val appNotificationsDelegate: AppNotificationsAdapterDelegate

    private val recommendationsAccessoriesDelegate: RecommendationsAccessoriesAdapterDelegate3<Recommendations, DisplayableProductListingItem>

    /**
     * Each key given to addDelegate here must equal the key getItemViewType returns for the same
     * delegate, or rows would be built by the wrong delegate; the literal 103 is used in both
     * places for the saved-searches tutorial. loadingDelegate already exists here because its
     * initializer runs before this block.
     */
    init {
        delegatesManager.addDelegate(VIEW_TYPE_LOADING, loadingDelegate)
        autoCorrectDelegate = AutoCorrectAdapterDelegate(presenter)
        delegatesManager.addDelegate(VIEW_TYPE_AUTOCORRECT, autoCorrectDelegate)
        savedSearchesDelegate = SavedSearchesTutorialAdapterDelegate(presenter)
        delegatesManager.addDelegate(103, savedSearchesDelegate)
        spaceDelegate = SpaceAdapterDelegate()
        delegatesManager.addDelegate(VIEW_TYPE_SPACE, spaceDelegate)
        appNotificationsDelegate = AppNotificationsAdapterDelegate(presenter)
        delegatesManager.addDelegate(VIEW_TYPE_APP_NOTIFICATION, appNotificationsDelegate)
        recommendationsAccessoriesDelegate = RecommendationsAccessoriesAdapterDelegate3<Recommendations, DisplayableProductListingItem>(recListener, onCloseAccesoriesListener, generalRecImpl)
        delegatesManager.addDelegate(VIEW_TYPE_ACCESSORIES_REC, recommendationsAccessoriesDelegate)
    }

    override fun getItemViewType(position: Int): Int {
        // Default implementation for a non-valid position.
        val itemCount = itemCount
        // Positions outside 0 until itemCount skip the delegate checks, which index items
        // directly, and take the parent's answer.
        if (position < 0 || itemCount <= position) {
            return super.getItemViewType(position)
        }
        // Checks run in this order and the first delegate that claims the item wins, so an item
        // matched by two delegates gets the earlier type.
        if (loadingDelegate.isForViewType(items[position], items, position)) {
            return VIEW_TYPE_LOADING
        }
        if (autoCorrectDelegate.isForViewType(items[position], items, position)) {
            return VIEW_TYPE_AUTOCORRECT
        }
        if (savedSearchesDelegate.isForViewType(items[position], items, position)) {
            return 103
        }
        if (spaceDelegate.isForViewType(items[position], items, position)) {
            return VIEW_TYPE_SPACE
        }
        if (appNotificationsDelegate.isForViewType(items[position], items, position)) {
            return VIEW_TYPE_APP_NOTIFICATION
        }
        return if (recommendationsAccessoriesDelegate.isForViewType(items[position], items, position)) {
            VIEW_TYPE_ACCESSORIES_REC
        } else super.getItemViewType(position)
    }

    /**
     * Toggle loading state.<br/>
     * Adds or removes the [LoadingItem] from the items.
     *
     */
    fun toggleLoading(shouldDisplay: Boolean) {
        // With no items, no loading row is added, even when shouldDisplay is true.
        if (itemCount <= 0) {
            return
        }

        // Only the last position is checked. For a list of 5 rows the footer sits at index 4, so a
        // removal notifies 4 and an insert appends at index 5, which is lastItemPosition + 1.
        val lastItemPosition = items.size - 1
        if (items[lastItemPosition] is LoadingItem) {
            if (!shouldDisplay) {
                items.removeAt(lastItemPosition)
                notifyItemRemoved(lastItemPosition)
            }
        } else {
            if (shouldDisplay) {
                items.add(LoadingItem())
                notifyItemInserted(lastItemPosition + 1)
            }
        }
    }

    fun removeAllItemsForType(type: Class<*>) {
        // Matches exact runtime classes only, so instances of subclasses of type stay. Because any
        // number of rows at any positions may go, the whole list is refreshed.
        items.removeAll { it.javaClass == type }
        notifyDataSetChanged()
    }

    fun clearAllItems() {
        // The size is read before clear so the removed range covers every former row, from 0 to
        // listSize - 1.
        val listSize = items.size
        items.clear()
        notifyItemRangeRemoved(0, listSize)
    }
}
