/*
 * Shows recommended products in a RecyclerView, using one product layout for every row, picked by
 * the view type given at construction. updateItems replaces the whole list and the current
 * Recommendations, then redraws everything. Binding looks up each item by position and passes its
 * product and wishlist state to the holder. Click, wishlist and add-to-cart events come back from
 * holders as positions or products and are mapped back to stored items before reaching the
 * constructor callbacks. Remote config flags are read once at construction, so later config
 * changes do not affect an existing adapter.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.full.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingBaseLiteProductVH
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingFashionGridProductVH
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingGridProductVH
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingRegularProductVH
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductIconScrollVhListener
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductWishlistVhListener
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.cleancode.recommendations_v2.domain.model.DefaultViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.FashionViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.holders.Product

class AdapterRecommendationsFull(
    remoteConfigAdapter: RemoteConfigAdapter,
    private val recViewType: RecommendationsViewType,
    private val onItemClickFn: (ProductRecommendationItem, Int) -> Unit,
    private val onFavoriteItemClickFn: (Boolean, ProductRecommendationItem, Int) -> Unit,
    private val onAddToCartFn: (ProductRecommendationItem) -> Unit,
    private val productPnksInWishlist: List<String>,
    private val onItemBoundListenerFn: ((ProductRecommendationItem, Recommendations?) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only used to be handed to onItemBoundListenerFn on each bind. It is null until updateItems
     * supplies a value, or when null is passed in.
     */
    private var recommendations: Recommendations? = null
    /**
     * getItems returns this same mutable list, so edits made through it are not followed by any
     * notify call.
     */
    private val items: MutableList<ProductRecommendationItem> = mutableListOf()

    /**
     * Each flag below is read once here and passed unchanged to every holder created afterwards.
     */
    private val areOptionsVisible = remoteConfigAdapter.getBoolean("is_characteristics_visible_in_listing")

    private val isVendorRatingEnabled = remoteConfigAdapter.getBoolean("is_seller_rating_enabled")

    private val shouldDisplayAddToCart = remoteConfigAdapter.getBoolean("display_add_to_cart_listing")

    private val shouldDisplayAddToFavs = remoteConfigAdapter.getBoolean("is_wishlist_in_recommendation_enabled")

    private val badgesTypesToDisplay = remoteConfigAdapter.getString("display_badges").mapToStringArray()

    private val isUnfairPriceEnabled = remoteConfigAdapter.getBoolean("is_fair_price_enabled")

    fun getItems() = items

    /**
     * Clears and refills the existing list instead of swapping it, so a reference taken from
     * getItems stays current. No diff is computed, so every visible row is rebound.
     */
    fun updateItems(data: List<ProductRecommendationItem>, rec: Recommendations?) {
        recommendations = rec
        items.also {
            it.clear()
            it.addAll(data)
        }
        notifyDataSetChanged()
    }

    private val productCallback = object : ViewHolderClickListener {
        override fun onItemClick(itemAdapterPosition: Int) {
            // The holder's adapter position indexes items directly, so it must refer to the list
            // as it is now.
            onItemClickFn(items[itemAdapterPosition], itemAdapterPosition)
        }
    }

    private val wishlistCallback = object : ProductWishlistVhListener {
        override fun onWishlistCheckedChange(
            isChecked: Boolean,
            itemAdapterPosition: Int,
            familyCharacteristicItem: ProductFamilyCharacteristicItem?
        ) {
            // The family characteristic from the holder is dropped; only the checked state, item
            // and position are passed on.
            onFavoriteItemClickFn(isChecked, items[itemAdapterPosition], itemAdapterPosition)
        }
    }

    private val iconScrollCallback = object : ProductIconScrollVhListener {
        override fun onIconScrolled() {
            // icon scrolling needs no handling here
        }
    }

    /*
     * ADD TO CART CALLBACK
     */
    private val onAddToCartClickFn: (Product, Boolean, ProductFamilyCharacteristicItem?) -> Unit = { product, _, _ ->
        items
            .find { it.product.partNumberKey == product.partNumberKey }
            ?.let(onAddToCartFn)
    }

    /**
     * The layout follows recViewType, not the viewType argument, so all holders in one adapter
     * share a class. The fashion grid gets no options flag and no add-to-cart callback. Any view
     * type other than the two FullGrid values falls through to the regular row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingBaseLiteProductVH = when (recViewType) {
        DefaultViewType.FullGrid ->
            ListingGridProductVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_product_listing_grid, parent, false),
                productCallback,
                areOptionsVisible,
                wishlistCallback,
                iconScrollCallback,
                badgesTypesToDisplay,
                onAddToCartClickFn,
                shouldDisplayAddToCart
            )
        FashionViewType.FullGrid ->
            ListingFashionGridProductVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_product_listing_fashion, parent, false),
                productCallback,
                wishlistCallback,
                iconScrollCallback,
                badgesTypesToDisplay
            )
        else ->
            ListingRegularProductVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_product_listing_regular, parent, false),
                productCallback,
                areOptionsVisible,
                isVendorRatingEnabled,
                wishlistCallback,
                iconScrollCallback,
                badgesTypesToDisplay,
                onAddToCartClickFn,
                shouldDisplayAddToCart
            )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itm = items[position]
        val product = itm.product

        // determine if the item is in the wishlist
        val isAlreadyInWL = productPnksInWishlist.contains(product.partNumberKey)

        // onCreateViewHolder only builds these three holder types, so the else branch is not
        // reached.
        when (holder) {
            is ListingGridProductVH -> holder.bind(product, isAlreadyInWL)
            is ListingFashionGridProductVH -> holder.bind(product, isAlreadyInWL)
            is ListingRegularProductVH -> holder.bind(product, isAlreadyInWL)
            else -> {/* no-op */}
        }

        // Runs on every bind, including rebinds when a row scrolls back into view, so the same
        // item can be reported many times.
        onItemBoundListenerFn?.also {
            onItemBoundListenerFn(itm, recommendations)
        }
    }

    override fun getItemCount(): Int = items.size
}
