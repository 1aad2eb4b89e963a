/*
 * Supplies the product rows of a RecyclerView listing built on adapter delegates. It claims every
 * Product item, creates one of five view holder kinds chosen by the shared viewType, and binds
 * each product with its wishlist state. Callbacks and display flags from the constructor go to
 * each holder when it is created, so they stay fixed for that holder. viewType and
 * productPnksInWishlist are mutable and are read again on every create or bind call. At any
 * moment, every product row handled by one delegate uses the same layout.
 */
package ro.calmero.android.adapters.product.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingBaseLiteProductVH
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingBigProductVH
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingFashionGridProductVH
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingGridProductVH
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingNewFashionGridProductVH
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingRegularProductVH
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductIconScrollVhListener
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductWishlistVhListener
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_BIG_PRODUCT
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_FASHION_PRODUCT
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_GRID_PRODUCT
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_NEW_FASHION_PRODUCT
import ro.calmero.android.cleancode.product.presentation.listing.util.VIEW_TYPE_REGULAR_PRODUCT
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.holders.Product

/**
 * Product is the item type this delegate binds, while DisplayableProductListingItem is the type of
 * the whole list, so the list may also hold items that other delegates handle.
 */
class ProductAdapterDelegate(
    private val innerProductCallback: ViewHolderClickListener,
    private val productWishlistCallback: ProductWishlistVhListener,
    private val productIconScrollCallback: ProductIconScrollVhListener,
    private val areOptionsVisible: Boolean,
    private val isVendorRatingEnabled: Boolean,
    var productPnksInWishlist: MutableList<String>,
    var viewType: Int,
    private val badgesTypesToDisplay: List<String>?,
    private val onAddToCartClickFn: (product: Product, shouldShowRecommendationsDialog: Boolean, productCharacteristicItem: ProductFamilyCharacteristicItem?) -> Unit,
    private val shouldDisplayAddToCart: Boolean,
    private val shouldDisplayAddToFavs: Boolean,
    private val onPriceInfoIconClickFn: ((termsAndConditionsUrl: String) -> Unit)? = null
) : AbsListItemAdapterDelegate<Product, DisplayableProductListingItem, ListingBaseLiteProductVH>() {

    /**
     * An item is claimed by its runtime type alone, ignoring the position and the other items, so
     * every Product goes to this delegate whatever viewType is.
     */
    public override fun isForViewType(
        item: DisplayableProductListingItem,
        items: List<DisplayableProductListingItem>,
        position: Int
    ): Boolean {
        return item is Product
    }

    // View types: 10 big, 20 regular, 30 grid, 31 fashion grid, 32 new fashion grid
    override fun onCreateViewHolder(parent: ViewGroup): ListingBaseLiteProductVH {
        // The layout comes from the delegate-wide viewType rather than from the item. Any value
        // outside the five constants throws IllegalArgumentException the first time a holder is
        // needed.
        return when (viewType) {
            VIEW_TYPE_BIG_PRODUCT -> {
                // Inflating with attachToRoot false lets parent supply only the layout params,
                // because RecyclerView attaches the view itself.
                val view = LayoutInflater.from(parent.context)
                    .inflate(ListingBigProductVH.VIEW_LAYOUT, parent, false)

                // The big holder is one of the two holders given shouldDisplayAddToFavs, and it
                // also receives the options and vendor rating flags.
                ListingBigProductVH(
                    view,
                    innerProductCallback,
                    shouldDisplayAddToFavs,
                    areOptionsVisible,
                    isVendorRatingEnabled,
                    productWishlistCallback,
                    productIconScrollCallback,
                    badgesTypesToDisplay,
                    onAddToCartClickFn,
                    shouldDisplayAddToCart,
                    onPriceInfoIconClickFn
                )
            }
            VIEW_TYPE_REGULAR_PRODUCT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(ListingRegularProductVH.VIEW_LAYOUT, parent, false)

                ListingRegularProductVH(
                    view,
                    innerProductCallback,
                    areOptionsVisible,
                    isVendorRatingEnabled,
                    productWishlistCallback,
                    productIconScrollCallback,
                    badgesTypesToDisplay,
                    onAddToCartClickFn,
                    shouldDisplayAddToCart,
                    onPriceInfoIconClickFn
                )
            }
            VIEW_TYPE_GRID_PRODUCT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(ListingGridProductVH.VIEW_LAYOUT, parent, false)

                // The grid holder gets the options flag but neither isVendorRatingEnabled nor
                // shouldDisplayAddToFavs.
                ListingGridProductVH(
                    view,
                    innerProductCallback,
                    areOptionsVisible,
                    productWishlistCallback,
                    productIconScrollCallback,
                    badgesTypesToDisplay,
                    onAddToCartClickFn,
                    shouldDisplayAddToCart,
                    onPriceInfoIconClickFn
                )
            }
            VIEW_TYPE_FASHION_PRODUCT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(ListingFashionGridProductVH.VIEW_LAYOUT, parent, false)

                // The fashion grid holder takes the smallest set, with no options, vendor rating,
                // favourites or add-to-cart arguments, so those settings do not reach it from this
                // delegate.
                ListingFashionGridProductVH(
                    view,
                    innerProductCallback,
                    productWishlistCallback,
                    productIconScrollCallback,
                    badgesTypesToDisplay,
                    onPriceInfoIconClickFn
                )
            }
            VIEW_TYPE_NEW_FASHION_PRODUCT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(ListingNewFashionGridProductVH.VIEW_LAYOUT, parent, false)
                // Here onAddToCartClickFn and shouldDisplayAddToCart come before
                // badgesTypesToDisplay, unlike the order used for the other holders.
                ListingNewFashionGridProductVH(
                    view,
                    innerProductCallback,
                    shouldDisplayAddToFavs,
                    productWishlistCallback,
                    productIconScrollCallback,
                    onAddToCartClickFn,
                    shouldDisplayAddToCart,
                    badgesTypesToDisplay,
                    onPriceInfoIconClickFn
                )
            }
            else -> throw IllegalArgumentException("Unknown viewType")
        }

    }

    /**
     * payloads are ignored, so partial-change notifications still lead to a full bind.
     */
    override fun onBindViewHolder(item: Product, viewHolder: ListingBaseLiteProductVH, payloads: MutableList<Any>) {

        // Wishlist state is looked up at bind time by partNumberKey, so a change to
        // productPnksInWishlist shows only once the affected rows are bound again. For example,
        // with the list ["A1"], key "A1" gives true and "B2" gives false.
        val displayWishlistedProduct = productPnksInWishlist.contains(item.partNumberKey)

        // Each cast assumes the holder was created while viewType had its current value, and a
        // holder made under another value fails with ClassCastException. An unknown viewType binds
        // nothing here, since creating the holder would already have thrown.
        when (viewType) {
            VIEW_TYPE_BIG_PRODUCT -> (viewHolder as ListingBigProductVH).bind(
                item,
                displayWishlistedProduct
            )
            VIEW_TYPE_REGULAR_PRODUCT -> (viewHolder as ListingRegularProductVH).bind(
                item,
                displayWishlistedProduct
            )
            VIEW_TYPE_GRID_PRODUCT -> (viewHolder as ListingGridProductVH).bind(
                item,
                displayWishlistedProduct
            )
            VIEW_TYPE_FASHION_PRODUCT -> (viewHolder as ListingFashionGridProductVH).bind(
                item,
                displayWishlistedProduct
            )
            VIEW_TYPE_NEW_FASHION_PRODUCT -> (viewHolder as ListingNewFashionGridProductVH).bind(
                item,
                displayWishlistedProduct
            )
        }
    }

    companion object {
        const val TAG = "ProductAdapterDelegate"
    }
}
