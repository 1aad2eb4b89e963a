/*
 * A RecyclerView adapter over a mutable list of product listing items, all drawn by one
 * ProductAdapterDelegate registered under five view-type ids. The chosen group layout is kept in
 * viewTypeGroup and mapped into the delegate's viewType, which getItemViewType returns for every
 * position, so all rows share one layout at a time. Clicks and wishlist toggles from view holders
 * are resolved to the Product at their adapter position and passed on to the caller's listeners.
 * Impressions are sent from onBindViewHolder once per position, tracked in itemPositionsViewed,
 * which the list-changing methods keep aligned with item positions.
 */
package ro.calmero.android.adapters.product.listing

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter

import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.extensions.containsIgnoreCase
import ro.calmero.android.cleancode._common.extensions.notifyAllItemsChanged
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductIconScrollAdapterListener
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductIconScrollVhListener
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductWishlistAdapterListener
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductWishlistVhListener
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_BIG_PRODUCT
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_FASHION_PRODUCT
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_GRID_PRODUCT
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_NEW_FASHION_PRODUCT
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_REGULAR_PRODUCT
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.vendor.presentation.model.VendorRatingArea
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData

/**
 * Open so subclasses can override setProductGroupViewType and read viewTypeGroup; remote config
 * flags are read once here, so later flag changes do not reach an existing adapter.
 */
open class SimpleProductListingAdapter(
        productCallback: ProductListener,
        productWishlistCallback: ProductWishlistAdapterListener? = null,
        productIconScrollCallback: ProductIconScrollAdapterListener,
        var listSource: String?,
        val trackingData: BannerTrackingData?,
        val badgesTypesToDisplay: List<String>? = null,
        onAddToCartClickFn: (Product, Boolean, ProductFamilyCharacteristicItem?) -> Unit,
        // a null value triggers the FF as a fallback
        overrideShouldDisplayAddToCart: Boolean? = null,
        // a null value defaults to true
        overrideShouldDisplayAddToFavs: Boolean? = null,
        onPriceInfoIconClickFn: ((String) -> Unit)? = null,

        private val onProductVisibleFn: ((Product) -> Unit)? = null
) : ListDelegationAdapter<MutableList<DisplayableProductListingItem>>() {

    /**
     * Only consulted for group types other than BIG and REGULAR, and only set by setNewItems.
     */
    private var showFashionInsteadOfGrid: Boolean = false
    /**
     * Starts as REGULAR, so the delegate is first built with VIEW_TYPE_REGULAR_PRODUCT.
     */
    protected var viewTypeGroup: ListingProductGroupViewType = ListingProductGroupViewType.REGULAR

    private val remoteConfigAdapter: RemoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter()
    private val productAdapterDelegate: ProductAdapterDelegate

    val productGroupViewType: ListingProductGroupViewType
        get() = viewTypeGroup

    /**
     * Adapter positions whose impression was already reported; kept in step with insertions and
     * removals by shiftViewedPositions.
     */
    private val itemPositionsViewed = mutableSetOf<Int>()

    init {
        val vhClickCallback = object : ViewHolderClickListener {
            override fun onItemClick(itemAdapterPosition: Int) {
                if (itemAdapterPosition != RecyclerView.NO_POSITION) {
                    // The cast assumes every clickable item is a Product.
                    val selectedItem = items!![itemAdapterPosition]

                    productCallback.onProductClicked(selectedItem as Product, itemAdapterPosition)
                }
            }
        }

        val wishlistCallback = object : ProductWishlistVhListener {
            override fun onWishlistCheckedChange(
                    isChecked: Boolean,
                    itemAdapterPosition: Int,
                    familyCharacteristicItem: ProductFamilyCharacteristicItem?
            ) {
                if (itemAdapterPosition != RecyclerView.NO_POSITION) {
                    val selectedItem = items[itemAdapterPosition]

                    // The delegate's part-number list is updated before the optional external
                    // listener runs, so the local state changes even when productWishlistCallback
                    // is null.
                    updateProductPnksInWishlist((selectedItem as Product).partNumberKey, isChecked)

                    productWishlistCallback?.onWishlistCheckedChange(
                            product = selectedItem,
                            isChecked = isChecked,
                            familyCharacteristicItem = familyCharacteristicItem
                    )
                }
            }
        }
        val iconScrollCallback = object : ProductIconScrollVhListener {
            override fun onIconScrolled() {
                productIconScrollCallback.onIconScrolled()
            }
        }

        val isCharacteristicsVisible = remoteConfigAdapter.getBoolean("is_characteristics_visible_in_listing")
        // The remote string is split into an array and matched case-insensitively against the
        // listing area name.
        val isVendorRatingVisible = remoteConfigAdapter.getString("seller_rating_enabled_areas")
                .mapToStringArray()
                .containsIgnoreCase(VendorRatingArea.Listing.area)

        // An explicit override wins: passing false hides the button whatever the remote flag says,
        // while null falls back to display_add_to_cart_listing.
        val finalShouldDisplayAddToCart = overrideShouldDisplayAddToCart ?: remoteConfigAdapter.getBoolean("display_add_to_cart_listing")
        val finalShouldDisplayAddToFavs = overrideShouldDisplayAddToFavs ?: true

        // The delegate starts with an empty wishlist; setProductPnksInWishlist fills it later.
        productAdapterDelegate = ProductAdapterDelegate(
                innerProductCallback = vhClickCallback,
                productWishlistCallback = wishlistCallback,
                productIconScrollCallback = iconScrollCallback,
                areOptionsVisible = isCharacteristicsVisible,
                isVendorRatingEnabled = isVendorRatingVisible,
                productPnksInWishlist = mutableListOf(),
                viewType = viewTypeGroupIdToItemId(viewTypeGroup),
                badgesTypesToDisplay = this.badgesTypesToDisplay,
                onAddToCartClickFn = onAddToCartClickFn,
                shouldDisplayAddToCart = finalShouldDisplayAddToCart,
                shouldDisplayAddToFavs = finalShouldDisplayAddToFavs,
                onPriceInfoIconClickFn = onPriceInfoIconClickFn,

                )

        // the same delegate handles every product view type
        delegatesManager.addDelegate(VIEW_TYPE_BIG_PRODUCT, productAdapterDelegate)
        delegatesManager.addDelegate(VIEW_TYPE_REGULAR_PRODUCT, productAdapterDelegate)
        delegatesManager.addDelegate(VIEW_TYPE_GRID_PRODUCT, productAdapterDelegate)
        delegatesManager.addDelegate(VIEW_TYPE_FASHION_PRODUCT, productAdapterDelegate)
        delegatesManager.addDelegate(VIEW_TYPE_NEW_FASHION_PRODUCT, productAdapterDelegate)

        // Starting with an empty list keeps the non-null assertions in the other methods valid.
        items = mutableListOf()
    }

    /**
     * Checking adds the part number key and unchecking removes it, in the same collection the
     * delegate holds.
     */
    private fun updateProductPnksInWishlist(product: String, isChecked: Boolean) {
        val mutableWishlistPnks = this.productAdapterDelegate.productPnksInWishlist
        if (isChecked) {// Add to wishlist
            mutableWishlistPnks.add(product)
        } else {// Remove from wishlist
            mutableWishlistPnks.remove(product)
        }
    }

    /**
     * Replaces the contents in place and clears the viewed positions, so every row reports its
     * impression again after the reload.
     */
    fun setNewItems(newItems: List<DisplayableProductListingItem>, showFashionInsteadOfGridViewType: Boolean) {
        this.items!!.clear()
        this.items!!.addAll(newItems)
        itemPositionsViewed.clear()
        showFashionInsteadOfGrid = showFashionInsteadOfGridViewType

        // The flag is stored first so that switching to GRID maps to VIEW_TYPE_NEW_FASHION_PRODUCT
        // instead of VIEW_TYPE_GRID_PRODUCT.
        if (showFashionInsteadOfGrid) {
            setProductGroupViewType(ListingProductGroupViewType.GRID)
        }

        // Recomputed even when the group is unchanged, because a false flag on a GRID group must
        // switch back from the fashion type to the grid type.
        productAdapterDelegate.viewType = viewTypeGroupIdToItemId(viewTypeGroup)

        notifyDataSetChanged()
    }

    fun setProductPnksInWishlist(productPnksInWishlist: List<String>) {
        // Stores a copy of the given list and rebinds all rows.
        this.productAdapterDelegate.productPnksInWishlist = productPnksInWishlist.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Appending at the end moves no existing position, so the viewed set needs no shift; an empty
     * list does nothing.
     */
    fun addItems(itemsToAdd: List<DisplayableProductListingItem>) {
        if (itemsToAdd.isNotEmpty()) {
            val positionToInsertAt = this.items!!.size

            this.items!!.addAll(itemsToAdd)
            notifyItemRangeInserted(positionToInsertAt, itemsToAdd.size)
        }
    }

    @JvmOverloads
    fun addItem(item: DisplayableProductListingItem, position: Int? = null) {
        // A null or out-of-range position appends: with 5 items, position 7 becomes 5, while
        // position 5 is accepted as is.
        val positionToInsertAt = position.takeIf { it in 0..items!!.size } ?: items!!.size

        items!!.add(positionToInsertAt, item)
        // With viewed {2, 3}, an insert at 3 gives {2, 4}, so the moved row is not reported again
        // and the new row at 3 still is.
        shiftViewedPositions(positionToInsertAt, 1)
        notifyItemInserted(positionToInsertAt)
    }

    private fun shiftViewedPositions(from: Int, delta: Int) {
        // Every entry at or after from moves by delta; the new set replaces the old contents.
        val shifted = itemPositionsViewed.map { if (it >= from) it + delta else it }
        itemPositionsViewed.clear()
        itemPositionsViewed.addAll(shifted)
    }

    fun removeItem(position: Int) {
        // Positions outside the list are ignored.
        if (position in 0 until itemCount) {
            items!!.removeAt(position)
            itemPositionsViewed.remove(position)
            // The removed position's entry is dropped first, then later ones move down: viewed {1,
            // 4} with removal at 1 becomes {3}.
            shiftViewedPositions(position + 1, -1)

            notifyItemRemoved(position)
        }
    }

    // identified based on reference
    fun removeItem(item: DisplayableProductListingItem) {
        if (itemCount > 0) {
            // Matches by identity rather than equals; if no item is the same instance, the method
            // returns without any change.
            removeItem(items!!.indexOfFirst { it === item }.takeIf { it > -1 } ?: return)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The position is ignored, since all rows use the current group layout.
        return productAdapterDelegate.viewType
    }

    open fun setProductGroupViewType(type: ListingProductGroupViewType) {
        // The delegate's viewType follows the new group, and all rows are rebound to the new
        // layout.
        viewTypeGroup = type
        productAdapterDelegate.viewType = viewTypeGroupIdToItemId(type)
        notifyAllItemsChanged()
    }

    // maps the product group view type to the adapter item view type
    private fun viewTypeGroupIdToItemId(groupType: ListingProductGroupViewType): Int {
        // Any group other than BIG and REGULAR falls to the last branch, for example GRID with
        // showFashionInsteadOfGrid true yields VIEW_TYPE_NEW_FASHION_PRODUCT.
        return if (groupType == ListingProductGroupViewType.BIG) {
            VIEW_TYPE_BIG_PRODUCT
        } else if (groupType == ListingProductGroupViewType.REGULAR) {
            VIEW_TYPE_REGULAR_PRODUCT
        } else {
            if (showFashionInsteadOfGrid) VIEW_TYPE_NEW_FASHION_PRODUCT else VIEW_TYPE_GRID_PRODUCT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base class binds the row through the delegate before the impression check runs.
        super.onBindViewHolder(holder, position)
        val item = items!![position]
        val items = this.items!!

        // Only items the delegate accepts for this position are counted as impressions.
        if (productAdapterDelegate.isForViewType(item, items, position)) {
            // Each position is reported at most once for the adapter's lifetime, so rebinding
            // while scrolling back does not repeat the impression. The set is keyed by position;
            // it is cleared by setNewItems and shifted when single items are inserted or removed.
            if (!itemPositionsViewed.contains(position)) {
                itemPositionsViewed.add(position)

                // Like the click handlers, this assumes the accepted item is a Product.
                val product = items[position] as Product

                if (product.isAd) {
                    // Ad products go only to the optional visibility callback; nothing is reported
                    // for them if it is null.
                    onProductVisibleFn?.invoke(product)
                } else {
                    val context = holder.itemView.context
                    val trackableProduct = TrackableProduct.fromProduct(product)

                    // A null listSource is passed as an empty string, and the item's position is
                    // sent along as its place in the list.
                    TrackingManager.trackProductImpression(
                            context,
                            trackableProduct,
                            position,
                            listSource ?: "",
                            trackingData
                    )
                }
            }
        }

    }
}
